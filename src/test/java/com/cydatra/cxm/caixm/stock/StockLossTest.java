/*
 * Robolectric tests that run the stock screens of the app against the test server on a landscape
 * tablet-sized screen and then check the stock the server keeps. Each test seeds goods through the
 * server stubs and logs in through openStock, which lands on the by-goods or by-batch tab;
 * openBatch also opens one batch. It then calls operate, which goes through 操作, the menu item, the
 * goods row, the keypad figure and 确定. Last, kept polls the server until the stock field equals
 * the expected figure. find walks the fragment tree for every page lookup, and MainScreen.close
 * runs after each test.
 */
package com.cydatra.cxm.caixm.stock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.FragmentGoodsStockEditorBinding;
import com.cydatra.cxm.caixm.databinding.FragmentSelfInventoryManageLayoutBinding;
import com.cydatra.cxm.caixm.databinding.GoodsStockCheckBodyByBatchBinding;
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingGoodsListFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchStockEditorFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.InventoryRecordsFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.StockManageByBatchFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.StockManageByGoodsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import app.model2.PersonalProductDetail;
import app.model2.ProductBean;
import app.product.pack.CategoryProductItem;
import stub.GoodsArea;
import stub.GoodsStockArea;
import stub.LoginArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A loss (报损) keyed on the 库存 menu's loss page lowers the kept stock; the records page lists the goods' intake;
 * a stock take (盘点) sets it to the count; on the by-batch tab 入库 adds to it and 调出 lowers it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a device's text sizes: the dense editor pages lay out as a person sees them
public class StockLossTest {

    /**
     * Depth-first search of the manager's fragments and their child managers. It returns the first
     * added fragment of the type, or null when there is none.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            // Only added fragments are descended into, so the children of a fragment that is no
            // longer added are never returned.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Runs after each test, pass or fail, so each test's MainScreen.open starts with no main
     * screen left from the one before.
     */
    @After
    public void closeMain() {
        MainScreen.close();
    }

    /** Logs in with the stock-operation permission and opens the 库存 menu (sale type 2 shows the by-goods tab, 1 the by-batch tab). */
    private <T extends Fragment> T openStock(String phone, String stallName, int saleType, Class<T> tab) throws Exception {
        // The account gets one role and two permission codes, and the stall is marked paid and
        // given the saleType that chooses which tab the menu shows.
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.005.002", "02.009.040"), stallName);
        login.setPaid(login.stallId(stallName));
        login.stall(login.stallId(stallName)).addProperty("saleType", saleType);
        SessionManager.getInstance().setRenewFeeOperate(false);
        MainActivity activity = MainScreen.open(phone, "secret12");
        MainScreen.mainPage(activity).switchItemByKey("MENU_GOODS_MGMT", null);
        // The tab sits nested under the menu page, so the search starts from the activity's top
        // manager. If no tab turns up the result is null, and callers assert on it.
        return await(() -> find(activity.getSupportFragmentManager(), tab));
    }

