/*
 * Runs a batch stall's intake end to end against the stub server, with native graphics so the
 * dense pages lay out with real text sizes. It seeds a bulk goods, a supplier and a cashier on a
 * paid stall of sale type 4 whose expense code has a 运费 item, then logs in. openIntake reaches the
 * editor through byBatchTab, the supplier dialog and 下一步. The test keys weight and unit price,
 * adds a fee, sets a plate, opens and closes the batch supplier picker, picks an intake time, and
 * submits, checking the layout at each step. Afterwards it checks the server's stock, storages and
 * batches and that the session is still logged in. Last, it checks how the new batch and its goods
 * read on the by-batch tab. field locates a line's input box by its InputFieldConfig key.
 */
package com.cydatra.cxm.caixm.stock;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.BatchIncomingEditorBottomLayoutBinding;
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostEditItemBinding;
import com.cydatra.cxm.caixm.databinding.GoodsListFooterBatchInsteadSalesWithCostBinding;
import com.cydatra.cxm.caixm.databinding.GoodsListHeaderBatchWithCostBinding;
import com.cydatra.cxm.caixm.databinding.GoodsListItemInsteadSalesWithCostBinding;
import com.cydatra.cxm.caixm.databinding.LayoutKeyboardWithConfirmBinding;
import com.cydatra.cxm.caixm.goodsinventory.adapter.SelectShipperListAdapter;
import com.cydatra.cxm.caixm.goodsinventory.dialog.IncomingAddOrEditCreatorFragment;
import com.cydatra.cxm.caixm.goodsinventory.dialog.ModifyPlateNumberDialog;
import com.cydatra.cxm.caixm.goodsinventory.dialog.SelectShipperBatchDialog;
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingEditorFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.EditBatchSupplierDialog;
import com.cydatra.cxm.caixm.goodsinventory.fragment.MainStockContainerFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.SelectSupplier4BatchDialog;
import com.cydatra.cxm.caixm.goodsinventory.fragment.StockManageByBatchFragment;
import com.cydatra.cxm.caixm.goodsinventory.retail.CreateOrModifyBatchFeeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.cart.InputFieldConfig;
import app.model2.DetailListItem;
import app.model2.ProductBean;
import app.model2.StockEditForm;
import stub.GoodsStockArea;
import stub.LoginArea;
import stub.SettlementArea;
import stub.StatsArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Batch intake: a batch stall (sale type 4, its suppliers buy in, so lines carry a price) opens 新增批次 on the
 * stock page's by-batch tab, picks a supplier (batch number from the server), 下一步; on the intake page it picks a goods,
 * taps the line's weight and keys it, 下一个 to its unit price and keys it, picks 入库时间 on its day and hour wheels, and
 * submits; the server's stock rises and the batch is kept at the picked time, and the session stays logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a device's text sizes: the dense editor pages lay out as a person sees them
public class BatchIntakeTest {

    /**
     * Closes what MainScreen.open brought up after every test, so no screen or login leaks into
     * the next test class.
     */
    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** The 库存 menu's page, its by-batch tab. */
    private static StockManageByBatchFragment byBatchTab(MainActivity activity) throws InterruptedException {
        // The stock page holds its tabs as child fragments in layout_content_container. The wait
        // lasts until that slot holds the by-batch fragment with its view built. The test calls
        // this both to start the intake and, after submitting, to read the new batch back.
        MainStockContainerFragment page = MainScreen.openMenu(activity, "MENU_GOODS_MGMT", MainStockContainerFragment.class);
        return await(() -> {
            Fragment tab = page.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
            return tab instanceof StockManageByBatchFragment && tab.getView() != null ? (StockManageByBatchFragment) tab : null;
        });
    }

