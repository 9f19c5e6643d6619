package com.cydatra.cxm.caixm.orders;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.RepayCheckoutDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.ShowRepaySharePopupDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierStatisticsContainerFragment;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc.DutyGenerationDetailFrag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;

import stub.LoginArea;
import stub.ShareArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12 repay: a buyer's credit order opened from the order list; the detail page's 收款 (its h5Handler's
 * payment action) opens RepayCheckoutDialog on what the order still owes, and its repay button pays it off
 * (repayment/add): the kept order owes nothing after, and the repayment is on the hand-over list's 当班代收清单.
 * J13 repay share: the popup the repay opens sends the image the server draws of the repayment to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class RepayCheckoutTest {

    private static Fragment shownDialog(androidx.fragment.app.FragmentManager fm, String name) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass().getSimpleName().equals(name) && f.getView() != null) return f;
            Fragment inner = shownDialog(f.getChildFragmentManager(), name);
            if (inner != null) return inner;
        }
        return null;
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    /** Logs in to a stall with shifts on, opens its credit order (50 owed) from the order list and repays it in the app. */
    private static MainActivity repay(String phone, String orderNo) throws Exception {
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner"),
                Arrays.asList("02.003.016", "02.004.007"), "Repay Checkout Stall " + phone);
        int stall = LoginArea.of(TestApp.server()).stallId("Repay Checkout Stall " + phone);
        LoginArea.of(TestApp.server()).setConfig(stall, "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        LoginArea.of(TestApp.server()).setConfig(stall, "financeOutComeCode", "{\"code\":\"OUT01\",\"desc\":\"支出\"}");
        LoginArea.of(TestApp.server()).setConfig(stall, "handAccType", "1");
        LoginArea.of(TestApp.server()).setConfig(stall, "orderShareImg", "true");
        // a credit sale as the order area keeps it: 120 sold, 70 paid in cash, 50 owed by buyer 31
        com.google.gson.JsonObject order = new com.google.gson.JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("todayNo", 8);
        order.addProperty("stallId", stall);
        order.addProperty("buyerUid", 31);
        order.addProperty("buyerName", "Zhao");
        order.addProperty("createOrderName", "Wang");
        order.addProperty("createTime", System.currentTimeMillis() - 60_000);
        order.addProperty("statusWatermark", 3);
        order.addProperty("orderStatus", 5);
        order.addProperty("payStatus", 20);
        order.addProperty("orderSaleAmount", 120);
        order.addProperty("creditAmount", 50);
        order.add("payments", new com.google.gson.JsonArray());
        TestApp.server().state.put("order:" + orderNo, order);

        MainActivity main = MainScreen.open(phone, "secret12");
        AndroidH5Handler h5 = OrderPages.openDetail(main, orderNo);
        // what the page does: hand over the order, then the cashier taps 收款
        h5.action("sendOrderDetailData", order.toString());
        shadowOf(Looper.getMainLooper()).idle();
        h5.action("payment", "");
        await(() -> shownDialog(main.getSupportFragmentManager(), "RepayCheckoutDialog") != null);
        RepayCheckoutDialog repay = (RepayCheckoutDialog) shownDialog(main.getSupportFragmentManager(), "RepayCheckoutDialog");
        assertNotNull("the repay checkout is not shown", repay);
        await(() -> repay.getRepayAmount().compareTo(new BigDecimal("50")) == 0 && repay.getResponseReceived());
        assertEquals(0, new BigDecimal("50").compareTo(repay.getRepayAmount()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(repay.binding.layoutCheckoutPanel.btnRepayOrder);
        await(() -> ((com.google.gson.JsonObject) TestApp.server().state.get("order:" + orderNo)).get("creditAmount").getAsBigDecimal().signum() == 0);
        assertEquals(0, ((com.google.gson.JsonObject) TestApp.server().state.get("order:" + orderNo)).get("creditAmount").getAsBigDecimal().signum());
        await(() -> "还款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("还款成功", ShadowToast.getTextOfLatestToast());
        return main;
    }

    @Test
    public void aCreditOrderIsRepaidThroughTheRepayCheckout() throws Exception {
        MainActivity main = repay("13800000742", "RPC-1");
        // the repayment is on the hand-over's 当班代收清单 (the shift's repayments of its own orders)
        Thread.sleep(600); // the app drops a navigation within 500 ms of the last
        CashierStatisticsContainerFragment stats = MainScreen.openMenu(main, "MENU_CASHIER_STAT", CashierStatisticsContainerFragment.class);
        CashierTodayStatisticFrg today = MainScreen.await(() -> (CashierTodayStatisticFrg) stats.getChildFragmentManager().findFragmentById(R.id.cashier_statistics_content));
        Thread.sleep(600);
        tap(today.getViewBinding().cashierAccountDetailLayout.creditCollectionLayout);
        Fragment[] tab = new Fragment[1];
        await(() -> (tab[0] = shownDialog(main.getSupportFragmentManager(), "DutyGenerationDetailFrag")) != null
                && !((DutyGenerationDetailFrag) tab[0]).getDataList().isEmpty());
        assertNotNull("the hand-over list is not shown", tab[0]);
        assertEquals(1, ((DutyGenerationDetailFrag) tab[0]).getDataList().size());
        assertEquals(0, new BigDecimal("50").compareTo(((DutyGenerationDetailFrag) tab[0]).getDataList().get(0).getRepayAmount()));
    }

    @Test
    public void theRepaymentIsSharedAsAnImage() throws Exception {
        MainActivity main = repay("13800000743", "RPC-2");
        // after the repay the share popup opens; its WeChat button sends the image the server draws of the repayment
        ShowRepaySharePopupDialog share = MainScreen.await(() -> (ShowRepaySharePopupDialog) shownDialog(main.getSupportFragmentManager(), "ShowRepaySharePopupDialog"));
        assertNotNull("the repay share popup is not shown", share);
        assertEquals(View.VISIBLE, share.binding.btnWechatShare.getVisibility());
        tap(share.binding.btnWechatShare);
        await(() -> "您还没有安装微信，无法分享".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您还没有安装微信，无法分享", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShareArea.sharedCount(TestApp.server(), share.getUuid()));
    }
}
