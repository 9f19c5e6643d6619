package com.cydatra.cxm.caixm.checkout;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.orders.OrderPages;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.home.BuyerListDialog;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.AddOrModifyBuyerDialog;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog;
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment;
import com.cydatra.cxm.caixm.supercashier.home.sale.ChooseSellerNameDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

import app.cart.CustomerInfo;
import app.cart.PayMethodViewHolder;
import app.order2.OrderListItem;
import app.popup.CheckOutDialogBuilder;
import app.util2.JsonUtil2;
import stub.BuyerArea;
import stub.LoginArea;
import stub.OrderArea;
import stub.StatsArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.shownText;
import static com.cydatra.cxm.caixm.MainScreen.pause;
import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A posted sale in the checkout dialog (opened over the main screen as the cart opens it): credit, scan-pay, prestore. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class CashCheckoutTest {

    private int stall;
    private MainActivity main;
    private WifiPrinterStandIn lan; // the LAN receipt printer a test picks (lanPicked), closed after it

    @After
    public void tearDown() throws Exception {
        if (lan != null) {
            lan.close();
            com.cydatra.cxm.caixm.devices.PrinterKindTest.release();
        }
        MainScreen.close();
    }

    /** The LAN receipt printer picked: each sale's receipt then goes to it. */
    private WifiPrinterStandIn lanPicked() throws Exception {
        lan = new WifiPrinterStandIn(9100);
        OrderPages.connectLan();
        return lan;
    }

    @Before
    public void logIn() throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount("13800000009", "secret9", "Qian", Arrays.asList("stall_cashier"),
                Arrays.asList("02.004.002", "02.003.002"), "J9 Stall"); // 02.004.002: the buyer list's 新增; 02.003.002: the cart's 下单
        stall = area.stallId("J9 Stall");
        area.setPaid(stall);
        // The stall takes scan-pay (pay method 6) at the counter.
        area.setConfig(stall, "enableQrcodePay", "true");
        JsonObject scan = new JsonObject();
        scan.addProperty("payMethod", 6);
        scan.addProperty("description", "扫码");
        scan.addProperty("sort", 5);
        scan.addProperty("enable", true);
        area.list("payMethods", stall).add(scan);
        area.setConfig(stall, "enableShowShare", "false"); // a scan-paid sale then shows what came in (broadcastScanPaid)
        area.setConfig(stall, "printPreOrder", "true"); // the checkout's 打印草稿
        area.setConfig(stall, "enablePrintTxtSimple", "true"); // receipts as simple text, a format the draft prints in
        area.setConfig(stall, "buyerBillAgain", "true"); // a buyer picked on an empty cart: 上次购买 / 再来一单
        area.setConfig(stall, "salesManagerIsMust", "true"); // the cart's 销售经理, chosen among the stall's staff selling
        area.addAccount("13800000010", "secret10", "Zhao", Arrays.asList("stall_saler"), Collections.emptyList(), "J9 Stall");
        com.cydatra.cxm.caixm.home.CashierHomeInputTest.seedWeightRule(stall); // a cart line (rule W) keyed by weight and price
        // The stall's config (its pay methods among it) loads before the main screen opens.
        main = MainScreen.open("13800000009", "secret9");
    }

    /** An order line of the given goods, weight and unit price (one piece). */
    public static JsonObject line(String name, String weight, String price) {
        JsonObject l = new JsonObject();
        l.addProperty("productName", name);
        l.addProperty("saleNumber", 1);
        l.addProperty("saleWeight", weight);
        l.addProperty("unitPrice", price);
        return l;
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView && v.isShown()) {
            String name;
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                name = String.valueOf(v.getId());
            }
            sb.append(name).append('=').append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The checkout dialog as the cart's post-order button opens it (PostOrderHelper.savePostOrderAndPrint). */
    private CheckOutSimpleModeDialog openCheckout(OrderListItem order, CustomerInfo buyer) throws Exception {
        CheckOutSimpleModeDialog dialog = new CheckOutDialogBuilder()
                .withPostOrderInfo(order)
                .withOrderNo(order.getOrderNo())
                .withCreditInfo(buyer)
                .withShoppingCart(true)
                .build();
        dialog.showInActivity(main);
        assertNotNull("the checkout dialog did not open", await(() -> dialog.isLoaded() ? dialog : null));
        pause();
        return dialog;
    }

    /** Taps the cash row, then the amount's digits on the dialog's keypad. */
    private static void payCash(CheckOutSimpleModeDialog dialog, String amount) throws Exception {
        View root = dialog.binding.getRoot();
        tap(((View) shownText(root, "现金").getParent()));
        pause();
        type(dialog, amount);
    }

    /** Taps the digits on the dialog's keypad. */
    private static void type(CheckOutSimpleModeDialog dialog, String amount) {
        RecyclerView keys = dialog.getNumberInputPanel().findViewById(R.id.sd_number_calculator);
        keys.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        keys.layout(0, 0, 600, 800);
        for (char c : amount.toCharArray()) {
            tap(shownText(dialog.getNumberInputPanel(), String.valueOf(c)));
            shadowOf(Looper.getMainLooper()).idle();
        }
        try {
            pause();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A tap on the checkout's buyer name opens the buyer picker. */
    private static BuyerListDialog openBuyers(CheckOutSimpleModeDialog dialog) throws InterruptedException {
        View name = dialog.binding.getRoot().findViewById(R.id.rl_customer_name);
        long t = android.os.SystemClock.uptimeMillis();
        name.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        name.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        BuyerListDialog picker = await(() -> dialog.getBuyerListDialog() != null && dialog.getBuyerListDialog().isLoaded()
                && dialog.getBuyerListDialog().isAdded() ? dialog.getBuyerListDialog() : null);
        assertNotNull("no buyer picker", picker);
        return picker;
    }

    /** A posted sale of 10 kg cabbage at 3.50 (35.00), unpaid. */
    private OrderListItem postedOrder(int buyerUid, String buyerName) {
        JsonObject posted = OrderArea.of(TestApp.server()).addOrder(stall, buyerUid, buyerName, Arrays.asList(line("Cabbage", "10", "3.50")));
        return JsonUtil2.fromJson(posted.toString(), OrderListItem.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the checkout drawn as a person sees it
    public void shortCashLeavesTheRestOwedByTheBuyerPickedAtCheckout() throws Exception {
        int wang = BuyerArea.addBuyer(TestApp.server(), stall, "Wang", null);
        BuyerArea.setCreditAlarm(TestApp.server(), stall, wang, "5"); // the 10.00 this sale leaves owed passes it
        stub.OrderQueryArea.addOrder(TestApp.server(), new java.util.HashMap<>(java.util.Map.of("orderNo", "NO-8", "stallId", stall, "buyerUid", wang, "creditAmount", 8)));
        lanPicked();
        OrderListItem order = postedOrder(0, "临时客户");
        CheckOutSimpleModeDialog dialog = openCheckout(order, null);

        // The buyer picker's 新增 adds Sun, who is taken as the sale's buyer; then the picker again, Wang picked.
        BuyerListDialog adding = openBuyers(dialog);
        pause();
        tap(adding.binding.addCustomerButton);
        AddOrModifyBuyerDialog add = await(() -> (AddOrModifyBuyerDialog) OrderPages.shown(main.getSupportFragmentManager(), AddOrModifyBuyerDialog.class));
        assertNotNull("新增 opens no buyer form", add);
        add.binding.tvBuyerName.setText("Sun");
        tap(add.binding.layoutRoot.getRightButtonView());
        assertNotNull("the added buyer is not taken", await(() -> dialog.getBuyerPersonId() > 0 && dialog.getBuyerPersonId() != wang));
        pause();
        BuyerListDialog picker = openBuyers(dialog);
        RecyclerView buyers = picker.binding.listCustomer.getRefreshableView();
        assertNotNull("Wang is not listed", await(() -> {
            buyers.measure(View.MeasureSpec.makeMeasureSpec(buyers.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(buyers.getHeight(), View.MeasureSpec.EXACTLY));
            buyers.layout(buyers.getLeft(), buyers.getTop(), buyers.getRight(), buyers.getBottom()); // in its place
            return shownText(buyers, "Wang");
        }));
        View row = shownText(buyers, "Wang");
        while (row.getParent() != buyers) {
            row = (View) row.getParent();
        }
        tap(row);
        assertNotNull("the buyer was not taken", await(() -> dialog.getBuyerPersonId() == wang));
        pause();

        // 加价 asks for what is charged over, 优惠 again for what is taken off
        tap(dialog.getOverchargeModeView());
        assertEquals("多收", dialog.getDiscountOrOverchargeView().getHint().toString());
        tap(dialog.getDiscountModeView());
        assertEquals("优惠", dialog.getDiscountOrOverchargeView().getHint().toString());

        // 抹零 takes the 5 off the 35.00
        tap(dialog.binding.layoutCommonCheckoutAmountInfo.discountBasicLine);
        pause();
        assertEquals("30.00", dialog.getReceivableView().getText().toString());
        // 收筐's figure stands after its word in the basket row (hidden with the stall's baskets off), not bare under 应收
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "checkout-amounts");
        assertNull("a plain sale shows the change's 确认改单", shownText(dialog.binding.getRoot(), "确认改单"));
        TextView basket = dialog.binding.layoutCommonCheckoutAmountInfo.receiveBasketAmountText;
        if (basket.isShown()) MainScreen.beside(dialog.binding.layoutCommonCheckoutAmountInfo.receiveBasketAmountTitle, basket);
        MainScreen.beside(dialog.binding.layoutCommonCheckoutAmountInfo.receivableTitle, dialog.getReceivableView()); // 应收 30.00
        payCash(dialog, "20");
        assertEquals("10.00", dialog.getCreditAmountView().getText().toString());
        TextView strip = dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout; // 结账's word stands in its strip's middle
        assertTrue("结账 is not centred", Math.abs(strip.getTotalPaddingLeft() + strip.getLayout().getLineLeft(0)
                + strip.getLayout().getLineWidth(0) / 2 - strip.getWidth() / 2f) < strip.getWidth() / 10f);
        // the picked cash row's word and figure read on its ground, as do the rows not picked
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "checkout-cash-picked");
        for (PayMethodViewHolder pay : dialog.getLayoutCalLeft2().getPayMethodViewList()) {
            MainScreen.reads(pay.titleView);
            MainScreen.reads(pay.textView);
        }
        // the credit-limit warning: its title over its words, a close mark that leaves the sale open, 继续结账 ends it
        tap(dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout);
        tap(creditWarning().findViewById(R.id.ivClose));
        assertEquals(0, OrderArea.of(TestApp.server()).order(order.getOrderNo()).get("orderStatus").getAsInt());
        tap(dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout);
        android.app.Dialog warning = creditWarning();
        MainScreen.shot(warning.getWindow().getDecorView(), "checkout-credit-warning");
        View title = warning.findViewById(R.id.tvTitle), words = warning.findViewById(R.id.tvContent);
        assertTrue(texts(words), texts(title).contains("赊欠") && texts(words).contains("超过赊欠限额")
                && MainScreen.at(title).bottom <= MainScreen.at(words).top);
        tap(warning.findViewById(R.id.tvContinue));
        JsonObject kept = await(() -> {
            JsonObject o = OrderArea.of(TestApp.server()).order(order.getOrderNo());
            return o.get("orderStatus").getAsInt() != 0 ? o : null;
        });
        assertNotNull("the sale was not settled", kept);
        assertEquals(wang, kept.get("buyerUid").getAsInt());
        assertEquals("20", kept.get("payAmount").getAsBigDecimal().toPlainString());
        assertEquals("10.00", kept.get("creditAmount").getAsBigDecimal().toPlainString());
        // its receipt says what was paid, then what Wang owed before (8) and owes now (18)
        String receipt = OrderPages.printed(lan, 0, "打印时间").replaceAll("\u001dL..", ""); // its text, margin codes left out
        assertTrue(receipt, receipt.contains("实    付:20(现金)") && receipt.contains("前欠:8") && receipt.contains("总欠:18"));
    }

    /** With a type-3 cloud printer picked, a cash sale and a credit sale each send their receipt to it, a paid sale as a sale. */
    @Test
    public void aCloudPrinterGetsEachSale() throws Exception {
        com.cydatra.cxm.caixm.devices.PrinterKindTest.connectCloud(stall);
        try {
            OrderListItem cash = postedOrder(0, "临时客户");
            tap(openCheckout(cash, null).binding.layoutCommonCheckoutNumberInput.btnCheckout); // all in cash, as it offers
            String paid = com.cydatra.cxm.caixm.devices.PrinterKindTest.cloudJob(cash.getOrderNo());
            assertTrue(paid, paid.contains("\"orderTitle\":\"已付款\"") && paid.contains("小计:35") && paid.contains("\"paymentAmount\":\"35\"")
                    && paid.contains("\"paymentAmountList\":[{\"paymentAmount\":\"35\",\"paymentMethod\":\"(现金)\""));
            int wang = BuyerArea.addBuyer(TestApp.server(), stall, "Wang", null);
            CustomerInfo buyer = new CustomerInfo();
            buyer.setPersonId(wang);
            buyer.setName("Wang");
            OrderListItem credit = postedOrder(wang, "Wang");
            CheckOutSimpleModeDialog dialog = openCheckout(credit, buyer);
            payCash(dialog, "20");
            tap(dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout);
            String owed = com.cydatra.cxm.caixm.devices.PrinterKindTest.cloudJob(credit.getOrderNo());
            assertTrue(owed, owed.contains("\"orderTitle\":\"赊欠\"") && owed.contains("\"buyerName\":\"Wang\"")
                    && owed.contains("\"creditAmount\":\"15\"") && owed.contains("\"paymentAmount\":\"20\"")
                    && owed.contains("\"paymentAmountList\":[{\"paymentAmount\":\"20\",\"paymentMethod\":\"(现金)\"")
                    && owed.contains("\"buyerCreditAmount\":\"15\""));
        } finally {
            com.cydatra.cxm.caixm.devices.PrinterKindTest.release();
        }
    }

    /** The credit-limit warning the checkout shows over itself. */
    private static android.app.Dialog creditWarning() throws InterruptedException {
        android.app.Dialog shown = await(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tvContinue) != null ? d : null;
        });
        assertNotNull("no credit-limit warning", shown);
        pause();
        return shown;
    }

    @Test
    public void temporaryCustomerMayNotOwe() throws Exception {
        lanPicked(); // all paid in cash, the receipt says so
        tap(openCheckout(postedOrder(0, "临时客户"), null).binding.layoutCommonCheckoutNumberInput.btnCheckout);
        String receipt = OrderPages.printed(lan, 0, "打印时间").replaceAll("\u001dL..", ""); // its text, margin codes left out
        assertTrue(receipt, receipt.contains("实    付:35(现金)"));
        OrderListItem order = postedOrder(0, "临时客户");
        CheckOutSimpleModeDialog dialog = openCheckout(order, null);
        payCash(dialog, "20");

        tap(dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout);
        pause();
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(shown.getWindow().getDecorView()).contains("临时客户不允许赊账操作"));
        assertEquals(0, OrderArea.of(TestApp.server()).order(order.getOrderNo()).get("orderStatus").getAsInt());
    }

    /** Takes the sale by scan-pay: the scan row, 结账, then the scanner gun types the buyer's code into the QR dialog. */
    private void scanPay(CheckOutSimpleModeDialog dialog, String code) throws Exception {
        tap(((View) shownText(dialog.binding.getRoot(), "扫码").getParent()));
        pause();
        tap(dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout);
        pause();
        android.app.Dialog qr = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("35.00元")).reduce((a, b) -> b).orElse(null);
        assertNotNull("no QR dialog", qr);
        // one panel holds the tip, the picture, the amount beside its word, the tip to scan the buyer's code and 取消支付
        MainScreen.shot(qr.getWindow().getDecorView(), "checkout-scan-pay");
        View panel = qr.findViewById(R.id.layoutContent);
        for (int id : new int[] {R.id.tv_tip_pay, R.id.iv_qrcode_pay, R.id.tv_pay_amount, R.id.tv_tip_text, R.id.tv_cancel_pay}) {
            View v = qr.findViewById(id);
            assertTrue(v.getResources().getResourceEntryName(id) + " is not shown on the panel", v.isShown() && v.getHeight() > 0
                    && MainScreen.at(panel).contains(MainScreen.at(v)) && (v instanceof ImageView
                    ? ((ImageView) v).getDrawable() != null : ((TextView) v).length() > 0));
        }
        MainScreen.beside((TextView) shownText(panel, "收款金额："), qr.findViewById(R.id.tv_pay_amount));
        assertTrue(texts(panel), texts(panel).contains("扫描买家"));
        for (char c : code.toCharArray()) {
            qr.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        qr.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the scan-pay dialog drawn as a person sees it
    public void scanPayIsRefusedUntilThePaymentServiceSaysPaid() throws Exception {
        OrderListItem unpaid = postedOrder(0, "临时客户");
        CheckOutSimpleModeDialog first = openCheckout(unpaid, null);
        scanPay(first, "280011");
        assertNotNull("the refusal is not shown", await(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("支付未成功");
        }));
        assertTrue("the checkout closed as if paid", first.isAdded());
        JsonObject open = OrderArea.of(TestApp.server()).order(unpaid.getOrderNo());
        assertEquals(0, open.get("orderStatus").getAsInt());
        assertEquals("[]", open.get("payments").toString());

        OrderArea.of(TestApp.server()).setScanPaid("280022");
        OrderListItem order = postedOrder(0, "临时客户");
        CheckOutSimpleModeDialog dialog = openCheckout(order, null);
        scanPay(dialog, "280022");
        JsonObject kept = await(() -> {
            JsonObject o = OrderArea.of(TestApp.server()).order(order.getOrderNo());
            return o.get("orderStatus").getAsInt() == 10 ? o : null;
        });
        assertNotNull("the scanned sale was not settled", kept);
        assertEquals("35.00", kept.get("payAmount").getAsBigDecimal().toPlainString());
        // the main screen tells what came in: 收款成功 over 到账35.00元
        PopupWindow paid = await(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.tv_pay_result) != null ? p : null;
        });
        assertNotNull("no pay result shown", paid);
        View result = paid.getContentView().findViewById(R.id.tv_pay_result), amount = paid.getContentView().findViewById(R.id.tv_pay_amount);
        assertTrue(texts(paid.getContentView()), texts(result).contains("收款成功") && texts(amount).contains("到账35.00元")
                && MainScreen.at(result).bottom <= MainScreen.at(amount).top);
        MainScreen.shot(paid.getContentView(), "checkout-scan-paid");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the amount being typed drawn as a person sees it
    public void prestoreBalancePaysTheSale() throws Exception {
        int li = BuyerArea.addBuyer(TestApp.server(), stall, "Li", null);
        StatsArea.of(TestApp.server()).addPrestore(li, "Li", "50", "");
        stub.GoodsArea stock = stub.GoodsArea.of(TestApp.server()); // Cabbage in stock, loose goods (packKind 3) by weight
        stock.addGoods(stock.addBatch("Farm", 1, ""), "Cabbage", 3, "斤", new java.math.BigDecimal("3.50"), java.math.BigDecimal.ONE,
                new java.math.BigDecimal("100"), new java.math.BigDecimal("1000"));
        OrderListItem order = postedOrder(li, "Li");
        OrderArea.of(TestApp.server()).order(order.getOrderNo()).getAsJsonArray("dkSaleOrderDetailVoLst").get(0).getAsJsonObject()
                .addProperty("calculationKey", "W"); // its fee rule, as a cart line carries it
        CustomerInfo buyer = new CustomerInfo();
        buyer.setPersonId(li);
        buyer.setName("Li");
        lanPicked();
        CheckOutSimpleModeDialog draft = openCheckout(order, buyer);
        // 打印草稿: the sale as it stands (Li, 10 kg Cabbage, 35.00) on the LAN printer, nothing settled
        tap(draft.binding.layoutCommonCheckoutAmountInfo.printDraftButton);
        String printed = OrderPages.printed(lan, 0, "打印时间"); // its last line
        assertTrue(printed, printed.contains("预结单") && printed.contains(":Li") && printed.contains("1.Cabbag") && printed.contains(":35"));
        assertEquals(0, OrderArea.of(TestApp.server()).order(order.getOrderNo()).get("orderStatus").getAsInt());
        draft.dismiss();
        pause();
        CheckOutSimpleModeDialog dialog = openCheckout(order, buyer);
        TextView prestore = dialog.getPrestoreAmountView();
        assertNotNull("the balance is not shown", await(() -> shownText(dialog.binding.getRoot(), "余额50")));

        tap(prestore);
        pause();
        type(dialog, "35");
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "checkout-prestore-typed");
        MainScreen.reads(prestore); // the amount being typed reads on its field
        tap(dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout);
        JsonObject kept = await(() -> {
            JsonObject o = OrderArea.of(TestApp.server()).order(order.getOrderNo());
            return o.get("orderStatus").getAsInt() != 0 ? o : null;
        });
        assertNotNull("the sale was not settled", kept);
        assertEquals("[{\"amount\":35,\"payMethod\":12}]", kept.get("payments").toString());
        // The next sale to Li shows what is left.
        CheckOutSimpleModeDialog next = openCheckout(postedOrder(li, "Li"), buyer);
        assertNotNull("the balance left is not shown", await(() -> shownText(next.binding.getRoot(), "余额15")));

        // Li picked again while the home's cart is empty: the cart offers 上次购买, Li's last sale (Cabbage)
        BuyerListDialog picker = openBuyers(next);
        RecyclerView buyers = picker.binding.listCustomer.getRefreshableView();
        View row = await(() -> {
            buyers.measure(View.MeasureSpec.makeMeasureSpec(buyers.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(buyers.getHeight(), View.MeasureSpec.EXACTLY));
            buyers.layout(buyers.getLeft(), buyers.getTop(), buyers.getRight(), buyers.getBottom());
            return shownText(buyers, "Li");
        });
        while (row.getParent() != buyers) row = (View) row.getParent();
        tap(row);
        ShoppingCartImplFragment cart = (ShoppingCartImplFragment) OrderPages.shown(main.getSupportFragmentManager(), ShoppingCartImplFragment.class);
        assertNotNull("上次购买 is not offered", await(() -> cart.binding.layoutCopyOrderContainer.isShown()
                && "上次购买:Cabbage".equals(cart.binding.layoutCopyOrder.tvGoodsInfo.getText().toString())));
        next.dismiss();
        pause();
        // 再来一单: the last sale's goods go into the cart
        tap(cart.binding.layoutCopyOrder.tvCopyOrder);
        assertNotNull("再来一单 puts no Cabbage in the cart", await(() -> cart.getAdapter().getData().size() == 1
                && "Cabbage".equals(cart.getAdapter().getData().get(0).getGoodsAttrName())));
        pause();
        MainScreen.shot(main.getWindow().getDecorView(), "cart-last-order");
        // 销售经理 on the cart lists the stall's seller (Zhao), not its cashier (Qian)
        tap(cart.binding.layoutSellerName);
        View sellers = await(() -> {
            Fragment f = OrderPages.shown(main.getSupportFragmentManager(), ChooseSellerNameDialog.class);
            return f == null ? null : shownText(f.getView(), "Zhao") != null ? f.getView() : null;
        });
        assertNotNull("销售经理 does not list the stall's seller", sellers);
        assertNull("销售经理 lists the cashier", shownText(sellers, "Qian"));
        MainScreen.shot(sellers.getRootView(), "cart-sellers");
        // Zhao picked: the cart's row reads the name beside its word, in the window
        View zhao = shownText(sellers, "Zhao");
        while (!(zhao.getParent() instanceof RecyclerView)) zhao = (View) zhao.getParent();
        tap(zhao);
        assertNotNull("the picked 销售经理 is not shown", await(() -> "Zhao".equals(cart.binding.tvSellerName.getText().toString()) ? true : null));
        MainScreen.beside((TextView) shownText(cart.binding.layoutSellerName, "销售员"), cart.binding.tvSellerName);
        assertTrue("the picked 销售经理 lies below the window", MainScreen.at(cart.binding.tvSellerName).bottom <= main.getWindow().getDecorView().getHeight());
        MainScreen.shot(main.getWindow().getDecorView(), "cart-seller-picked");
        // 再来一单 brings no weight: keyed on the line's input page; 下单, 结账 all in cash: the receipt names Zhao its 销售经理
        tap(await(() -> cart.binding.cashierAlreadyChoosedList.findViewHolderForAdapterPosition(0)).itemView);
        CashierGoodsInputFragment input = await(() -> (CashierGoodsInputFragment) OrderPages.shown(main.getSupportFragmentManager(), CashierGoodsInputFragment.class));
        assertNotNull("the line opens no input page", input);
        pause();
        "10".chars().forEach(c -> input.binding.goodsInputView.inputDigit(String.valueOf((char) c)));
        tap(input.binding.tvCommit);
        assertNotNull("the weight is not kept", await(() -> "35".equals(cart.binding.cashierChoosedTotalAmount.getText().toString()) ? true : null));
        pause();
        tap(cart.binding.cashierChoosedOpenOrder);
        CheckOutSimpleModeDialog sale = await(() -> {
            CheckOutSimpleModeDialog d = (CheckOutSimpleModeDialog) OrderPages.shown(main.getSupportFragmentManager(), CheckOutSimpleModeDialog.class);
            return d != null && d.isLoaded() ? d : null;
        });
        assertNotNull("下单 opens no checkout", sale);
        pause();
        int at = lan.bytes().length; // the draft printed before
        tap(sale.binding.layoutCommonCheckoutNumberInput.btnCheckout);
        String receipt = OrderPages.printed(lan, at, "打印时间").replaceAll("\u001dL..", ""); // its text, margin codes left out
        assertTrue(receipt, receipt.contains("销售经理:Zhao"));
    }
}
