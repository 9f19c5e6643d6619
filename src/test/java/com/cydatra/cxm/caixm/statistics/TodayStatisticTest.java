package com.cydatra.cxm.caixm.statistics;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.databinding.CashierAccountDetailLayout4nodutyBinding;
import com.cydatra.cxm.caixm.databinding.CashierAccountDetailLayoutBinding;
import com.cydatra.cxm.caixm.databinding.FragmentCashiertodaystatisticAmountsubBinding;
import com.cydatra.cxm.caixm.databinding.StatInComeDetailListBinding;
import com.cydatra.cxm.caixm.databinding.StatSpendOutDetailListBinding;
import com.cydatra.cxm.caixm.goodsinventory.dialog.spend.CreateSpendDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierStatisticsContainerFragment;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierStatisticsContainerFragment4NoDuty;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticAmountSubFrag;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg4NoDuty;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SpendDetailDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SpendListManageDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.TotalCashDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.TotalCashDialog4NoDuty;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import app.cart.CashierNavigationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Supplier;

import com.google.gson.JsonObject;

import app.date.selector.TimeAddPopupWindow;
import com.cydatra.cxm.caixm.goodsinventory.dialog.SelectBatchManageDialog;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stub.BuyerArea;
import stub.GoodsArea;
import stub.LoginArea;
import stub.StatsArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shift statistics page opened from the menu; an expense and an income added there change its sums and are listed each in its own list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class TodayStatisticTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    static <T> T await(Supplier<T> what) throws InterruptedException {
        T v = null;
        for (int i = 0; i < 100 && (v = what.get()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        TestApp.server().settle();
        return v;
    }

    /** A stall with shifts on (hand-over by hand) and its outcome/income codes; logged in up to MainActivity. */
    static MainActivity loginToMain(String phone) throws Exception {
        return loginToMain(phone, true);
    }

    static MainActivity loginToMain(String phone, boolean shifts) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Li", Arrays.asList("stall_cashier"), Collections.emptyList(), "Stall " + phone);
        int stallId = ((Number) TestApp.server().state.get("stallByName:Stall " + phone)).intValue();
        login.setPaid(stallId);
        login.setConfig(stallId, "handAccType", shifts ? "1" : "0");
        login.setConfig(stallId, "financeOutComeCode", "{\"code\":\"OUT\",\"desc\":\"支出\"}");
        login.setConfig(stallId, "financeInComeCode", "{\"code\":\"IN\",\"desc\":\"收入\"}");
        login.setConfig(stallId, "enableSupplementInOutComeTime", "1"); // the expense dialog's 支出时间 row
        return MainScreen.open(phone, "secret12");
    }

    /** The menu entry MENU_CASHIER_STAT of the main page, selected as a tap on it does. */
    static CashierTodayStatisticFrg openStatistics(MainActivity activity) throws InterruptedException {
        return (CashierTodayStatisticFrg) openStatistics(activity, CashierStatisticsContainerFragment.class, CashierTodayStatisticFrg.class);
    }

    static Fragment openStatistics(MainActivity activity, Class<?> container, Class<?> page) throws InterruptedException {
        NavHostFragment outer = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        MainFragment main = (MainFragment) outer.getChildFragmentManager().getPrimaryNavigationFragment();
        for (CashierNavigationInfo info : main.getBinding().navView.getAppNavigationList()) {
            if ("MENU_CASHIER_STAT".equals(info.getKey())) {
                main.onNavigationSelected(info);
            }
        }
        return await(() -> {
            NavHostFragment inner = (NavHostFragment) main.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
            Fragment f = inner == null ? null : inner.getChildFragmentManager().getPrimaryNavigationFragment();
            if (!container.isInstance(f)) {
                return null;
            }
            Fragment today = f.getChildFragmentManager().findFragmentById(R.id.cashier_statistics_content);
            return page.isInstance(today) && today.getView() != null ? today : null;
        });
    }

    /**
     * Scrolls the statistics page to its foot (the pay tiles and the prestore block) and saves it, then asserts each pay
     * method's tile reads its word beside its figure, the 支付方式 title above them.
     */
    static void payTilesRead(ViewGroup page, RecyclerView tiles, TextView title, String name) throws Exception {
        ScrollView scroll = (ScrollView) page.getChildAt(0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.shot(page.getRootView(), name);
        assertNotNull("no pay tiles", await(() -> tiles.getChildCount() > 0 ? true : null));
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            MainScreen.beside(tile.findViewById(R.id.tvPaymethodName), tile.findViewById(R.id.tvPaymethodAmount));
            assertTrue("支付方式 is not above its tiles", MainScreen.at(title).bottom <= MainScreen.at(tile).top);
        }
    }

    static CreateSpendDialog spendDialog(MainActivity activity, boolean expense) throws InterruptedException {
        FragmentManager fm = activity.getSupportFragmentManager();
        return await(() -> {
            for (Fragment f : fm.getFragments()) {
                if (f instanceof CreateSpendDialog && ((CreateSpendDialog) f).getExpense() == expense && ((CreateSpendDialog) f).binding != null
                        && ((CreateSpendDialog) f).binding.spendCategoryList.getAdapter().getItemCount() > 0) {
                    return (CreateSpendDialog) f;
                }
            }
            return null;
        });
    }

    /** Taps a figure of the page and waits for the 实收详情 page it opens, its sale rows and its expense/income lines shown. */
    static FragmentCashiertodaystatisticAmountsubBinding openDetail(MainActivity activity, View figure, String name) throws Exception {
        Thread.sleep(600); // one click per 500 ms (app.util2.throttleClick)
        tap(figure);
        CashierTodayStatisticAmountSubFrag detail = await(() -> find(activity.getSupportFragmentManager()));
        assertNotNull("实收详情 not shown", detail);
        FragmentCashiertodaystatisticAmountsubBinding b = detail.getViewBinding();
        RecyclerView sales = b.layoutInComeDetailList.listContent.getRefreshableView(), spends = b.layoutSpendList.listContent2.getRefreshableView();
        assertNotNull("no rows", await(() -> sales.getChildCount() > 0 && spends.getChildCount() > 0 ? true : null));
        MainScreen.shot(activity.getWindow().getDecorView(), name);
        return b;
    }

    /** The dialog of that kind shown in the activity, once its view is made. */
    static <T extends Fragment> T shown(MainActivity activity, Class<T> kind) throws InterruptedException {
        return await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> kind.isInstance(f) && f.getView() != null).map(kind::cast).findFirst().orElse(null));
    }

    private static CashierTodayStatisticAmountSubFrag find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = f instanceof CashierTodayStatisticAmountSubFrag && f.getView() != null ? f : find(f.getChildFragmentManager());
            if (found != null) return (CashierTodayStatisticAmountSubFrag) found;
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the shift page drawn as a person sees it
    public void anExpenseAndAnIncomeAddedOnTheShiftPageChangeItsSums() throws Exception {
        MainActivity activity = loginToMain("13800000161");
        int stallId = ((Number) TestApp.server().state.get("stallByName:Stall 13800000161")).intValue();
        StatsArea stats = StatsArea.of(TestApp.server());
        stats.addItem(stallId, "OUT", "Ice");
        stats.addItem(stallId, "IN", "Scrap");
        String sale = stats.addSale(stallId, "100", "100", 1);
        ((JsonObject) TestApp.server().state.get("order:" + sale)).addProperty("todayNo", 7); // its ticket number
        java.util.Calendar began = java.util.Calendar.getInstance();
        began.add(java.util.Calendar.DATE, -2);
        began.set(java.util.Calendar.HOUR_OF_DAY, 10); // the shift began two days ago, at 10 (one begun after 23:00 has no whole hour left that day)
        ((JsonObject) TestApp.server().state.get("order:" + sale)).addProperty("createTime", began.getTimeInMillis());
        int batch = GoodsArea.of(TestApp.server()).addBatch("Chen", 3, "");

        CashierTodayStatisticFrg page = openStatistics(activity);
        assertNotNull("statistics page not shown", page);
        assertNotNull(await(() -> "100".equals(page.getViewBinding().cashierHandAccountLayout.realityCashierAmountText.getText().toString()) ? true : null));

        tap(page.getViewBinding().cashierAccountDetailLayout.addAgentPayLayout);
        CreateSpendDialog expense = spendDialog(activity, true);
        assertNotNull("expense dialog not shown", expense);
        // its pay methods stand side by side in the window, each with its word; a tap on 微信 marks it (kept below)
        RecyclerView pays = expense.binding.paymentMethodList;
        MainScreen.shot(pays.getRootView(), "expense-dialog");
        MainScreen.beside(expense.binding.layoutUploadFile.uploadTitle, expense.binding.layoutUploadFile.uploadCount); // 上传图片 0/9
        // one panel: 取消/新增支出/确定 on top, then each field after its word
        assertTrue("the header is not above the amount", MainScreen.at(expense.binding.layoutRoot).bottom <= MainScreen.at(expense.binding.etSpendPrice).top);
        MainScreen.beside(expense.binding.tvSpendPriceTag, expense.binding.etSpendPrice);
        MainScreen.beside(expense.binding.spendCategoryTag, expense.binding.layoutSpendCategorySearch);
        MainScreen.beside(expense.binding.tvCreateTime, expense.binding.layoutSelectTime);
        ImageView timeIcon = expense.binding.layoutSelectTime.getBinding().ivTimeSelect; // 当前时间, then its icon
        MainScreen.beside(expense.binding.layoutSelectTime.getBinding().tvAddTime, timeIcon);
        assertTrue("the time icon shows nothing", timeIcon.getDrawable() != null && timeIcon.getHeight() > 0);
        // 当前时间 opens the time picker, its days from the shift's start (two days ago) to today
        tap(expense.binding.layoutSelectTime.getBinding().containerLayout);
        TimeAddPopupWindow picker = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof TimeAddPopupWindow
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
                ? (TimeAddPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() : null);
        assertNotNull("the time picker did not open", picker);
        assertNotNull(await(() -> picker.getBinding().wheelMonth.isShown() && picker.getBinding().wheelTime.isShown() ? true : null));
        assertEquals(3, picker.getBinding().wheelMonth.getAdapter().getItemsCount());
        // dragged to the first day (two days ago) and its first hour offered, then 确定: the expense is kept at that time
        MainScreen.pick(picker.getBinding().wheelMonth, ((u1.a_2) picker.getBinding().wheelMonth.getAdapter().getItem(0)).getPickerViewText());
        String hour = ((u1.a_2) picker.getBinding().wheelTime.getAdapter().getItem(0)).getPickerViewText();
        MainScreen.pick(picker.getBinding().wheelTime, hour);
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.add(java.util.Calendar.DATE, -2);
        at.set(at.get(java.util.Calendar.YEAR), at.get(java.util.Calendar.MONTH), at.get(java.util.Calendar.DATE), Integer.parseInt(hour), 0, 0);
        at.set(java.util.Calendar.MILLISECOND, 0);
        MainScreen.shot(picker.getContentView().getRootView(), "expense-time-picker");
        tap(picker.getBinding().sure);
        shadowOf(Looper.getMainLooper()).idle();
        // 关联批次 (its box reads the hint 选择关联批次, which tap() does not count as a word) picks the stall's batch
        assertTrue(expense.binding.tvSelectBatch.isShown() && "选择关联批次".contentEquals(expense.binding.tvSelectBatch.getHint()));
        expense.binding.tvSelectBatch.performClick();
        SelectBatchManageDialog batches = shown(activity, SelectBatchManageDialog.class);
        tap(await(() -> batches.binding.contentList.getChildAt(0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(expense.binding.tvSelectBatch.getText().toString().startsWith("Chen"));
        MainScreen.beside(expense.binding.tvAssociateBatch, expense.binding.tvSelectBatch);
        MainScreen.beside(expense.binding.noteTag, expense.binding.multiEditText);
        assertEquals("pay methods in the window", 4, pays.getChildCount());
        for (int i = 0; i < 4; i++) {
            TextView word = pays.getChildAt(i).findViewById(R.id.tv_name);
            assertTrue(word.getText() + " is cut", word.getWidth() >= word.getPaint().measureText(word.getText().toString()));
            if (i > 0) MainScreen.beside(pays.getChildAt(i - 1).findViewById(R.id.tv_name), pays.getChildAt(i));
        }
        assertTrue("银联 off the window", MainScreen.at(pays.getChildAt(3)).right <= pays.getRootView().getWidth());
        tap((View) MainScreen.shownText(pays, "微信").getParent());
        shadowOf(Looper.getMainLooper()).idle();
        TextView wx = (TextView) MainScreen.shownText(pays, "微信");
        MainScreen.reads(wx);
        assertTrue("微信 not marked", ((View) wx.getParent()).isSelected() && !pays.getChildAt(0).isSelected());
        expense.binding.etSpendPrice.setText("30");
        Thread.sleep(600);
        tap(expense.binding.layoutRoot.getRightButtonView());
        assertNotNull(await(() -> "30".equals(page.getViewBinding().cashierAccountDetailLayout.tvOnDutyExpensesPrice.getText().toString()) ? true : null));
        assertEquals(1, stats.agentPays().stream().filter(p -> p.get("stallId").getAsInt() == stallId
                && p.get("createTime").getAsLong() == at.getTimeInMillis()).count());

        tap(page.getViewBinding().cashierAccountDetailLayout.addIncomePayLayout);
        CreateSpendDialog income = spendDialog(activity, false);
        income.binding.etSpendPrice.setText("12.5");
        Thread.sleep(600); // the app lets one click through per 500 ms (app.util2.throttleClick)
        tap(income.binding.layoutRoot.getRightButtonView());
        assertNotNull(await(() -> "12.5".equals(page.getViewBinding().cashierAccountDetailLayout.tvOnDutyIncomePrice.getText().toString()) ? true : null));
        assertEquals("30", page.getViewBinding().cashierAccountDetailLayout.tvOnDutyExpensesPrice.getText().toString());
        // Cash held: 100 taken for the sale, 30 paid out, 12.5 taken in.
        assertEquals("82.5", page.getViewBinding().cashierHandAccountLayout.realityCashierAmountText.getText().toString());
        // each block reads on its line, its word before its count and amount, the blocks apart; 实收金额 before its figure
        MainScreen.shot(activity.getWindow().getDecorView(), "shift-page");
        CashierAccountDetailLayoutBinding detail = page.getViewBinding().cashierAccountDetailLayout;
        MainScreen.beside(detail.tvTotalFaceNumTitle, detail.tvTotalFaceNum);
        MainScreen.beside(detail.tvTotalFaceNum, detail.tvTotalFacePrice);
        MainScreen.beside(detail.onDutyExpensesNumTitle, detail.tvOnDutyExpensesPrice);
        assertTrue("the blocks touch", MainScreen.at(detail.onDutyExpensesLayout).bottom < MainScreen.at(detail.onDutyIncomeLayout).top);
        MainScreen.beside((TextView) MainScreen.shownText(page.getViewBinding().cashierHandAccountLayout.getRoot(), "实收金额"),
                page.getViewBinding().cashierHandAccountLayout.realityCashierAmountText);
        // 支付方式: one tile per method, 现金 beside its 100
        payTilesRead(page.getViewBinding().getRoot(), page.getViewBinding().cashierPayMethodLayout.listPaymethod,
                page.getViewBinding().cashierPayMethodLayout.tvPaymethodTitle, "shift-page-foot");
        assertNotNull("现金's tile not shown", MainScreen.shownText(page.getViewBinding().cashierPayMethodLayout.listPaymethod, "现金"));
        ((ScrollView) page.getViewBinding().getRoot().getChildAt(0)).scrollTo(0, 0);
        // 票面 closes by its close mark
        tap(page.getViewBinding().cashierAccountDetailLayout.totalFacePriceLayout);
        TotalCashDialog face = shown(activity, TotalCashDialog.class);
        MainScreen.shot(face.binding.getRoot().getRootView(), "shift-face");
        tap(face.binding.imgCancel);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("票面 not closed", face.getView() == null);

        // The 支出 figure lists the expense alone, the 收入 figure the income alone.
        String[][] lists = {{"30", "0", "微信"}, {"0", "12.5", "现金"}};
        View[] figures = {page.getViewBinding().cashierAccountDetailLayout.onDutyExpensesLayout,
                page.getViewBinding().cashierAccountDetailLayout.onDutyIncomeLayout};
        for (int i = 0; i < 2; i++) {
            Thread.sleep(600);
            tap(figures[i]);
            SpendListManageDialog list = await(() -> activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof SpendListManageDialog && f.getView() != null).map(f -> (SpendListManageDialog) f).findFirst().orElse(null));
            assertNotNull("list not shown", await(() -> list.binding.listContent.getAdapter() != null
                    && list.binding.listContent.getAdapter().getItemCount() > 0 ? true : null));
            assertEquals(1, list.binding.listContent.getAdapter().getItemCount());
            assertEquals(lists[i][0], list.binding.tvOutcomeAmount.getText().toString());
            assertEquals(lists[i][1], list.binding.tvIncomeAmount.getText().toString());
            View row = await(() -> list.binding.listContent.getChildAt(0)); // its 支付方式: the dialog's pay method
            assertEquals(lists[i][2], ((TextView) row.findViewById(R.id.tvPaymethod)).getText().toString().trim());
            list.dismissAllowingStateLoss();
            shadowOf(Looper.getMainLooper()).idle();
        }

        // 实收金额 opens 实收详情: the sale's row under its headings with its 票号, each 合计 beside its word
        FragmentCashiertodaystatisticAmountsubBinding sub = openDetail(activity,
                page.getViewBinding().cashierHandAccountLayout.realityAmountButton, "shift-income-detail");
        StatInComeDetailListBinding in = sub.layoutInComeDetailList;
        StatSpendOutDetailListBinding out = sub.layoutSpendList;
        View row = in.listContent.getRefreshableView().getChildAt(0);
        assertEquals("0007", ((TextView) row.findViewById(R.id.tv_memo_no)).getText().toString());
        MainScreen.inColumns(new View[]{MainScreen.shownText(in.clIncomeTitle, "序号"), in.tvMemoNo, in.tvTime,
                        MainScreen.shownText(in.clIncomeTitle, "买家"), in.tvAmount, MainScreen.shownText(in.clIncomeTitle, "操作")},
                new View[]{row.findViewById(R.id.tv_no), row.findViewById(R.id.tv_memo_no), row.findViewById(R.id.tv_time),
                        row.findViewById(R.id.tv_buyer_name), row.findViewById(R.id.tv_money), row.findViewById(R.id.tv_view_detail)});
        MainScreen.beside(in.tvIncomeTitle, in.tvIncome);
        MainScreen.beside(out.tvOutputTitle, out.tvOutput);
        MainScreen.beside(out.tvIncomeTitle, out.tvIncomeAmount);
        assertEquals("合计:30", out.tvOutput.getText().toString());
        assertEquals("合计:12.5", out.tvIncomeAmount.getText().toString());
        // the expense's row names its 关联批次
        View batchInfo = MainScreen.shownText(out.listContent2.getRefreshableView(), "关联批次：Chen " + PrintOrderUtils.formatCarNoFromInt(3));
        assertNotNull("the expense's batch is not shown", batchInfo);
        MainScreen.reads((TextView) batchInfo);
        // A buyer's prestore top-up is listed under 收入, a refund and a supplier payment under 支出; deleting the top-up
        // takes it off the buyer's balance, the refund and the shift's expense go too, the payment's 支出详情 lists its goods
        int zhou = BuyerArea.addBuyer(TestApp.server(), stallId, "Zhou", null);
        @SuppressWarnings("unchecked") java.util.List<JsonObject> prestores = (java.util.List<JsonObject>) TestApp.server().state.get("stats:prestores");
        stats.addPrestore(zhou, "Zhou", "50", null);
        prestores.get(prestores.size() - 1).addProperty("operateType", 9); // a top-up (充值预存), as prestore/add keeps it
        prestores.get(prestores.size() - 1).addProperty("payMethod", 1); // in cash
        stats.addPrestore(zhou, "Zhou", "-20", null);
        prestores.get(prestores.size() - 1).addProperty("operateType", 7); // a refund (退预存)
        prestores.get(prestores.size() - 1).addProperty("payMethod", 1);
        GoodsArea.of(TestApp.server()).addGoods(batch, "Leek", 1, "斤", new java.math.BigDecimal("3"), new java.math.BigDecimal("2"),
                new java.math.BigDecimal("10"), new java.math.BigDecimal("40"));
        stats.addSupplierPay(stallId, batch, "80", "5", 1);
        activity.onBackPressed(); // off 实收详情
        assertNotNull("back not on the shift page", await(() -> page.getViewBinding().cashierAccountDetailLayout.onDutyIncomeLayout.isShown() ? true : null));
        // the top-up (+50), the refund (-20) and the payment (-80), in cash, move 实收 and 现金 as the listed income and expense do
        assertNotNull("实收 not 32.5", await(() -> "32.5".contentEquals(page.getViewBinding().cashierHandAccountLayout.realityCashierAmountText.getText()) ? true : null));
        View cash = MainScreen.shownText(page.getViewBinding().cashierPayMethodLayout.listPaymethod, "现金");
        assertEquals("62.5", ((TextView) ((View) cash.getParent()).findViewById(R.id.tvPaymethodAmount)).getText().toString());
        // the page's 支出 and 收入 are the 合计 of the lists they open (30 + 20 + 80, 12.5 + 50)
        assertEquals("130/62.5", page.getViewBinding().cashierAccountDetailLayout.tvOnDutyExpensesPrice.getText() + "/"
                + page.getViewBinding().cashierAccountDetailLayout.tvOnDutyIncomePrice.getText());
        MainScreen.shot(activity.getWindow().getDecorView(), "shift-page-moves");

        SpendListManageDialog incomes = deleteRow(activity, figures[1], "充值预存", 2, "0/62.5");
        assertEquals(0, new java.math.BigDecimal("-20").compareTo(prestores.stream().filter(p -> p.get("buyerUid").getAsInt() == zhou)
                .map(p -> p.get("amount").getAsBigDecimal()).reduce(java.math.BigDecimal.ZERO, java.math.BigDecimal::add)));
        incomes.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        SpendListManageDialog spends = deleteRow(activity, figures[0], "退预存", 3, "130/0");
        deleteRow(activity, null, "Ice", 2, "110/0"); // made in the shift: deleted as the shift's (handAgentPay)
        assertEquals("the expense is not undone", 1, stats.agentPays().stream().filter(p -> p.get("stallId").getAsInt() == stallId).count());
        tap(rowOf(spends, "支付货款"));
        SpendDetailDialog payment = shown(activity, SpendDetailDialog.class);
        assertNotNull("the payment's goods are not listed", await(() -> MainScreen.shownText(payment.binding.subList, "Leek")));
        MainScreen.shot(payment.binding.getRoot().getRootView(), "supplier-pay-detail");
        View info = payment.binding.basicInfoList.getChildAt(0); // its first word (…类别) beside its value
        MainScreen.beside(info.findViewById(R.id.tvTitle), info.findViewById(R.id.tvValue));
        assertTrue("删除 shows on a supplier payment", !payment.binding.deleteContainer.isShown());
    }

    /** Opens the list of the figure (null: the one open), its totals (支出/收入) the sums of its rows, taps the delete of the
     *  row that reads the word and confirms it: the list, of rows before, then lacks that row. */
    private static SpendListManageDialog deleteRow(MainActivity activity, View figure, String word, int rows, String totals) throws Exception {
        if (figure != null) {
            Thread.sleep(600);
            tap(figure);
        }
        SpendListManageDialog list = shown(activity, SpendListManageDialog.class);
        assertNotNull(rows + " rows not listed", await(() -> list.binding.listContent.getAdapter() != null
                && list.binding.listContent.getAdapter().getItemCount() == rows && list.binding.listContent.getChildCount() == rows ? true : null));
        assertEquals(totals, list.binding.tvOutcomeAmount.getText() + "/" + list.binding.tvIncomeAmount.getText());
        View row = rowOf(list, word);
        MainScreen.shot(row.getRootView(), "spend-list-" + rows);
        Thread.sleep(600);
        tap(row.findViewById(R.id.layoutDelete));
        android.app.Dialog confirm = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        tap(MainScreen.shownText(confirm.getWindow().getDecorView(), "确定"));
        assertNotNull(word + " still listed", await(() -> list.binding.listContent.getAdapter().getItemCount() == rows - 1
                && MainScreen.shownText(list.binding.listContent, word) == null ? true : null));
        return list;
    }

    private static View rowOf(SpendListManageDialog list, String word) {
        View row = MainScreen.shownText(list.binding.listContent, word);
        while (row.getParent() != list.binding.listContent) row = (View) row.getParent();
        return row;
    }

    @Test
    public void anExpenseWithoutAmountOrItemIsNotSaved() throws Exception {
        MainActivity activity = loginToMain("13800000162");
        int stallId = ((Number) TestApp.server().state.get("stallByName:Stall 13800000162")).intValue();
        StatsArea stats = StatsArea.of(TestApp.server());
        CashierTodayStatisticFrg page = openStatistics(activity);
        assertNotNull("statistics page not shown", page);

        // No expense item yet: the amount is taken, but the save asks for an item first.
        tap(page.getViewBinding().cashierAccountDetailLayout.addAgentPayLayout);
        CreateSpendDialog dialog = await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof CreateSpendDialog && ((CreateSpendDialog) f).binding != null) {
                    return (CreateSpendDialog) f;
                }
            }
            return null;
        });
        assertNotNull(dialog);
        dialog.binding.etSpendPrice.setText("30");
        tap(dialog.binding.layoutRoot.getRightButtonView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请新增并选择一个支出项", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // With an item but no amount, the amount is asked for.
        stats.addItem(stallId, "OUT", "Ice");
        dialog.loadDictItems(true);
        await(() -> dialog.binding.spendCategoryList.getAdapter().getItemCount() > 0 ? true : null);
        dialog.binding.etSpendPrice.setText("");
        Thread.sleep(600); // one click per 500 ms (app.util2.throttleClick)
        tap(dialog.binding.layoutRoot.getRightButtonView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入支出项金额", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, stats.agentPays().stream().filter(p -> p.get("stallId").getAsInt() == stallId).count());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the day page drawn as a person sees it
    public void withoutShiftsTheDayPageShowsTheDaysSaleAndAnExpense() throws Exception {
        MainActivity activity = loginToMain("13800000163", false);
        int stallId = ((Number) TestApp.server().state.get("stallByName:Stall 13800000163")).intValue();
        StatsArea stats = StatsArea.of(TestApp.server());
        stats.addItem(stallId, "OUT", "Ice");
        stats.addSale(stallId, "80", "50", 1);
        stats.addSale(stallId, "15", "15", 12); // paid from a prestore (预存)

        // Shifts off: the menu entry opens the day statistics (4NoDuty) instead of the shift page.
        CashierTodayStatisticFrg4NoDuty page = (CashierTodayStatisticFrg4NoDuty) openStatistics(activity,
                CashierStatisticsContainerFragment4NoDuty.class, CashierTodayStatisticFrg4NoDuty.class);
        assertNotNull("day statistics page not shown", page);
        assertNotNull(await(() -> "95".equals(page.binding.accountDetailLayout.tvTotalFacePrice.getText().toString()) ? true : null));
        assertEquals("30", page.binding.accountDetailLayout.tvOnDutyCreditPrice.getText().toString());
        // 销售额 opens 票面 under its title: 销售货款 is the day's 95, as 总计; its close mark closes it
        tap(page.binding.accountDetailLayout.totalFacePriceLayout);
        TotalCashDialog4NoDuty face = shown(activity, TotalCashDialog4NoDuty.class);
        MainScreen.shot(face.binding.getRoot().getRootView(), "day-face");
        MainScreen.reads(face.binding.tvTotalCashTitle);
        assertEquals("票面总额", face.binding.tvTotalCashTitle.getText().toString());
        assertEquals("95元", ((TextView) face.binding.rcv0.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals("总计: 95元(2单)", face.binding.tvTotalCashMoney.getText().toString());
        tap(face.binding.imgCancel);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("票面 not closed", face.getView() == null);
        Thread.sleep(600); // one click per 500 ms

        tap(page.binding.accountDetailLayout.addAgentPayLayout);
        CreateSpendDialog expense = spendDialog(activity, true);
        assertNotNull("expense dialog not shown", expense);
        expense.binding.etSpendPrice.setText("20");
        tap(expense.binding.layoutRoot.getRightButtonView());
        assertNotNull(await(() -> "20".equals(page.binding.accountDetailLayout.tvOnDutyExpensesPrice.getText().toString()) ? true : null));
        assertEquals("45", page.binding.handAccountLayout.tvReceiptAmount.getText().toString());
        // the expense's 支出详情 names the cashier who saved it as 操作人; its close mark closes it
        Thread.sleep(600);
        tap(page.binding.accountDetailLayout.onDutyExpensesLayout);
        SpendListManageDialog list = shown(activity, SpendListManageDialog.class);
        tap(await(() -> list.binding.listContent.getChildAt(0)));
        SpendDetailDialog spend = shown(activity, SpendDetailDialog.class);
        View operator = await(() -> MainScreen.shownText(spend.binding.basicInfoList, "操作人"));
        MainScreen.shot(operator.getRootView(), "day-spend-detail");
        assertEquals("Li", ((TextView) ((View) operator.getParent()).findViewById(R.id.tvValue)).getText().toString());
        assertEquals("删除", spend.binding.deleteContainer.getText().toString());
        tap(spend.binding.closeIcon);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("支出详情 not closed", spend.getView() == null);
        list.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        // the day page reads as the shift page: each block its word before its figures, the blocks apart; 实收金额 before 45
        MainScreen.shot(activity.getWindow().getDecorView(), "day-page");
        MainScreen.beside((TextView) MainScreen.shownText(page.binding.handAccountLayout.getRoot(), "实收金额"),
                page.binding.handAccountLayout.tvReceiptAmount);
        CashierAccountDetailLayout4nodutyBinding detail = page.binding.accountDetailLayout;
        MainScreen.beside(detail.tvTotalFaceNumTitle, detail.tvTotalFaceNum);
        MainScreen.beside(detail.tvTotalFaceNum, detail.tvTotalFacePrice);
        MainScreen.beside(detail.tvOnDutyCreditNumTitle, detail.tvOnDutyCreditNum);
        MainScreen.beside(detail.tvOnDutyCreditNum, detail.tvOnDutyCreditPrice);
        MainScreen.beside(detail.onDutyExpensesNumTitle, detail.tvOnDutyExpensesPrice);
        assertTrue("the blocks touch", MainScreen.at(detail.totalFacePriceLayout).bottom < MainScreen.at(detail.onDutyCreditLayout).top);
        MainScreen.beside(page.binding.orderSummaryLayout.tvCancelOrderTitle, page.binding.orderSummaryLayout.tvCancelOrderNum);
        payTilesRead(page.binding.getRoot(), page.binding.payMethodLayout.listPaymethod, page.binding.payMethodLayout.tvPaymethodTitle, "day-page-foot");
        // 预存支付 15 and the 预存 tile: what was paid from prestore
        assertEquals("15", page.binding.prestoreLayout.tvBasketBalance.getText().toString());
        MainScreen.beside(page.binding.prestoreLayout.tvBasketBalanceAmountTitle, page.binding.prestoreLayout.tvBasketBalance);
        assertNotNull("预存's tile not shown", MainScreen.shownText(page.binding.payMethodLayout.listPaymethod, "预存"));
        // the 现金 tile opens 总收款 with its sale and the expense
        View cash = MainScreen.shownText(page.binding.payMethodLayout.listPaymethod, "现金");
        while (cash.getParent() != page.binding.payMethodLayout.listPaymethod) cash = (View) cash.getParent();
        openDetail(activity, cash, "day-income-detail");
    }

    /** 金额's heading on 实收详情 orders the sales by their amounts (交易时间's by their times). */
    @Test
    public void theAmountHeadingSortsTheIncomeByAmount() throws Exception {
        MainActivity activity = loginToMain("13800000167");
        int stallId = ((Number) TestApp.server().state.get("stallByName:Stall 13800000167")).intValue();
        StatsArea stats = StatsArea.of(TestApp.server());
        stats.addExpense(stallId, "5", "Ice"); // openDetail waits for a row in each list
        String[] amounts = {"50", "100", "30"}; // sold in this order, a minute apart
        for (int i = 0; i < 3; i++) {
            String sale = stats.addSale(stallId, amounts[i], amounts[i], 1);
            ((JsonObject) TestApp.server().state.get("order:" + sale)).addProperty("createTime", System.currentTimeMillis() - (3 - i) * 60_000L);
        }
        StatInComeDetailListBinding in = openDetail(activity, openStatistics(activity).getViewBinding().cashierHandAccountLayout.realityAmountButton,
                "income-by-amount").layoutInComeDetailList;
        RecyclerView sales = in.listContent.getRefreshableView();
        Supplier<String> shown = () -> java.util.stream.IntStream.range(0, sales.getChildCount())
                .mapToObj(i -> ((TextView) sales.getChildAt(i).findViewById(R.id.tv_money)).getText().toString()).collect(java.util.stream.Collectors.joining(" "));
        tap(in.rlAmount);
        assertNotNull("the sales are not ordered by amount", await(() -> shown.get().equals("100 50 30") ? true : null));
    }

    /** 上传图片 on the expense form: the picture the system picker hands back is uploaded, shown on the form and kept with the expense. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the form's picture drawn as a person sees it
    public void aPictureUploadedOnTheExpenseFormIsKeptWithIt() throws Exception {
        MainActivity activity = loginToMain("13800000166");
        int stallId = ((Number) TestApp.server().state.get("stallByName:Stall 13800000166")).intValue();
        StatsArea.of(TestApp.server()).addItem(stallId, "OUT", "Ice");
        CashierTodayStatisticFrg page = openStatistics(activity);
        tap(page.getViewBinding().cashierAccountDetailLayout.addAgentPayLayout);
        CreateSpendDialog expense = spendDialog(activity, true);
        tap(await(() -> expense.binding.layoutUploadFile.fileList.getChildAt(0))); // the add tile
        shadowOf(Looper.getMainLooper()).idle();
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lytGalleryPick)); // 相册
        android.content.Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // the system picker hands back the picked picture
        java.io.File picked = new java.io.File(activity.getCacheDir(), "picked.png");
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
        assertNotNull("the picture was not uploaded", await(() -> expense.getImageUrls().isEmpty() ? null : true));
        String url = expense.getImageUrls().get(0);
        try (java.io.InputStream in = new java.net.URL(url).openStream()) { // served back at its URL
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picked.toPath()), in.readAllBytes()));
        }
        assertEquals("1/9", expense.binding.layoutUploadFile.uploadCount.getText().toString());
        MainScreen.shot(expense.binding.getRoot().getRootView(), "expense-picture");
        expense.binding.etSpendPrice.setText("8");
        Thread.sleep(600);
        tap(expense.binding.layoutRoot.getRightButtonView());
        assertNotNull("the expense was not kept with its picture", await(() -> StatsArea.of(TestApp.server()).agentPays().stream()
                .anyMatch(p -> p.get("stallId").getAsInt() == stallId && String.valueOf(p.get("imgs")).contains(url)) ? true : null));
    }
}