    /** 操作 → the menu's item at that place, then on the operation page: the goods, the keyed figure, 确定. */
    private void operate(MainActivity main, View operation, int item, String goodsName, String title, String figure) throws Exception {
        Thread.sleep(600); // navigation and the header's taps are throttled (500 ms)
        MainScreen.tap(operation);
        // The operation menu is read as the latest popup window the application showed, polled
        // until one exists.
        PopupWindow menu = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNotNull("operation menu not shown", menu);
        ListView items = menu.getContentView().findViewById(R.id.content_list);
        // The item click, too, must come more than the throttle window after the tap that opened
        // the menu.
        Thread.sleep(600);
        // getChildAt counts visible rows, so item works as the adapter position only while the
        // short menu shows from its top. On the by-goods menu 0 is 盘点 and 1 is 报损; on the batch
        // menu 0 is 入库 and 1 is 调出.
        items.performItemClick(items.getChildAt(item), item, item);
        BatchStockEditorFragment editor = await(() -> find(main.getSupportFragmentManager(), BatchStockEditorFragment.class));
        assertNotNull("operation page not opened", editor);
        BatchIncomingGoodsListFragment list = await(() -> find(main.getSupportFragmentManager(), BatchIncomingGoodsListFragment.class));
        StockByBatchTest.hint(list.getBinding().searchGoods, "货品");
        RecyclerView rows = list.getBinding().goodsList.getRefreshableView();
        BaseQuickAdapter<?, ?> goodsRows = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Polls until the goods list has loaded a row with that name. Each row is cast to
        // CategoryProductItem, so the list must hold only those.
        Integer at = await(() -> {
            for (int i = 0; i < goodsRows.getData().size(); i++) {
                if (goodsName.equals(((CategoryProductItem) goodsRows.getData().get(i)).getProductName())) {
                    return i;
                }
            }
            return null;
        });
        assertNotNull("goods not listed", at);
        // After scrolling, idling the main looper lets the row be laid out, so
        // findViewHolderForAdapterPosition gives a holder to tap.
        rows.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.tap(rows.findViewHolderForAdapterPosition(at).itemView);
        FragmentGoodsStockEditorBinding b = editor.getBinding();
        // The entry panel is a drawer that slides in as the screen draws; the host draws no frames, so they are drawn here.
        View window = b.getRoot().getRootView();
        // One offscreen bitmap the size of the window is reused by every poll below. Each draw
        // into it moves the drawer's slide on.
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        assertNotNull("entry panel not opened", await(() -> {
            window.draw(frame);
            // The panel heading is the title, one space, then the goods name, for example "报损 莲藕".
            return (title + " " + goodsName).equals(b.inputLayout.tvStockInputGoodsName.getText().toString()) && b.drawerLayout.isDrawerOpen(b.inputLayout.getRoot());
        }));
        if (!"入库".equals(title)) MainScreen.beside(b.inputLayout.tvRemarkTitle, b.inputLayout.tvRemark); // 当前库存: and its figure
        // The edit type is part of the file name, so each operation's screenshot is kept apart.
        MainScreen.shot(window, "stock-panel-" + editor.getEditType());
        // The whole figure goes in as one key press; the figures used here are single digits.
        b.inputLayout.layoutGoodsStockEditPanel.layoutStockKeyboard.numberInputPanel.onKeyClick(figure);
        MainScreen.tap(b.inputLayout.layoutGoodsStockEditPanel.layoutStockKeyboard.keyboardCommitText);
        shadowOf(Looper.getMainLooper()).idle();
        // After the commit, exactly one goods line must be selected on the editor.
        assertEquals(1, editor.getSelectedStocks().size());
        // the row reads on one line, each figure under its word, and its 删除 on its ground (once the entry panel has slid out)
        assertNotNull("entry panel not closed", await(() -> {
            window.draw(frame);
            // The lambda returns true once the panel's root is no longer shown and null while it
            // still is.
            return b.inputLayout.getRoot().isShown() ? null : true;
        }));
        View header = b.layoutEditTableHeader.getChildAt(0);
        RecyclerView.ViewHolder row = await(() -> b.editorList.findViewHolderForAdapterPosition(0));
        MainScreen.shot(window, "stock-row-" + editor.getEditType());
        MainScreen.reads((TextView) MainScreen.shownText(row.itemView, "删除"));
        if ("盘点".equals(title)) {
            GoodsStockCheckBodyByBatchBinding line = GoodsStockCheckBodyByBatchBinding.bind(row.itemView);
            // A stock take has four columns (goods, 当前库存, 实际库存, 差异数量). The other operations have
            // three.
            MainScreen.inColumns(new View[]{header.findViewById(R.id.goods_num_list_header_batch), MainScreen.shownText(header, "当前库存"),
                            MainScreen.shownText(header, "实际库存"), MainScreen.shownText(header, "差异数量")},
                    new View[]{line.tvGoodsName, line.tvCurrentStock, line.tvActualStock, line.tvStockDiff});
        } else { // 报损, 入库 and 调出: the goods, its figure (报损数量 ...) and 删除 under 操作
            // The figure column is tv_lost_num for 报损 and tv_inventory for 入库 and 调出.
            MainScreen.inColumns(new View[]{header.findViewById(R.id.goods_num_list_header_batch), MainScreen.shownText(header, title + "数量"),
                            header.findViewById(R.id.tv_event_2)}, new View[]{row.itemView.findViewById(R.id.tv_goods_name),
                            row.itemView.findViewById("报损".equals(title) ? R.id.tv_lost_num : R.id.tv_inventory), row.itemView.findViewById(R.id.ll_delete)});
        }
        // the page fetched its request token on opening; 确定 while that is on its way only says so
        assertNotNull("request token not fetched", await(() -> editor.getModified() ? null : true));
        // Confirming sends the operation. The tests then read its effect from the server through
        // kept, not from the page.
        MainScreen.tap(b.bottomLayout.tvConfirm);
    }

