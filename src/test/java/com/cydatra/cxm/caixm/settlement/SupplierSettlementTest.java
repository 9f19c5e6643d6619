package com.cydatra.cxm.caixm.settlement;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.view.QuickWebViewFragment;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.report.StatementCenterFragment;
import com.cydatra.cxm.caixm.supercashier.settlement.MainSettlementContainerFrag;
import com.cydatra.cxm.caixm.supercashier.settlement.SettlementH5ManageFrag;
import com.cydatra.cxm.caixm.supercashier.settlement.batchsale.AddSettledFeeDialog;
import com.cydatra.cxm.webview.view.X5WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Supplier;

import stub.LoginArea;
import stub.SettlementArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: a fee put on a supplier's batch from the settlement page; J20: a report of the statement centre opened in the quick web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class SupplierSettlementTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** Logs in through the password page (the stall's finance codes set, its own outcome code) and follows the app to MainActivity. */
    private MainActivity openMain(String phone, String outcome, String... permissions) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Li", Arrays.asList("stall_cashier"), Arrays.asList(permissions), "Stall " + phone);
        int stallId = (Integer) TestApp.server().state.get("stallByName:Stall " + phone);
        login.setConfig(stallId, "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        login.setConfig(stallId, "financeOutComeCode", "{\"code\":\"" + outcome + "\",\"desc\":\"支出\"}");
        return MainScreen.open(phone, "secret12");
    }

    /** The bridge the page's script reaches as "h5Handler". */
    private static AndroidH5Handler bridge(X5WebView webView) {
        return (AndroidH5Handler) shadowOf((WebView) webView.getView()).getJavascriptInterface("h5Handler");
    }

    /** Supplier menu → settlement tab; the page's "add fee" button on the batch row opens the fee dialog, its types loaded. */
    private AddSettledFeeDialog openFeeDialog(String phone, String outcome, int batch, int supplier) throws Exception {
        MainActivity activity = openMain(phone, outcome, "02.015.001", "02.006.001");
        MainSettlementContainerFrag container = MainScreen.openMenu(activity, "MAIN_MENU_CONTAINER_SUPPLIER", MainSettlementContainerFrag.class);
        assertNotNull(container);
        SettlementH5ManageFrag page = await(() -> (SettlementH5ManageFrag) container.getChildFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof SettlementH5ManageFrag).findFirst().orElse(null));
        assertNotNull(page);
        String url = page.getWebView2().getUrl();
        assertTrue(url, url.contains("pos-settle-list?") && url.contains("saleType=1"));

        bridge(page.getWebView2()).addBatchFinance("{\"batchId\":" + batch + ",\"uuid\":\"\",\"supplierPersonId\":" + supplier + "}");
        AddSettledFeeDialog dialog = await(() -> (AddSettledFeeDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddSettledFeeDialog).findFirst().orElse(null));
        assertNotNull(dialog);
        await(() -> dialog.getFeeTypeAdapter().getData().isEmpty() ? null : true);
        return dialog;
    }

    @Test
    public void aFeePutOnABatchFromTheSettlementPageLowersItsSettlement() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        area.addFeeType("OUT191", "装卸费");
        int supplier = area.addSupplier("张货主", "13711110000", 1);
        int batch = area.addBatch("", supplier, "1000.00");
        AddSettledFeeDialog dialog = openFeeDialog("13800000191", "OUT191", batch, supplier);
        assertEquals("装卸费", dialog.getFeeTypeAdapter().getData().get(0).getValue());
        dialog.binding.etSpendPrice.setText("30");
        dialog.binding.layoutRoot.getRightButtonView().performClick();

        await(() -> area.fees(batch).isEmpty() ? null : true);
        assertEquals(1, area.fees(batch).size());
        assertEquals(0, new BigDecimal("970.00").compareTo(area.settlement(batch, "OUT191")));
        await(() -> dialog.isAdded() ? null : true);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFeeWithoutAnAmountIsRefusedBeforeAnythingIsSent() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        area.addFeeType("OUT192", "冷藏费");
        int supplier = area.addSupplier("刘货主", "13711110001", 1);
        int batch = area.addBatch("", supplier, "500.00");
        AddSettledFeeDialog dialog = openFeeDialog("13800000192", "OUT192", batch, supplier);
        dialog.binding.layoutRoot.getRightButtonView().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(area.fees(batch).isEmpty());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void aReportOfTheStatementCentreOpensInTheQuickWebPage() throws Exception {
        MainActivity activity = openMain("13800000201", "OUT01", "02.008.001");
        StatementCenterFragment centre = MainScreen.openMenu(activity, "MENU_STATEMENT_CENTER", StatementCenterFragment.class);
        assertNotNull(centre);

        // The statement page opens one of its reports (an embed page) through the bridge, a moment later
        // (the app drops a second navigation within 500 ms of the menu's).
        Thread.sleep(600);
        String report = TestApp.server().baseUrl("h5") + "report/sales";
        bridge(centre.binding.webViewLayout.getWebView()).openUrl4Embed("/report/sales", "销售报表");
        NavHostFragment outer = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        QuickWebViewFragment quick = await(() -> {
            Fragment f = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            return f instanceof QuickWebViewFragment ? (QuickWebViewFragment) f : null;
        });
        assertNotNull(quick);
        assertEquals(report, quick.getWebView2().getUrl());
    }
}
