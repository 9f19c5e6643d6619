/*
 * Robolectric UI tests drive the cashier app's hand-over list against the server from
 * TestApp.server(). creditSale puts a buyer and an order on that server, settles the order through
 * the checkout dialog with part paid in cash, and returns once the server records the new status.
 * openCreditList goes from the shift statistics page to the list and returns its visible credit
 * tab, whose summary the tests read through summary. The second test submits a hand-over first, so
 * the current shift is empty and the earlier shift must be picked from the shift choice above the
 * tabs.
 */
package com.cydatra.cxm.caixm.statistics;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.databinding.FragmentCashierHandAccListBinding;
import com.cydatra.cxm.caixm.databinding.HandAccListItemCancelOrderBinding;
import com.cydatra.cxm.caixm.databinding.HandListTableHeaderDutyCreditBinding;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.HandAccDialog;
import com.cydatra.cxm.caixm.supercashier.adapter.handacc.HandAccountCancelOrdersAdapter;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc.CashierHandAccListFrag;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc.DutyCreditDetailFrag;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc.DutyInvalidDetailFrag;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.api.ServiceLocator;
import app.cart.CustomerInfo;
import app.order2.OrderListItem;
import app.popup.CheckOutDialogBuilder;
import app.util2.JsonUtil2;
import stub.BuyerArea;
import stub.OrderArea;
import stub.StatsArea;

