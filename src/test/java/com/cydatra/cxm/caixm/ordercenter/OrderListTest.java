/*
 * Drives the order centre's list in the running app under Robolectric. Each test clears the
 * server's kept orders, seeds its own, logs in and opens the list tab, then reads the rows
 * straight from the list's adapter. The list fills after each query, so the tests step the main
 * looper in fixed rounds (run) and poll the adapter's row count (awaitRows). Search is triggered
 * by setting the search box text and firing its IME search action. The status filter is set by
 * tapping its dialog rows as a person would, and tearDown closes the main screen after each test.
 */
package com.cydatra.cxm.caixm.ordercenter;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.view.form.FilterFormDialog;
import com.cydatra.cxm.caixm.home.CashierHomeInputTest;
import com.cydatra.cxm.caixm.orders.OrderPages;
import com.cydatra.cxm.caixm.supercashier.ordercenter.OrderManageFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.BuyerManageContainerFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.common.OrderManageListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.order3.OrderBean;
import stub.BuyerArea;
import stub.LoginArea;
import stub.OrderQueryArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order list of the order centre (OrderManageFragment, the second tab of the buyer centre) after
 * login (menu MENU_BUYER_CENTER, then the tab), against the orders the server stand-in keeps: those sold at the
 * cashier home show with their buyer, ticket number, creator and goods, and the search and the 赊欠 filter find them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class OrderListTest {

    /**
     * Runs after each test, so the next test opens the main screen afresh.
     */
    @After
    public void tearDown() {
        MainScreen.close();
    }

    /**
     * Advances the app in rounds. Each round lets the paused main looper run 100 ms of posted
     * work, then sleeps 50 ms of real time so work on other threads can post its results. For
     * example, run(40) gives 4 s of looper time and about 2 s of wall time.
     */
    private static void run(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Builds one kept order as the query server stores it. The creator is always Wang and the sale
     * amount always 120.5, so tests vary only the number, today number, buyer, creation time,
     * watermark and remark. createTime is epoch milliseconds.
     */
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
        MainActivity activity = MainScreen.open(phone, "secret12");
        BuyerManageContainerFragment centre = MainScreen.openMenu(activity, "MENU_BUYER_CENTER", BuyerManageContainerFragment.class);
        centre.binding.viewPager.setCurrentItem(1, false); // the 订单管理 tab
        // The tab's fragment may not exist right after setCurrentItem, so await polls the centre's
        // child fragments. orElse(null) keeps the poll going instead of throwing.
        return MainScreen.await(() -> (OrderManageFragment) centre.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderManageFragment).findFirst().orElse(null));
    }

    /** Taps the filter option with the title, as a person does. */
    private static void tapOption(RecyclerView options, String title) throws InterruptedException {
        // Climbs from the matched label to the list's direct child, so the tap lands on the
        // option's row item rather than its inner text.
        View row = MainScreen.shownText(options, title);
        while (row.getParent() != options) row = (View) row.getParent();
        MainScreen.pause();
        tap(row);
        // Two looper rounds let the option redraw its tick before ticked() reads the colours.
        run(2);
    }

    /** The 订单状态 options that show ticked (white on green). */
    private static List<String> ticked(RecyclerView options) {
        // Checks the five status titles in this fixed order, so the result lists 已结清 before 赊欠
        // whatever order they were tapped in. A title not on screen is skipped, and only pure
        // white text counts as ticked.
        List<String> out = new ArrayList<>();
        for (String title : new String[]{"已结清", "赊欠", "退款", "作废", "退货"}) {
            TextView t = (TextView) MainScreen.shownText(options, title);
            if (t != null && t.getCurrentTextColor() == Color.WHITE) out.add(title);
        }
        return out;
    }

    private static OrderManageListAdapter rows(OrderManageFragment f) {
        // The list view wraps a RecyclerView; its adapter holds the rows the fragment last loaded.
        return (OrderManageListAdapter) f.binding.listContent.getRefreshableView().getAdapter();
    }

    private static void awaitRows(OrderManageFragment f, int count) throws InterruptedException {
        // Polls at most 100 rounds, about 10 s of looper time, and returns quietly on timeout. The
        // caller's assertEquals then reports the wrong count.
        for (int i = 0; i < 100 && rows(f).getData().size() != count; i++) {
            run(1);
        }
    }

    @Test
    public void listShowsTheKeptOrdersNewestFirstAndSearchesByBuyer() throws Exception {
        long now = System.currentTimeMillis();
        // Empties the kept orders so that only the three added below are listed.
        OrderQueryArea.orders(TestApp.server()).clear();
        // Creation times 3, 2 and 1 s before now make NO-3 the newest, so it must head the list
        // even though it was added last.
        OrderQueryArea.addOrder(TestApp.server(), order("NO-1", 1, "Zhang", now - 3_000, 1, null));
        OrderQueryArea.addOrder(TestApp.server(), order("NO-2", 2, "Li", now - 2_000, 3, "late"));
        OrderQueryArea.addOrder(TestApp.server(), order("NO-3", 3, "Zhang", now - 1_000, 11, null));
        OrderManageFragment f = openOrderList("13800000711");

        awaitRows(f, 3);
        assertEquals(3, rows(f).getData().size());
        assertEquals("NO-3", rows(f).getData().get(0).getOrderNo());

        // Setting the text alone runs no query; the search action on the input does. Of the three
        // buyers only NO-2 belongs to Li.
        f.binding.searchTypeView.getInput().setText("Li");
        f.binding.searchTypeView.getInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(f, 1);
        assertEquals(1, rows(f).getData().size());
        assertEquals("NO-2", rows(f).getData().get(0).getOrderNo());
    }

    @Test
    public void ordersSoldAtTheHomeShowWithTheirBuyerAndAreFoundByNameAndByCredit() throws Exception {
        LoginArea.of(TestApp.server()).addAccount("13800000713", "secret12", "Wang", Arrays.asList("stall_owner"),
                Collections.singletonList("02.003.002"), "Orders Stall 13800000713"); // 02.003.002: the cart's 下单
        // The stall id is needed to mark the stall paid, seed its weighing rule and add buyer
        // Zhao, all before login.
        int stall = LoginArea.of(TestApp.server()).stallId("Orders Stall 13800000713");
        LoginArea.of(TestApp.server()).setPaid(stall);
        CashierHomeInputTest.seedWeightRule(stall);
        BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        OrderQueryArea.orders(TestApp.server()).clear();
        // NO-7 is a minute old, so the sale made at the home next is newer and lists first.
        OrderQueryArea.addOrder(TestApp.server(), order("NO-7", 7, "Li", System.currentTimeMillis() - 60_000, 1, null)); // paid
        MainActivity main = MainScreen.open("13800000713", "secret12");
        String credit = OrderPages.sell(main, "Plums", "10", "5", "Zhao", "20"); // 50 sold to Zhao, 30 owed
        // Waits longer than the 500 ms within which the app drops a tap that follows another,
        // before the menu is tapped.
        Thread.sleep(600);
        BuyerManageContainerFragment centre = MainScreen.openMenu(main, "MENU_BUYER_CENTER", BuyerManageContainerFragment.class);
        centre.binding.viewPager.setCurrentItem(1, false); // the 订单管理 tab
        OrderManageFragment f = MainScreen.await(() -> (OrderManageFragment) OrderPages.shown(centre.getChildFragmentManager(), OrderManageFragment.class));
        // Two rows are expected: the paid NO-7 and the sale to Zhao.
        awaitRows(f, 2);
        assertEquals(2, rows(f).getData().size());
        MainScreen.shot(main.getWindow().getDecorView(), "order-list-home-sales");
        assertTrue("the date filter has no word", MainScreen.shownText(f.binding.selectDateLayout, "日期") != null);
        // Newest first, so row 0 is the sale just made. Its today number is 1 as the stall's first
        // sale of the day in this test.
        OrderBean zhao = rows(f).getData().get(0); // the newest
        assertEquals(credit, zhao.getOrderNo());
        assertEquals("Zhao", zhao.getBuyerName());
        assertEquals(1, zhao.getTodayNo());
        assertEquals("Wang", zhao.getCreateOrderName());
        assertEquals("Plums", zhao.getOrderItemList().get(0).getGoodsAttrName());
        // The payment amount is the 20 Zhao paid of the 50. compareTo ignores scale, so 20.00 also
        // passes.
        assertEquals(0, new BigDecimal("20").compareTo(zhao.getPaymentAmount()));

        // NO-7's buyer is Li, so searching Zhao leaves only the sale.
        f.binding.searchTypeView.getInput().setText("Zhao");
        f.binding.searchTypeView.getInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(f, 1);
        assertEquals(credit, rows(f).getData().get(0).getOrderNo());

        // the filter's 赊欠, with the search cleared: only the sale that still owes
        f.binding.searchTypeView.getInput().setText("");
        MainScreen.pause();
        tap(f.binding.layoutFilter);
        // The filter dialog is shown on the activity's fragment manager, not on the list
        // fragment's.
        FilterFormDialog filter = MainScreen.await(() -> (FilterFormDialog) OrderPages.shown(main.getSupportFragmentManager(), FilterFormDialog.class));
        // its 订单状态: 赊欠 and 已结清 ticked, 已结清 unticked again; 确定 sends what shows ticked
        RecyclerView states = OrderPages.find(filter.getView().findViewById(R.id.layoutStatus), RecyclerView.class);
        tapOption(states, "赊欠");
        tapOption(states, "已结清");
        // ticked() reports in its own fixed order, hence 已结清 first.
        assertEquals(Arrays.asList("已结清", "赊欠"), ticked(states));
        MainScreen.shot(filter.getDialog().getWindow().getDecorView(), "order-filter");
        tapOption(states, "已结清");
        assertEquals(Collections.singletonList("赊欠"), ticked(states));
        // Confirm sends the ticked statuses. Of the two kept orders only the sale to Zhao still
        // owes, so one row must remain.
        tap(filter.binding.btnConfirm);
        awaitRows(f, 1);
        assertEquals(1, rows(f).getData().size());
        assertEquals(credit, rows(f).getData().get(0).getOrderNo());
    }

    @Test
    public void anEmptyNextPageKeepsTheListAndThePage() throws Exception {
        OrderQueryArea.orders(TestApp.server()).clear();
        OrderQueryArea.addOrder(TestApp.server(), order("NO-9", 9, "Zhao", System.currentTimeMillis() - 1_000, 1, null));
        OrderManageFragment f = openOrderList("13800000712");
        awaitRows(f, 1);
        // Calls the pull-up handler directly to load the next page. With one order kept, that page
        // comes back empty.
        f.onPullUpToRefresh(f.binding.listContent);
        // Forty rounds, about 4 s of looper time, are used because no change in the row count can
        // be waited on.
        run(40);
        assertEquals(1, rows(f).getData().size());
        // The page number stays 1: an empty page must not advance it, drop the shown row, or bring
        // up the empty view.
        assertEquals(1, f.getPageNo());
        assertTrue(f.binding.listEmptyContent.getVisibility() != android.view.View.VISIBLE);
    }
}
