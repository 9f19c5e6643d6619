/*
 * Robolectric UI tests follow one shift from its sales to a printed hand-over, against the server
 * from TestApp.server(). repay pays off a credit order through RepayCheckoutDialog, and spend
 * books an expense or an income through the shift page's dialog. Each helper returns only once the
 * server shows the change. The test seeds a paid sale, a voided sale, a part-paid credit sale that
 * is later repaid, one expense and one income. It then checks the shift page, the 实收详情 breakdown,
 * the hand-over sheet and its saved record, the history row and the printed hand-over. printer and
 * the session's print settings are shared state that tearDown resets after every test.
 */
package com.cydatra.cxm.caixm.statistics;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierHistoryHandAccFrag;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.HandAccDialog;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.RepayCheckoutDialog;
import com.cydatra.cxm.caixm.databinding.FragmentCashierOnDutyStatisticsBinding;
import com.cydatra.cxm.caixm.databinding.FragmentCashiertodaystatisticAmountsubBinding;
import com.cydatra.cxm.caixm.databinding.ItemHandAccRecHeadBinding;
import com.cydatra.cxm.caixm.goodsinventory.dialog.spend.CreateSpendDialog;
import com.cydatra.cxm.caixm.utils.PrintManager2;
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
import java.util.ArrayList;
import java.util.Collections;

