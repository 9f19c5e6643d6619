package com.cydatra.cxm.caixm.statistics;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierHistoryHandAccFrag;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.HandAccDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.StatsArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.statistics.SaleStatisticsTest.openMain;
import static com.cydatra.cxm.caixm.statistics.SaleStatisticsTest.stallOf;
import static com.cydatra.cxm.caixm.statistics.SaleStatisticsTest.top;
import static com.cydatra.cxm.caixm.statistics.TodayStatisticTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J14: the hand-over history, opened from the shift statistics page, lists a shift handed over with its figures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class HandOverHistoryTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aShiftHandedOverIsListedWithItsFigures() throws Exception {
        MainActivity activity = openMain("13800000182", true);
        StatsArea stats = StatsArea.of(TestApp.server());
        stats.addSale(stallOf("13800000182"), "120", "100", 1);
        CashierTodayStatisticFrg today = TodayStatisticTest.openStatistics(activity);
        assertNotNull("shift statistics page not shown", today);

        // The shift is handed over on its sheet, as the page's hand-over button opens it.
        HandAccDialog hand = new HandAccDialog.Builder().setEnableHandAcc(true).build();
        hand.showWithView(activity.getWindow().getDecorView(), activity);
        assertNotNull(await(() -> hand.binding != null
                && hand.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString().startsWith("当班实收") ? true : null));
        tap(hand.binding.btnSubmit);
        assertNotNull(await(() -> stats.handAccs().stream().anyMatch(h -> h.get("stallId").getAsInt() == stallOf("13800000182")) ? true : null));
        hand.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        Thread.sleep(600); // one navigation per 500 ms (app.util2.navigateSafely)
        tap(today.getViewBinding().cashierHandAccountLayout.historyStatButton);
        CashierHistoryHandAccFrag history = await(() -> {
            Fragment f = top(activity);
            return f instanceof CashierHistoryHandAccFrag && f.getView() != null ? (CashierHistoryHandAccFrag) f : null;
        });
        assertNotNull("hand-over history not shown", history);
        RecyclerView list = history.binding.listContent.getRefreshableView();
        assertNotNull(await(() -> list.getAdapter().getItemCount() > 0 ? true : null));
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1300, 700);
        View row = list.getChildAt(0);
        assertEquals("120", cell(row, R.id.tv_receipts_amount));
        assertEquals("20", cell(row, R.id.tv_receipts_amount_pay));
        assertEquals("100", cell(row, R.id.tv_now_money));
    }
}
