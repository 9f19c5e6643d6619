/*
 * Robolectric tests that drive the goods screens against the in-process server from
 * TestApp.server(). Each test follows the same path: it seeds a stall's account and configs in the
 * server's state, logs in through MainScreen and opens the goods menu. It then taps or keys the
 * real views and checks both what the server kept and what the lists, cards and dialogs show. The
 * static helpers are shared by every test: await polls the main looper until a value appears, find
 * walks the fragment tree, row scrolls a RecyclerView to a bound row, and first walks a view tree.
 * goodsStall must run before openGoods(phone), because the login uses the account it adds.
 */
package com.cydatra.cxm.caixm.goods;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.LayoutKeyboardWithConfirmBinding;
import com.cydatra.cxm.caixm.goodsinventory.fragment.InventoryRecordsFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.MainStockContainerFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.ProductManagementFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.StockManageByGoodsFragment;
import com.cydatra.cxm.caixm.goodsinventory.retail.BatchIncomingEditorFragment4Retail;
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog;
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.ProductDetailsDialog;
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting.BasketSettingDialog;
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting.CalculateTypeSettingDialog;
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting.InventorySettingDialog;
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting.ShopSettingDialog;
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting.SurchargeSettingDialog;
import com.cydatra.cxm.caixm.home.CashierHomeInputTest;
import com.cydatra.cxm.caixm.stock.Intake;
import com.cydatra.cxm.caixm.stock.RetailIntakeTest;
import com.cydatra.cxm.caixm.supercashier.home.CashierGoodsListFragment;
import com.cydatra.cxm.caixm.supercashier.home.MainCashierHomeContainerFrag;
import com.cydatra.cxm.caixm.supercashier.home.OnSaleFilterListFragment;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog;
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.form.FormDropList;
import pro.cn.com.common.widget.form.FormInput;

import app.product.pack.ManagedProductItem;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

