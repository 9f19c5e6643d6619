package com.cydatra.cxm.caixm.goods;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.goodsinventory.fragment.ProductManagementFragment;
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog;
import com.cydatra.cxm.caixm.home.CashierHomeInputTest;
import com.cydatra.cxm.caixm.supercashier.home.CashierGoodsListFragment;
import com.cydatra.cxm.caixm.supercashier.home.MainCashierHomeContainerFrag;
import com.cydatra.cxm.caixm.supercashier.home.OnSaleFilterListFragment;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog;
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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

/** J17: goods created from the goods list (货品管理 → 新增货品) are kept by the server and listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class CreateGoodsTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T t = found.get();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A paid goods-only stall (type 8) with one pack group (散装) and a count unit; logged in, the goods menu opened. */
    static FragmentActivity openGoods(String phone, String stallName) throws Exception {
        return openGoods(phone, stallName, false);
    }

    /** As above; a stall that sells (sale type 2, its home lists goods by category) has the home's weight-and-price rule. */
    static FragmentActivity openGoods(String phone, String stallName, boolean sells) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.005.002"), stallName);
        int stallId = login.stallId(stallName);
        login.setPaid(stallId);
        login.stall(stallId).addProperty("type", 8);
        JsonObject group = new JsonObject();
        group.addProperty("key", "3");
        group.addProperty("groupName", "散装");
        group.add("ruleMap", new JsonObject());
        ((JsonArray) ((JsonObject) TestApp.server().state.get("calcConfig:" + stallId)).get("stallConfigGroupLst")).add(group);
        if (sells) {
            login.stall(stallId).addProperty("saleType", 2);
            CashierHomeInputTest.seedWeightRule(stallId);
        }
        SettingsArea.of(TestApp.server()).addPresetUnit(stallId, "件", 1);

        SessionManager.getInstance().setRenewFeeOperate(false);
        MainActivity main = MainScreen.open(phone, "secret12");
        MainFragment home = MainScreen.mainPage(main);
        // The 库存 menu (key MENU_GOODS_MGMT) opens MainStockContainerFragment; a type-8 stall's only tab is the goods list.
        home.switchItemByKey("MENU_GOODS_MGMT", null);
        return main;
    }

    @Test
    public void aCreatedProductIsKeptAndListed() throws Exception {
        FragmentActivity main = openGoods("13800000171", "J17 Goods");
        ProductManagementFragment goods = await(() -> find(main.getSupportFragmentManager(), ProductManagementFragment.class));
        assertNotNull("goods list not shown", goods);

        goods.getBinding().tvCreateProduct.performClick();
        CreateProductDialog create = await(() -> find(main.getSupportFragmentManager(), CreateProductDialog.class));
        assertNotNull("create dialog not shown", create);
        await(() -> !create.getUnitList().isEmpty());
        Thread.sleep(600); // clicks are throttled: the tap that opened the dialog was just now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        create.binding.layoutRoot.getHeader().tvRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no empty-name toast", ShadowToast.showedToast("请输入货品名称")); // the home may toast its own empty goods list
        assertNull(GoodsStockArea.of(TestApp.server()).productByName("富士苹果"));

        create.binding.etGoodsName.setText("富士苹果");
        Thread.sleep(600); // the confirm button ignores a second tap within its throttle time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        create.binding.layoutRoot.getHeader().tvRight.performClick();
        Map<String, Object> kept = await(() -> GoodsStockArea.of(TestApp.server()).productByName("富士苹果"));
        assertNotNull("product not kept by the server", kept);
        assertEquals(3, ((Number) kept.get("packKind")).intValue());
        assertNotNull("created product not listed", await(() -> goods.getProductAdapter().getData().stream()
                .anyMatch(p -> "富士苹果".equals(p.getProductName()))));
    }

    /** Issue 9: a goods created in the goods editor sells in the cashier home's grid; settling the sale lowers its kept stock. */
    @Test
    public void aCreatedProductSellsAtTheHomeAndItsStockFalls() throws Exception {
        MainActivity main = (MainActivity) openGoods("13800000176", "J17 Sale", true);
        ProductManagementFragment goods = await(() -> find(main.getSupportFragmentManager(), ProductManagementFragment.class));
        goods.getBinding().tvCreateProduct.performClick();
        CreateProductDialog create = await(() -> find(main.getSupportFragmentManager(), CreateProductDialog.class));
        await(() -> !create.getUnitList().isEmpty());
        create.binding.etGoodsName.setText("黄心土豆");
        Thread.sleep(600); // clicks are throttled
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        create.binding.layoutRoot.getHeader().tvRight.performClick();
        Map<String, Object> kept = await(() -> GoodsStockArea.of(TestApp.server()).productByName("黄心土豆"));
        assertNotNull("product not kept by the server", kept);

        MainScreen.openMenu(main, "MENU_HOME", MainCashierHomeContainerFrag.class);
        // the home keeps its page while hidden: the cashier taps 全部商品 in its category list to load the goods anew
        OnSaleFilterListFragment categories = await(() -> find(main.getSupportFragmentManager(), OnSaleFilterListFragment.class));
        categories.selectAt(0);
        CashierGoodsListFragment grid = await(() -> find(main.getSupportFragmentManager(), CashierGoodsListFragment.class));
        Integer at = await(() -> {
            for (int i = 0; grid.displayedGoods != null && i < grid.displayedGoods.size(); i++) {
                if ("黄心土豆".equals(grid.displayedGoods.get(i).getGoodsName())) {
                    return i;
                }
            }
            return null;
        });
        assertNotNull("created goods not in the home's grid", at);
        grid.onGoodsItemClick(grid.productAdapter, null, at);
        CashierGoodsInputFragment input = await(() -> find(main.getSupportFragmentManager(), CashierGoodsInputFragment.class));
        MainScreen.pause();
        for (char c : "12.5".toCharArray()) {
            input.binding.goodsInputView.inputDigit(String.valueOf(c));
        }
        input.binding.goodsInputView.selectNextInput();
        input.binding.goodsInputView.inputDigit("4");
        input.binding.tvCommit.performClick();
        ShoppingCartImplFragment cart = await(() -> find(main.getSupportFragmentManager(), ShoppingCartImplFragment.class));
        assertNotNull("not in the cart", await(() -> "50".equals(cart.binding.cashierChoosedTotalAmount.getText().toString())));
        MainScreen.pause();
        cart.binding.cashierChoosedOpenOrder.performClick();
        CheckOutSimpleModeDialog dialog = await(() -> (CheckOutSimpleModeDialog) main.getSupportFragmentManager()
                .findFragmentByTag(CheckOutSimpleModeDialog.class.getName()));
        assertNotNull("the checkout did not open", await(() -> dialog != null && dialog.isLoaded()));
        MainScreen.pause();
        dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout.performClick();
        assertNotNull("kept stock did not fall by the sold 12.5", await(() ->
                new BigDecimal("-12.5").compareTo(new BigDecimal(String.valueOf(kept.get("stockWeight")))) == 0));
    }
}
