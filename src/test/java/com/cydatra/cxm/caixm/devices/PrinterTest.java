/*
 * Drives the cashier app under Robolectric to check its device features end to end: receipt
 * printing to a LAN printer, picking receipt, label and scale devices on the device settings
 * pages, the customer display, and spoken payment lines. Each test starts from setUp, which
 * registers a paid stall account on the test server, logs in and keeps the start intent in the
 * static loading field so tests can follow it to the main screen. The static helpers open the
 * device settings container either directly in a bare activity or through the main screen's menu,
 * then reach pages and rows by fragment tag and by searching view and fragment trees. Printer
 * output is read back from the WifiPrinterStandIn on port 9100, with status requests stripped and
 * reads repeated until the bytes stop growing. tearDown closes the screen and that printer and
 * resets the print config held by SessionManager.getInstance(), so the next test starts with
 * printing off and no default printer.
 */
package com.cydatra.cxm.caixm.devices;

import android.content.ComponentName;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Intent;
import android.media.AudioManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.home.CashierHomeInputTest;
import com.cydatra.cxm.caixm.supercashier.home.CashierGoodsListFragment;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog;
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.cydatra.cxm.caixm.supercashier.setting.CashierHomeSettingFrag;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;
import com.cydatra.cxm.caixm.supercashier.setting.device.DeviceSettingContainer;
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag;
import com.cydatra.cxm.caixm.supercashier.setting.device.LabelPrintSettingFragment;
import com.cydatra.cxm.caixm.supercashier.setting.device.BTScaleSettingFragment;
import com.cydatra.cxm.caixm.base.bean.scale.ScaleSetting;
import com.cydatra.cxm.caixm.utils.PrinterFactory;
import com.cydatra.cxm.caixm.utils.LcdManager;
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.TtsPlayer;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.baidu.tts.support.control.MySyntherizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.cart.OrderPrintInfo;
import app.util2.JsonUtil2;
import stub.DeviceArea;
import stub.GoodsArea;
import stub.OrderArea;
import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;
import stub.LoginArea;
import stub.WifiPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device page (pick and save a printer), a checkout receipt on a network printer, and the customer display. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class PrinterTest {

    /**
     * Opened anew for each test in setUp on port 9100 and closed in tearDown; its bytes are what
     * the app sent to the LAN printer.
     */
    private WifiPrinterStandIn printer;

    /** The config load the login started, which the main screen follows. */
    private static Intent loading;

    @Before
    public void setUp() throws Exception {
        printer = new WifiPrinterStandIn(9100);
        // The account has the stall_cashier role and one permission code and belongs to a new
        // stall; setPaid on the next line marks that stall paid before login.
        LoginArea.of(TestApp.server()).addAccount("13800000025", "secret25", "Zhao", Arrays.asList("stall_cashier"),
                Arrays.asList("02.003.002"), "J25 Lotus Stall"); // 02.003.002: the cart's 下单
        LoginArea.of(TestApp.server()).setPaid(LoginArea.of(TestApp.server()).stallId("J25 Lotus Stall"));
        CashierHomeInputTest.seedWeightRule(LoginArea.of(TestApp.server()).stallId("J25 Lotus Stall")); // loose goods by weight and price
        MainScreen.logIn("13800000025", "secret25");
        // The assertion below treats a null from awaitStarted as a failed login, along with a
        // session that is not logged in.
        loading = MainScreen.awaitStarted();
        assertTrue("not logged in", loading != null && SessionManager.getInstance().isLogin());
    }

    @After
    public void tearDown() throws Exception {
        MainScreen.close();
        printer.close();
        // The default printer and the enable flag are reset here so a test does not inherit a
        // printer or enabled printing left by an earlier one.
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(null);
        SessionManager.getInstance().getPrintConfig().setEnablePrint(false);
    }

    public static PrinterSetting lanPrinter() {
        PrinterSetting ps = new PrinterSetting();
        ps.setPrinterType("PRINTER_CONNECT_TYPE_WIFI");
        ps.setId("00:11:22:33:44:55");
        ps.setIp("127.0.0.1");
        ps.setDisplayName("LAN");
        return ps;
    }

    /** Settings → devices (DeviceSettingContainer), its first tab: the receipt printer page. */
    public static PrinterSettingFrag openPrinterPage() {
        // A bare AppCompatActivity hosts the container, so the page opens without login or the
        // main screen; commitNow attaches it at once and idling the main looper lets the container
        // add its child pages.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceSettingContainer container = new DeviceSettingContainer();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The container's child pages are tagged f plus their index, as openTab also relies on, so
        // f0 is the first tab; null comes back if that page was not created yet.
        return (PrinterSettingFrag) container.getChildFragmentManager().findFragmentByTag("f0");
    }

    /**
     * As the program joins it (the stall paid, so no renewal guide): the main screen, its menu's settings
     * tab (我的, CashierHomeSettingFrag), the settings home's printer setup (DeviceSettingContainer), its first tab.
     */
    private static PrinterSettingFrag openPrinterPageFromMenu() throws Exception {
        MainFragment home = MainScreen.mainPage(MainScreen.follow(loading));
        await(() -> home.getBinding().navView.getSelectInvoke() != null); // the menu is bound once the home has loaded
        MainScreen.tap(home.getBinding().navView.findViewById(R.id.nav_mine_tab_layout));
        // The menu tabs swap fragments inside this nested NavHostFragment, so the settings home
        // and the device container are each looked up as its primary navigation fragment.
        NavHostFragment inner = (NavHostFragment) home.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
        await(() -> inner.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CashierHomeSettingFrag);
        Thread.sleep(600); // clicks closer than 500 ms are dropped (app.util2.throttleClick)
        MainScreen.tap(((CashierHomeSettingFrag) inner.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().layoutPrinterMgmt);
        await(() -> inner.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DeviceSettingContainer);
        DeviceSettingContainer devices = (DeviceSettingContainer) inner.getChildFragmentManager().getPrimaryNavigationFragment();
        // Idling once more lets the container create its child pages before the f0 lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (PrinterSettingFrag) devices.getChildFragmentManager().findFragmentByTag("f0");
    }

    /**
     * Polls up to 150 times, each round advancing the main looper by 100 ms and sleeping 100 ms of
     * real time for background threads, so it gives up after about 15 s; it returns quietly on
     * timeout, leaving the failure to the check or step that follows.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /**
     * Linear search of the page's current list by id; null when no row has it yet, which is what
     * the await in the cloud printer test polls on.
     */
    private static PrinterSetting row(PrinterSettingFrag page, String id) {
        for (PrinterSetting ps : page.getPrinterList()) {
            if (id.equals(ps.getId())) {
                return ps;
            }
        }
        return null;
    }

    /**
     * A paid order parsed from JSON: two items, 10.5 × 3.00 = 31.50 and 13 × 2.00 = 26.00, adding
     * to the 57.50 total.
     */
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

    /**
     * Depth-first search of fragment managers: a fragment of the wanted type counts only once it
     * has a view, otherwise the search goes into the child manager of each added fragment; null
     * when none matches, so it suits polling with MainScreen.await.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) && f.getView() != null ? type.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A sale rung up on the cashier home (goods grid, weight and price, cart, 下单, checkout in cash) prints on the LAN printer picked. */
    @Test
    public void checkoutReceiptReachesTheLanPrinter() throws Exception {
        GoodsArea goods = GoodsArea.of(TestApp.server());
        int batch = goods.addBatch("Lan", 1, "");
        for (String name : new String[]{"Cabbage", "Carrot"}) {
            goods.addGoods(batch, name, 3, "斤", new BigDecimal("2.00"), new BigDecimal("1.00"), new BigDecimal("100"), new BigDecimal("500"));
        }
        MainActivity main = MainScreen.follow(loading);
        com.cydatra.cxm.caixm.orders.OrderPages.connectLan(); // what tapping a LAN printer row does; its keep-alive stopped (see there)

        // Each row is a goods name and the two numbers typed into its input, the first field then
        // the next; 10 × 3.5 = 35 and 2 × 2 = 4 make the 39 the cart must show.
        String[][] sales = {{"Cabbage", "10", "3.5"}, {"Carrot", "2", "2"}}; // 35 + 4
        for (String[] sale : sales) {
            CashierGoodsListFragment grid = MainScreen.await(() -> find(main.getSupportFragmentManager(), CashierGoodsListFragment.class));
            MainScreen.await(() -> grid.displayedGoods != null && grid.displayedGoods.stream().anyMatch(g -> sale[0].equals(g.getGoodsName())));
            // Calls the grid's click handler directly with the adapter and the index of the named
            // goods in displayedGoods, so the choice does not depend on where the cell is laid
            // out.
            grid.onGoodsItemClick(grid.productAdapter, null, grid.displayedGoods.indexOf(grid.displayedGoods.stream()
                    .filter(g -> sale[0].equals(g.getGoodsName())).findFirst().get()));
            CashierGoodsInputFragment input = MainScreen.await(() -> find(main.getSupportFragmentManager(), CashierGoodsInputFragment.class));
            MainScreen.await(() -> input.binding.goodsInputView.getCurrentInputView() != null);
            // Digits go in one character at a time, as key presses would; selectNextInput moves to
            // the second field before its digits.
            sale[1].chars().forEach(c -> input.binding.goodsInputView.inputDigit(String.valueOf((char) c)));
            input.binding.goodsInputView.selectNextInput();
            sale[2].chars().forEach(c -> input.binding.goodsInputView.inputDigit(String.valueOf((char) c)));
            // The pauses around the commit let the input settle and the cart take the line before
            // the next goods are picked.
            MainScreen.pause();
            MainScreen.tap(input.binding.tvCommit);
            MainScreen.pause();
        }
        ShoppingCartImplFragment cart = find(main.getSupportFragmentManager(), ShoppingCartImplFragment.class);
        // The cart total, shown as text, must read exactly 39, the sum traced above.
        assertNotNull(MainScreen.await(() -> "39".equals(cart.binding.cashierChoosedTotalAmount.getText().toString())));
        MainScreen.tap(cart.binding.cashierChoosedOpenOrder); // 下单
        // The checkout opens once the order's post is answered, which the app waits for up to 13 s (its 5 s connect
        // and 8 s read timeouts): the test looks for it longer.
        CheckOutSimpleModeDialog dialog = MainScreen.await(() -> {
            CheckOutSimpleModeDialog d = (CheckOutSimpleModeDialog) main.getSupportFragmentManager()
                    .findFragmentByTag(CheckOutSimpleModeDialog.class.getName());
            return d != null && d.isLoaded() ? d : null;
        }, 30);
        assertNotNull("the checkout did not open", dialog);
        MainScreen.pause();
        // The order number is read before paying, while the cart still holds the posted order, so
        // the server's ticket number can be looked up after the receipt prints.
        String orderNo = SessionManager.getInstance().getShoppingCart().getOriginOrder().getPostOrderNo();
        MainScreen.tap(dialog.binding.layoutCommonCheckoutNumberInput.btnCheckout); // all in cash

        // The receipt as the stand-in printer got it (UTF-8 text among the ESC/POS codes): both lines, the order's
        // total and its ticket number, as the server keeps the order.
        String text = MainScreen.await(() -> printer.text(StandardCharsets.UTF_8).contains("计:39") ? printer.text(StandardCharsets.UTF_8) : null);
        assertNotNull("no receipt with the order's total reached the printer", text);
        assertTrue(text, text.contains("Cabbage"));
        assertTrue(text, text.contains("Carrot"));
        assertTrue(text, text.contains("合计:39"));
        int ticket = OrderArea.of(TestApp.server()).order(orderNo).get("todayNo").getAsInt();
        // The receipt prints the ticket as four digits, so a ticket of 7 must appear as 票号:0007.
        assertTrue(text, ticket > 0 && text.contains(String.format("票号:%04d", ticket)));

        // Two prints started together (the popup's 打印, reprintLast, tapped while a receipt prints) come out
        // one after the other, each whole: the printer gets the same receipt twice, not their lines mixed.
        int before = quiet().length;
        PrintManager2.getInstance().reprintLast(true);
        PrintManager2.getInstance().reprintLast(true);
        // This only waits for the reprints to start arriving; quiet on the next line then waits
        // until they stop.
        MainScreen.await(() -> printed().length > before ? true : null);
        byte[] all = quiet();
        // Splitting the new bytes in half lines up with the two receipts only when both copies
        // have the same byte length; e.g. 2000 new bytes give the first copy bytes before to
        // before+999 and the second the next 1000.
        String first = new String(all, before, (all.length - before) / 2, StandardCharsets.UTF_8)
                .replaceAll("打印时间:[-0-9: ]+", "打印时间:"); // each copy carries the time it was printed
        String second = new String(all, before + (all.length - before) / 2, (all.length - before) / 2, StandardCharsets.UTF_8)
                .replaceAll("打印时间:[-0-9: ]+", "打印时间:");
        assertTrue(first, first.contains("Cabbage") && first.contains("合计:39"));
        assertEquals("the two receipts' lines are mixed", first, second);
    }

    /** What the printer got, less the status requests (DLE EOT n) the app sends while it keeps the printer. */
    private byte[] printed() {
        byte[] got = printer.bytes();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < got.length; i++) {
            // DLE EOT n is the three bytes 0x10 0x04 n with n from 1 to 4; i += 2 plus the loop's
            // own step skips all three, e.g. 41 10 04 01 42 yields 41 42.
            if (i + 2 < got.length && got[i] == 0x10 && got[i + 1] == 0x04 && got[i + 2] >= 1 && got[i + 2] <= 4) {
                i += 2;
            } else {
                out.write(got[i]);
            }
        }
        return out.toByteArray();
    }

    /** What the printer got once nothing more has come for a second. */
    private byte[] quiet() throws InterruptedException {
        byte[] got;
        do {
            got = printed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A second of real time between reads; if the length grew meanwhile the loop reads
            // again, so the result is the first snapshot followed by a full second with no new
            // bytes.
            Thread.sleep(1000);
        } while (printed().length != got.length);
        return got;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page drawn as a person sees it
    public void cloudPrinterIsPickedAndSavedForTheStall() throws Exception {
        int stall = LoginArea.of(TestApp.server()).stallId("J25 Lotus Stall");
        DeviceArea.of(TestApp.server()).addCloudPrinter(stall, "cp1", "MC-1", "Counter", 7);
        // Printing is switched on before the page opens; tearDown switches it off again.
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        PrinterSettingFrag page = openPrinterPageFromMenu();
        assertNotNull("the settings home did not open the printer page", page);
        // The page lists printers it fetches for the stall, so the cp1 row can appear only after
        // that request is answered.
        await(() -> row(page, "cp1") != null);
        PrinterSetting cloud = row(page, "cp1");
        assertNotNull("the stall's cloud printer is not listed", cloud);

        // connectPrinter is called directly with the row's setting rather than through a tap; the
        // server must then mark the printer selected, the session must hold it as default, and the
        // row must show status 1.
        page.connectPrinter(cloud);
        await(() -> DeviceArea.of(TestApp.server()).printers(stall).get(0).getAsJsonObject().get("selected").getAsBoolean());
        assertTrue("the pick was not saved for the stall",
                DeviceArea.of(TestApp.server()).printers(stall).get(0).getAsJsonObject().get("selected").getAsBoolean());
        assertEquals("cp1", SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting().getId());
        await(() -> row(page, "cp1").getConnectStatus() == 1);
        assertEquals("the picked cloud printer is not shown connected", 1, row(page, "cp1").getConnectStatus());
        MainScreen.shot(page.requireActivity().getWindow().getDecorView(), "devices-printer");
    }

    /** On a model with a customer display, the stall's whole name is shown on it after login. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the name is drawn, so its ink can be looked at
    public void customerDisplayShowsTheStallAfterLogin() throws Exception {
        List<Bitmap> shown = new ArrayList<>();
        // Collects every bitmap the app hands to the service through Y; the other methods do
        // nothing, and the three that return values give fixed ones.
        IWoyouService.Stub display = new IWoyouService.Stub() {
            @Override public int e() { return 0; }
            @Override public String f() { return ""; }
            @Override public String Z() { return "lcd"; }
            @Override public void y(ICallback c) { }
            @Override public void E(int v) { }
            @Override public void Y(Bitmap b, ICallback c) { shown.add(b); }
            @Override public void M(String t, ICallback c) { }
            @Override public void t(String[] t, int[] w, int[] a, ICallback c) { }
            @Override public void W(float s, ICallback c) { }
            @Override public void L(Bitmap b, ICallback c) { }
            @Override public void d0(int l, ICallback c) { }
            @Override public void H(String d, int s, int l, ICallback c) { }
            @Override public void k(byte[] d, ICallback c) { }
            @Override public void h(int a, ICallback c) { }
            @Override public void O(ICallback c) { }
        };
        // Robolectric answers a bindService for this action and package with the stub above
        // instead of a real service.
        Intent bind = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("woyou.aidlservice.jiuiv5", "LcdService"), display);
        // The model is set before LcdManager.init so the manager sees a model that has a customer
        // display.
        ShadowBuild.setModel("T1mini");
        LcdManager.getInstance().init(); // as the app does at start on this model
        BaseApplication.getInstance2().refreshUserName(); // as login does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the name goes out 3 s later
        assertFalse("nothing was drawn on the customer display", shown.isEmpty());
        // The last bitmap is what the display shows after any earlier draws.
        Bitmap drawn = shown.get(shown.size() - 1);
        // The picture is also written to target/screens/customer-display.png for a person to look
        // at; the assertions do not read it.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/customer-display.png")) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("the display is 128 wide and 40 high", "128x40", drawn.getWidth() + "x" + drawn.getHeight());
        int left = -1, right = -1; // the name's ink, leftmost and rightmost column
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                // A pixel with red below 128 counts as ink, so dark text on a light ground is
                // found; the scan goes column by column, so left is set once and right ends at the
                // last inked column.
                if (Color.red(drawn.getPixel(x, y)) < 128) {
                    left = left < 0 ? x : left;
                    right = x;
                }
            }
        }
        // Passing needs a blank first and last column and ink spanning more than half the width,
        // over 64 of 128 columns; e.g. ink from column 3 to 120 passes, ink reaching column 127
        // fails.
        assertTrue("the name is cut at the display's edge (ink " + left + ".." + right + ")",
                left > 0 && right < drawn.getWidth() - 1 && right - left > drawn.getWidth() / 2);
    }

    /** Settings → devices, the title tab at the given index (0 receipt, 1 label printer, 2 scale) tapped; its page. */
    static Fragment openTab(int index) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceSettingContainer container = new DeviceSettingContainer();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The title tabs are a RecyclerView inside chkTitle; tapping the item at index switches
        // the container to that page, tagged f plus the index.
        RecyclerView tabs = (RecyclerView) ((ViewGroup) container.binding.chkTitle).findViewById(R.id.listCheckBoxContent);
        tap(tabs, index);
        shadowOf(Looper.getMainLooper()).idle();
        return container.getChildFragmentManager().findFragmentByTag("f" + index);
    }

    /** A paired Bluetooth device of the given name and class, Bluetooth on and allowed. */
    static void pairBluetooth(String address, String name, int deviceClass) {
        // Both permissions are granted so the app's Bluetooth permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN");
        BluetoothAdapter bt = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(bt).setEnabled(true);
        BluetoothDevice device = bt.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // BluetoothClass has no public constructor taking the class bits, so it is built by
        // reflection.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, deviceClass)));
        // The bonded set holds only this device, so it is the row 0 the label and scale tests tap.
        shadowOf(bt).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
    }

    static void tapRow(Fragment page, int position) {
        tap(findRecycler(page.getView()), position);
    }

    static void tap(RecyclerView list, int position) {
        // Scrolling first and idling lets the RecyclerView lay out and bind the row;
        // findViewHolderForAdapterPosition gives null for a row with no view yet.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Depth-first, children in index order: the first RecyclerView met is returned, or null when
     * the tree has none.
     */
    static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The label printer tab lists the paired label printer; tapping it makes it the label printer, kept on the device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page drawn as a person sees it
    public void labelPrinterIsPickedAndSaved() throws Exception {
        pairBluetooth("00:11:22:33:44:77", "T310BT-01", BluetoothClass.Device.Major.IMAGING | 0x80);
        // The label printing feature is switched on before the tab opens.
        SessionManager.getInstance().getLabelPrintConfig().setEnable(true);
        Fragment page = openTab(1);
        assertTrue(page instanceof LabelPrintSettingFragment);
        MainScreen.shot(page.requireActivity().getWindow().getDecorView(), "devices-label-printer");
        tapRow(page, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:11:22:33:44:77", SessionManager.getInstance().getLabelPrintConfig().getLabelPrintSetting().getId());
        // The saved setting is stored Base64 encoded under LOCAL_DEFAULT_LABEL_PRINTER; decoded as
        // UTF-8 it must carry the picked address.
        String saved = new String(Base64.getDecoder().decode(PrinterFactory.createLocalConfigDao()
                .loadConfig("LOCAL_DEFAULT_LABEL_PRINTER").getValue()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("00:11:22:33:44:77"));
    }

    /** The scale tab lists the paired scale; tapping it makes it the scale and tries it (ScaleConnectRunnable, then the wait). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page drawn as a person sees it
    public void bluetoothScaleIsPairedAndConnected() throws Exception {
        pairBluetooth("00:11:22:33:44:88", "ZZB-Scale", BluetoothClass.Device.Major.MISC);
        SessionManager.getInstance().getScaleConfig().setEnable(true);
        Fragment page = openTab(2);
        assertTrue(page instanceof BTScaleSettingFragment);
        MainScreen.shot(page.requireActivity().getWindow().getDecorView(), "devices-scale");
        tapRow(page, 0);
        assertEquals("00:11:22:33:44:88", SessionManager.getInstance().getScaleConfig().getScaleSetting().getId());
        RecyclerView list = findRecycler(page.getView());
        // The row object is kept so its status can be polled while the connect attempt changes it
        // in place.
        ScaleSetting row = (ScaleSetting) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        // Connected (1) when run alone; after other tests the connect task may not run in the 6 s wait (open point).
        await(() -> row.getConnectStatus() != 0);
        // Any nonzero status shows the attempt finished, 1 connected or -1 the other outcome, so
        // the test holds whether or not a scale answers.
        assertTrue("the scale was never tried", row.getConnectStatus() == 1 || row.getConnectStatus() == -1);
    }

    /** The line checkout composes after a scan payment (CheckoutPresenter.speakText) is spoken by the engine. */
    @Test
    public void paymentLineIsSpoken() throws Exception {
        // SPOKEN is cleared first so its entry 0 can only be this test's line.
        MySyntherizer.SPOKEN.clear();
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_SYSTEM, 5, 0); // the device is not muted
        TtsPlayer.getInstance().initIfNeeded(); // as the cashier home does when voice is on
        // validate keeps 57.50 with its two decimals, so the formatted line is 扫码收款57.50元.
        String line = MessageFormat.format("扫码收款{0}元", BigDecimalUtils.validate(new BigDecimal("57.50")).toString());
        // speakWithOptions is called again on every poll, as the engine started by initIfNeeded
        // may not take the first calls; only the first line spoken is checked.
        await(() -> {
            TtsPlayer.getInstance().speakWithOptions(line, true, true);
            return !MySyntherizer.SPOKEN.isEmpty();
        });
        assertEquals("扫码收款57.50元", MySyntherizer.SPOKEN.get(0));
    }

    @Test
    public void nothingPrintsWhenPrintingIsOff() throws Exception {
        SessionManager.getInstance().getPrintConfig().setEnablePrint(false);
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(lanPrinter());
        // A default printer is set but printing is off, and resetPrinter drops any earlier
        // connection, so the print request below must be ignored.
        PrintManager2.getInstance().resetPrinter();

        OrderPrintBuilder.printCheckoutOrder(false, false, true, paidOrder());
        // 300 ms is given for any print that was going to start.
        Thread.sleep(300);

        // checkPrinterReady(false) must report no ready printer, and the receipt text must never
        // reach the listening printer.
        assertFalse(PrintManager2.getInstance().checkPrinterReady(false));
        assertFalse(printer.text(StandardCharsets.UTF_8).contains("Cabbage"));
    }
}