import stub.GoodsStockArea;
import stub.LoginArea;
import stub.SettingsArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods created from the goods list (货品管理 → 新增货品) are kept by the server and listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens drawn as a person sees them
public class CreateGoodsTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so MainScreen.close always
     * follows the MainScreen.open made by openGoods.
     */
    @After
    public void tearDown() {
        MainScreen.close();
    }

    /**
     * Polls up to 200 rounds. Each round advances the main looper 100 ms of virtual time and then
     * asks the supplier. A value counts as found when it is non-null and not Boolean.FALSE, so a
     * Boolean supplier waits for true and returns Boolean.TRUE. If nothing is found, the result is
     * null after about 20 s of looper time and 10 s of real sleep. Callers wrap it in
     * assertNotNull to turn a timeout into a failure; where the result is ignored, a timeout only
     * lets the test go on.
     */
    static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T t = found.get();
            // Without the FALSE check, a supplier such as !list.isEmpty() would end the wait on
            // its very first false.
            if (t != null && !Boolean.FALSE.equals(t)) {
                // Only a found value triggers settle on the server; a timeout returns null without
                // it.
                TestApp.server().settle();
                return t;
            }
            // Real time passes here, which idleFor's virtual clock does not give to work running
            // off the main looper.
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Depth-first search. Each fragment is checked before its children, so among several matches
     * the first in getFragments order wins, whether it is the parent or a deeper one. Fragments
     * that are not added are never returned and never descended into.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            // getChildFragmentManager throws on a fragment that is not attached, which is why the
            // child search is guarded by isAdded.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A paid goods-only stall (type 8) with one pack group (散装) and a count unit; logged in, the goods menu opened. */
    static FragmentActivity openGoods(String phone, String stallName) throws Exception {
        // The same stall with sells false, so no saleType or weight rule is seeded.
        return openGoods(phone, stallName, false);
    }

    /** As above; a stall that sells (sale type 2, its home lists goods by category) has the home's weight-and-price rule. */
    static FragmentActivity openGoods(String phone, String stallName, boolean sells) throws Exception {
        // Seeding comes first because openGoods(phone) logs in with the password and account that
        // goodsStall adds.
        goodsStall(phone, stallName, sells);
        return openGoods(phone);
    }

    /** The stall of {@link #openGoods(String, String, boolean)}, not yet logged in; its id. */
    static int goodsStall(String phone, String stallName, boolean sells) {
        LoginArea login = LoginArea.of(TestApp.server());
        // The password "secret12" must match the one openGoods(phone) passes to MainScreen.open.
        login.addAccount(phone, "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.005.002", "02.005.004", "02.003.002"), stallName); // 02.003.002: the cart's 下单
        int stallId = login.stallId(stallName);
        login.setPaid(stallId);
        // The stall object is the server's own JsonObject, so setting its properties changes what
        // the app will later load.
        login.stall(stallId).addProperty("type", 8);
        // The group's key "3" ties it to other checks: the first test expects a packKind of 3, and
        // the settings test gives ruleKey "3" to the trade-fee rule.
        JsonObject group = new JsonObject();
        group.addProperty("key", "3");
        group.addProperty("groupName", "散装");
        group.add("ruleMap", new JsonObject());
        ((JsonArray) ((JsonObject) TestApp.server().state.get("calcConfig:" + stallId)).get("stallConfigGroupLst")).add(group);
        if (sells) {
            login.stall(stallId).addProperty("saleType", 2);
            CashierHomeInputTest.seedWeightRule(stallId);
        }
        // The tests wait for CreateProductDialog.getUnitList() to be non-empty before keying a
        // goods, and this unit is what the stall offers there.
        SettingsArea.of(TestApp.server()).addPresetUnit(stallId, "件", 1);
        return stallId;
    }

    /** Logs in on the stall and opens the goods menu. */
    static FragmentActivity openGoods(String phone) throws Exception {
        // SessionManager is reached through getInstance, so its state lasts across tests. It is
        // set before each login so that every login begins with the renew-fee flag false.
        SessionManager.getInstance().setRenewFeeOperate(false);
        MainActivity main = MainScreen.open(phone, "secret12");
        MainFragment home = MainScreen.mainPage(main);
        // The 库存 menu (key MENU_GOODS_MGMT) opens MainStockContainerFragment; a type-8 stall's only tab is the goods list.
        home.switchItemByKey("MENU_GOODS_MGMT", null);
        // Only the activity is returned; callers then await the fragments the menu opens, since
        // they appear after the looper runs.
        return main;
    }

    @Test
    public void aCreatedProductIsKeptAndListed() throws Exception {
        // The stall is seeded without logging in, so the configs below are in place before the app
        // first reads them.
        int stallId = goodsStall("13800000171", "J17 Goods", false);
        LoginArea.of(TestApp.server()).setConfig(stallId, "enableMoreLevel", "true"); // 分级 on
        TestApp.server().state.put("lastUniteStock:" + stallId, true); // its last graded goods shared its stock
        FragmentActivity main = openGoods("13800000171");
        // The goods list is reached through nested fragment managers, which is why find searches
        // the whole tree rather than one manager.
        ProductManagementFragment goods = await(() -> find(main.getSupportFragmentManager(), ProductManagementFragment.class));
        assertNotNull("goods list not shown", goods);
        MainScreen.shot(main.getWindow().getDecorView(), "goods-list");

        MainScreen.tap(goods.getBinding().tvCreateProduct);
        CreateProductDialog create = await(() -> find(main.getSupportFragmentManager(), CreateProductDialog.class));
        assertNotNull("create dialog not shown", create);
        // The wait's result is ignored: if no unit arrives, the test goes on and fails at a later
        // check.
        await(() -> !create.getUnitList().isEmpty());
        MainScreen.shot(create.getDialog().getWindow().getDecorView(), "goods-create");
        // The non-null merge-stock value on item 1 is the seeded lastUniteStock flag, read back by
        // the dialog.
        assertNotNull("the stall's last stock sharing not read", await(() -> create.getItemFor(1).getMergeStock()));
        assertTrue("the editor closed", create.isAdded() && MainScreen.shownText(create.binding.layoutClassType, "分级") != null);
        assertTrue("the editor has no panel", MainScreen.panel(create.binding.getRoot()));
        TextView classType = (TextView) MainScreen.shownText(create.binding.layoutClassTypeTitle, "分级"); // 分级, then its choice on its line
        // The title view must be at least as wide as the measured text, or the two characters are
        // drawn clipped.
        assertTrue("分级 is cut", classType.getWidth() >= classType.getPaint().measureText("分级"));
        MainScreen.beside(classType, create.binding.layoutClassType);
        MainScreen.reads((TextView) MainScreen.shownText(create.binding.tvAddCategory, "新增分类"));
        // Compares screen rectangles: the header bar must end at or above where the name field
        // starts.
        assertTrue("the bar is not at the top", MainScreen.at(create.binding.layoutRoot).bottom <= MainScreen.at(create.binding.etGoodsName).top);
        for (int at = 0; at < create.binding.settingList.getChildCount(); at++) { // 售卖方式设置, 库存设置: the word, then its value on its line
            View setting = create.binding.settingList.getChildAt(at);
            MainScreen.beside(setting.findViewById(R.id.tv_title), setting.findViewById(R.id.tv_content));
        }
        Thread.sleep(600); // clicks are throttled: the tap that opened the dialog was just now
        // Sleep covers a throttle timed by the wall clock; idleFor covers one timed by the
        // looper's clock. Both pass before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The name is still empty here, so the save must be refused with a toast.
        MainScreen.tap(create.binding.layoutRoot.getHeader().tvRight);
        // Runs the click's queued work so the toast exists before showedToast is asked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no empty-name toast", ShadowToast.showedToast("请输入货品名称")); // the home may toast its own empty goods list
        // A baseline: nothing under the name yet, so the later await proves that this save created
        // it.
        assertNull(GoodsStockArea.of(TestApp.server()).productByName("富士苹果"));

        // Setting the text directly skips the keyboard path; key() below is used where the field's
        // tap behaviour matters.
        create.binding.etGoodsName.setText("富士苹果");
        Thread.sleep(600); // the confirm button ignores a second tap within its throttle time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainScreen.tap(create.binding.layoutRoot.getHeader().tvRight);
        Map<String, Object> kept = await(() -> GoodsStockArea.of(TestApp.server()).productByName("富士苹果"));
        assertNotNull("product not kept by the server", kept);
        // 3 is the key of the only pack group seeded by goodsStall, so the new goods falls into
        // 散装.
        assertEquals(3, ((Number) kept.get("packKind")).intValue());
        // anyMatch yields a Boolean, so await keeps reloading until the adapter's data holds the
        // new name.
        assertNotNull("created product not listed", await(() -> goods.getProductAdapter().getData().stream()
                .anyMatch(p -> "富士苹果".equals(p.getProductName()))));
    }

    /** A goods created in the goods editor sells in the cashier home's grid; settling the sale lowers its kept stock. */
    @Test
    public void aCreatedProductSellsAtTheHomeAndItsStockFalls() throws Exception {
        MainActivity main = (MainActivity) openGoods("13800000176", "J17 Sale", true);
        ProductManagementFragment goods = await(() -> find(main.getSupportFragmentManager(), ProductManagementFragment.class));
        MainScreen.tap(goods.getBinding().tvCreateProduct);
        CreateProductDialog create = await(() -> find(main.getSupportFragmentManager(), CreateProductDialog.class));
        // As in the first test, the name is not keyed until the unit list has loaded.
        await(() -> !create.getUnitList().isEmpty());
        create.binding.etGoodsName.setText("黄心土豆");
        Thread.sleep(600); // clicks are throttled
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainScreen.tap(create.binding.layoutRoot.getHeader().tvRight);
        Map<String, Object> kept = await(() -> GoodsStockArea.of(TestApp.server()).productByName("黄心土豆"));
        assertNotNull("product not kept by the server", kept);

        // The home opens only after the goods are saved, so its goods list can include the new
        // one.
        MainScreen.openMenu(main, "MENU_HOME", MainCashierHomeContainerFrag.class);
        // the home keeps its page while hidden: the cashier taps 全部商品 in its category list to load the goods anew
        OnSaleFilterListFragment categories = await(() -> find(main.getSupportFragmentManager(), OnSaleFilterListFragment.class));
        categories.selectAt(0);
        CashierGoodsListFragment grid = await(() -> find(main.getSupportFragmentManager(), CashierGoodsListFragment.class));
        // Returns the goods' index in the grid, or null while displayedGoods is unset or does not
        // hold it yet, so await retries.
        Integer at = await(() -> {
            for (int i = 0; grid.displayedGoods != null && i < grid.displayedGoods.size(); i++) {
                if ("黄心土豆".equals(grid.displayedGoods.get(i).getGoodsName())) {
                    return i;
                }
            }
            return null;
        });
        assertNotNull("created goods not in the home's grid", at);
        // Calls the adapter's click handler directly with a null view, at the index just found.
        grid.onGoodsItemClick(grid.productAdapter, null, at);
        CashierGoodsInputFragment input = await(() -> find(main.getSupportFragmentManager(), CashierGoodsInputFragment.class));
        MainScreen.pause();
        // 12.5 is keyed digit by digit into the first input, then 4 into the next. The cart total
        // checked below is 12.5 × 4 = 50.
        for (char c : "12.5".toCharArray()) {
            input.binding.goodsInputView.inputDigit(String.valueOf(c));
        }
        input.binding.goodsInputView.selectNextInput();
        input.binding.goodsInputView.inputDigit("4");
        MainScreen.pause();
        MainScreen.tap(input.binding.tvCommit);
        ShoppingCartImplFragment cart = await(() -> find(main.getSupportFragmentManager(), ShoppingCartImplFragment.class));
        assertNotNull("not in the cart", await(() -> "50".equals(cart.binding.cashierChoosedTotalAmount.getText().toString())));
        MainScreen.pause();
        MainScreen.tap(cart.binding.cashierChoosedOpenOrder);
        // The checkout dialog is found by its tag, which is its class name. It may be null at
        // first, so the next wait checks for null before isLoaded.
        CheckOutSimpleModeDialog dialog = await(() -> (CheckOutSimpleModeDialog) main.getSupportFragmentManager()
                .findFragmentByTag(CheckOutSimpleModeDialog.class.getName()));
        assertNotNull("the checkout did not open", await(() -> dialog != null && dialog.isLoaded()));
        MainScreen.pause();
        MainScreen.tap(dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout);
        // The goods was saved without stock, so selling 12.5 takes it from 0 to -12.5. compareTo
        // is used so that a value kept as -12.50 still matches.
        assertNotNull("kept stock did not fall by the sold 12.5", await(() ->
                new BigDecimal("-12.5").compareTo(new BigDecimal(String.valueOf(kept.get("stockWeight")))) == 0));
    }

    /** Keys the text into a form field as a person does: a tap on the field (its title shown), then the keyboard's text. */
    static void key(FormInput field, String typed) {
        // The tap focuses the field the way a finger does, so the form shows its title before any
        // text arrives.
        MainScreen.tap(field);
        field.getEditText().requestFocus();
        // Text goes in through an input connection, as a soft keyboard sends it, not through
        // setText. A cursor position of 1 leaves the cursor after the typed text.
        field.getEditText().onCreateInputConnection(new EditorInfo()).commitText(typed, 1);
    }

    /**
     * A graded goods (分级) keyed with two levels is kept once with both; its card, detail and editor show them; the form reads.
     * Its levels share one stock (共用库存): the first reads 主 and can't be stopped alone; 采购 of a level is kept on that
     * stock, which the grid's card reads; a level tapped in the card's levels popup is sold, and the stock falls.
     */
    @Test
    public void aGradedGoodsKeepsItsLevels() throws Exception {
        int stallId = goodsStall("13800000178", "J17 Graded", true);
        LoginArea.of(TestApp.server()).setConfig(stallId, "enableMoreLevel", "true");
        // The type is changed after goodsStall set it to 8, so this stall gets the stock page that
        // the goods-only stall lacks.
        LoginArea.of(TestApp.server()).stall(stallId).addProperty("type", 1); // a stock page, and cards that read 存 (not so at type 8)
        ((JsonObject) TestApp.server().state.get("account:13800000178")).getAsJsonArray("permissionCodeList").addAll(JsonParser.parseString("['02.009.002','02.013.003']").getAsJsonArray()); // 采购, its cost
        FragmentActivity main = openGoods("13800000178");
        MainStockContainerFragment page = await(() -> find(main.getSupportFragmentManager(), MainStockContainerFragment.class));
        StockManageByGoodsFragment stock = await(() -> find(main.getSupportFragmentManager(), StockManageByGoodsFragment.class)); // 库存管理, shown first
        // 全部货品 being shown means the stock page has drawn its list. The category added next is
        // then new to it.
        await(() -> stock.getView() == null ? null : MainScreen.shownText(stock.requireView(), "全部货品"));
        GoodsStockArea.of(TestApp.server()).addCategory("柑橘"); // a category kept since 库存管理 loaded
        // The page's tabs are found by their view tags. The wait covers the page's view not
        // existing yet.
        MainScreen.tap(await(() -> page.getView() == null ? null : page.requireView().findViewWithTag("PRODUCT_MANAGEMENT"))); // 货品管理
        ProductManagementFragment goods = await(() -> find(main.getSupportFragmentManager(), ProductManagementFragment.class));
        MainScreen.tap(goods.getBinding().tvCreateProduct);
        CreateProductDialog create = await(() -> find(main.getSupportFragmentManager(), CreateProductDialog.class));
        await(() -> !create.getUnitList().isEmpty());
        // key() is used here, not setText, so the name field goes through its tap and focus as a
        // person's would.
        key(create.binding.etGoodsName, "砂糖橘");
        // The category list opens as a popup window; the latest one is searched for 柑橘.
        MainScreen.tap(create.binding.layoutCategory.getDropValueView()); // 分类: 柑橘
        // While there is no popup, or it does not show 柑橘 yet, the chain yields null and await
        // keeps polling.
        MainScreen.tap(await(() -> java.util.Optional.ofNullable(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow())
                .map(w -> MainScreen.shownText(w.getContentView(), "柑橘")).orElse(null)));
        MainScreen.pause();
        MainScreen.tap(MainScreen.shownText(create.binding.layoutClassType, "分级"));
        RecyclerView form = create.binding.editorList;
        MainScreen.pause();
        // The add-level button lives in a RecyclerView row, so it is found by id in the whole form
        // once bound.
        MainScreen.tap(await(() -> form.findViewById(R.id.tvClassTypeAdd))); // 新增等级
        String[] levels = {"大果", "3.2", "小果", "2.5"};
        // k / 2 picks the row and k % 2 the field. For example, k = 0 keys 大果 into row 2's name
        // and k = 1 keys 3.2 into row 2's price; k = 2 and 3 put 小果 and 2.5 in row 3.
        for (int k = 0; k < 4; k++) { // rows 2 and 3: the levels (under 共用库存 and the heading), each looked up anew
            MainScreen.pause();
            key(row(form, 2 + k / 2).findViewById(k % 2 == 0 ? R.id.tvClassTypeTag : R.id.tvClassTypeUnitPrice), levels[k]);
        }
        // ids and words are paired by index: each view must show the word at the same position.
        int[] ids = {R.id.layoutStockMergeTitle, R.id.tvClassTypeTitle1, R.id.tvClassTypeTitle2, R.id.tvClassTypeTitle3,
                R.id.tvClassTypeTitle4, R.id.tvClassTypeTitle5, R.id.tvClassTypePackList, R.id.tvClassTypeCountUnit, R.id.tvClassTypeWeight};
        String[] words = {"共用库存", "等级名称", "包装", "单位", "规格", "单价", "包装", "单位", "规格"};
        for (int i = 0; i < ids.length; i++) {
            assertNotNull(words[i], MainScreen.shownText(form.findViewById(ids[i]), words[i]));
        }
        MainScreen.pause();
        // The parent of the text 共用 is tapped; the later uniteStock check proves that this choice
        // was kept.
        MainScreen.tap((View) MainScreen.shownText(form, "共用").getParent()); // the choice beside 不共用
        MainScreen.pause();
        MainScreen.shot(create.getDialog().getWindow().getDecorView(), "goods-create-graded");
        MainScreen.tap(create.binding.layoutRoot.getHeader().tvRight);
        Map<String, Object> kept = await(() -> GoodsStockArea.of(TestApp.server()).productByName("砂糖橘"));
        // The keyed 3.2 and 2.5 read back as 3.20 and 2.50, in the order they were keyed.
        assertEquals("[大果 3.20, 小果 2.50]", String.valueOf(((java.util.List<Map<String, Object>>) kept.get("levels")).stream()
                .map(l -> l.get("level") + " " + l.get("unitPrice")).collect(java.util.stream.Collectors.toList())));
        assertEquals(true, kept.get("uniteStock"));
        MainScreen.pause(); // 库存管理 lists the new goods and its category when shown again, without a pull
        // The stock tab is shown again without a pull, so the new goods must appear from the tab
        // switch alone.
        MainScreen.tap(page.requireView().findViewWithTag("SELF_INVENTORY_MANAGE"));
        assertNotNull("库存管理 does not list the new goods", await(() -> MainScreen.shownText(stock.requireView(), "柑橘") == null ? null
                : MainScreen.shownText(stock.requireView(), "1、砂糖橘-大果")));
        MainScreen.shot(main.getWindow().getDecorView(), "stock-new-goods");
        GoodsStockArea.of(TestApp.server()).addProduct("金桔", 0, "6"); // kept by another till since 货品管理 loaded
        MainScreen.pause();
        MainScreen.tap(page.requireView().findViewWithTag("PRODUCT_MANAGEMENT"));
        assertNotNull("货品管理 does not list the new goods", await(() -> goods.getProductAdapter().getData().stream()
                .anyMatch(p -> "金桔".equals(p.getProductName()))));

        // GoodsDialogsTest.row finds the card whose item matches the predicate.
        View card = GoodsDialogsTest.row(goods.getBinding().productList.getRefreshableView(), (ManagedProductItem p) -> "砂糖橘".equals(p.getProductName()));
        assertEquals("多等级", ((TagView) card.findViewById(R.id.tagPackKind)).getText());
        MainScreen.pause();
        MainScreen.tap(card);
        ProductDetailsDialog detail = await(() -> find(main.getSupportFragmentManager(), ProductDetailsDialog.class));
        // The call is made only to bring row 1 into view, so both levels are bound before their
        // texts are read.
        row(detail.binding.goodsList, 1);
        for (String level : new String[]{"砂糖橘-大果", "砂糖橘-小果"}) {
            assertNotNull(level, MainScreen.shownText(detail.binding.goodsList, level));
        }
        MainScreen.pause();
        // 小果 is row 1, and its own 停用 is tapped by id, not by text, because both rows read 停用.
        MainScreen.tap(row(detail.binding.goodsList, 1).findViewById(R.id.tvDisable)); // 小果's own 停用, by its id
        // Reads row 1 through the layout manager: after the stop, its button must read 启用.
        assertNotNull("小果 not stopped", await(() -> MainScreen.shownText(detail.binding.goodsList.getLayoutManager().findViewByPosition(1), "启用")));
        // 大果's row still offering 停用 shows that stopping 小果 left the main level on sale.
        assertNotNull("大果 stopped too", MainScreen.shownText(row(detail.binding.goodsList, 0), "停用"));
        TagView main0 = row(detail.binding.goodsList, 0).findViewById(R.id.tagViewMainGoods);
        assertTrue("大果 is not marked 主", main0.isShown() && "主".equals(main0.getText()));
        Thread.sleep(1000); // a row's 停用 takes one tap a second (ClickThrottle)
        // The main level of a shared stock cannot be stopped alone, so this tap must be refused.
        MainScreen.tap(row(detail.binding.goodsList, 0).findViewById(R.id.tvDisable)); // the main level's 停用 alone
        assertTrue("no refusal", ShadowToast.showedToast("共用库存货品的主等级不可单独启用、停用"));
        // The refusal leaves 大果 on sale, its button still reading 停用.
        assertNotNull("大果 stopped alone", MainScreen.shownText(row(detail.binding.goodsList, 0), "停用"));
        MainScreen.shot(detail.getDialog().getWindow().getDecorView(), "goods-detail-graded");
        MainScreen.pause();
        MainScreen.tap(detail.binding.modifyProduct);
        // The same CreateProductDialog class opens for editing, so find returns the editor once
        // detail's modify is tapped.
        CreateProductDialog edit = await(() -> find(main.getSupportFragmentManager(), CreateProductDialog.class));
        for (String level : new String[]{"大果", "小果"}) {
            assertNotNull(level, await(() -> MainScreen.shownText(edit.binding.editorList, level)));
        }
        edit.dismiss(); // 库存 → 采购 → 大果, 5 at 3: kept on the goods' one stock
        MainScreen.openMenu((MainActivity) main, "MENU_HOME", MainCashierHomeContainerFrag.class);
        Thread.sleep(600); // the menu moves once in 500 ms
        // The intake editor comes from RetailIntakeTest.openIntake, after the home menu is shown.
        BatchIncomingEditorFragment4Retail intake = RetailIntakeTest.openIntake((MainActivity) main);
        Thread.sleep(500); // the app moves a page once in 500 ms: 入库记录, which the save opens, comes after the intake's
        Intake.pickGoods(intake, "砂糖橘-大果");
        await(() -> !intake.getProductList().isEmpty());
        LayoutKeyboardWithConfirmBinding keypad = intake.getBinding().layoutGoodsStockEditPanel.layoutStockKeyboard;
        // 5 goes in the first keypad field and 3 in the next, then the keypad commits the line and
        // the bottom button saves.
        Intake.keys(keypad, "5");
        MainScreen.tap(keypad.nextText);
        Intake.keys(keypad, "3");
        MainScreen.tap(keypad.keyboardCommitText);
        MainScreen.tap(intake.getBinding().layoutBottomButton.confirmText);
        // The stock had been 0, so buying 5 of 大果 puts 5 on the goods' one shared stock.
        assertNotNull("not kept on the shared stock", await(() -> new BigDecimal("5").compareTo(new BigDecimal(String.valueOf(kept.get("stockWeight")))) == 0));
        // the cashier's grid: the graded goods holds its levels on sale (小果 stopped), its card the shared stock
        InventoryRecordsFragment records = await(() -> find(main.getSupportFragmentManager(), InventoryRecordsFragment.class)); // 入库记录
        assertNotNull("入库记录 does not read it", await(() -> records.getView() == null ? null : MainScreen.shownText(records.requireView(), "1.砂糖橘")));
        MainScreen.shot(records.requireView().getRootView(), "graded-intake-records");
        MainScreen.pause();
        // Tapping back must lead to the main page; the next wait ends once MainScreen.mainPage
        // finds it.
        MainScreen.tap(records.requireView().findViewById(R.id.action_bar_back_layout)); // 返回
        await(() -> MainScreen.mainPage((MainActivity) main)); // the intake page closed
        MainScreen.openMenu((MainActivity) main, "MENU_HOME", MainCashierHomeContainerFrag.class);
        // Selecting entry 0 reloads the home's goods, as in the sale test.
        await(() -> find(main.getSupportFragmentManager(), OnSaleFilterListFragment.class)).selectAt(0);
        CashierGoodsListFragment grid = await(() -> find(main.getSupportFragmentManager(), CashierGoodsListFragment.class));
        // Takes the first graded goods' levels on sale. Only 砂糖橘-大果 is left, because 小果 was
        // stopped in the detail.
        assertEquals("[砂糖橘-大果]", String.valueOf(await(() -> grid.displayedGoods == null ? null : grid.displayedGoods.stream()
                .filter(g -> g.isMultipleClass()).map(g -> g.getSubGoodsList().stream().map(l -> l.getGoodsName())
                        .collect(java.util.stream.Collectors.toList())).findFirst().orElse(null))));
        // The card's row is found by the graded goods' index in displayedGoods, scrolled to
        // through row().
        View graded = row(grid.productAdapter.getRecyclerView(), grid.displayedGoods.indexOf(grid.displayedGoods.stream()
                .filter(g -> g.isMultipleClass()).findFirst().get()));
        // The 5 bought at intake shows on the card, read from the shared stock.
        assertNotNull("the card's 存", MainScreen.shownText(graded, "存：5斤"));
        MainScreen.shot(main.getWindow().getDecorView(), "home-graded");
        MainScreen.pause();
        MainScreen.tap(graded);
        // Tapping a graded card opens a popup of its levels; row 0 of its list is the one level
        // still on sale.
        View popup = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView();
        View level = row(popup.findViewById(R.id.list_layout), 0);
        MainScreen.shot(popup.getRootView(), "home-graded-levels");
        MainScreen.pause();
        MainScreen.tap(level); // 大果, sold 2 at 3
        CashierGoodsInputFragment input = await(() -> find(main.getSupportFragmentManager(), CashierGoodsInputFragment.class));
        MainScreen.pause();
        // 2 is keyed as the quantity; the unit-price field's container is then tapped so the 3
        // goes into price. settle expects the total 2 × 3 = 6.
        CashierHomeInputTest.key(input, "2");
        MainScreen.tap(input.binding.goodsInputView.goodsFieldManager.getFields().stream()
                .filter(f -> "unitPrice".equals(f.getModelKey())).findFirst().get().getContainerView());
        CashierHomeInputTest.key(input, "3");
        MainScreen.shot(main.getWindow().getDecorView(), "home-graded-input");
        MainScreen.tap(input.binding.tvCommit);
        JsonObject sold = CashierHomeInputTest.settle(main, await(() -> find(main.getSupportFragmentManager(), ShoppingCartImplFragment.class)), "6");
        // The first sale line's batchItemId must equal the kept id of level 0, proving that 大果
        // itself was sold.
        assertEquals(String.valueOf(((java.util.List<Map<String, Object>>) kept.get("levels")).get(0).get("id")),
                sold.getAsJsonArray("dkSaleOrderDetailVoLst").get(0).getAsJsonObject().get("batchItemId").getAsString());
        // The shared stock falls by the 2 sold: 5 - 2 = 3.
        assertNotNull("the shared stock did not fall", await(() -> new BigDecimal("3").compareTo(new BigDecimal(String.valueOf(kept.get("stockWeight")))) == 0));
        assertNotNull("the card's 存 is not re-read after the sale", await(() -> MainScreen.shownText(grid.productAdapter.getRecyclerView(), "存：3斤")));
        MainScreen.shot(main.getWindow().getDecorView(), "home-graded-sold");
    }

    /** The row of a list at a position, scrolled to. */
    static View row(RecyclerView list, int at) throws InterruptedException {
        // Scrolls only while the row has no holder and returns null, so await gives layout a
        // chance to bind it. Once bound, the row's itemView is returned; after the timeout, null.
        return await(() -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(at);
            if (h == null) {
                list.scrollToPosition(at);
            }
            return h == null ? null : h.itemView;
        });
    }

    /** The first view of a type in a view's tree. */
    static <T extends View> T first(View v, Class<T> type) {
        // Pre-order search: the view itself is tested before its children, and children are
        // searched in index order. A view that is not a ViewGroup ends the loop at once.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Taps the editor's settings row of a type (0 surcharge, 1 stock, 2 basket, 3 shop, 4 sale mode); the dialog it opens, with its title. */
    static <T extends Fragment> T openSetting(FragmentActivity main, CreateProductDialog create, int type, Class<T> dialog, String title) throws Exception {
        // Linear search for the row with the given setting type. If no row has it, get throws
        // IndexOutOfBoundsException.
        int at = 0;
        while (create.createGoodsSettingAdapter.getData().get(at).getSettingType() != type) {
            at++;
        }
        MainScreen.tap(row(create.binding.settingList, at));
        // A dialog fragment that is found may not have made its view yet, so it is returned only
        // once getView is non-null.
        T shown = await(() -> {
            T d = find(main.getSupportFragmentManager(), dialog);
            return d != null && d.getView() != null ? d : null;
        });
        MainScreen.shot(shown.getView().getRootView(), "goods-setting-" + type);
        // The title check confirms that the right dialog opened for the type asked for.
        assertNotNull("no title " + title, MainScreen.shownText(shown.getView(), title));
        return shown;
    }

    /** Opens a drop list and taps its option at a position. */
    static void pick(FormDropList drop, int at) throws InterruptedException {
        // The options open in a popup window; the latest one is taken as the drop's.
        MainScreen.tap(drop.getDropValueView());
        PopupWindow options = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ListView items = options.getContentView().findViewById(R.id.content_list);
        // getChildAt counts the ListView's laid-out children, so at is a position among the shown
        // options. The wait covers the list not being laid out yet.
        MainScreen.tap(await(() -> items.getChildAt(at)));
    }

    /** The editor's settings rows (surcharge, sale mode, stock, basket, shop) each set the new goods what the save sends and the server keeps. */
    @Test
    public void theEditorsSettingsAreKeptWithTheGoods() throws Exception {
        int stallId = goodsStall("13800000177", "J17 Settings", false);
        LoginArea login = LoginArea.of(TestApp.server());
        // Baskets and the online shop are switched on so that the editor lists their setting rows.
        login.setConfig(stallId, "enableBasket", "true");
        login.setConfig(stallId, "openOnlineShop", "true");
        // One basket of type 5; picking option 0 later must store that type as the goods'
        // basketType.
        JsonObject basket = new JsonObject();
        basket.addProperty("basketName", "大筐");
        basket.addProperty("basketType", 5);
        basket.addProperty("basketUnitPrice", 10);
        login.list("baskets", stallId).add(basket);
        JsonObject calc = (JsonObject) TestApp.server().state.get("calcConfig:" + stallId);
        // Rule c1 is added to group 0's ruleMap; picking the sale mode's option 0 later must store
        // calculateId c1.
        calc.getAsJsonArray("stallConfigGroupLst").get(0).getAsJsonObject().getAsJsonObject("ruleMap").addProperty("c1", "按件");
        // ruleKey "3" matches the 散装 group's key, which is why the surcharge dialog offers a trade
        // fee for this goods.
        JsonObject fees = new JsonObject(); // the 散装 group's goods take a trade fee
        fees.addProperty("ruleKey", "3");
        JsonArray keys = new JsonArray();
        JsonObject tradeFee = new JsonObject();
        tradeFee.addProperty("key", "tradeFee");
        keys.add(tradeFee);
        fees.add("itemKeyLst", keys);
        calc.getAsJsonArray("batchItemConfigVoLst").add(fees);
        FragmentActivity main = openGoods("13800000177");
        ProductManagementFragment goods = await(() -> find(main.getSupportFragmentManager(), ProductManagementFragment.class));
        MainScreen.tap(goods.getBinding().tvCreateProduct);
        CreateProductDialog create = await(() -> find(main.getSupportFragmentManager(), CreateProductDialog.class));
        await(() -> !create.getUnitList().isEmpty());
        create.binding.etGoodsName.setText("红富士");

        SurchargeSettingDialog surcharge = openSetting(main, create, 0, SurchargeSettingDialog.class, "附加费设置");
        // The trade-fee input sits inside a RecyclerView nested in the surcharge list's first row.
        // The 2 typed there must come back as tradeFee.
        first(row(first(row(surcharge.binding.goodsListView, 0), RecyclerView.class), 0), EditText.class).setText("2");
        MainScreen.tap(surcharge.binding.tvSubmit);
        CalculateTypeSettingDialog calculate = openSetting(main, create, 4, CalculateTypeSettingDialog.class, "售卖方式设置");
        assertNotNull(MainScreen.shownText(calculate.binding.goodsListView, "售卖方式")); // the drop-down's title
        View item = row(calculate.binding.goodsListView, 0); // the pack tag, then the goods name on its line
        MainScreen.beside(first(item.findViewById(R.id.tagPackKind), TextView.class), item.findViewById(R.id.tvGoodsName));
        // The sale-mode drop-down is opened and its first option, the seeded 按件 rule, is picked.
        pick(first(row(calculate.binding.goodsListView, 0), FormDropList.class), 0);
        MainScreen.tap(calculate.binding.tvSubmit);
        InventorySettingDialog stock = openSetting(main, create, 1, InventorySettingDialog.class, "库存设置");
        // Row 1 of the oversell choices is 不允许, which the goods must keep as a storageType of 2.
        MainScreen.tap(row(first(stock.binding.checkboxTitle, RecyclerView.class), 1)); // 不允许 (超卖)
        for (String title : new String[]{"库存超卖", "库存预警"}) { // the 允许/不允许 choice's and the input's titles
            assertNotNull(title, MainScreen.shownText(stock.binding.getRoot(), title));
        }
        // The warning input of row 0 takes 5, checked below as warningNum.
        first(row(stock.binding.goodsListView, 0), EditText.class).setText("5");
        MainScreen.tap(stock.binding.tvSubmit);
        BasketSettingDialog baskets = openSetting(main, create, 2, BasketSettingDialog.class, "筐子设置");
        row(baskets.binding.goodsList, 0);
        // The basket options load after the dialog, so the drop is returned only when its list is
        // non-empty.
        FormDropList basketDrop = await(() -> { // the options come with basket/basketList
            FormDropList d = first(baskets.binding.goodsList.findViewHolderForAdapterPosition(0).itemView, FormDropList.class);
            return d.getList().isEmpty() ? null : d;
        });
        pick(basketDrop, 0);
        MainScreen.tap(baskets.binding.tvSubmit);
        ShopSettingDialog shop = openSetting(main, create, 3, ShopSettingDialog.class, "小店设置");
        // Row 1 is 不展示, which the goods must keep as showStore false.
        MainScreen.tap(row(shop.binding.selectList, 1)); // 不展示
        MainScreen.tap(shop.binding.tvSubmit);

        Thread.sleep(600); // clicks are throttled
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainScreen.tap(create.binding.layoutRoot.getHeader().tvRight);
        Map<String, Object> kept = await(() -> GoodsStockArea.of(TestApp.server()).productByName("红富士"));
        assertNotNull("product not kept by the server", kept);
        // compareTo ignores scale, so a kept 2.00 still equals the typed 2. The cast expects the
        // server to keep a BigDecimal.
        assertEquals(0, new BigDecimal("2").compareTo((BigDecimal) kept.get("tradeFee")));
        assertEquals("c1", kept.get("calculateId"));
        assertEquals(2, kept.get("storageType"));
        assertEquals(0, new BigDecimal("5").compareTo((BigDecimal) kept.get("warningNum")));
        assertEquals(5, kept.get("basketType"));
        assertEquals(false, kept.get("showStore"));

        // The card and the detail name the goods' basket; the detail's settings read beside their words
        View card = GoodsDialogsTest.row(goods.getBinding().productList.getRefreshableView(), (ManagedProductItem p) -> "红富士".equals(p.getProductName()));
        // The card names the basket picked in the basket setting.
        assertEquals("大筐", ((TagView) card.findViewById(R.id.tvBasket)).getText());
        MainScreen.shot(main.getWindow().getDecorView(), "goods-list-basket");
        MainScreen.pause();
        MainScreen.tap(card);
        ProductDetailsDialog detail = await(() -> find(main.getSupportFragmentManager(), ProductDetailsDialog.class));
        // The detail fetches the goods after it opens, so the wait covers the fetch before its tag
        // is read.
        assertNotNull("detail not loaded", await(() -> detail.getProductDetail()));
        View line = row(detail.binding.goodsList, 0);
        MainScreen.shot(detail.getDialog().getWindow().getDecorView(), "goods-detail-settings");
        assertEquals("大筐", detail.binding.tagBasket.getText());
        // words and figures are paired by index: each setting's label must sit beside its value on
        // the detail's line.
        int[] words = {R.id.tvCalculateSetting, R.id.tvPrice, R.id.tvShopSetting, R.id.tvStockSetting, R.id.tvSurChargeSetting};
        int[] figures = {R.id.tvCalculateSettingValue, R.id.tvPriceValue, R.id.tvShopSettingValue, R.id.tvStockSettingValue, R.id.tvSurChargeSettingValue};
        for (int i = 0; i < words.length; i++) {
            MainScreen.beside(line.findViewById(words[i]), line.findViewById(figures[i]));
        }
    }
}
