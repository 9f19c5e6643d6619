package com.cydatra.cxm.caixm.home;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.LoadingADActivity;
import com.cydatra.cxm.caixm.activity.login.SelectCompanyDialog;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.databinding.WindowCalculatorBinding;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import pro.cn.com.common.widget.TagView;
import com.cydatra.cxm.caixm.supercashier.home.CashierGoodsListFragment;
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment;
import com.cydatra.cxm.caixm.supercashier.home.sale.GoodsSalePriceDialog;
import com.cydatra.cxm.caixm.orders.OrderPages;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;
import com.cydatra.cxm.caixm.supercashier.home.view.AlertDialog4PostOrder;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.cydatra.cxm.caixm.utils.ScaleController;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cart.InputFieldConfig;
import app.cashier.api.PrinterController;
import bluetooth.BluetoothWeightScale;
import stub.GoodsArea;
import stub.GoodsStockArea;
import stub.LoginArea;
import stub.OrderArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cashier home after login (stall switch from its title) and its goods input (cart, scale). All
 * open MainActivity, whose inner graph starts at the home container (MainCashierHomeContainerFrag).
 * With the Bluetooth scale on, the goods input page (CashierGoodsInputFragment, as the cashier home
 * shows it for a goods picked in the goods grid) takes the scale's reading into its weight field (ScaleInput).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class CashierHomeInputTest {

    private static void run(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The stall sells loose goods (packKind 3) by weight: one rule "W" whose form is weight and price. */
    public static void seedWeightRule(int stallId) {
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

    /** The main screen goes away after each test, so its pages stop taking the next test's routes and events. */
    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    private static FragmentActivity logInToMainScreen(String phone, String... stalls) throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount(phone, "secret12", "Zhou", Arrays.asList("stall_cashier"),
                Arrays.asList("02.003.002"), stalls); // 02.003.002: the cart's 下单
        int stallId = area.stallId(stalls[0]);
        area.setPaid(stallId);
        seedWeightRule(stallId);
        area.setConfig(stallId, "enableOrderAddition", "1"); // the goods input's 累加 (its calculator)
        LoginActivity login = MainScreen.logIn(phone, "secret12");
        if (stalls.length > 1) {
            SelectCompanyDialog picker = null;
            for (int i = 0; i < 100 && picker == null; i++) {
                run(1);
                picker = (SelectCompanyDialog) login.getSupportFragmentManager().findFragmentByTag(SelectCompanyDialog.class.getName());
            }
            pickFirst(picker);
        }
        FragmentActivity main = MainScreen.follow(MainScreen.awaitStarted());
        run(5);
        return main;
    }

    private static void pickFirst(SelectCompanyDialog picker) throws InterruptedException {
        assertNotNull("no stall picker", picker);
        RecyclerView list = picker.binding.listContent;
        list.measure(0, 0);
        list.layout(0, 0, 600, 400);
        run(4);
        tap(list.getChildAt(0));
    }

    /** The home shows after login; its title's switch icon lists the stalls and a pick restarts on that stall. */
    @Test
    public void homeShowsAndSwitchesStall() throws Exception {
        addPotatoes();
        FragmentActivity main = logInToMainScreen("13800000822", "Home Stall A", "Home Stall B");
        java.util.Map<String, Object> firstPotato = GoodsStockArea.of(TestApp.server()).productByName("土豆");
        run(20);
        NavHostFragment inner = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) {
                androidx.fragment.app.Fragment mainFragment = f.getChildFragmentManager().getPrimaryNavigationFragment();
                inner = (NavHostFragment) mainFragment.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
            }
        }
        assertNotNull("no inner nav host", inner);
        androidx.fragment.app.Fragment home = inner.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("com.cydatra.cxm.caixm.supercashier.home.MainCashierHomeContainerFrag", home.getClass().getName());

        // Each other menu page visited, then 收银: the home's title shows the stall's name and switch icon again.
        ViewGroup menu = main.findViewById(R.id.list_view);
        View cashier = menu.getChildAt(0);
        assertEquals("收银", ((TextView) cashier.findViewById(R.id.tab_textview)).getText().toString());
        List<View> pages = new ArrayList<>();
        for (int i = 1; i < menu.getChildCount(); i++) {
            pages.add(menu.getChildAt(i));
        }
        pages.add(main.findViewById(R.id.nav_mine_tab_layout));
        for (View page : pages) {
            Thread.sleep(600); // a person's pause: the menu takes one tap per 500 ms
            tap(page);
            assertNotNull("the menu page did not open", MainScreen.await(home::isHidden));
            Thread.sleep(600);
            tap(cashier);
            assertNotNull("the home did not show again", MainScreen.await(() -> !home.isHidden()));
            TextView title = home.requireView().findViewById(R.id.tv_single_title);
            assertEquals("Home Stall A", title.isShown() ? title.getText().toString() : "");
            assertTrue("no switch icon", home.requireView().findViewById(R.id.ivSingleFlag).isShown());
        }
        MainScreen.shot(main.getWindow().getDecorView(), "home-after-menu-pages");

        int second = LoginArea.of(TestApp.server()).stallId("Home Stall B");
        LoginArea.of(TestApp.server()).setPaid(second);
        seedWeightRule(second);
        LoginArea.of(TestApp.server()).setConfig(second, "enableOrderAddition", "1");
        tap(home.requireView().findViewById(R.id.viewSingFlagHolder));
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
        tap(list.getChildAt(1));
        Intent next = MainScreen.awaitStarted();
        assertNotNull("no restart after the switch", next);
        assertEquals(LoadingADActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(second), PreferenceHelper.getSelectedStallId());

        // The second stall sells its own goods: its grid lists its 土豆 alone; the first's 土豆 keeps its stock.
        GoodsArea goods = GoodsArea.of(TestApp.server());
        goods.addGoods(goods.addBatch("Wu", 2, ""), "土豆", 3, "斤", new BigDecimal("3.00"), new BigDecimal("2.00"), new BigDecimal("100"), new BigDecimal("500"));
        MainScreen.close(); // the first stall's main screen, which the app left
        org.robolectric.Robolectric.buildActivity(LoadingADActivity.class, next).setup(); // the app starts again by its token
        FragmentActivity switched = MainScreen.follow(MainScreen.awaitStarted());
        CashierGoodsListFragment grid = homePage(switched, CashierGoodsListFragment.class);
        assertNotNull("the grid is empty", MainScreen.await(() -> grid.displayedGoods != null && !grid.displayedGoods.isEmpty()));
        run(5);
        MainScreen.shot(switched.getWindow().getDecorView(), "home-after-stall-switch");
        assertEquals(Arrays.asList("土豆"), grid.displayedGoods.stream().map(g -> g.getGoodsName()).collect(java.util.stream.Collectors.toList()));
        settle(switched, sell(switched), "50"); // the token login gives back the seat's permissions, 下单 among them
        assertEquals("500", String.valueOf(firstPotato.get("stockWeight")));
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

    /** Taps the text's keys on the input page's keypad, as a person keys a value in. */
    public static void key(CashierGoodsInputFragment input, String text) throws InterruptedException {
        RecyclerView keys = input.binding.numberInputPanel.findViewById(R.id.sd_number_calculator);
        for (char c : text.toCharArray()) {
            tap(MainScreen.shownText(keys, String.valueOf(c)));
            run(1);
        }
    }

    /** The goods grid's 土豆 picked, 12.5 at 4 keyed in and committed; answers the cart. */
    private static ShoppingCartImplFragment sell(FragmentActivity main) throws Exception {
        CashierGoodsListFragment grid = homePage(main, CashierGoodsListFragment.class);
        MainScreen.await(() -> grid.displayedGoods != null && grid.displayedGoods.stream().anyMatch(g -> "土豆".equals(g.getGoodsName())));
        int picked = grid.displayedGoods.indexOf(grid.displayedGoods.stream().filter(g -> "土豆".equals(g.getGoodsName())).findFirst().get());
        grid.onGoodsItemClick(grid.productAdapter, null, picked);

        CashierGoodsInputFragment input = homePage(main, CashierGoodsInputFragment.class);
        run(3);
        // The picked card turns green; its pack tag's white word reads on the tag's own fill.
        TagView tag = MainScreen.await(() -> {
            RecyclerView.ViewHolder card = grid.productAdapter.getRecyclerView().findViewHolderForAdapterPosition(picked);
            return card != null && grid.displayedGoods.get(picked).isSelected() ? (TagView) card.itemView.findViewById(R.id.tagPackKind) : null;
        });
        assertNotNull("the picked card does not show picked", tag);
        MainScreen.reads((TextView) MainScreen.shownText(tag, tag.getText()));
        assertEquals("saleWeight", input.binding.goodsInputView.getCurrentInputView().getModelKey());
        // 累加 opens the calculator on the weight field, no taller than the room the page gives it
        tap(input.binding.tvAddInput);
        PopupWindow calculator = MainScreen.await(() -> input.getCalculatorPopup() != null && input.getCalculatorPopup().isShowing() ? input.getCalculatorPopup() : null);
        assertNotNull("累加 opened no calculator", calculator);
        int high = calculator.getContentView().getHeight(); // before the shot lays it out at the screen's size
        MainScreen.shot(calculator.getContentView().getRootView(), "goods-input-calculator");
        assertTrue("the calculator fills the screen", high > 0 && high <= main.getResources().getDimension(R.dimen.calculator_window_height));
        // 清除, then 5 + 3.6 shows =8.6; 确定 puts it in the weight field and the price keyed next totals the line from it
        WindowCalculatorBinding pad = input.getCalculatorPopup().getBinding();
        tap(pad.cleanNumber); // a term after a second + takes its digits: 1 + 2.5 + 3 shows =6.5
        for (String k : new String[]{"1", "+", "2", ".", "5", "+", "3"}) {
            tap("+".equals(k) ? pad.plusContainer : MainScreen.shownText(pad.calculatorPanel, k));
            run(1);
        }
        assertEquals("=6.5", pad.result.getText().toString());
        tap(pad.cleanNumber);
        for (String k : new String[]{"5", "+", "3", ".", "6"}) {
            tap("+".equals(k) ? pad.plusContainer : MainScreen.shownText(pad.calculatorPanel, k));
            run(1);
        }
        assertEquals("=8.6", pad.result.getText().toString());
        InputFieldConfig weight = input.binding.goodsInputView.getCurrentInputView();
        tap(pad.commit);
        assertNotNull("确定 left the calculator open", MainScreen.await(() -> !calculator.isShowing()));
        assertEquals(0, new BigDecimal("8.6").compareTo(new BigDecimal(weight.getInputView().getText().toString())));
        tap(input.binding.goodsInputView.goodsFieldManager.getFields().stream() // the price field's area
                .filter(f -> "unitPrice".equals(f.getModelKey())).findFirst().get().getContainerView());
        assertEquals("unitPrice", input.binding.goodsInputView.getCurrentInputView().getModelKey());
        MainScreen.shot(main.getWindow().getDecorView(), "goods-input");
        // the last-price line reads its word and figure in the window, its 更多价格 on it
        MainScreen.beside(input.binding.tvLastPriceTitle, input.binding.tvLastPrice);
        assertTrue("the last price lies below the window", MainScreen.at(input.binding.tvLastPrice).bottom <= main.getWindow().getDecorView().getHeight());
        key(input, "4");
        assertNotNull("the line does not total 8.6 × 4", MainScreen.await(() -> input.binding.tvSummaryAmount.getText().toString().startsWith("小计:34.4") ? true : null));
        tap(weight.getContainerView());
        key(input, "12.5");
        // The page's subtotal comes from the app's own calculator, by the stall's calculation type for the goods' rule.
        for (int i = 0; i < 50 && !input.binding.tvSummaryAmount.getText().toString().startsWith("小计:50"); i++) {
            run(1);
        }
        assertEquals("小计:50", input.binding.tvSummaryAmount.getText().toString().replace(".00", ""));
        tap(input.binding.tvCommit);

        ShoppingCartImplFragment cart = homePage(main, ShoppingCartImplFragment.class);
        for (int i = 0; i < 50 && !"50".equals(cart.binding.cashierChoosedTotalAmount.getText().toString()); i++) {
            run(1);
        }
        return cart;
    }

    /** The goods the stall logged in next sells. */
    private static void addPotatoes() {
        GoodsArea goods = GoodsArea.of(TestApp.server());
        int batch = goods.addBatch("Li", 1, "");
        for (String name : new String[]{"土豆", "茄子", "萝卜"}) {
            goods.addGoods(batch, name, 3, "斤", new BigDecimal("3.00"), new BigDecimal("2.00"), new BigDecimal("100"), new BigDecimal("500"));
        }
    }

    /** The named goods picked in the grid; answers its input page. */
    private static CashierGoodsInputFragment pick(FragmentActivity main, String name) throws InterruptedException {
        CashierGoodsListFragment grid = homePage(main, CashierGoodsListFragment.class);
        MainScreen.await(() -> grid.displayedGoods != null && grid.displayedGoods.stream().anyMatch(g -> name.equals(g.getGoodsName())));
        grid.onGoodsItemClick(grid.productAdapter, null, grid.displayedGoods.indexOf(grid.displayedGoods.stream()
                .filter(g -> name.equals(g.getGoodsName())).findFirst().get()));
        CashierGoodsInputFragment input = homePage(main, CashierGoodsInputFragment.class);
        run(3);
        return input;
    }

    /** The named goods picked in the grid, its weight and price keyed in and committed to the cart. */
    public static void add(FragmentActivity main, String name, String weight, String price) throws InterruptedException {
        CashierGoodsInputFragment input = pick(main, name);
        key(input, weight);
        input.binding.goodsInputView.selectNextInput();
        key(input, price);
        tap(input.binding.tvCommit);
        MainScreen.pause();
    }

    /** 下单 on the cart, then the checkout's 结账 all in cash; answers the kept order once settled, the cart empty again. */
    public static JsonObject settle(FragmentActivity main, ShoppingCartImplFragment cart, String total) throws InterruptedException {
        assertNotNull("the cart's total is not " + total, MainScreen.await(() -> total.equals(cart.binding.cashierChoosedTotalAmount.getText().toString())));
        MainScreen.pause();
        tap(cart.binding.cashierChoosedOpenOrder); // 下单
        CheckOutSimpleModeDialog dialog = MainScreen.await(() -> {
            CheckOutSimpleModeDialog d = (CheckOutSimpleModeDialog) main.getSupportFragmentManager().findFragmentByTag(CheckOutSimpleModeDialog.class.getName());
            return d != null && d.isLoaded() ? d : null;
        });
        assertNotNull("the checkout did not open", dialog);
        String orderNo = SessionManager.getInstance().getShoppingCart().getOriginOrder().getPostOrderNo();
        assertEquals(0, new BigDecimal(total).compareTo(new BigDecimal(dialog.getReceivableView().getText().toString())));
        assertEquals("买家：临时客户", dialog.binding.layoutCommonCheckoutUserHeader.coverCustomerNameText.getText().toString()); // a walk-in
        MainScreen.pause();
        tap(dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout); // 结账
        JsonObject kept = MainScreen.await(() -> OrderArea.of(TestApp.server()).order(orderNo).get("orderStatus").getAsInt() == 10
                ? OrderArea.of(TestApp.server()).order(orderNo) : null);
        assertNotNull("the sale was not settled", kept);
        assertNotNull("the dialog stays open after settling", MainScreen.await(() -> !dialog.isAdded()));
        assertNotNull("the cart keeps the settled lines", MainScreen.await(() -> SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty()));
        return kept;
    }

    /** A goods picked in the home's goods grid, its weight and price keyed in, lands in the cart with the cart's total. */
    @Test
    public void pickedGoodsWithWeightAndPriceLandInTheCart() throws Exception {
        addPotatoes();
        ShoppingCartImplFragment cart = sell(logInToMainScreen("13800000823", "Cart Stall"));
        assertEquals(1, SessionManager.getInstance().getShoppingCart().getSaleOrders().size());
        assertEquals("土豆", SessionManager.getInstance().getShoppingCart().getSaleOrders().get(0).getGoodsAttrName());
        assertEquals(0, new BigDecimal("50.00").compareTo(SessionManager.getInstance().getShoppingCart().getSaleOrders().get(0).getGoodsAmount()));
        assertEquals("50", cart.binding.cashierChoosedTotalAmount.getText().toString());
        assertEquals("总数量:0   总重量:12.5", cart.binding.tvTotalSummary.getText().toString());
        // a line with baskets carries its 押筐 tag: their worth is in the total, not in the line's amount
        SessionManager.getInstance().getShoppingCart().getSaleOrders().get(0).setBasketCount(new BigDecimal("2"));
        RecyclerView lines = cart.binding.cashierAlreadyChoosedList;
        lines.getAdapter().notifyItemChanged(0);
        TagView tag = MainScreen.await(() -> {
            RecyclerView.ViewHolder row = lines.findViewHolderForAdapterPosition(0);
            return row != null && row.itemView.findViewById(R.id.tag_basket).isShown() ? (TagView) row.itemView.findViewById(R.id.tag_basket) : null;
        });
        assertNotNull("the line's baskets show no tag", tag);
        assertEquals("押筐", tag.getText());
        assertTrue("the 押筐 tag has no size", tag.getWidth() > 0 && tag.getHeight() > 0);
        MainScreen.shot(lines.getRootView(), "cart-line-with-baskets");
    }

    /**
     * A cart of three lines (its order body goes gzipped) is posted (下单, order/add) and settled in cash; the cart
     * starts afresh and a second cart is sold the same way; each order is kept with its own lines and total.
     */
    @Test
    public void cartsAreSettledOneAfterAnother() throws Exception {
        addPotatoes();
        FragmentActivity main = logInToMainScreen("13800000824", "Post Stall");
        ShoppingCartImplFragment cart = sell(main);
        add(main, "茄子", "10", "3");
        add(main, "萝卜", "2", "5");
        RecyclerView lines = cart.binding.cashierAlreadyChoosedList;
        assertNotNull("the cart does not show its three lines", MainScreen.await(() -> {
            for (int i = 0; i < 3; i++) {
                RecyclerView.ViewHolder row = lines.findViewHolderForAdapterPosition(i);
                Rect seen = new Rect();
                if (row == null || !row.itemView.getGlobalVisibleRect(seen) || seen.height() < row.itemView.getHeight()) return null;
            }
            return true;
        }));
        MainScreen.shot(main.getWindow().getDecorView(), "cart-three-lines");
        JsonObject first = settle(main, cart, "90");
        assertEquals(3, first.getAsJsonArray("dkSaleOrderDetailVoLst").size());
        assertEquals("90.00", first.get("orderSaleAmount").getAsString());
        JsonObject cash = first.getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals(1, cash.get("payMethod").getAsInt());
        assertEquals(0, new BigDecimal("90").compareTo(cash.get("amount").getAsBigDecimal()));

        // 茄子 again: its 更多价格 lists what this buyer (a walk-in) was sold of it, the 10 at 3 just settled
        CashierGoodsInputFragment input = pick(main, "茄子");
        tap(input.binding.layoutMorePriceClick);
        GoodsSalePriceDialog info = MainScreen.await(() -> (GoodsSalePriceDialog) OrderPages.shown(main.getSupportFragmentManager(), GoodsSalePriceDialog.class));
        assertNotNull("更多价格 opened nothing", info);
        RecyclerView sold = info.binding.listOrder;
        assertNotNull("the sale is not listed", MainScreen.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) sold.getAdapter()).getData().size() == 1 ? true : null));
        MainScreen.shot(info.getDialog().getWindow().getDecorView(), "goods-sale-info");
        tap(info.binding.imgCancel);
        add(main, "茄子", "1", "6.5");
        JsonObject second = settle(main, cart, "6.5");
        assertEquals(1, second.getAsJsonArray("dkSaleOrderDetailVoLst").size());
        assertEquals("6.50", second.get("orderSaleAmount").getAsString());
        // 上次售价 is the latest sale's, on the input's line (its eye tapped) and on the sale info
        CashierGoodsInputFragment again = pick(main, "茄子");
        Rect eye = MainScreen.at(again.binding.ivEye);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, eye.centerX(), eye.centerY(), 0));
        }
        assertNotNull("the input's 上次售价 is not 6.5元/斤", MainScreen.await(() -> "6.5元/斤".equals(again.binding.tvLastPrice.getText().toString()) ? true : null));
        tap(again.binding.layoutMorePriceClick);
        GoodsSalePriceDialog latest = MainScreen.await(() -> (GoodsSalePriceDialog) OrderPages.shown(main.getSupportFragmentManager(), GoodsSalePriceDialog.class));
        assertNotNull("the sale info's 上次售价 is not 6.5元/斤", MainScreen.await(() -> "6.5元/斤".equals(latest.binding.tvBuyerPreviousPrice.getText().toString()) ? true : null));
        assertEquals(3, OrderArea.of(TestApp.server()).order(first.get("orderNo").getAsString()).getAsJsonArray("dkSaleOrderDetailVoLst").size());
    }

    private static long orders() {
        return TestApp.server().state.keySet().stream().filter(k -> k.startsWith("order:")).count();
    }

    /** 下单 on a line with no weight warns with the line's goods; its 取消 leaves the cart as it was, nothing posted. */
    @Test
    public void aLineWithNoWeightIsWarnedOnPostingAndCancelled() throws Exception {
        addPotatoes();
        FragmentActivity main = logInToMainScreen("13800000825", "Warn Stall");
        add(main, "茄子", "0", "3");
        ShoppingCartImplFragment cart = homePage(main, ShoppingCartImplFragment.class);
        long posted = orders();
        MainScreen.pause();
        tap(cart.binding.cashierChoosedOpenOrder); // 下单
        AlertDialog4PostOrder warning = MainScreen.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog4PostOrder
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog4PostOrder) ShadowDialog.getLatestDialog() : null);
        assertNotNull("no warning for the line with no weight", warning);
        View root = warning.getWindow().getDecorView();
        TextView title = (TextView) MainScreen.shownText(root, "以下货品未输入数值，确认下单吗？");
        assertEquals("the warning is too narrow to read", 1, title.getLineCount());
        assertNotNull(MainScreen.shownText(root, "茄子"));
        assertNotNull("the line's missing value is not shown", MainScreen.shownText(root, "重量: 0 "));
        MainScreen.shot(root, "post-order-warning");
        tap(warning.findViewById(R.id.btn_left)); // 取消
        assertNotNull("the warning stays open", MainScreen.await(() -> !warning.isShowing()));
        assertEquals(1, SessionManager.getInstance().getShoppingCart().getSaleOrders().size());
        assertEquals(posted, orders());
    }

    /** The cart's 备注 dialog, once closed, takes no image that a later upload posts. */
    @Test
    public void aClosedRemarkDialogTakesNoLaterImage() throws Exception {
        FragmentActivity main = logInToMainScreen("13800000826", "Remark Stall");
        ShoppingCartImplFragment cart = homePage(main, ShoppingCartImplFragment.class);
        tap(cart.binding.tvRemarkTitle);
        android.app.Dialog remark = MainScreen.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("备注 opened no dialog", remark);
        TextView count = remark.findViewById(R.id.tvFileUploadCount);
        assertEquals("0/9", count.getText().toString());
        tap(MainScreen.shownText(remark.getWindow().getDecorView(), "取消"));
        assertNotNull("取消 left the dialog open", MainScreen.await(() -> !remark.isShowing()));
        com.cydatra.cxm.caixm.utils.EventBusHelper.getInstance().post(new app.image.ImageUrl("later.jpg"));
        run(5);
        assertEquals("0/9", count.getText().toString());
    }

    @Test
    public void scaleReadingFillsTheWeightField() throws Exception {
        addPotatoes();
        FragmentActivity main = logInToMainScreen("13800000821", "Scale Stall");

        // The scale is switched on and paired (settings), as ConnectScaleTask does with the saved address.
        SessionManager.getInstance().getScaleConfig().setEnable(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ScaleController.getInstance().resetController();
        PrinterController scale = ScaleController.getInstance().getController();
        scale.setAddress("00:11:22:33:44:55");
        run(1);

        // The goods picked in the home's goods grid opens the home's input page.
        CashierGoodsListFragment grid = homePage(main, CashierGoodsListFragment.class);
        for (int i = 0; i < 50 && (grid.displayedGoods == null || grid.displayedGoods.isEmpty()); i++) {
            run(1);
        }
        grid.onGoodsItemClick(grid.productAdapter, null, 0);
        CashierGoodsInputFragment input = homePage(main, CashierGoodsInputFragment.class);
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
        OutputStream scaleSide = shadowOf(socket).getInputStreamFeeder();
        for (int i = 0; i < 50 && input.binding.tvBtScaleWeight.getText().length() == 0; i++) {
            if (i % 10 == 0) {
                scaleSide.write("NT+  12.35kg\r\n".getBytes(StandardCharsets.US_ASCII));
                scaleSide.flush();
            }
            run(1);
        }
        assertEquals("12.35", input.binding.tvBtScaleWeight.getText().toString());
        assertEquals("公斤", input.binding.tvBtScaleWeightUnit.getText().toString());

        tap(input.binding.tvBtScaleRead);
        BigDecimal ratio = OrderPrintUtils.getUnitConversionRatio("公斤", weightField.getUnitView().getText().toString());
        assertEquals(0, new BigDecimal("12.35").multiply(ratio).compareTo(
                new BigDecimal(weightField.getInputView().getText().toString())));
        scale.release();

    }
}
