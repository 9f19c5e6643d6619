package com.cydatra.cxm.caixm.ordercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.LoadConfigActivity;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.login.LoginByPwdFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.OrderManageFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.common.OrderManageListAdapter;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stub.LoginArea;
import stub.OrderQueryArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11: the order list of the order centre (OrderManageFragment, the second tab of the buyer centre) after
 * login, against the orders the server stand-in keeps. The buyer centre's container is not in the build
 * yet (its first tab, BuyerManagementFragment, is still out), so the tab is opened on the main screen as
 * the container would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class OrderListTest {

    private static void run(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static Map<String, Object> order(String no, int todayNo, String buyer, long createTime, int watermark, String remark) {
        Map<String, Object> o = new HashMap<>();
        o.put("orderNo", no);
        o.put("todayNo", todayNo);
        o.put("buyerName", buyer);
        o.put("createOrderName", "Wang");
        o.put("createTime", createTime);
        o.put("statusWatermark", watermark);
        o.put("orderSaleAmount", 120.5);
        o.put("remark", remark);
        return o;
    }

    /** Logs in as stall owner and follows the app to its main screen; returns it with the order list tab open. */
    private OrderManageFragment openOrderList(String phone) throws Exception {
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner"),
                Collections.emptyList(), "Orders Stall " + phone);
        PreferenceHelper.putPreference(RuntimeEnvironment.getApplication(), "CONFIG_PRIVACY_SELECT", "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.layoutLoginPage);
        LoginByPwdFragment page = (LoginByPwdFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        page.binding.usernameInput.setText(phone);
        page.binding.passwordInput.setText("secret12");
        page.binding.loginText.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            run(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoadConfigActivity.class.getName(), next.getComponent().getClassName());
        // LoadConfigActivity's loads don't all answer yet on this branch; the main screen it opens next:
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(10);
        assertEquals("MainActivity", activity.getClass().getSimpleName());
        OrderManageFragment orders = new OrderManageFragment();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, orders).commitNow();
        return orders;
    }

    private static OrderManageListAdapter rows(OrderManageFragment f) {
        return (OrderManageListAdapter) ((RecyclerView) f.binding.listContent.getRefreshableView()).getAdapter();
    }

    private static void awaitRows(OrderManageFragment f, int count) throws InterruptedException {
        for (int i = 0; i < 100 && rows(f).getData().size() != count; i++) {
            run(1);
        }
    }

    @Test
    public void listShowsTheKeptOrdersNewestFirstAndSearchesByBuyer() throws Exception {
        long now = System.currentTimeMillis();
        OrderQueryArea.orders(TestApp.server()).clear();
        OrderQueryArea.addOrder(TestApp.server(), order("NO-1", 1, "Zhang", now - 3_000, 1, null));
        OrderQueryArea.addOrder(TestApp.server(), order("NO-2", 2, "Li", now - 2_000, 3, "late"));
        OrderQueryArea.addOrder(TestApp.server(), order("NO-3", 3, "Zhang", now - 1_000, 11, null));
        OrderManageFragment f = openOrderList("13800000711");

        awaitRows(f, 3);
        assertEquals(3, rows(f).getData().size());
        assertEquals("NO-3", rows(f).getData().get(0).getOrderNo());

        f.binding.searchTypeView.getInput().setText("Li");
        f.binding.searchTypeView.getInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(f, 1);
        assertEquals(1, rows(f).getData().size());
        assertEquals("NO-2", rows(f).getData().get(0).getOrderNo());
    }

    @Test
    public void anEmptyNextPageKeepsTheListAndThePage() throws Exception {
        OrderQueryArea.orders(TestApp.server()).clear();
        OrderQueryArea.addOrder(TestApp.server(), order("NO-9", 9, "Zhao", System.currentTimeMillis() - 1_000, 1, null));
        OrderManageFragment f = openOrderList("13800000712");
        awaitRows(f, 1);
        f.onPullUpToRefresh(f.binding.listContent);
        run(40);
        assertEquals(1, rows(f).getData().size());
        assertEquals(1, f.getPageNo());
        assertTrue(f.binding.listEmptyContent.getVisibility() != android.view.View.VISIBLE);
    }
}
