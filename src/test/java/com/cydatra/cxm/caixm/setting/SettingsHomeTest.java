/*
 * Drives the main screen's settings home against the test server. The shared helper
 * openSettingsHome creates a paid cashier, logs in, taps the menu's 我的 tab and waits for
 * CashierHomeSettingFrag. Each test then opens one entry from there: the account page, whose web
 * bridge log-out must reach the login screen and end the server session; the update check, first
 * with no newer version and then after one is published; the about page and its privacy link; and
 * the customer service dialog. Every wait goes through await, which advances the main looper and
 * real time together, and lastDialog gathers the text of the latest dialog.
 */
package com.cydatra.cxm.caixm.setting;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.activity.privacy.PrivacyContentDialog;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.view.UserSettingDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.cydatra.cxm.caixm.supercashier.setting.AboutFragment;
import com.cydatra.cxm.caixm.supercashier.setting.CashierHomeSettingFrag;
import com.cydatra.cxm.caixm.supercashier.setting.ShowCustomerServiceDialog;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Supplier;

import stub.LoginArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings home (menu → 我的): its account page with the log-out action, its update check and about page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class SettingsHomeTest {

    /**
     * Runs after every test in this class, whether the test passed or failed.
     */
    @After
    public void tearDown() {
        MainScreen.close();
    }

    /**
     * Polls up to 150 times. Each round advances the main looper by 100 ms of scheduled time, then
     * sleeps 100 ms of real time, so a miss costs about 15 s of each before null is returned. A
     * result counts as found when it is non-null and not Boolean.FALSE, so boolean conditions can
     * be passed in directly.
     */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T t = found.get();
            // The server's settle is called only when a result is found, just before the result is
            // handed back.
            if (t != null && !Boolean.FALSE.equals(t)) {
                TestApp.server().settle();
                return t;
            }
            // The real sleep gives threads outside the main looper time to run, which idling the
            // looper alone does not do.
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * True when any server state entry has a key starting with "session:" and a JSON value whose
     * phone matches. The cast assumes every such value is a JsonObject.
     */
    private static boolean signedIn(String phone) {
        return TestApp.server().state.entrySet().stream().anyMatch(e -> e.getKey().startsWith("session:")
                && phone.equals(((com.google.gson.JsonObject) e.getValue()).get("phone").getAsString()));
    }

    /** A paid stall's cashier logs in (login page, config load) and opens the main screen's settings tab. */
    private static CashierHomeSettingFrag openSettingsHome(String phone, String stallName) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Qian", Arrays.asList("stall_cashier"), Collections.emptyList(), stallName);
        // The stall id is looked up by the same name given to addAccount.
        int stallId = login.stallId(stallName);
        login.setPaid(stallId);
        // The main screen and its menu's settings tab (我的).
        MainActivity main = MainScreen.open(phone, "secret12");
        NavHostFragment outer = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        // The outer host's primary navigation fragment is cast to MainFragment; await returns it
        // once it is non-null.
        MainFragment home = (MainFragment) await(() -> outer.getChildFragmentManager().getPrimaryNavigationFragment());
        // The menu answers taps once the home has loaded (initNavigation binds it after the start-up delay).
        await(() -> home.getBinding().navView.getSelectInvoke() != null);
        MainScreen.tap(home.getBinding().navView.findViewById(R.id.nav_mine_tab_layout));
        NavHostFragment inner = (NavHostFragment) home.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
        // Another destination may be primary first. The instanceof check returns null until the
        // settings page is primary, so polling continues until then.
        CashierHomeSettingFrag settings = await(() -> inner.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CashierHomeSettingFrag
                ? (CashierHomeSettingFrag) inner.getChildFragmentManager().getPrimaryNavigationFragment() : null);
        assertNotNull("the settings home is not shown", settings);
        // The paid contract ends a year ahead.
        assertNotNull(settings.getBinding().tvVipLeftDay.getText().toString(),
                await(() -> settings.getBinding().tvVipLeftDay.getText().toString().endsWith("【剩余364天】")));
        return settings;
    }

    /**
     * Returns the text of every TextView in the latest dialog, each followed by '|'. It returns an
     * empty string when there is no dialog or the dialog is no longer showing, and callers test
     * the result with contains.
     */
    private static String lastDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        if (d != null && d.isShowing()) {
            collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /**
     * Walks the views depth first. A TextView, which includes buttons and edit fields, adds its
     * text and is not searched further. Other ViewGroups are walked child by child in order, and
     * any other view adds nothing.
     */
    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('|');
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    @Test
    public void accountPageLogsOutToTheLoginScreen() throws Exception {
        CashierHomeSettingFrag settings = openSettingsHome("13800000051", "J21 Account");
        MainActivity main = (MainActivity) settings.requireActivity();
        MainScreen.tap(settings.getBinding().btnSettingAccount);
        // The account page is a dialog fragment on the activity's manager. Only an added instance
        // is taken, so one already being removed is not picked.
        UserSettingDialog account = await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof UserSettingDialog && f.isAdded()) {
                    return (UserSettingDialog) f;
                }
            }
            return null;
        });
        assertNotNull("no account page", account);
        MainScreen.shot(account.getDialog().getWindow().getDecorView(), "settings-account");
        // The web view's last loaded URL must carry the account-safe path and the signed-in phone
        // as a query parameter.
        String url = shadowOf(account.binding.webViewLayout).getLastLoadedUrl();
        assertTrue(url, url.contains("/account-safe") && url.contains("phone=13800000051"));
        // Confirms a session exists before log-out, so the later check that it is gone shows a
        // real change.
        assertTrue(signedIn("13800000051"));

        // The page's log-out button calls the bridge as the page script does.
        AndroidH5Handler bridge = (AndroidH5Handler) shadowOf(account.binding.webViewLayout).getJavascriptInterface("h5Handler");
        // Calls the bridge object registered as h5Handler directly, with the action name and JSON
        // argument the page script passes.
        bridge.action("logout", "{\"clean\":\"1\"}");
        // getNextStartedActivity gives the next recorded start intent or null, so await polls
        // until log-out has launched something.
        Intent next = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("nothing opened after log-out", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The server side is checked apart from the app side: this phone's session entry must
        // leave the server state.
        assertNotNull("still signed in on the server", await(() -> !signedIn("13800000051")));
        assertFalse(SessionManager.getInstance().isLogin());
    }

    @Test
    public void updateCheckFindsTheNewerVersionOnly() throws Exception {
        CashierHomeSettingFrag settings = openSettingsHome("13800000052", "J21 Update");
        MainScreen.shot(settings.requireActivity().getWindow().getDecorView(), "settings-home");
        MainScreen.tap(settings.getBinding().settingCheckUpdateTv);
        // With no version published, the answer dialog's text must contain 未检测到新版本 and the
        // new-version marker must stay GONE.
        assertNotNull("no answer to the check", await(() -> lastDialog().contains("未检测到新版本")));
        assertEquals(android.view.View.GONE, settings.getBinding().ivNew.getVisibility());

        // Publishes version code 100000, named 9.9.9, with its download URL under the test
        // server's h5 base and notes that the prompt must later show.
        LoginArea.of(TestApp.server()).publishVersion(100000, "9.9.9", TestApp.server().baseUrl("h5") + "/pos.apk", false, "New scale support");
        // The finally block removes the published version from the server state even when an
        // assertion fails, so later tests find no newer version.
        try {
            Thread.sleep(3600); // the check button takes one tap in 3.5 s
            MainScreen.tap(settings.getBinding().settingCheckUpdateTv);
            assertNotNull("the newer version is not marked", await(() -> settings.getBinding().ivNew.getVisibility() == android.view.View.VISIBLE));
            assertTrue(settings.getBinding().tvVersionInfo.getText().toString().startsWith("(当前版本"));
            android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The latest dialog must be the version library's VersionDialog and still be showing.
            assertTrue("no update prompt", prompt instanceof app.version.VersionDialog && prompt.isShowing());
            assertTrue("no notes", lastDialog().contains("New scale support"));
            assertEquals("a plain update can be put off", android.view.View.VISIBLE,
                    prompt.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
            // Idles the looper so pending work on the prompt is done before the cancel tap.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            MainScreen.tap(prompt.findViewById(R.id.versionchecklib_version_dialog_cancel));
            assertFalse("取消 does not put the update off", prompt.isShowing());
        } finally {
            TestApp.server().state.remove("version:latest");
        }
    }

    /** The settings home's 关于 opens the about page, whose lines carry their words; its 隐私政策 opens the policy. */
    @Test
    public void aboutPageShowsItsLines() throws Exception {
        CashierHomeSettingFrag settings = openSettingsHome("13800000054", "J21 About");
        MainActivity main = (MainActivity) settings.requireActivity();
        Thread.sleep(600); // one tap per 500 ms (app.util2.throttleClick)
        MainScreen.tap(settings.getBinding().tvAbout);
        // The about page opens in the same inner NavHostFragment that hosts the settings home, so
        // that host's primary fragment is polled.
        NavHostFragment inner = (NavHostFragment) settings.getParentFragment();
        // Both checks are needed: the fragment must be primary and must have created its view,
        // because its binding is read next.
        AboutFragment about = await(() -> inner.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AboutFragment
                && inner.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null
                ? (AboutFragment) inner.getChildFragmentManager().getPrimaryNavigationFragment() : null);
        assertNotNull("the about page is not shown", about);
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.shot(main.getWindow().getDecorView(), "settings-about");
        // Each of the four lines must be shown and carry text. The failure message names the
        // failing view by its resource entry name.
        for (android.widget.TextView line : Arrays.asList(about.binding.tvAboutText1, about.binding.tvAboutText2,
                about.binding.tvAboutText3, about.binding.tvTelephone)) {
            assertTrue(line.getResources().getResourceEntryName(line.getId()) + " shows no word", line.isShown() && line.getText().length() > 0);
        }
        MainScreen.tap(about.binding.tvPrivacyText1);
        // The privacy policy counts as opened once a PrivacyContentDialog is added to the
        // activity's manager.
        assertNotNull("the privacy policy is not shown", await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PrivacyContentDialog && f.isAdded())));
    }

    /** The settings home's customer service entry shows its full-screen dialog with the QR code; its close button closes it. */
    @Test
    public void customerServiceDialogShowsAndCloses() throws Exception {
        CashierHomeSettingFrag settings = openSettingsHome("13800000053", "J21 Service");
        MainActivity main = (MainActivity) settings.requireActivity();
        MainScreen.tap(settings.getBinding().layoutCustomerService);
        // Takes the first added ShowCustomerServiceDialog on the activity's manager, polling until
        // one appears.
        ShowCustomerServiceDialog dialog = await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShowCustomerServiceDialog && f.isAdded()) {
                    return (ShowCustomerServiceDialog) f;
                }
            }
            return null;
        });
        assertNotNull("no customer service dialog", dialog);
        assertTrue(dialog.getDialog().isShowing());
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "settings-customer-service");
        // Full screen is checked here as the dialog window's width equalling the screen width that
        // PrinterUtils reports.
        assertEquals(PrinterUtils.getScreenWidth(main), dialog.getDialog().getWindow().getAttributes().width);
        assertTrue(dialog.<android.view.View>findRootViewById(R.id.ivQrCode).isShown());
        assertTrue("the dialog has no panel", MainScreen.panel(dialog.binding.getRoot()));
        // The QR code view must both be shown and hold a drawable.
        assertNotNull("the QR code has no picture", ((android.widget.ImageView) dialog.<android.view.View>findRootViewById(R.id.ivQrCode)).getDrawable());
        MainScreen.tap(dialog.<android.view.View>findRootViewById(R.id.ivClose));
        // Closing is judged by the fragment no longer being added, not by the dialog's isShowing.
        assertNotNull("the dialog did not close", await(() -> !dialog.isAdded()));
    }
}
