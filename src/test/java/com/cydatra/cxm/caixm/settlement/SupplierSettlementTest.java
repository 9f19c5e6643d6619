/*
 * Robolectric tests of the supplier settlement screens and of pages opened from the statement
 * centre, all driven through the pages' "h5Handler" web bridge the way their scripts would drive
 * it. openMain adds an account whose stall has finance codes on the shared test server and logs
 * in. The helpers walk menu → container → embedded page → bridge call → dialog or outer-navigation
 * fragment, polling with await. Fee tests check the server's stored fees and settlement sums, and
 * re-read the settle list's HTML to see the row the web view would show. Other tests check the
 * goods sale detail's totals, discount and empty states, the quick web page stack and photo
 * upload, and that closing the settle page removes its observer.
 */
package com.cydatra.cxm.caixm.settlement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.view.QuickWebViewFragment;
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.H5ViewModel;
import com.cydatra.cxm.caixm.supercashier.home.MainCashierHomeContainerFrag;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.report.StatementCenterFragment;
import com.cydatra.cxm.caixm.supercashier.settlement.MainSettlementContainerFrag;
import com.cydatra.cxm.caixm.supercashier.settlement.SettleBatchGoodsSaleInfoFragment;
import com.cydatra.cxm.caixm.supercashier.settlement.SettlementH5ManageFrag;
import com.cydatra.cxm.caixm.supercashier.settlement.batchsale.AddSettledFeeDialog;
import com.cydatra.cxm.webview.view.X5WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Supplier;

