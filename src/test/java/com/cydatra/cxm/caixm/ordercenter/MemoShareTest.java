/*
 * Tests the memo and order share popups against the TestApp server. account seeds a stall with an
 * owner-and-cashier account and orderShareImg set to true, openMain logs in and keeps the
 * activity, and openShare shows ShowMemoSharePopupDialog over it for one memo number. After a tap
 * on the WeChat button a test calls run in a loop until the toast saying WeChat is not installed
 * appears, and checks ShareArea.sharedCount for the number. The order popup test sells at the
 * cashier home first and also prints through a LAN printer on port 9100, reading what that printer
 * received.
 */
package com.cydatra.cxm.caixm.ordercenter;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.devices.PrinterTest;
import com.cydatra.cxm.caixm.home.CashierHomeInputTest;
import com.cydatra.cxm.caixm.orders.OrderPages;
import com.cydatra.cxm.caixm.supercashier.home.share.ShowOrderSharePopupDialog;
import com.cydatra.cxm.caixm.utils.PrintManager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import com.google.gson.JsonObject;
import com.cydatra.cxm.caixm.supercashier.home.share.ShowMemoSharePopupDialog;

import stub.OrderArea;
import stub.ShareArea;
import stub.LoginArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a memo (dock order) as an image: ShowMemoSharePopupDialog's WeChat button fetches the image the
 * server draws from the kept memo and hands the decoded bitmap to the WeChat API through WechatShareHelper;
 * with no WeChat installed under Robolectric the API refuses and the helper says so. A sale at the cashier home
 * opens ShowOrderSharePopupDialog, which shares the order's image and prints the order on the LAN printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class MemoShareTest {

    @After
    public void tearDown() {
        // Ends what MainScreen.open started in openMain, so the next test starts fresh.
        MainScreen.close();
    }

    /**
     * Each pass moves the main looper on by 100 ms, then sleeps 50 ms of real time so that work on
     * other threads can post back; run(3) covers 300 ms of looper time.
     */
    private static void run(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Set by openMain; openShare shows its dialog over it and the order test sells in it.
     */
    private FragmentActivity activity;

    /** A stall owner's account, also the cashier (printing reads the cashier's role); returns the stall's id. */
    private static int account(String phone) {
        // The stall's name is built from the phone, so each test gets its own stall, and stallId
        // finds it by that same name.
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner", "stall_cashier"),
                Collections.singletonList("02.003.002"), "Share Stall " + phone); // 02.003.002: the cart's 下单
        int stall = LoginArea.of(TestApp.server()).stallId("Share Stall " + phone);
        LoginArea.of(TestApp.server()).setConfig(stall, "orderShareImg", "true"); // the popup's 微信分享
        return stall;
    }

    private void openMain(String phone) throws Exception {
        activity = MainScreen.open(phone, "secret12");
    }

    /**
     * A goods line with a count and unit price and no weight; Apple 4 × 6 + Pear 2 × 6 = 36, the
     * amount openShare gives the popup.
     */
    private static JsonObject line(String name, double qty, double price) {
        JsonObject l = new JsonObject();
        l.addProperty("productName", name);
        l.addProperty("saleNumber", qty);
        l.addProperty("saleWeight", 0);
        l.addProperty("unitPrice", price);
        return l;
    }

    private ShowMemoSharePopupDialog openShare(String orderNo) throws InterruptedException {
        // The popup gets "36.00", matching the seeded lines, and the memo number; its third
        // argument is null.
        ShowMemoSharePopupDialog dialog = new ShowMemoSharePopupDialog("36.00", orderNo, null);
        dialog.showInActivity(activity);
        // Three looper passes so the dialog has its view and binding before the caller reads them.
        run(3);
        return dialog;
    }

    @Test
    public void theMemoImageIsBuiltAndHandedToWeChat() throws Exception {
        int stall = account("13800000731");
        String no = OrderArea.of(TestApp.server()).addMemo(stall, 0, "Zhou",
                Arrays.asList(line("Apple", 4, 6), line("Pear", 2, 6)));
        openMain("13800000731");
        ShowMemoSharePopupDialog share = openShare(no);
        MainScreen.shot(share.getDialog().getWindow().getDecorView(), "memo-share-popup");
        MainScreen.beside(share.binding.tvPayAmountTitle, share.binding.tvOrderAmount); // 码单金额 36.00, not the figure alone
        assertTrue("the popup has no title", share.binding.tvPayTitle.isShown() && share.binding.tvPayTitle.length() > 0);
        tap(share.binding.btnWechatShare);
        // Up to 60 passes (6 s of looper time) for the image to come back and the WeChat API to
        // refuse.
        for (int i = 0; i < 60 && !"您还没有安装微信，无法分享".equals(ShadowToast.getTextOfLatestToast()); i++) run(1);
        // One share counted on the server for the memo shows that the image was asked for.
        assertEquals(1, ShareArea.sharedCount(TestApp.server(), no));
        assertEquals("您还没有安装微信，无法分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrderPopupSharesTheOrderSoldAtTheHome() throws Exception {
        int stall = account("13800000733");
        LoginArea.of(TestApp.server()).setPaid(stall);
        CashierHomeInputTest.seedWeightRule(stall);
        openMain("13800000733");
        String orderNo = OrderPages.sell((MainActivity) activity, "Quinces", "3", "4", null, null); // 12, in cash
        ShowOrderSharePopupDialog popup = MainScreen.await(() -> (ShowOrderSharePopupDialog) OrderPages.shown(
                activity.getSupportFragmentManager(), ShowOrderSharePopupDialog.class));
        assertNotNull("the order's popup is not shown", popup);
        MainScreen.shot(popup.getDialog().getWindow().getDecorView(), "order-share-popup");
        tap(popup.binding.btnWechatShare);
        for (int i = 0; i < 60 && !"您还没有安装微信，无法分享".equals(ShadowToast.getTextOfLatestToast()); i++) run(1);
        assertEquals("您还没有安装微信，无法分享", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShareArea.sharedCount(TestApp.server(), orderNo));
        // try-with-resources closes the printer on port 9100 even when an assertion fails.
        try (WifiPrinterStandIn printer = new WifiPrinterStandIn(9100)) {
            // Printing is switched on in the session's print config before the printer is
            // connected.
            SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
            PrinterTest.openPrinterPage().connectPrinter(PrinterTest.lanPrinter());
            assertNotNull("the LAN printer never became ready", MainScreen.await(() -> PrintManager2.getInstance().getPrinter().isReady()));
            // Nothing with the product name has arrived before the tap, so finding it afterwards
            // shows the tap printed it.
            assertTrue(!printer.text(StandardCharsets.UTF_8).contains("Quinces"));
            tap(popup.binding.btnPrint);
            assertNotNull("the order was not printed", MainScreen.await(() -> printer.text(StandardCharsets.UTF_8).contains("Quinces")));
        }
    }

    @Test
    public void anUnknownMemoSharesNothing() throws Exception {
        account("13800000732");
        openMain("13800000732");
        // M-NONE was never seeded as a memo.
        tap(openShare("M-NONE").binding.btnWechatShare);
        run(20);
        // No share is counted on the server and the not-installed toast is not the latest one, so
        // nothing went on to WeChat.
        assertEquals(0, ShareArea.sharedCount(TestApp.server(), "M-NONE"));
        assertTrue(!"您还没有安装微信，无法分享".equals(ShadowToast.getTextOfLatestToast()));
    }
}
