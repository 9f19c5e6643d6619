/*
 * Robolectric tests that drive the app from login through the supplier settle list's web bridge to
 * the native settlement price page, then check how that page computes and returns prices.
 * openPricePage adds an account and stall configs to the shared test server and logs in. It finds
 * the embedded settle list, has its "h5Handler" bridge open the to-settle web page, fires that
 * page's "showSettlementSettingPage" action, and waits for the native fragment to become the outer
 * navigation host's primary fragment. RecordingWebView replaces the platform web view's shadow in
 * every test here, so the first test can find the script the settle page receives after a save.
 */
package com.cydatra.cxm.caixm.settlement;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.view.QuickWebViewFragment;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.settlement.MainSettlementContainerFrag;
import com.cydatra.cxm.caixm.supercashier.settlement.SettlementH5ManageFrag;
import com.cydatra.cxm.caixm.supercashier.settlement.h5.SettlementOrderListAdapter;
import com.cydatra.cxm.caixm.supercashier.settlement.h5.SettlementPriceBatchUpdateDialog;
import com.cydatra.cxm.caixm.supercashier.settlement.h5.ShowSettlementSettingPage;
import com.cydatra.cxm.webview.view.X5WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.LoginArea;
import stub.SettlementArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settlement price page the to-settle web page opens (bridge action "showSettlementSettingPage"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land", shadows = SettlementPriceSettingTest.RecordingWebView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens drawn as a person sees them
public class SettlementPriceSettingTest {

    /** Robolectric's web view keeping every script the app hands it, not only the last. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so every web view and every test in the JVM appends to one list; a test clears
         * it before the flow whose scripts it searches.
         */
        static final List<String> evaluated = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            evaluated.add(script);
            // Passing the call on keeps the base shadow's own last-script record and callback
            // handling working.
            super.evaluateJavascript(script, callback);
        }
    }

    @After
    public void tearDown() {
        MainScreen.close();
    }

    private static AndroidH5Handler bridge(X5WebView webView) {
        // The bridge is the object the app registered on the underlying platform WebView under
        // "h5Handler"; the cast assumes the wrapper's view is that WebView.
        return (AndroidH5Handler) shadowOf((WebView) webView.getView()).getJavascriptInterface("h5Handler");
    }

    /** Login → supplier menu → the settle list opens the batch's to-settle page → its "set prices" action. */
    private ShowSettlementSettingPage openPricePage(String phone, int batch) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Li", Arrays.asList("stall_cashier"), Arrays.asList("02.015.001"), "Stall " + phone);
        // The server keeps each stall's id under "stallByName:" plus the stall name addAccount was
        // given; a missing entry would fail here on unboxing.
        int stallId = (Integer) TestApp.server().state.get("stallByName:Stall " + phone);
        // The finance codes and the new-settlement flag are set before MainScreen.open, so they
        // are already in place when the app logs in.
        login.setConfig(stallId, "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        login.setConfig(stallId, "financeOutComeCode", "{\"code\":\"OUT01\",\"desc\":\"支出\"}");
        login.setConfig(stallId, "enableNewSettlement", "true");
        MainActivity activity = MainScreen.open(phone, "secret12");
        NavHostFragment outer = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        MainSettlementContainerFrag container = MainScreen.openMenu(activity, "MAIN_MENU_CONTAINER_SUPPLIER", MainSettlementContainerFrag.class);
        // The settle list sits two fragment levels below the container; the lambda returns null
        // until it appears, which keeps await retrying.
        SettlementH5ManageFrag list = await(() -> (SettlementH5ManageFrag) container.getChildFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof SettlementH5ManageFrag).findFirst().orElse(null));
        Thread.sleep(600); // the app drops a second navigation within 500 ms of the menu's
        bridge(list.getWebView2()).openUrl4Embed("/pos-to-settle?batchId=" + batch, "结算");
        // The to-settle web page replaces the primary fragment of the activity's outer navigation
        // host, not a fragment inside the supplier container.
        QuickWebViewFragment toSettle = await(() -> {
            Fragment f = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            return f instanceof QuickWebViewFragment ? (QuickWebViewFragment) f : null;
        });
        assertNotNull(toSettle);
        // The same 500 ms guard applies between opening the to-settle page and opening the price
        // page from it.
        Thread.sleep(600);
        bridge(toSettle.getWebView2()).action("showSettlementSettingPage", "{\"batchId\":" + batch + "}");
        return await(() -> {
            Fragment f = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            return f instanceof ShowSettlementSettingPage ? (ShowSettlementSettingPage) f : null;
        });
    }

    @Test
    public void aSettlementPriceTypedAndSavedGoesBackToTheSettlePage() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        int batch = area.addBatch("", area.addSupplier("周货主", "13711110300", 1));
        area.addSale(batch, 301, "土豆", "王五", "10", "3.00", 20);
        area.addSale(batch, 301, "土豆", "赵六", "30", "2.00", 20);
        RecordingWebView.evaluated.clear();
        ShowSettlementSettingPage page = openPricePage("13800000301", batch);
        assertNotNull(page);
        // The rows are read only after the page has set its list adapter, which happens once the
        // batch's sales have loaded.
        await(() -> page.binding.orderList.getAdapter() == null ? null : true);
        SettlementOrderListAdapter rows = (SettlementOrderListAdapter) page.binding.orderList.getAdapter();
        MainScreen.shot(page.requireActivity().getWindow().getDecorView(), "settlement-price-setting");
        assertEquals("王五", rows.getData().get(0).getBuyerName()); // the dearer sale first, selected

        // Weighted average of the two sales: (10 × 3.00 + 30 × 2.00) / 40 = 90 / 40 = 2.25.
        assertEquals("2.25元/斤", page.binding.tvAvgSettlementPrice.getText().toString());
        assertNotNull("the average settlement price has no title", MainScreen.shownText(page.binding.getRoot(), "结算均价"));
        // The on-screen keypad writes into the selected row, which is the first one.
        page.binding.layoutNumberInput.onKeyClick("4");
        assertEquals("4", rows.getData().get(0).getRevisedUnitPrice());
        // The average settlement price follows the keyed price: (10 × 4 + 30 × 2) / 40.
        assertNotNull(await(() -> "2.50元/斤".contentEquals(page.binding.tvAvgSettlementPrice.getText()) ? true : null));
        MainScreen.tap(page.binding.tvSave);

        // The settle page, shown again, hands the saved prices to its script (and then refreshes its baskets).
        String js = await(() -> RecordingWebView.evaluated.stream()
                .filter(j -> j.startsWith("javascript:onSettlementSettingCompleted(")).findFirst().orElse(null));
        // The search covers every recorded script rather than only the last, because scripts sent
        // after the callback, such as the refresh, would otherwise hide it.
        assertNotNull("the prices did not go back to the settle page", js);
        // The prices travel as a JSON string inside the script call, so their quotes show up
        // backslash-escaped.
        assertTrue(js, js.contains("revisedUnitPrice\\\":\\\"4\\\""));
    }

    @Test
    public void withNoEarlierSettlementTheLastPricesCannotBeTakenIn() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        int batch = area.addBatch("", area.addSupplier("吴货主", "13711110301", 1));
        area.addSale(batch, 302, "白菜", "王五", "5", "1.50", 20);
        ShowSettlementSettingPage page = openPricePage("13800000302", batch);
        await(() -> page.binding.orderList.getAdapter() == null ? null : true);

        // 带入上次设置 asks for confirmation before it looks for earlier prices.
        MainScreen.tap(page.binding.tvTakeLatestSetting);
        MainScreen.pause(); // the alert is laid out
        MainScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right)); // 确认
        // With no earlier settlement on this new batch the app shows a toast and leaves the rows
        // unchanged.
        await(() -> "没有上次设置的结算单价，无法带入".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals("没有上次设置的结算单价，无法带入", ShadowToast.getTextOfLatestToast());
        // The row keeps the sale's own price of 1.50.
        assertEquals("1.50", ((SettlementOrderListAdapter) page.binding.orderList.getAdapter()).getData().get(0).getRevisedUnitPrice());
        MainScreen.tap(page.binding.tvBatchSetting); // 批量设置: the range reads beside its prices; 上调 0.5 raises them
        // The batch dialog is looked up by the tag it is shown with, its class name; await retries
        // until it is attached.
        SettlementPriceBatchUpdateDialog range = await(() -> (SettlementPriceBatchUpdateDialog) page.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(SettlementPriceBatchUpdateDialog.class.getName()));
        MainScreen.pause();
        MainScreen.shot(range.requireDialog().getWindow().getDecorView(), "settlement-price-batch");
        MainScreen.beside(range.binding.tvPriceTitle, range.binding.tvPriceStart);
        MainScreen.beside(range.binding.tvTo, range.binding.tvPriceEnd);
        // 1.50 + 0.5 = 2.00, which the row must show once the dialog is confirmed.
        range.binding.tvPriceSet.setText("0.5");
        MainScreen.tap(range.binding.layoutRoot.getRightButtonView());
        assertEquals("2.00", ((SettlementOrderListAdapter) page.binding.orderList.getAdapter()).getData().get(0).getRevisedUnitPrice());
    }
}
