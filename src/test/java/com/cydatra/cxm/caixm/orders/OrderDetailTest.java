/*
 * Follows one order from the order list into its detail dialog and through the detail page's
 * bridge calls. The test seeds an order sold for 120 with 20 on credit and taps its row. It then
 * waits for the nav controller to reach the detail destination and for the X5 layout to expose a
 * system WebView with the detail URL loaded. Next it calls the page's h5Handler interface directly
 * with the actions the page script makes: hand over the order, share, then void. The server
 * updates the very map the test passed in, so the void's effects are read straight from it.
 */
package com.cydatra.cxm.caixm.orders;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.ordercenter.BuyerManageContainerFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.OrderManageFragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util2.DateUtils;

import com.cydatra.cxm.caixm.ordercenter.BuyerDetailPrintShareTest;
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.OrderDetailFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stub.LoginArea;
import stub.OrderQueryArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static com.cydatra.cxm.caixm.orders.OrderPages.find;
import static com.cydatra.cxm.caixm.MainScreen.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An order opened from the order list (OrderManageFragment → action_global_orderDetailDialog) shows its
 * H5 detail page; when the page hands over the order and asks to void it (its h5Handler calls, as the page
 * makes them), the confirmed void disables the kept order and turns what was paid into its refund.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class OrderDetailTest {

    /**
     * Searches depth first through each fragment's child fragment manager, because the dialog may
     * sit nested inside the nav host. It matches by simple class name and returns the first hit,
     * or null.
     */
    private static Fragment dialogIn(androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getClass().getSimpleName().equals("OrderDetailDialog")) return f;
            Fragment inner = dialogIn(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @After
    public void closeMainScreen() {
        MainScreen.close();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the share card drawn
    public void aVoidedPaidOrderIsDisabledAndWhatWasPaidIsRefunded() throws Exception {
        LoginArea.of(TestApp.server()).addAccount("13800000741", "secret12", "Wang", Arrays.asList("stall_owner"),
                Collections.singletonList("02.003.016"), "Detail Stall");
        int stall = LoginArea.of(TestApp.server()).stallId("Detail Stall");
        // the stall's finance codes, which every H5 page's common query carries
        LoginArea.of(TestApp.server()).setConfig(stall, "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        LoginArea.of(TestApp.server()).setConfig(stall, "financeOutComeCode", "{\"code\":\"OUT01\",\"desc\":\"支出\"}");
        // Sale 120 with 20 on credit means 100 was paid, and the void below must refund exactly
        // that.
        Map<String, Object> order = new HashMap<>();
        order.put("orderNo", "OD-1");
        order.put("todayNo", 7);
        order.put("stallId", stall);
        order.put("buyerName", "Zhao");
        order.put("createOrderName", "Wang");
        order.put("createTime", System.currentTimeMillis() - 60_000);
        order.put("statusWatermark", 3);
        order.put("orderStatus", 5);
        order.put("payStatus", 20);
        order.put("orderSaleAmount", 120);
        order.put("creditAmount", 20);
        OrderQueryArea.addOrder(TestApp.server(), order);

        MainActivity main = MainScreen.open("13800000741", "secret12");
        // The outer nav host is read before navigating, and is used to check which destination the
        // row tap opens.
        NavHostFragment outer = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        BuyerManageContainerFragment centre = MainScreen.openMenu(main, "MENU_BUYER_CENTER", BuyerManageContainerFragment.class);
        centre.binding.viewPager.setCurrentItem(1, false); // the 订单管理 tab
        OrderManageFragment[] orders = new OrderManageFragment[1];
        // Polls until the pager has created the list fragment; the one-slot array lets the lambda
        // hand it out.
        await(() -> {
            for (Fragment f : centre.getChildFragmentManager().getFragments()) {
                if (f instanceof OrderManageFragment) orders[0] = (OrderManageFragment) f;
            }
            return orders[0] != null;
        });
        RecyclerView list = orders[0].binding.listContent.getRefreshableView();
        // Waits until the first row is bound, because the tap needs its item view.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        Thread.sleep(600); // the menu tap was just now: the app drops a tap within 500 ms of it
        tap(list.findViewHolderForAdapterPosition(0).itemView);

        await(() -> outer.getNavController().getCurrentDestination().getId() == R.id.orderDetailDialog);
        assertEquals(R.id.orderDetailDialog, outer.getNavController().getCurrentDestination().getId());
        // The nav destination can be reached before the dialog fragment is attached, so the test
        // waits for the fragment separately.
        await(() -> dialogIn(main.getSupportFragmentManager()) != null);
        Fragment dialog = dialogIn(main.getSupportFragmentManager());
        assertNotNull("the order detail dialog is not shown", dialog);
        Fragment shown = dialog;
        WebView[] web = new WebView[1];
        // Each poll looks up the X5 layout anew. Only when its inner view is a system WebView can
        // the Robolectric shadow report the loaded URL and the registered interfaces.
        await(() -> {
            if (shown.getView() == null) return false;
            com.cydatra.cxm.webview.view.X5WebViewLayout layout = find(shown.getView(), com.cydatra.cxm.webview.view.X5WebViewLayout.class);
            View inside = layout == null ? null : layout.getWebView().getView();
            web[0] = inside instanceof WebView ? (WebView) inside : null; // the X5 view over the system WebView
            return web[0] != null && shadowOf(web[0]).getLastLoadedUrl() != null;
        });
        assertTrue(shadowOf(web[0]).getLastLoadedUrl(), shadowOf(web[0]).getLastLoadedUrl().contains("pos-order-detail"));
        assertTrue(shadowOf(web[0]).getLastLoadedUrl().contains("orderNo=OD-1"));
        // This is the same object the page script calls as window.h5Handler, so calling action
        // here does what the page would.
        AndroidH5Handler h5 = (AndroidH5Handler) shadowOf(web[0]).getJavascriptInterface("h5Handler");

        // what the page does: hand over the order it was served (its script's order), then the cashier taps 分享 and 作废
        String page = new String(new java.net.URL(shadowOf(web[0]).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Reads the page the server served and cuts out the text between "var order=" (10
        // characters, hence +10) and ";window.h5Handler", which is the order's JSON. That JSON is
        // handed over as the page does on load.
        h5.action("sendOrderDetailData", page.substring(page.indexOf("var order=") + 10, page.indexOf(";window.h5Handler")));
        // Runs the work the handler posted to the main thread, so the detail fragment exists
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // 分享 sends WeChat the order's card (no share pictures at this stall), dated the order's day
        OrderDetailFragment detail = (OrderDetailFragment) OrderPages.shown(dialog.getChildFragmentManager(), OrderDetailFragment.class);
        // Collects the share requests the app sends, in order.
        List<SendMessageToWX.Req> sent = BuyerDetailPrintShareTest.wechat();
        tap(detail.binding.btnWechatShare);
        assertNotNull("no card sent", await(() -> sent.isEmpty() ? null : sent.get(0)));
        // The card travels as thumbnail bytes. Decoding them and saving a PNG under target/screens
        // leaves it for inspection.
        byte[] card = sent.get(0).message.thumbData;
        new java.io.File("target/screens").mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/screens/order-share-card.png")) {
            BitmapFactory.decodeByteArray(card, 0, card.length).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Requires byte equality with a fresh render: buyer Zhao, "20" being the order's
        // creditAmount, and createTime formatted as a date. Any other date on the card fails the
        // test.
        assertArrayEquals("the card is not dated the order's day", detail.renderShareImage("Zhao", "20",
                DateUtils.formatDate(new Date((Long) order.get("createTime")))), card);
        // cancelOrder with an empty argument makes the app ask for confirmation. Nothing is voided
        // until 确定作废 is tapped.
        h5.action("cancelOrder", "");
        await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定作废") != null);
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定作废"));
        // The server writes into the same map passed to addOrder, so enable turning false shows
        // the void reached it.
        await(() -> Boolean.FALSE.equals(order.get("enable")));
        assertEquals(Boolean.FALSE, order.get("enable"));
        // 100 is the 120 sold minus the 20 on credit. compareTo ignores scale, so 100.00 also
        // passes.
        assertEquals(0, new java.math.BigDecimal("100").compareTo((java.math.BigDecimal) order.get("refundAmount")));
        await(() -> "订单已作废".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单已作废", ShadowToast.getTextOfLatestToast());
    }
}
