package com.cydatra.cxm.caixm.statistics;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.goodsinventory.adapter.InventoryGoodsCategoryListAdapter;
import com.cydatra.cxm.caixm.orders.OrderPages;
import com.cydatra.cxm.caixm.supercashier.adapter.SaleStatisticsBatchListAdapter;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.BatchSettingConfigDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierStatisticsContainerFragment4NoDuty;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg4NoDuty;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ProductSaleStatFragment;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SaleStatisticsContainerFragment;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SaleStatisticsContainerFragment4NoDuty;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SalesStatisticsProductListFragment4NoDuty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import stub.GoodsArea;
import stub.GoodsStockArea;
import stub.LoginArea;
import stub.SaleStatArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.statistics.TodayStatisticTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sale statistics, opened from the day statistics page: the batches sold today, the report page of the one tapped;
 * and opened from the shift page with no batch sold: the settings (设置), the shift choice, the all/on-duty and
 * agent/proprietary modes and a category's report; in both, 打印's sale statistics and sale details on the LAN printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class SaleStatisticsTest {

    /** Logs in to a paid stall with shifts on or off and follows the app to MainActivity. */
    static MainActivity openMain(String phone, boolean shifts) throws Exception {
        return openMain(phone, shifts, 1);
    }

    /** As openMain, the stall selling as saleType (1 agent: by batch, 2 proprietary: by category, 3 both). */
    static MainActivity openMain(String phone, boolean shifts, int saleType) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Li", Arrays.asList("stall_cashier"), Collections.emptyList(), "Stall " + phone);
        int stallId = stallOf(phone);
        login.setPaid(stallId);
        login.stall(stallId).addProperty("saleType", saleType);
        login.setConfig(stallId, "handAccType", shifts ? "1" : "0");
        return MainScreen.open(phone, "secret12");
    }

    static int stallOf(String phone) {
        return ((Number) TestApp.server().state.get("stallByName:Stall " + phone)).intValue();
    }

    /** The page on top of the outer graph (where the statistics pages navigate to). */
    static Fragment top(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private WifiPrinterStandIn printer;

    @After
    public void tearDown() throws Exception {
        MainScreen.close();
        if (printer != null) printer.close();
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(null);
        SessionManager.getInstance().getPrintConfig().setEnablePrint(false);
    }

    /** What the LAN printer got after a tap on print (and, option 0 or 1, on that line of the popup it opens), once
     *  the text holds after, after the words. */
    private String printed(View print, int option, String words, String after) throws Exception {
        int before = printer.bytes().length;
        Thread.sleep(600); // one click per 500 ms
        tap(print);
        if (option >= 0) {
            PopupWindow menu = await(() -> {
                PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return w != null && w.isShowing() && MainScreen.shownText(w.getContentView(), "打印销售明细") != null ? w : null;
            });
            assertNotNull("the print choice is not shown", menu);
            ListView items = menu.getContentView().findViewById(R.id.content_list);
            View line = await(() -> items.getChildAt(option));
            assertTrue("the print choice's line is not shown", line != null && line.isShown() && line.getHeight() > 0);
            tap(line);
        }
        java.util.function.Supplier<String> got = () -> {
            byte[] b = printer.bytes();
            return new String(b, before, b.length - before, StandardCharsets.UTF_8);
        };
        assertNotNull("not printed: " + got.get() + " / " + ShadowToast.getTextOfLatestToast(), await(() -> {
            String text = got.get();
            return text.contains(words) && text.indexOf(after, text.indexOf(words)) > 0 ? true : null;
        }));
        return got.get();
    }

    /** The sale statistics page the web view loads (its URL fetched from the server). */
    private static String pageText(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theBatchesSoldTodayAreListedAndTheTappedOnesReportOpened() throws Exception {
        MainActivity activity = openMain("13800000181", false);
        int batchId = GoodsArea.of(TestApp.server()).addBatch("Wang", 7, "");
        GoodsArea.of(TestApp.server()).addBatch("Zhao", 8, ""); // nothing sold from it
        int second = GoodsArea.of(TestApp.server()).addBatch("Sun", 9, "");
        SaleStatArea.of(TestApp.server()).addBatchSale(stallOf("13800000181"), batchId, "Apple", "10", "3");
        SaleStatArea.of(TestApp.server()).addBatchSale(stallOf("13800000181"), second, "Pear", "4", "5");

        CashierTodayStatisticFrg4NoDuty day = (CashierTodayStatisticFrg4NoDuty) TodayStatisticTest.openStatistics(activity,
                CashierStatisticsContainerFragment4NoDuty.class, CashierTodayStatisticFrg4NoDuty.class);
        assertNotNull("day statistics page not shown", day);
        Thread.sleep(600); // the app lets one navigation through per 500 ms (app.util2.navigateSafely)
        tap(day.binding.gotoSaleStatText);
        SaleStatisticsContainerFragment4NoDuty page = await(() -> {
            Fragment f = top(activity);
            return f instanceof SaleStatisticsContainerFragment4NoDuty && f.getView() != null ? (SaleStatisticsContainerFragment4NoDuty) f : null;
        });
        assertNotNull("sale statistics page not shown", page);
        RecyclerView list = page.binding.filterList.getRefreshableView();
        assertNotNull(await(() -> list.getAdapter().getItemCount() > 0 ? true : null));
        assertEquals(2, list.getAdapter().getItemCount());
        SaleStatisticsBatchListAdapter batches = (SaleStatisticsBatchListAdapter) list.getAdapter();
        assertEquals("Wang", ((TextView) MainScreen.row(list, batches::getData, b -> b.getBatchId() == batchId).itemView
                .findViewById(R.id.tv_shipper_name)).getText().toString());

        // The first batch is selected for the product list, which loads that batch's report page.
        SalesStatisticsProductListFragment4NoDuty report = (SalesStatisticsProductListFragment4NoDuty)
                page.getChildFragmentManager().findFragmentById(R.id.product_list_container);
        assertNotNull(await(() -> report.getSelectedId() == batchId ? true : null));
        assertTrue(report.binding.tvName.getText().toString().startsWith("Wang "));
        String url = report.getWebView2().getUrl();
        assertTrue(url, url.endsWith("/pos-sale-statistic&page=batch&batchId=" + batchId));

        // A tap on the second batch's row reports that batch: its goods and figures.
        tap(MainScreen.row(list, batches::getData, b -> b.getBatchId() == second).itemView);
        assertNotNull("tapped batch not reported", await(() -> report.getSelectedId() == second ? true : null));
        assertTrue(report.binding.tvName.getText().toString().startsWith("Sun "));
        String text = pageText(report.getWebView2().getUrl());
        assertTrue(text, text.contains("<td>Pear</td><td>4</td><td>0</td><td>20</td>") && !text.contains("Apple"));
        MainScreen.shot(activity.getWindow().getDecorView(), "sale-statistics-day-second-batch");

        // 打印 → 打印销售统计 prints what the batch sold today by goods; 打印销售明细 each goods with the orders that sold it.
        printer = new WifiPrinterStandIn(9100);
        OrderPages.connectLan();
        String stat = printed(report.binding.tvPrint, 0, "合计:", "20元");
        assertTrue(stat, stat.contains("今日销售统计") && stat.contains("货主：Sun") && stat.contains("1.Pear") && !stat.contains("Apple"));
        String items = printed(report.binding.tvPrint, 1, "车次销售明细单", "合计:20元");
        assertTrue(items, items.contains("货主: Sun") && items.contains("1.Pear") && items.contains("总件数:4") && !items.contains("Apple"));
    }

    /** The first shown option with the word in the settings dialog that 设置 opened (null until it is shown). */
    private static CheckBox settingsOption(MainActivity activity, String word) {
        BatchSettingConfigDialog d = (BatchSettingConfigDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(BatchSettingConfigDialog.class.getName());
        View box = d == null || d.getView() == null ? null : MainScreen.shownText(d.getView(), word);
        return box instanceof CheckBox ? (CheckBox) box : null;
    }

    @Test
    public void withNoBatchSoldTheShiftsSaleStatisticsSwitchModesKeepTheirSettingsAndReportACategory() throws Exception {
        MainActivity activity = openMain("13800000183", true, 3);
        // Goods of the stall's own (自营) sold from no batch: no batch is listed, the category report shows them.
        int leafy = GoodsStockArea.of(TestApp.server()).addCategory("Leafy");
        long cabbage = GoodsStockArea.of(TestApp.server()).addProduct("Savoy", leafy, "2");
        SaleStatArea.of(TestApp.server()).addSale(stallOf("13800000183"), 0, cabbage, "Savoy", "6", "2");
        CashierTodayStatisticFrg today = TodayStatisticTest.openStatistics(activity);
        assertNotNull("shift statistics page not shown", today);
        Thread.sleep(600); // one navigation per 500 ms (app.util2.navigateSafely)
        tap(today.getViewBinding().tvGotoSaleStat);
        SaleStatisticsContainerFragment page = await(() -> {
            Fragment f = top(activity);
            return f instanceof SaleStatisticsContainerFragment && f.getView() != null ? (SaleStatisticsContainerFragment) f : null;
        });
        assertNotNull("sale statistics page not shown", page);
        // The empty batch list posts the whole list's event: the report page loads on no batch, its title blank.
        ProductSaleStatFragment report = (ProductSaleStatFragment) page.getChildFragmentManager().findFragmentById(R.id.product_list_container);
        String url = await(() -> report.getWebView2().getUrl());
        assertTrue(url, url != null && url.endsWith("&page="));
        assertEquals("", report.binding.tvName.getText().toString().trim());

        // 设置 shows the report's options by group, all ticked; 重量 unticked and 确定 saves it: reopened, it stays unticked.
        tap(report.binding.tvSetting);
        CheckBox weight = await(() -> settingsOption(activity, "重量"));
        assertNotNull("settings options not shown", weight);
        View settings = weight.getRootView();
        assertNotNull(MainScreen.shownText(settings, "全部车次销售统计"));
        assertTrue(weight.isChecked());
        MainScreen.shot(settings, "sale-statistics-settings");
        tap(weight);
        tap(settings.findViewById(R.id.btn_submit));
        assertNotNull("settings not saved", await(() -> ShadowToast.showedToast("配置已保存") ? true : null));
        tap(report.binding.tvSetting);
        CheckBox kept = await(() -> {
            CheckBox box = settingsOption(activity, "重量");
            return box != null && box != weight ? box : null;
        });
        assertFalse(kept.isChecked());
        assertTrue(settingsOption(activity, "件数").isChecked());
        // 打印货主联 saves on its own tap: the stall's config answers it on (the print reads it).
        CheckBox supplierCopy = settingsOption(activity, "当班销售统计打印货主联");
        assertFalse(supplierCopy.isChecked());
        tap(supplierCopy);
        assertNotNull("货主联 not kept", await(() -> SessionManager.getInstance().getConfig().isEnableBatchStatPrint4Supplier() ? true : null));
        MainScreen.shot(kept.getRootView(), "sale-statistics-settings-kept");
        tap(kept.getRootView().findViewById(R.id.btn_cancel));

        // All of a batch's sales or the shift's: the report reads the checked one.
        tap(report.binding.buttonAll);
        assertTrue(report.isAllCarMode());
        tap(report.binding.buttonOnDuty);
        assertFalse(report.isAllCarMode());
        // Proprietary goods are listed by category: all goods first, reported for the shift.
        tap(page.binding.buttonProprietary);
        String byCategory = await(() -> report.getWebView2().getUrl().endsWith("&page=category&handId=0") ? report.getWebView2().getUrl() : null);
        assertNotNull(report.getWebView2().getUrl(), byCategory);
        assertEquals("全部商品", report.binding.tvName.getText().toString());
        String all = pageText(byCategory);
        assertTrue(all, all.contains("<td>Savoy</td><td>6</td><td>0</td><td>12</td>"));
        // A tap on a category reports its goods sold in the shift.
        RecyclerView categories = page.binding.filterList.getRefreshableView();
        InventoryGoodsCategoryListAdapter byName = (InventoryGoodsCategoryListAdapter) categories.getAdapter();
        tap(MainScreen.row(categories, byName::getData, c -> c.getCategoryId() == leafy).itemView);
        String ofLeafy = await(() -> report.getWebView2().getUrl().endsWith("&page=category&categoryId=" + leafy + "&handId=0")
                ? report.getWebView2().getUrl() : null);
        assertNotNull(report.getWebView2().getUrl(), ofLeafy);
        assertEquals("Leafy", report.binding.tvName.getText().toString());
        String text = pageText(ofLeafy);
        assertTrue(text, text.contains("<td>销售额</td></tr><tr><td>Savoy</td><td>6</td><td>0</td><td>12</td></tr>"
                + "<tr><td>合计</td><td></td><td></td><td>12</td>"));
        MainScreen.shot(activity.getWindow().getDecorView(), "sale-statistics-shift-by-category");

        // 打印 → 打印销售统计 prints the category's goods sold in the shift, 打印销售明细 each with its orders.
        printer = new WifiPrinterStandIn(9100);
        OrderPages.connectLan();
        String stat = printed(report.binding.tvPrint, 0, "合计:", "12元");
        assertTrue(stat, stat.contains("当班销售统计") && stat.contains("分类：Leafy") && stat.contains("1.Savoy") && stat.contains("重量"));
        String items = printed(report.binding.tvPrint, 1, "车次销售明细单", "合计:12元");
        assertTrue(items, items.contains("分类: Leafy") && items.contains("1.Savoy") && items.contains("总件数:6"));
        // A batch sold since: 代卖 lists it; on duty the shift's sheet prints with its 货主联 (switched on above), 全部 the
        // whole batch's (整车) in the options kept for it (重量 unticked).
        int batchId = GoodsArea.of(TestApp.server()).addBatch("Wang", 7, "");
        SaleStatArea.of(TestApp.server()).addBatchSale(stallOf("13800000183"), batchId, "Apple", "10", "3");
        tap(page.binding.buttonAgent);
        assertNotNull("the batch is not picked", await(() -> report.getBatchId() == batchId ? true : null));
        String shift = printed(report.binding.tvPrint, 0, "当班销售统计(货主联)", "30元");
        assertTrue(shift, shift.contains("当班销售统计(档口联)") && shift.contains("1.Apple(Wang") && shift.contains("10件"));
        tap(report.binding.buttonAll);
        String whole = printed(report.binding.tvPrint, -1, "整车销售统计", "30元");
        assertTrue(whole, whole.contains("1.Apple(Wang") && whole.contains("件数") && !whole.contains("重量"));
        // The shift choice names the shift on duty and offers the shifts.
        assertEquals("当班", page.binding.tvSpinner.getText().toString());
        tap(page.binding.tvSpinner);
        PopupWindow shifts = await(() -> { // the latest popup, once it is the shift choice
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && MainScreen.shownText(w.getContentView(), "当班") != null ? w : null;
        });
        assertNotNull("shift choice not shown", shifts);
        MainScreen.shot(shifts.getContentView().getRootView(), "sale-statistics-shift-choice");
    }
}
