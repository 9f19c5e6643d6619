package com.cydatra.cxm.caixm.orders;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.home.CashierHomeInputTest;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.Checkout4orderReopenBinding;
import com.cydatra.cxm.caixm.databinding.HandListTableHeaderModifyOrderBinding;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierStatisticsContainerFragment;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc.ModifyOrdersFrag;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.OrderManageFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.common.OrderManageListAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;

import app.order3.OrderBean;
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase;
import stub.BuyerArea;
import stub.LoginArea;
import stub.OrderArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.orders.OrderPages.shown;
import static com.cydatra.cxm.caixm.MainScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Change (改单): an order opened from the order list; the detail's 改单 (its h5Handler's changeOrder) takes
 * it into the cart, a line is deleted, the cart posts the change (addOrderV2) and its checkout settles it: the
 * kept order holds the change. The hand-over list's 修改订单 tab then lists it. A change that comes to less than
 * was repaid on the order (in the app: the detail's 收款) shows the checkout's reopen panel, whose submit is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class ReopenOrderTest {

    private static JsonObject line(String name, int weight, int price) {
        JsonObject l = new JsonObject();
        l.addProperty("productName", name);
        l.addProperty("saleNumber", 0);
        l.addProperty("saleWeight", weight);
        l.addProperty("unitPrice", price);
        l.addProperty("calculationKey", "W"); // the stall's weight rule (CashierHomeInputTest.seedWeightRule)
        return l;
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
        // a change left open stays in the session's cart, which the sandbox keeps for the next login
        SessionManager.getInstance().getShoppingCart().setOrderReopening(false);
        SessionManager.getInstance().getShoppingCart().clearAllGoodsData();
    }

    private MainActivity main;
    private String orderNo;

    /**
     * Logs in, takes an order of 80 sold on credit (apples 60, pears 20; that much repaid first by its 收款) into the
     * cart by its 改单, deletes the pears and posts the change; answers the change's checkout.
     */
    private CheckOutSimpleModeDialog postAChange(String phone, int repaid) throws Exception {
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner"),
                Arrays.asList("02.003.016", "02.003.030", "02.003.002", "02.004.007"), "Change Stall " + phone);
        int stall = LoginArea.of(TestApp.server()).stallId("Change Stall " + phone);
        LoginArea.of(TestApp.server()).setConfig(stall, "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        LoginArea.of(TestApp.server()).setConfig(stall, "financeOutComeCode", "{\"code\":\"OUT01\",\"desc\":\"支出\"}");
        LoginArea.of(TestApp.server()).setConfig(stall, "handAccType", "1"); // hand-over by shifts
        LoginArea.of(TestApp.server()).setConfig(stall, "salesManagerIsMust", "true"); // the cart's 销售员 row shown
        LoginArea.of(TestApp.server()).setPaid(stall);
        CashierHomeInputTest.seedWeightRule(stall);
        int buyer = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        JsonObject order = OrderArea.of(TestApp.server()).addOrder(stall, buyer, "Zhao",
                Arrays.asList(line("Apples", 10, 6), line("Pears", 5, 4)));
        order.addProperty("orderStatus", 5); // sold on credit, as the checkout leaves it
        order.addProperty("payStatus", 20);
        order.addProperty("creditAmount", 80);
        order.addProperty("waitPayAmount", 80);
        order.addProperty("createOrderName", "Wang");
        order.addProperty("saleId", LoginArea.of(TestApp.server()).addAccount("139" + phone.substring(3), "secret12", "Wu Lei",
                Arrays.asList("stall_saler"), Arrays.asList(), "Change Stall " + phone)); // its 销售经理, as order/add keeps the picked one
        order.addProperty("salerName", "Wu Lei");
        orderNo = order.get("orderNo").getAsString();

        main = MainScreen.open(phone, "secret12");
        AndroidH5Handler h5 = OrderPages.openDetail(main, orderNo);
        if (repaid > 0) { // (the repay closes the detail: it is opened again from the list)
            OrderPages.repay(main, h5, orderNo, String.valueOf(repaid));
            MainScreen.pause();
            h5 = OrderPages.openDetail(main, orderNo);
        }
        // what the page does: hand over the order, then the cashier taps 改单
        h5.action("sendOrderDetailData", OrderArea.of(TestApp.server()).order(orderNo).toString());
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600); // the app drops a navigation within 500 ms of the last (navigateSafely)
        h5.action("changeOrder", "");
        ShoppingCartImplFragment cart = await(() -> {
            ShoppingCartImplFragment c = (ShoppingCartImplFragment) shown(main.getSupportFragmentManager(), ShoppingCartImplFragment.class);
            return c != null && SessionManager.getInstance().getShoppingCart().isOrderReopening()
                    && SessionManager.getInstance().getShoppingCart().getSaleOrders().size() == 2 ? c : null;
        });
        assertNotNull("the cart is not changing the order's two lines", cart);
        TextView seller = cart.binding.tvSellerName; // its 销售员 row names the order's 销售经理
        assertTrue(seller.getText().toString(), seller.isShown() && "Wu Lei".equals(seller.getText().toString()));
        MainScreen.shot(main.getWindow().getDecorView(), "reopen-cart");

        // the pears line's delete, confirmed
        RecyclerView lines = cart.binding.cashierAlreadyChoosedList;
        View pears = await(() -> lines.findViewHolderForAdapterPosition(1) == null ? null : lines.findViewHolderForAdapterPosition(1).itemView);
        MainScreen.pause();
        tap(pears.findViewById(R.id.iv_delete_item));
        View confirm = await(() -> ShadowDialog.getLatestDialog() == null ? null : text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        tap(confirm);
        assertEquals(1, SessionManager.getInstance().getShoppingCart().getSaleOrders().size());

        MainScreen.pause();
        tap(cart.binding.cashierChoosedOpenOrder);
        CheckOutSimpleModeDialog checkout = await(() -> {
            CheckOutSimpleModeDialog d = (CheckOutSimpleModeDialog) shown(main.getSupportFragmentManager(), CheckOutSimpleModeDialog.class);
            return d != null && d.isLoaded() ? d : null;
        });
        assertNotNull("the checkout is not shown", checkout);
        Thread.sleep(600);
        return checkout;
    }

    private void changeAnOrder(String phone) throws Exception {
        CheckOutSimpleModeDialog checkout = postAChange(phone, 0);
        // 60, nothing repaid: no reopen panel, so no 确认改单 beside the 结账 that settles it
        assertNull("the change shows 确认改单", MainScreen.shownText(checkout.binding.getRoot(), "确认改单"));
        tap(checkout.binding.layoutCommonCheckoutNumberInput.btnCheckout); // the whole amount in cash, as it offers
        assertNotNull("the change was not committed",
                await(() -> OrderArea.of(TestApp.server()).order(orderNo).has("changeFlag") ? true : null));
        assertNotNull("the cart still changes the order", // (until it is cleared, back does nothing)
                await(() -> SessionManager.getInstance().getShoppingCart().isOrderReopening() ? null : true));
    }

    @Test
    public void aCreditOrderIsChangedFromItsDetail() throws Exception {
        changeAnOrder("13800000761");
        JsonObject kept = OrderArea.of(TestApp.server()).order(orderNo);
        assertEquals(0, new BigDecimal("60").compareTo(kept.get("orderSaleAmount").getAsBigDecimal()));
        JsonArray lines = kept.getAsJsonArray("dkSaleOrderDetailVoLst");
        assertEquals(1, lines.size());
        assertEquals("Apples", lines.get(0).getAsJsonObject().get("productName").getAsString());
        assertEquals(10, kept.get("orderStatus").getAsInt());
        assertEquals(0, new BigDecimal("60").compareTo(kept.get("payAmount").getAsBigDecimal()));
    }

    @Test
    public void theChangeIsListedOnTheModifiedOrdersTab() throws Exception {
        changeAnOrder("13800000762");
        MainScreen.pause();
        main.onBackPressed(); // off the order detail
        CashierStatisticsContainerFragment stats = MainScreen.openMenu(main, "MENU_CASHIER_STAT", CashierStatisticsContainerFragment.class);
        // the page the container shows now, once its figures are in
        CashierTodayStatisticFrg today = await(() -> {
            Fragment f = stats.getChildFragmentManager().findFragmentById(R.id.cashier_statistics_content);
            return f instanceof CashierTodayStatisticFrg && f.getView() != null && "1".equals(((CashierTodayStatisticFrg) f)
                    .getViewBinding().cashierOrderSummaryLayout.tvModifyOrderNum.getText().toString()) ? (CashierTodayStatisticFrg) f : null;
        });
        assertNotNull("the shift's figures count no change", today);
        Thread.sleep(600); // one navigation per 500 ms (app.util2.navigateSafely)
        tap(today.getViewBinding().cashierOrderSummaryLayout.modifyOrderLayout);
        ModifyOrdersFrag tab = await(() -> (ModifyOrdersFrag) shown(main.getSupportFragmentManager(), ModifyOrdersFrag.class));
        assertNotNull("the 修改订单 tab is not shown", tab);
        assertNotNull(tab.binding.layoutHeader.tvTotal.getText().toString(),
                await(() -> "60元，共1单".equals(tab.binding.layoutHeader.tvTotal.getText().toString()) ? true : null));
        assertEquals("Zhao", tab.getOrderList().get(0).getBuyerName());
        assertEquals(0, new BigDecimal("80").compareTo(tab.getOrderList().get(0).getOriginalOrderAmount()));
        View row = await(() -> tab.binding.listContent.getRefreshableView().getChildAt(0));
        assertNotNull("the change's row is not shown", row);
        MainScreen.shot(main.getWindow().getDecorView(), "modified-orders-tab");
        HandListTableHeaderModifyOrderBinding head = tab.binding.layoutTableHeader;
        MainScreen.inColumns(new View[]{head.no, head.orderNo, head.buyerName, head.cashDate, head.originOrderSaleAmount, head.modifySaleAmount},
                new View[]{row.findViewById(R.id.hand_list_no), row.findViewById(R.id.hand_list_order_no), row.findViewById(R.id.hand_list_buyer_name),
                        row.findViewById(R.id.hand_list_cash_date), row.findViewById(R.id.tv_origin_order_sale_amount), row.findViewById(R.id.tv_modify_order_sale_amount)});
    }

    @Test
    public void aChangeBelowWhatWasRepaidIsRefused() throws Exception {
        CheckOutSimpleModeDialog checkout = postAChange("13800000763", 70);
        // 60 is less than the 70 repaid: the reopen panel shows instead of the number input, and its submit is refused
        assertEquals(View.VISIBLE, checkout.binding.layoutOrderReopen.getRoot().getVisibility());
        assertEquals(0, new BigDecimal("-10").compareTo(new BigDecimal(checkout.binding.layoutOrderReopen.creditAmountReopen.getText().toString())));
        MainScreen.shot(checkout.getDialog().getWindow().getDecorView(), "reopen-checkout");
        Checkout4orderReopenBinding reopen = checkout.binding.layoutOrderReopen;
        assertEquals("70", reopen.paidAmount.getText().toString());
        for (TextView[] p : new TextView[][]{{reopen.creditAmountReopenTitle, reopen.creditAmountReopen}, {reopen.paidAmountTitle, reopen.paidAmount}}) {
            Rect word = MainScreen.at(p[0]), figure = MainScreen.at(p[1]);
            assertTrue(p[1].getText() + " has no word beside it", p[0].isShown() && p[0].length() > 0 && p[1].isShown()
                    && word.right <= figure.left && figure.top <= word.centerY() && word.centerY() < figure.bottom);
        }
        // the red -10's tips row, under it, says why 确认改单 is greyed, inside the window
        Rect tips = MainScreen.at(reopen.creditAmountReopenTips), window = MainScreen.at(checkout.getDialog().getWindow().getDecorView());
        assertTrue("the tips row shows no word", reopen.creditAmountReopenTips.isShown()
                && "赊欠不能为负，请先撤销还款后操作".equals(reopen.creditAmountReopenTips.getText().toString())
                && MainScreen.at(reopen.creditAmountReopen).bottom <= tips.top && window.contains(tips));
        tap(checkout.binding.layoutOrderReopen.submitReopen);
        assertNotNull(await(() -> ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog() == checkout.getDialog() ? null
                : text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "赊欠不能为负，请先撤销还款后操作")));
        MainScreen.pause();
        JsonObject kept = OrderArea.of(TestApp.server()).order(orderNo);
        assertEquals(0, new BigDecimal("80").compareTo(kept.get("orderSaleAmount").getAsBigDecimal()));
        assertEquals(false, kept.has("changeFlag"));
        // the order list pulled down to refresh, as a person does: the change refused, never settled, is not listed
        checkout.dismiss(); // closed, then back and 确定 to leave the change, then back off the order's detail
        main.onBackPressed();
        tap(await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定要退出改单吗？") == null ? null
                : text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")));
        assertNotNull("back does not leave the order's detail", await(() -> {
            if (MainScreen.mainPage(main) == null) main.onBackPressed();
            return MainScreen.mainPage(main);
        }));
        Thread.sleep(600); // one navigation per 500 ms
        OrderPages.listed(main, orderNo);
        OrderManageFragment orders = (OrderManageFragment) shown(main.getSupportFragmentManager(), OrderManageFragment.class);
        long t = SystemClock.uptimeMillis();
        int[][] pull = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}};
        for (int[] e : pull) orders.refreshList.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        assertEquals(PullToRefreshBase.State.REFRESHING, orders.refreshList.getState());
        assertNotNull(await(() -> orders.refreshList.getState() == PullToRefreshBase.State.RESET));
        for (OrderBean o : ((OrderManageListAdapter) orders.refreshList.getRefreshableView().getAdapter()).getData()) {
            assertEquals(orderNo, o.getOrderNo());
        }
    }
}
