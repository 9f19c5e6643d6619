/*
 * Robolectric UI tests of the forgotten-password flow, driving real fragments through their view
 * bindings against the test server that TestApp.server() returns. Each test seeds its own account,
 * types the phone on the password page and follows the reset link, so the reset page starts with
 * that phone filled in. The SMS code is read back from LoginArea rather than from a message. The
 * full test resets the password and logs in with it, expecting LoadConfigActivity next; the other
 * two check that an empty code is refused with a dialog and that a tap on the new-password field
 * keeps focus there.
 */
package com.cydatra.cxm.caixm.login;

import android.content.Intent;
import android.view.View;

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
import static org.junit.Assert.assertTrue;

/** Reset a forgotten password with an SMS code; the new password then logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class ResetPasswordTest {

    /**
     * Each test seeds a different phone, so accounts kept by the shared test server do not collide
     * across tests.
     */
    private final LoginArea area = LoginArea.of(TestApp.server());

    /**
     * Seeds an account under the old password, then opens the reset page from the password page
     * with the phone already typed; the first test asserts that the phone is carried over.
     */
    private LoginResetPwdFragment openResetPage(String phone) throws InterruptedException {
        area.addAccount(phone, "oldpass1", "Sun", Arrays.asList("stall_cashier"), Collections.emptyList(), "J4 Stall " + phone);
        LoginByPwdFragment pwd = (LoginByPwdFragment) openLoginPage();
        pwd.binding.usernameInput.setText(phone);
        pause();
        tap(pwd.binding.gotoResetPwdText);
        return awaitPage(pwd.requireActivity(), LoginResetPwdFragment.class);
    }

    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        LoginResetPwdFragment reset = openResetPage("13800000041");
        assertEquals("13800000041", reset.binding.etLoginUsername.getText().toString());
        tap(reset.binding.tvSendSms);
        // The code is taken from LoginArea's record of sent codes, and await polls until one is
        // there.
        String code = await(() -> area.smsCode("13800000041"));
        await(() -> !reset.binding.tvSendSms.isEnabled()); // the countdown runs once the send is answered
        assertNotNull("no code sent", code);
        reset.binding.etSmsCode.setText(code);
        reset.binding.etPassword.setText("newpass2");
        pause();
        tap(reset.binding.tvLogin);
        // The reset does not log in by itself: the result panel's back button returns to the
        // password page, where the new password is then tried.
        assertNotNull("no result shown", await(() -> reset.binding.layoutSubmitResult.getVisibility() == View.VISIBLE));

        tap(reset.binding.tvResultBack);
        LoginByPwdFragment pwd = awaitPage(reset.requireActivity(), LoginByPwdFragment.class);
        pwd.binding.usernameInput.setText("13800000041");
        pwd.binding.passwordInput.setText("newpass2");
        tap(pwd.binding.loginText);
        Intent next = awaitStarted();
        assertNotNull("the new password did not log in", next);
        assertEquals(LoadConfigActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyCodeIsAskedFor() throws Exception {
        LoginResetPwdFragment reset = openResetPage("13800000042");
        reset.binding.etPassword.setText("newpass2");
        pause();
        tap(reset.binding.tvLogin);
        String shown = await(() -> lastDialog());
        assertTrue(shown, shown.contains("请输入验证码"));
    }

    @Test
    public void tapOnTheNewPasswordTypesThere() throws Exception {
        LoginResetPwdFragment reset = openResetPage("13800000043");
        reset.binding.etPassword.setText("newpass2");
        pause();
        tap(reset.binding.etPassword); // back to the new password to correct it
        assertTrue("the tap moved the typing to another field", reset.binding.etPassword.hasFocus());
    }
}
