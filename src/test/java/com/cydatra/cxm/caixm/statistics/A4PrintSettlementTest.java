package com.cydatra.cxm.caixm.statistics;

import android.os.Bundle;
import android.os.Looper;
import android.print.PrintAttributes;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.devices.PrinterKindTest;
import com.cydatra.cxm.caixm.devices.PrinterTest;
import android.view.View;
import android.widget.EditText;
import pro.cn.com.common.widget.container.ConfirmLayout;
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.HandAccDialog;
import com.cydatra.cxm.caixm.supercashier.setting.device.DeviceSettingContainer;
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag;
import com.cydatra.cxm.caixm.supercashier.settlement.A4PrintSettlementFragment;
import com.cydatra.cxm.caixm.supercashier.settlement.MainSettlementContainerFrag;
import com.cydatra.cxm.caixm.supercashier.settlement.SettlementH5ManageFrag;
import com.cydatra.cxm.caixm.utils.PrintManager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stub.LoginArea;
import stub.SettlementArea;
import stub.StatsArea;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The A4 print page of a settlement, opened through the outer graph's action; with the A4 (laser) printer picked,
 * the hand-over's and the batch settlement's print open it on their sheets, which hold their figures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class A4PrintSettlementTest {

    @After
    public void tearDown() {
        MainScreen.close();
        wb.EventBus.cancelTask("ConnectPrinterTask"); // the printer page's connect task for the picked printer
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(null);
        SessionManager.getInstance().getPrintConfig().setEnablePrint(false);
    }

    /** A paid stall with shifts whose printer page offers the A4 printer (posPrintA4), logged in up to MainActivity. */
    private static MainActivity openA4Stall(String phone, String... permissions) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Li", Arrays.asList("stall_cashier"), Arrays.asList(permissions), "Stall " + phone);
        int stall = login.stallId("Stall " + phone);
        login.setPaid(stall);
        login.setConfig(stall, "handAccType", "1");
        login.setConfig(stall, "posPrintA4", "true");
        login.setConfig(stall, "financeOutComeCode", "{\"code\":\"OUT" + phone + "\",\"desc\":\"支出\"}");
        login.setConfig(stall, "financeInComeCode", "{\"code\":\"IN" + phone + "\",\"desc\":\"收入\"}");
        return MainScreen.open(phone, "secret12");
    }

    /** Settings → devices, the printer page: the A4 printer picked, as tapping its row does. */
    private static void pickA4Printer() throws InterruptedException {
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceSettingContainer container = new DeviceSettingContainer();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        PrinterSettingFrag page = (PrinterSettingFrag) container.getChildFragmentManager().findFragmentByTag("f0");
        page.connectPrinter(page.getPrinterList().stream()
                .filter(p -> "PRINTER_CONNECT_TYPE_LASER_DESKTOP".equals(p.getPrinterType())).findFirst().get());
        assertNotNull("the A4 printer is not ready", MainScreen.await(() -> PrintManager2.getInstance().checkPrinterReady(false)));
    }

    /** The sheet the A4 page opened, as its web view fetches it. */
    private static String sheet(MainActivity activity) throws Exception {
        A4PrintSettlementFragment page = MainScreen.await(() -> top(activity) instanceof A4PrintSettlementFragment
                ? (A4PrintSettlementFragment) top(activity) : null);
        assertNotNull("the A4 print page is not shown", page);
        try (java.io.InputStream in = new java.net.URL(shadowOf(page.binding.webView).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Logs in through the password page and follows the app to MainActivity. */
    static MainActivity openMain(String phone) throws Exception {
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Li", Arrays.asList("stall_cashier"),
                Collections.emptyList(), "Stall " + phone);
        return MainScreen.open(phone, "secret12");
    }

    static Fragment top(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static A4PrintSettlementFragment openA4(MainActivity activity, ArrayList<Object> sizes) {
        NavController nav = Navigation.findNavController(activity, R.id.main_container_layout);
        Bundle args = new Bundle();
        args.putSerializable("H5RequestEntity", new H5RequestEntity("赊欠明细打印", "http://127.0.0.1/credit-detail"));
        args.putSerializable("supportPrintSize", sizes);
        nav.navigate(R.id.action_mainFragment_to_a4PrintSettlementFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = top(activity);
        assertTrue(String.valueOf(page), page instanceof A4PrintSettlementFragment);
        return (A4PrintSettlementFragment) page;
    }

    @Test
    public void printPageLoadsTheSettlementAndPrintsOnASupportedSize() throws Exception {
        MainActivity activity = openMain("13800000016");
        A4PrintSettlementFragment page = openA4(activity, new ArrayList<>(Arrays.asList(
                PrintAttributes.MediaSize.ISO_A5, PrintAttributes.MediaSize.ISO_A6)));

        assertEquals("http://127.0.0.1/credit-detail", shadowOf(page.binding.webView).getLastLoadedUrl());
        // The stall's default (A4) is not offered, so the first supported size is used.
        assertEquals(PrintAttributes.MediaSize.ISO_A5, page.resolvePrintSize());
        tap(page.binding.tvPrint);
        shadowOf(Looper.getMainLooper()).idle();
        // The job went to Android's print framework (Robolectric publishes no print service).
        assertTrue(ShadowLog.getLogsForTag("PrintManager").stream()
                .anyMatch(l -> l.msg.contains("android.software.print")));
    }

    @Test
    public void theHandOverSheetHoldsTheShiftsFigures() throws Exception {
        MainActivity activity = openA4Stall("13800000018");
        pickA4Printer();
        StatsArea.of(TestApp.server()).addSale(LoginArea.of(TestApp.server()).stallId("Stall 13800000018"), "120", "100", 1);
        StatsArea.of(TestApp.server()).addExpense(LoginArea.of(TestApp.server()).stallId("Stall 13800000018"), "3.5", "ice");
        // The shift's 交账 (as the statistics page's button opens it); the A4 printer prints the kept hand-over.
        HandAccDialog hand = new HandAccDialog.Builder().setEnableHandAcc(true).build();
        hand.showWithView(activity.getWindow().getDecorView(), activity);
        MainScreen.await(() -> hand.binding != null && hand.binding.paymentAmountDialogItem.totalIncomeTv.getText().toString().startsWith("当班实收"));
        tap(hand.binding.btnSubmit);
        String html = sheet(activity);
        assertTrue(html, html.contains("<td>票面总额</td><td>120元</td>") && html.contains("<td>当班实收</td><td>96.5元</td>")
                && html.contains("<td>当班赊欠</td><td>20元</td>") && html.contains("<td>现金</td><td>96.5元</td>"));
        // what went out, as the 交账 sheet words it: 当班支出 above its lines
        assertTrue(html, html.contains("<td>当班支出</td><td>3.5元</td></tr><tr><td>代支代付</td><td>3.5元</td></tr><tr><td>收筐支出</td><td>0元</td>"));
    }

    @Test
    public void theSettlementSheetHoldsTheBatchFigures() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        int batch = area.addBatch("", area.addSupplier("A4货主", "13711110018", 1));
        area.addSale(batch, 181, "白菜", "王五", "100", "10.00", 20);
        MainActivity activity = openA4Stall("13800000019", "02.015.001");
        pickA4Printer();
        // The supplier menu's settlement page asks for the batch's settlement print (its bridge's printSettlement).
        MainSettlementContainerFrag container = MainScreen.openMenu(activity, "MAIN_MENU_CONTAINER_SUPPLIER", MainSettlementContainerFrag.class);
        SettlementH5ManageFrag page = MainScreen.await(() -> (SettlementH5ManageFrag) container.getChildFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof SettlementH5ManageFrag).findFirst().orElse(null));
        assertNotNull(page);
        Thread.sleep(600); // the app drops a second navigation within 500 ms of the menu's
        ((AndroidH5Handler) shadowOf((WebView) page.getWebView2().getView()).getJavascriptInterface("h5Handler"))
                .action("printSettlement", "{\"batchId\":" + batch + "}");
        String html = sheet(activity);
        assertTrue(html, html.contains("A4货主") && html.contains("<td>销售金额</td><td>1000.00元</td>")
                && html.contains("<td>结算金额</td><td>1000.00元</td>"));
    }

    /** Settings → devices, the printer page on a model with a built-in printer: its row picked, as tapping it does. */
    private static PrinterKindTest.WoyouService pickBuiltInPrinter() throws InterruptedException {
        PrinterKindTest.WoyouService printer = PrinterKindTest.bindWoyou();
        ShadowBuild.setModel("T1mini");
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        PrinterSettingFrag page = PrinterTest.openPrinterPage();
        page.connectPrinter(page.getPrinterList().stream()
                .filter(p -> "PRINTER_CONNECT_TYPE_INNER".equals(p.getPrinterType())).findFirst().get());
        assertNotNull("the built-in printer is not ready", MainScreen.await(() -> PrintManager2.getInstance().checkPrinterReady(false)));
        return printer;
    }

    /**
     * With the built-in receipt printer picked, the settlement page's print actions print the batch: its settlement
     * (goods, fee and the remark its 备注 kept), the same with each sale, its sale statistics and its sales by goods; its
     * 删除 of an agent payment removes that payment.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the remark dialog drawn as a person sees it
    public void theSettlementPagePrintsTheBatchOnTheReceiptPrinter() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        int batch = area.addBatch("", area.addSupplier("小票货主", "13711110020", 1));
        area.addSale(batch, 201, "白菜", "王五", "100", "2.00", 20);
        area.addSale(batch, 202, "萝卜", "赵六", "50", "3.00", 20);
        area.addFee(batch, area.addFeeType("OUT13800000020", "装卸费"), "30");
        MainActivity activity = openA4Stall("13800000020", "02.015.001");
        int stall = LoginArea.of(TestApp.server()).stallId("Stall 13800000020");
        StatsArea.of(TestApp.server()).addExpense(stall, "15", "代付运费");
        int agentPay = StatsArea.of(TestApp.server()).agentPays().stream().filter(p -> p.get("stallId").getAsInt() == stall)
                .findFirst().get().get("id").getAsInt();
        PrinterKindTest.WoyouService printer = pickBuiltInPrinter();
        MainSettlementContainerFrag container = MainScreen.openMenu(activity, "MAIN_MENU_CONTAINER_SUPPLIER", MainSettlementContainerFrag.class);
        SettlementH5ManageFrag page = MainScreen.await(() -> (SettlementH5ManageFrag) container.getChildFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof SettlementH5ManageFrag).findFirst().orElse(null));
        Thread.sleep(600); // the app drops a second navigation within 500 ms of the menu's
        AndroidH5Handler h5 = (AndroidH5Handler) shadowOf((WebView) page.getWebView2().getView()).getJavascriptInterface("h5Handler");

        h5.modifyRemark(String.valueOf(batch), ""); // the batch row's 备注
        View input = MainScreen.await(() -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.et_input_value));
        ((EditText) input).setText("早市到货");
        View dialog = input;
        while (!(dialog instanceof ConfirmLayout)) dialog = (View) dialog.getParent();
        MainScreen.shot(dialog.getRootView(), "settlement-remark");
        tap(((ConfirmLayout) dialog).getRightButtonView());
        MainScreen.await(() -> area.remark(batch).isEmpty() ? null : true);
        assertEquals("早市到货", area.remark(batch));
        try (java.io.InputStream in = new java.net.URL(page.getWebView2().getUrl()).openStream()) { // the reloaded page's row reads it
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<td>备注 早市到货</td>"));
        }

        // Each print as the page asks for it, and what the printer got: the batch's goods, its fee, the remark kept.
        String[][] prints = {{"printSettlement", "结算金额:320", "1.装卸费  -30"}, {"printSettlementDetail", "结算金额：320", "王五"},
                {"printSettlementOnSale", "收银人员：Li", "批次统计"}, {"printSettlementOnSaleDetail", "合计:350", "车次销售明细单"}};
        for (String[] p : prints) {
            int from = printer.printed.length();
            h5.action(p[0], "{\"batchId\":" + batch + "}");
            String text = MainScreen.await(() -> printer.printed.substring(from).contains(p[1]) ? printer.printed.substring(from) : null);
            assertNotNull(p[0] + " printed nothing: " + printer.printed.substring(from), text);
            assertTrue(p[0] + ": " + text, text.contains("白菜") && text.contains("萝卜") && text.contains("早市到货") && text.contains(p[2]));
        }

        // An agent payment's 删除 asks first; 确认 deletes it.
        h5.deleteAgentPay("{\"feeId\":" + agentPay + ",\"content\":\"确认删除该代付？\"}");
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right)); // 确认
        assertNotNull("the agent payment is still kept", MainScreen.await(() -> StatsArea.of(TestApp.server()).agentPays().stream()
                .noneMatch(p -> p.get("id").getAsInt() == agentPay)));
        assertEquals("费用已删除", ShadowToast.getTextOfLatestToast());
        PrinterKindTest.release();
    }

    @Test
    public void entriesThatAreNoPaperSizeAreDropped() throws Exception {
        MainActivity activity = openMain("13800000017");
        A4PrintSettlementFragment page = openA4(activity, new ArrayList<>(Arrays.asList(
                "A4", PrintAttributes.MediaSize.ISO_A4)));

        assertEquals(Collections.singletonList(PrintAttributes.MediaSize.ISO_A4), page.getSupportedPrintSizes());
        assertEquals(PrintAttributes.MediaSize.ISO_A4, page.resolvePrintSize());
    }
}
