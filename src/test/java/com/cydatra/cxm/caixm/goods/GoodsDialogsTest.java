/*
 * Robolectric UI tests for the goods-management dialogs: category add, rename and delete, a goods'
 * detail (stop, start, edit, delete), the sort popup, typed batch prices and batch updates. Each
 * test first seeds the test server through GoodsStockArea, LoginArea and OrderArea. It then opens
 * the goods screen with an account of its own and taps through the real views via MainScreen.
 * Finally it waits until the server's stored goods, categories or config show the change. The
 * helpers row, text and category find a list row, a shown word and a stored category. Main-looper
 * idling between taps lets posted layout and callbacks run before views are read.
 */
package com.cydatra.cxm.caixm.goods;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.goodsinventory.adapter.InventoryGoodsCategoryListAdapter;
import com.cydatra.cxm.caixm.goodsinventory.dialog.BatchUpdateGoodsDialog;
import com.cydatra.cxm.caixm.goodsinventory.dialog.CategoryManageDialog;
import com.cydatra.cxm.caixm.goodsinventory.dialog.CreateCategoryDialog;
import com.cydatra.cxm.caixm.goodsinventory.dialog.GoodsBatchSelectDialog;
import com.cydatra.cxm.caixm.goodsinventory.dialog.MultiModifyPriceDialog;
import com.cydatra.cxm.caixm.goodsinventory.fragment.MainStockContainerFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.ProductManagementFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.StockManageByGoodsFragment;
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog;
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.ProductDetailsDialog;
import com.cydatra.cxm.caixm.utils.StockDisplayUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pro.cn.com.common.widget.form.FormInput;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import app.model2.CategoryBatchItem;
import app.model2.CategoryBean;
import app.model2.CategoryNumBean;
import app.product.pack.ManagedProductItem;
import stub.GoodsStockArea;
import stub.LoginArea;
import stub.OrderArea;

