package com.cydatra.cxm.caixm.home;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.utils.EventBusHelper;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.home.CashierGoodsListFragment;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartFragment;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import app.action.PayloadEvent;
import app.cart.CreditCustomer;
import app.cashier.popup.HangOrderPopup;
import filter.ShoppingCartBuyerPopup;
import stub.GoodsArea;
import stub.LoginArea;

import static com.cydatra.cxm.caixm.MainScreen.shownText;
import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hang orders (orderTransientType 1): a cart line is hung with the cart's 挂单 button, and the home's
 * 取 单 button (MainFragment.onDockOrderClick → the cart's "takeHangOrder") lists it; a pick puts it back. Buyer tabs
 * past the bar's four open in the 更多 window, where a tab's mark closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class HangOrderTest {

    @Before
    public void freshEventBus() {
        com.cydatra.cxm.caixm.utils.EventBusHelper.instance = null;
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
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

    /** Logs in to a stall that hangs orders and sells loose goods by weight and price (rule "W"). */
    private static FragmentActivity logIn(String phone) throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount(phone, "secret10", "Wu", Arrays.asList("stall_cashier"), Collections.emptyList(), "Hang " + phone);
        int stall = area.stallId("Hang " + phone);
        area.setPaid(stall);
        area.setConfig(stall, "orderTransientType", "1");
        area.setConfig(stall, "enableMultipleShoppingCart", "true"); // a tab per buyer
        CashierHomeInputTest.seedWeightRule(stall);
        return MainScreen.open(phone, "secret10");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tabs' window drawn as a person sees it
    public void hungCartIsRecalledFromTakeOrder() throws Exception {
        GoodsArea goods = GoodsArea.of(TestApp.server());
        goods.addGoods(goods.addBatch("Ma", 1, ""), "白菜", 3, "斤", new BigDecimal("3.00"), new BigDecimal("2.00"),
                new BigDecimal("100"), new BigDecimal("500"));
        FragmentActivity main = logIn("13800001061");

        // A line in the cart: the goods grid's pick, its weight and price keyed in.
        CashierGoodsListFragment grid = await(() -> findFragment(main.getSupportFragmentManager(), CashierGoodsListFragment.class));
        await(() -> grid.displayedGoods != null && grid.displayedGoods.stream().anyMatch(g -> "白菜".equals(g.getGoodsName())));
        grid.onGoodsItemClick(grid.productAdapter, null, grid.displayedGoods.indexOf(grid.displayedGoods.stream()
                .filter(g -> "白菜".equals(g.getGoodsName())).findFirst().get())); // (the stand-in's goods are every stall's)
        CashierGoodsInputFragment input = await(() -> findFragment(main.getSupportFragmentManager(), CashierGoodsInputFragment.class));
        await(() -> input.binding.goodsInputView.getCurrentInputView() != null);
        input.binding.goodsInputView.inputDigit("5");
        input.binding.goodsInputView.selectNextInput();
        input.binding.goodsInputView.inputDigit("4");
        tap(input.binding.tvCommit);
        ShoppingCartImplFragment cart = findFragment(main.getSupportFragmentManager(), ShoppingCartImplFragment.class);
        assertNotNull(await(() -> "20".equals(cart.binding.cashierChoosedTotalAmount.getText().toString())));

        // 挂单: the cart empties and one hang order is kept.
        tap(cart.binding.btnHangOrder);
        await(() -> SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty());
        Field f = ShoppingCartFragment.class.getDeclaredField("cartSummaryPanel");
        f.setAccessible(true);
        HangOrderPopup popup = (HangOrderPopup) f.get(cart);
        assertTrue(SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty());
        assertEquals(1, popup.getHangOrderCount());

        // 取 单 on the home (its button broadcasts to every main page, so the test calls the live one's
        // handler: pages of screens left open by earlier test classes are still registered) lists it;
        // picking the row puts the line back.
        assertNotNull("no 取单 button on the home", await(() -> shownText(main.getWindow().getDecorView(), "取 单")));
        findFragment(main.getSupportFragmentManager(), MainFragment.class).onDockOrderClick();
        assertNotNull("the hang list did not open", await(() -> popup.popupWindow != null && popup.popupWindow.isShowing()));
        RecyclerView rows = popup.hangListView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 900, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        tap(rows.getChildAt(0));
        await(() -> !SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty());
        assertEquals(1, SessionManager.getInstance().getShoppingCart().getSaleOrders().size());
        assertEquals("白菜", SessionManager.getInstance().getShoppingCart().getSaleOrders().get(0).getGoodsAttrName());
        assertEquals(0, popup.getHangOrderCount());
        assertNotNull(await(() -> "20".equals(cart.binding.cashierChoosedTotalAmount.getText().toString())));

        // Tabs: each buyer the buyer form hands the cart (its PayloadEvent) opens a tab; past four the bar's 更多 opens
        // the window of all tabs, 收起 apart from them, and a tab's mark, tapped where it shows, closes that tab.
        for (int i = 1; i <= 5; i++) {
            CreditCustomer buyer = new CreditCustomer();
            buyer.setPersonId(900 + i);
            buyer.setName("Buyer" + i);
            EventBusHelper.getInstance().post(new PayloadEvent(buyer));
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView.Adapter<?> bar = cart.binding.layoutOrderCartList.getAdapter();
        assertNotNull("no 更多 for the tabs", await(() -> cart.binding.tvExpandTab.isShown() ? true : null));
        int tabs = bar.getItemCount();
        tap(cart.binding.tvExpandTab);
        ShoppingCartBuyerPopup window = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof ShoppingCartBuyerPopup
                ? (ShoppingCartBuyerPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() : null);
        assertNotNull("更多 opened no window", window);
        RecyclerView list = window.getBinding().listLayout;
        assertNotNull(await(() -> list.getChildCount() == tabs ? true : null));
        MainScreen.shot(window.getContentView().getRootView(), "cart-tabs-window");
        View fold = MainScreen.shownText(window.getBinding().tvFoldTab, "收起");
        assertTrue("收起 shows no word", fold != null && fold.getWidth() > 0);
        assertTrue("收起 lies over the tabs", !Rect.intersects(MainScreen.at(window.getBinding().tvFoldTab), MainScreen.at(list)));
        View mark = list.getChildAt(1).findViewById(R.id.iv_delete);
        Rect at = MainScreen.at(mark);
        long t = SystemClock.uptimeMillis();
        View root = window.getContentView().getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the mark did not close its tab", tabs - 1, bar.getItemCount());
        assertTrue("the window folded", window.isShowing());
    }
}