    /** Waits until the goods' kept stock (number or weight) reaches the figure. */
    private static Object kept(long id, String key, String figure) throws Exception {
        // Compares as BigDecimal, so "7" matches 7.00. The server's value goes through text first,
        // so it may be stored as a number or as a string. The lambda gives null until the values
        // match.
        return await(() -> new BigDecimal(figure).compareTo(new BigDecimal(String.valueOf(
                GoodsStockArea.of(TestApp.server()).product(id).get(key)))) == 0 ? true : null);
    }

    /** A stall of sale type 1 opens the by-batch tab; the kept batch's row is tapped, its goods shown. */
    private StockManageByBatchFragment openBatch(String phone, String stallName, int batchId, String goodsName) throws Exception {
        // Sale type 1 is what makes the menu show the by-batch tab.
        StockManageByBatchFragment page = openStock(phone, stallName, 1, StockManageByBatchFragment.class);
        assertNotNull("by-batch tab not shown", page);
        Integer pos = await(() -> {
            for (int i = 0; i < page.getBatchAdapter().getData().size(); i++) {
                // Batches are matched by id, not by name, so two batches with like names cannot be
                // confused.
                if (page.getBatchAdapter().getData().get(i).getId() == batchId) {
                    return i;
                }
            }
            return null;
        });
        assertNotNull("kept batch not listed", pos);
        RecyclerView batches = page.getBatchAdapter().getRecyclerView();
        batches.scrollToPosition(pos);
        Thread.sleep(600); // row taps are throttled
        // The holder exists only once the scrolled row is laid out, so it is polled for.
        RecyclerView.ViewHolder row = await(() -> batches.findViewHolderForAdapterPosition(pos));
        MainScreen.tap(row.itemView);
        // The goods adapter can hold other kinds of item, so only ProductBean entries are compared
        // by name.
        assertNotNull("the batch's goods not listed", await(() -> page.getProductAdapter().getData().stream()
                .anyMatch(i -> i instanceof ProductBean && goodsName.equals(((ProductBean) i).getProductName())) ? true : null));
        return page;
    }

    @Test
    public void aLossKeyedOnTheKeypadLowersTheKeptStock() throws Exception {
        GoodsStockArea goods = GoodsStockArea.of(TestApp.server());
        long id = goods.addProduct("莲藕", 0, "2.00");
        goods.addIncoming(id, "10", "15.00", "Farm Li", "Qian");
        StockManageByGoodsFragment stock = openStock("13800000181", "J18 Stock", 2, StockManageByGoodsFragment.class);
        assertNotNull("stock tab not shown", stock);
        MainActivity main = (MainActivity) stock.requireActivity();
        FragmentSelfInventoryManageLayoutBinding top = stock.getBinding();

        // 操作 → 报损 (the menu: 盘点, 报损, 库存记录)
        operate(main, top.selfInventoryManageTopContainer.tvInventoryOperation, 1, "莲藕", "报损", "3");
        // 10 received at intake, less 3 reported lost, gives 7 on stockWeight.
        assertNotNull("kept stock did not fall by 3", kept(id, "stockWeight", "7"));

        // back on the stock tab: 入库记录 lists the intake the stock came from, with the goods in its detail
        StockManageByGoodsFragment again = await(() -> {
            StockManageByGoodsFragment f = find(main.getSupportFragmentManager(), StockManageByGoodsFragment.class);
            // Being found is not enough: the tab stays in the manager under the editor, so the
            // check waits until its view is shown again.
            return f != null && f.getView() != null && f.getView().isShown() ? f : null;
        });
        assertNotNull("stock tab not back", again);
        Thread.sleep(600);
        MainScreen.tap(again.getBinding().selfInventoryManageTopContainer.tvInventoryRecords);
        InventoryRecordsFragment records = await(() -> find(main.getSupportFragmentManager(), InventoryRecordsFragment.class));
        assertNotNull("records page not opened", records);
        // Waits for a non-empty record list before reading its first entry.
        assertNotNull("intake not listed", await(() -> records.getRecordAdapter().getData().isEmpty() ? null : true));
        // The only intake is the one seeded above, so its supplier list holds just its supplier.
        assertEquals(Collections.singletonList("Farm Li"), records.getRecordAdapter().getData().get(0).getSupplierNameList()); // newest first
        PersonalProductDetail line = await(() -> (PersonalProductDetail) records.getProductAdapter().getData().stream()
                .filter(o -> o instanceof PersonalProductDetail).findFirst().orElse(null));
        assertNotNull("intake detail not shown", line);
        assertEquals("莲藕", line.getProductName());
        // The detail's purchase weight is the 10 of the seeded intake, compared by compareTo so
        // its scale does not matter.
        assertEquals(0, new BigDecimal("10").compareTo(line.getPurchaseWeight()));
    }

