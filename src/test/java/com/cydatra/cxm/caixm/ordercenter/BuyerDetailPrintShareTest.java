package com.cydatra.cxm.caixm.ordercenter;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;
import com.cydatra.cxm.caixm.base.manager.WechatInitManager;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerInfoEntity;
import com.cydatra.cxm.caixm.supercashier.ordercenter.BuyerManageContainerFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerDetailFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerManagementFragment;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.BuyerArea;
import stub.BuyerDetailArea;
import stub.LoginArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The buyer detail's own print and share: 更多 → 打印 → 打印汇总 prints the picked credit orders with
 * what each owes and their total on the receipt printer, 打印明细 the picked orders with their lines (loaded through
 * the legacy gateway), 打印二维码 the buyer's bill page as a QR code; 分享 with some orders picked sends WeChat the
 * buyer's bill of those orders with the image the detail draws of them, 签字 the buyer's bill to sign (WeChat is not
 * installed: refused).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so the taps meet the screen a person sees
public class BuyerDetailPrintShareTest {

    private WifiPrinterStandIn printer;

    @After
    public void tearDown() throws Exception {
        MainScreen.close();
        if (printer != null) printer.close();
    }

    /** A stall whose buyer Zhao owes 50 on ticket 3 (10 斤 Cabbage) and 30 on ticket 4 (10 斤 Carrot), settled on credit. */
    private static int stall(String phone, String prefix) {
        String name = "Buyer Print Stall " + phone;
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner"),
                Arrays.asList("02.004.007"), name);
        int stall = LoginArea.of(TestApp.server()).stallId(name);
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        creditSale(stall, prefix + "-1", 3, zhao, "Cabbage", 120, 50);
        creditSale(stall, prefix + "-2", 4, zhao, "Carrot", 80, 30);
        return stall;
    }

    private static void creditSale(int stall, String no, int todayNo, int buyerUid, String goods, int sold, int owed) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", no);
        o.addProperty("todayNo", todayNo);
        o.addProperty("stallId", stall);
        o.addProperty("buyerUid", buyerUid);
        o.addProperty("buyerName", "Zhao");
        o.addProperty("createOrderName", "Wang");
        o.addProperty("createTime", System.currentTimeMillis() - 3_600_000L + todayNo);
        o.addProperty("orderStatus", 5);
        o.addProperty("orderSaleAmount", sold);
        o.addProperty("waitPayAmount", owed);
        o.addProperty("creditAmount", owed);
        o.add("payments", new JsonArray());
        JsonObject line = new JsonObject();
        line.addProperty("goodsAttrName", goods);
        line.addProperty("saleWeight", 10);
        line.addProperty("unitPrice", sold / 10);
        line.addProperty("saleAmount", sold);
        JsonArray lines = new JsonArray();
        lines.add(line);
        o.add("dkSaleOrderDetailVoLst", lines);
        TestApp.server().state.put("order:" + no, o);
    }

    /** Logs in, opens the buyer centre from the menu and taps the buyer's row. */
    private static BuyerDetailFragment openDetail(String phone, String buyer) throws Exception {
        return BuyerPages.openDetail(phone, buyer, 2);
    }

    /** The LAN printer picked, as the printer page's connect does. */
    private void lanPrinter() throws Exception {
        printer = new WifiPrinterStandIn(9100);
        PrinterSetting lan = new PrinterSetting();
        lan.setPrinterType("PRINTER_CONNECT_TYPE_WIFI");
        lan.setId("00:11:22:33:44:56");
        lan.setIp("127.0.0.1");
        lan.setDisplayName("LAN");
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(lan);
        PrintManager2.getInstance().resetPrinter();
        wb.EventBus.addTask(new app.print.task.ConnectPrinterTask());
        assertNotNull("the LAN printer never became ready", MainScreen.await(() -> PrintManager2.getInstance().getPrinter().isReady()));
    }

    /** 更多 → 打印 → the print menu's button. */
    private static void printMenu(BuyerDetailFragment detail, int button) throws Exception {
        Thread.sleep(600);
        tap(detail.binding.listHeader.ivMore);
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.content_list);
        for (int i = 0; i < menu.getCount(); i++) {
            if ("打印".equals(((pro.cn.com.common.widget.customPopWindow.MoreItem) menu.getItemAtPosition(i)).getTitle())) {
                menu.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the print menu is not shown: " + ShadowToast.getTextOfLatestToast(), detail.getPrintTargetPopupWindow().isShowing());
        tap(detail.getPrintTargetPopupWindow().getContentView().findViewById(button));
    }

    /** What the printer received, once it holds the given words. */
    private String printed(String words) throws Exception {
        String text = MainScreen.await(() -> printer.text(StandardCharsets.UTF_8).contains(words) ? printer.text(StandardCharsets.UTF_8) : null);
        assertNotNull("nothing printed: " + printer.text(StandardCharsets.UTF_8) + " / " + ShadowToast.getTextOfLatestToast(), text);
        return text;
    }

    /** WeChat's API as the app made it, with what it is asked to send noted. */
    public static List<SendMessageToWX.Req> wechat() {
        WechatInitManager wx = (WechatInitManager) BaseApplication.getInstance().managers.get(WechatInitManager.class);
        IWXAPI real = wx.getApi();
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        ReflectionHelpers.setField(wx, "wxApi", Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (p, m, args) -> {
                    if (m.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) args[0]);
                    return m.invoke(real, args);
                }));
        return sent;
    }

    /**
     * The QR code in the printed raster rows (0x16 n, n bytes of dots, 0x15 0x01), read back. The printer's dither
     * leaves out one dot in 8 on every 8th row, so each of those rows is read from the row below it.
     */
    private static String qrCode(byte[] b) throws Exception {
        for (int i = 0; i + 1 < b.length; i++) {
            int n = (b[i + 1] & 0xFF) + 4, rows = 0;
            while (i + n * (rows + 1) <= b.length && b[i + n * rows] == 0x16 && b[i + n * rows + n - 2] == 0x15) rows++;
            if (rows < 100) continue;
            int w = (n - 4) * 8;
            int[] px = new int[w * rows];
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < w; x++) px[y * w + x] = (b[i + n * (y | 1) + 2 + x / 8] >> (7 - x % 8) & 1) == 1 ? 0 : 0xFFFFFF;
            }
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, rows, px)))).getText();
        }
        return null;
    }

    @Test
    public void theCreditSummaryPrintsThePickedOrdersAndWhatTheyOwe() throws Exception {
        stall("13800000761", "BP");
        BuyerDetailFragment detail = openDetail("13800000761", "Zhao");
        lanPrinter();
        printMenu(detail, R.id.ivPrintSummary);
        String text = printed("已还金额");
        assertTrue(text, text.contains("赊欠对账单汇总"));
        assertTrue(text, text.contains("Zhao"));
        assertTrue(text, text.contains("0003") && text.contains("赊欠：50"));
        assertTrue(text, text.contains("0004") && text.contains("赊欠：30"));
        assertTrue(text, text.contains("订单数： 2"));
        assertTrue(text, text.contains("赊欠总计： 80"));
    }

    @Test
    public void theSharedBillHoldsThePickedOrders() throws Exception {
        int stall = stall("13800000762", "BS");
        BuyerDetailFragment detail = openDetail("13800000762", "Zhao");
        List<SendMessageToWX.Req> sent = wechat();

        // the first order (ticket 3) unpicked: the second alone is shared
        RecyclerView rows = detail.refreshList.getRefreshableView();
        // A buyer event an earlier page posted reaches the page's observers again when it opens (LiveData keeps the last
        // one): the list loads a second time and picks all its orders again. A person who sees both picked taps again.
        for (int i = 0; i < 3 && !"(1单)".equals(detail.binding.tvSelectTotalCount.getText().toString()); i++) {
            // the row shows the loaded list's order (a reload rebinds the rows on the next layout)
            MainScreen.await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
                return row != null && !detail.getOrderList().isEmpty() && detail.getOrderList().get(0).getSelect()
                        && ((com.cydatra.cxm.caixm.supercashier.adapter.BuyerDetailCreditOrderListAdapter.OrderTag)
                        row.itemView.findViewById(R.id.layoutSelect).getTag()).order == detail.getOrderList().get(0) ? true : null;
            });
            Thread.sleep(600); // a person's pause: the rows take one tap per 500 ms
            tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutSelect));
            MainScreen.pause();
        }
        assertEquals("(1单)", detail.binding.tvSelectTotalCount.getText().toString());
        Thread.sleep(600);
        tap(detail.binding.listHeader.tvShareOrder);
        MainScreen.await(() -> "您还没有安装微信，无法分享".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您还没有安装微信，无法分享", ShadowToast.getTextOfLatestToast());

        assertEquals(1, sent.size());
        WXMiniProgramObject bill = (WXMiniProgramObject) sent.get(0).message.mediaObject;
        assertEquals("/pages/bill/credit?buyerUid=" + detail.getBuyerUid() + "&stallId=" + stall + "&orderNoList=BS-2", bill.path);
        assertTrue(sent.get(0).message.title, sent.get(0).message.title.startsWith("Zhao的账单-"));
        assertTrue("no image of the orders", sent.get(0).message.thumbData.length > 0);
        assertEquals("Zhao", String.valueOf(((android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText()));
    }

    @Test
    public void theDetailsPrintHoldsEachPickedOrdersLines() throws Exception {
        stall("13800000766", "BD");
        BuyerDetailFragment detail = openDetail("13800000766", "Zhao");
        lanPrinter();
        printMenu(detail, R.id.ivPrintDetails);
        String text = printed("操作人员");
        assertTrue(text, text.contains("赊欠对账单") && text.contains("买家： Zhao"));
        assertTrue(text, text.contains("票号:0003") && text.contains("1.Cabbage") && text.contains("10斤"));
        assertTrue(text, text.contains("票号:0004") && text.contains("1.Carrot"));
        assertTrue(text, text.contains("赊    欠: 80元"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR code image is decoded into the dots printed
    public void theBillQrCodePrintHoldsTheBuyersBillPage() throws Exception {
        int stall = stall("13800000767", "BQ");
        BuyerDetailFragment detail = openDetail("13800000767", "Zhao");
        lanPrinter();
        printMenu(detail, R.id.ivPrintQrcode);
        assertTrue(printed("扫一扫").contains("Zhao的电子对账单"));
        assertEquals("pages/bill/index?stallId=" + stall + "&buyerUid=" + detail.getBuyerUid(), qrCode(printer.bytes()));
    }

    @Test
    public void theSignatureShareSendsTheBuyersBillToSign() throws Exception {
        int stall = stall("13800000768", "BG");
        BuyerDetailArea.buySignatures(TestApp.server(), stall, 1);
        BuyerDetailFragment detail = openDetail("13800000768", "Zhao");
        List<SendMessageToWX.Req> sent = wechat();
        tap(detail.binding.listHeader.tvSign); // all orders picked, as the detail opens
        assertNotNull("nothing shared: " + ShadowToast.getTextOfLatestToast(), MainScreen.await(() -> !sent.isEmpty()));
        WXMiniProgramObject bill = (WXMiniProgramObject) sent.get(0).message.mediaObject;
        assertEquals("/pages/billSignature/bill/index?buyerUid=" + detail.getBuyerUid() + "&stallId=" + stall, bill.path);
        assertEquals("您有一笔账单需要确认签字", sent.get(0).message.title);
        assertTrue("no image of the bill", sent.get(0).message.thumbData.length > 0);
    }
}
