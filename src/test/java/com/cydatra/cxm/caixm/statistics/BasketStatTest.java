package com.cydatra.cxm.caixm.statistics;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;
import com.cydatra.cxm.caixm.devices.PrinterTest;
import com.cydatra.cxm.caixm.databinding.CashierBasketBillLayoutBinding;
import com.cydatra.cxm.caixm.databinding.DialogBasketReceiveItemHeaderBinding;
import com.cydatra.cxm.caixm.databinding.DialogBasketSpendItemHeaderBinding;
import com.cydatra.cxm.caixm.databinding.DialogRevenueItemHeaderBinding;
import com.cydatra.cxm.caixm.home.CashierHomeInputTest;
import com.cydatra.cxm.caixm.orders.OrderPages;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.BasketBalanceDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.BasketIncomeDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.CashierTodayStatisticFrg;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.RecycleBasketExpendAmountDialog;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SpendListManageDialog;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.ReceiveBasketDialog;
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stub.BuyerArea;
import stub.DeviceArea;
import stub.GoodsArea;
import stub.GoodsStockArea;
import stub.LoginArea;
import stub.OrderArea;
import stub.StatsArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.MainScreen.text;
import static com.cydatra.cxm.caixm.statistics.HandOverTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Expenses with their delete, and from the shift statistics page its basket income (the deposit of baskets
 * sold with goods), the stall's prestore balance and the received baskets with their revoke; the deposits' and the
 * received baskets' 打印 on a LAN printer, and on a cloud printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class BasketStatTest {

    private WifiPrinterStandIn printer;

    @After
    public void tearDown() throws Exception {
        // Closes the screens before the print settings are reset, so the next test starts from a
        // fresh activity.
        MainScreen.close();
        if (printer != null) printer.close();
        // The print config lives in the SessionManager singleton and outlives the test, so a
        // printer picked here would otherwise still be the default in later tests.
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(null);
        SessionManager.getInstance().getPrintConfig().setEnablePrint(false);
    }

    /** Taps 打印 on the LAN printer: what it printed for it, once the receipt's last line (its cashier) came. */
    private String printed(View print) throws Exception {
        int before = printer.bytes().length;
        assertTrue("nothing printed: " + printer.text(StandardCharsets.UTF_8), OrderPages.prints(printer, print, "收银员：Li"));
        byte[] b = printer.bytes();
        // Decodes only the bytes that arrived after the tap. For example, with 200 bytes before
        // and 520 after, it decodes the 320 bytes from offset 200.
        return new String(b, before, b.length - before, StandardCharsets.UTF_8);
    }

    /**
     * A stall with shifts and baskets (Crate, type 7, at 5; 周转筐, type 8, at 12), logged in up to MainActivity; its
     * home sells loose goods by weight and price with a basket count (CashierHomeInputTest.seedWeightRule); its form lists
     * no basket price (筐单价), so the app posts none and a line's baskets are priced at the stall's basket of its type.
     * Each config key in on is set "true" (enableRefund: 实收 on, the prestore block hidden).
     */
    static MainActivity basketStall(String phone, String... on) throws Exception {
        // The single permission is granted so the cart can place the order that OrderPages.sell
        // makes.
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Li", Arrays.asList("stall_cashier"), Arrays.asList("02.003.002"), "Stall " + phone); // the cart's 下单
        int stall = login.stallId("Stall " + phone);
        login.setPaid(stall);
        login.setConfig(stall, "handAccType", "1");
        login.setConfig(stall, "enableBasket", "true");
        // With no keys in on, no extra config is set; enableRefund is passed this way by the
        // refund test.
        for (String key : on) login.setConfig(stall, key, "true");
        // Each row is name, basket type and unit price. The type and price are parsed to ints, so
        // a line of 3 周转筐 is priced 3 × 12 = 36.
        String[][] baskets = {{"Crate", "7", "5"}, {"周转筐", "8", "12"}};
        for (String[] b : baskets) {
            JsonObject basket = new JsonObject();
            basket.addProperty("basketName", b[0]);
            basket.addProperty("basketType", Integer.parseInt(b[1]));
            basket.addProperty("basketUnitPrice", Integer.parseInt(b[2]));
            // Appended to the stub server's basket list for this stall, which is where the app
            // reads the stall's basket types.
            login.list("baskets", stall).add(basket);
        }
        CashierHomeInputTest.seedWeightRule(stall);
        JsonObject count = new JsonObject();
        count.addProperty("key", "basketCount");
        count.addProperty("desc", "筐数");
        count.addProperty("editEnable", true);
        // The field is appended to the item list of the first order-interface config in the
        // stall's calcConfig, so the home form gains an editable 筐数 entry at order 3 next to the
        // weight rule's fields.
        count.addProperty("order", 3);
        ((JsonObject) TestApp.server().state.get("calcConfig:" + stall)).getAsJsonArray("orderInterfaceConfigVoLst")
                .get(0).getAsJsonObject().getAsJsonArray("itemKeyLst").add(count);
        return MainScreen.open(phone, "secret12");
    }

    private static <T> T shown(MainActivity activity, Class<T> type) throws InterruptedException {
        // Matches only a fragment whose view exists, so a dialog that is attached but not yet
        // drawn is not returned. Callers assert that the result is non-null.
        return MainScreen.await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null).map(type::cast).findFirst().orElse(null));
    }

    /** The basket block (with 实收 on, 0.67 of the pay block's height) shows its title, 押筐 and 收筐 lines whole inside it. */
    private static void basketBlockWhole(CashierBasketBillLayoutBinding b, MainActivity activity, String name) throws Exception {
        // The screenshot is taken before the checks, so a failing layout still leaves an image to
        // inspect.
        MainScreen.shot(activity.getWindow().getDecorView(), name);
        // Every part must be found, shown, and fully inside the block's on-screen rectangle; a
        // null part fails with its rectangle printed as null.
        android.graphics.Rect block = MainScreen.at(b.getRoot());
        for (View part : new View[]{MainScreen.shownText(b.basketTopView, "筐子统计"), b.basketIncomeButton, b.basketPayButton}) {
            assertTrue("a part of the basket block is cut: " + block + " " + (part == null ? null : MainScreen.at(part)),
                    part != null && part.isShown() && block.contains(MainScreen.at(part)));
        }
    }

    @Test
    public void aSaleInCratesIsTheShiftsDepositAndNoOtherStallsFiguresShow() throws Exception {
        MainActivity activity = basketStall("13800000151");
        int stall = LoginArea.of(TestApp.server()).stallId("Stall 13800000151");
        StatsArea stats = StatsArea.of(TestApp.server());
        // A buyer keyed to a stall id that is not this stall's. Its 20-crate deposit and 300
        // prestore must not reach this stall's totals below.
        int wang = BuyerArea.addBuyer(TestApp.server(), stall + 1000, "Wang", null); // a buyer of another stall
        stats.addBasketMove("deposit", wang, "Wang", "Crate", 20, "5", 1);
        stats.addPrestore(wang, "Wang", "300", null);
        stats.addPrestore(BuyerArea.addBuyer(TestApp.server(), stall, "Zhou", null), "Zhou", "50", null);
        // the home sells Zhou 10 of leeks at 3 in 3 周转筐: the order takes the baskets' 36 with the goods' 30
        GoodsArea goods = GoodsArea.of(TestApp.server());
        goods.addGoods(goods.addBatch("Baskets", 1, ""), "Crated leeks", 3, "斤", BigDecimal.ONE, BigDecimal.ONE, new BigDecimal("100"), new BigDecimal("1000"));
        GoodsStockArea.of(TestApp.server()).productByName("Crated leeks").put("basketType", 8);
        // 10 jin at 3 makes 30 for the goods, and 3 周转筐 at 12 makes 36 for the baskets, so the
        // order totals 66.
        String sale = OrderPages.sell(activity, "Crated leeks", "10", "3", "3", "Zhou", null);
        // compareTo ignores scale, so a server value of 66.00 still equals 66.
        assertEquals(0, new BigDecimal("66").compareTo(OrderArea.of(TestApp.server()).order(sale).get("orderSaleAmount").getAsBigDecimal()));

        Thread.sleep(600); // one navigation per 500 ms
        CashierTodayStatisticFrg today = TodayStatisticTest.openStatistics(activity);
        CashierBasketBillLayoutBinding baskets = today.getViewBinding().cashierBasketBillLayout;
        // Waits for the statistics load to land. The 36 is Zhou's three 周转筐 alone, with Wang's
        // deposit left out.
        await(() -> "36".contentEquals(baskets.basketAmountText.getText()));
        assertEquals("36", baskets.basketAmountText.getText().toString());
        assertEquals("(3个)", baskets.basketCountText.getText().toString());
        assertNotNull("the 押筐 block has no word", MainScreen.shownText(baskets.basketIncomeButton, "押筐"));
        assertNotNull("the 收筐 block has no word", MainScreen.shownText(baskets.basketPayButton, "收筐"));
        MainScreen.shot(activity.getWindow().getDecorView(), "basket-stat");
        // 押筐 and 收筐 each on its line: its word, its amount, its count; the two lines apart, under the block's title
        MainScreen.beside((TextView) MainScreen.shownText(baskets.basketIncomeButton, "押筐"), baskets.basketAmountText);
        MainScreen.beside(baskets.basketAmountText, baskets.basketCountText);
        MainScreen.beside((TextView) MainScreen.shownText(baskets.basketPayButton, "收筐"), baskets.basketReceiveAmountText);
        MainScreen.beside(baskets.basketReceiveAmountText, baskets.basketPayCountText);
        // A strict comparison, so the two lines must be separated, not just touching.
        assertTrue("the 押筐 and 收筐 lines touch", MainScreen.at(baskets.basketIncomeButton).bottom < MainScreen.at(baskets.basketPayButton).top);
        assertNotNull("the basket block has no title", MainScreen.shownText(baskets.basketTopView, "筐子统计"));
        assertTrue("the title is not above its lines", MainScreen.at(baskets.basketTopView).bottom <= MainScreen.at(baskets.basketIncomeButton).top);
        Thread.sleep(600); // one tap per 500 ms
        tap(baskets.basketIncomeButton);
        BasketIncomeDialog income = shown(activity, BasketIncomeDialog.class);
        assertNotNull("basket income not shown", income);
        await(() -> income.binding.tvTotalAmount.getText().toString().startsWith("总计"));
        // The total holds only the 36 from this stall's sale; the other stall's deposit adds
        // nothing.
        assertEquals("总计：36元", income.binding.tvTotalAmount.getText().toString());
        assertEquals("周转筐3个(36元)", income.binding.tvBasketList.getText().toString());
        View row = MainScreen.await(() -> income.binding.basketList.getChildAt(0));
        assertNotNull("the deposit's rows are not drawn", row);
        assertTrue("the deposit's row has no size", row.isShown() && row.getHeight() > 0);
        MainScreen.shot(income.getDialog().getWindow().getDecorView(), "basket-income");
        assertTrue("the dialog has no panel", MainScreen.panel(income.binding.getRoot()));
        DialogBasketReceiveItemHeaderBinding h = income.binding.layoutTableHeader;
        // Each header cell is paired with the row's cell in the same position: time, buyer,
        // amount, details.
        MainScreen.inColumns(new View[]{h.tvTime, h.tvBuyerName, h.tvAmount, h.tvDetails}, new View[]{row.findViewById(R.id.tv_time),
                row.findViewById(R.id.tv_buyer_name), row.findViewById(R.id.tv_amount), row.findViewById(R.id.tv_details)});
        // Dismissed and then idled so the removal is finished before the prestore block is tapped.
        income.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        tap(today.getViewBinding().cashierPrestoreLayout.getRoot());
        BasketBalanceDialog balance = shown(activity, BasketBalanceDialog.class);
        assertNotNull("prestore balance not shown", balance);
        // Only Zhou's 50 counts toward the balance; Wang's 300 belongs to the other stall.
        await(() -> "50".contentEquals(balance.binding.tvTotalAmount.getText()));
        assertEquals("50", balance.binding.tvTotalAmount.getText().toString());
    }

    /** The buyer detail's 收筐 for Zhou on the order sale, with count crates keyed; its commit (or 退款) is left to tap. */
    static ReceiveBasketDialog receiveCrates(MainActivity activity, String sale, String count) throws Exception {
        ReceiveBasketDialog receive = new ReceiveBasketDialog();
        // The arguments give the buyer uid read from the order, the buyer's name, and a
        // one-element list holding the sale, so the dialog loads that order's baskets and credit.
        receive.setArguments(androidx.core.os.BundleKt.bundleOf(
                new kotlin.Pair<>("BUNDLE_BUYER_UID", OrderArea.of(TestApp.server()).order(sale).get("buyerUid").getAsInt()),
                new kotlin.Pair<>("buyer_name", "Zhou"), new kotlin.Pair<>("order_list", new ArrayList<>(Collections.singletonList(sale)))));
        receive.showWithView(activity.getWindow().getDecorView(), activity);
        // The keypad and the commit need both the basket items and the order's credit, so all
        // three conditions are waited on.
        await(() -> receive.getView() != null && !receive.getBasketItems().isEmpty() && receive.getCreditLoaded());
        // Selects the first basket listed. In basketStall's order that is Crate, which the later
        // printed line Crate2个 depends on.
        tap(receive.getBasketItems().get(0).getLayout());
        receive.getBinding3().layoutNumberInput4basket.onKeyClick(count);
        Thread.sleep(600);
        return receive;
    }

    @Test
    public void undoingABasketReturnGivesItsWorthBackToTheDebt() throws Exception {
        MainActivity activity = basketStall("13800000152", "enableRefund");
        // creditSale's order is 35 of goods plus 2 crates at 5 (10), with 20 paid, leaving 25
        // owed.
        String sale = HandAccListTest.creditSale(LoginArea.of(TestApp.server()).stallId("Stall 13800000152"), "Zhou", 2); // 35 and the crates' 10, 20 paid: 25 owed
        // The buyer detail's 收筐 on that order: the 2 crates back, their 10 off what it owes.
        tap(receiveCrates(activity, sale, "2").getBinding3().tvCommit);
        // Two crates returned at 5 each take 10 off the debt: 25 − 10 = 15.
        await(() -> OrderArea.of(TestApp.server()).order(sale).get("creditAmount").getAsBigDecimal().compareTo(new BigDecimal("15")) == 0);
        assertEquals(0, new BigDecimal("15").compareTo(OrderArea.of(TestApp.server()).order(sale).get("creditAmount").getAsBigDecimal()));

        CashierTodayStatisticFrg today = TodayStatisticTest.openStatistics(activity);
        CashierBasketBillLayoutBinding baskets = today.getViewBinding().cashierBasketBillLayout;
        // The 收筐 count shows the 2 crates just received.
        await(() -> "(2个)".contentEquals(baskets.basketPayCountText.getText()));
        assertEquals("(2个)", baskets.basketPayCountText.getText().toString());
        basketBlockWhole(baskets, activity, "basket-stat-real");
        MainScreen.openMenu(activity, "MENU_HOME", com.cydatra.cxm.caixm.supercashier.home.MainCashierHomeContainerFrag.class); // and back: reopened
        Thread.sleep(600);
        CashierBasketBillLayoutBinding reopened = TodayStatisticTest.openStatistics(activity).getViewBinding().cashierBasketBillLayout;
        await(() -> "(2个)".contentEquals(reopened.basketPayCountText.getText()));
        MainScreen.pause();
        basketBlockWhole(reopened, activity, "basket-stat-real-reopened");
        // 押筐's 打印 prints the shift's deposits on the LAN printer: the sale's 2 crates.
        printer = new WifiPrinterStandIn(9100);
        OrderPages.connectLan();
        Thread.sleep(600);
        tap(reopened.basketIncomeButton);
        BasketIncomeDialog income = shown(activity, BasketIncomeDialog.class);
        assertNotNull("basket income not shown", income);
        await(() -> income.binding.tvTotalAmount.getText().toString().startsWith("总计"));
        String deposits = printed(income.binding.tvPrint);
        // The deposit is the sale's 2 Crate at 5, printed as 10 元 for Zhou as entry 1.
        assertTrue(deposits, deposits.contains("押筐收入") && deposits.contains("1.Zhou") && deposits.contains("押筐金额：10元")
                && deposits.contains("Crate2个") && deposits.contains("合计：10元"));
        income.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        tap(reopened.basketPayButton);
        RecycleBasketExpendAmountDialog dialog = shown(activity, RecycleBasketExpendAmountDialog.class);
        assertNotNull("received baskets not shown", dialog);
        await(() -> dialog.binding.tvTotalAmount.getText().toString().startsWith("总计"));
        // The same 2 crates came back, so the received total is also 2 × 5 = 10.
        assertEquals("总计：10元", dialog.binding.tvTotalAmount.getText().toString());
        assertEquals("Crate2个", dialog.binding.tvBasketList.getText().toString());
        // 收筐's 打印 prints the baskets brought back; on the stall's cloud printer (type 7) the server is asked to print them.
        String received = printed(dialog.binding.tvPrint);
        assertTrue(received, received.contains("收筐支出") && received.contains("收筐金额：10元") && received.contains("Crate2个"));
        int stall = LoginArea.of(TestApp.server()).stallId("Stall 13800000152");
        DeviceArea.of(TestApp.server()).addCloudPrinter(stall, "cp1", "MC-1", "Counter", 7);
        PrinterSettingFrag printers = PrinterTest.openPrinterPage();
        // The printer page loads its list asynchronously, so the test polls until the added id
        // appears.
        PrinterSetting cloud = MainScreen.await(() -> printers.getPrinterList().stream().filter(p -> "cp1".equals(p.getId())).findFirst().orElse(null));
        assertNotNull("the cloud printer is not listed", cloud);
        printers.connectPrinter(cloud);
        // The print below must not be tapped before the pick has set the connect status to 1.
        assertNotNull("the cloud printer was not picked", MainScreen.await(() -> cloud.getConnectStatus() == 1 ? true : null));
        // The same 打印 now produces no LAN bytes; the request is expected in the server's print log
        // at the received-baskets statistics path.
        tap(dialog.binding.tvPrint);
        JsonObject asked = MainScreen.await(() -> DeviceArea.of(TestApp.server()).prints().stream()
                .filter(p -> p.get("path").getAsString().equals("mqtt/basket/statistics/print/2")).findFirst().orElse(null));
        assertNotNull("the cloud print was not asked for: " + ShadowToast.getTextOfLatestToast(), asked);
        // The request's topic carries the cloud printer's MC-1 value, the one given to
        // addCloudPrinter.
        assertEquals("MC-1", asked.getAsJsonObject("params").get("topic").getAsString());
        View row = MainScreen.await(() -> dialog.binding.basketList.getChildAt(0));
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "basket-received");
        assertTrue("the dialog has no panel", MainScreen.panel(dialog.binding.getRoot()));
        DialogBasketSpendItemHeaderBinding h = dialog.binding.layoutTableHeader;
        MainScreen.inColumns(new View[]{h.tvTime, h.tvBuyerName, h.tvAmount, h.tvPaymethod, h.tvOperate, h.tvDelete},
                new View[]{row.findViewById(R.id.tv_time), row.findViewById(R.id.tv_buyer_name), row.findViewById(R.id.tv_amount),
                        row.findViewById(R.id.tv_paymethod), row.findViewById(R.id.layout_operate), row.findViewById(R.id.layout_delete)});

        // Measured and laid out by hand so the list has a child with bounds that the tap can land
        // on.
        dialog.binding.basketList.measure(0, 0);
        dialog.binding.basketList.layout(0, 0, 1000, 1000);
        tap(dialog.binding.basketList.getChildAt(0).findViewById(R.id.layout_delete));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The delete asks for confirmation first; nothing is revoked until 确定 is tapped.
        tap(text(confirm.getWindow().getDecorView(), "确定"));
        // Polling on the total shows that the list has reloaded after the revoke.
        await(() -> "总计：0元".contentEquals(dialog.binding.tvTotalAmount.getText()));
        assertEquals("总计：0元", dialog.binding.tvTotalAmount.getText().toString());
        assertEquals(0, dialog.binding.basketList.getAdapter().getItemCount());
        // Revoking the received baskets restores their 10 to the debt: 15 + 10 = 25.
        assertEquals(0, new BigDecimal("25").compareTo(OrderArea.of(TestApp.server()).order(sale).get("creditAmount").getAsBigDecimal()));
    }

    @Test
    public void deletingAnExpenseTakesItOffTheList() throws Exception {
        MainActivity activity = A4PrintSettlementTest.openMain("13800000153");
        StatsArea stats = StatsArea.of(TestApp.server());
        // The stall id is read straight from the stub's name index, the same lookup that
        // LoginArea.stallId goes through by name.
        int stallId = (Integer) TestApp.server().state.get("stallByName:Stall 13800000153");
        stats.addExpense(stallId, "30", "ice");

        // The dialog is built with OUTGOING and shown directly rather than opened from the
        // statistics page.
        SpendListManageDialog dialog = new SpendListManageDialog("OUTGOING");
        dialog.showWithView(activity.getWindow().getDecorView(), activity);
        // Waits until the binding exists and the 30 expense has loaded; before that the amount
        // text would be stale.
        await(() -> dialog.binding != null && "30".contentEquals(dialog.binding.tvOutcomeAmount.getText()));
        assertEquals("30", dialog.binding.tvOutcomeAmount.getText().toString());
        MainScreen.beside(dialog.binding.tvOutcomeTitle, dialog.binding.tvOutcomeAmount); // 支出合计 30
        assertEquals(1, dialog.binding.listContent.getAdapter().getItemCount());
        View row = MainScreen.await(() -> dialog.binding.listContent.getChildAt(0));
        MainScreen.shot(dialog.getDialog().getWindow().getDecorView(), "expense-list");
        DialogRevenueItemHeaderBinding h = dialog.binding.tableHeader;
        MainScreen.inColumns(new View[]{h.tvTime, h.tvSubType, h.tvAmount, h.tvPaymethod, h.tvAttachBatch, h.tvRemark, h.tvDelete},
                new View[]{row.findViewById(R.id.tvTime), row.findViewById(R.id.tvSubType), row.findViewById(R.id.tvAmount), row.findViewById(R.id.tvPaymethod),
                        row.findViewById(R.id.tvAttachBatch), row.findViewById(R.id.tvRemark), row.findViewById(R.id.layoutDelete)});

        // Same manual layout as the basket list, so that the first row's delete control has bounds
        // for the tap.
        dialog.binding.listContent.measure(0, 0);
        dialog.binding.listContent.layout(0, 0, 1000, 1000);
        tap(dialog.binding.listContent.getChildAt(0).findViewById(R.id.layoutDelete));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the delete in the dialog that the delete tap opened.
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> "0".contentEquals(dialog.binding.tvOutcomeAmount.getText()));
        assertEquals("0", dialog.binding.tvOutcomeAmount.getText().toString());
        assertEquals(0, dialog.binding.listContent.getAdapter().getItemCount());
        // addExpense stores the expense among the stub's agent payments, so a zero count for this
        // stall shows that the server removed it, not just the list.
        assertEquals(0, stats.agentPays().stream().filter(p -> p.get("stallId").getAsInt() == stallId).count());
    }
}
