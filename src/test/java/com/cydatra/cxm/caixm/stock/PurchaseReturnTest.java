/*
 * Exercises purchase returns end to end against the test server's stock data, reading kept stock
 * back from the server after each step. The first test opens the intake shown on the records page
 * and checks its operator and cost figures. It then opens the return editor from that intake, keys
 * a quantity of 18 on the on-screen keypad and saves. Stock must fall from 20 to 2, and the return
 * row must be visible and laid out in columns. The other two tests share returnRecordAction, which
 * seeds an intake with a return, drives the goods detail into the web-based return records page,
 * and fires that page's delete or edit action directly through its JavaScript bridge.
 */
package com.cydatra.cxm.caixm.stock;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.view.QuickWebViewFragment;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostEditItem4retailBinding;
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingGoodsListFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.InventoryRecordsFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.StockManageByGoodsFragment;
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.ProductDetailsDialog;
import com.cydatra.cxm.caixm.goodsinventory.retail.BatchIncomingEditorFragment4Retail;
import com.cydatra.cxm.caixm.goodsinventory.retail.RetailInventoryFragment;
import com.cydatra.cxm.caixm.goods.GoodsDialogsTest;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import app.model2.StockEditForm;
import app.model2.CategoryBatchItem;
import app.model2.GoodsRefundRecord;
import app.product.pack.CategoryProductItem;
import stub.GoodsStockArea;
import stub.LoginArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Purchase return: the stock page's 入库记录 → 采购退货 on an intake, a goods line keyed and saved; the kept stock falls.
 * A return is deleted from its goods' return records (PurchaseReturnActions); the stock comes back. One is edited there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class PurchaseReturnTest {

    @After
    public void closeMain() {
        // Closing in an @After method shuts the main screen even when a test fails partway.
        MainScreen.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReturnOfAnIntakeLowersTheKeptStock() throws Exception {
        GoodsStockArea goods = GoodsStockArea.of(TestApp.server());
        long id = goods.addProduct("山药", 0, "3.00");
        goods.product(id).put("packKind", 3);
        // One intake of 20 bought for 40.00 gives stock of 20 and a cost price of 40.00 / 20 = 2,
        // which the cost checks below expect.
        goods.addIncoming(id, "20", "40.00", "Farm Wu", "Qian");
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount("13800000231", "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.005.002", "02.009.040", "02.009.009", "02.013.003"), "J18 Return");
        login.setPaid(login.stallId("J18 Return"));
        login.stall(login.stallId("J18 Return")).addProperty("saleType", 2);
        SessionManager.getInstance().setRenewFeeOperate(false);
        MainActivity main = MainScreen.open("13800000231", "secret12");
        MainScreen.mainPage(main).switchItemByKey("MENU_GOODS_MGMT", null);
        StockManageByGoodsFragment stock = await(() -> StockLossTest.find(main.getSupportFragmentManager(), StockManageByGoodsFragment.class));
        assertNotNull("stock tab not shown", stock);
        Thread.sleep(600);
        MainScreen.tap(stock.getBinding().selfInventoryManageTopContainer.tvInventoryRecords);
        InventoryRecordsFragment records = await(() -> StockLossTest.find(main.getSupportFragmentManager(), InventoryRecordsFragment.class));
        assertNotNull("records page not opened", records);
        // The lambda gives null while the adapter is empty, so this waits until the selected
        // intake's detail has loaded.
        assertNotNull("intake detail not shown", await(() -> records.getProductAdapter().getData().isEmpty() ? null : true));
        // the picked intake names who took it in
        assertTrue("操作人 not shown", records.getBinding().operatorNameText.isShown());
        assertEquals("操作人: Qian", records.getBinding().operatorNameText.getText().toString());
        // the goods row's 成本单价 and 成本金额: what it was bought at (20 for 40.00)
        RecyclerView recordRows = records.getBinding().productList.getRefreshableView();
        // Only goods rows hold a tvCostTotal view, so the first child that has one is the goods
        // row; the lambda gives null until the list has laid it out.
        View goodsRow = await(() -> {
            for (int i = 0; i < recordRows.getChildCount(); i++) {
                if (recordRows.getChildAt(i).findViewById(R.id.tvCostTotal) != null) return recordRows.getChildAt(i);
            }
            return null;
        });
        assertNotNull("no goods row with its cost", goodsRow);
        assertEquals("40.00", ((TextView) goodsRow.findViewById(R.id.tvCostTotal)).getText().toString());
        String costPrice = ((TextView) goodsRow.findViewById(R.id.tvCostPrice)).getText().toString();
        // The regex cuts the text from its first character that is neither a digit nor a dot, so a
        // price followed by a unit, such as 2.00/kg, is read as 2.00; compareTo ignores scale, so
        // 2, 2.0 and 2.00 all match 2.
        assertEquals(costPrice, 0, new BigDecimal("2").compareTo(new BigDecimal(costPrice.replaceAll("[^0-9.].*", ""))));

        // 采购退货 opens the retail editor as a return of the selected intake
        Thread.sleep(600);
        // The sleep before this tap lets the 500 ms tap throttle pass.
        MainScreen.tap(records.getBinding().tvPurchaseRefund);
        NavHostFragment outer = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        // The return editor is nested: the main container's current navigation destination must be
        // RetailInventoryFragment, and its child in editor_content is the editor. It counts only
        // once its view exists, so the bindings used below are not null.
        BatchIncomingEditorFragment4Retail editor = await(() -> {
            Fragment f = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            Fragment e = f instanceof RetailInventoryFragment ? f.getChildFragmentManager().findFragmentById(R.id.editor_content) : null;
            return e instanceof BatchIncomingEditorFragment4Retail && e.getView() != null ? (BatchIncomingEditorFragment4Retail) e : null;
        });
        assertNotNull("return editor not opened", editor);
        // The goods list is a sibling of the editor under the same parent fragment, so it is
        // looked up through the parent's child manager.
        BatchIncomingGoodsListFragment list = (BatchIncomingGoodsListFragment) editor.getParentFragment()
                .getChildFragmentManager().findFragmentById(R.id.goods_list_content);
        RecyclerView rows = list.getBinding().goodsList.getRefreshableView();
        // Waits for adapter data, then takes the holder at position 0: the intake has one goods,
        // so that row is it.
        RecyclerView.ViewHolder row = await(() -> rows.getAdapter() != null
                && !((BaseQuickAdapter<CategoryProductItem, ?>) rows.getAdapter()).getData().isEmpty()
                ? rows.findViewHolderForAdapterPosition(0) : null);
        assertNotNull("intake's goods not listed", row);
        Thread.sleep(600);
        MainScreen.tap(row.itemView);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the goods adds a line to the editor's product list; the lambda gives null until
        // that first entry exists.
        StockEditForm line = await(() -> editor.getProductList().isEmpty() ? null : editor.getProductList().get(0));
        assertNotNull("no return line", line);
        // Keys 1 then 8, a return of 18 out of the 20 taken in.
        Intake.keys(editor.getBinding().layoutGoodsStockEditPanel.layoutStockKeyboard, "18"); // key by key
        MainScreen.shot(editor.requireView().getRootView(), "purchase-return-keypad");
        // The commit takes the keyed quantity into the line; the looper is drained so that is
        // applied before the confirm tap saves.
        MainScreen.tap(editor.getBinding().layoutGoodsStockEditPanel.layoutStockKeyboard.keyboardCommitText);
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.tap(editor.getBinding().layoutBottomButton.confirmText);
        // Stock is read back from the server, not from the screen: 20 taken in minus 18 returned
        // leaves 2.
        assertNotNull("kept stock did not fall 20 → 2", await(() ->
                new BigDecimal("2").compareTo(new BigDecimal(String.valueOf(goods.product(id).get("stockWeight")))) == 0 ? true : null));
        // The records adapter mixes item types; the first GoodsRefundRecord in its data is the
        // return just saved.
        GoodsRefundRecord shown = await(() -> records.getProductAdapter().getData().stream().filter(i -> i instanceof GoodsRefundRecord)
                .map(i -> (GoodsRefundRecord) i).findFirst().orElse(null));
        assertNotNull("the records page lists no return", shown);
        assertEquals(0, new BigDecimal("18").compareTo(shown.getReturnWeight()));
        // the return's row shows in the records list without scrolling (its column headings, and a cost account's goods rows, take one line)
        View returnRow = await(() -> {
            for (int i = 0; i < recordRows.getChildCount(); i++) {
                View r = recordRows.getChildAt(i);
                // Adapter positions count the header views, so subtracting the header count gives
                // the index into getData; header rows come out negative and are skipped by the at
                // >= 0 check.
                int at = recordRows.getChildAdapterPosition(r) - records.getProductAdapter().getHeaderLayoutCount();
                // A row counts as seen without scrolling when its top is inside the list and its
                // vertical midpoint is at or above the list's bottom edge.
                if (at >= 0 && at < records.getProductAdapter().getData().size()
                        && records.getProductAdapter().getData().get(at) instanceof GoodsRefundRecord
                        && r.getTop() >= 0 && r.getTop() + r.getHeight() / 2 <= recordRows.getHeight()) return r;
            }
            return null;
        });
        MainScreen.shot(main.getWindow().getDecorView(), "records-with-return");
        assertNotNull("the return shows only after scrolling", returnRow);
        // its headings (the row before it) stand over its figures
        View head = recordRows.getChildAt(recordRows.indexOfChild(returnRow) - 1);
        int[] cols = {R.id.tvTitle1, R.id.tvTitle2, R.id.tvTitle3, R.id.tvTitle4, R.id.tvTitle5, R.id.tvTitle6};
        View[] words = new View[6], figures = new View[6];
        for (int i = 0; i < 6; i++) {
            words[i] = head.findViewById(cols[i]);
            // The first five figures reuse the heading ids tvTitle1 to tvTitle5; the sixth sits in
            // tvRefundDetail and is matched against the tvTitle6 heading.
            figures[i] = returnRow.findViewById(i < 5 ? cols[i] : R.id.tvRefundDetail);
        }
        MainScreen.inColumns(words, figures);
        assertEquals("Qian", ((TextView) returnRow.findViewById(R.id.tvTitle4)).getText().toString()); // 操作人: who returned it
        // the picked intake's 采购金额 and each intake row's read with their word
        MainScreen.beside(records.getBinding().tvCostTitle, records.getBinding().costAmountText);
        // The intake list's first child is its top row, which holds the cost tag and amount
        // checked next.
        View intake = records.getBinding().recordList.getRefreshableView().getChildAt(0);
        MainScreen.beside(intake.findViewById(R.id.tv_cost_tag), intake.findViewById(R.id.tv_cost));
    }

    /**
     * A goods with an intake of 20 and a return of 6 (stock 14), then its detail's 采购退货记录 page opened from the
     * by-goods stock tab; calls the page's returnRecordAction of the given type on the return.
     */
    private static NavHostFragment returnRecordAction(String goodsName, String phone, String stallName, int type, long[] ids) throws Exception {
        GoodsStockArea goods = GoodsStockArea.of(TestApp.server());
        long id = goods.addProduct(goodsName, 0, "4.00");
        goods.product(id).put("packKind", 3);
        // addIncoming gives the intake that the return of 6 is made against, leaving stock at 14;
        // addReturn gives the return's id, which is later sent to the page's action.
        int returnId = goods.addReturn(goods.addIncoming(id, "20", "80.00", "Farm Wu", "Qian"), id, "6");
        // The ids leave through the caller's two-slot array because the method's result is the
        // navigation host: slot 0 gets the goods id, slot 1 the return id.
        ids[0] = id;
        ids[1] = returnId;
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.005.002", "02.008.001", "02.009.009"), stallName);
        login.setPaid(login.stallId(stallName));
        login.stall(login.stallId(stallName)).addProperty("saleType", 2);
        login.setConfig(login.stallId(stallName), "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        login.setConfig(login.stallId(stallName), "financeOutComeCode", "{\"code\":\"OUT01\",\"desc\":\"支出\"}");
        SessionManager.getInstance().setRenewFeeOperate(false);
        MainActivity main = MainScreen.open(phone, "secret12");
        MainScreen.mainPage(main).switchItemByKey("MENU_GOODS_MGMT", null);
        StockManageByGoodsFragment stock = await(() -> StockLossTest.find(main.getSupportFragmentManager(), StockManageByGoodsFragment.class));
        assertNotNull("stock tab not shown", stock);
        MainScreen.pause();
        // GoodsDialogsTest.row finds the stock list row whose goods name matches; the tap goes to
        // its goods_layout view, and the await below expects the goods detail dialog to open from
        // it.
        MainScreen.tap(GoodsDialogsTest.row(stock.getBinding().productList.getRefreshableView(),
                (CategoryBatchItem g) -> goodsName.equals(g.getProductName())).findViewById(R.id.goods_layout));
        ProductDetailsDialog detail = await(() -> StockLossTest.find(main.getSupportFragmentManager(), ProductDetailsDialog.class));
        assertNotNull("goods detail not shown", detail);
        // The detail's action list entry at position 1; the lambda gives null until the list has
        // laid it out.
        RecyclerView.ViewHolder returns = await(() -> detail.binding.drpSummary.actionList.findViewHolderForAdapterPosition(1));
        assertNotNull("detail's records not listed", returns);
        Thread.sleep(600); // taps are throttled (500 ms): the goods row's was the last
        MainScreen.tap(returns.itemView); // 采购退货记录
        NavHostFragment outer = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        // The records page is a web view fragment that becomes the primary navigation destination;
        // its view must exist before its WebView is read.
        QuickWebViewFragment page = await(() -> {
            Fragment f = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            return f instanceof QuickWebViewFragment && f.getView() != null ? (QuickWebViewFragment) f : null;
        });
        assertNotNull("return records page not opened", page);
        Thread.sleep(600); // navigations are throttled (500 ms): the records page's was the last
        ((AndroidH5Handler) shadowOf((WebView) page.getWebView2().getView()).getJavascriptInterface("h5Handler"))
                .action("returnRecordAction", "{\"type\":" + type + ",\"id\":" + returnId + "}");
        // The navigation host is returned so the edit test can follow where the action leads.
        return outer;
    }

    /** The goods detail's 采购退货记录 page deletes a return (its returnRecordAction, type 1): the goods come back into stock. */
    @Test
    public void aReturnDeletedFromTheGoodsReturnRecordsGivesItsStockBack() throws Exception {
        // Filled by returnRecordAction: slot 0 with the goods id, slot 1 with the return id.
        long[] ids = new long[2];
        returnRecordAction("莲藕J18", "13800000232", "J18 Return Records", 1, ids);
        GoodsStockArea goods = GoodsStockArea.of(TestApp.server());
        // The delete action asks for confirmation first, so this waits until the latest dialog
        // Robolectric recorded is showing.
        assertNotNull("delete not asked", await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() ? true : null));
        MainScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right)); // 确认
        // Deleting the return of 6 puts stock back from 14 to 20.
        assertNotNull("stock not back to 20", await(() ->
                new BigDecimal("20").compareTo(new BigDecimal(String.valueOf(goods.product(ids[0]).get("stockWeight")))) == 0 ? true : null));
        // The return must also be gone from the server's returns list; stored ids are read as a
        // Number and compared as ints.
        assertTrue(GoodsStockArea.list(TestApp.server(), "returns").stream().noneMatch(r -> ((Number) r.get("id")).intValue() == ids[1]));
    }

    /** The return records page edits a return (returnRecordAction, type 2): 修改退货 from 6 to 4; the return keeps 4, the stock 16. */
    @Test
    public void aReturnEditedFromTheGoodsReturnRecordsKeepsItsNewQuantity() throws Exception {
        long[] ids = new long[2];
        NavHostFragment outer = returnRecordAction("芋头J18", "13800000233", "J18 Return Edit", 2, ids);
        GoodsStockArea goods = GoodsStockArea.of(TestApp.server());
        long id = ids[0];
        // Narrowed back to int, the type addReturn gave, so it compares with the stored ids.
        int returnId = (int) ids[1];
        // Waits for the editor opened by the edit action and counts it only once its product list
        // holds the return's line, so there is a line to edit.
        BatchIncomingEditorFragment4Retail editor = await(() -> {
            Fragment f = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            Fragment e = f instanceof RetailInventoryFragment ? f.getChildFragmentManager().findFragmentById(R.id.editor_content) : null;
            return e instanceof BatchIncomingEditorFragment4Retail && e.getView() != null
                    && !((BatchIncomingEditorFragment4Retail) e).getProductList().isEmpty() ? (BatchIncomingEditorFragment4Retail) e : null;
        });
        assertNotNull("return editor not opened with the kept line", editor);
        // The first data row sits after the adapter's header views, so its adapter position equals
        // the header count.
        RecyclerView.ViewHolder row = await(() -> editor.listView.findViewHolderForAdapterPosition(editor.adapter.getHeaderLayoutCount()));
        assertNotNull("kept line not shown", row);
        MainScreen.tap(GoodsIncomingCostEditItem4retailBinding.bind(row.itemView).inputWeightContainer.layoutExtFeeContainer);
        shadowOf(Looper.getMainLooper()).idle();
        // Keys 4 as the return's new quantity in place of 6.
        Intake.keys(editor.getBinding().layoutGoodsStockEditPanel.layoutStockKeyboard, "4");
        MainScreen.tap(editor.getBinding().layoutGoodsStockEditPanel.layoutStockKeyboard.keyboardCommitText);
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.tap(editor.getBinding().layoutBottomButton.confirmText);
        // the save's answer closes the editor (its ExitCheckEvent); only then is the answer handled, and close() may run
        assertNotNull("the editor did not close back to the records page", await(() ->
                outer.getChildFragmentManager().getPrimaryNavigationFragment() instanceof QuickWebViewFragment ? true : null));
        assertEquals(0, new BigDecimal("16").compareTo(new BigDecimal(String.valueOf(goods.product(id).get("stockWeight"))))); // 14 + 6 − 4
        JsonObject kept = ((JsonArray) GoodsStockArea.list(TestApp.server(), "returns").stream()
                .filter(r -> ((Number) r.get("id")).intValue() == returnId).findFirst().get().get("itemList")).get(0).getAsJsonObject();
        assertEquals(0, new BigDecimal("4").compareTo(kept.get("returnWeight").getAsBigDecimal()));
    }
}
