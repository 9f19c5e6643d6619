/*
 * Checks that checking out an order sends its receipt to the Android print framework when the A4
 * laser printer is the default printer. The test stubs the system print service to collect every
 * document adapter the app hands it. It then picks the printer on the settings page and settles a
 * posted order in cash. It checks the print request the server recorded, has the adapter write its
 * PDF to a file, and reads the receipt lines out of that file's text strings.
 */
package com.cydatra.cxm.caixm.devices;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.IPrintDocumentAdapter;
import android.print.IPrintManager;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog;
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag;
import com.cydatra.cxm.caixm.utils.PrinterFactory;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import app.order2.OrderListItem;
import app.popup.CheckOutDialogBuilder;
import app.util2.JsonUtil2;
import stub.DeviceArea;
import stub.LoginArea;
import stub.OrderArea;

import static com.cydatra.cxm.caixm.checkout.CashCheckoutTest.line;
import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The laser desktop (A4) printer, picked on the printer page, prints a checkout's receipt as the server's PDF of the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class LaserPrinterTest {

    /**
     * The session's print config is process-wide, so the laser default printer and enabled
     * printing are reset here, or they would carry into the next test.
     */
    @After
    public void tearDown() {
        MainScreen.close();
        wb.EventBus.cancelTask("ConnectPrinterTask"); // the page's connect task for the picked printer
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(null);
        SessionManager.getInstance().getPrintConfig().setEnablePrint(false);
    }

    @Test
    public void checkoutReceiptReachesThePrintFrameworkAsTheOrdersPdf() throws Exception {
        LoginArea area = LoginArea.of(TestApp.server());
        area.addAccount("13800000061", "secret61", "Sun", Arrays.asList("stall_cashier"), Collections.emptyList(), "Laser Stall");
        // The stall's id is looked up by the name given to the account on the line above, and
        // every later server call is keyed by it.
        int stall = area.stallId("Laser Stall");
        area.setPaid(stall);
        area.setConfig(stall, "posPrintA4", "true"); // the printer page offers the A4 printer
        area.setConfig(stall, "a4PrintType", "1"); // on A5 paper
        area.setConfig(stall, "enableShowShare", "false"); // (with the share popup on, a checkout prints nothing)
        // Android's print service (Robolectric publishes none): keeps the documents the app hands it.
        List<PrintDocumentAdapter> jobs = new ArrayList<>();
        // Reporting the printing feature along with a binder under PRINT_SERVICE lets the app's
        // print manager lookup reach the stub below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PRINTING, true);
        ShadowServiceManager.addBinderService(Context.PRINT_SERVICE, IPrintManager.class, new IPrintManager.Default() {
            @Override
            public Bundle print(String name, IPrintDocumentAdapter job, PrintAttributes attributes, String pkg, int appId, int userId) {
                // The binder call receives the framework's wrapper around the app's adapter;
                // reading its mDocumentAdapter field recovers the app's own PrintDocumentAdapter,
                // so the test can call onWrite on it directly.
                jobs.add(ReflectionHelpers.getField(job, "mDocumentAdapter"));
                return null;
            }
        });
        MainActivity main = MainScreen.open("13800000061", "secret61");
        // (as Android's launch does, the activity's own context names the activity as its outer context)
        ReflectionHelpers.callInstanceMethod(main.getBaseContext(), "setOuterContext", ReflectionHelpers.ClassParameter.from(Context.class, main));

        // This switch lives in the shared session config, which tearDown turns off again.
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        PrinterSettingFrag page = PrinterTest.openPrinterPage();
        // The laser entry is listed only because posPrintA4 was set; if it is missing, the result
        // is null and the assertion below reports it.
        PrinterSetting a4 = page.getPrinterList().stream()
                .filter(p -> "PRINTER_CONNECT_TYPE_LASER_DESKTOP".equals(p.getPrinterType())).findFirst().orElse(null);
        assertNotNull("the A4 printer is not listed", a4);
        page.connectPrinter(a4); // what tapping its row does
        // The default printer is stored in local config under LOCAL_DEFAULT_PRINTER as Base64
        // text; decoding it shows that connectPrinter saved the laser printer's type.
        String saved = new String(Base64.getDecoder().decode(PrinterFactory.createLocalConfigDao()
                .loadConfig("LOCAL_DEFAULT_PRINTER").getValue()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("PRINTER_CONNECT_TYPE_LASER_DESKTOP"));

        // These lines total 10 x 3.50 = 35.00 and 2 x 2.00 = 4.00, 39.00 in all, the figures
        // checked at the end.
        JsonObject order = OrderArea.of(TestApp.server()).addOrder(stall, 0, "临时客户",
                Arrays.asList(line("白菜", "10", "3.50"), line("胡萝卜", "2", "2.00")));
        // The posted order settled in cash in the checkout, opened as the cart's 下单 opens it (PostOrderHelper).
        OrderListItem posted = JsonUtil2.fromJson(order.toString(), OrderListItem.class);
        CheckOutSimpleModeDialog checkout = new CheckOutDialogBuilder().withPostOrderInfo(posted)
                .withOrderNo(posted.getOrderNo()).withShoppingCart(true).build();
        checkout.showInActivity(main);
        // await polls the condition, and a null result means it never held, hence assertNotNull.
        assertNotNull("the checkout did not open", await(() -> checkout.isLoaded()));
        MainScreen.pause();
        MainScreen.tap(checkout.binding.layoutCommonCheckoutNumberInput.btnCheckout);
        // The stub's print method is the only thing that adds to jobs, so a non-empty list means
        // the framework was called.
        assertNotNull("nothing was handed to the print framework", await(() -> !jobs.isEmpty()));
        // The first print request the server recorded must name this order and the A5 box size
        // that a4PrintType 1 selects.
        JsonObject asked = DeviceArea.of(TestApp.server()).prints().get(0);
        assertEquals(order.get("orderNo").getAsString(), asked.getAsJsonObject("params").get("orderNo").getAsString());
        assertEquals("A5", asked.getAsJsonObject("params").get("boxSize").getAsString());

        // The print framework writes the job's document out.
        File out = File.createTempFile("receipt", ".pdf");
        // The temp file is removed when the JVM exits.
        out.deleteOnExit();
        // No cancellation signal and no callback are passed, so the only way to see the result is
        // to poll the file below.
        jobs.get(0).onWrite(new PageRange[]{PageRange.ALL_PAGES},
                ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY), null, null);
        // ISO-8859-1 maps each byte to one char, so binary content survives and the ASCII markers
        // can be searched; a file without the %%EOF trailer is treated as not yet fully written.
        String pdf = await(() -> {
            try {
                String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
                return text.contains("%%EOF") ? text : null;
            } catch (java.io.IOException e) {
                // The supplier lambda cannot throw a checked exception, so the IOException is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        });
        assertNotNull("the document was not written", pdf);
        assertTrue(pdf, pdf.startsWith("%PDF"));
        // The page's strings as its font reads them (UniGB-UCS2-H: UTF-16BE), so the goods names show as the order has them.
        assertTrue(pdf, pdf.contains("/Encoding/UniGB-UCS2-H"));
        StringBuilder shown = new StringBuilder();
        // Every uppercase hex string found in the raw bytes becomes one line, four hex digits per
        // UTF-16BE character; strings inside compressed streams would not match.
        for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("<([0-9A-F]+)>").matcher(pdf); m.find(); ) {
            shown.append(new String(java.util.HexFormat.of().parseHex(m.group(1)), StandardCharsets.UTF_16BE)).append('\n');
        }
        // Each receipt line must arrive as one whole string, in order: 35.00 plus 4.00 gives Total
        // 39.00.
        assertTrue(shown.toString(), shown.toString().contains("白菜  10 x 3.50 = 35.00\n胡萝卜  2 x 2.00 = 4.00\nTotal 39.00"));
    }
}
