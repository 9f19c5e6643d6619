package com.cydatra.cxm.caixm.statistics;

import android.os.Looper;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.HandAccDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.StatsArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J14: the shift hand-over sheet, opened as the today statistics page opens it (that page is not
 * in the build yet): the current shift is computed from the kept sales, a remark is added, and
 * the hand-over is recorded, after which the next shift starts empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class HandOverTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        TestApp.server().settle();
    }

    private static HandAccDialog open(MainActivity activity) throws InterruptedException {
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
    public void shiftFiguresAreHandedOverWithTheRemark() throws Exception {
        MainActivity activity = A4PrintSettlementTest.openMain("13800000141");
        StatsArea stats = StatsArea.of(TestApp.server());
        stats.addSale(stallOf("13800000141"), "120", "100", 1);
        stats.addSale(stallOf("13800000141"), "36", "36", 2);
        int before = stats.handAccs().size();

        HandAccDialog dialog = open(activity);
        assertEquals("当班实收 136元", dialog.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString());
        assertEquals("票面总额 156元", dialog.binding.accountDetailsDialogItem.billTotalTv.getText().toString());
        assertEquals("当班赊欠 20元", dialog.binding.accountDetailsDialogItem.creditAccountTv.getText().toString());

        dialog.binding.documentStatisticsDialogItem.etRemark.getEditText().setText("cash box counted");
        tap(dialog.binding.btnSubmit);
        await(() -> stats.handAccs().size() > before);
        List<JsonObject> hands = stats.handAccs();
        assertEquals(before + 1, hands.size());
        JsonObject h = hands.get(hands.size() - 1);
        assertEquals("cash box counted", h.get("remark").getAsString());
        assertEquals(0, new BigDecimal("156").compareTo(h.get("workSaleAmount").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("136").compareTo(h.get("realityCashierAmount").getAsBigDecimal()));

        // The history sheet of that hand-over shows its figures and remark.
        dialog.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        HandAccDialog history = new HandAccDialog.Builder().setHistory(true).setHandAccId(h.get("id").getAsInt()).build();
        history.showWithView(activity.getWindow().getDecorView(), activity);
        await(() -> history.binding != null
                && history.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString().startsWith("当班实收"));
        assertEquals("当班实收 136元", history.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString());
        assertEquals("cash box counted", history.binding.documentStatisticsDialogItem.etRemark.getEditText().getText().toString());

        // The next shift starts after the hand-over: nothing sold in it yet.
        history.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        HandAccDialog next = open(activity);
        assertEquals("当班实收 0元", next.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString());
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