import static com.cydatra.cxm.caixm.MainScreen.shownText;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.statistics.SaleStatisticsTest.openMain;
import static com.cydatra.cxm.caixm.statistics.SaleStatisticsTest.stallOf;
import static com.cydatra.cxm.caixm.statistics.SaleStatisticsTest.top;
import static com.cydatra.cxm.caixm.statistics.TodayStatisticTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hand-over list, opened from the shift statistics page's credit figure, lists a credit sale settled in the shift. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class HandAccListTest {

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so the main screen is closed even when an
        // assertion stopped a test midway.
        MainScreen.close();
    }

    /**
     * A sale of 10 kg cabbage at 3.50 to the buyer, in crates of the stall's basket type 7 (at 5) when crates is above 0,
     * settled in the checkout dialog (as the cart opens it) with 20 in cash: 15 owed. Answers its order number.
     */
    static String creditSale(int stall, String buyerName, int crates) throws Exception {
        // The buyer is made first because both the order and the CustomerInfo below need its id.
        int buyer = BuyerArea.addBuyer(TestApp.server(), stall, buyerName, null);
        JsonObject line = new JsonObject();
        line.addProperty("productName", "Cabbage");
        line.addProperty("saleNumber", 1);
        line.addProperty("saleWeight", "10");
        line.addProperty("unitPrice", "3.50");
        // With crates at 0 no basket fields are sent, so the order is 10 × 3.50 = 35, and paying
        // 20 in cash leaves the 15 owed.
        if (crates > 0) {
            line.addProperty("basketType", 7);
            line.addProperty("basketCount", crates);
            line.addProperty("basketUnitPrice", "5");
        }
        // The server's JSON answer is read back as the app's own OrderListItem, which the checkout
        // builder takes as the order to post.
        OrderListItem order = JsonUtil2.fromJson(OrderArea.of(TestApp.server()).addOrder(stall, buyer, buyerName, Arrays.asList(line)).toString(), OrderListItem.class);
        CustomerInfo info = new CustomerInfo();
        info.setPersonId(buyer);
        info.setName(buyerName);
        // A bare AppCompatActivity hosts the dialog, so the checkout runs apart from the main
        // screen's fragments.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // withCreditInfo names the buyer the unpaid rest is booked to, and withShoppingCart(true)
        // opens the dialog the way the cart does.
        CheckOutSimpleModeDialog dialog = new CheckOutDialogBuilder().withPostOrderInfo(order).withOrderNo(order.getOrderNo())
                .withCreditInfo(info).withShoppingCart(true).build();
        dialog.showInActivity(host);
        // The lambda answers null until the dialog is loaded, and assertNotNull fails if await
        // gives back null.
        assertNotNull("the checkout dialog did not open", await(() -> dialog.isLoaded() ? true : null));
        // The pause is longer than the 500 ms between accepted clicks that spend in
        // HandOverHistoryTest notes, so the tap on 现金 is not dropped.
        Thread.sleep(600);
        // The parent of the 现金 label is tapped, since the label is only text inside the clickable
        // pay-method item.
        tap(((View) shownText(dialog.binding.getRoot(), "现金").getParent()));
        // Runs the main looper's queued work so the cash choice takes effect before any key is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView keys = dialog.getNumberInputPanel().findViewById(R.id.sd_number_calculator);
        // The keypad is measured and laid out at a fixed 600 × 800 so its key views exist and have
        // bounds for shownText and tap.
        keys.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        keys.layout(0, 0, 600, 800);
        // Keys go one digit at a time, 2 then 0, with the looper idled after each, so the amount
        // reads 20 before checkout.
        for (char c : "20".toCharArray()) {
            tap(shownText(dialog.getNumberInputPanel(), String.valueOf(c)));
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(600);
        tap(dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout);
        assertNotNull("the sale was not settled on credit",
                await(() -> OrderArea.of(TestApp.server()).order(order.getOrderNo()).get("orderStatus").getAsInt() == 5 ? true : null));
        return order.getOrderNo();
    }

    /** The statistics page's 当班赊账 figure opens the hand-over list on its credit tab. */
    private static DutyCreditDetailFrag openCreditList(MainActivity activity) throws Exception {
        CashierTodayStatisticFrg today = TodayStatisticTest.openStatistics(activity);
        assertNotNull("shift statistics page not shown", today);
        Thread.sleep(600); // one navigation per 500 ms (app.util2.navigateSafely)
        tap(today.getViewBinding().cashierAccountDetailLayout.onDutyCreditLayout);
        // The top fragment must be the list and already have a view, or the tab search below would
        // look in a fragment that is not yet created.
        CashierHandAccListFrag list = await(() -> top(activity) instanceof CashierHandAccListFrag && top(activity).getView() != null
                ? (CashierHandAccListFrag) top(activity) : null);
        assertNotNull("hand-over list not shown", list);
        // The credit tab is a child fragment of the list. It counts only when visible and with its
        // binding set, because summary and the assertions read that binding.
        return await(() -> {
            for (Fragment f : list.getChildFragmentManager().getFragments()) {
                if (f instanceof DutyCreditDetailFrag && f.isVisible() && ((DutyCreditDetailFrag) f).binding != null) {
                    return (DutyCreditDetailFrag) f;
                }
            }
            return null;
        });
    }

    /** The tab's summary ("<sum>元，共<count>单") with the sum written without trailing zeros. */
    private static String summary(DutyCreditDetailFrag credit) {
        // Cuts the text at 元 and strips trailing zeros from the number before it, so "15.00元，共1单"
        // reads "15元，共1单" and "0.00元" reads "0元". Text with no 元 is returned unchanged.
        String t = credit.binding.layoutHeader.summaryText.getText().toString();
        int i = t.indexOf('元');
        return i < 0 ? t : new java.math.BigDecimal(t.substring(0, i)).stripTrailingZeros().toPlainString() + t.substring(i);
    }

    @Test
    public void aCreditSaleOfTheShiftIsListedOnTheCreditTab() throws Exception {
        MainActivity activity = openMain("13800000191", true);
        String sold = creditSale(stallOf("13800000191"), "Zhou", 0);
        // 11 repaid since, as a repayment leaves it: the list, like the page's 当班赊账, holds the 15 the checkout left owing
        OrderArea.of(TestApp.server()).order(sold).addProperty("creditAmount", 4);

        DutyCreditDetailFrag credit = openCreditList(activity);
        assertNotNull("credit tab not shown", credit);
        // The tab loads its rows after it shows, so the summary is polled. The failure message is
        // the summary as read before the wait began.
        assertNotNull(summary(credit), await(() -> "15元，共1单".equals(summary(credit)) ? true : null));
        assertEquals(1, credit.getDataList().size());
        assertEquals("Zhou", credit.getDataList().get(0).getBuyerName());
        // compareTo is used rather than equals, because BigDecimal.equals also compares scale, and
        // 15 and 15.00 would differ.
        assertEquals(0, new java.math.BigDecimal("15").compareTo(credit.getDataList().get(0).getCreditAmount()));
        // The list takes the page's height and shows the row; its 买家 heading sorts by buyer.
        RecyclerView rows = credit.binding.listContent.getRefreshableView();
        // Returns the first row view once the RecyclerView has laid one out.
        assertNotNull("the credit sale's row is not shown", await(() -> rows.getChildAt(0)));
        MainScreen.shot(activity.getWindow().getDecorView(), "hand-acc-credit-list");
        View row = rows.getChildAt(0);
        HandListTableHeaderDutyCreditBinding head = credit.binding.layoutTableHeader;
        // Headings and row cells are given in the same order, so each heading is paired with the
        // cell at the same index.
        MainScreen.inColumns(new View[]{head.no, head.orderNo, head.repayAmount, head.buyerName, head.cashDate},
                new View[]{row.findViewById(R.id.hand_list_no), row.findViewById(R.id.hand_list_order_no), row.findViewById(R.id.hand_list_repay_amount),
                        row.findViewById(R.id.hand_list_buyer_name), row.findViewById(R.id.hand_list_cash_date)});
        // the page's bar, then 班次 with the page's one 打印, above the tab's table
        FragmentCashierHandAccListBinding page = ((CashierHandAccListFrag) top(activity)).binding;
        assertTrue("班次 is not above the table", MainScreen.at(page.actionBar).bottom <= MainScreen.at(page.headerLayout).top
                && MainScreen.at(page.printButton).bottom <= MainScreen.at(head.getRoot()).top);
        // The tab's own header has a print button. On this page it must stay hidden, leaving only
        // the page's.
        assertFalse("the tab shows a second 打印", credit.binding.layoutHeader.printButton.isShown());
        Thread.sleep(600);
        // Tapping the 买家 heading re-sorts the list; with one order, the list must still hold
        // exactly that row.
        tap(credit.binding.layoutTableHeader.layoutByBuyer);
        assertNotNull("the sorted list lost its row", await(() -> rows.getChildAt(0) != null && credit.getDataList().size() == 1 ? true : null));

        // A sale voided by the cashier (the order detail's 作废 request) is listed on the 作废订单 tab with its 操作人.
        String voided = StatsArea.of(TestApp.server()).addSale(stallOf("13800000191"), "8", "8", 1);
        // The 8 sale is voided through the same order-detail service call the app uses.
        ServiceLocator.getOrderDetailService().cancelOrRefundSaleOrder(voided).execute();
        // The server must show enable as false before the tab is opened, or the tab would have
        // nothing to list.
        assertEquals(false, OrderArea.of(TestApp.server()).order(voided).get("enable").getAsBoolean());
        CashierHandAccListFrag list = (CashierHandAccListFrag) top(activity);
        Thread.sleep(600);
        // Same pause and clickable-parent tap as for 现金 above, here on the 作废订单 tab.
        tap((View) shownText(list.getView(), "作废订单").getParent()); // its row
        DutyInvalidDetailFrag tab = await(() -> (DutyInvalidDetailFrag) list.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DutyInvalidDetailFrag && f.isVisible()).findFirst().orElse(null));
        assertNotNull("作废订单 tab not shown", tab);
        // MainScreen.row looks in the adapter's data for the order of amount 8, the voided sale,
        // and gives back its view holder.
        RecyclerView.ViewHolder cancelled = MainScreen.row(tab.refreshList.getRefreshableView(),
                () -> ((HandAccountCancelOrdersAdapter) tab.refreshList.getRefreshableView().getAdapter()).getData(), o -> o.getOrderAmount().intValue() == 8);
        assertNotNull("the voided sale is not listed", cancelled);
        assertEquals("Li", HandAccListItemCancelOrderBinding.bind(cancelled.itemView).operateName.getText().toString());
    }

    @Test
    public void aHandedOverShiftKeepsItsCreditWhileTheNewShiftHasNone() throws Exception {
        MainActivity activity = openMain("13800000192", true);
        creditSale(stallOf("13800000192"), "Sun", 0);
        StatsArea stats = StatsArea.of(TestApp.server());
        // Built with hand-over enabled and shown over the activity's decor view directly, not from
        // the page's 交账 button.
        HandAccDialog hand = new HandAccDialog.Builder().setEnableHandAcc(true).build();
        hand.showWithView(activity.getWindow().getDecorView(), activity);
        // The 当班实收 text shows the sheet's figures have loaded, so submitting does not act on an
        // empty sheet.
        assertNotNull(await(() -> hand.binding != null
                && hand.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString().startsWith("当班实收") ? true : null));
        tap(hand.binding.btnSubmit);
        // Submission is confirmed on the server by a hand-over record for this stall.
        assertNotNull(await(() -> stats.handAccs().stream().anyMatch(h -> h.get("stallId").getAsInt() == stallOf("13800000192")) ? true : null));
        // Dismissed with state loss allowed and the looper idled, so the sheet is gone before the
        // page is navigated.
        hand.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        DutyCreditDetailFrag credit = openCreditList(activity);
        assertNotNull("credit tab not shown", credit);
        // After the hand-over the current shift starts empty, so the credit sale no longer counts
        // in it.
        assertNotNull(await(() -> "0元，共0单".equals(summary(credit)) ? true : null));

        // The shift choice above the tabs: the shift just handed over.
        CashierHandAccListFrag list = (CashierHandAccListFrag) top(activity);
        tap(list.getTvShiftsTime());
        // The shift choice opens in a PopupWindow. Robolectric's latest popup is polled until it
        // is showing, and its lvSpinner list is returned.
        ListView rows = await(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing() ? (ListView) shown.getContentView().findViewById(R.id.lvSpinner) : null;
        });
        assertNotNull("no shift choice", rows);
        // Exactly two shifts are offered: the current one and the one just handed over.
        assertEquals(2, rows.getAdapter().getCount());
        // Position 1 is the shift handed over above. The same credit fragment then reloads to one
        // order for 15 with Sun as buyer.
        rows.performItemClick(null, 1, 1);
        assertNotNull(await(() -> "15元，共1单".equals(summary(credit)) ? true : null));
        assertEquals("Sun", credit.getDataList().get(0).getBuyerName());
    }
}
