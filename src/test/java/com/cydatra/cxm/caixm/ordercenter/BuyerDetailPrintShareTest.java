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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.BuyerArea;
import stub.LoginArea;
import stub.WifiPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12/J13 the buyer detail's own print and share: 更多 → 打印 → 打印汇总 prints the picked credit orders with
 * what each owes and their total on the receipt printer; 分享 with some orders picked sends WeChat the
 * buyer's bill of those orders with the image the detail draws of them (WeChat is not installed: refused).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class BuyerDetailPrintShareTest {

    private WifiPrinterStandIn printer;

    @After
    public void tearDown() throws Exception {
        MainScreen.close();
        if (printer != null) printer.close();
    }

    /** A stall whose buyer Zhao owes 50 on ticket 3 and 30 on ticket 4 (settled on credit). */
    private static int stall(String phone, String prefix) {
        String name = "Buyer Print Stall " + phone;
        LoginArea.of(TestApp.server()).addAccount(phone, "secret12", "Wang", Arrays.asList("stall_owner"),
                Arrays.asList("02.004.007"), name);
        int stall = LoginArea.of(TestApp.server()).stallId(name);
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        creditSale(stall, prefix + "-1", 3, zhao, 120, 50);
        creditSale(stall, prefix + "-2", 4, zhao, 80, 30);
        return stall;
    }

    private static void creditSale(int stall, String no, int todayNo, int buyerUid, int sold, int owed) {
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
        o.add("dkSaleOrderDetailVoLst", new JsonArray());
        TestApp.server().state.put("order:" + no, o);
    }

    @Test
    public void theCreditSummaryPrintsThePickedOrdersAndWhatTheyOwe() throws Exception {
        printer = new WifiPrinterStandIn(9100);
        stall("13800000761", "BP");
        PrinterSetting lan = new PrinterSetting();
        lan.setPrinterType("PRINTER_CONNECT_TYPE_WIFI");
        lan.setId("00:11:22:33:44:56");
        lan.setIp("127.0.0.1");
        lan.setDisplayName("LAN");
        BuyerDetailFragment detail = BuyerPages.openDetail("13800000761", "Zhao", 2);
        // the LAN printer picked, as the printer page's connect does
        SessionManager.getInstance().getPrintConfig().setEnablePrint(true);
        SessionManager.getInstance().getPrintConfig().setDefaultPrinterSetting(lan);
        PrintManager2.getInstance().resetPrinter();
        wb.EventBus.addTask(new app.print.task.ConnectPrinterTask());
        assertNotNull("the LAN printer never became ready", MainScreen.await(() -> PrintManager2.getInstance().getPrinter().isReady()));

        Thread.sleep(600);
        detail.binding.listHeader.ivMore.performClick(); // 更多 → 打印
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
        detail.getPrintTargetPopupWindow().getContentView().findViewById(R.id.ivPrintSummary).performClick();

        String text = MainScreen.await(() -> {
            String t = printer.text(StandardCharsets.UTF_8);
            return t.contains("已还金额") ? t : null;
        });
        assertNotNull("nothing printed: " + printer.text(StandardCharsets.UTF_8) + " / " + ShadowToast.getTextOfLatestToast(), text);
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
        BuyerDetailFragment detail = BuyerPages.openDetail("13800000762", "Zhao", 2);
        // WeChat's API as the app made it, with what it is asked to send noted
        WechatInitManager wx = (WechatInitManager) BaseApplication.getInstance().managers.get(WechatInitManager.class);
        IWXAPI real = wx.getApi();
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        ReflectionHelpers.setField(wx, "wxApi", Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (p, m, args) -> {
                    if (m.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) args[0]);
                    return m.invoke(real, args);
                }));

        // the first order (ticket 3) unpicked: the second alone is shared
        RecyclerView rows = detail.refreshList.getRefreshableView();
        MainScreen.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("(1单)", detail.binding.tvSelectTotalCount.getText().toString());
        Thread.sleep(600);
        detail.binding.listHeader.tvShareOrder.performClick();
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
}