import static com.cydatra.cxm.caixm.goods.CreateGoodsTest.await;
import static com.cydatra.cxm.caixm.goods.CreateGoodsTest.find;
import static com.cydatra.cxm.caixm.goods.CreateGoodsTest.openGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods list's other dialogs (分类管理, the goods detail's 停用/启用, 批量改价) change the kept goods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class GoodsDialogsTest {

    /**
     * Runs after every test, including one whose assertion failed, so each test opens its screen
     * without the previous test's screen still in place.
     */
    @After
    public void tearDown() {
        MainScreen.close();
    }

    /**
     * Read through a call rather than a field, so each use goes to TestApp.server() as it stands
     * after the test's own seeding.
     */
    private static GoodsStockArea goods() {
        return GoodsStockArea.of(TestApp.server());
    }

    /**
     * Linear scan of the server's stored "categories" list by exact name; the first match wins,
     * and null means no such category, which the delete checks wait for.
     */
    private static Map<String, Object> category(String name) {
        for (Map<String, Object> c : GoodsStockArea.list(TestApp.server(), "categories")) {
            if (name.equals(c.get("categoryName"))) {
                return c;
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order search of a view tree for the first TextView whose text equals the
     * given string; contentEquals compares styled text by its characters. Returns null when
     * nothing matches, so it can serve as an await condition.
     */
    private static View text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list the first item matching shows (scrolled to and laid out). */
    public static <T> View row(RecyclerView list, Predicate<T> which) throws InterruptedException {
        // Unchecked: the predicate's item type must match what the list's adapter holds, or
        // which.test fails with a ClassCastException inside the wait.
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) list.getAdapter();
        // Polls the adapter's data for the first matching item and yields its index, or null while
        // it is not yet loaded; with two matches only the earlier one is used.
        Integer at = await(() -> {
            List<T> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (which.test(data.get(i))) {
                    return i;
                }
            }
            return null;
        });
        assertNotNull("row not listed", at);
        // A row far down has no view holder until the list scrolls to it and lays out, which the
        // idle below lets happen; without both steps findViewHolderForAdapterPosition returns null
        // and this throws.
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    @Test
    public void categoriesAreAddedRenamedAndDeleted() throws Exception {
        // 蔬菜J17 stays empty and is later renamed and deleted at once; 干货J17 holds 香菇J17, so
        // deleting it must ask first.
        goods().addCategory("蔬菜J17");
        long mushroom = goods().addProduct("香菇J17", goods().addCategory("干货J17"), "9.00");
        FragmentActivity main = openGoods("13800000172", "J17 Categories");
        ProductManagementFragment list = await(() -> find(main.getSupportFragmentManager(), ProductManagementFragment.class));
        assertNotNull("goods list not shown", list);
        // The search box's hint names goods (货品), checked before any dialog opens.
        assertTrue(String.valueOf(list.getBinding().searchView.getEditText().getHint()).contains("货品"));
        MainScreen.pause();
        MainScreen.tap(list.getBinding().manageLayout);
        CategoryManageDialog manage = await(() -> find(main.getSupportFragmentManager(), CategoryManageDialog.class));
        assertNotNull("category dialog not shown", manage);
        MainScreen.shot(manage.getDialog().getWindow().getDecorView(), "goods-category-manage");
        RecyclerView rows = manage.binding.categoryList;
        // Waits until the dialog's list has loaded 蔬菜J17, so later taps meet a filled list.
        row(rows, (CategoryNumBean c) -> "蔬菜J17".equals(c.getCategoryName()));

        // 新增分类: an empty name is refused, a named one is kept
        MainScreen.tap(manage.binding.addCategoryLl);
        CreateCategoryDialog create = await(() -> find(main.getSupportFragmentManager(), CreateCategoryDialog.class));
        assertNotNull("create dialog not shown", create);
        MainScreen.shot(create.getDialog().getWindow().getDecorView(), "goods-category-create");
        // Save with the name left empty must be refused with a toast and store nothing.
        MainScreen.tap(create.binding.tvSaveCreateCategory);
        // Toasts are posted to the main looper, so it is idled before the toast check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请输入分类名称"));
        create.binding.etCategoryName.setText("水果J17");
        MainScreen.tap(create.binding.tvSaveCreateCategory);
        assertNotNull("category not kept", await(() -> category("水果J17")));
        row(rows, (CategoryNumBean c) -> "水果J17".equals(c.getCategoryName())); // the dialog reloads its list

        // 编辑: renamed under its id
        int id = ((Number) category("蔬菜J17").get("categoryId")).intValue();
        Thread.sleep(600); // a row's buttons ignore a tap within 500 ms of the last
        MainScreen.tap(row(rows, (CategoryNumBean c) -> "蔬菜J17".equals(c.getCategoryName())).findViewById(R.id.tv_editor));
        // The create dialog found earlier may still be found, so only a different
        // CreateCategoryDialog counts as the edit dialog.
        CreateCategoryDialog edit = await(() -> {
            CreateCategoryDialog d = find(main.getSupportFragmentManager(), CreateCategoryDialog.class);
            return d != null && d != create ? d : null;
        });
        assertNotNull("edit dialog not shown", edit);
        // The edit dialog opens already filled with the current name.
        assertEquals("蔬菜J17", edit.binding.etCategoryName.getText());
        edit.binding.etCategoryName.setText("叶菜J17");
        MainScreen.tap(edit.binding.tvSaveCreateCategory);
        assertNotNull("category not renamed", await(() -> category("叶菜J17")));
        assertEquals(id, ((Number) category("叶菜J17").get("categoryId")).intValue());

        // 删除: an empty category goes at once
        Thread.sleep(600);
        MainScreen.tap(row(rows, (CategoryNumBean c) -> "叶菜J17".equals(c.getCategoryName())).findViewById(R.id.iv_delete));
        // The row is looked up again after the rename, so the tap reaches the row showing the new
        // name.
        assertNotNull("category not deleted", await(() -> category("叶菜J17") == null));
        // Both the server and the dialog's own adapter are checked, since the list must drop the
        // row as well as the store.
        assertNotNull("row not removed", await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().stream()
                .noneMatch(c -> "叶菜J17".equals(((CategoryNumBean) c).getCategoryName()))));

        // a category that holds goods asks first; its goods move to 未分类
        Thread.sleep(600);
        MainScreen.tap(row(rows, (CategoryNumBean c) -> "干货J17".equals(c.getCategoryName())).findViewById(R.id.iv_delete));
        // The confirm dialog is a plain Dialog, so its 确定删除 button is found by its text in the
        // latest dialog's window.
        View confirm = await(() -> ShadowDialog.getLatestDialog() == null ? null
                : text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除"));
        assertNotNull("delete not asked", confirm);
        // Until the confirm is tapped nothing is removed, so the category must still be stored
        // here.
        assertNotNull("category still kept", category("干货J17"));
        MainScreen.tap(confirm);
        assertNotNull("category not deleted", await(() -> category("干货J17") == null));
        // The goods of the deleted category now carry categoryId 0, the id this test file uses for
        // uncategorized goods.
        assertEquals(0, ((Number) goods().product(mushroom).get("categoryId")).intValue());
    }

    @Test
    public void aGoodsIsDisabledEnabledAndDeletedFromItsDetail() throws Exception {
        // 香蕉J17 is the goods that gets stopped, started and deleted; 柚子J17 is stored already
        // stopped and is used later by the sort switch.
        long id = goods().addProduct("香蕉J17", 0, "3.00");
        goods().product(goods().addProduct("柚子J17", 0, "4.00")).put("productStatus", 0); // a stopped goods
        FragmentActivity main = openGoods("13800000173", "J17 Status");
        ProductManagementFragment list = await(() -> find(main.getSupportFragmentManager(), ProductManagementFragment.class));
        assertNotNull("goods list not shown", list);
        // The goods list is a pull-to-refresh wrapper; row needs the RecyclerView inside it.
        View item = row(list.getBinding().productList.getRefreshableView(),
                (ManagedProductItem p) -> "香蕉J17".equals(p.getProductName()));
        MainScreen.pause();
        MainScreen.tap(item);
        ProductDetailsDialog detail = await(() -> find(main.getSupportFragmentManager(), ProductDetailsDialog.class));
        assertNotNull("detail not shown", detail);
        // The detail loads its data after it opens; taps before that would act on an empty detail.
        assertNotNull("detail not loaded", await(() -> detail.getProductDetail()));
        MainScreen.shot(detail.getDialog().getWindow().getDecorView(), "goods-detail");

        MainScreen.tap(detail.binding.disableText);
        // productStatus 0 is the stopped state and 1 the active one, as the seeding of 柚子J17 and
        // the enable check below show.
        assertNotNull("not disabled", await(() -> Integer.valueOf(0).equals(goods().product(id).get("productStatus"))));
        assertNotNull("启用 not offered", await(() -> detail.binding.enableText.isShown() ? true : null)); // the detail reloads
        MainScreen.pause();
        MainScreen.tap(detail.binding.enableText);
        assertNotNull("not enabled", await(() -> Integer.valueOf(1).equals(goods().product(id).get("productStatus"))));
        MainScreen.pause();
        // Delete is allowed here because no order names 香蕉J17, unlike in aSoldGoodsIsNotDeleted.
        MainScreen.tap(detail.binding.deleteText); // 删除: nothing of it sold
        assertNotNull("not deleted", await(() -> goods().product(id) == null));
        // After a delete the detail dialog closes itself and the list drops the goods.
        assertNotNull("detail still open", await(() -> !detail.isAdded()));
        assertNotNull("goods still listed", await(() -> list.getProductAdapter().getData().stream()
                .noneMatch(p -> "香蕉J17".equals(p.getProductName()))));

        // 排序: the switch that lists stopped goods too, with its word and what it does; switched off, it is kept
        assertNotNull("the setting is not loaded", await(() -> list.getBinding().tvSortFlag.getTag()));
        MainScreen.pause();
        MainScreen.tap(list.getBinding().sortLayout);
        // The latest popup may belong to something else, so only a showing popup that holds the
        // chkSwitch view is taken.
        PopupWindow sort = await(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing() && shown.getContentView().findViewById(R.id.chkSwitch) != null ? shown : null;
        });
        assertNotNull("sort popup not shown", sort);
        View content = sort.getContentView();
        CheckBox showStopped = content.findViewById(R.id.chkSwitch);
        MainScreen.beside(content.findViewById(R.id.tvDisableBuyer), showStopped); // 显示停用货品, then its switch
        assertNotNull("the switch is not told", MainScreen.shownText(content, "开启后货品列表也列出已停用的货品"));
        // With nothing stored for the setting, the switch starts on and the stopped 柚子J17 is in
        // the list.
        assertTrue("显示停用货品 is not shown on", showStopped.isChecked()); // the config is unset: stopped goods listed
        assertTrue(list.getProductAdapter().getData().stream().anyMatch(p -> "柚子J17".equals(p.getProductName())));
        MainScreen.shot(content, "goods-sort-popup");
        content.requestLayout(); // the shot laid it out at the screen's size
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the switch off stores "true" under SHOW_DISABLED_PRODUCT_FALSE, a key named for
        // the off state, and the list then reloads without stopped goods.
        MainScreen.tap(showStopped);
        int stall = LoginArea.of(TestApp.server()).stallId("J17 Status");
        assertNotNull("setting not kept", await(() ->
                "true".equals(LoginArea.of(TestApp.server()).config(stall, "SHOW_DISABLED_PRODUCT_FALSE"))));
        assertNotNull("the stopped goods is still listed", await(() -> list.getProductAdapter().getData().stream()
                .noneMatch(p -> "柚子J17".equals(p.getProductName())) ? true : null));
    }

    @Test
    public void aSoldGoodsIsNotDeleted() throws Exception {
        // The figures checked below follow from this seeding: sold 2 at unit price 8 gives 16,
        // cost 2 at 5 gives 10, so the gross profit is 6; creditAmount 4 is the part of the 16
        // still owed.
        long id = goods().addProduct("芒果J17", 0, "8.00");
        goods().product(id).put("saleType", 2); // a goods of the stall's own (its detail shows its gross profit), bought at 5
        goods().product(id).put("costPrice", new BigDecimal("5"));
        JsonObject line = new JsonObject(); // a settled order sold some of it: 2 at 8, 4 of the 16 on credit
        line.addProperty("batchItemId", id);
        line.addProperty("saleWeight", 2);
        line.addProperty("unitPrice", 8);
        JsonObject sold = OrderArea.of(TestApp.server()).addOrder(0, 0, "", Collections.singletonList(line));
        // orderStatus 10 is the value this test gives the order as settled, and the detail counts
        // it in its sums.
        sold.addProperty("orderStatus", 10);
        sold.addProperty("creditAmount", 4);
        int stall = CreateGoodsTest.goodsStall("13800000179", "J17 Sold", false);
        LoginArea.of(TestApp.server()).stall(stall).addProperty("type", 1); // a stall (not type 8) whose goods detail sums the goods
        ((JsonObject) TestApp.server().state.get("account:13800000179")).getAsJsonArray("permissionCodeList").add("02.008.001");
        // This account opens on the stock page, not the goods list, so the 货品管理 tab is tapped by
        // its tag once the page has a view.
        FragmentActivity main = openGoods("13800000179");
        MainStockContainerFragment page = await(() -> find(main.getSupportFragmentManager(), MainStockContainerFragment.class));
        MainScreen.tap(await(() -> page.getView() == null ? null : page.requireView().findViewWithTag("PRODUCT_MANAGEMENT"))); // 货品管理
        ProductManagementFragment list = await(() -> find(main.getSupportFragmentManager(), ProductManagementFragment.class));
        assertNotNull("goods list not shown", list);
        View item = row(list.getBinding().productList.getRefreshableView(),
                (ManagedProductItem p) -> "芒果J17".equals(p.getProductName()));
        MainScreen.pause();
        MainScreen.tap(item);
        ProductDetailsDialog detail = await(() -> find(main.getSupportFragmentManager(), ProductDetailsDialog.class));
        assertNotNull("detail not loaded", await(() -> detail.getProductDetail()));
        // its figures: the credit its buyers still owe on it, its gross profit (16 sold less 2 at 5)
        assertNotNull("credit on the goods not shown", await(() -> "4".equals(detail.binding.buyerSummary.buyerCreditAmount.getText().toString()) ? true : null));
        assertNotNull("gross profit not shown", await(() -> "6".equals(detail.binding.buyerSummary.profitAmount.getText().toString()) ? true : null));
        MainScreen.shot(detail.getDialog().getWindow().getDecorView(), "goods-detail-sums");
        MainScreen.pause();
        MainScreen.tap(detail.binding.deleteText);
        // A sold goods is refused with a dialog whose text is 该货品已售卖，无法删除, rather than being
        // deleted.
        assertNotNull("not refused", await(() -> ShadowDialog.getLatestDialog() == null ? null
                : text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该货品已售卖，无法删除")));
        // The goods is still stored after the refusal.
        assertNotNull("sold goods deleted", goods().product(id));
    }

    @Test
    public void aGoodsNameAndPriceAreEditedFromItsDetail() throws Exception {
        long id = goods().addProduct("菠菜J17", 0, "4.00");
        goods().product(id).put("packKind", 3); // the stall's one pack group (散装)
        FragmentActivity main = openGoods("13800000178", "J17 Edit");
        ProductManagementFragment list = await(() -> find(main.getSupportFragmentManager(), ProductManagementFragment.class));
        assertNotNull("goods list not shown", list);
        View item = row(list.getBinding().productList.getRefreshableView(),
                (ManagedProductItem p) -> "菠菜J17".equals(p.getProductName()));
        MainScreen.pause();
        MainScreen.tap(item);
        ProductDetailsDialog detail = await(() -> find(main.getSupportFragmentManager(), ProductDetailsDialog.class));
        assertNotNull("detail not loaded", await(() -> detail.getProductDetail()));
        MainScreen.pause();
        MainScreen.tap(detail.binding.modifyProduct); // 编辑
        CreateProductDialog edit = await(() -> find(main.getSupportFragmentManager(), CreateProductDialog.class));
        assertNotNull("editor not shown", edit);
        // The unit list loads after the editor opens; the form rows are read only once it is
        // filled.
        await(() -> !edit.getUnitList().isEmpty());
        MainScreen.shot(edit.getDialog().getWindow().getDecorView(), "goods-edit");
        assertEquals("菠菜J17", edit.binding.etGoodsName.getText().toString());
        // a 散装 goods' rows: count unit, average weight, unit price
        FormInput price = CreateGoodsTest.row(edit.binding.editorList, 2).findViewById(R.id.tvClassTypeUnitPrice);
        // The stored price 4.00 is shown as "4", without trailing zeros.
        assertEquals("4", price.getEditText().getText().toString());
        edit.binding.etGoodsName.setText("油麦菜J17");
        price.getEditText().setText("6.5");
        MainScreen.pause(); // clicks are throttled
        // Save is the header's right-hand text.
        MainScreen.tap(edit.binding.layoutRoot.getHeader().tvRight);
        assertNotNull("edit not kept", await(() -> "油麦菜J17".equals(goods().product(id).get("productName"))));
        // compareTo is used because BigDecimal.equals also compares scale, so 6.5 and 6.50 would
        // differ.
        assertEquals(0, new BigDecimal("6.5").compareTo((BigDecimal) goods().product(id).get("unitPrice")));
        // The list reloads after the edit and shows the new name.
        row(list.getBinding().productList.getRefreshableView(), (ManagedProductItem p) -> "油麦菜J17".equals(p.getProductName()));
    }

    @Test
    public void pricesKeyedForSeveralGoodsAreKept() throws Exception {
        long potato = goods().addProduct("土豆J17", 0, "2.00");
        long onion = goods().addProduct("洋葱J17", 0, "3.00");
        goods().product(potato).put("packKind", 3); // 散装: priced by weight
        goods().product(onion).put("packKind", 3);
        LoginArea login = LoginArea.of(TestApp.server());
        // The account's stall is named J17 Prices and made paid with saleType 2 before login, so
        // the stock tab offers batch price change.
        login.addAccount("13800000174", "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.005.002", "02.009.040"), "J17 Prices");
        login.setPaid(login.stallId("J17 Prices"));
        login.stall(login.stallId("J17 Prices")).addProperty("saleType", 2);
        SessionManager.getInstance().setRenewFeeOperate(false);
        MainActivity main = MainScreen.open("13800000174", "secret12");
        // The goods-management menu item is switched to directly, not by a tap, to reach the stock
        // tab.
        MainScreen.mainPage(main).switchItemByKey("MENU_GOODS_MGMT", null);
        StockManageByGoodsFragment stock = await(() -> find(main.getSupportFragmentManager(), StockManageByGoodsFragment.class));
        assertNotNull("stock tab not shown", stock);
        MainScreen.shot(main.getWindow().getDecorView(), "goods-stock-tab");

        MainScreen.pause();
        MainScreen.tap(stock.getBinding().selfInventoryManageTopContainer.tvBatchChangePrice);
        MultiModifyPriceDialog prices = await(() -> find(main.getSupportFragmentManager(), MultiModifyPriceDialog.class));
        assertNotNull("price dialog not shown", prices);
        MainScreen.shot(prices.getDialog().getWindow().getDecorView(), "goods-multi-price");
        assertTrue(String.valueOf(prices.binding.searchView.getEditText().getHint()).contains("货品"));
        RecyclerView rows = prices.binding.productList;
        // Tapping a row's price field makes it the one the on-screen number pad types into.
        MainScreen.tap(row(rows, (CategoryBatchItem g) -> g.getProductId() == potato).findViewById(R.id.layoutPrice));
        // Keys 4 then 5 build 45 for 土豆J17, replacing its 2.00.
        for (String key : new String[]{"4", "5"}) {
            prices.binding.layoutNumberInput.onKeyClick(key);
        }
        // Tapping the next row moves input to 洋葱J17, where 1, ".", 5 build 1.5.
        MainScreen.tap(row(rows, (CategoryBatchItem g) -> g.getProductId() == onion).findViewById(R.id.layoutPrice));
        for (String key : new String[]{"1", ".", "5"}) {
            prices.binding.layoutNumberInput.onKeyClick(key);
        }
        MainScreen.tap(prices.binding.tvSave);
        // Both prices are sent by one save; the later check on 土豆J17 runs once 洋葱J17's price is
        // stored.
        assertNotNull("prices not kept", await(() ->
                new BigDecimal("1.5").compareTo((BigDecimal) goods().product(onion).get("unitPrice")) == 0));
        assertEquals(0, new BigDecimal("45").compareTo((BigDecimal) goods().product(potato).get("unitPrice")));
    }

    @Test
    public void aPriceKeyedAfterASearchGoesToTheFoundGoods() throws Exception {
        long taro = goods().addProduct("芋头J17", 0, "2.00");
        long yam = goods().addProduct("山药J17", 0, "3.00");
        goods().product(taro).put("packKind", 3);
        goods().product(yam).put("packKind", 3);
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount("13800000169", "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.005.002", "02.009.040"), "J17 Search Prices");
        login.setPaid(login.stallId("J17 Search Prices"));
        login.stall(login.stallId("J17 Search Prices")).addProperty("saleType", 2);
        SessionManager.getInstance().setRenewFeeOperate(false);
        MainActivity main = MainScreen.open("13800000169", "secret12");
        MainScreen.mainPage(main).switchItemByKey("MENU_GOODS_MGMT", null);
        StockManageByGoodsFragment stock = await(() -> find(main.getSupportFragmentManager(), StockManageByGoodsFragment.class));
        MainScreen.pause();
        MainScreen.tap(stock.getBinding().selfInventoryManageTopContainer.tvBatchChangePrice);
        MultiModifyPriceDialog prices = await(() -> find(main.getSupportFragmentManager(), MultiModifyPriceDialog.class));
        RecyclerView rows = prices.binding.productList;
        // 山药J17's price field is selected first, then the search narrows the list to 芋头J17 alone.
        MainScreen.tap(row(rows, (CategoryBatchItem g) -> g.getProductId() == yam).findViewById(R.id.layoutPrice));
        prices.binding.searchView.getEditText().setText("芋头J17"); // the one goods found is the one priced
        // Waits until the search has reduced the list to one row before typing.
        assertNotNull("search not shown", await(() -> rows.getAdapter().getItemCount() == 1 ? true : null));
        // The key 7 is typed only after the search, so it must go to the one goods found, 芋头J17.
        prices.binding.layoutNumberInput.onKeyClick("7");
        MainScreen.tap(prices.binding.tvSave);
        assertNotNull("price not kept", await(() ->
                new BigDecimal("7").compareTo((BigDecimal) goods().product(taro).get("unitPrice")) == 0));
        // 山药J17, selected before the search, keeps its 3.00.
        assertEquals(0, new BigDecimal("3.00").compareTo((BigDecimal) goods().product(yam).get("unitPrice")));
    }

    @Test
    public void selectedGoodsAreDisabledInABatch() throws Exception {
        // The id of 水果J17 is kept to compare with the category the batch update gives 雪梨J17.
        int fruit = goods().addCategory("水果J17");
        // Five more categories push 梨J17, added last, further down both category lists, so the
        // visibility check below needs the dialog to show the picked row.
        for (String name : new String[]{"豆类J17", "菌菇J17", "调料J17", "冻品J17", "粮油J17"}) {
            goods().addCategory(name);
        }
        long pear = goods().addProduct("雪梨J17", goods().addCategory("梨J17"), "5.00"); // the last category
        // 猕猴桃J17 is never chosen, so its status must stay 1 after the batch update.
        long kiwi = goods().addProduct("猕猴桃J17", 0, "6.00");
        int stall = CreateGoodsTest.goodsStall("13800000175", "J17 Batch", false);
        // Baskets are switched on for the stall and one basket of basketType 5 is stored, which
        // the batch dialog's basket drop list offers.
        LoginArea.of(TestApp.server()).setConfig(stall, "enableBasket", "true");
        JsonObject basket = new JsonObject();
        basket.addProperty("basketName", "大筐");
        basket.addProperty("basketType", 5);
        basket.addProperty("basketUnitPrice", 10);
        LoginArea.of(TestApp.server()).list("baskets", stall).add(basket);
        FragmentActivity main = openGoods("13800000175");
        ProductManagementFragment list = await(() -> find(main.getSupportFragmentManager(), ProductManagementFragment.class));
        assertNotNull("goods list not shown", list);
        Thread.sleep(600);
        // Picking 梨J17 in the goods list makes it the category preselected when the batch pick
        // dialog opens.
        MainScreen.tap(row(list.getBinding().categoryList.getRefreshableView(), (CategoryBean c) -> "梨J17".equals(c.getCategoryName())));
        Thread.sleep(600);
        MainScreen.tap(list.getBinding().tvMultiModifyCategory);
        GoodsBatchSelectDialog select = await(() -> find(main.getSupportFragmentManager(), GoodsBatchSelectDialog.class));
        assertNotNull("goods pick not shown", select);
        assertTrue(String.valueOf(select.binding.searchView.getEditText().getHint()).contains("货品"));
        RecyclerView kinds = select.binding.categoryList; // the goods list's category is picked, and shown unscrolled
        // Finds the first category the dialog's adapter marks selected; null while its data is
        // loading.
        Integer at = await(() -> {
            List<CategoryBean> data = ((InventoryGoodsCategoryListAdapter) kinds.getAdapter()).getData();
            return IntStream.range(0, data.size()).filter(i -> data.get(i).isSelect()).boxed().findFirst().orElse(null);
        });
        // The row may not be laid out yet, so it waits for a view holder at that position.
        View picked = await(() -> kinds.findViewHolderForAdapterPosition(at) == null ? null : kinds.findViewHolderForAdapterPosition(at).itemView);
        // The row must have height and lie inside the list's shown bounds, so the picked category
        // is on screen without scrolling.
        assertTrue("the picked category is not shown", picked != null && picked.getHeight() > 0 && MainScreen.at(kinds).contains(MainScreen.at(picked)));
        assertEquals("梨J17", ((TextView) picked.findViewById(R.id.tv_category_name)).getText().toString());
        Thread.sleep(600);
        // Only 雪梨J17 is chosen; its row is found by product id.
        MainScreen.tap(row(select.binding.productList, (ManagedProductItem p) -> p.getId() == pear));
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 and the picked category's position both show a count of chosen goods; each is
        // read from its tag_view_num TextView.
        for (int i : new int[]{0, at}) { // the count of goods chosen, on 全部货品 and on the picked category
            MainScreen.reads(CreateGoodsTest.first(kinds.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tag_view_num), TextView.class));
        }
        MainScreen.shot(select.getDialog().getWindow().getDecorView(), "goods-batch-select");
        Thread.sleep(600);
        MainScreen.tap(select.binding.tvSubmit);
        BatchUpdateGoodsDialog update = await(() -> find(main.getSupportFragmentManager(), BatchUpdateGoodsDialog.class));
        assertNotNull("batch dialog not shown", update);
        // The screenshot and row-title checks run after this pause, once the dialog's buttons are
        // wired.
        MainScreen.pause(); // its buttons are wired 300 ms after it opens
        MainScreen.shot(update.getDialog().getWindow().getDecorView(), "goods-batch-update");
        for (String title : new String[]{"分类", "状态", "库存"}) {
            assertNotNull("the " + title + " row has no title", MainScreen.shownText(update.binding.getRoot(), title));
        }
        // Submitting with no field chosen is refused with a toast and changes nothing.
        MainScreen.tap(update.binding.submitText);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请至少选择一项"));

        // The popup shown before the tap is kept so the wait below can tell the basket list apart
        // from it.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MainScreen.tap(update.binding.layoutBasket.getBinding().layoutDropValue); // the stall's baskets, from basket/basketList
        PopupWindow baskets = await(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != before && shown.getContentView().findViewById(R.id.content_list) != null ? shown : null;
        });
        assertNotNull("basket list not shown", baskets);
        // The first entry is 大筐, the only basket stored.
        MainScreen.tap(await(() -> ((ListView) baskets.getContentView().findViewById(R.id.content_list)).getChildAt(0))); // 大筐
        MainScreen.tap(update.binding.layoutStatus.getBinding().layoutDropValue);
        // Each new drop list is found as the latest popup that differs from the one before it.
        PopupWindow drop = await(() -> baskets != shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                ? shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() : null);
        assertNotNull("status list not shown", drop);
        ListView items = drop.getContentView().findViewById(R.id.content_list);
        // The first status entry is 停用, so the submit should stop the chosen goods.
        MainScreen.tap(await(() -> items.getChildAt(0))); // 停用

        // 分类: a list of categories by name after its 新增分类 entry; the one tapped is taken
        MainScreen.tap(update.binding.layoutCategory.getBinding().layoutDropValue);
        PopupWindow categories = await(() -> drop != shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                ? shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() : null);
        assertNotNull("category list not shown", categories);
        RecyclerView options = categories.getContentView().findViewById(R.id.goods_category_list);
        // The 新增分类 entry comes before the categories, so 水果J17 is found by its item rather than by
        // position.
        View fruitRow = row(options, (CategoryBean c) -> "水果J17".equals(c.getCategoryName()));
        // Each category option row is itself a TextView.
        assertEquals("水果J17", ((TextView) fruitRow).getText().toString());
        assertNotNull("the add entry has no word", MainScreen.shownText(options, "新增分类"));
        MainScreen.shot(categories.getContentView(), "goods-batch-category-popup");
        // The shot laid the popup out at the screen's size, so it is laid out again before the
        // tap.
        categories.getContentView().requestLayout(); // the shot laid it out at the screen's size
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.tap(fruitRow);
        assertEquals("水果J17", update.binding.layoutCategory.getBinding().tvDropValue.getText().toString());
        // Taking a category closes the popup and fills the category field.
        assertTrue("category popup still shown", !categories.isShowing());
        MainScreen.tap(update.binding.submitText);
        // One submit applies all three choices to 雪梨J17 only: status 0, basketType 5 and the id of
        // 水果J17.
        assertNotNull("not disabled", await(() -> Integer.valueOf(0).equals(goods().product(pear).get("productStatus"))));
        assertEquals(1, goods().product(kiwi).get("productStatus"));
        assertEquals(5, goods().product(pear).get("basketType"));
        assertEquals(fruit, goods().product(pear).get("categoryId"));
        // The basket name the cashier home's goods input reads from the baskets the dialog kept (a ClassCastException
        // when they were kept as Gson's maps).
        assertEquals("大筐", StockDisplayUtils.INSTANCE.getBasketName(5));
    }
}
