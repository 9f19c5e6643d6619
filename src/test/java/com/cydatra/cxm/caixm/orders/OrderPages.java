package com.cydatra.cxm.caixm.orders;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.devices.PrinterTest;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.home.BuyerListDialog;
import com.cydatra.cxm.caixm.supercashier.home.CashierGoodsListFragment;
import com.cydatra.cxm.caixm.supercashier.home.MainCashierHomeContainerFrag;
import com.cydatra.cxm.caixm.supercashier.home.OnSaleFilterListFragment;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog;
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.BuyerManageContainerFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.OrderManageFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.common.OrderManageListAdapter;
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.OrderDetailFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.RepayCheckoutDialog;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.webview.view.X5WebViewLayout;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import app.cart.PayMethodViewHolder;
import stub.GoodsArea;
import stub.GoodsStockArea;
import stub.OrderArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.shownText;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the order tests share: finding shown pages and views, selling at the cashier home, and opening an order's
 * detail from the order list.
 */
public final class OrderPages {

    private OrderPages() {
    }

    /** Picks the LAN printer (the stand-in on port 9100) on the printer page, as a person does, and waits until it is ready. */
    public static void connectLan() throws Exception {
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        PrinterTest.openPrinterPage().connectPrinter(PrinterTest.lanPrinter());
        assertNotNull("the LAN printer never became ready", await(() -> PrintManager2.getInstance().getPrinter().isReady() ? true : null));
        // Its keep-alive then reads the status every 5 s by SystemClock.sleep, which here moves the looper's clock at once:
        // minutes passed in seconds and the checkout's 5-minute close (97) shut it mid-sale. Stopped once it runs.
        java.util.Map<String, wb.Task<?>> tasks = org.robolectric.util.ReflectionHelpers.getStaticField(app.task.TaskDispatcher.class, "TASKS");
        await(() -> tasks.get("KeepPrinterConnectTask") != null && tasks.get("KeepPrinterConnectTask").running);
        wb.EventBus.cancelTask("KeepPrinterConnectTask");
    }

