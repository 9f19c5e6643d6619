package com.cydatra.cxm.caixm.orders;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.ordercenter.BuyerManageContainerFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerManagementFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerRepayRecordFragment;
import com.telvito.selector.DateBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stub.BuyerArea;
import stub.LoginArea;
import stub.OrderQueryArea;
import stub.WifiPrinterStandIn;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Repayment: the buyer centre's repayment records (BuyerManagementFragment → the row's repayment tip →
 * BuyerRepayRecordFragment) list a buyer's kept repayment, only those of the range picked in the calendar that the
 * date box above the list opens; revoking it (the row's menu → 撤销 → 确认) makes
 * the buyer owe the whole credit again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the records drawn as a person sees them
public class RepayRecordTest {

    private WifiPrinterStandIn printer;

    @After
    public void tearDown() throws Exception {
        MainScreen.close();
        if (printer != null) {
            printer.close();
            com.cydatra.cxm.caixm.devices.PrinterKindTest.release(); // the next class starts with no printer
        }
    }

    /** Logs in as the stall owner, opens the main screen and, through the menu's MENU_BUYER_CENTER, the buyer centre. */
    private static NavHostFragment openBuyerCentre(String phone) throws Exception {
        MainActivity main = MainScreen.open(phone, "secret12");
        MainScreen.openMenu(main, "MENU_BUYER_CENTER", BuyerManageContainerFragment.class);
        return MainScreen.menuHost(main);
    }

    private static Map<String, Object> creditOrder(int stallId, int buyerUid, String no, double credit) {
        Map<String, Object> o = new HashMap<>();
        o.put("orderNo", no);
        o.put("todayNo", 1);
        o.put("stallId", stallId);
        o.put("buyerUid", buyerUid);
        o.put("buyerName", "Zhao");
        o.put("createOrderName", "Wang");
        o.put("createTime", System.currentTimeMillis() - 60_000);
        o.put("statusWatermark", 3);
        o.put("orderSaleAmount", credit);
        o.put("creditAmount", credit);
        Map<String, Object> line = new HashMap<>(); // its goods line as the order area keeps one
        line.put("productName", "Cabbage");
        line.put("packKind", 3);
        line.put("saleWeight", 20);
        line.put("unitPrice", 4);
        o.put("orderItemList", Collections.singletonList(line));
        return o;
    }

    /**
     * Taps the date box as a person does and, in the calendar it opens, the two days (from, to: days from the given time).
     * The calendar reads as one panel: no blank strip or word over its month title, each day under its weekday's heading,
     * the first day's 开始 under its number.
     */
    private static String pickRange(BuyerRepayRecordFragment records, long around, int from, int to) throws Exception {
        MainScreen.pause();
        tap(records.binding.selectDateLayout);
        PopupWindow pop = await(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.clDate) != null ? p : null;
        });
        View content = pop.getContentView();
        for (int id : new int[]{R.id.tvWeek, R.id.tvMonth, R.id.tvToday, R.id.tvTomorrow}) {
            TextView word = content.findViewById(id);
            assertTrue("a blank strip or a word over the month title", !word.isShown()
                    || word.length() > 0 && !Rect.intersects(MainScreen.at(word), MainScreen.at(content.findViewById(R.id.tvMonthTitle))));
        }
        RecyclerView cells = pop.getContentView().findViewById(R.id.recyclerView);
        List<DateBean> data = ReflectionHelpers.getField(cells.getAdapter(), "data");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String[] picked = new String[2];
        for (int i = 0; i < 2; i++) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(around);
            day.add(Calendar.DATE, i == 0 ? from : to);
            String text = picked[i] = format.format(day.getTime()), weekday = "日一二三四五六".substring(day.get(Calendar.DAY_OF_WEEK) - 1, day.get(Calendar.DAY_OF_WEEK));
            Predicate<DateBean> which = b -> b.getItemType() == DateBean.item_type_day && b.getDate() != null && text.equals(format.format(b.getDate()));
            View cell = MainScreen.row(cells, () -> data, which).itemView;
            assertNotNull("no heading " + weekday + " over the day columns", MainScreen.shownText(content, weekday));
            MainScreen.inColumns(new View[]{MainScreen.shownText(content, weekday)}, new View[]{cell});
            tap(cell);
            if (i > 0) continue;
            cell = MainScreen.row(cells, () -> data, which).itemView;
            TextView mark = cell.findViewById(R.id.tv_check_in_check_out);
            assertTrue("the first day shows no 开始 under its number", mark.isShown() && "开始".contentEquals(mark.getText())
                    && MainScreen.at(cell.findViewById(R.id.tv_day)).bottom <= MainScreen.at(mark).top);
            View window = content.getRootView(); // drawn at its own size
            Bitmap png = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(png));
            new File("target/screens").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screens/buyer-repay-calendar.png")) {
                png.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return picked[0] + " 至 " + picked[1];
    }

    @Test
    public void aRevokedRepaymentLeavesTheListAndTheBuyerOwesItAgain() throws Exception {
        LoginArea.of(TestApp.server()).addAccount("13800000731", "secret12", "Wang", Arrays.asList("stall_owner"),
                Collections.emptyList(), "Repay Stall");
        int stall = LoginArea.of(TestApp.server()).stallId("Repay Stall");
        int zhao = BuyerArea.addBuyer(TestApp.server(), stall, "Zhao", null);
        OrderQueryArea.addOrder(TestApp.server(), creditOrder(stall, zhao, "RP-1", 80));
        BuyerArea.addRepayment(TestApp.server(), stall, zhao, new BigDecimal("30"), "Wang");
        assertEquals(0, new BigDecimal("50").compareTo(BuyerArea.owed(TestApp.server(), zhao)));

        NavHostFragment inner = openBuyerCentre("13800000731");
        BuyerManageContainerFragment centre = (BuyerManageContainerFragment) inner.getChildFragmentManager().getPrimaryNavigationFragment();
        BuyerManagementFragment[] buyers = new BuyerManagementFragment[1];
        await(() -> {
            for (Fragment f : centre.getChildFragmentManager().getFragments()) {
                if (f instanceof BuyerManagementFragment) buyers[0] = (BuyerManagementFragment) f;
            }
            return buyers[0] != null && buyers[0].getAdapter().getData().size() == 1;
        });
        RecyclerView list = buyers[0].binding.listContent.getRefreshableView();
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // 更多 → 打印: the 赊欠清单 of the stall's buyers that owe, with the stall's total, on the LAN printer
        printer = new WifiPrinterStandIn(9100);
        OrderPages.connectLan();
        Thread.sleep(600); // the menu tap was just now: the app drops a tap within 500 ms of it
        tap(buyers[0].binding.moreText);
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.content_list);
        menu.performItemClick(null, 1, 1); // 打印
        String summary = OrderPages.printed(printer, 0, "1.Zhao"); // its row, after the heading
        assertTrue(summary, summary.contains("赊欠清单") && summary.contains("商行总赊欠：50"));
        Thread.sleep(600);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_buyer_management_back_record_tips));

        await(() -> inner.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BuyerRepayRecordFragment);
        BuyerRepayRecordFragment records = (BuyerRepayRecordFragment) inner.getChildFragmentManager().getPrimaryNavigationFragment();
        await(() -> records.getAdapter().getData().size() == 1);
        assertEquals(1, records.getAdapter().getData().size());
        assertEquals(0, new BigDecimal("30").compareTo(records.getAdapter().getData().get(0).getRepayAmount()));
        // the date box above the list opens the calendar; a week before the repayment's day leaves it out, the day
        // before it to its day keeps it; the range shows in the box with its clear mark
        long repaid = records.getAdapter().getData().get(0).getRepayTime();
        String week = pickRange(records, repaid, -7, -1);
        assertNotNull("a range before the repayment still lists it", await(() -> records.getAdapter().getData().isEmpty()));
        assertEquals(week, records.binding.tvSearchCreateDate.getText().toString());
        for (View v : new View[]{records.binding.tvSearchCreateDate, records.binding.ivCleanDate}) {
            assertTrue("the range or its clear mark is not shown in the date box", v.isShown()
                    && MainScreen.at(records.binding.selectDateLayout).contains(MainScreen.at(v)));
        }
        String days = pickRange(records, repaid, -1, 0);
        await(() -> records.getAdapter().getData().size() == 1);
        assertEquals(1, records.getAdapter().getData().size());
        assertEquals(days, records.binding.tvSearchCreateDate.getText().toString());

        RecyclerView rows = records.refreshList.getRefreshableView();
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        android.view.View row = rows.findViewHolderForAdapterPosition(0).itemView;
        MainScreen.shot(row.getRootView(), "buyer-repay-records");
        MainScreen.beside(row.findViewById(R.id.item_buyer_management_back_record_back_money_tips),
                row.findViewById(R.id.item_buyer_management_back_record_back_money)); // 还款金额：30
        tap(row); // 展开: the repaid order under the record, with its goods line and what this repayment paid on it
        View sub = await(() -> rows.findViewHolderForAdapterPosition(1)).itemView;
        MainScreen.shot(row.getRootView(), "buyer-repay-record-opened");
        assertTrue(((TextView) sub.findViewById(R.id.item_buyer_management_back_record_sub_goods)).getText().toString().startsWith("Cabbage 20"));
        assertEquals("30", ((TextView) sub.findViewById(R.id.item_buyer_management_back_record_sub_back_money)).getText().toString());
        MainScreen.reads(sub.findViewById(R.id.item_buyer_management_back_record_sub_state)); // 赊账 on its tag
        // the row's menu → 打印: the repayment's 还款凭证, the order it paid with its goods line and the 30 repaid on it
        MainScreen.pause();
        tap(row.findViewById(R.id.ivMore));
        shadowOf(Looper.getMainLooper()).idle();
        int before = printer.bytes().length;
        tap(records.getPopupWindow().getContentView().findViewById(R.id.layoutPrint));
        String receipt = OrderPages.printed(printer, before, "还款:30"); // what it paid on the order, after its lines
        assertTrue(receipt, receipt.contains("还款凭证") && receipt.contains("Zhao") && receipt.contains("Cabbag"));
        MainScreen.pause();
        tap(row.findViewById(R.id.ivMore));
        shadowOf(Looper.getMainLooper()).idle(); // the popup is laid out
        tap(records.getPopupWindow().getContentView().findViewById(R.id.layoutRevert));
        shadowOf(Looper.getMainLooper()).idle();
        tap(MainScreen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));

        await(() -> records.getAdapter().getData().isEmpty());
        assertEquals(0, records.getAdapter().getData().size());
        assertEquals(0, new BigDecimal("80").compareTo(BuyerArea.owed(TestApp.server(), zhao)));
    }
}
