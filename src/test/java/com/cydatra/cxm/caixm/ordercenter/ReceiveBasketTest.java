package com.cydatra.cxm.caixm.ordercenter;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SpendDetailDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SpendListManageDialog;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.orders.OrderPages;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.RecycleBasketExpendAmountDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerDetailFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.ReceiveBasketDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.ext.ShowReceiveBasketShareDialog;
import com.google.gson.JsonArray;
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
import java.util.List;

import stub.BuyerArea;
import stub.LoginArea;
import stub.ShareArea;
import stub.StatsArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Receive baskets: the buyer detail's 收筐 button opens ReceiveBasketDialog on the buyer's baskets; a
 * count keyed on the dialog's keypad and 确认 sends the rows, the server keeps them, so the baskets the buyer
 * holds fall and what they are worth comes off the chosen orders' credit; the receipt printed after it (LAN printer, port
 * 9100) lists the baskets and the buyer's prestore balance. With no count the dialog sends nothing.
 * The share dialog 收筐 opens sends the image the server draws of the received baskets to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class ReceiveBasketTest {

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    /** A stall with one kind of basket (10 a piece) and a buyer who left a deposit for 5 and owes 80 on one order. */
    private static int[] stall(String phone) {
        String name = "Basket Stall " + phone;
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner"),
                Arrays.asList("02.004.007", "02.017.002"), name); // 02.017.002 with enableBasket: the detail's 收筐
        int stall = LoginArea.of(TestApp.server()).stallId(name);
        LoginArea.of(TestApp.server()).setConfig(stall, "enableBasket", "true");
        JsonObject basket = new JsonObject();
        basket.addProperty("basketName", "Big basket");
        basket.addProperty("basketType", 7);
        basket.addProperty("basketUnitPrice", new BigDecimal("10"));
        LoginArea.of(TestApp.server()).list("baskets", stall).add(basket);
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        StatsArea.of(TestApp.server()).addBasketMove("deposit", zhao, "Zhao", "Big basket", 5, "10", 1);
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "RB-" + phone);
        o.addProperty("todayNo", 3);
        o.addProperty("stallId", stall);
        o.addProperty("buyerUid", zhao);
        o.addProperty("buyerName", "Zhao");
        o.addProperty("createOrderName", "Wang");
        o.addProperty("createTime", System.currentTimeMillis() - 3_600_000L);
        o.addProperty("orderStatus", 5);
        o.addProperty("orderSaleAmount", 120);
        o.addProperty("waitPayAmount", 80);
        o.addProperty("creditAmount", 80);
        o.add("payments", new JsonArray());
        o.add("dkSaleOrderDetailVoLst", new JsonArray());
        TestApp.server().state.put("order:RB-" + phone, o);
        return new int[]{stall, zhao};
    }

    /** The detail's 收筐 button; returns the dialog once it shows the buyer's baskets and credit. */
    private static ReceiveBasketDialog openReceive(BuyerDetailFragment detail) throws Exception {
        Thread.sleep(600);
        tap(detail.binding.listHeader.tvRefundBasket);
        ReceiveBasketDialog[] dialog = new ReceiveBasketDialog[1];
        await(() -> {
            for (Fragment f : detail.requireActivity().getSupportFragmentManager().getFragments()) {
                if (f instanceof ReceiveBasketDialog && f.getView() != null) dialog[0] = (ReceiveBasketDialog) f;
            }
            return dialog[0] != null && !dialog[0].getBasketItems().isEmpty() && dialog[0].getCreditLoaded();
        });
        assertNotNull("the receive-baskets dialog is not shown", dialog[0]);
        return dialog[0];
    }

    /** A key of the dialog's keypad, as its key grid passes it on. */
    private static void key(ReceiveBasketDialog dialog, String key) {
        dialog.getBinding3().layoutNumberInput4basket.onKeyClick(key);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The LAN printer (the stand-in on 127.0.0.1:9100) picked as the default and connected. */
    private static void pickLanPrinter() throws Exception {
        PrinterSetting lan = new PrinterSetting();
        lan.setPrinterType("PRINTER_CONNECT_TYPE_WIFI");
        lan.setId("00:11:22:33:44:57");
        lan.setIp("127.0.0.1");
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(lan);
        PrintManager2.getInstance().resetPrinter();
        wb.EventBus.addTask(new app.print.task.ConnectPrinterTask());
        assertNotNull("the LAN printer never became ready", await(() -> PrintManager2.getInstance().getPrinter().isReady()));
    }

    /** What the detail's header says the buyer owes, as a plain number ("" while it loads). */
    private static String owed(BuyerDetailFragment detail) {
        String t = detail.binding.listHeader.tvTotalCreditAmount.getText().toString();
        return t.matches("[0-9.]+") ? new BigDecimal(t).stripTrailingZeros().toPlainString() : "";
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the dialog drawn as a person sees it
    public void keyedBasketsComeOffWhatTheBuyerHoldsAndOffTheCredit() throws Exception {
        stall("13800000781");
        BuyerDetailFragment detail = BuyerPages.openDetail("13800000781", "Zhao", 1);
        ReceiveBasketDialog dialog = openReceive(detail);
        assertEquals("欠 5个", dialog.getBasketItems().get(0).getCreditView().getText().toString());
        tap(dialog.getBasketItems().get(0).getLayout());
        key(dialog, "3");
        assertEquals("收筐合计: 30.00元", dialog.getBinding3().tvBasketSummaryAmount.getText().toString());
        assertEquals("抵扣赊欠: 30.00元", dialog.getBinding3().tvBasketSummaryCreditDeduction.getText().toString());
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "ordercenter-receive-basket");
        View count = dialog.getBasketItems().get(0).getLayout(), price = dialog.getBasketItems().get(1).getLayout();
        MainScreen.beside((TextView) MainScreen.shownText((View) count.getParent(), "收筐数"), count);
        MainScreen.beside((TextView) MainScreen.shownText((View) price.getParent(), "单价"), price);
        // the 30 the baskets are worth is less than the 80 the picked order owes: it all goes to the credit
        Thread.sleep(600);
        tap(dialog.getBinding3().tvCommit);
        await(() -> dialog.getView() == null && "50".equals(owed(detail)));
        assertEquals("the detail shows what is still owed", "50", owed(detail));
        ReceiveBasketDialog again = openReceive(detail);
        assertEquals("欠 2个", again.getBasketItems().get(0).getCreditView().getText().toString());
        // 2 more at 30 (60) are over the 50 owed: the 10 left goes to the buyer's prestore, and the 收筐 list names it 预存
        tap(again.getBasketItems().get(0).getLayout());
        key(again, "2");
        tap(again.getBasketItems().get(1).getLayout());
        key(again, "3");
        key(again, "0");
        Thread.sleep(600);
        try (WifiPrinterStandIn printer = new WifiPrinterStandIn(9100)) { // the receipt printed by itself after 收筐
            pickLanPrinter();
            tap(again.getBinding3().tvSubmit4Prestore2);
            await(() -> again.getView() == null);
            String printed = await(() -> printer.text(StandardCharsets.UTF_8).contains("预存余额") ? printer.text(StandardCharsets.UTF_8) : null);
            assertNotNull("no receipt printed", printed);
            assertTrue("the receipt has not the baskets and the balance: " + printed,
                    printed.contains("收筐信息") && printed.contains("预存余额:10"));
        }
        RecycleBasketExpendAmountDialog received = new RecycleBasketExpendAmountDialog();
        received.showWithView(detail.requireView(), detail.requireActivity());
        View method = await(() -> received.getView() == null ? null : MainScreen.shownText(received.binding.basketList, "预存"));
        MainScreen.shot(received.getDialog().getWindow().getDecorView(), "ordercenter-received-baskets");
        assertNotNull("the prestored receipt's 支付方式 is blank", method);
        // the 10 prestored counts with the prestore top-ups: the day's 收入 list names it, its 收入合计 10
        SpendListManageDialog incomes = new SpendListManageDialog("INCOME");
        incomes.showWithView(detail.requireView(), detail.requireActivity());
        assertNotNull("the prestored 10 is not an income", await(() -> incomes.binding != null
                && "10".contentEquals(incomes.binding.tvIncomeAmount.getText()) ? MainScreen.shownText(incomes.binding.listContent, "收筐预存") : null));
        Thread.sleep(600);
        tap(incomes.binding.listContent.getChildAt(0)); // its 收入详情 names who took the baskets back
        View operator = await(() -> detail.requireActivity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SpendDetailDialog && f.getView() != null).findFirst()
                .map(f -> MainScreen.shownText(((SpendDetailDialog) f).binding.basicInfoList, "操作人")).orElse(null));
        assertEquals("Wang", ((TextView) ((View) operator.getParent()).findViewById(R.id.tvValue)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the popup drawn as a person sees it
    public void theReceivedBasketsAreSharedAsAnImage() throws Exception {
        int[] ids = stall("13800000783");
        LoginArea.of(TestApp.server()).setConfig(ids[0], "orderShareImg", "true");
        BuyerDetailFragment detail = BuyerPages.openDetail("13800000783", "Zhao", 1);
        ReceiveBasketDialog dialog = openReceive(detail);
        tap(dialog.getBasketItems().get(0).getLayout());
        key(dialog, "3");
        Thread.sleep(600);
        tap(dialog.getBinding3().tvCommit);
        // after 收筐 the share dialog opens; its WeChat button sends the image the server draws of the received baskets
        ShowReceiveBasketShareDialog share = MainScreen.await(() -> {
            for (Fragment f : detail.requireActivity().getSupportFragmentManager().getFragments()) {
                if (f instanceof ShowReceiveBasketShareDialog && f.getView() != null) return (ShowReceiveBasketShareDialog) f;
            }
            return null;
        });
        assertNotNull("the receive-basket share dialog is not shown", share);
        MainScreen.shot(share.getDialog().getWindow().getDecorView(), "basket-share-popup");
        OrderPages.readsDown(share.binding.tvPayTitle, share.binding.tvPayAmountTitle, share.binding.tvOrderAmount, share.binding.btnPrint);
        assertEquals(View.VISIBLE, share.binding.btnWechatShare.getVisibility());
        tap(share.binding.btnWechatShare);
        await(() -> "您还没有安装微信，无法分享".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您还没有安装微信，无法分享", ShadowToast.getTextOfLatestToast());
        JsonObject received = (JsonObject) ((List<?>) TestApp.server().state.get("stats:baskets")).stream()
                .filter(m -> ((JsonObject) m).get("buyerUid").getAsInt() == ids[1] && "receive".equals(((JsonObject) m).get("kind").getAsString()))
                .findFirst().get();
        assertEquals(1, ShareArea.sharedCount(TestApp.server(), received.get("uuid").getAsString()));
        try (WifiPrinterStandIn printer = new WifiPrinterStandIn(9100)) { // the popup's 打印: the receipt 收筐 prints by itself
            pickLanPrinter();
            tap(share.binding.btnPrint);
            assertNotNull("the popup's receipt has not its heading and baskets", await(() -> printer.text(StandardCharsets.UTF_8)
                    .matches("(?s).*收筐凭证.*收筐信息.*Big basket.*") ? true : null));
        }
    }

    /** With a type-3 cloud printer picked, 收筐 sends it the receipt: the baskets and what the buyer owed before and owes now. */
    @Test
    public void aCloudPrinterGetsTheReceipt() throws Exception {
        int[] ids = stall("13800000784");
        BuyerDetailFragment detail = BuyerPages.openDetail("13800000784", "Zhao", 1);
        com.cydatra.cxm.caixm.devices.PrinterKindTest.connectCloud(ids[0]);
        ReceiveBasketDialog dialog = openReceive(detail);
        tap(dialog.getBasketItems().get(0).getLayout());
        key(dialog, "3");
        Thread.sleep(600);
        tap(dialog.getBinding3().tvCommit);
        String job = com.cydatra.cxm.caixm.devices.PrinterKindTest.cloudJob("combineRefundBasket");
        com.cydatra.cxm.caixm.devices.PrinterKindTest.release();
        assertTrue(job, job.contains("\"basketCount\":\"3个\"") && job.contains("\"totalBasketAmount\":\"30\"")
                && job.contains("\"beforeCreditAmount\":\"80\"") && job.contains("\"buyerCreditAmount\":\"50\""));
    }

    @Test
    public void withNoCountNothingIsSent() throws Exception {
        int zhao = stall("13800000782")[1];
        ReceiveBasketDialog dialog = openReceive(BuyerPages.openDetail("13800000782", "Zhao", 1));
        Thread.sleep(600);
        tap(dialog.getBinding3().tvCommit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收筐数不能为0", ShadowToast.getTextOfLatestToast());
        assertNotNull("the dialog stays open", dialog.getView());
        long moves = ((List<?>) TestApp.server().state.get("stats:baskets")).stream()
                .filter(m -> ((JsonObject) m).get("buyerUid").getAsInt() == zhao).count();
        assertEquals("the deposit alone", 1, moves);
    }
}
