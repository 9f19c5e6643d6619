package com.cydatra.cxm.caixm.statistics;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.BasketIncomeDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.RecycleBasketExpendAmountDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SpendListManageDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.StatsArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.MainScreen.text;
import static com.cydatra.cxm.caixm.statistics.HandOverTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15: expenses with their delete, basket income (deposits taken for lent baskets) and the
 * recycled-basket expense with its revoke, opened as the today statistics page opens them (that
 * page is not in the build yet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class BasketStatTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    @Test
    public void basketIncomeSumsTheDeposits() throws Exception {
        MainActivity activity = A4PrintSettlementTest.openMain("13800000151");
        StatsArea stats = StatsArea.of(TestApp.server());
        stats.addBasketMove("deposit", 7, "Wang", "Crate", 2, "5", 1);
        stats.addBasketMove("deposit", 8, "Zhao", "Box", 1, "15", 1);

        BasketIncomeDialog dialog = new BasketIncomeDialog();
        dialog.showWithView(activity.getWindow().getDecorView(), activity);
        await(() -> dialog.binding != null && dialog.binding.tvTotalAmount.getText().toString().startsWith("总计"));
        assertEquals("总计：25元", dialog.binding.tvTotalAmount.getText().toString());
        assertEquals("Crate2个(10元)；Box1个(15元)", dialog.binding.tvBasketList.getText().toString());
        assertEquals(2, dialog.binding.basketList.getAdapter().getItemCount());
    }

    @Test
    public void revokingARecycledBasketExpenseTakesItOffTheTotal() throws Exception {
        MainActivity activity = A4PrintSettlementTest.openMain("13800000152");
        StatsArea stats = StatsArea.of(TestApp.server());
        stats.addBasketMove("receive", 7, "Wang", "Crate", 3, "5", 1);

        RecycleBasketExpendAmountDialog dialog = RecycleBasketExpendAmountDialog.Factory.INSTANCE.newInstance();
        dialog.showWithView(activity.getWindow().getDecorView(), activity);
        await(() -> dialog.binding != null && dialog.binding.tvTotalAmount.getText().toString().startsWith("总计"));
        assertEquals("总计：15元", dialog.binding.tvTotalAmount.getText().toString());
        assertEquals("Crate3个", dialog.binding.tvBasketList.getText().toString());

        dialog.binding.basketList.measure(0, 0);
        dialog.binding.basketList.layout(0, 0, 1000, 1000);
        tap(dialog.binding.basketList.getChildAt(0).findViewById(R.id.layout_delete));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(text(confirm.getWindow().getDecorView(), "确定"));
        await(() -> "总计：0元".contentEquals(dialog.binding.tvTotalAmount.getText()));
        assertEquals("总计：0元", dialog.binding.tvTotalAmount.getText().toString());
        assertEquals(0, dialog.binding.basketList.getAdapter().getItemCount());
    }

    @Test
    public void deletingAnExpenseTakesItOffTheList() throws Exception {
        MainActivity activity = A4PrintSettlementTest.openMain("13800000153");
        StatsArea stats = StatsArea.of(TestApp.server());
        int stallId = (Integer) TestApp.server().state.get("stallByName:Stall 13800000153");
        stats.addExpense(stallId, "30", "ice");

        SpendListManageDialog dialog = new SpendListManageDialog("OUTGOING");
        dialog.showWithView(activity.getWindow().getDecorView(), activity);
        await(() -> dialog.binding != null && "30".contentEquals(dialog.binding.tvOutcomeAmount.getText()));
        assertEquals("30", dialog.binding.tvOutcomeAmount.getText().toString());
        assertEquals(1, dialog.binding.listContent.getAdapter().getItemCount());

        dialog.binding.listContent.measure(0, 0);
        dialog.binding.listContent.layout(0, 0, 1000, 1000);
        tap(dialog.binding.listContent.getChildAt(0).findViewById(R.id.layoutDelete));
        shadowOf(Looper.getMainLooper()).idle();
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> "0".contentEquals(dialog.binding.tvOutcomeAmount.getText()));
        assertEquals("0", dialog.binding.tvOutcomeAmount.getText().toString());
        assertEquals(0, dialog.binding.listContent.getAdapter().getItemCount());
        assertEquals(0, stats.agentPays().stream().filter(p -> p.get("stallId").getAsInt() == stallId).count());
    }
}