import stub.LoginArea;
import stub.SettlementArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A fee put on a supplier's batch from the settlement page, a batch goods' sale detail; a report of the statement centre opened in the quick web page (a photo picked on a linked page shown again); the settle page closed by the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens drawn as a person sees them
public class SupplierSettlementTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** Logs in through the password page (the stall's finance codes set, its own outcome code) and follows the app to MainActivity. */
    private MainActivity openMain(String phone, String outcome, String... permissions) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Li", Arrays.asList("stall_cashier"), Arrays.asList(permissions), "Stall " + phone);
        // The stall's id is read from the server state under the key that addAccount's stall name
        // produces.
        int stallId = (Integer) TestApp.server().state.get("stallByName:Stall " + phone);
        login.setConfig(stallId, "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        // The outcome code is the one the test's fee types are added under, e.g. OUT191 for 装卸费,
        // so the fee dialog lists those types.
        login.setConfig(stallId, "financeOutComeCode", "{\"code\":\"" + outcome + "\",\"desc\":\"支出\"}");
        return MainScreen.open(phone, "secret12");
    }

    /** The bridge the page's script reaches as "h5Handler". */
    private static AndroidH5Handler bridge(X5WebView webView) {
        return (AndroidH5Handler) shadowOf((WebView) webView.getView()).getJavascriptInterface("h5Handler");
    }

    /** Supplier menu → settlement tab (the settle list page). */
    private SettlementH5ManageFrag openSettlementPage(String phone, String outcome) throws Exception {
        // Both permissions are granted, the supplier menu's and 02.006.001.
        MainActivity activity = openMain(phone, outcome, "02.015.001", "02.006.001");
        MainSettlementContainerFrag container = MainScreen.openMenu(activity, "MAIN_MENU_CONTAINER_SUPPLIER", MainSettlementContainerFrag.class);
        assertNotNull(container);
        SettlementH5ManageFrag page = await(() -> (SettlementH5ManageFrag) container.getChildFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof SettlementH5ManageFrag).findFirst().orElse(null));
        assertNotNull(page);
        MainScreen.shot(activity.getWindow().getDecorView(), "settlement-page");
        String url = page.getWebView2().getUrl();
        // saleType=1 in the URL shows that the settle list opened on the supplier sales.
        assertTrue(url, url.contains("pos-settle-list?") && url.contains("saleType=1"));
        return page;
    }

    /** The fee dialog the page's bridge call opens (other than the one given), its types loaded. */
    private static AddSettledFeeDialog feeDialog(SettlementH5ManageFrag page, AddSettledFeeDialog not) throws Exception {
        // Passing the earlier dialog makes the wait skip it if it is still attached, so an edit
        // dialog is never mistaken for the add dialog.
        AddSettledFeeDialog dialog = await(() -> (AddSettledFeeDialog) page.requireActivity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddSettledFeeDialog && f != not).findFirst().orElse(null));
        assertNotNull(dialog);
        // The dialog is returned only after its fee types have loaded, so callers can read or pick
        // a type right away.
        await(() -> dialog.getFeeTypeAdapter().getData().isEmpty() ? null : true);
        return dialog;
    }

    /** The page's "add fee" button on the batch row opens the fee dialog. */
    private AddSettledFeeDialog openFeeDialog(String phone, String outcome, int batch, int supplier) throws Exception {
        SettlementH5ManageFrag page = openSettlementPage(phone, outcome);
        // The JSON is the shape a batch row's add-fee button sends: batch id, an empty uuid and
        // the supplier's id.
        bridge(page.getWebView2()).addBatchFinance("{\"batchId\":" + batch + ",\"uuid\":\"\",\"supplierPersonId\":" + supplier + "}");
        return feeDialog(page, null);
    }

    /** The settle list page as the web view loads it (its URL fetched from the server). */
    private static String pageText(SettlementH5ManageFrag page) throws Exception {
        // The URL is fetched again from the test server, so the text is the HTML it serves for the
        // stall's current fees, not the DOM inside the web view.
        try (java.io.InputStream in = new java.net.URL(page.getWebView2().getUrl()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** A fee is put on a batch, edited and deleted from the settlement page; the batch's settlement follows its sales and fees. */
    @Test
    public void aFeePutOnABatchIsEditedAndDeletedAndTheSettlementFollows() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        area.addFeeType("OUT191", "装卸费");
        int supplier = area.addSupplier("张货主", "13711110000", 1);
        int batch = area.addBatch("", supplier);
        area.addSale(batch, 191, "土豆", "王五", "100.0", "10.00", 20); // money to two places: 1000.00
        area.addSale(batch, 191, "土豆", "赵六", "5", "2.00", 25); // cancelled: counts nothing
        SettlementH5ManageFrag page = openSettlementPage("13800000191", "OUT191");
        bridge(page.getWebView2()).addBatchFinance("{\"batchId\":" + batch + ",\"uuid\":\"\",\"supplierPersonId\":" + supplier + "}");
        AddSettledFeeDialog dialog = feeDialog(page, null);
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "settlement-fee");
        assertTrue("the fee dialog has no panel", MainScreen.panel(dialog.binding.getRoot()));
        assertEquals("装卸费", dialog.getFeeTypeAdapter().getData().get(0).getValue());
        // The first fee type, 装卸费, is already selected, so only the amount is typed.
        dialog.binding.etSpendPrice.setText("30");
        MainScreen.tap(dialog.binding.layoutRoot.getRightButtonView());

        // Saving is asynchronous; the server's fee list is polled until the fee is stored.
        await(() -> area.fees(batch).isEmpty() ? null : true);
        // 1000.00 − 30 = 970.00; compareTo ignores scale, so 970 and 970.00 compare as equal.
        assertEquals(0, new BigDecimal("970.00").compareTo(area.settlement(batch, "OUT191")));
        // The dialog leaves the fragment manager after a successful save, and only then is its
        // toast checked.
        await(() -> dialog.isAdded() ? null : true);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Fixed row prefix: supplier and sales; the fee cell and the settlement follow it.
        String row = "data-batch=\"" + batch + "\"><td>张货主</td><td>销售额 1000.00</td><td>";
        assertTrue(pageText(page), pageText(page).contains(row + "装卸费 30.00 </td><td>结算 970.00<"));

        // The fee row's 修改 opens the dialog on the kept fee.
        long feeId = area.fees(batch).get(0).get("id").getAsLong();
        // Lets the page settle after the first dialog closes before the next bridge call.
        MainScreen.pause();
        bridge(page.getWebView2()).editBatchFinance("{\"batchId\":" + batch + ",\"feeId\":" + feeId + "}");
        AddSettledFeeDialog edit = feeDialog(page, dialog);
        // The kept amount may come back formatted (for example 30.00), so only its start is
        // compared.
        assertNotNull(await(() -> String.valueOf(edit.binding.etSpendPrice.getText()).startsWith("30") ? true : null));
        edit.binding.etSpendPrice.setText("45");
        MainScreen.pause();
        MainScreen.tap(edit.binding.layoutRoot.getRightButtonView());
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // 1000.00 − 45 = 955.00: the edit replaces the fee rather than adding a second one.
        assertEquals(0, new BigDecimal("955.00").compareTo(area.settlement(batch, "OUT191")));

        // Its 删除 asks first; 确认 deletes it.
        bridge(page.getWebView2()).deleteBatchFinance("{\"feeId\":" + feeId + ",\"content\":\"确认删除该费用？\"}");
        // Running the main looper shows the confirmation dialog the delete call asks for.
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_right)); // 确认
        assertNotNull(await(() -> area.fees(batch).isEmpty() ? true : null));
        assertNotNull(ShadowToast.getTextOfLatestToast(), await(() -> "费用已删除".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        // With the fee gone, the fee cell is empty and the settlement is back to the full sales.
        assertTrue(pageText(page), pageText(page).contains(row + "</td><td>结算 1000.00<"));
    }

    /** 收入 tapped in the fee dialog lists the income types; an income fee (返利款 12) is kept as income and raises the settlement. */
    @Test
    public void anIncomeFeeIsKeptAsIncomeAndRaisesTheSettlement() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        area.addFeeType("OUT195", "搬运费");
        String rebate = area.addFeeType("IN01", "返利款");
        int supplier = area.addSupplier("何货主", "13711110195", 1);
        int batch = area.addBatch("", supplier);
        area.addSale(batch, 195, "土豆", "王五", "37", "1.50", 20); // 55.50 sold
        AddSettledFeeDialog dialog = openFeeDialog("13800000195", "OUT195", batch, supplier);
        assertEquals("搬运费", dialog.getFeeTypeAdapter().getData().get(0).getValue());
        MainScreen.pause();
        MainScreen.tap(dialog.binding.btnRebate); // 收入
        // MainScreen.row finds and lays out the list row whose type is 返利款, using the adapter's
        // data; it returns null if no such row exists.
        RecyclerView.ViewHolder row = MainScreen.row(dialog.binding.spendCategoryList, () -> dialog.getFeeTypeAdapter().getData(),
                t -> "返利款".equals(t.getValue()));
        assertNotNull("income types not listed", row);
        MainScreen.tap(row.itemView.findViewById(R.id.tv_name));
        dialog.binding.etSpendPrice.setText("12");
        MainScreen.pause();
        MainScreen.tap(dialog.binding.layoutRoot.getRightButtonView());

        assertNotNull("fee not kept", await(() -> area.fees(batch).isEmpty() ? null : true));
        // The stored code is the one addFeeType returned for 返利款, so the fee was kept as income
        // and not under the outcome code.
        assertEquals(rebate, area.fees(batch).get(0).get("code").getAsString());
        // Income is added, not taken off: 55.50 + 12 = 67.50.
        assertEquals(0, new BigDecimal("67.50").compareTo(area.settlement(batch, "OUT195")));
    }

    @Test
    public void aFeeWithoutAnAmountIsRefusedBeforeAnythingIsSent() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        area.addFeeType("OUT192", "冷藏费");
        int supplier = area.addSupplier("刘货主", "13711110001", 1);
        int batch = area.addBatch("", supplier);
        AddSettledFeeDialog dialog = openFeeDialog("13800000192", "OUT192", batch, supplier);
        // Saving with the amount left empty.
        MainScreen.tap(dialog.binding.layoutRoot.getRightButtonView());
        // A second on the main looper gives any request time to go out, so the empty fee list
        // below shows that nothing was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(area.fees(batch).isEmpty());
        // The refused dialog stays open for the amount to be entered.
        assertTrue(dialog.isAdded());
    }

    /** Supplier menu → settlement tab; the page's goods row asks for its sale detail (batch item = the goods). */
    private SettleBatchGoodsSaleInfoFragment openSaleDetail(String phone, int batch, int goods) throws Exception {
        // A discount of "0" opens the detail without a discount.
        return openSaleDetail(phone, batch, goods, "0");
    }

    private SettleBatchGoodsSaleInfoFragment openSaleDetail(String phone, int batch, int goods, String discount) throws Exception {
        MainActivity activity = openMain(phone, "OUT01", "02.015.001");
        MainSettlementContainerFrag container = MainScreen.openMenu(activity, "MAIN_MENU_CONTAINER_SUPPLIER", MainSettlementContainerFrag.class);
        SettlementH5ManageFrag page = await(() -> (SettlementH5ManageFrag) container.getChildFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof SettlementH5ManageFrag).findFirst().orElse(null));
        Thread.sleep(600); // the app drops a second navigation within 500 ms of the menu's
        // The discount goes into the JSON without quotes, so it must be a number literal such as
        // "0" or "5".
        bridge(page.getWebView2()).action("gotoGoodsSaleDetail",
                "{\"batchId\":" + batch + ",\"batchItemId\":" + goods + ",\"goodsExtraAmount\":0,\"discountAmount\":" + discount + "}");
        // The detail replaces the outer navigation host's primary fragment, the same host used for
        // the quick web pages.
        NavHostFragment outer = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        return await(() -> {
            Fragment f = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            return f instanceof SettleBatchGoodsSaleInfoFragment ? (SettleBatchGoodsSaleInfoFragment) f : null;
        });
    }

    @Test
    public void theSettlementPageOpensABatchGoodsSaleDetailWithItsSalesAndTotal() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        int batch = area.addBatch("", area.addSupplier("冯货主", "13711110193", 1));
        area.addSale(batch, 193, "西红柿", "王五", "10", "3.00", 20);
        area.addSale(batch, 193, "西红柿", "赵六", "30", "2.00", 20);
        area.addSale(batch, 193, "西红柿", "钱七", "5", "2.00", 25); // cancelled: listed, not counted
        // A second goods in the same batch; the detail asked for goods 193 must leave it out.
        area.addSale(batch, 194, "黄瓜", "王五", "8", "4.00", 20);
        SettleBatchGoodsSaleInfoFragment detail = openSaleDetail("13800000193", batch, 193);
        assertNotNull(detail);
        // Waits for all three listed sales, the cancelled one included, and the product name,
        // since the items and the header load separately.
        await(() -> detail.saleItems.size() == 3 && "西红柿".contentEquals(detail.getBinding().tvProductName.getText()) ? true : null);
        MainScreen.shot(detail.requireActivity().getWindow().getDecorView(), "settlement-sale-detail");
        assertEquals(Arrays.asList("王五", "赵六", "钱七"), Arrays.asList(detail.saleItems.stream().map(i -> i.getBuyerName()).toArray()));
        // Only the counted sales add up: 10 + 30 = 40; the cancelled 5 is left out.
        assertEquals("40斤", detail.getBinding().includeSummary.tvSaleCount.getText().toString());
        // 10 × 3.00 + 30 × 2.00 = 90.
        assertEquals("90", detail.getBinding().includeSummary.tvGoodsAmount.getText().toString());
        // 90 / 40 = 2.25, the average unit price of the counted sales.
        assertEquals("2.25", detail.getBinding().includeSummary.tvUnitPrice.getText().toString());
        for (String heading : new String[]{"买家", "销量", "单价", "货款"}) { // the columns' headings over the figures
            assertNotNull(heading, MainScreen.shownText(detail.getBinding().includeHeader.getRoot(), heading));
        }
    }

    /** A goods with a discount shows the discount column in the header and the total, as in its rows. */
    @Test
    public void aDiscountedBatchGoodsShowsItsDiscountColumnOverTheRows() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        int batch = area.addBatch("", area.addSupplier("孙货主", "13711110197", 1));
        area.addSale(batch, 197, "白菜", "王五", "10", "3.00", 20);
        // A discount of 5 is passed by the bridge call, not stored with the sale.
        SettleBatchGoodsSaleInfoFragment detail = openSaleDetail("13800000197", batch, 197, "5");
        assertNotNull(detail);
        await(() -> detail.saleItems.size() == 1 && "白菜".contentEquals(detail.getBinding().tvProductName.getText()) ? true : null);
        // The discount column shows both in the header over the rows and in the totals row.
        assertEquals(android.view.View.VISIBLE, detail.getBinding().includeHeader.tvGoodsDiscountFee.getVisibility());
        assertEquals(android.view.View.VISIBLE, detail.getBinding().includeSummary.tvGoodsDiscountFee.getVisibility());
    }

    @Test
    public void aBatchGoodsWithoutSalesShowsNoData() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        int batch = area.addBatch("", area.addSupplier("陈货主", "13711110194", 1));
        area.addSale(batch, 195, "茄子", "王五", "6", "2.00", 20);
        // The only sale is under goods 195, so asking for goods 196 gets no sales.
        SettleBatchGoodsSaleInfoFragment detail = openSaleDetail("13800000194", batch, 196);
        assertNotNull(detail);
        await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertTrue(detail.saleItems.isEmpty());
        // The content area is gone, and the empty word is drawn where it was.
        assertEquals(android.view.View.GONE, detail.getBinding().layoutContent.getVisibility());
        assertNotNull("no word for the empty page", await(() -> { // under the hidden content, drawn
            android.view.View empty = MainScreen.shownText(detail.getBinding().getRoot(), "暂无数据");
            // A height above zero shows that the word is laid out, not merely present in the view
            // tree.
            return empty != null && empty.getHeight() > 0 ? empty : null;
        }));
        MainScreen.shot(detail.requireActivity().getWindow().getDecorView(), "settlement-sale-detail-empty");
    }

    @Test
    public void aReportOfTheStatementCentreOpensInTheQuickWebPage() throws Exception {
        MainActivity activity = openMain("13800000201", "OUT01", "02.008.001");
        StatementCenterFragment centre = MainScreen.openMenu(activity, "MENU_STATEMENT_CENTER", StatementCenterFragment.class);
        assertNotNull(centre);

        // The statement page opens one of its reports (an embed page) through the bridge, a moment later
        // (the app drops a second navigation within 500 ms of the menu's).
        Thread.sleep(600);
        // The expected URL is the h5 base with the bridge's path joined to it, minus the path's
        // leading slash.
        String report = TestApp.server().baseUrl("h5") + "report/sales";
        bridge(centre.binding.webViewLayout.getWebView()).openUrl4Embed("/report/sales", "销售报表");
        NavHostFragment outer = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        QuickWebViewFragment quick = await(() -> {
            Fragment f = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            return f instanceof QuickWebViewFragment ? (QuickWebViewFragment) f : null;
        });
        assertNotNull(quick);
        // The quick page loads exactly that address, with no query added.
        assertEquals(report, quick.getWebView2().getUrl());
    }

    /** The quick web page on top of the outer graph, resumed and other than the one given. */
    private static QuickWebViewFragment topQuickPage(NavHostFragment outer, Fragment not) throws InterruptedException {
        return await(() -> {
            Fragment f = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            // isResumed makes the wait return only the fully shown page, and skipping the given
            // page avoids returning the one underneath while the new one is still arriving.
            return f instanceof QuickWebViewFragment && f != not && f.isResumed() ? (QuickWebViewFragment) f : null;
        });
    }

    @Test
    public void aLinkedPageShownAgainAfterTheNextOneClosesStillUploadsAPhoto() throws Exception {
        MainActivity activity = openMain("13800000202", "OUT01", "02.008.001");
        StatementCenterFragment centre = MainScreen.openMenu(activity, "MENU_STATEMENT_CENTER", StatementCenterFragment.class);
        NavHostFragment outer = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        Thread.sleep(600); // the app drops a second navigation within 500 ms of the last
        bridge(centre.binding.webViewLayout.getWebView()).openUrl4Embed("/report/sales", "销售报表");
        QuickWebViewFragment report = topQuickPage(outer, null);
        Thread.sleep(600);
        // Each page opens the next from its own bridge, which stacks quick pages on the outer
        // navigation host.
        bridge(report.getWebView2()).openUrl4Embed("/report/sales?page=2", "销售报表");
        QuickWebViewFragment second = topQuickPage(outer, report);
        Thread.sleep(600);
        bridge(second.getWebView2()).openUrl4Embed("/report/sales?page=3", "销售报表"); // the same page kind again
        QuickWebViewFragment third = topQuickPage(outer, second);
        Thread.sleep(600);
        bridge(third.getWebView2()).back2Previous(null); // the page's back: the second page is shown again
        // After the back, the second page is the resumed primary fragment again.
        assertEquals(second, topQuickPage(outer, third));

        bridge(second.getWebView2()).action("uploadPhoto", "{\"type\":2}"); // a photo from the gallery
        // The upload call starts a picker for a result; await polls until the shadow activity
        // records it.
        ShadowActivity.IntentForResult pick = await(() -> shadowOf(activity).getNextStartedActivityForResult());
        assertNotNull("no picker opened", pick);
        Uri photo = Uri.parse("content://gallery/202");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4×4 PNG, so the app can decode whatever it reads from the picked address.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registering the stream lets the app's content resolver open the picked address.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // The result is delivered to the intent the app started, as if the user had picked the
        // photo.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertNotNull("the picked photo did not reach the page", await(() -> {
            // The app hands the uploaded picture to the second page's script through getImgUrl, so
            // the last script evaluated on that page is checked.
            String js = shadowOf((WebView) second.getWebView2().getView()).getLastEvaluatedJavascript();
            return js != null && js.startsWith("javascript:getImgUrl(") ? js : null;
        }));
    }

    @Test
    public void aSettlePageClosedByTheMenuIsNoLongerObserving() throws Exception {
        SettlementH5ManageFrag page = openSettlementPage("13800000203", "OUT01");
        MainActivity activity = (MainActivity) page.requireActivity();
        Thread.sleep(600);
        // Opening the home menu takes the app away from the supplier container and its pages.
        MainScreen.openMenu(activity, "MENU_HOME", MainCashierHomeContainerFrag.class);
        assertNotNull(await(() -> page.isAdded() ? null : true)); // the supplier pages are closed
        // The settle page has to stop observing the activity-scoped H5ViewModel's history stack
        // once it is removed; any observer left would make hasObservers true.
        assertFalse("the closed page is still kept by the activity's model",
                new ViewModelProvider(activity).get(H5ViewModel.class).getHistoryStack().hasObservers());
    }
}
