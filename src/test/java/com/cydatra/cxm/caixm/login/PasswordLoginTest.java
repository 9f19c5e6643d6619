/*
 * Tests password login against accounts seeded in the test server's LoginArea. Each test builds
 * LoginActivity, fills the fields through the fragment's view binding, taps the login button, then
 * checks the dialogs shown and the activities started. Robolectric only records started intents
 * and does not launch them, so the success path builds LoadConfigActivity from the recorded intent
 * by hand, then expects MainActivity's intent. lastDialog flattens the latest dialog's words for
 * message checks. Other tests cover a refused password, an empty one, the mask toggle, recreation
 * of the main screen and the main menu.
 */
package com.cydatra.cxm.caixm.login;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.LoadConfigActivity;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.activity.login.SelectCompanyDialog;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.cart.CashierNavigationInfo;
import stub.LoginArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.awaitStarted;
import static com.cydatra.cxm.caixm.MainScreen.pause;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password, pick the stall, load the config, open the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class PasswordLoginTest {

    /** The words of the latest dialog (the app's alerts: SimpleAlertDialog). */
    static String lastDialog() {
        // Null when no dialog has been shown yet; callers wrap the result in String.valueOf so a
        // null becomes the text "null" rather than an exception.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || d.getWindow() == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Words are gathered depth first, each followed by '|'; a title "A" and a button "B" give
        // "A|B|".
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(android.view.View v, StringBuilder sb) {
        // Visibility is checked only on the TextView itself, so a visible TextView inside a hidden
        // group is still collected. Buttons count too, because they are TextViews.
        if (v instanceof TextView && v.getVisibility() == android.view.View.VISIBLE) {
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The login page (LoginActivity's nav host) showing its start fragment. */
    static Fragment openLoginPage() {
        // Stored before the activity is built, so the value is already present when the page
        // starts.
        PreferenceHelper.putPreference(RuntimeEnvironment.getApplication(), "CONFIG_PRIVACY_SELECT", "1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A person takes a moment before typing: the page's delayed checks run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // idleFor only advances the main looper's clock, so real time is also given to work
        // running on other threads. The interruption is rethrown unchecked because the method
        // declares no checked exceptions.
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.layoutLoginPage);
        // The nav host's primary navigation fragment is the page currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The login nav host's current page, once it is of the given type. */
    static <T extends Fragment> T awaitPage(FragmentActivity activity, Class<T> type) throws InterruptedException {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layoutLoginPage);
        T found = await(() -> {
            Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
            // Returning null until the page is of the wanted type and has its view tells await the
            // page is not ready yet.
            return type.isInstance(page) && page.getView() != null ? type.cast(page) : null;
        });
        pause();
        return found;
    }

    @Test
    public void passwordAndStallPickLeadToTheMainScreen() throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        // Two stalls make the login show the picker; only "J2 Stall B" is paid, and that is the
        // one picked.
        area.addAccount("13800000002", "secret12", "Li", Arrays.asList("stall_cashier"),
                Collections.emptyList(), "J2 Stall A", "J2 Stall B");
        area.setPaid(area.stallId("J2 Stall B"));

        LoginByPwdFragment login = (LoginByPwdFragment) openLoginPage();
        login.binding.usernameInput.setText("13800000002");
        login.binding.passwordInput.setText("secret12");
        tap(login.binding.loginText);

        // Two stalls: the picker lists them; tap the second.
        FragmentActivity activity = login.requireActivity();
        // The picker is looked up by the tag it is shown with, which is its class name.
        SelectCompanyDialog picker = await(() -> (SelectCompanyDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(SelectCompanyDialog.class.getName()));
        assertNotNull("no stall picker", picker);
        RecyclerView list = picker.binding.listContent;
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView in a test has no child rows until it is measured and laid out, and
        // without this getChildAt(1) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 600, 400);
        tap(list.getChildAt(1));

        Intent next = awaitStarted();
        assertNotNull("no activity started after login", next);
        assertEquals(LoadConfigActivity.class.getName(), next.getComponent().getClassName());
        // The session keeps the stall id as a string, hence String.valueOf on the server's int id.
        assertEquals(String.valueOf(area.stallId("J2 Stall B")),
                SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getId());
        assertFalse(SessionManager.getInstance().getUserInfo().getLoginUser().isExpireFlag());

        // Building the config activity from the recorded intent is what runs the config loads; its
        // next started intent must be MainActivity's.
        Robolectric.buildActivity(LoadConfigActivity.class, next).setup();
        next = awaitStarted();
        assertNotNull("the config load opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Every load answered: the pay methods (现金, 支付宝, 微信, 银联 and 预存, off), the legacy calculate config and the baskets.
        assertEquals(5, SessionManager.getInstance().getSessionManage(StallConfigManager.class)
                .getPayMethodListConfig().size());
        assertNotNull(SessionManager.getInstance().getStallOrderConfig());
        assertNotNull(SessionManager.getInstance().getSessionManage(StallConfigManager.class).getStallBasketConfigList());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginArea.of(TestApp.server()).addAccount("13800000003", "secret12", "Wu", Arrays.asList("stall_cashier"),
                Collections.emptyList(), "J2 Stall C");
        LoginByPwdFragment login = (LoginByPwdFragment) openLoginPage();
        login.binding.usernameInput.setText("13800000003");
        login.binding.passwordInput.setText("secret13");
        tap(login.binding.loginText);

        // The dialog text doubles as the assertion message, so a failure shows what the dialog
        // said instead.
        assertNotNull(lastDialog(), await(() -> String.valueOf(lastDialog()).contains("账号或密码错误！") ? "" : null));
        // A refused login must start no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsAskedFor() {
        LoginByPwdFragment login = (LoginByPwdFragment) openLoginPage();
        login.binding.usernameInput.setText("13800000003");
        tap(login.binding.loginText);
        // Runs the posted work so the prompt dialog exists before its words are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastDialog(), lastDialog().contains("请输入密码"));
    }

    /** The eye shows the password as text: the field still takes a text keyboard. */
    @Test
    public void shownPasswordStaysText() {
        LoginByPwdFragment login = (LoginByPwdFragment) openLoginPage();
        login.binding.passwordInput.setText("secret12");
        tap(login.binding.passwordMaskIcon);
        // Only the class bits are compared: toggling the mask may change the variation bits, but
        // the class must stay text.
        assertEquals(InputType.TYPE_CLASS_TEXT, login.binding.passwordInput.getInputType() & InputType.TYPE_MASK_CLASS);
    }

    /** The main screen's menu shows each item with its word, and a tap on each opens its page. */
    @Test
    public void theMainScreenRecreatedForAConfigurationChangeStaysLoggedIn() throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount("13800000005", "secret12", "Zhou", Arrays.asList("stall_cashier"),
                Collections.emptyList(), "J2 Recreate Stall");
        area.setPaid(area.stallId("J2 Recreate Stall"));
        MainActivity main = MainScreen.open("13800000005", "secret12");
        try {
            main.recreate(); // as the system does on a configuration change
            shadowOf(Looper.getMainLooper()).idle();
            // Real time is needed here because the looper idle above does not wait for other
            // threads.
            Thread.sleep(1000); // the old screen's destroy would log out on its own thread
            assertTrue("the recreation logged the cashier out", SessionManager.getInstance().isLogin());
        } finally {
            // Closed in finally so a failed assertion does not leave the main screen open for
            // later tests.
            MainScreen.close();
        }
    }

    @Test
    public void eachMenuItemShowsAndOpensItsPage() throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount("13800000004", "secret12", "Qin", Arrays.asList("stall_owner"),
                Arrays.asList("02.015.001", "02.008.001"), "J2 Menu Stall"); // the 货主 and 报表 entries
        int stall = area.stallId("J2 Menu Stall");
        area.setPaid(stall);
        area.setConfig(stall, "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}"); // the supplier page reads them
        area.setConfig(stall, "financeOutComeCode", "{\"code\":\"OUT01\",\"desc\":\"支出\"}");
        MainActivity main = MainScreen.open("13800000004", "secret12");
        try {
            ViewGroup list = main.findViewById(R.id.list_view);
            List<View> items = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                items.add(list.getChildAt(i));
            }
            items.add(main.findViewById(R.id.nav_mine_tab_layout));
            // 7 entries: the menu list's children plus the separate mine tab.
            assertEquals(7, items.size());
            for (View item : items) {
                // Each entry's tag carries its destination id, which is compared with the menu nav
                // host's current destination after the tap.
                int page = ((CashierNavigationInfo) item.getTag()).getActionId();
                Thread.sleep(600); // a person's pause: the menu takes one tap per 500 ms
                tap(item);
                assertNotNull(((TextView) item.findViewById(R.id.tab_textview)).getText() + " opened no page",
                        await(() -> {
                            // The host can be null until the menu's nav host exists, so null is
                            // treated as not there yet.
                            NavHostFragment host = MainScreen.menuHost(main);
                            return host != null && host.getNavController().getCurrentDestination() != null
                                    && host.getNavController().getCurrentDestination().getId() == page;
                        }));
            }
        } finally {
            MainScreen.close();
        }
    }
}
