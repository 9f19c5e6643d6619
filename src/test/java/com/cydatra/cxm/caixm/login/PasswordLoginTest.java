package com.cydatra.cxm.caixm.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Arrays;
import java.util.Collections;

import stub.LoginArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.awaitStarted;
import static com.cydatra.cxm.caixm.MainScreen.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: log in with phone and password, pick the stall, load the config, open the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class PasswordLoginTest {

    /** The words of the latest dialog (the app's alerts: SimpleAlertDialog). */
    static String lastDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || d.getWindow() == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(android.view.View v, StringBuilder sb) {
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
        PreferenceHelper.putPreference(RuntimeEnvironment.getApplication(), "CONFIG_PRIVACY_SELECT", "1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A person takes a moment before typing: the page's delayed checks run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.layoutLoginPage);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The login nav host's current page, once it is of the given type. */
    static <T extends Fragment> T awaitPage(FragmentActivity activity, Class<T> type) throws InterruptedException {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layoutLoginPage);
        T found = await(() -> {
            Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return type.isInstance(page) && page.getView() != null ? type.cast(page) : null;
        });
        pause();
        return found;
    }

    @Test
    public void passwordAndStallPickLeadToTheMainScreen() throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount("13800000002", "secret12", "Li", Arrays.asList("stall_cashier"),
                Collections.emptyList(), "J2 Stall A", "J2 Stall B");
        area.setPaid(area.stallId("J2 Stall B"));

        LoginByPwdFragment login = (LoginByPwdFragment) openLoginPage();
        login.binding.usernameInput.setText("13800000002");
        login.binding.passwordInput.setText("secret12");
        login.binding.loginText.performClick();

        // Two stalls: the picker lists them; tap the second.
        FragmentActivity activity = login.requireActivity();
        SelectCompanyDialog picker = await(() -> (SelectCompanyDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(SelectCompanyDialog.class.getName()));
        assertNotNull("no stall picker", picker);
        RecyclerView list = picker.binding.listContent;
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 600, 400);
        list.getChildAt(1).performClick();

        Intent next = awaitStarted();
        assertNotNull("no activity started after login", next);
        assertEquals(LoadConfigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(area.stallId("J2 Stall B")),
                SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getId());
        assertFalse(SessionManager.getInstance().getUserInfo().getLoginUser().isExpireFlag());

        Robolectric.buildActivity(LoadConfigActivity.class, next).setup();
        next = awaitStarted();
        assertNotNull("the config load opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Every load answered: the pay methods, the legacy calculate config and the baskets.
        assertEquals(4, SessionManager.getInstance().getSessionManage(StallConfigManager.class)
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
        login.binding.loginText.performClick();

        assertNotNull(lastDialog(), await(() -> String.valueOf(lastDialog()).contains("账号或密码错误！") ? "" : null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsAskedFor() {
        LoginByPwdFragment login = (LoginByPwdFragment) openLoginPage();
        login.binding.usernameInput.setText("13800000003");
        login.binding.loginText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastDialog(), lastDialog().contains("请输入密码"));
    }
}
