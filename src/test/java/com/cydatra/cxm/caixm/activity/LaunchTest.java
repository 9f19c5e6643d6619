/*
 * Drives the app's launch path under Robolectric at the landscape size the other tests use. One
 * test taps agree on the privacy page, then follows each recorded start by hand into the splash
 * and then into the login activity, where it checks the password page and the version text. The
 * other test stores consent first and checks that the privacy page finishes at once and starts the
 * splash. Each next activity is built from the intent the previous one recorded, because
 * Robolectric only records starts.
 */
package com.cydatra.cxm.caixm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.privacy.PrivacyActivity;
import com.cydatra.cxm.caixm.login.LoginByPwdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Privacy consent, splash, to the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class LaunchTest {

    /**
     * Removes and returns the oldest recorded start, so each call uses up one intent; returns null
     * when none is pending.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void agreeingLeadsThroughTheSplashToThePasswordLogin() throws Exception {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        tap(privacy.findViewById(R.id.btnOK));
        // Consent is kept as the string "1" under hasAgree_privacy in share_data; the second test
        // seeds this same key.
        assertEquals("1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("share_data", Context.MODE_PRIVATE).getString("hasAgree_privacy", null));
        Intent splash = nextStarted();
        assertEquals(LoadingADActivity.class.getName(), splash.getComponent().getClassName());

        Robolectric.buildActivity(LoadingADActivity.class, splash).setup();
        // No token is stored: the splash goes to the login screen after its delay.
        assertNull(nextStarted());
        // Moving the main looper's clock three seconds forward runs the splash's posted delay,
        // which then records the login start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Running the pending main-looper work first lets the navigation host add its start page
        // before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.layoutLoginPage);
        Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Passing the found page as the message shows which fragment, or null, was there if the
        // check fails.
        assertTrue(String.valueOf(page), page instanceof LoginByPwdFragment);
        // The page shows the installed version.
        assertEquals("V" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName,
                ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void consentGivenBeforeSkipsThePrivacyPage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE)
                .edit().putString("hasAgree_privacy", "1").commit();
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertTrue(privacy.isFinishing());
        assertEquals(LoadingADActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
