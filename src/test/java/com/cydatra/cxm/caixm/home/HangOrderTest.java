package com.cydatra.cxm.caixm.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.LoadConfigActivity;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.LoginByPwdFragment;
import com.cydatra.cxm.caixm.supercashier.home.CashierGoodsListFragment;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartFragment;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Supplier;

import app.cashier.popup.HangOrderPopup;
import stub.GoodsArea;
import stub.LoginArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10 (hang orders, orderTransientType 1): a cart line is hung with the cart's 挂单 button, and the home's
 * 取 单 button (MainFragment.onDockOrderClick → the cart's "takeHangOrder") lists it; a pick puts it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class HangOrderTest {

    private static ActivityController<MainActivity> screen;

    static <T> T await(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T found = what.get();
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Before
    public void freshEventBus() {
        com.cydatra.cxm.caixm.utils.EventBusHelper.instance = null;
    }

    @After
    public void closeMainScreen() {
        if (screen != null) {
            screen.pause().stop().destroy();
            screen = null;
        }
    }

    private static <T extends Fragment> T findFragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? findFragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Logs in to a stall that hangs orders and sells loose goods by weight and price (rule "W"). */
    private static FragmentActivity logIn(String phone) throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount(phone, "secret10", "Wu", Arrays.asList("stall_cashier"), Collections.emptyList(), "Hang " + phone);
        int stall = area.stallId("Hang " + phone);
        area.setPaid(stall);
        area.setConfig(stall, "orderTransientType", "1");
        JsonObject calc = (JsonObject) TestApp.server().state.get("calcConfig:" + stall);
        JsonObject group = new JsonObject();
        group.addProperty("key", "3");
        JsonObject rules = new JsonObject();
        rules.addProperty("W", "按重量");
        group.add("ruleMap", rules);
        JsonArray groups = new JsonArray();
        groups.add(group);
        calc.add("stallConfigGroupLst", groups);
        JsonArray fields = new JsonArray();
        for (String key : new String[]{"saleWeight", "unitPrice"}) {
            JsonObject f = new JsonObject();
            f.addProperty("key", key);
            f.addProperty("editEnable", true);
            f.addProperty("order", fields.size() + 1);
            fields.add(f);
        }
        JsonObject form = new JsonObject();
        form.addProperty("ruleKey", "W");
        form.add("itemKeyLst", fields);
        JsonArray forms = new JsonArray();
        forms.add(form);
        calc.add("orderInterfaceConfigVoLst", forms);
        PreferenceHelper.putPreference(RuntimeEnvironment.getApplication(), "CONFIG_PRIVACY_SELECT", "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> null);
        NavHostFragment host = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.layoutLoginPage);
        LoginByPwdFragment page = (LoginByPwdFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        page.binding.usernameInput.setText(phone);
        page.binding.passwordInput.setText("secret10");
        page.binding.loginText.performClick();
        Intent next = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LoadConfigActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(LoadConfigActivity.class, next).setup();
        Intent main = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        screen = Robolectric.buildActivity(MainActivity.class, main).setup();
        return screen.get();
    }

    @Test
    public void hungCartIsRecalledFromTakeOrder() throws Exception {
        GoodsArea goods = GoodsArea.of(TestApp.server());
        goods.addGoods(goods.addBatch("Ma", 1, ""), "白菜", 3, "斤", new BigDecimal("3.00"), new BigDecimal("2.00"),
                new BigDecimal("100"), new BigDecimal("500"));
        FragmentActivity main = logIn("13800001061");

        // A line in the cart: the goods grid's pick, its weight and price keyed in.
        CashierGoodsListFragment grid = await(() -> findFragment(main.getSupportFragmentManager(), CashierGoodsListFragment.class));
        await(() -> grid.displayedGoods != null && !grid.displayedGoods.isEmpty());
        grid.onGoodsItemClick(grid.productAdapter, null, 0);
        CashierGoodsInputFragment input = await(() -> findFragment(main.getSupportFragmentManager(), CashierGoodsInputFragment.class));
        await(() -> input.binding.goodsInputView.getCurrentInputView() != null);
        input.binding.goodsInputView.inputDigit("5");
        input.binding.goodsInputView.selectNextInput();
        input.binding.goodsInputView.inputDigit("4");
        input.binding.tvCommit.performClick();
        ShoppingCartImplFragment cart = findFragment(main.getSupportFragmentManager(), ShoppingCartImplFragment.class);
        assertNotNull(await(() -> "20".equals(cart.binding.cashierChoosedTotalAmount.getText().toString())));

        // 挂单: the cart empties and one hang order is kept.
        cart.binding.btnHangOrder.performClick();
        await(() -> SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty());
        Field f = ShoppingCartFragment.class.getDeclaredField("cartSummaryPanel");
        f.setAccessible(true);
        HangOrderPopup popup = (HangOrderPopup) f.get(cart);
        assertTrue(SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty());
        assertEquals(1, popup.getHangOrderCount());

        // 取 单 on the home (its button broadcasts to every main page, so the test calls the live one's
        // handler: pages of screens left open by earlier test classes are still registered) lists it;
        // picking the row puts the line back.
        assertNotNull("no 取单 button on the home", await(() -> find(main.getWindow().getDecorView(), "取 单")));
        findFragment(main.getSupportFragmentManager(), MainFragment.class).onDockOrderClick();
        assertNotNull("the hang list did not open", await(() -> popup.popupWindow != null && popup.popupWindow.isShowing()));
        RecyclerView rows = popup.hangListView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 900, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        await(() -> !SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty());
        assertEquals(1, SessionManager.getInstance().getShoppingCart().getSaleOrders().size());
        assertEquals("白菜", SessionManager.getInstance().getShoppingCart().getSaleOrders().get(0).getGoodsAttrName());
        assertEquals(0, popup.getHangOrderCount());
        assertNotNull(await(() -> "20".equals(cart.binding.cashierChoosedTotalAmount.getText().toString())));
    }
}
