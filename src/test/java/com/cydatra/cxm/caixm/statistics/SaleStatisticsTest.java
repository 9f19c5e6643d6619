package com.cydatra.cxm.caixm.statistics;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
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
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import stub.GoodsArea;
import stub.LoginArea;
import stub.SaleStatArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.statistics.TodayStatisticTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J14: sale statistics, opened from the day statistics page: the batches sold today, the selected one's report page; and opened from the shift page with nothing sold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class SaleStatisticsTest {

    /** Logs in to a paid stall with shifts on or off and follows the app to MainActivity. */
    static MainActivity openMain(String phone, boolean shifts) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Li", Arrays.asList("stall_cashier"), Collections.emptyList(), "Stall " + phone);
        int stallId = stallOf(phone);
        login.setPaid(stallId);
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

    @After
    public void tearDown() {
        MainScreen.close();
    }

    @Test
    public void theBatchSoldTodayIsListedAndItsReportOpened() throws Exception {
        MainActivity activity = openMain("13800000181", false);
        int batchId = GoodsArea.of(TestApp.server()).addBatch("Wang", 7, "");
        GoodsArea.of(TestApp.server()).addBatch("Zhao", 8, ""); // nothing sold from it
        SaleStatArea.of(TestApp.server()).addBatchSale(stallOf("13800000181"), batchId, "Apple", "10", "3");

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
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        assertEquals("Wang", ((TextView) list.getChildAt(0).findViewById(R.id.tv_shipper_name)).getText().toString());

        // The first batch is selected for the product list, which loads that batch's report page.
        SalesStatisticsProductListFragment4NoDuty report = (SalesStatisticsProductListFragment4NoDuty)
                page.getChildFragmentManager().findFragmentById(R.id.product_list_container);
        assertNotNull(await(() -> report.getSelectedId() == batchId ? true : null));
        assertTrue(report.binding.tvName.getText().toString().startsWith("Wang "));
        String url = report.getWebView2().getUrl();
        assertTrue(url, url.endsWith("/pos-sale-statistic&page=batch&batchId=" + batchId));
    }

    @Test
    public void withNothingSoldTheShiftsSaleStatisticsOpenOnNoBatch() throws Exception {
        MainActivity activity = openMain("13800000183", true);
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
    }
}
