package com.cydatra.cxm.caixm.orders;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.devices.PrinterKindTest;
import com.cydatra.cxm.caixm.home.CashierHomeInputTest;
import com.cydatra.cxm.caixm.supercashier.home.share.ShowOrderSharePopupDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.ShowRepaySharePopupDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierStatisticsContainerFragment;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc.DutyGenerationDetailFrag;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

import stub.BuyerArea;
import stub.LoginArea;
import stub.OrderArea;
import stub.ShareArea;
import stub.StatsArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Repay: a sale on credit at the cashier home, opened from the order list; the detail page's 收款 (its
 * h5Handler's payment action) opens RepayCheckoutDialog on what the order still owes, and its repay button pays
 * the part keyed in cash (repayment/add): the kept order owes the rest, and the repayment is on the hand-over
 * list's 当班代收清单.
 * Repay share: the popup the repay opens sends the image the server draws of the repayment to WeChat.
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
    public void closeMainScreen() throws Exception {
        MainScreen.close();
        if (lan != null) lan.close();
        PrinterKindTest.release(); // the detail pages leave the LAN or cloud printer connected: the next test starts with none
    }

    /** The LAN printer, when a test has one: connected before the sale. */
    private WifiPrinterStandIn lan;

    /**
     * Logs in to a stall with shifts on, sells 50 on credit to Zhao at the home (5 paid), and repays 20 of the 45 owed
     * from the order list; with a LAN printer (null: none) connected before the sale.
     */
    private static MainActivity repay(String phone, WifiPrinterStandIn lan, boolean cloud) throws Exception {
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner"),
                Arrays.asList("02.003.016", "02.004.007", "02.003.002"), "Repay Checkout Stall " + phone); // 02.003.002: the cart's 下单
        int stall = LoginArea.of(TestApp.server()).stallId("Repay Checkout Stall " + phone);
        LoginArea.of(TestApp.server()).setConfig(stall, "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        LoginArea.of(TestApp.server()).setConfig(stall, "financeOutComeCode", "{\"code\":\"OUT01\",\"desc\":\"支出\"}");
        LoginArea.of(TestApp.server()).setConfig(stall, "handAccType", "1");
        LoginArea.of(TestApp.server()).setConfig(stall, "orderShareImg", "true");
        if (lan == null && !cloud) { // the repay's 还款时间 row, in one test; the stall's first sale two days ago at 8:30
            LoginArea.of(TestApp.server()).setConfig(stall, "enableRepayTime", "true");
            at = Calendar.getInstance();
            at.add(Calendar.DATE, -2);
            at.set(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DATE), 8, 30, 0);
            at.set(Calendar.MILLISECOND, 0);
            String first = StatsArea.of(TestApp.server()).addSale(stall, "10", "10", 1);
            ((JsonObject) TestApp.server().state.get("order:" + first)).addProperty("createTime", at.getTimeInMillis());
            at.set(Calendar.HOUR_OF_DAY, 10); // the repay is dated back to that day's 10时
            at.set(Calendar.MINUTE, 0);
        }
        LoginArea.of(TestApp.server()).setPaid(stall);
        CashierHomeInputTest.seedWeightRule(stall);
        BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);

        MainActivity main = MainScreen.open(phone, "secret12");
        if (lan != null) {
            OrderPages.connectLan();
        }
        if (cloud) PrinterKindTest.connectCloud(stall);
        orderNo = OrderPages.sell(main, "Plums", "10", "5", "Zhao", "5");
        ShowOrderSharePopupDialog sold = await(() -> (ShowOrderSharePopupDialog) OrderPages.shown(main.getSupportFragmentManager(), ShowOrderSharePopupDialog.class));
        MainScreen.shot(sold.getDialog().getWindow().getDecorView(), "credit-sale-popup"); // 赊账成功, 订单金额 50
        OrderPages.readsDown(sold.binding.tvPayTitle, sold.binding.tvPayAmountTitle, sold.binding.tvOrderAmount, sold.binding.btnPrint);
        OrderPages.repay(main, OrderPages.openDetail(main, orderNo), orderNo, "20", lan == null && !cloud ? at : null);
        assertEquals(0, new BigDecimal("25").compareTo(OrderArea.of(TestApp.server()).order(orderNo).get("creditAmount").getAsBigDecimal()));
        await(() -> "还款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("还款成功", ShadowToast.getTextOfLatestToast());
        return main;
    }

    private static String orderNo;
    private static Calendar at; // the time the repay is dated back to

    @Test
    public void partOfACreditOrderIsRepaidThroughTheRepayCheckout() throws Exception {
        MainActivity main = repay("13800000742", null, false);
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
        assertEquals(0, new BigDecimal("20").compareTo(((DutyGenerationDetailFrag) tab[0]).getDataList().get(0).getRepayAmount()));
        assertEquals("the repayment is not kept at the picked 还款时间", at.getTimeInMillis(), ((DutyGenerationDetailFrag) tab[0]).getDataList().get(0).getCashierTime());
    }

    /** A type-3 cloud printer, picked before the sale, gets the repay's receipt with the order's own amount, 小计 and dates. */
    @Test
    public void aCloudPrinterGetsTheRepay() throws Exception {
        repay("13800000744", null, true);
        String job = PrinterKindTest.cloudJob("combinePay"), today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(job, job.contains("\"amount\":\"50\"") && job.contains("小计:50") && job.contains("\"totalAmount\":\"20\"")
                && job.contains("\"billTime\":\"" + today) && job.contains("\"printerTime\":\"" + today) && !job.contains("1970"));
    }

    @Test
    public void theRepaymentIsSharedAsAnImage() throws Exception {
        lan = new WifiPrinterStandIn(9100);
        MainActivity main = repay("13800000743", lan, false);
        // after the repay the share popup opens; its WeChat button sends the image the server draws of the repayment
        ShowRepaySharePopupDialog share = MainScreen.await(() -> (ShowRepaySharePopupDialog) shownDialog(main.getSupportFragmentManager(), "ShowRepaySharePopupDialog"));
        assertNotNull("the repay share popup is not shown", share);
        assertEquals(View.VISIBLE, share.binding.btnWechatShare.getVisibility());
        tap(share.binding.btnWechatShare);
        await(() -> "您还没有安装微信，无法分享".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您还没有安装微信，无法分享", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShareArea.sharedCount(TestApp.server(), share.getUuid()));
        // its 打印 prints the repayment on the LAN printer, which the order detail left connected
        MainScreen.shot(share.getDialog().getWindow().getDecorView(), "repay-share-popup");
        assertTrue("the popup has no panel", MainScreen.panel(share.binding.getRoot()));
        MainScreen.beside(share.binding.tvPayAmountTitle, share.binding.tvOrderAmount);
        assertTrue("the repayment was not printed", OrderPages.prints(lan, share.binding.btnPrint, "Zhao"));
        // the order's lines print under their heading 货品信息, with no "null" on the receipt
        assertNotNull("the order's lines are not headed", await(() -> lan.text(StandardCharsets.UTF_8).contains("-货品信息-") ? true : null));
        assertFalse(lan.text(StandardCharsets.UTF_8).contains("null"));
    }
}
