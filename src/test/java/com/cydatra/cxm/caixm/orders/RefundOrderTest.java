package com.cydatra.cxm.caixm.orders;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.home.CashierHomeInputTest;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.devices.PrinterKindTest;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckoutDialog4Refund;
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;
import com.cydatra.cxm.caixm.supercashier.home.share.ShowRefundSharePopupDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.ModifyRefundCostDialog;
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

import stub.BuyerArea;
import stub.GoodsStockArea;
import stub.LoginArea;
import stub.OrderArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.orders.OrderPages.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Refund: an order opened from the order list; the detail's 退货 (its h5Handler's returnGood action)
 * takes its lines back to the cart in refund mode, the cart's post-order button posts the return order and
 * opens the refund checkout, whose commit settles it: the kept order has its return order after. A cart line's
 * tap opens the goods input page on it (the cart page hides), where the returned weight is keyed (more than was
 * sold is refused at 下单, and a corrected weight is then posted; the checkout closes with its close, and a weight re-keyed
 * and 下单 again open it again on the same return, at the new weight). The refund's popup
 * prints the return on a LAN printer (打印). The return order's detail then opens its refund cost dialog (退货成本), whose save keeps the cost keyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class RefundOrderTest {

    @After
    public void closeMainScreen() throws Exception {
        MainScreen.close();
        if (lan != null) {
            lan.close();
            PrinterKindTest.release(); // no LAN printer is left connected for the later classes
        }
        // a return left open stays in the session's cart, which the sandbox keeps for the next class's login
        SessionManager.getInstance().getShoppingCart().setOrderRefunding(false);
        SessionManager.getInstance().getShoppingCart().clearAllGoodsData();
    }

    private MainActivity main;
    private ShoppingCartImplFragment cart;
    private String orderNo;
    private int buyer;
    /** The LAN printer, when a test has one: connected before the order detail opens. */
    private WifiPrinterStandIn lan;

    /** Logs in, takes an order of 10 apples at 6 sold on credit (repaid of it: that much repaid by its 收款; the buyer owes 20
     * more on an earlier order) back by its detail's 退货, keys the weight returned and posts the return (下单). */
    private void returnApples(String phone, String weight, int repaid) throws Exception {
        // stall_cashier: a print sends the current role (stall_cashier or stall_saler), which an owner alone lacks
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner", "stall_cashier"),
                Arrays.asList("02.003.016", "02.004.007", "02.003.002", "02.013.003"), "Refund Stall " + phone); // 02.003.002: the cart's 退货 button; 02.013.003: its cost
        int stall = LoginArea.of(TestApp.server()).stallId("Refund Stall " + phone);
        LoginArea.of(TestApp.server()).setConfig(stall, "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        LoginArea.of(TestApp.server()).setConfig(stall, "financeOutComeCode", "{\"code\":\"OUT01\",\"desc\":\"支出\"}");
        CashierHomeInputTest.seedWeightRule(stall); // loose goods (packKind 3) keyed by weight and price
        buyer = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        JsonObject line = new JsonObject();
        line.addProperty("productName", "Apples");
        line.addProperty("goodsAttrName", "Apples"); // as order/add names the line for the list
        line.addProperty("saleNumber", 0);
        line.addProperty("saleWeight", 10);
        line.addProperty("unitPrice", 6);
        line.addProperty("packKind", 3);
        line.addProperty("calculationKey", "W");
        long apples = GoodsStockArea.of(TestApp.server()).addProduct("Apples", 0, "6");
        GoodsStockArea.of(TestApp.server()).addIncoming(apples, "10", "30", "Farm Wu", "Wang"); // its cost: 3 a jin
        line.addProperty("batchItemId", apples); // the goods attribute sold
        line.addProperty("saleType", 2); // 自营: its return carries a cost
        JsonObject earlier = OrderArea.of(TestApp.server()).addOrder(stall, buyer, "Zhao", Collections.singletonList(line));
        earlier.addProperty("orderStatus", 5); // 40 of its 60 paid at its checkout
        earlier.addProperty("statusWatermark", 3);
        earlier.addProperty("payAmount", 40);
        earlier.addProperty("creditAmount", 20);
        earlier.addProperty("waitPayAmount", 20);
        JsonObject order = OrderArea.of(TestApp.server()).addOrder(stall, buyer, "Zhao", Collections.singletonList(line));
        order.addProperty("orderStatus", 5); // sold on credit, as the checkout leaves it
        order.addProperty("payStatus", 20);
        order.addProperty("statusWatermark", 3); // the list's 赊欠
        order.addProperty("creditAmount", 60 - repaid);
        order.addProperty("waitPayAmount", 60);
        order.addProperty("createOrderName", "Wang");
        orderNo = order.get("orderNo").getAsString();

        main = MainScreen.open(phone, "secret12");
        if (lan != null) {
            OrderPages.connectLan();
        }
        AndroidH5Handler h5 = OrderPages.openDetail(main, orderNo);
        // what the page does: hand over the order, then the cashier taps 退货
        h5.action("sendOrderDetailData", order.toString());
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600); // the app drops a navigation within 500 ms of the last (navigateSafely)
        h5.action("returnGood", "");
        cart = await(() -> {
            ShoppingCartImplFragment c = (ShoppingCartImplFragment) shown(main.getSupportFragmentManager(), ShoppingCartImplFragment.class);
            return c != null && c.isRefundMode() && !SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty() ? c : null;
        });
        assertNotNull("the cart is not in refund mode with the order's lines", cart);
        assertEquals(1, SessionManager.getInstance().getShoppingCart().getSaleOrders().size());
        keyAndPost(weight);
    }

    /** The cart line's own tap opens the goods input page on it, where the weight going back is keyed; then 下单. */
    private void keyAndPost(String weight) throws Exception {
        RecyclerView lines = cart.binding.cashierAlreadyChoosedList;
        tap(await(() -> lines.findViewHolderForAdapterPosition(0)).itemView);
        CashierGoodsInputFragment input = await(() -> {
            CashierGoodsInputFragment f = (CashierGoodsInputFragment) shown(main.getSupportFragmentManager(), CashierGoodsInputFragment.class);
            return f != null && f.getCurrentGoods() != null ? f : null;
        });
        assertNotNull("the goods input page shows no goods", input);
        assertEquals("saleWeight", input.binding.goodsInputView.getCurrentInputView().getModelKey());
        // the line's cost reads beside its word; the last price's row (上次售价, 更多价格) is hidden while refunding
        assertNotNull("the cost is not shown", await(() -> input.binding.tvCostUnitPrice.getText().toString().startsWith("3") ? true : null));
        MainScreen.beside(input.binding.tvCostUnitPriceTitle, input.binding.tvCostUnitPrice);
        assertTrue("上次售价 shows while refunding", !input.binding.tvLastPriceTitle.isShown() && !input.binding.layoutMorePriceClick.isShown());
        MainScreen.shot(main.getWindow().getDecorView(), "goods-input-refund");
        weight.chars().forEach(c -> input.binding.goodsInputView.inputDigit(String.valueOf((char) c)));
        MainScreen.pause();
        tap(input.binding.tvCommit);
        assertNotNull("the cart line is not changed", await(() -> shown(main.getSupportFragmentManager(), ShoppingCartImplFragment.class) == cart
                && SessionManager.getInstance().getShoppingCart().getSaleOrders().get(0).getSaleWeight().compareTo(new BigDecimal(weight)) == 0 ? cart : null));
        MainScreen.pause();
        tap(cart.binding.cashierChoosedOpenOrder);
    }

    /** The refund checkout that 下单 opened: its commit. */
    private void commitRefund() throws Exception {
        CheckoutDialog4Refund refund = await(() -> (CheckoutDialog4Refund) shown(main.getSupportFragmentManager(), CheckoutDialog4Refund.class));
        assertNotNull("the refund checkout is not shown", refund);
        MainScreen.shot(refund.getDialog().getWindow().getDecorView(), "refund-checkout");
        MainScreen.pause();
        tap(refund.binding.commit);
    }

    @Test
    public void anOrderIsRefundedFromItsDetail() throws Exception {
        lan = new WifiPrinterStandIn(9100);
        returnApples("13800000751", "4", 45); // 4 of the 10 sold go back: 24, more than the 15 the order owes
        // the dialog takes the 24 off the 35 the buyer owes on his two orders
        CheckoutDialog4Refund dialog = await(() -> (CheckoutDialog4Refund) shown(main.getSupportFragmentManager(), CheckoutDialog4Refund.class));
        assertNotNull(await(() -> "下欠:35元".equals(dialog.binding.buyerCreditAmount.getText().toString()) ? true : null));
        assertEquals(0, new BigDecimal("24").compareTo(new BigDecimal(dialog.binding.deductionAmount.getText().toString())));
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "refund-checkout-over-debt");
        commitRefund();
        assertEquals(Boolean.TRUE, await(() -> OrderArea.of(TestApp.server()).order(orderNo).has("returnOrderNo")));
        ShowRefundSharePopupDialog popup = await(() -> (ShowRefundSharePopupDialog) shown(main.getSupportFragmentManager(), ShowRefundSharePopupDialog.class));
        assertNotNull("the refund's popup is not shown", popup);
        MainScreen.shot(popup.getDialog().getWindow().getDecorView(), "refund-share-popup");
        OrderPages.readsDown(popup.binding.tvPayTitle, popup.binding.tvPayAmountTitle, popup.binding.tvOrderAmount, popup.binding.btnPrint);
        // its 打印 prints the return on the LAN printer, which the order detail left connected
        assertTrue("the return was not printed", OrderPages.prints(lan, popup.binding.btnPrint, "Apples"));
        JsonObject kept = OrderArea.of(TestApp.server()).order(orderNo);
        JsonObject back = OrderArea.of(TestApp.server()).order(kept.get("returnOrderNo").getAsString());
        assertEquals(back.toString(), 0, new BigDecimal("24").compareTo(back.get("orderSaleAmount").getAsBigDecimal()));
        // what goes back is taken off what the buyer owed: 35 less 24; the order's debt is cleared: its row reads 已结清
        // (as one repaid to zero, which the 已结清 filter lists) with the 45 repaid as 实收
        assertEquals(0, new BigDecimal("11").compareTo(BuyerArea.owed(TestApp.server(), buyer)));
        MainScreen.pause();
        View row = OrderPages.listed(main, orderNo).itemView;
        MainScreen.shot(main.getWindow().getDecorView(), "order-list-after-return");
        assertEquals("已结清", ((TextView) row.findViewById(R.id.tv_txt_status)).getText().toString());
        assertEquals("实收", ((TextView) row.findViewById(R.id.tv_title_amount1)).getText().toString());
        assertEquals(0, new BigDecimal("45").compareTo(new BigDecimal(((TextView) row.findViewById(R.id.tv_amount1)).getText().toString())));
        MainScreen.beside((TextView) row.findViewById(R.id.tv_title_amount1), row.findViewById(R.id.tv_amount1));
        // the return order's detail (its page hands it over) → 退货成本: 5 keyed as the goods' cost and saved
        MainScreen.pause(); // the checkout closed on the cashier home: back to the order list through the menu
        AndroidH5Handler backPage = OrderPages.openDetail(main, back.get("orderNo").getAsString());
        backPage.action("sendOrderDetailData", back.toString());
        shadowOf(Looper.getMainLooper()).idle();
        backPage.action("returnCostPrice", "");
        ModifyRefundCostDialog costs = await(() -> (ModifyRefundCostDialog) shown(main.getSupportFragmentManager(), ModifyRefundCostDialog.class));
        assertNotNull("the refund cost dialog is not shown", costs);
        costs.appendKey("5");
        tap(costs.binding.tvSave);
        assertEquals(Boolean.TRUE, await(() -> OrderArea.of(TestApp.server()).order(back.get("orderNo").getAsString()).getAsJsonArray("returnCostList")
                .get(0).getAsJsonObject().get("purchaseUnitPrice").getAsInt() == 5 ? true : null));
    }

    @Test
    public void aReturnOfMoreThanWasSoldIsRefused() throws Exception {
        returnApples("13800000754", "11", 0);
        assertNotNull("the refusal is not shown", await(() -> ShadowDialog.getLatestDialog() == null ? null
                : MainScreen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退货数量不能大于销售数量")));
        JsonObject kept = OrderArea.of(TestApp.server()).order(orderNo);
        assertEquals(false, kept.has("returnOrderNo"));
        assertEquals(0, new BigDecimal("60").compareTo(kept.get("creditAmount").getAsBigDecimal()));
        // the refusal's 确认, then 3 keyed instead: that return is posted (its checkout opens; committing it is the test above),
        // and the checkout closes with its close
        tap(MainScreen.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        keyAndPost("3");
        CheckoutDialog4Refund refund = await(() -> (CheckoutDialog4Refund) shown(main.getSupportFragmentManager(), CheckoutDialog4Refund.class));
        assertNotNull("the corrected return is not posted", refund);
        MainScreen.pause();
        tap(refund.binding.closeLayout);
        assertNotNull("the refund checkout stays open", await(() -> refund.isAdded() ? null : true));
        // 2.5 re-keyed and 下单 again: the same return's checkout opens again, and its commit keeps the return once, at 2.5, settled
        MainScreen.pause();
        keyAndPost("2.5");
        commitRefund();
        assertEquals(Boolean.TRUE, await(() -> kept.has("returnOrderNo") ? true : null));
        assertEquals(0, new BigDecimal("45").compareTo(kept.get("creditAmount").getAsBigDecimal()));
        JsonObject back = OrderArea.of(TestApp.server()).order(kept.get("returnOrderNo").getAsString());
        assertEquals(back.toString(), 1, back.getAsJsonArray("dkSaleOrderDetailVoLst").size());
        assertEquals(0, new BigDecimal("2.5").compareTo(back.getAsJsonArray("dkSaleOrderDetailVoLst").get(0).getAsJsonObject().get("saleWeight").getAsBigDecimal()));
        assertEquals(0, new BigDecimal("15").compareTo(back.get("orderSaleAmount").getAsBigDecimal()));
        assertEquals("the stall's orders are not the sales and the one settled return", Arrays.asList(5, 5, 10),
                TestApp.server().state.entrySet().stream().filter(e -> e.getKey().startsWith("order:")
                        && ((JsonObject) e.getValue()).get("stallId").equals(kept.get("stallId")))
                        .map(e -> ((JsonObject) e.getValue()).get("orderStatus").getAsInt()).sorted().collect(java.util.stream.Collectors.toList()));
    }
}
