package com.cydatra.cxm.caixm.stock;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.BatchIncomingEditorBottomLayout4retailBinding;
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostEditItem4retailBinding;
import com.cydatra.cxm.caixm.databinding.LayoutKeyboardWithConfirmBinding;
import com.cydatra.cxm.caixm.databinding.WindowCalculatorBinding;
import com.cydatra.cxm.caixm.goodsinventory.fragment.InventoryRecordsFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.MainStockContainerFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.StockManageByGoodsFragment;
import com.cydatra.cxm.caixm.goodsinventory.retail.BatchIncomingEditorFragment4Retail;
import com.cydatra.cxm.caixm.goodsinventory.retail.RetailInventoryFragment;
import com.cydatra.cxm.caixm.goodsinventory.retail.SelectShipperBatchDialog4Retail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model2.PersonalProductDetail;
import app.model2.StockEditForm;
import app.model2.SupplierBean;
import stub.GoodsStockArea;
import stub.LoginArea;
import stub.SettlementArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.robolectric.Shadows.shadowOf;

/**
 * Retail intake: a goods-managed (retail, sale type 2) stall opens 采购 from the stock page, picks 无货主,
 * adds a goods line on the retail editor with the keypad (weight, 累加 to it, then unit price) and submits; the server's stock rises.
 * A split-pack (拆包) goods whose units are missing is refused when picked. 采购 opens a second time in the run, from a
 * shipper, whose name the new intake's row on 入库记录 reads as its 货主. The first intake's 入库时间 is picked on the time
 * picker's wheels, which read days and hours, and the intake is kept at that time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the keypad page's PNG is drawn
public class RetailIntakeTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** Logs in to a paid retail stall (sale type 2) with the purchase (02.009.002) and cost (02.013.003) permissions. */
    private MainActivity openMain(String phone, String stallName) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.009.002", "02.013.003"), stallName);
        login.setPaid(login.stallId(stallName));
        login.stall(login.stallId(stallName)).addProperty("saleType", 2);
        SessionManager.getInstance().setRenewFeeOperate(false);
        return MainScreen.open(phone, "secret12");
    }

    /** The menu's 库存 entry; a retail stall's stock page starts at the by-goods tab. Its 采购 opens the shipper dialog, 无货主 then 下一步. */
    public static BatchIncomingEditorFragment4Retail openIntake(MainActivity activity) throws InterruptedException {
        return openIntake(activity, "无货主");
    }

    /** As above, picking the shipper named (带入上批次货品 left as it stands, on for a named shipper). */
    @SuppressWarnings("unchecked")
    public static BatchIncomingEditorFragment4Retail openIntake(MainActivity activity, String shipper) throws InterruptedException {
        MainStockContainerFragment page = MainScreen.openMenu(activity, "MENU_GOODS_MGMT", MainStockContainerFragment.class);
        StockManageByGoodsFragment stock = await(() -> {
            Fragment tab = page.getChildFragmentManager().findFragmentById(R.id.layout_content_container);
            return tab instanceof StockManageByGoodsFragment && tab.getView() != null ? (StockManageByGoodsFragment) tab : null;
        });
        assertNotNull("stock page's by-goods tab not shown", stock);
        StockByBatchTest.hint(stock.getBinding().selfInventoryManageTopContainer.productSearchView, "货品");
        MainScreen.pause();
        MainScreen.tap(stock.getBinding().selfInventoryManageTopContainer.tvProcurement);
        SelectShipperBatchDialog4Retail shippers = await(() -> (SelectShipperBatchDialog4Retail) activity.getSupportFragmentManager()
                .findFragmentByTag(SelectShipperBatchDialog4Retail.class.getName()));
        assertNotNull("no shipper dialog", shippers);
        StockByBatchTest.hint(shippers.binding.searchView, "货主");
        RecyclerView rows = shippers.binding.listContent.getRefreshableView();
        RecyclerView.ViewHolder row = MainScreen.row(rows, () -> rows.getAdapter() == null ? null
                : ((BaseQuickAdapter<SupplierBean, ?>) rows.getAdapter()).getData(), s -> shipper.equals(s.getName()));
        assertNotNull(shipper + " not listed", row);
        MainScreen.pause(); // a person reads the list, which the dialog caches 500 ms after it loads
        Thread.sleep(600); // row taps are throttled (500 ms)
        MainScreen.tap(row.itemView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shipper, shippers.binding.tvShipperName.getText().toString());
        MainScreen.tap(shippers.binding.tvNextStep);
        NavHostFragment outer = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        return await(() -> {
            Fragment f = outer.getChildFragmentManager().getPrimaryNavigationFragment();
            if (!(f instanceof RetailInventoryFragment)) {
                return null;
            }
            Fragment e = f.getChildFragmentManager().findFragmentById(R.id.editor_content);
            return e instanceof BatchIncomingEditorFragment4Retail && e.getView() != null ? (BatchIncomingEditorFragment4Retail) e : null;
        });
    }

    /** The words a wheel draws for its row: a picker item's text, or else the item's name. */
    private static String shown(WheelView wheel, int row) {
        Object item = wheel.getAdapter().getItem(row);
        return item instanceof u1.a_2 ? ((u1.a_2) item).getPickerViewText() : String.valueOf(item);
    }

    @Test
    public void aRetailStallTakesGoodsIn() throws Exception {
        GoodsStockArea stock = GoodsStockArea.of(TestApp.server());
        long id = stock.addProduct("西红柿", 0, "4");
        stock.product(id).put("packKind", 3);                 // 散装: taken in by weight
        stock.product(stock.addProduct("礼盒橙", 0, "10")).put("packKind", 7); // 拆包, but no units kept
        SettlementArea.of(TestApp.server()).addSupplier("周记E", "13711110195", 2);
        MainActivity activity = openMain("13800000195", "J18 Retail");
        BatchIncomingEditorFragment4Retail editor = openIntake(activity);
        assertNotNull("retail intake not opened", editor);

        // A split-pack goods without its units is refused: no line is added.
        Intake.pickGoods(editor, "礼盒橙");
        assertNotNull("no missing-units toast", await(() -> ShadowToast.showedToast("缺少多单位信息，请重新选择货品")));
        assertTrue(editor.getProductList().isEmpty());

        Intake.pickGoods(editor, "西红柿");
        StockEditForm line = await(() -> editor.getProductList().isEmpty() ? null : editor.getProductList().get(0));
        assertNotNull("no goods line", line);
        assertEquals(View.VISIBLE, editor.getBinding().layoutGoodsStockEditPanel.getRoot().getVisibility());
        LayoutKeyboardWithConfirmBinding keypad = editor.getBinding().layoutGoodsStockEditPanel.layoutStockKeyboard;
        Intake.keys(keypad, "18");                            // weight, key by key
        MainScreen.shot(editor.requireView().getRootView(), "retail-intake-keypad");
        MainScreen.tap(keypad.addInputText);                  // 累加: the calculator the editor places opens on 18; + 2, 确定 makes it 20
        WindowCalculatorBinding pad = await(() -> editor.getPendingInput() == null ? null : editor.getPendingInput().getBinding());
        MainScreen.tap(pad.plusContainer);
        MainScreen.tap(MainScreen.shownText(pad.calculatorPanel, "2"));
        MainScreen.tap(pad.commit);
        MainScreen.tap(keypad.nextText);
        Intake.keys(keypad, "3");                             // unit price
        assertEquals(0, new BigDecimal("20").compareTo(line.getWeightInputValue()));
        assertEquals(0, new BigDecimal("60").compareTo(line.getCostInputValue()));
        MainScreen.tap(keypad.keyboardCommitText);

        // the line's figures stand under the header's words; the bar reads the fees and the total after their words
        MainScreen.shot(editor.requireView().getRootView(), "retail-intake-line");
        View header = editor.getBinding().layoutEditTableHeader.getChildAt(0);
        GoodsIncomingCostEditItem4retailBinding item = GoodsIncomingCostEditItem4retailBinding.bind(
                await(() -> editor.getListView().findViewHolderForAdapterPosition(0)).itemView);
        MainScreen.inColumns(new View[]{header.findViewById(R.id.tv_num), MainScreen.shownText(header, "入库重量"),
                        MainScreen.shownText(header, "采购单价"), MainScreen.shownText(header, "采购金额")},
                new View[]{item.goodsNameText, item.inputWeightContainer.tvExtFeeInput, item.unitPriceContainer.tvExtFeeInput,
                        item.costContainer.tvExtFeeInput});
        BatchIncomingEditorBottomLayout4retailBinding bar = editor.getBinding().layoutBottomButton;
        MainScreen.beside(bar.totalSpendTagText, bar.totalSpendText);
        MainScreen.beside(bar.purchasingTotalTagText, bar.purchasingTotalText);
        // the page reads top to bottom: the lines' header, the lines, then the bar
        View lines = editor.getBinding().listContent;
        assertTrue("the lines do not stand between their header and the bar", MainScreen.at(header).bottom <= MainScreen.at(lines).top
                && MainScreen.at(lines).bottom <= MainScreen.at(bar.getRoot()).top);

        // 入库时间: its box drops the time picker, whose wheels read the days up to today and today's hours from 0:00;
        // yesterday at 1:00, picked and 确定, is put in the box and is the time the intake is kept at
        MainScreen.tap(editor.getBinding().layoutDatePick);
        View picker = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView();
        WheelView days = picker.findViewById(R.id.wheel_month), hours = picker.findViewById(R.id.wheel_time);
        await(hours::getAdapter); // the days and hours loaded
        Calendar day = Calendar.getInstance();
        assertEquals(day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日(今天)",
                shown(days, days.getCurrentItem()));
        assertEquals("0:00", shown(hours, 0));
        assertTrue(shown(hours, hours.getCurrentItem()).matches("\\d{1,2}:00"));
        day.add(Calendar.DATE, -1);
        MainScreen.pick(days, day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日");
        MainScreen.pick(hours, "1:00");
        MainScreen.shot(picker.getRootView(), "retail-intake-time");
        MainScreen.tap(picker.findViewById(R.id.tv_sure));
        day.set(Calendar.HOUR_OF_DAY, 1);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        assertEquals("入库时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(day.getTime()),
                editor.getBinding().tvBatchCreateTime.getText().toString());
        assertNotNull("the picked time not shown", await(() -> editor.getBinding().ivCleanDate.isShown()));

        MainScreen.tap(editor.getBinding().layoutBottomButton.confirmText);
        Map<String, Object> kept = await(() -> new BigDecimal("20").compareTo(
                new BigDecimal(String.valueOf(stock.product(id).get("stockWeight")))) == 0 ? stock.product(id) : null);
        assertNotNull("stock did not rise on the server", kept);
        List<Map<String, Object>> storages = GoodsStockArea.list(TestApp.server(), "storages");
        assertEquals(day.getTimeInMillis(), ((Number) storages.get(storages.size() - 1).get("createTime")).longValue());
        assertNotNull("intake page still open", await(() -> !(((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_container_layout)).getChildFragmentManager().getPrimaryNavigationFragment()
                instanceof RetailInventoryFragment)));

        // 入库记录, which the save opens, 返回; 采购 a second time in the run, from 周记E: the new record's row names its 货主
        InventoryRecordsFragment records = await(() -> StockLossTest.find(activity.getSupportFragmentManager(), InventoryRecordsFragment.class));
        Thread.sleep(600);
        MainScreen.tap(records.requireView().findViewById(R.id.action_bar_back_layout));
        await(() -> MainScreen.mainPage(activity));
        Thread.sleep(600);
        BatchIncomingEditorFragment4Retail again = openIntake(activity, "周记E");
        assertNotNull("the second intake not opened", again);
        Thread.sleep(500);
        Intake.pickGoods(again, "西红柿");
        await(() -> !again.getProductList().isEmpty());
        keypad = again.getBinding().layoutGoodsStockEditPanel.layoutStockKeyboard;
        Intake.keys(keypad, "5");
        MainScreen.tap(keypad.nextText);
        Intake.keys(keypad, "3");
        MainScreen.tap(keypad.keyboardCommitText);
        MainScreen.tap(again.getBinding().layoutBottomButton.confirmText);
        InventoryRecordsFragment shown = await(() -> {
            InventoryRecordsFragment f = StockLossTest.find(activity.getSupportFragmentManager(), InventoryRecordsFragment.class);
            return f != records && f != null && f.getView() != null ? f : null;
        });
        RecyclerView goods = shown.getBinding().productList.getRefreshableView();
        RecyclerView.ViewHolder owner = MainScreen.row(goods, () -> shown.getProductAdapter().getData(), o -> o instanceof PersonalProductDetail);
        MainScreen.shot(shown.requireView().getRootView(), "retail-intake-records");
        assertEquals("周记E", ((TextView) owner.itemView.findViewById(R.id.tvSupplierName)).getText().toString());
    }
}