    @Test
    public void aStockTakeSetsTheKeptStockToTheCountedFigure() throws Exception {
        long id = GoodsStockArea.of(TestApp.server()).addProduct("芋头", 0, "3.00");
        GoodsStockArea.of(TestApp.server()).addIncoming(id, "10", "20.00", "Farm Wu", "Qian");
        StockManageByGoodsFragment stock = openStock("13800001882", "J18 Take", 2, StockManageByGoodsFragment.class);
        assertNotNull("stock tab not shown", stock);
        operate((MainActivity) stock.requireActivity(),
                stock.getBinding().selfInventoryManageTopContainer.tvInventoryOperation,
                0, "芋头", "盘点", "4");
        // A stock take sets the stock to the counted 4, not to 10 less a difference, so the
        // expected figure is the keyed one.
        assertNotNull("kept stock not set to the count", kept(id, "stockWeight", "4"));
    }

    @Test
    public void anInStockOnABatchAddsToTheKeptStock() throws Exception {
        int batchId = GoodsArea.of(TestApp.server()).addBatch("吴记菜场", 3, "");
        long id = GoodsArea.of(TestApp.server()).addGoods(batchId, "丝瓜", 1, "个", new BigDecimal("5"),
                new BigDecimal("3"), new BigDecimal("12"), new BigDecimal("0"));
        StockManageByBatchFragment page = openBatch("13800001883", "J18 In", batchId, "丝瓜");
        // the menu of a batch of sale type 1: 入库, 调出, 盘点, 报损
        operate((MainActivity) page.requireActivity(), page.getBinding().agentInventoryManageTopContainer.inventoryOperationLayout,
                0, "丝瓜", "入库", "5");
        // 17 is the 12 passed to addGoods plus the 5 keyed in, read on stockNumber since this
        // goods is counted by piece.
        assertNotNull("kept stock did not rise by 5", kept(id, "stockNumber", "17"));
    }

    @Test
    public void aCallOutFromABatchLowersTheKeptStock() throws Exception {
        int batchId = GoodsArea.of(TestApp.server()).addBatch("郑记菜场", 4, "");
        long id = GoodsArea.of(TestApp.server()).addGoods(batchId, "苦瓜", 1, "个", new BigDecimal("5"),
                new BigDecimal("3"), new BigDecimal("12"), new BigDecimal("0"));
        StockManageByBatchFragment page = openBatch("13800001884", "J18 Out", batchId, "苦瓜");
        operate((MainActivity) page.requireActivity(), page.getBinding().agentInventoryManageTopContainer.inventoryOperationLayout,
                1, "苦瓜", "调出", "4");
        // 12 passed to addGoods less the 4 called out gives 8.
        assertNotNull("kept stock did not fall by 4", kept(id, "stockNumber", "8"));
    }
}
