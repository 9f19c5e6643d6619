/*
 * Robolectric test of the launch path when only a stored access token exists and the stall has
 * fewer seats than cashiers online. Two cashiers of one stall are signed in from different device
 * ids, and then the seat count is lowered to one. The in-memory user is cleared by reflection and
 * the token is written to preferences. Launching LoadingADActivity must show AccountSwitchDialog,
 * whose submit leads to a confirmation naming the cashier to replace. Confirming must start
 * MainActivity with this device's account as the session user.
 */
package com.cydatra.cxm.caixm.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.LoadingADActivity;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.LoginSession;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import stub.LoginArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.MainScreen.text;
import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** At launch a stored token logs in again; with every seat taken, one online cashier is signed out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class TokenReLoginTest {

    @Test
    public void storedTokenLogsInAgainAfterSigningOutAnOnlineCashier() throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount("13800000051", "secret12", "Zhou", Arrays.asList("stall_cashier"), Collections.emptyList(), "J5 Stall");
        area.addAccount("13800000052", "secret12", "Wang", Arrays.asList("stall_cashier"), Collections.emptyList(), "J5 Stall");
        int stall = area.stallId("J5 Stall");
        // Two seats let both sign-ins succeed; the limit is then cut to one, leaving one cashier
        // more than the stall allows.
        area.setSeats(stall, 2);
        // This device logged in earlier and kept its token; then Wang came online elsewhere and the seats went down to 1.
        String token = area.signIn("13800000051", stall, PrinterUtils.getDeviceIdByUUID(), null)
                .get("accessToken").getAsString();
        area.signIn("13800000052", stall, "other-device", null);
        area.setSeats(stall, 1);
        // A fresh launch: nobody in memory (the session singleton outlives the test's app), only the stored token.
        java.lang.reflect.Field user = LoginSession.class.getDeclaredField("loginUser");
        user.setAccessible(true);
        user.set(SessionManager.getInstance().getUserInfo(), null);
        PreferenceHelper.setAccessToken(token);

        // setup drives the activity through create, start and resume, and the stored token is used
        // from there.
        Robolectric.buildActivity(LoadingADActivity.class).setup();
        // Polled until the latest dialog is an AccountSwitchDialog and is showing, since it
        // appears only after the re-login reply arrives.
        Dialog seats = await(() -> ShadowDialog.getLatestDialog() instanceof AccountSwitchDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("no seat chooser", seats);
        tap(seats.findViewById(R.id.btnSubmit));
        // Idling the main looper runs the submit's posted work, so the confirmation is the latest
        // dialog when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The message repeats the lookup, so a failure prints what text() returned, null when the
        // line is absent.
        assertTrue(String.valueOf(text(confirm.getWindow().getDecorView(), "确认要替换【Wang】收银员吗？")),
                text(confirm.getWindow().getDecorView(), "确认要替换【Wang】收银员吗？") != null);
        tap(text(confirm.getWindow().getDecorView(), "确定"));

        Intent next = awaitStarted();
        assertNotNull("the main screen did not open", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The session user must be this device's account, not the one that was signed out.
        assertEquals("13800000051", SessionManager.getInstance().getUserInfo().getLoginUser().getPhone());
    }
}
