package com.cydatra.cxm.caixm.statistics;

import android.os.Looper;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.FragmentCashierOnDutyStatisticsBinding;
import com.cydatra.cxm.caixm.databinding.FragmentCashiertodaystatisticAmountsubBinding;
import com.cydatra.cxm.caixm.orders.OrderPages;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.HandAccDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SpendListManageDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.BuyerArea;
import stub.GoodsArea;
import stub.LoginArea;
import stub.OrderArea;
import stub.StatsArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shift hand-over sheet, opened as the today statistics page opens it (that page is not
 * in the build yet): the current shift is computed from the kept sales, a remark is added, and
 * the hand-over is recorded, after which the next shift starts empty. Before it, 实收's 打印 prints the
 * shift's receipts; the sheet names the memos not yet checked out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class HandOverTest {

    private WifiPrinterStandIn printer;

    @After
    public void tearDown() throws Exception {
        MainScreen.close();
        if (printer != null) printer.close();
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(null);
        SessionManager.getInstance().getPrintConfig().setEnablePrint(false);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        TestApp.server().settle();
    }

    static HandAccDialog open(MainActivity activity) throws InterruptedException {
        HandAccDialog dialog = new HandAccDialog.Builder().setEnableHandAcc(true).build();
        dialog.showWithView(activity.getWindow().getDecorView(), activity);
        await(() -> dialog.binding != null
                && dialog.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString().startsWith("当班实收"));
        return dialog;
    }

    private static int stallOf(String phone) {
        return (Integer) TestApp.server().state.get("stallByName:Stall " + phone);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
    public void shiftFiguresAreHandedOverWithTheRemark() throws Exception {
        // A paid stall with shifts and memos (码单, orderTransientType 2), one memo not yet checked out.
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount("13800000141", "secret12", "Li", Arrays.asList("stall_cashier"), Collections.emptyList(), "Stall 13800000141");
        int stall = stallOf("13800000141");
        login.setPaid(stall);
        login.setConfig(stall, "handAccType", "1");
        login.setConfig(stall, "orderTransientType", "2");
        MainActivity activity = MainScreen.open("13800000141", "secret12");
        StatsArea stats = StatsArea.of(TestApp.server());
        stats.addSale(stall, "120", "100", 1);
        stats.addSale(stall, "36", "36", 2);
        stats.addExpense(stall, "30", "ice");
        JsonObject memoLine = new JsonObject();
        memoLine.addProperty("productName", "Leek");
        memoLine.addProperty("saleNumber", "2");
        memoLine.addProperty("unitPrice", "5");
        OrderArea.of(TestApp.server()).addMemo(stall, 0, "Wu", Collections.singletonList(memoLine));
        int before = stats.handAccs().size();

        // 实收 → 实收详情's 打印 prints what the shift collected by order, its expense and the sum on the LAN printer.
        printer = new WifiPrinterStandIn(9100);
        OrderPages.connectLan();
        CashierTodayStatisticFrg today = TodayStatisticTest.openStatistics(activity);
        FragmentCashiertodaystatisticAmountsubBinding detail = TodayStatisticTest.openDetail(activity,
                today.getViewBinding().cashierHandAccountLayout.realityAmountButton, "shift-reality-detail");
        assertTrue("nothing printed: " + printer.text(StandardCharsets.UTF_8), OrderPages.prints(printer, detail.tvPrint, "合计金额：106"));
        String printed = printer.text(StandardCharsets.UTF_8);
        assertTrue(printed, printed.contains("实收明细") && printed.contains("销售实收：136") && printed.contains("当班支出：30")
                && printed.contains("备注：ice"));

        // A cash prestore top-up 30 and refund 10 and a supplier payment 80 in cash: 实收 106 + 30 - 10 - 80.
        int zhou = BuyerArea.addBuyer(TestApp.server(), stall, "Zhou", null);
        @SuppressWarnings("unchecked") List<JsonObject> prestores = (List<JsonObject>) TestApp.server().state.get("stats:prestores");
        stats.addPrestore(zhou, "Zhou", "30", null);
        prestores.get(prestores.size() - 1).addProperty("operateType", 9); // a top-up (充值预存), as prestore/add keeps it
        prestores.get(prestores.size() - 1).addProperty("payMethod", 1);
        stats.addPrestore(zhou, "Zhou", "-10", null);
        prestores.get(prestores.size() - 1).addProperty("operateType", 7); // a refund (退预存)
        prestores.get(prestores.size() - 1).addProperty("payMethod", 1);
        stats.addSupplierPay(stall, GoodsArea.of(TestApp.server()).addBatch("Chen", 3, ""), "80", "0", 1);
        // 实收详情's 打印 again: 合计金额 the 实收, the top-up under 其他收入, the refund and the supplier payment under 当班支出
        assertTrue(printer.text(StandardCharsets.UTF_8), OrderPages.prints(printer, detail.tvPrint, "合计金额：46"));

        HandAccDialog dialog = open(activity);
        // the memo not checked out is named over the sheet; 不处理 leaves it
        android.app.Dialog memos = ShadowDialog.getLatestDialog();
        assertNotNull("the open memos are not named", MainScreen.shownText(memos.getWindow().getDecorView(), "还有1个码单还没收银，是否去处理？"));
        MainScreen.shot(memos.getWindow().getDecorView(), "hand-over-open-memos");
        tap(MainScreen.text(memos.getWindow().getDecorView(), "不处理"));
        assertEquals("当班实收 46元", dialog.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString());
        assertEquals("票面总额 156元", dialog.binding.accountDetailsDialogItem.billTotalTv.getText().toString());
        assertEquals("当班赊欠 20元", dialog.binding.accountDetailsDialogItem.creditAccountTv.getText().toString());
        // 当班支出 is the lines listed with it, 其他收入 the top-up: 156 - 20 - 120 + 30 = 46, each amount shown
        assertEquals("当班支出 120元", dialog.binding.accountDetailsDialogItem.onDutyPayTv.getText().toString());
        String[] spent = {"代支代付 30元", "支付货款 80元", "退预存 10元"};
        android.widget.ListAdapter lines = dialog.binding.accountDetailsDialogItem.onDutyPayList.getAdapter();
        assertEquals(spent.length, lines.getCount());
        for (int i = 0; i < spent.length; i++) {
            assertEquals(spent[i], lines.getItem(i));
            assertNotNull(spent[i] + " not shown", MainScreen.shownText(dialog.binding.accountDetailsDialogItem.onDutyPayList, spent[i]));
        }
        assertEquals("其他收入 30元", dialog.binding.accountDetailsDialogItem.tvIncomeSummary.getText().toString());
        MainScreen.shot(dialog.binding.getRoot().getRootView(), "hand-over-sheet");

        dialog.binding.documentStatisticsDialogItem.etRemark.getEditText().setText("cash box counted");
        tap(dialog.binding.btnSubmit);
        await(() -> stats.handAccs().size() > before && printer.text(StandardCharsets.UTF_8).contains("收银交账单"));
        // its receipt prints the same lines
        String receipt = printer.text(StandardCharsets.UTF_8);
        receipt = receipt.substring(receipt.lastIndexOf("收银交账单"));
        for (String line : new String[]{"当班实收： 46元", "当班支出： 120元", "代支代付： 30元", "支付货款： 80元", "退 预 存： 10元", "其他收入： 30元"}) {
            assertTrue(line + " not printed: " + receipt, receipt.contains(line));
        }
        List<JsonObject> hands = stats.handAccs();
        assertEquals(before + 1, hands.size());
        JsonObject h = hands.get(hands.size() - 1);
        assertEquals("cash box counted", h.get("remark").getAsString());
        assertEquals(0, new BigDecimal("156").compareTo(h.get("workSaleAmount").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("46").compareTo(h.get("realityCashierAmount").getAsBigDecimal()));

        // The history sheet of that hand-over shows its figures and remark.
        dialog.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        HandAccDialog history = new HandAccDialog.Builder().setHistory(true).setHandAccId(h.get("id").getAsInt()).build();
        history.showWithView(activity.getWindow().getDecorView(), activity);
        await(() -> history.binding != null
                && history.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString().startsWith("当班实收"));
        assertEquals("当班实收 46元", history.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString());
        assertEquals("cash box counted", history.binding.documentStatisticsDialogItem.etRemark.getEditText().getText().toString());

        // The next shift starts after the hand-over: nothing sold in it yet.
        history.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        HandAccDialog next = open(activity);
        assertEquals("当班实收 0元", next.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString());
    }

    /** Baskets brought back count where their worth went: 收筐支出 under 当班支出 and in the shift's 支出 list (deleted
     *  there), the credit they paid off as collected, a part refunded out of 实收. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void basketsBroughtBackCountWhereTheirWorthWent() throws Exception {
        MainActivity activity = BasketStatTest.basketStall("13800000143", "enableRefund");
        int stall = stallOf("13800000143");
        String sale = HandAccListTest.creditSale(stall, "Zhou", 2); // 45, 20 paid in cash: 25 owed
        StatsArea.of(TestApp.server()).addExpense(stall, "3.5", "ice");
        // 2 crates back (10), all off the credit; then 4 (20): 15 off the credit, the 5 left refunded in cash (退款)
        tap(BasketStatTest.receiveCrates(activity, sale, "2").getBinding3().tvCommit);
        await(() -> OrderArea.of(TestApp.server()).order(sale).get("creditAmount").getAsBigDecimal().compareTo(new BigDecimal("15")) == 0);
        tap(BasketStatTest.receiveCrates(activity, sale, "4").getBinding3().tvSubmit4Refund2);
        await(() -> OrderArea.of(TestApp.server()).order(sale).get("creditAmount").getAsBigDecimal().signum() == 0);
        assertEquals(0, OrderArea.of(TestApp.server()).order(sale).get("creditAmount").getAsBigDecimal().signum());

        HandAccDialog dialog = open(activity);
        assertEquals("当班支出 33.5元", dialog.binding.accountDetailsDialogItem.onDutyPayTv.getText().toString());
        android.widget.ListAdapter lines = dialog.binding.accountDetailsDialogItem.onDutyPayList.getAdapter();
        assertEquals(Arrays.asList("代支代付 3.5元", "收筐支出 30元"), Arrays.asList(lines.getItem(0), lines.getItem(1)));
        assertEquals(2, lines.getCount());
        assertEquals("赊账代收 25元", dialog.binding.accountDetailsDialogItem.creditAccountCollectionTv.getText().toString());
        // 45 sold, 25 on credit, 33.5 spent, 25 collected: the 11.5 held (20 paid, less the 3.5 and the 5 refunded)
        assertEquals("当班实收 11.5元", dialog.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString());
        MainScreen.shot(dialog.binding.getRoot().getRootView(), "hand-over-baskets");
        dialog.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        // 实收金额 and the 现金 tile each open 实收详情, and it adds up to them: 交易收入 (with the credit the 收筐 paid off, on
        // 实收's) less 支出 (on 现金's, the 收筐's 5 refunded in cash, not its worth) plus 收入.
        printer = new WifiPrinterStandIn(9100);
        OrderPages.connectLan();
        FragmentCashierOnDutyStatisticsBinding page = TodayStatisticTest.openStatistics(activity).getViewBinding();
        await(() -> "11.5".contentEquals(page.cashierHandAccountLayout.realityCashierAmountText.getText()));
        assertEquals("11.5", page.cashierHandAccountLayout.realityCashierAmountText.getText().toString());
        FragmentCashiertodaystatisticAmountsubBinding reality = TodayStatisticTest.openDetail(activity, page.cashierHandAccountLayout.realityAmountButton, "shift-reality-detail-baskets");
        assertEquals("11.5", adds(reality));
        // its 打印's 合计金额 is that 实收: the 收筐 under 当班支出, the credit it paid off under 销售实收
        assertTrue(printer.text(StandardCharsets.UTF_8), OrderPages.prints(printer, reality.tvPrint, "合计金额：11.5"));
        activity.onBackPressed(); // off 实收详情
        await(() -> page.cashierPayMethodLayout.listPaymethod.isShown() && page.cashierPayMethodLayout.listPaymethod.getChildCount() > 0);
        android.view.View cash = MainScreen.shownText(page.cashierPayMethodLayout.listPaymethod, "现金");
        while (cash.getParent() != page.cashierPayMethodLayout.listPaymethod) cash = (android.view.View) cash.getParent();
        assertEquals("11.5", ((android.widget.TextView) cash.findViewById(R.id.tvPaymethodAmount)).getText().toString());
        assertEquals("11.5", adds(TodayStatisticTest.openDetail(activity, cash, "shift-cash-detail-baskets")));
        activity.onBackPressed();

        // The shift's 支出 list holds each 收筐 (the refund under its pay method); the first deleted there owes its 10 again.
        SpendListManageDialog spent = new SpendListManageDialog("OUTGOING");
        spent.showWithView(activity.getWindow().getDecorView(), activity);
        await(() -> spent.binding != null && "33.5".contentEquals(spent.binding.tvOutcomeAmount.getText()));
        assertEquals("33.5", spent.binding.tvOutcomeAmount.getText().toString());
        assertEquals(3, spent.binding.listContent.getAdapter().getItemCount());
        android.view.View basket = MainScreen.await(() -> spent.binding.listContent.getChildAt(1));
        MainScreen.shot(spent.getDialog().getWindow().getDecorView(), "expense-list-baskets");
        assertEquals("现金 ", ((android.widget.TextView) spent.binding.listContent.getChildAt(2).findViewById(R.id.tvPaymethod)).getText().toString());
        StringBuilder row = new StringBuilder();
        for (int id : new int[]{R.id.tvSubType, R.id.tvAmount, R.id.tvPaymethod}) row.append(((android.widget.TextView) basket.findViewById(id)).getText()).append(' ');
        assertEquals("收筐 10  ", row.toString()); // all off the credit: paid back by no pay method
        Thread.sleep(600);
        tap(spent.binding.listContent.getChildAt(2)); // the 4 crates' 支出详情: who took them back, and the crates
        com.cydatra.cxm.caixm.supercashier.cashierstatistics.SpendDetailDialog detail = TodayStatisticTest.shown(activity,
                com.cydatra.cxm.caixm.supercashier.cashierstatistics.SpendDetailDialog.class);
        android.view.View operator = MainScreen.await(() -> MainScreen.shownText(detail.binding.basicInfoList, "操作人"));
        assertEquals("Li", ((android.widget.TextView) ((android.view.View) operator.getParent()).findViewById(R.id.tvValue)).getText().toString());
        assertNotNull("the crates are not listed", MainScreen.await(() -> MainScreen.shownText(detail.binding.subList, "4个 x 5元/个 = 20元")));
        MainScreen.shot(detail.binding.getRoot().getRootView(), "spend-detail-baskets");
        tap(detail.binding.closeIcon);
        shadowOf(Looper.getMainLooper()).idle();
        spent.binding.listContent.measure(0, 0);
        spent.binding.listContent.layout(0, 0, 1000, 1000);
        tap(basket.findViewById(R.id.layoutDelete));
        shadowOf(Looper.getMainLooper()).idle();
        tap(MainScreen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> "23.5".contentEquals(spent.binding.tvOutcomeAmount.getText()));
        assertEquals("23.5", spent.binding.tvOutcomeAmount.getText().toString());
        assertEquals(0, new BigDecimal("10").compareTo(OrderArea.of(TestApp.server()).order(sale).get("creditAmount").getAsBigDecimal()));
    }

    /** 实收详情's 交易收入 less its 支出 plus its 收入, once its sums are set. */
    private static String adds(FragmentCashiertodaystatisticAmountsubBinding sub) throws InterruptedException {
        await(() -> sub.layoutInComeDetailList.tvIncome.getText().length() > 0 && sub.layoutSpendList.tvOutput.getText().length() > 0);
        return new BigDecimal(sub.layoutInComeDetailList.tvIncome.getText().toString().substring(3))
                .subtract(new BigDecimal(sub.layoutSpendList.tvOutput.getText().toString().substring(3)))
                .add(new BigDecimal(sub.layoutSpendList.tvIncomeAmount.getText().toString().substring(3))).toPlainString();
    }

    @Test
    public void historySheetWithoutAnIdLoadsNothing() throws Exception {
        MainActivity activity = A4PrintSettlementTest.openMain("13800000142");
        HandAccDialog dialog = new HandAccDialog.Builder().setHistory(true).build();
        dialog.showWithView(activity.getWindow().getDecorView(), activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The id check stops before any request: the sheet stays empty.
        assertEquals("", dialog.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString());
        assertTrue(dialog.binding.documentStatisticsDialogItem.etRemark.getVisibility() != android.view.View.VISIBLE);
    }
}
