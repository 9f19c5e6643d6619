package com.cydatra.cxm.caixm.home;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.LoadConfigActivity;
import com.cydatra.cxm.caixm.activity.LoadingADActivity;
import com.cydatra.cxm.caixm.activity.login.SelectCompanyDialog;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.BundleNode;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.LoginByPwdFragment;
import com.cydatra.cxm.caixm.supercashier.home.CashierGoodsListFragment;
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;
import com.cydatra.cxm.caixm.supercashier.view.GoodsInputView;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.cydatra.cxm.caixm.utils.ScaleController;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.cart.InputFieldConfig;
import app.cart.SaleGoodsItem;
import app.cashier.api.PrinterController;
import app.router.Router;
import bluetooth.BluetoothWeightScale;
import stub.GoodsArea;
import stub.LoginArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cashier home after login (J6 stall switch from its title) and its goods input (J8 scale). Both open
 * MainActivity, whose inner graph starts at the home container: they need MainCashierHomeContainerFrag in
 * the build (it waits for the cart's ShoppingCartImplFragment).
 * J8: with the Bluetooth scale on, the goods input page (CashierGoodsInputFragment, as the cashier home
 * shows it for a goods picked in the goods grid) takes the scale's reading into its weight field (ScaleInput).
 * The home container is not in the build yet, so the page is added on the main screen and handed the
 * goods grid's "selectGoodsInput" bundle as the container would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class CashierHomeInputTest {

    private static void run(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static Intent awaitStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            run(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** The stall sells loose goods (packKind 3) by weight: one rule "W" whose form is weight and price. */
    private static void seedWeightRule(int stallId) {
        JsonObject calc = (JsonObject) TestApp.server().state.get("calcConfig:" + stallId);
        JsonObject group = new JsonObject();
        group.addProperty("key", "3");
        group.addProperty("groupName", "散货");
        JsonObject rules = new JsonObject();
        rules.addProperty("W", "按重量");
        group.add("ruleMap", rules);
        JsonArray groups = new JsonArray();
        groups.add(group);
        calc.add("stallConfigGroupLst", groups);
        JsonArray fields = new JsonArray();
        String[][] keys = {{"saleWeight", "重量"}, {"unitPrice", "单价"}};
        for (int i = 0; i < keys.length; i++) {
            JsonObject f = new JsonObject();
            f.addProperty("key", keys[i][0]);
            f.addProperty("desc", keys[i][1]);
            f.addProperty("editEnable", true);
            f.addProperty("order", i + 1);
            fields.add(f);
        }
        JsonObject form = new JsonObject();
        form.addProperty("ruleKey", "W");
        form.add("itemKeyLst", fields);
        JsonArray forms = new JsonArray();
        forms.add(form);
        calc.add("orderInterfaceConfigVoLst", forms);
    }

    private static org.robolectric.android.controller.ActivityController<MainActivity> screen;

    /** The main screen goes away after each test, so its pages stop taking the next test's routes and events. */
    @After
    public void closeMainScreen() {
        if (screen != null) {
            screen.pause().stop().destroy();
            screen = null;
        }
    }

    private static FragmentActivity logInToMainScreen(String phone, String... stalls) throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount(phone, "secret12", "Zhou", Arrays.asList("stall_cashier"),
                Collections.emptyList(), stalls);
        int stallId = area.stallId(stalls[0]);
        area.setPaid(stallId);
        seedWeightRule(stallId);
        PreferenceHelper.putPreference(RuntimeEnvironment.getApplication(), "CONFIG_PRIVACY_SELECT", "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        run(10);
        NavHostFragment host = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.layoutLoginPage);
        LoginByPwdFragment page = (LoginByPwdFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        page.binding.usernameInput.setText(phone);
        page.binding.passwordInput.setText("secret12");
        page.binding.loginText.performClick();
        if (stalls.length > 1) {
            SelectCompanyDialog picker = null;
            for (int i = 0; i < 100 && picker == null; i++) {
                run(1);
                picker = (SelectCompanyDialog) login.getSupportFragmentManager().findFragmentByTag(SelectCompanyDialog.class.getName());
            }
            pickFirst(picker);
        }
        Intent next = awaitStarted();
        assertEquals(LoadConfigActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(LoadConfigActivity.class, next).setup();
        next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(MainActivity.class, next).setup();
        FragmentActivity main = screen.get();
        run(5);
        return main;
    }

    private static void pickFirst(SelectCompanyDialog picker) throws InterruptedException {
        assertNotNull("no stall picker", picker);
        RecyclerView list = picker.binding.listContent;
        list.measure(0, 0);
        list.layout(0, 0, 600, 400);
        run(4);
        list.getChildAt(0).performClick();
    }

    /** J6: the home shows after login; its title's switch icon lists the stalls and a pick restarts on that stall. */
    @Test
    public void homeShowsAndSwitchesStall() throws Exception {
        FragmentActivity main = logInToMainScreen("13800000822", "Home Stall A", "Home Stall B");
        run(20);
        NavHostFragment inner = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) {
                androidx.fragment.app.Fragment mainFragment = f.getChildFragmentManager().getPrimaryNavigationFragment();
                inner = (NavHostFragment) mainFragment.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
            }
        }
        assertNotNull("no inner nav host", inner);
        assertEquals("com.cydatra.cxm.caixm.supercashier.home.MainCashierHomeContainerFrag",
                inner.getChildFragmentManager().getPrimaryNavigationFragment().getClass().getName());

        main.findViewById(R.id.viewSingFlagHolder).performClick();
        SelectCompanyDialog picker = null;
        for (int i = 0; i < 100 && picker == null; i++) {
            run(1);
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof SelectCompanyDialog && f.getView() != null) {
                    picker = (SelectCompanyDialog) f;
                }
            }
        }
        assertNotNull("no stall list", picker);
        RecyclerView list = picker.binding.listContent;
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            run(1);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 600, 400);
        list.getChildAt(1).performClick();
        Intent next = awaitStarted();
        assertNotNull("no restart after the switch", next);
        assertEquals(LoadingADActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(LoginArea.of(TestApp.server()).stallId("Home Stall B")),
                PreferenceHelper.getSelectedStallId());
    }


    private static <T> T homePage(FragmentActivity main, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof NavHostFragment) {
                    androidx.fragment.app.Fragment mainFragment = f.getChildFragmentManager().getPrimaryNavigationFragment();
                    NavHostFragment inner = (NavHostFragment) mainFragment.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
                    for (androidx.fragment.app.Fragment p : inner.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
                        if (type.isInstance(p) && p.getView() != null) {
                            return type.cast(p);
                        }
                    }
                }
            }
            run(1);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the home");
    }

    private static void key(GoodsInputView input, String text) {
        for (char c : text.toCharArray()) {
            input.inputDigit(String.valueOf(c));
        }
    }

    /** J7: a goods picked in the home's goods grid, its weight and price keyed in, lands in the cart with the cart's total. */
    @Test
    public void pickedGoodsWithWeightAndPriceLandInTheCart() throws Exception {
        GoodsArea goods = GoodsArea.of(TestApp.server());
        int batch = goods.addBatch("Li", 1, "");
        goods.addGoods(batch, "土豆", 3, "斤", new BigDecimal("3.00"), new BigDecimal("2.00"),
                new BigDecimal("100"), new BigDecimal("500"));
        FragmentActivity main = logInToMainScreen("13800000823", "Cart Stall");

        CashierGoodsListFragment grid = homePage(main, CashierGoodsListFragment.class);
        for (int i = 0; i < 50 && (grid.displayedGoods == null || grid.displayedGoods.isEmpty()); i++) {
            run(1);
        }
        assertEquals("土豆", grid.displayedGoods.get(0).getGoodsName());
        grid.onGoodsItemClick(grid.productAdapter, null, 0);

        CashierGoodsInputFragment input = homePage(main, CashierGoodsInputFragment.class);
        run(3);
        assertEquals("saleWeight", input.binding.goodsInputView.getCurrentInputView().getModelKey());
        key(input.binding.goodsInputView, "12.5");
        input.binding.goodsInputView.selectNextInput();
        assertEquals("unitPrice", input.binding.goodsInputView.getCurrentInputView().getModelKey());
        key(input.binding.goodsInputView, "4");
        input.binding.tvCommit.performClick();

        ShoppingCartImplFragment cart = homePage(main, ShoppingCartImplFragment.class);
        for (int i = 0; i < 50 && !"50".equals(cart.binding.cashierChoosedTotalAmount.getText().toString()); i++) {
            run(1);
        }
        assertEquals(1, SessionManager.getInstance().getShoppingCart().getSaleOrders().size());
        assertEquals("土豆", SessionManager.getInstance().getShoppingCart().getSaleOrders().get(0).getGoodsAttrName());
        assertEquals(0, new BigDecimal("50.00").compareTo(SessionManager.getInstance().getShoppingCart().getSaleOrders().get(0).getGoodsAmount()));
        assertEquals("50", cart.binding.cashierChoosedTotalAmount.getText().toString());
        assertEquals("总数量:0   总重量:12.5", cart.binding.tvTotalSummary.getText().toString());
    }

    @Test
    public void scaleReadingFillsTheWeightField() throws Exception {
        FragmentActivity main = logInToMainScreen("13800000821", "Scale Stall");

        // The scale is switched on and paired (settings), as ConnectScaleTask does with the saved address.
        SessionManager.getInstance().getScaleConfig().setEnable(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ScaleController.getInstance().resetController();
        PrinterController scale = ScaleController.getInstance().getController();
        scale.setAddress("00:11:22:33:44:55");
        run(1);

        CashierGoodsInputFragment input = new CashierGoodsInputFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, input).commitNow();
        run(2);

        // The goods grid's pick (CashierGoodsListFragment.openSaleGoodsInput).
        SaleGoodsItem goods = new SaleGoodsItem();
        goods.setBatchId(7);
        goods.setBatchItemId(71);
        goods.setGoodsName("土豆");
        goods.setPackKind(3);
        goods.setCalculateId("W");
        Bundle bundle = new Bundle();
        bundle.putString("action", "selectGoodsInput");
        bundle.putSerializable("goodsItem", goods);
        bundle.putSerializable("originGoodsItem", goods);
        bundle.putStringArrayList("fieldFillSkipKeyList", new ArrayList<>());
        input.onResult(new BundleNode(Router.createSaleGoodsRouter("SUB_PAGE_SALE_GOODS_INPUT"), bundle));
        run(3);

        InputFieldConfig weightField = input.binding.goodsInputView.getCurrentInputView();
        assertNotNull("no field selected", weightField);
        assertEquals("saleWeight", weightField.getModelKey());
        input.onResume();
        assertEquals(android.view.View.VISIBLE, input.binding.layoutBtScaleContainer.getVisibility());

        // The scale sends a frame; the page shows it, and the cashier takes it with the read button.
        Field f = scale.getClass().getDeclaredField("bluetoothManager");
        f.setAccessible(true);
        BluetoothSocket socket = ((BluetoothWeightScale) f.get(scale)).socket;
        OutputStream scaleSide = ((ShadowBluetoothSocket) shadowOf(socket)).getInputStreamFeeder();
        for (int i = 0; i < 50 && input.binding.tvBtScaleWeight.getText().length() == 0; i++) {
            if (i % 10 == 0) {
                scaleSide.write("NT+  12.35kg\r\n".getBytes(StandardCharsets.US_ASCII));
                scaleSide.flush();
            }
            run(1);
        }
        assertEquals("12.35", input.binding.tvBtScaleWeight.getText().toString());
        assertEquals("公斤", input.binding.tvBtScaleWeightUnit.getText().toString());

        input.binding.tvBtScaleRead.performClick();
        BigDecimal ratio = OrderPrintUtils.getUnitConversionRatio("公斤", weightField.getUnitView().getText().toString());
        assertEquals(0, new BigDecimal("12.35").multiply(ratio).compareTo(
                new BigDecimal(weightField.getInputView().getText().toString())));
        scale.release();

    }
}