    /** 库存 → the by-batch tab's 新增批次 → the supplier's row → 下一步; the intake page's editor. */
    private BatchIncomingEditorFragment openIntake(MainActivity activity, String supplier) throws InterruptedException {
        StockManageByBatchFragment stock = byBatchTab(activity);
        assertNotNull("stock page's by-batch tab not shown", stock);
        MainScreen.pause();
        MainScreen.tap(stock.getBinding().addBatchButton);
        // The supplier dialog is found by its class-name tag and is waited for, since the tap only
        // queues it.
        SelectShipperBatchDialog shippers = await(() -> (SelectShipperBatchDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(SelectShipperBatchDialog.class.getName()));
        assertNotNull("no supplier dialog", shippers);
        StockByBatchTest.hint(shippers.binding.searchView, "货主");
        RecyclerView rows = shippers.binding.listContent.getRefreshableView();
        RecyclerView.ViewHolder row = MainScreen.row(rows, () -> ((SelectShipperListAdapter) rows.getAdapter()).getData(),
                s -> s.getName().equals(supplier)); // other tests' suppliers may be listed too
        assertNotNull(supplier + " not listed", row);
        Thread.sleep(600); // row taps are throttled (500 ms)
        MainScreen.tap(row.itemView);
        // startsWith lets the picked label carry more text after the supplier's name.
        assertNotNull("supplier not picked", await(() -> shippers.binding.tvShipperName.getText().toString().startsWith(supplier)));
        MainScreen.tap(shippers.binding.tvNextStep);
        // The editor sits two levels down. The main NavHostFragment's primary navigation fragment
        // must be IncomingAddOrEditCreatorFragment, and the editor is that fragment's child in
        // editor_content. Anything else yields null so await keeps polling.
        NavHostFragment outer = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        return await(() -> {
            Fragment f = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            Fragment e = f instanceof IncomingAddOrEditCreatorFragment
                    ? f.getChildFragmentManager().findFragmentById(R.id.editor_content) : null;
            return e instanceof BatchIncomingEditorFragment && e.getView() != null ? (BatchIncomingEditorFragment) e : null;
        });
    }

    /** The field box of the line's input whose key starts with the given one. */
    private static View field(View v, String key) {
        // Searches depth first. A view matches when its tag is an InputFieldConfig, it is shown,
        // and its model key starts with the given key, so a key such as GOODS_FIELD_WEIGHT also
        // matches longer keys that begin with it. The first match in child order is returned, and
        // null means no shown box matched.
        if (v.getTag() instanceof InputFieldConfig && v.isShown()
                && ((InputFieldConfig) v.getTag()).getModelKey().startsWith(key)) {
            return v;
        }
        // The instanceof test sits in the loop condition, so a leaf view runs zero rounds. A
        // non-matching group is searched through all of its children.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = field(((ViewGroup) v).getChildAt(i), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aBatchStallTakesGoodsIn() throws Exception {
        GoodsStockArea stock = GoodsStockArea.of(TestApp.server());
        long id = stock.addProduct("冬瓜", 0, "2");
        // Sale type 4 is set below. Together with the supplier's type 2, that puts a price on each
        // intake line.
        stock.product(id).put("packKind", 3);                 // 散装: taken in by weight
        int supplier = SettlementArea.of(TestApp.server()).addSupplier("郑记", "13900000201", 2);
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount("13800000201", "secret12", "Zheng", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.009.002", "02.013.003", "02.016.002"), "J18 Batch Intake");
        login.setPaid(login.stallId("J18 Batch Intake"));
        // The code OUT201 here matches the stats item on the next line, which gives the fee dialog
        // its 运费 item to list.
        login.setConfig(login.stallId("J18 Batch Intake"), "financeOutComeCode", "{\"code\":\"OUT201\",\"desc\":\"支出\"}");
        StatsArea.of(TestApp.server()).addItem(login.stallId("J18 Batch Intake"), "OUT201", "运费");
        login.stall(login.stallId("J18 Batch Intake")).addProperty("saleType", 4);
        SessionManager.getInstance().setRenewFeeOperate(false);
        MainActivity activity = MainScreen.open("13800000201", "secret12");

        BatchIncomingEditorFragment editor = openIntake(activity, "郑记");
        assertNotNull("batch intake not opened", editor);
        // pickGoods returns the goods row it tapped. A positive height proves the goods list was
        // laid out rather than left collapsed.
        assertTrue("goods list has no height", Intake.pickGoods(editor, "冬瓜").itemView.getHeight() > 0);
        StockEditForm line = await(() -> editor.getProducts().isEmpty() ? null : editor.getProducts().get(0));
        assertNotNull("no goods line", line);

        RecyclerView.ViewHolder row = await(() -> editor.getListView().findViewHolderForAdapterPosition(0));
        // Tapping the weight box opens the edit panel with its keypad. Idling lets the panel
        // become visible before its visibility is asserted.
        MainScreen.tap(field(row.itemView, "GOODS_FIELD_WEIGHT"));
        shadowOf(Looper.getMainLooper()).idle();
        LayoutKeyboardWithConfirmBinding keypad = editor.getBinding().layoutGoodsStockEditPanel.layoutStockKeyboard;
        assertEquals(View.VISIBLE, editor.getBinding().layoutGoodsStockEditPanel.getRoot().getVisibility());
        Intake.keys(keypad, "24.5");                          // weight, key by key
        MainScreen.shot(editor.requireView().getRootView(), "batch-intake-keypad");
        MainScreen.tap(keypad.nextText);                       // 下一个: the line's next field, its unit price
        shadowOf(Looper.getMainLooper()).idle();
        Intake.keys(keypad, "2");                             // unit price
        // The line is checked before commit, so its figures update as keys are typed. Weight 24.5
        // at unit price 2 gives a cost of 24.5 × 2 = 49.
        assertEquals(0, new BigDecimal("24.5").compareTo(line.getWeightInputValue()));
        assertEquals(0, new BigDecimal("49").compareTo(line.getCostInputValue()));
        MainScreen.tap(keypad.keyboardCommitText);
        // the line's figures stand under the header's words
        View header = editor.getBinding().layoutEditTableHeader.getChildAt(0);
        // Each header view is paired in order with the line cell below it: the goods name under
        // the tv_num box, then weight, unit price and amount.
        GoodsIncomingCostEditItemBinding item = GoodsIncomingCostEditItemBinding.bind(
                await(() -> editor.getListView().findViewHolderForAdapterPosition(0)).itemView);
        MainScreen.inColumns(new View[]{header.findViewById(R.id.tv_num), MainScreen.shownText(header, "入库重量"),
                        MainScreen.shownText(header, "采购单价"), MainScreen.shownText(header, "采购金额")},
                new View[]{item.goodsNameText, item.inputWeightContainer.tvExtFeeInput, item.unitPriceContainer.tvExtFeeInput,
                        item.costContainer.tvExtFeeInput});

        // 添加费用 on the batch intake (its own BatchFeeSaveListener): a fee of 30
        Thread.sleep(600);
        // The batch editor's own 添加费用 button is tvAddSpend, which is a different view from the
        // retail editor's addSpendText.
        MainScreen.tap(editor.getBinding().layoutBottomButton.tvAddSpend);
        CreateOrModifyBatchFeeDialog fee = BatchFeeTest.shown(activity, CreateOrModifyBatchFeeDialog.class);
        assertNotNull("fee dialog not shown", fee);
        StockByBatchTest.hint(fee.binding.layoutSpendCategorySearch, "费用");
        assertNotNull("spend items not listed", await(() -> fee.getCategoryAdapter().getData().isEmpty() ? null : true));
        fee.binding.etSpendPrice.setText("30");
        MainScreen.tap(fee.binding.layoutRoot.getRightButtonView());
        // As on the retail intake, one entry in the view model's getGoodsList is taken as the fee
        // having been added.
        assertNotNull("fee not added", await(() -> editor.getViewModel().getGoodsList().size() == 1 ? true : null));
        // the bar reads the fees and the intake's total, each after its word
        BatchIncomingEditorBottomLayoutBinding bar = editor.getBinding().layoutBottomButton;
        MainScreen.shot(editor.requireView().getRootView(), "batch-intake-bar");
        MainScreen.beside(bar.tvTotalSpendTag, bar.tvTotalSpend);
        MainScreen.beside(bar.tvPurchasingTotalTag, bar.tvPurchasingTotal);
        // the page reads top to bottom: the lines' header, the lines, then the bar
        View lines = editor.getBinding().listContent;
        // Header bottom at or above the list's top, and list bottom at or above the bar's top,
        // means the three are stacked without overlap.
        assertTrue("the lines do not stand between their header and the bar", MainScreen.at(header).bottom <= MainScreen.at(lines).top
                && MainScreen.at(lines).bottom <= MainScreen.at(bar.getRoot()).top);

        // 车牌号: its dialog's 保存 puts the plate keyed in on the page
        MainScreen.tap(editor.getBinding().plateNumberLayout);
        // The plate row's tap brings up ModifyPlateNumberDialog. 保存 must then write the keyed
        // plate into tvPlateNumber on the page.
        ModifyPlateNumberDialog plate = BatchFeeTest.shown(activity, ModifyPlateNumberDialog.class);
        assertNotNull("plate number dialog not shown", plate);
        plate.binding.plateNumberInput.setText("粤A12345");
        MainScreen.shot(plate.requireView().getRootView(), "batch-intake-plate");
        MainScreen.tap(plate.binding.savePlateNumberText);
        assertNotNull("plate not shown", await(() -> "粤A12345".equals(editor.getBinding().tvPlateNumber.getText().toString())));

        // the batch's 货主 → its picker reads its title and close mark, then the search box, then the rows; the mark closes it
        Thread.sleep(600);
        // layoutEditBatch opens the batch supplier dialog. Its supplier name, when tapped, opens
        // SelectSupplier4BatchDialog.
        MainScreen.tap(editor.getBinding().layoutEditBatch);
        EditBatchSupplierDialog edit = BatchFeeTest.shown(activity, EditBatchSupplierDialog.class);
        assertNotNull("batch supplier dialog not shown", edit);
        MainScreen.tap(edit.binding.tvSupplierName);
        SelectSupplier4BatchDialog picker = BatchFeeTest.shown(activity, SelectSupplier4BatchDialog.class);
        // Waits until the picker's list has at least one child, so the first-row position below
        // exists.
        assertNotNull("no supplier listed", await(() -> picker.binding.contentList.getChildCount() > 0 ? true : null));
        MainScreen.shot(picker.requireView().getRootView(), "batch-supplier-picker");
        View title = MainScreen.shownText(picker.binding.getRoot(), "选择批次");
        ImageView close = picker.binding.imgCancel;
        // Requires the title, then the search box, then the first row, each ending at or above the
        // next one's top.
        assertTrue("the picker does not read title, search box, rows", title != null
                && MainScreen.at(title).bottom <= MainScreen.at(picker.binding.layoutSearch).top
                && MainScreen.at(picker.binding.layoutSearch).bottom <= MainScreen.at(picker.binding.contentList.getChildAt(0)).top);
        assertTrue("the close mark shows nothing", close.isShown() && close.getDrawable() != null && close.getHeight() > 0);
        MainScreen.tap(close);
        // isAdded turning false means the close mark dismissed the picker.
        assertNotNull("picker not closed", await(() -> !picker.isAdded() ? true : null));
        // Leaves the batch supplier dialog through its title bar's right button, with no other
        // supplier picked.
        MainScreen.tap(edit.binding.rootContainer.getRightButtonView());

        // 入库时间: its picker's wheels read today's day and this hour as the app writes them; yesterday at 9:00 picked and
        // confirmed reads in the box, and the intake keeps that time
        Calendar now = Calendar.getInstance(), at = Calendar.getInstance();
        // Yesterday is taken through Calendar.add, so the first of a month rolls back into the
        // previous month rather than to day zero.
        at.add(Calendar.DATE, -1);
        // Only the hour is set to 9, with minutes and seconds at 0 and then milliseconds at 0.
        // This lets getTimeInMillis equal the createTime the server keeps, to the millisecond.
        at.set(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH), 9, 0, 0);
        at.set(Calendar.MILLISECOND, 0);
        MainScreen.tap(editor.getBinding().layoutDatePick);
        // The time picker is a popup window, so it is fetched from the application's shadow as the
        // latest popup rather than from the fragment manager.
        View time = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView();
        WheelView days = time.findViewById(R.id.wheel_month), hours = time.findViewById(R.id.wheel_time);
        // A non-null hours adapter is taken as both wheels being filled.
        await(() -> hours.getAdapter()); // the days and hours loaded
        // Calendar.MONTH is zero-based, so month index 2 is written as 3月. Today's entry carries
        // the (今天) suffix, while the day picked below does not.
        assertEquals(String.format("%d年%d月%d日(今天)", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)),
                ((u1.a_2) days.getAdapter().getItem(days.getCurrentItem())).getPickerViewText());
        // The hour is written without a leading zero, so 9 reads 9:00 and 15 reads 15:00.
        assertEquals(now.get(Calendar.HOUR_OF_DAY) + ":00", ((u1.a_2) hours.getAdapter().getItem(hours.getCurrentItem())).getPickerViewText());
        MainScreen.pick(days, String.format("%d年%d月%d日", at.get(Calendar.YEAR), at.get(Calendar.MONTH) + 1, at.get(Calendar.DAY_OF_MONTH)));
        MainScreen.pick(hours, "9:00");
        MainScreen.shot(time.getRootView(), "batch-intake-time");
        MainScreen.tap(time.findViewById(R.id.tv_sure));
        // The box shows the picked time with a leading zero and seconds, so 9:00 on the picked day
        // reads 09:00:00 after the date.
        assertEquals("入库时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at.getTime()),
                editor.getBinding().tvBatchCreateTime.getText().toString());
        MainScreen.shot(editor.requireView().getRootView(), "batch-intake-time-picked");

        MainScreen.tap(editor.getBinding().layoutBottomButton.tvConfirm);
        // Waits for the product's stockWeight on the server to equal 24.5 by value, whether it is
        // stored as a number or as text.
        Map<String, Object> kept = await(() -> new BigDecimal("24.5").compareTo(
                new BigDecimal(String.valueOf(stock.product(id).get("stockWeight")))) == 0 ? stock.product(id) : null);
        assertNotNull("stock did not rise on the server", kept);
        // Any storages record with a fee of 30 passes. The record is not matched to this goods
        // here.
        assertTrue("intake not kept with its fee", GoodsStockArea.list(TestApp.server(), "storages").stream().anyMatch(r ->
                r.get("financeList") != null && ((List<Map<String, Object>>) r.get("financeList")).stream()
                        .anyMatch(f -> new BigDecimal("30").compareTo(new BigDecimal(String.valueOf(f.get("amount")))) == 0)));
        // The supplier id is compared as text with the batch's supplierId. A batch counts only
        // when that field is stored as a string equal to the id.
        Map<String, Object> batch = GoodsStockArea.list(TestApp.server(), "batches").stream()
                .filter(b -> String.valueOf(supplier).equals(b.get("supplierId"))).findFirst().orElse(null);
        assertNotNull("no batch kept for the supplier", batch);
        // The kept createTime must be the picked time's milliseconds exactly.
        assertEquals("the intake's time is not the picked one", at.getTimeInMillis(), ((Number) batch.get("createTime")).longValue());
        // The intake page is closed once the main NavHost's primary fragment is no longer the
        // intake creator.
        assertNotNull("intake page still open", await(() -> !(((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_container_layout)).getChildFragmentManager().getPrimaryNavigationFragment()
                instanceof IncomingAddOrEditCreatorFragment)));
        MainScreen.pause();
        assertTrue("logged out on the way", SessionManager.getInstance().isLogin());

        // the by-batch tab lists the new batch under the supplier's name; tapped, it lists its goods, none sold
        StockManageByBatchFragment byBatch = byBatchTab(activity);
        // The new batch row is matched by the id of the server's batch record rather than by
        // position, since other batches may be listed too.
        RecyclerView batches = byBatch.getBatchAdapter().getRecyclerView();
        RecyclerView.ViewHolder batchRow = MainScreen.row(batches, () -> byBatch.getBatchAdapter().getData(),
                b -> b.getId() == ((Number) batch.get("id")).intValue());
        assertNotNull("new batch not listed", batchRow);
        assertEquals("郑记", ((TextView) batchRow.itemView.findViewById(R.id.tv_shipper_name)).getText().toString());
        Thread.sleep(600); // row taps are throttled
        // Tapping the batch fills the product adapter, whose data mixes ProductBean rows with
        // other items. Only the goods named 冬瓜 is picked out.
        MainScreen.tap(batchRow.itemView);
        ProductBean goods = await(() -> byBatch.getProductAdapter().getData().stream().filter(i -> i instanceof ProductBean)
                .map(i -> (ProductBean) i).filter(p -> "冬瓜".equals(p.getProductName())).findFirst().orElse(null));
        assertNotNull("the batch's goods not listed", goods);
        // The purchase weight is the 24.5 taken in, and a sale weight with signum 0 means nothing
        // has been sold.
        assertEquals(0, new BigDecimal("24.5").compareTo(goods.getPurchaseWeight()));
        assertEquals(0, goods.getSaleWeight().signum());
        // its top block reads the plate; its cost columns (sale type 4, 02.013.003) stand under their titles, 合计 in the window
        assertNotNull("plate not kept", await(() -> "粤A12345".equals(byBatch.getBinding().agentInventoryManageTopContainer.plateNumberText.getText().toString())));
        assertTrue(byBatch.getBinding().agentInventoryManageTopContainer.plateNumberTagText.isShown());
        RecyclerView rows = byBatch.getProductAdapter().getRecyclerView();
        // The goods line is the first ProductBean row and the total line is the DetailListItem
        // row, both found in the same product list.
        RecyclerView.ViewHolder goodsLine = MainScreen.row(rows, () -> byBatch.getProductAdapter().getData(), i -> i instanceof ProductBean);
        RecyclerView.ViewHolder total = MainScreen.row(rows, () -> byBatch.getProductAdapter().getData(), i -> i instanceof DetailListItem);
        MainScreen.shot(activity.getWindow().getDecorView(), "stock-by-batch-cost");
        GoodsListHeaderBatchWithCostBinding head = byBatch.getBinding().listHeaderLayoutWithCost;
        // Eight header titles, paired in order with eight cells on the goods line and then with
        // eight cells on the total line.
        View[] titles = {head.goodsNumListHeaderInsteadSale, head.tag3Text, head.tag4Text, head.tag5Text, head.tag6Text,
                head.tag7Text, head.tag8Text, head.title2Text};
        GoodsListItemInsteadSalesWithCostBinding cells = GoodsListItemInsteadSalesWithCostBinding.bind(goodsLine.itemView);
        assertEquals("49", cells.tvPurchaseAmount.getText().toString()); // 24.5 at 2, as taken in
        MainScreen.inColumns(titles, new View[]{cells.tvGoodsName, cells.tvReceipt, cells.tvPurchaseUnitPrice, cells.tvPurchaseAmount,
                cells.tvCostUnitPrice, cells.tvCostAmount, cells.tvSales, cells.tvInventory});
        GoodsListFooterBatchInsteadSalesWithCostBinding sum = GoodsListFooterBatchInsteadSalesWithCostBinding.bind(total.itemView);
        // The total line's cells must stand under the same eight titles as the goods line's cells.
        MainScreen.inColumns(titles, new View[]{sum.goodsNameText, sum.summaryReceiptText, sum.title3Text, sum.purchaseAmountText,
                sum.costPriceText, sum.costTotalText, sum.summarySalesText, sum.summaryInventoryText});
        // The total row's bottom must lie within the window's height, so it is visible without
        // scrolling.
        assertTrue("合计 lies outside the window", MainScreen.at(total.itemView).bottom <= activity.getWindow().getDecorView().getHeight());
    }
}
