/*
 * Robolectric tests of logging in with an SMS code, and of the SMS check that a first login by
 * password must pass. openSmsPage seeds an account, switches from the password page to the SMS
 * page, types the phone and requests a code. Each test then reads the code back from LoginArea and
 * waits for the send button to disable before typing it. A correct code must start
 * LoadConfigActivity. A code with its last digit changed must raise a dialog containing 验证码错误. A
 * password login on an account flagged as first login must pass through LoginSmsValidateFragment
 * before LoadConfigActivity starts.
 */
package com.cydatra.cxm.caixm.login;

import android.content.Intent;

import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.LoadConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import stub.LoginArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.login.PasswordLoginTest.awaitPage;
import static com.cydatra.cxm.caixm.MainScreen.awaitStarted;
import static com.cydatra.cxm.caixm.login.PasswordLoginTest.lastDialog;
import static com.cydatra.cxm.caixm.login.PasswordLoginTest.openLoginPage;
import static com.cydatra.cxm.caixm.MainScreen.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Log in with an SMS code; the SMS second step on a first login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class SmsLoginTest {

    private final LoginArea area = LoginArea.of(TestApp.server());

    /**
     * Returns with a code already requested, so callers only fetch it and type it; the phone goes
     * into the SMS page's own username field, after the page switch.
     */
    private LoginBySmsFragment openSmsPage(String phone) throws InterruptedException {
        area.addAccount(phone, "secret12", "Zhao", Arrays.asList("stall_cashier"), Collections.emptyList(), "J3 Stall " + phone);
        LoginByPwdFragment pwd = (LoginByPwdFragment) openLoginPage();
        pause();
        tap(pwd.binding.gotoSmsLoginText);
        LoginBySmsFragment sms = awaitPage(pwd.requireActivity(), LoginBySmsFragment.class);
        sms.binding.etLoginUsername.setText(phone);
        tap(sms.binding.tvSendSms);
        return sms;
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        LoginBySmsFragment sms = openSmsPage("13800000031");
        String code = await(() -> area.smsCode("13800000031"));
        await(() -> !sms.binding.tvSendSms.isEnabled()); // the countdown runs once the send is answered
        assertNotNull("no code sent", code);
        sms.binding.etSmsCode.setText(code);
        pause();
        tap(sms.binding.tvLogin);

        Intent next = awaitStarted();
        assertNotNull("no activity started after the SMS login", next);
        assertEquals(LoadConfigActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        LoginBySmsFragment sms = openSmsPage("13800000032");
        String code = await(() -> area.smsCode("13800000032"));
        await(() -> !sms.binding.tvSendSms.isEnabled()); // the countdown runs once the send is answered
        // Keeps the first five characters and adds one, mod 10, to the sixth digit, so 123459
        // becomes 123450; this assumes a numeric code of at least six characters.
        sms.binding.etSmsCode.setText(code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
        pause();
        tap(sms.binding.tvLogin);

        // lastDialog may be null before any dialog appears, hence String.valueOf; the lambda
        // yields non-null only once the text matches, and the assert message shows the last dialog
        // on failure.
        assertNotNull(lastDialog(), await(() -> String.valueOf(lastDialog()).contains("验证码错误") ? "" : null));
    }

    @Test
    public void firstLoginPassesTheSmsCheckThenLogsIn() throws Exception {
        area.addAccount("13800000033", "secret12", "Qian", Arrays.asList("stall_cashier"), Collections.emptyList(), "J3 Stall B");
        // Flagging the account as a first login is what routes the password login below to
        // LoginSmsValidateFragment instead of straight on.
        area.setFirstLogin("13800000033", true);
        LoginByPwdFragment pwd = (LoginByPwdFragment) openLoginPage();
        pwd.binding.usernameInput.setText("13800000033");
        pwd.binding.passwordInput.setText("secret12");
        tap(pwd.binding.loginText);

        LoginSmsValidateFragment check = awaitPage(pwd.requireActivity(), LoginSmsValidateFragment.class);
        assertNotNull("no SMS check on the first login", check);
        tap(check.binding.tvSendSms);
        String code = await(() -> area.smsCode("13800000033"));
        await(() -> !check.binding.tvSendSms.isEnabled()); // the countdown runs once the send is answered
        check.binding.etSmsCode.setText(code);
        pause();
        tap(check.binding.tvLogin);

        // Back on the password page, the login is sent again and now passes.
        Intent next = awaitStarted();
        assertNotNull("no activity started after the SMS check", next);
        assertEquals(LoadConfigActivity.class.getName(), next.getComponent().getClassName());
    }
}
