package com.cydatra.cxm.caixm.dock;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.devices.PrinterKindTest;
import com.cydatra.cxm.caixm.devices.PrinterTest;
import com.cydatra.cxm.caixm.home.CashierHomeInputTest;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import app.order.model.InputField;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.ItemDockOrderBinding;
import com.cydatra.cxm.caixm.supercashier.home.FillPriceDialog;
import com.cydatra.cxm.caixm.supercashier.home.dock.DockDetailFragment;
import com.cydatra.cxm.caixm.supercashier.home.dock.MainDockOrderCenterFrag;
import com.cydatra.cxm.caixm.supercashier.home.dock.modify.DockModifyDialog;
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment;
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import stub.GoodsArea;
import stub.LoginArea;
import stub.OrderArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.shownText;
import static com.cydatra.cxm.caixm.MainScreen.pause;
import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A dock (memo) order shows in the dock centre, opened from the cashier home's 码单中心 button
 * (MainFragment.onDockOrderClick), and is settled from there (结账 → cartMemo/forPay → checkout dialog).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class DockCentreTest {
    /**
     * Id of the stall made by the latest logIn; the tests pass it to addMemo and compare it with
     * the stallId of memos found in server state.
     */
    private int stall;
    /** The stall's goods forms (orderInterfaceConfigVoLst of its calculation config), if a test sets them. */
    private JsonArray goodsForms;
    /** The stall sells loose goods by weight and price (CashierHomeInputTest.seedWeightRule), if a test sets it. */
    private boolean sellsByWeight;

    /**
     * Runs after each test so that the main screen one test opened is closed before the next test
     * opens its own.
     */
    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    /** Logs in a cashier of a stall that keeps memos; config: more stall config entries, key then value. */
    private FragmentActivity logIn(String phone, String... config) throws Exception {
        // The stall name is built from the phone, so each test with its own phone gets its own
        // stall, and stallId finds that stall again by the same name.
        LoginArea area = LoginArea.of(TestApp.server());
        // May check out (下单, 结账 in the centre) and make memos (开码单).
        area.addAccount(phone, "secret10", "Sun", Arrays.asList("stall_cashier"), Arrays.asList("02.003.002", "02.003.007"), "Dock " + phone);
        // Later seeding and config calls all key on this id, so it must be read before any
        // setConfig.
        stall = area.stallId("Dock " + phone);
        area.setPaid(stall);
        // The stall keeps memos (码单): orderTransientType 2.
        area.setConfig(stall, "orderTransientType", "2");
        // Read here, so a test must set sellsByWeight before calling logIn for the weight rule to
        // be seeded.
        if (sellsByWeight) {
            CashierHomeInputTest.seedWeightRule(stall);
        }
        // The forms are attached to the stall's calculation config already held in server state,
        // replacing any orderInterfaceConfigVoLst it had; the cast assumes logIn's earlier steps
        // left a JsonObject under that key.
        if (goodsForms != null) {
            ((JsonObject) TestApp.server().state.get("calcConfig:" + stall)).add("orderInterfaceConfigVoLst", goodsForms);
        }
        // Walks config as key/value pairs; the bound i + 1 < length drops an odd trailing key, so
        // with three entries only the first pair is applied.
        for (int i = 0; i + 1 < config.length; i += 2) {
            area.setConfig(stall, config[i], config[i + 1]);
        }
        // The screen opens only after all config is in place, so the app reads the final settings
        // when it logs in.
        MainActivity main = MainScreen.open(phone, "secret10");
        pause();
        return main;
    }

    /**
     * Builds one memo line as a JSON object with a count of 1; the amount the tests expect is
     * weight times unit price, so ("Cabbage", "10", "3.50") stands for 35.
     */
    private static JsonObject line(String name, String weight, String price) {
        JsonObject l = new JsonObject();
        l.addProperty("productName", name);
        // Loose goods sold by weight (packKind 3), as the cart's lines carry it.
        l.addProperty("packKind", 3);
        l.addProperty("saleNumber", 1);
        l.addProperty("saleWeight", weight);
        l.addProperty("unitPrice", price);
        return l;
    }

    /**
     * Depth-first search over the fragment tree: each fragment is tested before its children, and
     * the first match in list order is returned.
     */
    private static <T extends Fragment> T findFragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are asked for their child manager, so fragments not yet
            // attached are skipped rather than searched.
            T inner = f.isAdded() ? findFragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The home's 码单中心 button, then the memo's row in the centre's list. */
    private MainDockOrderCenterFrag openCentre(FragmentActivity main, String buyer) throws Exception {
        // Waits until a view showing 码单中心 is found in the whole window, since the home may still
        // be building when the screen opens.
        View button = await(() -> shownText(main.getWindow().getDecorView(), "码单中心"));
        assertNotNull("no 码单中心 button on the home", button);
        tap(button);
        // The centre counts as open only once it is added and reports isLoaded, so the list read
        // below already belongs to a loaded page.
        MainDockOrderCenterFrag centre = await(() -> {
            MainDockOrderCenterFrag c = findFragment(main.getSupportFragmentManager(), MainDockOrderCenterFrag.class);
            return c != null && c.isLoaded() ? c : null;
        });
        assertNotNull("the dock centre did not open", centre);
        // Rows live in the refresh wrapper's inner RecyclerView, which is what tests select in and
        // read amounts from.
        RecyclerView rows = centre.refreshList.getRefreshableView();
        assertNotNull("the memo is not listed", await(() -> {
            // The list is given a fixed 900 by 3000 size and laid out on each poll, because a
            // RecyclerView makes row views only when laid out; without this no row, and so no
            // buyer text, would be found.
            rows.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 900, 3000);
            return shownText(rows, buyer);
        }));
        return centre;
    }

    /** Ticks the check box of the row that shows the text. */
    private static void select(RecyclerView rows, String text) throws InterruptedException {
        // Climbs from the matched text view up to the list's direct child, which is the whole row,
        // so that the row's own img_select is tapped rather than another row's.
        View row = shownText(rows, text);
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.img_select));
        pause();
    }

    /**
     * Returns the text of the latest shown dialog, waiting for it because the server's answer that
     * raises it may come after the caller's pause.
     */
    private static String dialogText() throws InterruptedException {
        // (the server's answer may come after the pause)
        android.app.Dialog d = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        assertTrue("no dialog", d != null);
        StringBuilder sb = new StringBuilder();
        // Texts are joined with '|' after each one, so a dialog with a title A and a message B
        // reads "A|B|" and contains() checks can match any one field.
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Collects the text of shown TextViews in tree order; isShown checks every ancestor, so text
     * under a hidden group is skipped even though the group is still walked.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    @Test
    public void memoIsListedAndSettledFromTheDockCentre() throws Exception {
        FragmentActivity main = logIn("13800001010");
        // The memo has two lines, 10 at 3.50 and 2 at 5.00, so its amount is 35 + 10 = 45, the
        // figure checked in the row and in the checkout dialog.
        String memoNo = OrderArea.of(TestApp.server()).addMemo(stall, 0, "临时客户",
                Arrays.asList(line("Cabbage", "10", "3.50"), line("Leek", "2", "5.00")));
        MainDockOrderCenterFrag centre = openCentre(main, "临时客户");
        RecyclerView rows = centre.refreshList.getRefreshableView();
        assertNotNull("the memo amount is not shown", shownText(rows, "45"));
        // Looks for a shown TextView with neither text nor hint anywhere in the memo's row; any
        // one found fails the test.
        assertNull("the memo row shows an empty line", blank(row(rows, "临时客户")));
        // Without a scan the centre lists memos normally, so the scan mode header must stay
        // hidden.
        assertNull("扫码模式 shows though no memo was scanned", shownText(centre.getView(), "扫码模式"));
        MainScreen.shot(main.getWindow().getDecorView(), "dock-centre-memo");

        // Ticking the row comes first, since 结账 settles the ticked memos.
        select(rows, "临时客户");
        tap(centre.binding.tvQuickPost);
        // The checkout dialog is a fragment, so it is found through the fragment tree and used
        // only once it reports loaded.
        CheckOutSimpleModeDialog checkout = await(() -> {
            CheckOutSimpleModeDialog d = findFragment(main.getSupportFragmentManager(), CheckOutSimpleModeDialog.class);
            return d != null && d.isLoaded() ? d : null;
        });
        assertNotNull("the checkout dialog did not open", checkout);
        // The extra pause lets the dialog fill its receivable amount before that amount is read.
        pause();
        assertEquals("45", checkout.getReceivableView().getText().toString());
        tap(checkout.binding.layoutCommonCheckoutNumberInput.btnCheckout);
        // Polls the server's order record until its orderStatus reads 10; the record may exist
        // before that, so a null result is kept until the status changes.
        JsonObject order = await(() -> {
            JsonObject o = OrderArea.of(TestApp.server()).order(memoNo);
            return o != null && o.get("orderStatus").getAsInt() == 10 ? o : null;
        });
        assertNotNull("the memo was not settled", order);
        // The whole payments array is compared as JSON text, so one entry of the full 45 with
        // payMethod 1 is required and any split would fail.
        assertEquals("[{\"amount\":45,\"payMethod\":1}]", order.get("payments").toString());
        assertNull("the settled memo is still kept as a memo", OrderArea.of(TestApp.server()).memo(memoNo));
        // Back on the home, its title names the sale by its ticket number, the day's first here.
        main.onBackPressed();
        StringBuilder title = new StringBuilder();
        assertNotNull(await(() -> {
            title.setLength(0);
            collect(main.getWindow().getDecorView(), title);
            return title.toString().contains("上一单") ? title : null;
        }));
        MainScreen.shot(main.getWindow().getDecorView(), "dock-centre-memo-settled");
        // Non-breaking spaces are turned into plain ones so " +" matches the gaps; (?s) lets ".*"
        // span line breaks in the collected text; the ticket must read 0001 and the order 45.
        assertTrue(title.toString(), title.toString().replace('\u00a0', ' ').matches("(?s).*票号: +0001 +订单: +45.*"));
    }

    /** One checkout takes one buyer's memos: memos of two buyers are refused and both stay kept. */
    @Test
    public void memosOfTwoBuyersAreNotSettledTogether() throws Exception {
        FragmentActivity main = logIn("13800001011");
        OrderArea orders = OrderArea.of(TestApp.server());
        // The memos carry different buyer arguments, 31 and 32, so ticking both mixes two buyers.
        String zhao = orders.addMemo(stall, 31, "Zhao", Arrays.asList(line("Cabbage", "10", "3.50")));
        String wu = orders.addMemo(stall, 32, "Wu", Arrays.asList(line("Leek", "2", "5.00")));
        // Waiting for the second buyer's row means both seeded memos have been listed.
        MainDockOrderCenterFrag centre = openCentre(main, "Wu");
        RecyclerView rows = centre.refreshList.getRefreshableView();
        select(rows, "Zhao");
        select(rows, "Wu");
        // With two buyers ticked the 结账 button is hidden, which tap would not reach.
        assertFalse("结账 is offered for two buyers", centre.binding.tvQuickPost.isShown());
        // performClick runs the click handler whatever the view's visibility, so the handler's own
        // check is tested too.
        centre.binding.tvQuickPost.performClick(); // its handler refuses them as well
        pause();
        assertTrue(dialogText().contains("不可跨多用户收银"));
        // Both memos must still be kept on the server after the refusal.
        assertNotNull(orders.memo(zhao));
        assertNotNull(orders.memo(wu));
    }

    /** A memo settled elsewhere after the list loaded: the server refuses (7007) and the centre offers a reload. */
    @Test
    public void memoHandledElsewhereIsReported() throws Exception {
        FragmentActivity main = logIn("13800001012");
        String memoNo = OrderArea.of(TestApp.server()).addMemo(stall, 0, "临时客户", Arrays.asList(line("Cabbage", "10", "3.50")));
        MainDockOrderCenterFrag centre = openCentre(main, "临时客户");
        // Another cashier's device deletes the memo meanwhile (cartMemo/delete drops it from the kept memos).
        TestApp.server().state.remove("memo:" + memoNo);
        select(centre.refreshList.getRefreshableView(), "临时客户");
        // The refused request must not open checkout; the check that follows asserts no
        // CheckOutSimpleModeDialog is in the fragment tree.
        tap(centre.binding.tvQuickPost);
        pause();
        assertTrue(dialogText().contains("码单已处理"));
        assertNull(findFragment(main.getSupportFragmentManager(), CheckOutSimpleModeDialog.class));
    }

    /** Scans a barcode as the scanner types it: its digits as key events, then Enter. */
    private static void scan(FragmentActivity main, String code) {
        // Digit key codes are consecutive, so KEYCODE_0 + (c - '0') gives each digit's key: '7'
        // becomes KEYCODE_0 + 7, KEYCODE_7; the code is expected to hold digits only.
        for (char c : code.toCharArray()) {
            // Each digit is sent as a down and an up event, as a keyboard-like scanner types it.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + c - '0'));
        }
        // The Enter down ends the scanned code.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Lays the list out (the test window has no size) and finds the row text. */
    private static View listed(RecyclerView rows, String text) {
        // The list is measured at its current size and laid out again where it already stands, so
        // rows are bound for the current data and their global visible rects stay true for the
        // visibility checks.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom()); // in its place on the page
        return shownText(rows, text);
    }

    /** The row that shows the text (a direct child of the list). */
    private static View row(RecyclerView rows, String text) {
        // Same climb as in select: from the matched text up to the list's direct child, the row;
        // the text must be shown, as row's callers assume.
        View row = listed(rows, text);
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A shown TextView under v with neither text nor hint, or null. */
    private static TextView blank(View v) {
        // A match needs all four conditions: a TextView, shown, with empty text and a null hint; a
        // view with a hint is not counted as blank.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() == null) {
            return (TextView) v;
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup ends
        // the search with null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = blank(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown button of the latest dialog that reads the text. */
    private static void tapDialogButton(String text) throws InterruptedException {
        // Looks only in the latest dialog's window, so a matching text elsewhere on screen is not
        // tapped.
        View button = shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // The failure message is built before the assertion runs, so dialogText is called, and a
        // shown dialog awaited, even when the button is found.
        assertNotNull("no " + text + " button: " + dialogText(), button);
        tap(button);
        pause();
    }

    /**
     * A memo made in the app (the cart's 开码单) is printed on the LAN printer; its barcode ("01" and its
     * number) scanned as key events on the home opens the dock centre with that memo alone, whose 打印标签 prints the
     * memo's goods on the label printer.
     */
    @Test
    public void memoMadeInTheAppIsPrintedScannedAndLabelPrinted() throws Exception {
        WifiPrinterStandIn printer = new WifiPrinterStandIn(9100);
        try {
            GoodsArea goods = GoodsArea.of(TestApp.server());
            goods.addGoods(goods.addBatch("Dock", 1, ""), "Celery", 3, "斤", new BigDecimal("3.00"), new BigDecimal("2.00"),
                    new BigDecimal("100"), new BigDecimal("500"));
            // Set before logIn so the stall gets the weight rule that the Celery line added from
            // the home needs.
            sellsByWeight = true;
            FragmentActivity main = logIn("13800001013", "enableMemoBarcode", "true", "enablePrintDockerWithPrice", "true");
            // A second memo, for a different buyer, is seeded now and is scanned only later, to
            // check that one scan lists one memo alone.
            String qian = OrderArea.of(TestApp.server()).addMemo(stall, 33, "Qian", Arrays.asList(line("Leek", "2", "5.00")));
            SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
            PrinterTest.openPrinterPage().connectPrinter(PrinterTest.lanPrinter());
            // Printing is switched on, the LAN printer connected through the printer page, and the
            // test waits until it reports ready before any memo is made.
            assertNotNull("the LAN printer never became ready", await(() -> PrintManager2.getInstance().getPrinter().isReady()));
            // The returned stream collects what is sent to the label printer for this test.
            ByteArrayOutputStream labels = PrinterKindTest.labelPrinterOn("00:11:22:33:44:98");

            CashierHomeInputTest.add(main, "Celery", "10", "3");
            ShoppingCartImplFragment cart = findFragment(main.getSupportFragmentManager(), ShoppingCartImplFragment.class);
            // The 开码单 button is awaited until shown, since it appears only once the cart's line is
            // worked out.
            await(() -> cart.binding.btnSaveSingleCode.isShown() ? true : null); // shown once the cart's line is worked out
            MainScreen.tap(cart.binding.btnSaveSingleCode); // 开码单
            // The memo made from the cart has a number the test does not know, so server state is
            // searched for a memo of this stall with buyerUid 0; the seeded memo has buyer 33 and
            // is passed over.
            JsonObject memo = await(() -> {
                for (String k : TestApp.server().state.keySet()) {
                    Object m = k.startsWith("memo:") ? TestApp.server().state.get(k) : null;
                    if (m != null && ((JsonObject) m).get("stallId").getAsInt() == stall && ((JsonObject) m).get("buyerUid").getAsInt() == 0) {
                        return (JsonObject) m;
                    }
                }
                return null;
            });
            assertNotNull("the memo was not made", memo);
            assertNotNull("the memo was not printed", await(() -> printer.text(StandardCharsets.UTF_8).contains("Celery")));
            // its slip with prices: the line's goods amount (10 at 3) and the operator who made it, with its time
            String printed = await(() -> printer.text(StandardCharsets.UTF_8).matches("(?s).*货款：.*开单员.*") ? printer.text(StandardCharsets.UTF_8) : null);
            assertNotNull(printer.text(StandardCharsets.UTF_8), printed);
            // The goods amount is 10 at 3, so 30; the operator line needs the name, then spaces
            // and a yyyy-MM-dd HH:mm time; no field may print as "null".
            assertTrue(printed, printed.contains("货款：30") && printed.matches("(?s).*开单员：Sun +\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*") && !printed.contains("null"));

            // The barcode is "01" followed by the memo's orderNo, typed as keys on the home.
            scan(main, "01" + memo.get("orderNo").getAsString());
            MainDockOrderCenterFrag centre = await(() -> {
                MainDockOrderCenterFrag c = findFragment(main.getSupportFragmentManager(), MainDockOrderCenterFrag.class);
                return c != null && c.isLoaded() ? c : null;
            });
            assertNotNull("the scan did not open the dock centre", centre);
            RecyclerView rows = centre.refreshList.getRefreshableView();
            // The scanned memo's row is found by its amount, 30, and the seeded memo must not be
            // listed while only one code was scanned.
            assertNotNull("the scanned memo is not listed", await(() -> listed(rows, "30"))); // its amount, 10 at 3
            assertNull("a memo not scanned is listed", listed(rows, "Qian"));
            MainScreen.shot(main.getWindow().getDecorView(), "dock-centre-scanned-one");
            assertNotNull("the scan mode's 扫码模式 header is not shown", shownText(centre.getView(), "扫码模式"));
            // Chips show the memo's memoNo through formatTicketNumber; the chip must be on screen
            // and so must the delete mark in the same chip.
            View only = shownText(centre.binding.recyclyerScanDockList, OrderPrintUtils.formatTicketNumber(memo.get("memoNo").getAsInt()));
            assertTrue("the one scanned memo's chip (its number, its delete mark) is not seen", only != null
                    && only.getGlobalVisibleRect(new android.graphics.Rect())
                    && ((View) only.getParent()).findViewById(R.id.ivDelete).getGlobalVisibleRect(new android.graphics.Rect()));
            select(rows, "30");
            assertEquals(View.VISIBLE, centre.binding.tvPrintLabel.getVisibility());
            tap(centre.binding.tvPrintLabel); // 打印标签
            // Waits until the label stream, read as GBK, holds "PRINT 1,1", then checks that the
            // label carries the goods name.
            assertNotNull("no label was printed", await(() -> PrinterKindTest.text(labels, Charset.forName("GBK")).contains("PRINT 1,1")));
            assertTrue(PrinterKindTest.text(labels, Charset.forName("GBK")).contains("Celery"));

            // A second memo scanned in the centre; each scanned memo reads as a chip (its number, a delete mark)
            pause();
            scan(main, "01" + qian);
            View listedSecond = await(() -> listed(rows, "Qian"));
            MainScreen.shot(main.getWindow().getDecorView(), "dock-centre-scanned");
            assertNotNull("the second scanned memo is not listed", listedSecond);
            RecyclerView chips = centre.binding.recyclyerScanDockList;
            // The second chip's text is the seeded memo's memoNo formatted the same way as the
            // first.
            String second = OrderPrintUtils.formatTicketNumber(OrderArea.of(TestApp.server()).memo(qian).get("memoNo").getAsInt());
            for (String no : new String[]{OrderPrintUtils.formatTicketNumber(memo.get("memoNo").getAsInt()), second}) {
                View chip = shownText(chips, no);
                assertTrue("chip " + no + " is not seen", chip != null && chip.getGlobalVisibleRect(new android.graphics.Rect()));
            }
            // After the second scan the list holds both memos, found by the first one's amount and
            // the second one's buyer.
            for (String memoRow : new String[]{"30", "Qian"}) { // the list below the chips shows both memos
                assertTrue(memoRow + " is not seen in the list", shownText(rows, memoRow).getGlobalVisibleRect(new android.graphics.Rect()));
            }
            // Climbs from the chip's text to the chips list's direct child, so the delete mark
            // tapped is that chip's own.
            View chip = shownText(chips, second);
            while (chip.getParent() != chips) {
                chip = (View) chip.getParent();
            }
            tap(chip.findViewById(R.id.ivDelete));
            // Deleting a chip must take its memo out of the list below; the assertion after that
            // leaves exactly one chip, the first memo's.
            assertNotNull("the deleted chip's memo is still listed", await(() -> listed(rows, "Qian") == null));
            MainScreen.shot(main.getWindow().getDecorView(), "dock-centre-chip-deleted");
            assertNull("the deleted chip still shows", shownText(chips, second));
            assertEquals(1, chips.getChildCount());

            // The memo detail's 补打 prints its slip again, whole; a second 补打 prints it from the answer kept
            pause();
            pause();
            tap(ItemDockOrderBinding.bind(row(rows, "30")).layoutShowDetail);
            DockDetailFragment detail = await(() -> {
                DockDetailFragment d = findFragment(main.getSupportFragmentManager(), DockDetailFragment.class);
                // The detail is used only once its reprint button shows, since that is what the
                // loop below taps.
                return d != null && d.isLoaded() && d.binding.detailLayout.billSummaryDock.reprintButton.isShown() ? d : null;
            });
            assertNotNull("the memo detail did not open", detail);
            for (int i = 0; i < 2; i++) {
                // The printer's text length is noted before each reprint, so only output after it
                // is searched and the first slip cannot satisfy the second 补打.
                int before = printer.text(StandardCharsets.UTF_8).length();
                pause();
                tap(detail.binding.detailLayout.billSummaryDock.reprintButton); // 补打
                String slip = await(() -> {
                    String t = printer.text(StandardCharsets.UTF_8).substring(before);
                    // Each new slip must hold the goods name followed later by the operator line
                    // with its time, so each 补打 has printed a whole slip.
                    return t.matches("(?s).*Celery.*开单员：Sun +\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*") ? t : null;
                });
                assertNotNull("补打 " + (i + 1) + " printed no slip: " + printer.text(StandardCharsets.UTF_8).substring(before), slip);
            }
        } finally {
            printer.close();
            PrinterKindTest.release();
        }
    }

    /** A memo of goods sold by weight prints its delivery slip (送货单) with the weights under 数量/重量. */
    @Test
    public void deliverySlipHeadsItsWeights() throws Exception {
        WifiPrinterStandIn printer = new WifiPrinterStandIn(9100);
        try {
            GoodsArea goods = GoodsArea.of(TestApp.server());
            goods.addGoods(goods.addBatch("Dock", 1, ""), "Celery", 3, "斤", new BigDecimal("3.00"), new BigDecimal("2.00"),
                    new BigDecimal("100"), new BigDecimal("500"));
            sellsByWeight = true;
            // The config pair turns on the delivery slip and the sum of count and weight for this
            // stall.
            FragmentActivity main = logIn("13800001016", "enablePrintDockerWithDeliver", "true", "showPrintSumNumAndWeight", "true");
            SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
            PrinterTest.openPrinterPage().connectPrinter(PrinterTest.lanPrinter());
            assertNotNull("the LAN printer never became ready", await(() -> PrintManager2.getInstance().getPrinter().isReady()));
            CashierHomeInputTest.add(main, "Celery", "10", "3");
            ShoppingCartImplFragment cart = findFragment(main.getSupportFragmentManager(), ShoppingCartImplFragment.class);
            await(() -> cart.binding.btnSaveSingleCode.isShown() ? true : null);
            MainScreen.tap(cart.binding.btnSaveSingleCode); // 开码单
            // Waits until the printed text contains 合计, then checks the slip heads its column as
            // 数量/重量.
            String slip = await(() -> printer.text(StandardCharsets.UTF_8).contains("合计") ? printer.text(StandardCharsets.UTF_8) : null);
            assertNotNull("no delivery slip was printed: " + printer.text(StandardCharsets.UTF_8), slip);
            assertTrue(slip, slip.contains("数量/重量"));
        } finally {
            printer.close();
            PrinterKindTest.release();
        }
    }

    /**
     * The memo's detail (its row's detail area) shows the memo, its buyer, number and lines on the page; its 补价
     * opens the memo edit dialog, which locks the memo while it is edited; closing the dialog unsaved unlocks it
     * (cartMemo/unlock).
     */
    @Test
    public void memoDetailOpensTheEditDialogAndClosingItUnsavedUnlocksTheMemo() throws Exception {
        // enableMemoReplenish is turned on so that the detail's 补价 button is shown; the detail is
        // awaited until it is.
        FragmentActivity main = logIn("13800001014", "enableMemoReplenish", "true");
        OrderArea orders = OrderArea.of(TestApp.server());
        String no = orders.addMemo(stall, 35, "Li", Arrays.asList(line("Cabbage", "10", "3.50")));
        // The remark is set on the server's memo object before the centre loads, so the detail
        // receives it with the memo.
        orders.memo(no).addProperty("remark", "送到门口"); // as the cart's 备注 leaves it
        MainDockOrderCenterFrag centre = openCentre(main, "Li");
        // A second page is opened only half a second after the last (NavControllerKt.navigateSafely).
        pause();
        pause();
        tap(ItemDockOrderBinding.bind(row(centre.refreshList.getRefreshableView(), "Li")).layoutShowDetail);
        DockDetailFragment detail = await(() -> {
            DockDetailFragment d = findFragment(main.getSupportFragmentManager(), DockDetailFragment.class);
            return d != null && d.isLoaded() && d.binding.bottomButton.tvMendPrice.isShown() ? d : null;
        });
        assertNotNull("the memo detail did not open", detail);
        // The buyer name field must read exactly the memo's buyer.
        assertEquals("Li", detail.binding.detailLayout.billSummaryDock.customerNameText.getText().toString());
        MainScreen.shot(detail.getView().getRootView(), "dock-detail");
        // The bill's scroll area must have height and end at or above the bottom buttons' top, and
        // the buttons must end inside the root view.
        android.graphics.Rect memo = MainScreen.at(detail.binding.scrollBillList), buttons = MainScreen.at(detail.binding.bottomButton.getRoot());
        assertTrue("the memo's buttons are not at the foot under its content", memo.height() > 0 && memo.bottom <= buttons.top
                && buttons.bottom <= detail.getView().getRootView().getHeight());
        MainScreen.inColumns(new View[]{detail.binding.detailLayout.tvFileUploadTitle}, new View[]{detail.binding.detailLayout.tvRemark}); // 备注 over it
        MainScreen.reads(detail.binding.detailLayout.billSummaryDock.tagNoComplete.findViewById(pro.cn.com.common.R.id.text)); // 未完成
        // The number line is "码单号:" followed by the memoNo formatted as a ticket number.
        String memoNo = OrderPrintUtils.formatTicketNumber(orders.memo(no).get("memoNo").getAsInt());
        assertEquals("码单号:" + memoNo, detail.binding.detailLayout.billSummaryDock.billSnText.getText().toString());
        // The expected 开单 line formats the memo's createTime in the default time zone with
        // seconds, so the detail must show the same instant to the second.
        assertEquals("the 开单 line lacks the memo's time", "开单:" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(orders.memo(no).get("createTime").getAsLong())), detail.binding.detailLayout.billSummaryDock.createBillDateText.getText().toString());
        // Buyer, number and the first line, shown as "1、Cabbage", must each have a visible rect on
        // screen, not merely exist.
        for (View v : new View[]{detail.binding.detailLayout.billSummaryDock.customerNameText, // buyer, number and line on the page
                detail.binding.detailLayout.billSummaryDock.billSnText, shownText(detail.binding.detailLayout.getRoot(), "1、Cabbage")}) {
            assertTrue("the memo detail does not show " + (v instanceof TextView ? ((TextView) v).getText() : "its line"),
                    v != null && v.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        // Opening the detail alone must leave the memo unlocked; the lock is checked again once 补价
        // opens the edit dialog.
        assertFalse("showing a memo locks it", orders.memo(no).get("locked").getAsBoolean());

        tap(detail.binding.bottomButton.tvMendPrice);
        // The edit dialog is used once its list has an adapter, meaning the memo's lines have
        // reached it.
        DockModifyDialog edit = await(() -> {
            DockModifyDialog d = findFragment(main.getSupportFragmentManager(), DockModifyDialog.class);
            return d != null && d.isLoaded() && d.binding.list.getAdapter() != null ? d : null;
        });
        assertNotNull("the memo edit dialog did not open", edit);
        assertTrue(orders.memo(no).get("locked").getAsBoolean());
        tap(edit.binding.closeIcon);
        // Closing without saving must clear the lock on the server, polled since the unlock is a
        // request that may still be on its way.
        assertNotNull("the memo is still locked", await(() -> !orders.memo(no).get("locked").getAsBoolean()));
    }

    /**
     * A memo taken into the cart from its detail (取单) is locked; the cart does not delete its only line but
     * sends the cashier to the dock centre (去删码单), unlocking the memo and emptying the cart.
     */
    @Test
    public void memoTakenIntoTheCartIsGivenBackUnlocked() throws Exception {
        FragmentActivity main = logIn("13800001018");
        OrderArea orders = OrderArea.of(TestApp.server());
        String no = orders.addMemo(stall, 38, "Zheng", Arrays.asList(line("Cabbage", "10", "3.50")));
        MainDockOrderCenterFrag centre = openCentre(main, "Zheng");
        pause();
        pause();
        tap(ItemDockOrderBinding.bind(row(centre.refreshList.getRefreshableView(), "Zheng")).layoutShowDetail);
        DockDetailFragment detail = await(() -> {
            DockDetailFragment d = findFragment(main.getSupportFragmentManager(), DockDetailFragment.class);
            // The detail is used once its 取单 button shows.
            return d != null && d.isLoaded() && d.binding.bottomButton.tvObtain.isShown() ? d : null;
        });
        assertNotNull("the memo detail did not open", detail);
        tap(detail.binding.bottomButton.tvObtain);
        // Taking the memo puts exactly one sale order into the session cart, and the memo stays
        // locked on the server while it is in the cart.
        assertNotNull("the memo was not taken into the cart",
                await(() -> SessionManager.getInstance().getShoppingCart().getSaleOrders().size() == 1));
        assertTrue(orders.memo(no).get("locked").getAsBoolean());
        ShoppingCartImplFragment cart = findFragment(main.getSupportFragmentManager(), ShoppingCartImplFragment.class);
        RecyclerView lines = cart.binding.cashierAlreadyChoosedList;
        assertNotNull("the cart shows no line", await(() -> {
            // Called only to lay the cart list out; the wait is for exactly one child row.
            listed(lines, "Cabbage"); // lays the list out
            return lines.getChildCount() == 1 ? lines.getChildAt(0) : null;
        }));
        // Tapping the line's delete mark asks for the dock centre instead of removing the line.
        tap(lines.getChildAt(0).findViewById(R.id.iv_delete_item));
        pause();
        assertTrue(dialogText().contains("请至码单中心删除"));
        // Choosing 去删码单 must both unlock the memo on the server and leave the cart with no sale
        // orders.
        tapDialogButton("去删码单");
        assertNotNull("the memo is still locked", await(() -> !orders.memo(no).get("locked").getAsBoolean()));
        assertTrue(SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty());
    }

    /** A memo line's price is changed in the memo edit dialog (long press → 修改) and saved to the memo. */
    @Test
    public void memoLineIsRepricedInTheEditDialog() throws Exception {
        // The stall's goods form "W" has a unit price field, so the edit dialog offers the price.
        JsonObject price = new JsonObject();
        // The field's key unitPrice with editEnable true lets the edit dialog offer a price input
        // for lines using form "W".
        price.addProperty("key", "unitPrice");
        price.addProperty("desc", "单价");
        price.addProperty("editEnable", true);
        JsonObject form = new JsonObject();
        form.addProperty("ruleKey", "W");
        form.add("itemKeyLst", new JsonArray());
        form.getAsJsonArray("itemKeyLst").add(price);
        // goodsForms is set before logIn, which attaches it to the stall's calculation config.
        goodsForms = new JsonArray();
        goodsForms.add(form);
        FragmentActivity main = logIn("13800001015");
        JsonObject cabbage = line("Cabbage", "10", "3.50");
        // calculationKey "W" links the line to the form above.
        cabbage.addProperty("calculationKey", "W");
        String no = OrderArea.of(TestApp.server()).addMemo(stall, 36, "Zhou", Arrays.asList(cabbage));
        MainDockOrderCenterFrag centre = openCentre(main, "Zhou");
        RecyclerView rows = centre.refreshList.getRefreshableView();
        // A long press on the row shows its menu, and after the pause 修改 is tapped.
        row(rows, "Zhou").performLongClick();
        pause();
        tap(ItemDockOrderBinding.bind(row(rows, "Zhou")).tvModifyDock);
        DockModifyDialog edit = await(() -> {
            DockModifyDialog d = findFragment(main.getSupportFragmentManager(), DockModifyDialog.class);
            return d != null && d.isLoaded() && d.binding.list.getAdapter() != null ? d : null;
        });
        assertNotNull("the memo edit dialog did not open", edit);
        // Opening the edit dialog locks the memo on the server; the lock must be gone after the
        // save at the end.
        assertTrue(OrderArea.of(TestApp.server()).memo(no).get("locked").getAsBoolean());
        RecyclerView list = edit.binding.list;
        // The dialog list is laid out on each poll until a shown view tagged with an InputField of
        // key "price" appears.
        View priceField = await(() -> {
            listed(list, "Cabbage");
            return withTag(list, "price");
        });
        assertNotNull("the line has no price field", priceField);
        MainScreen.shot(edit.getDialog().getWindow().getDecorView(), "dock-modify");
        assertTrue("the dialog has no panel", MainScreen.panel(edit.binding.getRoot()));
        View line = row(list, "Cabbage");
        // The header cells and the line's name, count, weight and price areas must stand in
        // matching columns.
        MainScreen.inColumns(new View[]{edit.binding.header1Text, edit.binding.header2Text, edit.binding.header3Text, edit.binding.header4Text},
                new View[]{line.findViewById(R.id.tvGoodsName), line.findViewById(R.id.layoutNumberSpace),
                        line.findViewById(R.id.layoutWeightSpace), line.findViewById(R.id.layoutPriceSpace)});
        MainScreen.inColumns(new View[]{edit.binding.header3Text, edit.binding.header4Text}, // the inputs' figures stand under 重量, 单价
                new View[]{line.findViewById(R.id.layoutWeight).findViewById(R.id.tvInput), line.findViewById(R.id.layoutPrice).findViewById(R.id.tvInput)});
        tap(priceField);
        pause();
        // The dialog's result listener is cast to the price popup, so the test reads the popup's
        // own binding.
        app.dock.modify2.DockModifyPopup popup = (app.dock.modify2.DockModifyPopup) edit.getResultListener();
        // the price being typed and its word 单价 stand inside the popup, above its keys and 确定
        View box = await(() -> popup.getBinding().getRoot().getHeight() > 0 ? popup.getBinding().getRoot() : null);
        MainScreen.beside(popup.getBinding().tvSalePriceTitle, popup.getBinding().tvSalePrice);
        android.graphics.Rect typed = MainScreen.at(popup.getBinding().tvSalePrice);
        // The typed price must sit inside the popup box and end above both the keypad and 确定.
        assertTrue("the typed price is not inside the popup, above its keys and 确定", MainScreen.at(box).contains(typed)
                && typed.bottom <= MainScreen.at(popup.getBinding().layoutNumberInput).top
                && typed.bottom <= MainScreen.at(popup.getBinding().tvCommit).top);
        View keys = popup.getBinding().layoutNumberInput;
        View four = await(() -> {
            // The keypad is given a fixed 400 by 400 layout so its keys exist as laid out views
            // and the key reading "4" can be found.
            keys.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            keys.layout(0, 0, 400, 400);
            return shownText(keys, "4");
        });
        assertNotNull("the price keypad has no 4", four);
        // Keying 4 then 确定 sets the price; 提交 then saves the memo.
        tap(four);
        pause();
        tap(popup.getBinding().tvCommit);
        pause();
        tap(edit.binding.submitText);
        JsonObject memo = OrderArea.of(TestApp.server()).memo(no);
        // Polls until the first line's unitPrice equals 4 by compareTo, so 4 and 4.00 both count;
        // the total is then 10 at 4, so "40.00", and the memo is unlocked again.
        assertNotNull("the price was not saved", await(() ->
                memo.getAsJsonArray("dkSaleOrderDetailVoLst").get(0).getAsJsonObject().get("unitPrice").getAsBigDecimal()
                        .compareTo(new java.math.BigDecimal("4")) == 0));
        assertEquals("40.00", memo.get("orderSaleAmount").getAsString());
        assertFalse(memo.get("locked").getAsBoolean());
    }

    /**
     * Depth-first search for the first shown view whose tag is an InputField with the given input
     * key; views tagged otherwise are passed over.
     */
    private static View withTag(View v, String inputKey) {
        if (v.getTag() instanceof InputField && inputKey.equals(((InputField) v.getTag()).getInputKey()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withTag(((ViewGroup) v).getChildAt(i), inputKey);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 一键补价 on a buyer's two ticked memos opens with their unpriced lines; each price keyed there and saved is kept
     * on its own memo's line, the memos read their new totals and their ticks show cleared.
     */
    @Test
    public void unpricedMemoLinesArePricedByOneKeyFill() throws Exception {
        FragmentActivity main = logIn("13800001019");
        // Both memos use buyer 39; the first totals 10 at 0 plus 2 at 5.00, so 10, and the second
        // 5 at 0, so 0, and these amounts are how the rows are ticked.
        String no = OrderArea.of(TestApp.server()).addMemo(stall, 39, "Feng", Arrays.asList(line("Cabbage", "10", "0"), line("Leek", "2", "5.00")));
        String other = OrderArea.of(TestApp.server()).addMemo(stall, 39, "Feng", Arrays.asList(line("茭白", "5", "0")));
        MainDockOrderCenterFrag centre = openCentre(main, "Feng");
        RecyclerView rows = centre.refreshList.getRefreshableView();
        select(rows, "10"); // both memos of the buyer, by their amounts
        select(rows, "0");
        // The tick's pixels are captured while ticked, to be compared with the same view after the
        // save.
        int[] ticked = drawn(row(rows, "10").findViewById(R.id.img_select));
        MainScreen.shot(main.getWindow().getDecorView(), "dock-centre-ticked");
        tap(centre.binding.tvFillPriceOneKey);
        FillPriceDialog fill = await(() -> {
            FillPriceDialog d = findFragment(main.getSupportFragmentManager(), FillPriceDialog.class);
            // The dialog is used once its list holds at least one line.
            return d != null && d.isLoaded() && d.binding.lvFillPrice.getChildCount() > 0 ? d : null;
        });
        assertNotNull("一键补价 did not open", fill);
        View window = fill.getDialog().getWindow().getDecorView();
        pause();
        MainScreen.shot(window, "fill-price");
        assertNotNull("no title", shownText(window, "一键补价"));
        assertEquals("1", fill.binding.tvOne.getText().toString()); // the buyer's page cell
        // The Leek line already has a price, so it must not be offered.
        assertNull("a priced line is offered", shownText(fill.binding.lvFillPrice, "Leek"));
        for (String[] keyed : new String[][]{{"Cabbage", "4"}, {"茭白", "6"}}) { // each line of the buyer's two memos
            View goods = shownText(fill.binding.lvFillPrice, keyed[0]);
            // Climbs from the goods name to the row of the fill list, taps the row, then taps the
            // keypad key with the price.
            while (goods.getParent() != fill.binding.lvFillPrice) {
                goods = (View) goods.getParent();
            }
            tap(goods);
            tap(shownText(fill.binding.layoutNumberInput, keyed[1]));
        }
        tap(fill.binding.tvSave);
        JsonObject memo = OrderArea.of(TestApp.server()).memo(no);
        // The first memo becomes 10 at 4 plus 2 at 5.00, so 40 + 10 = 50.00; the second becomes 5
        // at 6, so 30.00.
        assertNotNull("the price was not kept", await(() -> memo.get("orderSaleAmount").getAsString().equals("50.00") ? true : null));
        assertEquals("30.00", OrderArea.of(TestApp.server()).memo(other).get("orderSaleAmount").getAsString());
        // The list must show the new amount 50, and that row's tick must be cleared both as state
        // and as drawn pixels.
        assertNotNull("the memo does not read its new total", await(() -> listed(rows, "50")));
        View tick = row(rows, "50").findViewById(R.id.img_select);
        assertFalse("the save left the memo ticked", tick.isSelected());
        assertFalse("a cleared tick looks as a ticked one", Arrays.equals(ticked, drawn(tick)));
        // With no memo ticked, the bottom bar holding the ticked memos' footer is gone.
        assertEquals("the footer still totals the cleared ticks", View.GONE, centre.binding.llDockerBottom.getVisibility());
    }

    /** The view's pixels as drawn. */
    private static int[] drawn(View v) {
        // The view must already be laid out with a non-zero size, since createBitmap rejects a
        // zero width or height.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        int[] pixels = new int[v.getWidth() * v.getHeight()];
        // Pixels are read row by row with a stride of the view's width, so the array holds width
        // times height ARGB values ready for Arrays.equals.
        b.getPixels(pixels, 0, v.getWidth(), 0, 0, v.getWidth(), v.getHeight());
        return pixels;
    }

    /** A memo is deleted from the dock centre (long press → 删除): the server keeps it no more. */
    @Test
    public void memoIsDeletedFromTheDockCentre() throws Exception {
        FragmentActivity main = logIn("13800001017");
        String no = OrderArea.of(TestApp.server()).addMemo(stall, 37, "Wang", Arrays.asList(line("Leek", "2", "5.00")));
        MainDockOrderCenterFrag centre = openCentre(main, "Wang");
        RecyclerView rows = centre.refreshList.getRefreshableView();
        // A long press shows the row's menu; after the pause its 删除 is tapped.
        row(rows, "Wang").performLongClick();
        pause();
        tap(ItemDockOrderBinding.bind(row(rows, "Wang")).tvDelete);
        // The memo must first leave the server, then the list, each awaited since the delete and
        // the list refresh happen after the tap.
        assertNotNull("the memo was not deleted", await(() -> OrderArea.of(TestApp.server()).memo(no) == null));
        assertNotNull("the deleted memo is still listed", await(() -> listed(rows, "Wang") == null));
    }
}
