package com.cydatra.cxm.caixm.devices;

import android.content.ComponentName;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.orders.OrderPages;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.OrderDetailFragment;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag;
import com.cydatra.cxm.caixm.base.bean.label.LabelPrintSetting;
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.cart.DockPrintInfo;
import app.cart.OrderPrintInfo;
import bluetooth2.BluetoothConnection;
import com.cydatra.cxm.caixm.utils.LabelPrinterManager;
import com.printer.sdk.PrinterSdk;
import printer.command.PrinterProtocol;
import app.util2.JsonUtil2;
import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;
import stub.DeviceArea;
import stub.LoginArea;
import stub.OrderArea;
import com.google.gson.JsonObject;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import app.print.task.CheckoutPrintTask;
import app.task.TaskDispatcher;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each kind of receipt printer the printer page offers, picked and sent a checkout receipt; the label printer printing a label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class PrinterKindTest {

    @Before
    public void setUp() throws Exception {
        release();
        LoginArea.of(TestApp.server()).addAccount("13800000025", "secret25", "Zhao", Arrays.asList("stall_cashier"),
                Collections.emptyList(), "J25 Stall");
        MainScreen.logIn("13800000025", "secret25");
        Intent next = MainScreen.awaitStarted();
        assertTrue("not logged in", next != null && SessionManager.getInstance().isLogin());
    }

    @After
    public void tearDown() throws Exception {
        MainScreen.close();
        release();
        // The pages' connect polls (a 2 s status read, then a sleep on Robolectric's clock) end on the closed
        // connections; let them, so their sleeps do not move the next test's clock.
        Thread.sleep(2500);
    }

    /** The connect tasks, the receipt and label printers are app-wide: stop and release them between tests. */
    public static void release() throws InterruptedException {
        // (a connect task that stops may still start the Wi-Fi keep-alive, hence the second pass)
        SessionManager.getInstance().getPrintConfig().setEnablePrint(false);
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(null);
        java.util.Map<String, wb.Task<?>> tasks = ReflectionHelpers.getStaticField(app.task.TaskDispatcher.class, "TASKS");
        tasks.values().forEach(wb.Task::stop);
        Thread.sleep(500);
        tasks.values().forEach(wb.Task::stop);
        try {
            PrintManager2.getInstance().getPrinter().release();
        } catch (RuntimeException e) {
            // a printer left by an earlier test class was set up in that test's app
        }
        PrintManager2.instance = null;
        LabelPrinterManager.getInstance().getPrinter().release();
        SessionManager.getInstance().getLabelPrintConfig().setEnable(false);
        SessionManager.getInstance().getLabelPrintConfig().setLabelPrintSetting(new LabelPrintSetting());
        if (PrinterSdk.mPrinter != null) {
            PrinterSdk.mPrinter.closeConnection(); // the printer SDK's one instance
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static PrinterSetting row(PrinterSettingFrag page, String id) {
        for (PrinterSetting ps : page.getPrinterList()) {
            if (id.equals(ps.getId())) {
                return ps;
            }
        }
        return null;
    }

    private static OrderPrintInfo paidOrder() {
        String json = "{\"orderNo\":\"P20261215001\",\"orderStatus\":10,\"buyerName\":\"Wang\","
                + "\"totalAmount\":\"57.50\",\"payableAmount\":\"57.50\",\"actualPaymentAmount\":\"57.50\","
                + "\"orderGoodsAmount\":\"57.50\",\"orderSaleAmount\":\"57.50\",\"orderSaleNumber\":\"3\","
                + "\"orderItemLst\":["
                + "{\"goodsName\":\"Cabbage\",\"saleNumber\":\"1\",\"saleWeight\":\"10.5\",\"unitPrice\":\"3.00\","
                + "\"goodsAmount\":\"31.50\",\"saleAmount\":\"31.50\",\"todayNo\":7},"
                + "{\"goodsName\":\"Carrot\",\"saleNumber\":\"2\",\"saleWeight\":\"13\",\"unitPrice\":\"2.00\","
                + "\"goodsAmount\":\"26.00\",\"saleAmount\":\"26.00\",\"todayNo\":7}]}";
        return JsonUtil2.fromJson(json, OrderPrintInfo.class);
    }

    /** The model's printer service (Sunmi-style IWoyouService) as bound on this model: keeps what it is asked to show or print. */
    public static class WoyouService extends IWoyouService.Stub {
        final List<Bitmap> shown = new ArrayList<>();
        public final StringBuffer printed = new StringBuffer();
        @Override public int e() { return 0; }
        @Override public String f() { return ""; }
        @Override public String Z() { return "stand-in"; }
        @Override public void y(ICallback c) { }
        @Override public void E(int v) { }
        @Override public void Y(Bitmap b, ICallback c) { shown.add(b); }
        @Override public void M(String t, ICallback c) { printed.append(t); }
        @Override public void t(String[] t, int[] w, int[] a, ICallback c) { printed.append(String.join(" ", t)).append('\n'); }
        @Override public void W(float s, ICallback c) { }
        @Override public void L(Bitmap b, ICallback c) { }
        @Override public void d0(int l, ICallback c) { }
        @Override public void H(String d, int s, int l, ICallback c) { }
        @Override public void k(byte[] d, ICallback c) { }
        @Override public void h(int a, ICallback c) { }
        @Override public void O(ICallback c) { }
    }

    public static WoyouService bindWoyou() {
        WoyouService service = new WoyouService();
        Intent bind = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), service);
        return service;
    }

    /**
     * A printer at the far end of a byte pipe: keeps what it is sent and, when given a status request,
     * answers each one with the given reply.
     */
    private static ByteArrayOutputStream printerOn(InputStream sent, OutputStream replies, byte[] ask, byte[] answer) {
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        Thread t = new Thread(() -> {
            byte[] buf = new byte[8192];
            int seen = 0;
            try {
                while (true) {
                    int n = sent.available() > 0 ? sent.read(buf) : 0;
                    if (n <= 0) {
                        Thread.sleep(5);
                        continue;
                    }
                    byte[] all;
                    synchronized (got) {
                        got.write(buf, 0, n);
                        all = got.toByteArray();
                    }
                    for (; replies != null && seen + ask.length <= all.length; seen++) {
                        if (Arrays.equals(Arrays.copyOfRange(all, seen, seen + ask.length), ask)) {
                            replies.write(answer);
                        }
                    }
                }
            } catch (Exception e) {
                // the pipe was closed
            }
        }, "printer-stand-in");
        t.setDaemon(true);
        t.start();
        return got;
    }

    public static String text(ByteArrayOutputStream got, Charset charset) {
        synchronized (got) {
            return new String(got.toByteArray(), charset);
        }
    }

    private static PrinterSetting rowOfType(PrinterSettingFrag page, String type) {
        for (PrinterSetting ps : page.getPrinterList()) {
            if (type.equals(ps.getPrinterType())) {
                return ps;
            }
        }
        return null;
    }

    /**
     * True once the receipt printer set up after the given one is ready (the printer page's own 6 s poll runs
     * on Robolectric's clock, which a background sleep skips through at once), the page shows the row's result
     * and the app's connect task has ended: a person prints then. (Robolectric's USB connection writes what a
     * status read asks for into the port's pipe, so reads still running would share the pipe with the print.)
     */
    private static boolean readyAfter(Object before, PrinterSetting row) throws Exception {
        return readyAfter(before, row, () -> true);
    }

    /** As above, with a check run on each poll too (it goes first). */
    private static boolean readyAfter(Object before, PrinterSetting row, BooleanSupplier also) throws Exception {
        wb.Task<?> connect = ((java.util.Map<String, wb.Task<?>>) ReflectionHelpers.getStaticField(
                app.task.TaskDispatcher.class, "TASKS")).get("ConnectPrinterTask");
        BooleanSupplier ready = () -> also.getAsBoolean() && PrintManager2.getInstance().getPrinter() != before && PrintManager2.getInstance().getPrinter().isReady()
                && row.getConnectStatus() != 0 && (connect == null || !connect.running);
        await(ready);
        return ready.getAsBoolean();
    }

    /** Waits for the receipt to come through, then checks it holds the order's lines, each on its own, and totals. */
    private static void assertReceipt(java.util.function.Supplier<String> received) throws InterruptedException {
        String text = "";
        for (int i = 0; i < 50 && !(text = received.get()).contains("57.5"); i++) {
            Thread.sleep(100);
        }
        assertTrue(text, text.contains("Cabbage"));
        assertTrue(text, text.contains("Carrot"));
        assertTrue(text, text.contains("31.5"));
        assertTrue(text, text.contains("57.5"));
        // Each goods row on its own line: a line feed between the first goods' last figure and the next goods' name.
        int row = text.indexOf("货款:31.5");
        assertTrue(text, row >= 0 && text.indexOf("2.Carrot") > row && text.substring(row, text.indexOf("2.Carrot")).contains("\n"));
    }

    /**
     * The table receipt (stall config enablePrintTxtNewSimple, as 配置管理 applies it) of an order the cashier made,
     * printed as a checkout does (CheckoutPrintTask asks the stand-in for the kept order's receipt): it names the
     * cashier and reads no null.
     */
    private static void assertTableReceipt(java.util.function.Supplier<String> received) throws InterruptedException {
        SessionManager.getInstance().getSessionManage(StallConfigManager.class)
                .updateConfigMap(Collections.singletonMap("enablePrintTxtNewSimple", "true"));
        JsonObject line = new JsonObject();
        line.addProperty("productName", "Leek");
        line.addProperty("saleWeight", "4");
        line.addProperty("unitPrice", "2.50");
        JsonObject order = OrderArea.of(TestApp.server()).addOrder(LoginArea.of(TestApp.server()).stallId("J25 Stall"), 0, "",
                Collections.singletonList(line));
        order.addProperty("createOrderName", "Zhao"); // as order/add keeps who made it, then its cash checkout
        order.addProperty("orderStatus", 10);
        order.add("payAmount", order.get("orderSaleAmount"));
        int before = received.get().length();
        CheckoutPrintTask print = new CheckoutPrintTask(true, order.get("orderNo").getAsString());
        TaskDispatcher.dispatch(print);
        String[] last = {""}; // the answer comes back on the main thread; the copies are printed once nothing more comes
        await(() -> last[0].equals(last[0] = received.get().substring(before)) && last[0].contains("收 银 员"));
        await(() -> !print.running); // the print task ends, so the next test's printer starts on its own
        String text = received.get().substring(before);
        assertTrue(text, text.contains("收 银 员:Zhao"));
        assertFalse(text, text.contains("null"));
    }

    /** The printer at the far end of the socket Robolectric hands every RFCOMM caller (one socket, until cleared): what it is sent. */
    private static ByteArrayOutputStream bluetoothPrinterAnswering() throws Exception {
        BluetoothSocket socket = PrinterUtils.getBluetoothAdapter().getRemoteDevice("00:11:22:33:44:66")
                .createRfcommSocketToServiceRecord(UUID.randomUUID());
        return printerOn(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder(),
                new byte[]{0x10, 0x04}, new byte[]{0x12}); // ESC/POS status: cover closed, paper present
    }

    /** The paired Bluetooth receipt printer BT-58, picked on the printer page and ready: what it is sent. */
    private static ByteArrayOutputStream bluetoothPrinterPicked() throws Exception {
        PrinterTest.pairBluetooth("00:11:22:33:44:66", "BT-58", BluetoothClass.Device.Major.IMAGING | 0x80);
        ByteArrayOutputStream got = bluetoothPrinterAnswering();
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        PrinterSettingFrag page = PrinterTest.openPrinterPage();
        PrinterSetting bt = row(page, "00:11:22:33:44:66");
        assertNotNull("the paired printer is not listed", bt);
        Object before = PrintManager2.getInstance().getPrinter();
        page.connectPrinter(bt); // what tapping its row does
        assertTrue("the Bluetooth printer never became ready", readyAfter(before, bt));
        return got;
    }

    /** A paired Bluetooth receipt printer, picked on the printer page, gets the checkout receipt over its RFCOMM socket. */
    @Test
    public void checkoutReceiptReachesTheBluetoothPrinter() throws Exception {
        ByteArrayOutputStream got = bluetoothPrinterPicked();

        OrderPrintBuilder.printCheckoutOrder(false, false, true, paidOrder());
        assertReceipt(() -> text(got, StandardCharsets.UTF_8));
        assertTableReceipt(() -> text(got, StandardCharsets.UTF_8));
    }

    /**
     * The device's clock on the app's worker (TaskExecutor's task-worker, where the order detail waits up to 3 s for its
     * Bluetooth printer to connect): a sleep there lasts as long as it says, as on a device. Robolectric's only moves its
     * clock, so the wait would end before the connect it waits for. (The connect jobs keep Robolectric's clock.)
     */
    @Implements(android.os.SystemClock.class)
    public static class DeviceClock extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            ShadowPausedSystemClock.sleep(millis);
            if ("task-worker".equals(Thread.currentThread().getName())) {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * A Bluetooth receipt printer picked and ready, two sales (Wu Lei their 销售经理); 买家 → 订单管理 → each order's
     * detail → 打印 prints the order whole, one after the other. The detail lets the printer go after each print; a device
     * hands the next connect a new socket, so the one the detail closed is cleared before the second 打印.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens drawn
    @Config(shadows = DeviceClock.class)
    public void theOrderCentrePrintsOneOrderAfterAnotherOnTheBluetoothPrinter() throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount("13800000026", "secret26", "Qian", Arrays.asList("stall_cashier"), Collections.emptyList(), "J25 Order Stall");
        int stall = area.stallId("J25 Order Stall");
        area.setPaid(stall);
        int saler = area.addAccount("13900000026", "secret26", "Wu Lei", Arrays.asList("stall_saler"), Collections.emptyList(), "J25 Order Stall");
        List<String> sold = new ArrayList<>();
        for (String goods : new String[]{"Leek", "Celery"}) { // as the till's checkout leaves a cash sale, its 销售经理 kept
            JsonObject line = new JsonObject();
            line.addProperty("productName", goods);
            line.addProperty("goodsAttrName", goods);
            line.addProperty("saleNumber", "1");
            line.addProperty("saleWeight", "4");
            line.addProperty("unitPrice", "2.50");
            JsonObject order = OrderArea.of(TestApp.server()).addOrder(stall, 0, "", Collections.singletonList(line));
            order.addProperty("createOrderName", "Qian");
            order.addProperty("orderStatus", 10);
            order.addProperty("payStatus", 5);
            order.addProperty("statusWatermark", 1); // 已结清
            order.add("payAmount", order.get("orderSaleAmount"));
            order.addProperty("saleId", saler);
            order.addProperty("salerName", "Wu Lei");
            sold.add(order.get("orderNo").getAsString());
        }
        MainScreen.pause(); // after setUp's log in, as a person taps log in again
        MainActivity main = MainScreen.open("13800000026", "secret26");
        ByteArrayOutputStream got = bluetoothPrinterPicked();
        for (int i = 0; i < sold.size(); i++) {
            String orderNo = sold.get(i), goods = i == 0 ? "Leek" : "Celery";
            if (i > 0) {
                main.onBackPressed(); // off the detail, back to the list
                MainScreen.pause();
                ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
                got = bluetoothPrinterAnswering();
            }
            AndroidH5Handler h5 = OrderPages.openDetail(main, orderNo);
            if (i == 0) {
                MainScreen.shot(main.getWindow().getDecorView(), "order-centre-bt-list");
            }
            h5.action("sendOrderDetailData", OrderArea.of(TestApp.server()).order(orderNo).toString()); // what the page does
            shadowOf(Looper.getMainLooper()).idle();
            h5.action("printOrder", ""); // its 打印
            ByteArrayOutputStream printer = got;
            String receipt = MainScreen.await(() -> { // the buyer's copy, then the kept one (留存联) to its 打印时间
                String t = text(printer, StandardCharsets.UTF_8);
                return t.indexOf("留存联") > 0 && t.indexOf("打印时间", t.indexOf("留存联")) > 0 ? t : null;
            }, 15);
            Fragment dialog = OrderPages.shown(main.getSupportFragmentManager(), OrderDetailFragment.class);
            while (!(dialog instanceof DialogFragment)) dialog = dialog.getParentFragment();
            MainScreen.shot(((DialogFragment) dialog).getDialog().getWindow().getDecorView(), "order-centre-bt-detail-" + (i + 1));
            assertNotNull("order " + (i + 1) + " did not print: " + text(printer, StandardCharsets.UTF_8) + " / "
                    + ShadowToast.getTextOfLatestToast(), receipt);
            for (String copy : new String[]{receipt.substring(0, receipt.indexOf("留存联")), receipt.substring(receipt.indexOf("留存联"))}) {
                assertTrue(receipt, copy.contains(goods) && copy.contains("销售经理:Wu Lei") && copy.contains("打印时间"));
            }
        }
    }

    /** A USB printer (one bulk interface, out and in) attached, with permission. */
    static void attachUsbPrinter(String path, int vendor, int product, String maker, String model, String serial) {
        UsbInterface face = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        face.setEndpoints(new Parcelable[]{new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "", 0, 50);
        configuration.setInterfaces(new Parcelable[]{face});
        UsbDevice device = new UsbDevice.Builder(path, vendor, product, 0, 0, 0, maker, model, "1.0",
                new UsbConfiguration[]{configuration}, null, false, false, false, false, false).build(
                new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override public String getSerial(String packageName) { return serial; }
                });
        shadowOf((UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE))
                .addOrUpdateUsbDevice(device, true);
    }

    /** An attached USB receipt printer (the kind the printer SDK drives), picked, gets the receipt by bulk transfer. */
    @Test
    public void checkoutReceiptReachesTheUsbPrinter() throws Exception {
        attachUsbPrinter("/dev/bus/usb/001/002", 1155, 22304, "ACME", "POS-80", "P80-001");
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        PrinterSettingFrag page = PrinterTest.openPrinterPage();
        PrinterSetting usb = rowOfType(page, "PRINTER_CONNECT_TYPE_USB");
        assertNotNull("the attached printer is not listed", usb);
        Object before = PrintManager2.getInstance().getPrinter();
        page.connectPrinter(usb);
        // A reader on each connection the printer SDK's port has claimed (its pipe is made by the claim): the app's
        // connect may open the port again, and a connection nobody reads blocks the app's writes once its pipe is full.
        java.util.Map<android.hardware.usb.UsbDeviceConnection, ByteArrayOutputStream> printers = new java.util.IdentityHashMap<>();
        java.util.function.Supplier<ByteArrayOutputStream> printer = () -> {
            Object open = ReflectionHelpers.getStaticField(PrinterSdk.class, "myPrinterPort");
            android.hardware.usb.UsbDeviceConnection c = open instanceof app.printer.usb.UsbPrinter2 ? ((app.printer.usb.UsbPrinter2) open).connection : null;
            return c == null || ReflectionHelpers.getField(shadowOf(c), "outgoingDataPipedInputStream") == null ? null
                    : printers.computeIfAbsent(c, k -> printerOn(shadowOf(k).getOutgoingDataStream(), null, null, null));
        };
        await(() -> printer.get() != null && ((app.printer.usb.UsbPrinter2) ReflectionHelpers.getStaticField(PrinterSdk.class, "myPrinterPort")).state == 101);
        app.printer.usb.UsbPrinter2 port = ReflectionHelpers.getStaticField(PrinterSdk.class, "myPrinterPort");
        assertEquals("the USB printer was not opened", 101, port.state);
        assertTrue("the USB printer never became ready", readyAfter(before, usb, () -> printer.get() != null));

        ByteArrayOutputStream got = printer.get();
        OrderPrintBuilder.printCheckoutOrder(false, false, true, paidOrder());
        assertReceipt(() -> text(got, StandardCharsets.UTF_8));
    }

    /** The CSN USB printer attached, a first connect (its device not yet looked up) reports the search, then the find. */
    @Test
    public void aFirstConnectToTheCsnPrinterReportsTheFindLast() {
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/004", 4070, 33054, 0, 0, 0, "CSN", "CSN-80", "1.0",
                new UsbConfiguration[0], null, false, false, false, false, false).build(
                new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override public String getSerial(String packageName) { return "CSN-001"; }
                });
        shadowOf((UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        app.printer4.UsbPrinter3 csn = new app.printer4.UsbPrinter3();
        List<Integer> codes = new ArrayList<>();
        csn.connect(true, (code, msg) -> codes.add(code));
        csn.close();
        assertEquals(Arrays.asList(3, 0), codes);
    }

    /** The CSN USB printer, connected and then closed (its driver released), lets its USB connection go. */
    @Test
    public void closingTheCsnPrinterClosesItsUsbConnection() throws Exception {
        attachUsbPrinter("/dev/bus/usb/001/004", 4070, 33054, "CSN", "CSN-80", "CSN-001");
        app.printer4.UsbPrinter3 csn = new app.printer4.UsbPrinter3();
        csn.connect(true, (code, msg) -> { });
        csn.connect(true, (code, msg) -> { });
        await(() -> csn.getStatus(false) == 0);
        assertEquals("the CSN printer did not connect", 0, csn.getStatus(false));
        csn.close();
        assertFalse("the USB connection is still open", csn.usbConnection.isOpened());
    }

    /** The built-in printer's driver, made while no built-in printer is picked (so without its connection), reads not connected. */
    @Test
    public void theBuiltInDriverWithoutItsConnectionReadsNotConnected() {
        assertEquals(-1, new app.printer.WoyouPrinter().getStatus());
    }

    /** On a model with a built-in printer, its row on the printer page binds the printer service, which prints the receipt. */
    @Test
    public void checkoutReceiptReachesTheBuiltInPrinter() throws Exception {
        WoyouService service = bindWoyou();
        ShadowBuild.setModel("T1mini");
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        PrinterSettingFrag page = PrinterTest.openPrinterPage();
        PrinterSetting inner = rowOfType(page, "PRINTER_CONNECT_TYPE_INNER");
        assertNotNull("the built-in printer is not listed", inner);
        Object before = PrintManager2.getInstance().getPrinter();
        page.connectPrinter(inner);
        assertTrue("the built-in printer never became ready", readyAfter(before, inner));

        OrderPrintBuilder.printCheckoutOrder(false, false, true, paidOrder());
        assertReceipt(service.printed::toString);
        assertTableReceipt(service.printed::toString);
    }

    /**
     * A stall's cloud printer of a kind other than 7 and 8, picked on the printer page, is asked for its status
     * through the cloud printer service (its base pointed at the stand-in), and is shown connected.
     */
    @Test
    public void aCloudPrinterIsAskedForItsStatusThroughTheCloudService() throws Exception {
        connectCloud(LoginArea.of(TestApp.server()).stallId("J25 Stall"));
    }

    /** Picks the stall's type-3 cloud printer on the printer page, as a person does; it is shown connected. */
    public static void connectCloud(int stall) throws Exception {
        DeviceArea.of(TestApp.server()).addCloudPrinter(stall, "cp3", "MC-3", "Office", 3);
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        PrinterSettingFrag page = PrinterTest.openPrinterPage();
        await(() -> row(page, "cp3") != null);
        page.connectPrinter(row(page, "cp3"));
        await(() -> row(page, "cp3").getConnectStatus() == 1);
        assertEquals("the cloud printer's status is not shown connected", 1, row(page, "cp3").getConnectStatus());
    }

    /** The first job (its receipt's fields, as sent) the cloud printer service got with a ticket id that starts so. */
    public static String cloudJob(String ticket) throws Exception {
        String job = MainScreen.await(() -> DeviceArea.of(TestApp.server()).cloudPrints().stream()
                .filter(c -> c.get("ticketid").getAsString().startsWith(ticket)).map(c -> c.get("paras").toString()).findFirst().orElse(null));
        assertNotNull("the cloud printer got no job " + ticket + ": " + DeviceArea.of(TestApp.server()).cloudPrints(), job);
        return job;
    }

    /**
     * A paired Bluetooth label printer picked on the label printer tab (settings → devices) and ready: what it is sent.
     * The printer answers the app's status requests (six bytes, byte 4 = 0: ready).
     */
    public static ByteArrayOutputStream labelPrinterOn(String address) throws Exception {
        PrinterTest.pairBluetooth(address, "T310BT-02", BluetoothClass.Device.Major.IMAGING | 0x80);
        SessionManager.getInstance().getLabelPrintConfig().setEnable(true);
        Object before = LabelPrinterManager.getInstance().getPrinter();
        PrinterTest.tapRow(PrinterTest.openTab(1), 0);
        // The socket the new label printer's connection opened (bluetooth2.BluetoothConnection).
        BooleanSupplier opened = () -> {
            if (LabelPrinterManager.getInstance().getPrinter() == before) {
                return false;
            }
            Object device = ReflectionHelpers.getField(LabelPrinterManager.getInstance().getPrinter().getPrinter(), "device");
            return device != null && ((BluetoothConnection) ((PrinterProtocol) device).baseOperator).socket != null;
        };
        await(opened);
        assertTrue("the label printer was not opened", opened.getAsBoolean());
        // The printer answers on each connection the app opens: the connect task opens another when its status
        // requests go unanswered (a page's poll asking at the same time can take the answer: the request has no lock).
        java.util.Map<BluetoothSocket, ByteArrayOutputStream> printers = new java.util.HashMap<>();
        java.util.function.Supplier<ByteArrayOutputStream> printer = () -> {
            PrinterProtocol device = ReflectionHelpers.getField(LabelPrinterManager.getInstance().getPrinter().getPrinter(), "device");
            BluetoothSocket socket = device == null ? null : ((BluetoothConnection) device.baseOperator).socket;
            return socket == null ? null : printers.computeIfAbsent(socket, s -> printerOn(shadowOf(s).getOutputStreamSink(),
                    shadowOf(s).getInputStreamFeeder(), new byte[]{0x1B, 0x21, 0x3F}, new byte[6]));
        };
        printer.get();
        wb.Task<?> connect = ((java.util.Map<String, wb.Task<?>>) ReflectionHelpers.getStaticField(
                app.task.TaskDispatcher.class, "TASKS")).get("ConnectLabelPrintTask");
        await(() -> printer.get() != null && !connect.running); // the app's connect task ends once the printer answers its status request
        boolean ready = false;
        for (int i = 0; i < 50 && !(ready = printer.get() != null && LabelPrinterManager.getInstance().isPrinterReady(false)); i++) {
            Thread.sleep(200);
        }
        assertTrue("the label printer never became ready", ready);
        return printer.get();
    }

    /** The picked label printer prints a goods label (as the dock order centre sends its labels) over Bluetooth. */
    @Test
    public void labelPrinterPrintsTheGoodsLabel() throws Exception {
        ByteArrayOutputStream got = labelPrinterOn("00:11:22:33:44:99");
        DockPrintInfo labels = JsonUtil2.fromJson("{\"customer\":\"Wang\",\"printList\":[{\"goodsName\":\"Cabbage\","
                + "\"packType\":1,\"numPrint\":\"2\",\"weightPrint\":\"10.5\",\"numberUnit\":\"box\",\"remark\":\"\"}]}", DockPrintInfo.class);
        LabelPrinterManager.getInstance().getPrinter().setPrintCallback(labels);
        String text = "";
        for (int i = 0; i < 50 && !(text = text(got, Charset.forName("GBK"))).contains("PRINT 1,1"); i++) {
            Thread.sleep(100);
        }
        assertTrue(text, text.contains("Wang"));
        assertTrue(text, text.contains("Cabbage"));
        assertTrue(text, text.contains("PRINT 1,1"));
    }
}