    /** What the LAN printer received after the given count of bytes, once it holds the words. */
    public static String printed(WifiPrinterStandIn lan, int after, String words) throws Exception {
        String text = await(() -> {
            byte[] b = lan.bytes();
            String s = new String(b, after, b.length - after, StandardCharsets.UTF_8);
            return s.contains(words) ? s : null;
        });
        assertNotNull("not printed: " + new String(lan.bytes(), after, lan.bytes().length - after, StandardCharsets.UTF_8)
                + " / " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), text);
        return text;
    }

    /** Taps a popup's 打印: whether the LAN printer then receives the text. */
    public static boolean prints(WifiPrinterStandIn lan, View print, String text) throws Exception {
        int printed = lan.bytes().length;
        MainScreen.pause();
        tap(print);
        return await(() -> {
            byte[] b = lan.bytes();
            return new String(b, printed, b.length - printed, StandardCharsets.UTF_8).contains(text) ? true : null;
        }) != null;
    }

    /** The fragment of the type shown under the manager (looked for down the shown fragments). */
    public static Fragment shown(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && !f.isHidden()) return f;
            Fragment inner = f.isHidden() ? null : shown(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** A popup after a sale, a refund or a 收筐 reads down: its title, then the amount beside its word, then its buttons. */
    public static void readsDown(TextView title, TextView word, View amount, View buttons) {
        assertTrue("the popup has no title", title.isShown() && title.length() > 0);
        assertTrue(title.getText() + " is not above the amount", MainScreen.at(title).bottom <= MainScreen.at(word).top);
        MainScreen.beside(word, amount);
        assertTrue("the buttons are not under the amount", MainScreen.at(amount).bottom <= MainScreen.at(buttons).top);
    }

    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Sells at the cashier home as a person does (the stall sells loose goods by weight and price, see
     * CashierHomeInputTest.seedWeightRule): the goods picked in the home's grid, its weight and price keyed, 下单; in
     * the checkout the buyer picked (null: none) and the cash keyed (null: all in cash, as it offers), then 结账.
     * Answers the settled order's number.
     */
    public static String sell(MainActivity main, String goods, String weight, String price, String buyer, String cash) throws Exception {
        return sell(main, goods, weight, price, null, buyer, cash);
    }

    /** As sell, with the basket count keyed after the price (null: none keyed). */
    public static String sell(MainActivity main, String goods, String weight, String price, String baskets, String buyer, String cash) throws Exception {
        GoodsArea stock = GoodsArea.of(TestApp.server());
        if (GoodsStockArea.of(TestApp.server()).productByName(goods) == null) {
            stock.addGoods(stock.addBatch("Orders", 1, ""), goods, 3, "斤", BigDecimal.ONE, BigDecimal.ONE, new BigDecimal("100"), new BigDecimal("1000"));
        }
        if (!(MainScreen.menuPage(main) instanceof MainCashierHomeContainerFrag)) {
            Thread.sleep(600); // one navigation per 500 ms
            MainScreen.openMenu(main, "MENU_HOME", MainCashierHomeContainerFrag.class);
        }
        MainScreen.pause();
        ((OnSaleFilterListFragment) await(() -> shown(main.getSupportFragmentManager(), OnSaleFilterListFragment.class))).selectAt(0); // 全部商品: the grid loads anew
        CashierGoodsListFragment grid = (CashierGoodsListFragment) await(() -> shown(main.getSupportFragmentManager(), CashierGoodsListFragment.class));
        Integer at = await(() -> {
            for (int i = 0; grid.displayedGoods != null && i < grid.displayedGoods.size(); i++) {
                if (goods.equals(grid.displayedGoods.get(i).getGoodsName())) return i;
            }
            return null;
        });
        assertNotNull(goods + " is not in the home's grid", at);
        grid.onGoodsItemClick(grid.productAdapter, null, at);
        CashierGoodsInputFragment input = (CashierGoodsInputFragment) await(() -> shown(main.getSupportFragmentManager(), CashierGoodsInputFragment.class));
        MainScreen.pause();
        weight.chars().forEach(c -> input.binding.goodsInputView.inputDigit(String.valueOf((char) c)));
        input.binding.goodsInputView.selectNextInput();
        price.chars().forEach(c -> input.binding.goodsInputView.inputDigit(String.valueOf((char) c)));
        if (baskets != null) {
            input.binding.goodsInputView.selectNextInput();
            baskets.chars().forEach(c -> input.binding.goodsInputView.inputDigit(String.valueOf((char) c)));
        }
        tap(input.binding.tvCommit);
        ShoppingCartImplFragment cart = (ShoppingCartImplFragment) await(() -> shown(main.getSupportFragmentManager(), ShoppingCartImplFragment.class));
        assertNotNull("the cart holds no line", await(() -> !SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty()));
        MainScreen.pause();
        tap(cart.binding.cashierChoosedOpenOrder); // 下单
        CheckOutSimpleModeDialog checkout = await(() -> {
            CheckOutSimpleModeDialog d = (CheckOutSimpleModeDialog) shown(main.getSupportFragmentManager(), CheckOutSimpleModeDialog.class);
            return d != null && d.isLoaded() ? d : null;
        });
        assertNotNull("the checkout is not shown", checkout);
        String orderNo = checkout.getOrder().getOrderNo();
        MainScreen.pause();
        if (buyer != null) { // a tap on the buyer's name opens the buyer picker
            View name = checkout.binding.getRoot().findViewById(R.id.rl_customer_name);
            long t = SystemClock.uptimeMillis();
            name.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            name.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            BuyerListDialog picker = await(() -> checkout.getBuyerListDialog() != null && checkout.getBuyerListDialog().isLoaded()
                    ? checkout.getBuyerListDialog() : null);
            RecyclerView buyers = picker.binding.listCustomer.getRefreshableView();
            View row = await(() -> {
                buyers.measure(View.MeasureSpec.makeMeasureSpec(buyers.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(buyers.getHeight(), View.MeasureSpec.EXACTLY));
                buyers.layout(buyers.getLeft(), buyers.getTop(), buyers.getRight(), buyers.getBottom()); // in its place
                return shownText(buyers, buyer);
            });
            assertNotNull(buyer + " is not in the buyer picker", row);
            while (row.getParent() != buyers) row = (View) row.getParent();
            tap(row);
            assertNotNull("the buyer was not taken", await(() -> checkout.getBuyerPersonId() > 0));
            MainScreen.pause();
        }
        if (cash != null) { // the cash row, then the amount on the keypad
            tap((View) shownText(checkout.binding.getRoot(), "现金").getParent());
            MainScreen.pause();
            RecyclerView keys = checkout.getNumberInputPanel().findViewById(R.id.sd_number_calculator);
            keys.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            keys.layout(0, 0, 600, 800);
            for (char c : cash.toCharArray()) {
                tap(shownText(checkout.getNumberInputPanel(), String.valueOf(c)));
                shadowOf(Looper.getMainLooper()).idle();
            }
            MainScreen.pause();
        }
        tap(checkout.binding.layoutCommonCheckoutNumberInput.btnCheckout); // 结账
        assertNotNull("the sale was not settled", await(() -> OrderArea.of(TestApp.server()).order(orderNo).get("orderStatus").getAsInt() != 0));
        MainScreen.pause();
        return orderNo;
    }

    static RepayCheckoutDialog repay(MainActivity main, AndroidH5Handler h5, String orderNo, String cash) throws Exception {
        return repay(main, h5, orderNo, cash, null);
    }

    /**
     * The order detail's 收款 (its page hands over the kept order first, as it does): the repay checkout opens on what
     * the order owes, the cash keyed on its keypad, then 还款; waits until the kept order owes that much less. With a
     * time (at: on the first day its 还款时间 picker offers, the stall's first sale's), the repay is dated back to it
     * first: the time row's picker, its day wheel dragged to its top row, the hour wheel to at's hour, 确定.
     */
    static RepayCheckoutDialog repay(MainActivity main, AndroidH5Handler h5, String orderNo, String cash, java.util.Calendar at) throws Exception {
        BigDecimal owed = OrderArea.of(TestApp.server()).order(orderNo).get("creditAmount").getAsBigDecimal();
        h5.action("sendOrderDetailData", OrderArea.of(TestApp.server()).order(orderNo).toString());
        shadowOf(Looper.getMainLooper()).idle();
        h5.action("payment", "");
        RepayCheckoutDialog repay = await(() -> {
            RepayCheckoutDialog d = (RepayCheckoutDialog) shown(main.getSupportFragmentManager(), RepayCheckoutDialog.class);
            return d != null && d.getResponseReceived() && d.getRepayAmount().compareTo(owed) == 0 ? d : null;
        });
        assertNotNull("the repay checkout is not shown on what the order owes", repay);
        MainScreen.pause();
        if (at != null) { // 还款时间 (enableRepayTime)
            tap(repay.binding.layoutTitle.timeLayout);
            app.popup.TimePickerPopup picker = (app.popup.TimePickerPopup) await(() -> {
                android.widget.PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return p instanceof app.popup.TimePickerPopup && p.isShowing()
                        && ((app.popup.TimePickerPopup) p).getBinding().wheelTime.getAdapter() != null ? p : null;
            });
            assertNotNull("the repay time picker is not shown", picker);
            com.contrarywind.view.WheelView days = picker.getBinding().wheelMonth;
            String top = ((u1.a_2) days.getAdapter().getItem(0)).getPickerViewText();
            assertTrue("the day wheel starts on " + top, top.endsWith((at.get(java.util.Calendar.MONTH) + 1) + "月" + at.get(java.util.Calendar.DAY_OF_MONTH) + "日"));
            MainScreen.pick(days, top);
            MainScreen.pick(picker.getBinding().wheelTime, String.format("%02d", at.get(java.util.Calendar.HOUR_OF_DAY)));
            MainScreen.shot(picker.getContentView().getRootView(), "repay-time-picker");
            tap(picker.getBinding().sure);
            MainScreen.pause();
        }
        tap((View) shownText(repay.binding.getRoot(), "现金").getParent());
        MainScreen.pause();
        RecyclerView keys = repay.getNumberInputPanel().findViewById(R.id.sd_number_calculator);
        keys.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        keys.layout(0, 0, 600, 800);
        for (char c : cash.toCharArray()) tap(shownText(repay.getNumberInputPanel(), String.valueOf(c)));
        MainScreen.pause();
        MainScreen.shot(repay.getDialog().getWindow().getDecorView(), "repay-checkout-" + cash);
        for (PayMethodViewHolder row : repay.getLayoutCalLeft2().getPayMethodViewList()) { // the picked cash row and the rest
            MainScreen.reads(row.titleView);
            MainScreen.reads(row.textView);
        }
        assertNotNull("what is left owing has no title", shownText((View) repay.getCreditAmountView().getParent(), "欠款"));
        tap(repay.binding.layoutCheckoutPanel.btnRepayOrder);
        BigDecimal left = owed.subtract(new BigDecimal(cash));
        assertNotNull("the repayment was not kept", await(() ->
                OrderArea.of(TestApp.server()).order(orderNo).get("creditAmount").getAsBigDecimal().compareTo(left) == 0));
        return repay;
    }

    /** The menu's buyer centre → its 订单管理 tab → the order's row tapped: the h5Handler of the detail's page. */
    public static AndroidH5Handler openDetail(MainActivity main, String orderNo) throws Exception {
        tap(listed(main, orderNo).itemView);
        Fragment detail = await(() -> shown(main.getSupportFragmentManager(), OrderDetailFragment.class));
        assertNotNull("the order detail is not shown", detail);
        WebView web = await(() -> {
            X5WebViewLayout layout = find(detail.getView(), X5WebViewLayout.class);
            View inside = layout == null ? null : layout.getWebView().getView();
            return inside instanceof WebView && shadowOf((WebView) inside).getLastLoadedUrl() != null ? (WebView) inside : null;
        });
        return (AndroidH5Handler) shadowOf(web).getJavascriptInterface("h5Handler");
    }

    /** The menu's buyer centre → its 订单管理 tab: the order's row. */
    static RecyclerView.ViewHolder listed(MainActivity main, String orderNo) throws Exception {
        BuyerManageContainerFragment centre = MainScreen.openMenu(main, "MENU_BUYER_CENTER", BuyerManageContainerFragment.class);
        centre.binding.viewPager.setCurrentItem(1, false); // the 订单管理 tab
        OrderManageFragment orders = await(() -> (OrderManageFragment) shown(centre.getChildFragmentManager(), OrderManageFragment.class));
        RecyclerView list = orders.binding.listContent.getRefreshableView();
        for (TextView by : new TextView[]{orders.binding.tvSearchByBuyer, orders.binding.searchByTodayNo, orders.binding.searchByCreator}) {
            MainScreen.reads(by); // the picked search type on its grey and the others
        }
        Thread.sleep(600); // the app drops a tap within 500 ms of the menu's
        RecyclerView.ViewHolder row = MainScreen.row(list, () -> ((OrderManageListAdapter) list.getAdapter()).getData(),
                o -> orderNo.equals(o.getOrderNo()));
        assertNotNull(orderNo + " not listed", row);
        return row;
    }
}
