/*
 * Robolectric tests that drive the stock page's by-batch tab against the stub server held by
 * TestApp. Each test first seeds accounts, batches, goods and orders through the stub areas, then
 * logs in through MainScreen and walks the nested NavHostFragments down to
 * StockManageByBatchFragment. It then taps views and waits with await, which polls a supplier
 * until it yields a value, for the screen or the server records to change. hint is shared with
 * RetailIntakeTest, and tearDown closes the screen after every test.
 */
package com.cydatra.cxm.caixm.stock;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.GoodsListFooterBatchInsteadSalesBinding;
import com.cydatra.cxm.caixm.databinding.GoodsListHeaderBatchInsteadSalesBinding;
import com.cydatra.cxm.caixm.orders.OrderPages;
import com.cydatra.cxm.caixm.goodsinventory.adapter.SetBillBatchListAdapter;
import com.cydatra.cxm.caixm.goodsinventory.dialog.SetBillBatchDialog;
import com.cydatra.cxm.caixm.goodsinventory.dialog.SetSaleUserDialog;
import com.cydatra.cxm.caixm.goodsinventory.dialog.SettingBillEmployeesDialog;
import com.cydatra.cxm.caixm.goodsinventory.fragment.MainStockContainerFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.StockManageByBatchFragment;
import com.cydatra.cxm.caixm.supercashier.home.dock.MainDockOrderCenterFrag;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import app.model2.ProductBean;
import app.model2.SummaryListItem;
import pro.cn.com.common.widget.searchWidget.NewSearchView;
import stub.GoodsArea;
import stub.GoodsStockArea;
import stub.LoginArea;
import stub.OrderArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 库存 menu's by-batch tab lists a kept batch with its goods; 售罄 (sold out) closes it on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens drawn as a person sees them
public class StockByBatchTest {

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        // Ends what MainScreen.open started in the test.
        MainScreen.close();
    }

    /** Logs in (a paid batch stall, sale type 1, with the sold-out permission) and opens the main screen. */
    private MainActivity openMain(String phone, String stallName) throws Exception {
        // The account and its stall must be on the stub server before MainScreen.open logs in with
        // the same phone and password.
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Zhou", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.009.006"), stallName);
        // The stall is looked up by name, so a test that adds another account under the same stall
        // name shares this stall.
        login.setPaid(login.stallId(stallName));
        SessionManager.getInstance().setRenewFeeOperate(false);
        return MainScreen.open(phone, "secret12");
    }

    /** The menu's 库存 entry (MENU_GOODS_MGMT), then the stock page's first tab. */
    private StockManageByBatchFragment openStockByBatch(MainActivity activity) throws InterruptedException {
        // The page sits two navigation hosts deep: the activity's host holds MainFragment, whose
        // own host holds the stock container, whose child manager holds the tab.
        NavHostFragment outer = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        MainFragment main = await(() -> (MainFragment) outer.getChildFragmentManager().getPrimaryNavigationFragment());
        // The menu switch runs before the wait below, which polls until the switched-to page has
        // built its views.
        main.switchItemByKey("MENU_GOODS_MGMT", null);
        return await(() -> {
            // The same container id is looked up at two levels, once in MainFragment's child
            // manager and once in the stock container's.
            NavHostFragment inner = (NavHostFragment) main.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
            Fragment f = inner == null ? null : inner.getChildFragmentManager().getPrimaryNavigationFragment();
            if (!(f instanceof MainStockContainerFragment)) {
                return null;
            }
            Fragment tab = f.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
            // The tab counts only once its view exists, so callers can read its binding straight
            // away; aKeptBatchIsListedAndSoldOut checks the result with assertNotNull.
            return tab instanceof StockManageByBatchFragment && tab.getView() != null ? (StockManageByBatchFragment) tab : null;
        });
    }

    /** A search box's field is shown with a size, its hint saying what it searches. */
    static void hint(NewSearchView s, String what) {
        // Passes only if the field is shown, has a non-zero width and height, and its hint
        // contains the word. A null hint becomes the text "null" through String.valueOf, so it
        // fails for any ordinary word.
        EditText e = s.getEditText();
        assertTrue(what, e.isShown() && e.getWidth() > 0 && e.getHeight() > 0 && String.valueOf(e.getHint()).contains(what));
    }

    @Test
    public void aKeptBatchIsListedAndSoldOut() throws Exception {
        // Seeds one batch with one goods line. Three units then leave its stock, and only the
        // first two, which a settled order accounts for, count as sold.
        GoodsArea goods = GoodsArea.of(TestApp.server());
        int batchId = goods.addBatch("周记果园", 7, "粤A12345");
        int item = goods.addGoods(batchId, "砂糖橘", 1, "箱", new BigDecimal("30"), new BigDecimal("20"),
                new BigDecimal("12"), new BigDecimal("240"));
        JsonObject line = new JsonObject(); // a settled order sold 2 of it, its checkout took them off the stock
        line.addProperty("batchId", batchId);
        line.addProperty("batchItemId", item);
        line.addProperty("saleNumber", 2);
        line.addProperty("saleWeight", 40);
        // The order lists batchId, batchItemId and the sold amounts, which ties its sale to this
        // goods line.
        OrderArea.of(TestApp.server()).addOrder(0, 0, "", Collections.singletonList(line)).addProperty("orderStatus", 10);
        goods.takeStock(item, new BigDecimal("2"), new BigDecimal("40"));
        goods.takeStock(item, new BigDecimal("1"), BigDecimal.ZERO); // stock lowered otherwise (as by a 调出) is no sale

        MainActivity activity = openMain("13800000181", "J18 Batch");
        StockManageByBatchFragment page = openStockByBatch(activity);
        assertNotNull("stock page's by-batch tab not shown", page);
        hint(page.getBinding().agentInventoryManageTopContainer.searchAgentGoodsHeader, "货品");
        hint(page.getBinding().searchLayoutShipper, "货主");
        // The page shows the first listed batch; the kept batch's row is tapped (other tests' batches may come first).
        Integer pos = await(() -> {
            for (int i = 0; i < page.getBatchAdapter().getData().size(); i++) {
                if (page.getBatchAdapter().getData().get(i).getId() == batchId) {
                    return i;
                }
            }
            return null;
        });
        assertNotNull("kept batch not listed", pos);
        RecyclerView batches = page.getBatchAdapter().getRecyclerView();
        // A RecyclerView binds holders only near its visible positions, so the row is scrolled to
        // before its holder is asked for.
        batches.scrollToPosition(pos);
        Thread.sleep(600); // row taps are throttled
        RecyclerView.ViewHolder rowView = await(() -> batches.findViewHolderForAdapterPosition(pos));
        MainScreen.tap(rowView.itemView);
        // The product list mixes ProductBean rows with other items such as the SummaryListItem
        // total row, so rows are filtered by type before the name is matched.
        ProductBean row = await(() -> page.getProductAdapter().getData().stream()
                .filter(i -> i instanceof ProductBean).map(i -> (ProductBean) i)
                .filter(p -> "砂糖橘".equals(p.getProductName())).findFirst().orElse(null));
        assertNotNull("the batch's goods not listed", row);
        assertTrue(page.getBatchAdapter().getData().stream().anyMatch(b -> b.getId() == batchId && b.isSelect()));
        // compareTo is used because BigDecimal.equals also compares scale, so 2 and 2.0 would
        // differ under equals but compare as 0 here.
        assertEquals(0, new BigDecimal("2").compareTo(row.getSaleNumber()));
        assertEquals(0, new BigDecimal("9").compareTo(row.getStockNumber()));
        RecyclerView.ViewHolder total = MainScreen.row(page.getProductAdapter().getRecyclerView(), // the batch's total row
                () -> page.getProductAdapter().getData(), i -> i instanceof SummaryListItem);
        MainScreen.shot(activity.getWindow().getDecorView(), "stock-by-batch");
        // shownText yields null when no shown view carries the text, so both words must be visible
        // in the total row.
        assertTrue("the total row's word or its operation cell is blank",
                MainScreen.shownText(total.itemView, "合计") != null && MainScreen.shownText(total.itemView, "--") != null);
        android.graphics.Rect at = MainScreen.at(total.itemView); // on the page as it stands, under its column titles
        // at gives the row's rectangle in the window; top at or below 0 and bottom within the
        // decor's height means the whole row is on screen.
        assertTrue("the total row lies outside the window", at.top >= 0 && at.bottom <= activity.getWindow().getDecorView().getHeight());
        GoodsListHeaderBatchInsteadSalesBinding head = page.getBinding().listHeaderLayout;
        GoodsListFooterBatchInsteadSalesBinding sum = GoodsListFooterBatchInsteadSalesBinding.bind(total.itemView);
        // The six header cells are matched with the six total-row cells by position, each pair
        // expected to share a column.
        MainScreen.inColumns(new View[]{head.goodsNumListHeaderInsteadSale, head.goodsRemarkText, head.title2Text, head.title3Text,
                head.titleStockText, head.operationText}, new View[]{sum.tvTitle1, sum.tvGoodsRemark, sum.tvTotalReceiptSelf,
                sum.tvTotalSales, sum.tvTotalInventory, sum.tvOperation});

        Thread.sleep(600); // the header's taps are throttled
        MainScreen.tap(page.getBinding().agentInventoryManageTopContainer.soldOutHeaderText);
        // Keeps the last match in getShownDialogs' list, not the first, among showing dialogs that
        // have a right-hand button.
        Dialog confirm = await(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.btn_right) != null).reduce((a, b) -> b).orElse(null));
        assertNotNull("no sold-out confirmation", confirm);
        MainScreen.tap(confirm.findViewById(R.id.btn_right));
        // Polls the server's batch records until this batch has status 7, which the message below
        // reads as closed. The status must be stored as an Integer to equal Integer.valueOf(7).
        Map<String, Object> kept = await(() -> GoodsStockArea.list(TestApp.server(), "batches").stream()
                .filter(b -> ((Number) b.get("id")).intValue() == batchId && Integer.valueOf(7).equals(b.get("status")))
                .findFirst().orElse(null));
        assertNotNull("batch not closed on the server", kept);
        assertNotNull("sold-out batch still listed", await(() -> page.getBatchAdapter().getData().stream()
                .noneMatch(b -> b.getId() == batchId)));
        int later = goods.addBatch("吴记果园", 8, ""); // kept by another till: listed when the tab is shown again, without a pull
        MainScreen.pause();
        // Moving to the tab tagged PRODUCT_MANAGEMENT and back to AGENT_INVENTORY_MANAGE reshows
        // the batch tab, which must then load the batch added on the server.
        MainScreen.tap(page.requireParentFragment().requireView().findViewWithTag("PRODUCT_MANAGEMENT"));
        MainScreen.pause();
        MainScreen.tap(page.requireParentFragment().requireView().findViewWithTag("AGENT_INVENTORY_MANAGE"));
        assertNotNull("new batch not listed", await(() -> page.getBatchAdapter().getData().stream().anyMatch(b -> b.getId() == later)));

        // 停售 of a goods an open memo holds: refused with the server's word; 去处理 opens the dock centre on that memo
        JsonObject held = new JsonObject();
        // The memo's line names the later batch and its goods item, so that goods is held by an
        // open memo.
        held.addProperty("batchId", later);
        held.addProperty("batchItemId", goods.addGoods(later, "蜜橘", 1, "箱", new BigDecimal("25"), new BigDecimal("15"),
                new BigDecimal("10"), new BigDecimal("200")));
        held.addProperty("saleNumber", 1);
        // Memos are added under the stall's id, looked up by the name openMain used.
        int stall = LoginArea.of(TestApp.server()).stallId("J18 Batch");
        OrderArea.of(TestApp.server()).addMemo(stall, 0, "码单蜜橘客", Collections.singletonList(held));
        // An empty line makes this memo the case the list must leave out, which is checked further
        // down.
        OrderArea.of(TestApp.server()).addMemo(stall, 0, "别的码单客", Collections.singletonList(new JsonObject())); // holds none of it
        Thread.sleep(600); // row taps are throttled
        // Selecting the later batch loads its goods into the product list below.
        MainScreen.tap(MainScreen.row(batches, () -> page.getBatchAdapter().getData(), b -> b.getId() == later).itemView);
        RecyclerView.ViewHolder heldRow = MainScreen.row(page.getProductAdapter().getRecyclerView(), () -> page.getProductAdapter().getData(),
                i -> i instanceof ProductBean && "蜜橘".equals(((ProductBean) i).getProductName()));
        // ll_operation is the row's 停售 cell; the server's refusal shows as a dialog.
        MainScreen.tap(heldRow.itemView.findViewById(R.id.ll_operation));
        // Searches every showing dialog's window for the 去处理 button and returns the button itself
        // so it can be tapped.
        View handle = await(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> MainScreen.shownText(d.getWindow().getDecorView(), "去处理")).filter(Objects::nonNull).findFirst().orElse(null));
        assertNotNull("停售 not refused for the open memo", handle);
        MainScreen.shot(handle.getRootView(), "stock-stop-held");
        MainScreen.tap(handle);
        NavHostFragment outer = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        // The wait ends once the dock centre is the primary fragment of the activity's navigation
        // host.
        MainDockOrderCenterFrag dock = await(() -> outer.getChildFragmentManager().getPrimaryNavigationFragment()
                instanceof MainDockOrderCenterFrag ? (MainDockOrderCenterFrag) outer.getChildFragmentManager().getPrimaryNavigationFragment() : null);
        assertNotNull("the dock centre did not open", dock);
        RecyclerView memos = dock.refreshList.getRefreshableView();
        assertNotNull("the memo holding the goods is not listed", await(() -> {
            // The list is measured and laid out at a fixed 900 by 3000 px on every poll, so its
            // rows are bound and shown whatever size the window left it.
            memos.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            memos.layout(0, 0, 900, 3000);
            return MainScreen.shownText(memos, "码单蜜橘客");
        }));
        // Checked only after the held memo has shown, so the list has loaded by then and a miss is
        // a real absence.
        assertTrue("a memo not holding the goods is listed too", MainScreen.shownText(memos, "别的码单客") == null);
        MainScreen.shot(activity.getWindow().getDecorView(), "stock-stop-held-memos");
    }

    /** The stall's batch assignment on: 设置开票批次 (the batch column's foot), 设置 → 设置开票人 and 关联销售经理 keep their picks. */
    @Test
    public void batchAssignKeepsPicks() throws Exception {
        // This account is only listed, never logged in: openMain logs in a different phone under
        // the same stall name, and the id kept here is the one picked in each dialog.
        LoginArea login = LoginArea.of(TestApp.server());
        int qian = login.addAccount("13800000183", "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Collections.emptyList(), "J18 Assign");
        // Batch assignment is switched on for the stall before login, ahead of the page that shows
        // the setting box.
        login.setConfig(login.stallId("J18 Assign"), "openBatchAssign", "true");
        int batchId = GoodsArea.of(TestApp.server()).addBatch("郑记果园", 3, "");
        MainActivity activity = openMain("13800000182", "J18 Assign");
        StockManageByBatchFragment page = openStockByBatch(activity);
        View box = page.getBinding().settingPaperContainer.rootContainer;
        assertNotNull("the setting box shows no word", MainScreen.shownText(box, "设置开票批次"));
        // Round 0 picks and confirms, then waits for the dialog to close. Round 1 reopens it,
        // checks that the pick is shown, and closes without saving.
        for (int round = 0; round < 2; round++) { // picked and kept, then reopened: the pick shows
            MainScreen.pause();
            MainScreen.tap(box);
            SetBillBatchDialog bills = await(() -> (SetBillBatchDialog) OrderPages.shown(activity.getSupportFragmentManager(), SetBillBatchDialog.class));
            SetBillBatchListAdapter rows = (SetBillBatchListAdapter) bills.binding.listContent.getAdapter();
            RecyclerView.ViewHolder row = MainScreen.row(bills.binding.listContent, () -> rows == null ? null : rows.getData(), b -> b.getBatchId() == batchId);
            assertNotNull("the batch is not listed", row);
            if (round == 1) {
                // The holder's adapter position indexes the adapter's data, which carries the
                // checked flag.
                assertTrue("the picked batch is not shown picked", rows.getData().get(row.getAdapterPosition()).getChecked());
                MainScreen.shot(bills.requireDialog().getWindow().getDecorView(), "stock-batch-bill-batches");
                MainScreen.tap(bills.binding.ivClose);
                break;
            }
            MainScreen.tap(row.itemView);
            MainScreen.tap(bills.binding.tvConfirm);
            // Waiting until the dialog's view is gone keeps the next round from finding the old
            // dialog.
            assertNotNull(await(() -> bills.getView() == null));
        }
        // Same two rounds for the invoicer dialog, reached through the 设置 menu.
        for (int round = 0; round < 2; round++) { // 设置开票人: Qian picked, 保存; reopened, Qian shows picked
            MainScreen.pause();
            menu(page, "设置开票人");
            SettingBillEmployeesDialog invoicers = await(() -> (SettingBillEmployeesDialog) OrderPages.shown(activity.getSupportFragmentManager(), SettingBillEmployeesDialog.class));
            RecyclerView.ViewHolder row = MainScreen.row(invoicers.binding.rcvContent, () -> invoicers.getAdapter().getData(), p -> p.getPersonId() == qian);
            assertNotNull("the stall's cashier is not listed", row);
            if (round == 1) {
                assertTrue("the kept invoicer is not shown picked", invoicers.getAdapter().getData().get(row.getAdapterPosition()).getCheck());
                MainScreen.shot(invoicers.requireDialog().getWindow().getDecorView(), "stock-batch-invoicers");
                MainScreen.tap(invoicers.binding.tvCancel);
                break;
            }
            MainScreen.tap(row.itemView);
            MainScreen.tap(invoicers.binding.tvCommit);
            assertNotNull(await(() -> invoicers.getView() == null));
        }
        // Here a touch on the row's toggle saves the pick and closes the dialog at once, so there
        // is no confirm button to tap.
        for (int round = 0; round < 2; round++) { // 关联销售经理: titled, Qian picked (saved at once); reopened, Qian shows picked
            MainScreen.pause();
            menu(page, "关联销售经理");
            SetSaleUserDialog sale = await(() -> (SetSaleUserDialog) OrderPages.shown(activity.getSupportFragmentManager(), SetSaleUserDialog.class));
            assertNotNull("the sales manager dialog has no title", MainScreen.shownText(sale.binding.layoutHeader, "关联销售经理"));
            RecyclerView list = sale.binding.listContent.getRefreshableView();
            RecyclerView.ViewHolder row = MainScreen.row(list, sale::getSaleUsers, p -> p.getPersonId() == qian);
            assertNotNull("the stall's staff is not listed", row);
            if (round == 1) {
                assertTrue("the kept sales manager is not shown picked", sale.getSaleUsers().get(row.getAdapterPosition()).getCheck());
                MainScreen.shot(sale.requireDialog().getWindow().getDecorView(), "stock-batch-sale-user");
                MainScreen.tap(sale.binding.getRoot()); // a tap beside the panel closes it
                assertNotNull(await(() -> sale.getView() == null));
                break;
            }
            View pick = row.itemView.findViewById(R.id.cb_toggle_button);
            // A DOWN then an UP at point (1,1) in the toggle's coordinates form a tap on it.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                pick.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
            }
            assertNotNull(await(() -> sale.getView() == null));
        }
        // After the pick the page's top bar reads the sales manager's name.
        assertNotNull("the batch's page does not show its sales manager", await(() ->
                MainScreen.shownText(page.getBinding().agentInventoryManageTopContainer.getRoot(), "销售经理:Qian")));
        MainScreen.shot(activity.getWindow().getDecorView(), "stock-batch-assign-box");
    }

    /** The batch's 设置 menu, then its entry. */
    private static void menu(StockManageByBatchFragment page, String entry) {
        // The tap shows a popup window; idling the main looper lets it show before the latest
        // popup is read.
        MainScreen.tap(page.getBinding().agentInventoryManageTopContainer.setDrawerHeaderText);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.content_list);
        // Every entry equal to the word is clicked through the list's own click path, with a
        // freshly built item view. With no match nothing is clicked, and the caller's wait for the
        // dialog then fails.
        for (int i = 0; i < menu.getCount(); i++) {
            if (entry.equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            }
        }
    }
}
