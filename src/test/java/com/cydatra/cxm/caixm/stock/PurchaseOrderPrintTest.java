package com.cydatra.cxm.caixm.stock;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;
import com.cydatra.cxm.caixm.goodsinventory.fragment.InventoryRecordsFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.StockManageByGoodsFragment;
import com.cydatra.cxm.caixm.utils.PrintManager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import stub.GoodsStockArea;
import stub.LoginArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The stock tab's 入库记录 page prints the chosen intake (打印 → printing/PurchaseOrderPrinter) on the LAN printer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class PurchaseOrderPrintTest {

    /**
     * Kept in a field rather than a local so tearDown can close it after a failed assertion; it is
     * null if the test stopped before creating it.
     */
    private WifiPrinterStandIn printer;

    @After
    public void tearDown() throws Exception {
        MainScreen.close();
        if (printer != null) printer.close();
        // The print config hangs off the SessionManager singleton and outlives this test, so the
        // default printer and the print switch are cleared here; left set, later tests in the same
        // process would start with this printer chosen and printing on.
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(null);
        SessionManager.getInstance().getPrintConfig().setEnablePrint(false);
    }

    @Test
    public void anIntakeRecordPrintsItsPurchaseSlip() throws Exception {
        printer = new WifiPrinterStandIn(9100);
        GoodsStockArea goods = GoodsStockArea.of(TestApp.server());
        long id = goods.addProduct("山药P9", 0, "3.00");
        goods.product(id).put("packKind", 3);
        goods.addIncoming(id, "20", "40.00", "Farm Wu", "Qian");
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount("13800000234", "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.005.002", "02.009.040", "02.013.003"), "J18 Intake Print");
        login.setPaid(login.stallId("J18 Intake Print"));
        login.stall(login.stallId("J18 Intake Print")).addProperty("saleType", 2);
        SessionManager.getInstance().setRenewFeeOperate(false);
        MainActivity main = MainScreen.open("13800000234", "secret12");
        // the LAN printer picked, as the printer page's connect does
        PrinterSetting lan = new PrinterSetting();
        lan.setPrinterType("PRINTER_CONNECT_TYPE_WIFI");
        lan.setId("00:11:22:33:44:57");
        lan.setIp("127.0.0.1");
        lan.setDisplayName("LAN");
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(lan);
        // Reset first so the manager drops any earlier printer and uses the new default setting;
        // the connect task is queued on the event bus rather than run inline, so readiness is
        // polled below.
        PrintManager2.getInstance().resetPrinter();
        wb.EventBus.addTask(new app.print.task.ConnectPrinterTask());
        assertNotNull("the LAN printer never became ready", await(() -> PrintManager2.getInstance().getPrinter().isReady()));

        MainScreen.mainPage(main).switchItemByKey("MENU_GOODS_MGMT", null);
        StockManageByGoodsFragment stock = await(() -> StockLossTest.find(main.getSupportFragmentManager(), StockManageByGoodsFragment.class));
        assertNotNull("stock tab not shown", stock);
        Thread.sleep(600);
        MainScreen.tap(stock.getBinding().selfInventoryManageTopContainer.tvInventoryRecords);
        InventoryRecordsFragment records = await(() -> StockLossTest.find(main.getSupportFragmentManager(), InventoryRecordsFragment.class));
        assertNotNull("records page not opened", records);
        // The lambda gives null while the adapter has no rows, so the assertion only passes once
        // the selected intake's detail has loaded, before anything is printed.
        assertNotNull("intake detail not shown", await(() -> records.getProductAdapter().getData().isEmpty() ? null : true));
        Thread.sleep(600); // taps are throttled (500 ms)
        MainScreen.tap(records.getBinding().tvPrint); // 打印
        String text = await(() -> {
            String t = printer.text(StandardCharsets.UTF_8);
            return t.contains("山药P9") ? t : null;
        });
        assertNotNull("nothing printed: " + printer.text(StandardCharsets.UTF_8) + " / " + ShadowToast.getTextOfLatestToast(), text);
        assertTrue(text, text.contains("入库单"));
    }
}
