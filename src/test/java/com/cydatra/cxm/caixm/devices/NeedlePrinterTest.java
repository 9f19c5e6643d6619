package com.cydatra.cxm.caixm.devices;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog;
import com.cydatra.cxm.caixm.supercashier.printer.PrintPoolService;
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;

import app.order2.OrderListItem;
import app.popup.CheckOutDialogBuilder;
import app.util2.JsonUtil2;
import stub.DeviceArea;
import stub.LoginArea;
import stub.OrderArea;

import static com.cydatra.cxm.caixm.checkout.CashCheckoutTest.line;
import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The needle (Dorvinix) printer, over USB or Bluetooth, picked on the printer page, prints a checkout's receipt as the pages
 * the server draws from the order. The device stand-in is {@link NeedlePrinter} below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land", shadows = NeedlePrinterTest.NeedlePrinter.class)
public class NeedlePrinterTest {

    /**
     * Stand-in for a Dorvinix needle printer at the far end of the USB connection, written from what the app's
     * printer library (com/dorvinix/printerlib, open without its anti-loss mode) sends: it keeps every byte
     * written to it, answers the library's handshake (1B 1D 1E 04 0F 04 r0..r3 1B 1D 1F) with its type
     * (2: 24-pin) and the CRC32 of r0..r3, and hands that answer to the library's next bulk read.
     * (Robolectric's connection shadow turns a bulk read into a write and serves replies only to UsbRequests.)
     */
    @Implements(UsbDeviceConnection.class)
    public static class NeedlePrinter extends ShadowUsbDeviceConnection {
        static final ByteArrayOutputStream GOT = new ByteArrayOutputStream();
        static final ArrayDeque<byte[]> REPLIES = new ArrayDeque<>();

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            synchronized (GOT) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    byte[] reply = REPLIES.poll();
                    while (reply == null && timeout == 0) { // a read with no time limit waits for an answer
                        try {
                            GOT.wait();
                        } catch (InterruptedException e) {
                            return -1;
                        }
                        reply = REPLIES.poll();
                    }
                    if (reply == null) {
                        return 0;
                    }
                    System.arraycopy(reply, 0, buffer, 0, reply.length);
                    return reply.length;
                }
                byte[] reply = take(buffer, length);
                if (reply != null) {
                    REPLIES.add(reply);
                    GOT.notifyAll();
                }
                return length;
            }
        }

        /** Keeps what the library sent; for its handshake, gives the answer. */
        static byte[] take(byte[] buffer, int length) {
            synchronized (GOT) {
                GOT.write(buffer, 0, length);
            }
            if (length == 13 && buffer[0] == 0x1B && buffer[1] == 0x1D && buffer[2] == 0x1E && buffer[4] == 0x0F) {
                CRC32 crc = new CRC32();
                crc.update(buffer, 6, 4);
                long c = crc.getValue();
                return new byte[]{2, 4, (byte) c, (byte) (c >> 8), (byte) (c >> 16), (byte) (c >> 24)};
            }
            return null;
        }

        /** The dots of the page printed last (ESC @, then ESC * 39 bands of 24 rows and ESC J 24 feeds, to the form feed). */
        static Set<Long> page() {
            byte[] b;
            synchronized (GOT) {
                b = GOT.toByteArray();
            }
            Set<Long> dots = new HashSet<>();
            int i = -1;
            for (int k = 0; k + 3 < b.length && i < 0; k++) { // ESC CAN, ESC @ start the page
                i = b[k] == 0x1B && b[k + 1] == 0x18 && b[k + 2] == 0x1B && b[k + 3] == 0x40 ? k + 4 : -1;
            }
            try {
                for (int row = 0; i >= 0 && i < b.length && b[i] != 0x0C; ) {
                    if (b[i] == 0x1B && b[i + 1] == 0x2A && b[i + 2] == 0x27) {
                        int width = (b[i + 3] & 0xFF) | (b[i + 4] & 0xFF) << 8;
                        for (int x = 0; x < width; x++) {
                            for (int bit = 0; bit < 24; bit++) {
                                if ((b[i + 5 + x * 3 + bit / 8] >> (7 - bit % 8) & 1) == 1) {
                                    dots.add((long) (row + bit) << 32 | x);
                                }
                            }
                        }
                        i += 5 + width * 3;
                    } else if (b[i] == 0x1B && b[i + 1] == 0x4A) {
                        row += b[i + 2] & 0xFF;
                        i += 3;
                    } else if (b[i] == 0x0D) {
                        i++;
                    } else {
                        return null; // not a page
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                return null; // still coming
            }
            return i >= 0 && i < b.length ? dots : null;
        }
    }

    @After
    public void tearDown() throws Exception {
        MainScreen.close();
        SessionManager.getInstance().getPrintConfig().setEnablePrint(false);
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(null);
        java.util.Map<String, wb.Task<?>> tasks = ReflectionHelpers.getStaticField(app.task.TaskDispatcher.class, "TASKS");
        tasks.values().forEach(wb.Task::stop);
        PrintManager2.instance = null;
        synchronized (NeedlePrinter.GOT) {
            NeedlePrinter.GOT.reset();
            NeedlePrinter.REPLIES.clear();
        }
    }

    @Test
    public void checkoutReceiptReachesTheNeedlePrinterAsTheOrdersPage() throws Exception {
        plugIn();
        checkoutPrintsTheOrdersPage("13800000062", "Needle Stall", "PRINTER_CONNECT_SUB_TYPE_USB");
    }

    /** A read over USB that the printer does not answer comes back, as the handshake's retries expect. */
    @Test
    public void aReadTheUsbPrinterDoesNotAnswerComesBack() throws Exception {
        plugIn();
        com.dorvinix.printerlib.connection.SerialTransport usb = new com.dorvinix.printerlib.connection.SerialTransport();
        usb.setContext(RuntimeEnvironment.getApplication());
        usb.setVendorId(7072);
        assertTrue(usb.openConnection());
        java.util.concurrent.FutureTask<Integer> read = new java.util.concurrent.FutureTask<>(() -> usb.readNonBlocking(new byte[64], true));
        Thread reader = new Thread(read, "needle-read");
        reader.setDaemon(true);
        reader.start();
        assertTrue("the read never came back", read.get(5, java.util.concurrent.TimeUnit.SECONDS) <= 0);
        usb.disconnect();
    }

    /** The needle printer attached over USB. */
    private static void plugIn() {
        PrinterKindTest.attachUsbPrinter("/dev/bus/usb/001/003", 7072, 4401, "Dorvinix", "FP-630K", "FP-001");
    }

    /** A text line for the needle printer is encoded once, so it prints once. */
    @Test
    public void aTextLineIsSentOnce() {
        String sent = new String(new app.printer.DorvinixPrinter().encodeText("Cabbage 3.50\n"), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertEquals(sent, sent.indexOf("Cabbage"), sent.lastIndexOf("Cabbage"));
    }

    /** The same needle printer paired over Bluetooth (its RFCOMM socket ends at the stand-in). */
    @Test
    public void checkoutReceiptReachesTheBluetoothNeedlePrinter() throws Exception {
        PrinterTest.pairBluetooth("00:11:22:33:44:63", "FP-630K", BluetoothClass.Device.Major.IMAGING | 0x80);
        BluetoothSocket socket = PrinterUtils.getBluetoothAdapter().getRemoteDevice("00:11:22:33:44:63")
                .createRfcommSocketToServiceRecord(UUID.randomUUID()); // (Robolectric hands every caller this one socket)
        Thread far = new Thread(() -> {
            byte[] buf = new byte[8192];
            try {
                while (true) {
                    int n = shadowOf(socket).getOutputStreamSink().available() > 0 ? shadowOf(socket).getOutputStreamSink().read(buf) : 0;
                    byte[] reply = n > 0 ? NeedlePrinter.take(buf, n) : null;
                    if (reply != null) {
                        shadowOf(socket).getInputStreamFeeder().write(reply);
                    }
                    Thread.sleep(n > 0 ? 0 : 5);
                }
            } catch (Exception e) {
                // the pipe was closed
            }
        }, "needle-printer-bt");
        far.setDaemon(true);
        far.start();
        checkoutPrintsTheOrdersPage("13800000063", "Needle BT Stall", "PRINTER_CONNECT_SUB_TYPE_BT");
    }

    /** Picks the printer of the sub type on the printer page, settles a posted order in the checkout, reads the page. */
    private static void checkoutPrintsTheOrdersPage(String phone, String stallName, String subType) throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount(phone, "secret62", "Qian", Arrays.asList("stall_cashier"), Collections.emptyList(), stallName);
        int stall = area.stallId(stallName);
        area.setPaid(stall);
        area.setConfig(stall, "enableNeedlePrinter", "true");
        area.setConfig(stall, "stylusPrintCount", "1");
        area.setConfig(stall, "enableShowShare", "false"); // (with the share popup on, a checkout prints nothing)
        MainActivity main = MainScreen.open(phone, "secret62");

        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        PrinterSettingFrag page = PrinterTest.openPrinterPage();
        PrinterSetting needle = page.getPrinterList().stream()
                .filter(p -> subType.equals(p.getSubType())).findFirst().orElse(null);
        assertNotNull("the needle printer is not listed", needle);
        page.connectPrinter(needle); // what tapping its row does
        // Ready once the page's connect task has opened it: over Bluetooth the socket is open (isReady) before the
        // library's handshake ends, and until then the printer sends nothing past the first piece.
        java.util.Map<String, wb.Task<?>> tasks = ReflectionHelpers.getStaticField(app.task.TaskDispatcher.class, "TASKS");
        assertNotNull("the needle printer never became ready", await(() -> PrintManager2.getInstance().getPrinter().isReady()
                && !tasks.get("ConnectPrinterTask").running));

        JsonObject order = OrderArea.of(TestApp.server()).addOrder(stall, 0, "临时客户",
                Arrays.asList(line("洋葱", "10", "3.50"), line("大蒜", "10", "3.50")));
        String orderNo = order.get("orderNo").getAsString();
        // The posted order settled in cash in the checkout, opened as the cart's 下单 opens it (PostOrderHelper).
        OrderListItem posted = JsonUtil2.fromJson(order.toString(), OrderListItem.class);
        CheckOutSimpleModeDialog checkout = new CheckOutDialogBuilder().withPostOrderInfo(posted)
                .withOrderNo(orderNo).withShoppingCart(true).build();
        checkout.showInActivity(main);
        assertNotNull("the checkout did not open", await(() -> checkout.isLoaded()));
        MainScreen.pause();
        MainScreen.tap(checkout.binding.layoutCommonCheckoutNumberInput.btnCheckout);
        Intent pool = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNotNull("the print pool was not started", pool);
        assertEquals(PrintPoolService.class.getName(), pool.getComponent().getClassName());
        Robolectric.buildService(PrintPoolService.class, pool).create().startCommand(0, 1); // (Robolectric runs no started service)

        Set<Long> printed = await(NeedlePrinter::page);
        assertNotNull("no page reached the printer", printed);
        // The page the device printed is the order's image the server drew, dot for dark pixel.
        byte[] png = Base64.getDecoder().decode(DeviceArea.of(TestApp.server()).dorvinixPages(orderNo).get(0).getAsString());
        new java.io.File("target/screens").mkdirs();
        java.nio.file.Files.write(java.nio.file.Paths.get("target/screens/needle-page-" + subType + ".png"), png);
        BufferedImage drawn = javax.imageio.ImageIO.read(new ByteArrayInputStream(png));
        Set<Long> dark = new HashSet<>();
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if ((drawn.getRGB(x, y) & 0xFFFFFF) == 0) {
                    dark.add((long) y << 32 | x);
                }
            }
        }
        assertTrue("the server drew nothing", dark.size() > 100);
        assertEquals(dark, printed);
        // The two lines are sold alike, so only their names set them apart: names drawn as boxes (a font with no
        // Chinese glyphs) print the two lines dot for dot alike.
        int[] first = drawn.getRGB(0, 22, drawn.getWidth(), 20, null, 0, drawn.getWidth()); // line one, drawn at y 38
        int[] second = drawn.getRGB(0, 42, drawn.getWidth(), 20, null, 0, drawn.getWidth()); // line two, at y 58
        assertFalse("the goods' names print alike, as boxes", Arrays.equals(first, second));
    }
}