import stub.OrderArea;
import stub.StatsArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.statistics.SaleStatisticsTest.openMain;
import static com.cydatra.cxm.caixm.statistics.SaleStatisticsTest.stallOf;
import static com.cydatra.cxm.caixm.statistics.SaleStatisticsTest.top;
import static com.cydatra.cxm.caixm.statistics.TodayStatisticTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shift statistics page, its 交账 and the hand-over history, opened from the page, hold what was sold, voided and
 * repaid in the shift; the history row's 打印 prints the hand-over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class HandOverHistoryTest {

    /**
     * Set only in the printing step. tearDown closes it when it is set, so its port is freed for
     * later tests.
     */
    private WifiPrinterStandIn printer;

    @After
    public void tearDown() throws Exception {
        MainScreen.close();
        if (printer != null) printer.close();
        // The print settings live on the SessionManager singleton, so they are cleared here or
        // they would carry into later tests.
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(null);
        SessionManager.getInstance().getPrintConfig().setEnablePrint(false);
    }

    private static String cell(View row, int id) {
        // Reads a row's text cell by view id; the cast fails if the view with that id is not a
        // TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The order detail's 收款: the repay checkout on the order, paid off in full. */
    private static void repay(MainActivity activity, String orderNo) throws Exception {
        JsonObject order = OrderArea.of(TestApp.server()).order(orderNo);
        RepayCheckoutDialog repay = new RepayCheckoutDialog();
        // The buyer id, buyer name and a one-order list are read from the server's copy of the
        // order.
        repay.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("BUNDLE_BUYER_UID", order.get("buyerUid").getAsInt()),
                new kotlin.Pair<>("buyer_name", order.get("buyerName").getAsString()),
                new kotlin.Pair<>("order_list", new ArrayList<>(Collections.singletonList(orderNo)))));
        repay.showInActivity(activity);
        // Waits for the dialog's server answer and a positive amount to repay, so the checkout is
        // not tapped on an empty dialog.
        assertNotNull(await(() -> repay.getResponseReceived() && repay.getRepayAmount().signum() > 0 ? true : null));
        Thread.sleep(600);
        tap(repay.binding.layoutCheckoutPanel.btnRepayOrder);
        // Done only once the server's creditAmount for the order is zero, that is, repaid in full.
        assertNotNull(await(() -> OrderArea.of(TestApp.server()).order(orderNo).get("creditAmount").getAsBigDecimal().signum() == 0 ? true : null));
    }

    /** The shift page's 支出 or 收入: its dialog, the amount keyed and saved (paid in cash, the dialog's pay method). */
    private static void spend(MainActivity activity, View add, boolean expense, String amount) throws Exception {
        // Counts the records before saving. The wait below passes once the count grows, so it
        // works whatever earlier calls left.
        int kept = StatsArea.of(TestApp.server()).agentPays().size();
        Thread.sleep(600); // one click per 500 ms (app.util2.throttleClick)
        tap(add);
        CreateSpendDialog dialog = TodayStatisticTest.spendDialog(activity, expense);
        assertNotNull("spend dialog not shown", dialog);
        // The amount is set straight into the price field as text rather than keyed in.
        dialog.binding.etSpendPrice.setText(amount);
        tap(dialog.binding.layoutRoot.getRightButtonView());
        assertNotNull(await(() -> StatsArea.of(TestApp.server()).agentPays().size() > kept ? true : null));
    }

    @Test
    public void aShiftHandedOverIsListedWithItsFigures() throws Exception {
        MainActivity activity = openMain("13800000182", true);
        StatsArea stats = StatsArea.of(TestApp.server());
        int stall = stallOf("13800000182");
        // The 8 sale is voided below, so with the 35 credit sale the shift has two valid orders:
        // 42.2 + 35 = 77.2.
        stats.addSale(stall, "42.2", "42.2", 1);
        String voided = stats.addSale(stall, "8", "8", 1);
        String credit = HandAccListTest.creditSale(stall, "Zhou", 0); // 35: 20 paid, 15 owed
        OrderArea.of(TestApp.server()).order(voided).addProperty("enable", false); // as the order detail's 作废 leaves it
        repay(activity, credit);
        stats.addItem(stall, "OUT01", "Ice");
        stats.addItem(stall, "IN01", "Scrap");
        CashierTodayStatisticFrg today = TodayStatisticTest.openStatistics(activity);
        assertNotNull("shift statistics page not shown", today);
        FragmentCashierOnDutyStatisticsBinding page = today.getViewBinding();
        spend(activity, page.cashierAccountDetailLayout.addAgentPayLayout, true, "35.5");
        spend(activity, page.cashierAccountDetailLayout.addIncomePayLayout, false, "15.5");
        // 实收: 42.2 + 20 paid for the orders, 15 repaid, 35.5 paid out, 15.5 taken in
        assertNotNull(await(() -> "57.2".contentEquals(page.cashierHandAccountLayout.realityCashierAmountText.getText()) ? true : null));
        // The voided 8 is left out of the trade total and of its order count of 2.
        assertEquals("77.2", page.cashierAccountDetailLayout.tvTotalFacePrice.getText().toString());
        assertEquals("2单", page.cashierAccountDetailLayout.tvTotalFaceNum.getText().toString());
        // 15 shows both as the shift's credit and as credit collected, since the 15 owed was
        // repaid in the same shift.
        assertEquals("15", page.cashierAccountDetailLayout.tvOnDutyCreditPrice.getText().toString());
        assertEquals("1", page.cashierOrderSummaryLayout.tvCancelOrderNum.getText().toString());
        assertEquals("15", page.cashierAccountDetailLayout.tvCreditCollectionPrice.getText().toString());

        // The 现金 tile opens 实收详情: the repaid order's row holds what was taken for it (20 at checkout, 15 repaid), and
        // 交易收入 less 当班支出 plus 其他收入 is the tile.
        TodayStatisticTest.payTilesRead(page.getRoot(), page.cashierPayMethodLayout.listPaymethod, page.cashierPayMethodLayout.tvPaymethodTitle, "shift-page-foot");
        View cash = MainScreen.shownText(page.cashierPayMethodLayout.listPaymethod, "现金");
        while (cash.getParent() != page.cashierPayMethodLayout.listPaymethod) cash = (View) cash.getParent();
        // Read before the detail opens, so it can be checked against the detail's sums below.
        BigDecimal tile = new BigDecimal(cell(cash, R.id.tvPaymethodAmount));
        FragmentCashiertodaystatisticAmountsubBinding sub = TodayStatisticTest.openDetail(activity, cash, "shift-cash-detail");
        RecyclerView sales = sub.layoutInComeDetailList.listContent.getRefreshableView();
        // Two income rows, the 42.2 sale and the 35 credit order; the voided 8 is not among them.
        assertNotNull(await(() -> sales.getChildCount() == 2 ? true : null));
        // Compared as sets, so the order of the two rows does not matter.
        assertEquals(java.util.Set.of("42.2", "35"), java.util.Set.of(cell(sales.getChildAt(0), R.id.tv_money), cell(sales.getChildAt(1), R.id.tv_money)));
        await(() -> sub.layoutInComeDetailList.tvIncome.getText().length() > 0 ? true : null); // the sum is set after the rows
        assertEquals("合计:77.2", sub.layoutInComeDetailList.tvIncome.getText().toString());
        // substring(3) drops the three-character label such as 合计:. For example, 77.2 − 35.5 +
        // 15.5 = 57.2 must equal the tile.
        assertEquals(0, tile.compareTo(new BigDecimal(sub.layoutInComeDetailList.tvIncome.getText().toString().substring(3))
                .subtract(new BigDecimal(sub.layoutSpendList.tvOutput.getText().toString().substring(3)))
                .add(new BigDecimal(sub.layoutSpendList.tvIncomeAmount.getText().toString().substring(3)))));
        Thread.sleep(600);
        tap(sub.layoutActionBar.findViewById(R.id.action_bar_back_layout)); // 返回
        assertNotNull("实收详情 not closed", await(() -> top(activity) instanceof MainFragment ? true : null));
        // The page is opened again after 返回, and from here on back is the page in use.
        CashierTodayStatisticFrg back = TodayStatisticTest.openStatistics(activity);

        // The page's 交账 opens the hand-over sheet on the same figures; it is kept with them.
        Thread.sleep(600);
        tap(back.getViewBinding().cashierHandAccountLayout.handAccButton);
        // Found among the activity's fragments once its binding exists, since this sheet was
        // opened by the page's button, not built here.
        HandAccDialog hand = await(() -> (HandAccDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HandAccDialog && ((HandAccDialog) f).binding != null).findFirst().orElse(null));
        assertNotNull("hand-over sheet not shown", hand);
        assertNotNull(await(() -> "当班实收 57.2元".contentEquals(hand.binding.paymentAmountDialogItem.totalIncomeTv.getText()) ? true : null));
        // its pay rows add up to it: all of it in cash
        MainScreen.shot(hand.getDialog().getWindow().getDecorView(), "hand-over-sheet");
        ListAdapter rows = hand.binding.paymentAmountDialogItem.paymentAmountList.getAdapter();
        // One pay row only, because every payment taken in this shift was cash.
        assertEquals(1, rows.getCount());
        assertEquals("现金 57.2元", rows.getItem(0));
        tap(hand.binding.btnSubmit);
        JsonObject kept = await(() -> stats.handAccs().stream().filter(h -> h.get("stallId").getAsInt() == stall).findFirst().orElse(null));
        assertNotNull(kept);
        // The saved record keeps the one voided order and the 15 repaid.
        assertEquals(1, kept.get("cancelOrderCount").getAsInt());
        assertEquals(0, new BigDecimal("15").compareTo(kept.get("todayRepayAmount").getAsBigDecimal()));
        hand.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        Thread.sleep(600); // one navigation per 500 ms (app.util2.navigateSafely)
        tap(back.getViewBinding().cashierHandAccountLayout.historyStatButton);
        CashierHistoryHandAccFrag history = await(() -> {
            Fragment f = top(activity);
            return f instanceof CashierHistoryHandAccFrag && f.getView() != null ? (CashierHistoryHandAccFrag) f : null;
        });
        assertNotNull("hand-over history not shown", history);
        RecyclerView list = history.binding.listContent.getRefreshableView();
        assertNotNull(await(() -> list.getAdapter().getItemCount() > 0 ? true : null));
        // Exactly one hand-over for this account: the one just submitted.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = await(() -> list.getChildAt(0));
        assertNotNull("the hand-over's row is not shown", row);
        MainScreen.shot(activity.getWindow().getDecorView(), "hand-over-history");
        ItemHandAccRecHeadBinding head = history.binding.tableHeader;
        // Headings and row cells are paired by index, down to the first pay-method column and 打印.
        MainScreen.inColumns(new View[]{head.tvTime, head.tvReceiptsAmount, head.tvReceiptsAmountPay, head.tvReceiptsAmountTotal,
                        head.tvHistoryRepayAmount, head.tvFinanceTotal1, head.tvAgentpayAmountTotal, head.tvNowMoney,
                        head.layoutPayMethodList.getChildAt(0), head.tvPrint},
                new View[]{row.findViewById(R.id.tv_time), row.findViewById(R.id.tv_receipts_amount), row.findViewById(R.id.tv_receipts_amount_pay),
                        row.findViewById(R.id.tv_receipts_amount_total), row.findViewById(R.id.tv_history_repay_amount), row.findViewById(R.id.tvOtherIncome),
                        row.findViewById(R.id.tv_agentpay_amount_total), row.findViewById(R.id.tv_now_money),
                        ((ViewGroup) row.findViewById(R.id.layoutPayMethodList)).getChildAt(0), row.findViewById(R.id.tv_print)});
        assertEquals("77.2", cell(row, R.id.tv_receipts_amount));
        // Both repay columns show the 15 repaid in the shift.
        assertEquals("15", cell(row, R.id.tv_receipts_amount_pay));
        assertEquals("15", cell(row, R.id.tv_receipts_amount_total));
        assertEquals("57.2", cell(row, R.id.tv_now_money));

        // The row's 打印 prints the hand-over on the LAN printer.
        printer = new WifiPrinterStandIn(9100);
        PrinterSetting lan = new PrinterSetting();
        lan.setPrinterType("PRINTER_CONNECT_TYPE_WIFI");
        lan.setId("00:11:22:33:44:58");
        lan.setIp("127.0.0.1");
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(lan);
        // resetPrinter drops the earlier printer state, and the ConnectPrinterTask queued on the
        // event bus connects to the Wi-Fi printer just set as default.
        PrintManager2.getInstance().resetPrinter();
        wb.EventBus.addTask(new app.print.task.ConnectPrinterTask());
        // Polled until the connection is up, so the tap does not try to print before it is.
        assertNotNull("the LAN printer never became ready", await(() -> PrintManager2.getInstance().checkPrinterReady(false) ? true : null));
        tap(row.findViewById(R.id.tv_print));
        // The message holds what was received and the latest toast as they stood before the wait.
        // The wait ends when the received text holds the 57.2 total line.
        assertNotNull("nothing printed: " + printer.text(StandardCharsets.UTF_8) + " / " + ShadowToast.getTextOfLatestToast(),
                await(() -> printer.text(StandardCharsets.UTF_8).contains("当班实收： 57.2元") ? true : null));
    }
}
