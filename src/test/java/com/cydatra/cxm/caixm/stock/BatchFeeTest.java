/*
 * Drives a retail intake against the stub server and checks how a batch fee travels from the fee
 * dialog into the saved record. It seeds two goods with packKind 3, a shipper with one earlier
 * cabbage intake, and a cashier on a paid stall of sale type 2 whose expense code has a 运费 item.
 * It then logs in and opens the intake for that shipper. On the editor it picks a second goods,
 * keys its line, adds a fee of 30, raises it to 45 in the fee list and picks a 均摊方式, checking the
 * layout along the way. After confirming, it looks in the server's storages for the record holding
 * the picked goods and a fee, and checks the fee's amount and shipper ties.
 */
package com.cydatra.cxm.caixm.stock;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostEditItem4retailBinding;
import com.cydatra.cxm.caixm.databinding.LayoutKeyboardWithConfirmBinding;
import com.cydatra.cxm.caixm.goodsinventory.dialog.BatchFeeManageDialog;
import com.cydatra.cxm.caixm.goodsinventory.dialog.CommonItemSelectDialog;
import com.cydatra.cxm.caixm.goodsinventory.retail.BatchIncomingEditorFragment4Retail;
import com.cydatra.cxm.caixm.goodsinventory.retail.CreateOrModifyBatchFeeDialog;
import com.cydatra.cxm.caixm.goodsinventory.retail.SelectMultipleSupplierDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stub.GoodsStockArea;
import stub.LoginArea;
import stub.SettlementArea;
import stub.StatsArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Batch fees on the retail intake of a named shipper (its last intake's goods brought in, a goods picked takes it):
 * 添加费用 opens the fee dialog (a zero amount is refused), the fee is
 * changed in 修改费用's list (its 均摊方式 picked there), and the intake is kept with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class BatchFeeTest {

    /**
     * Runs after every test, pass or fail, so the screen that MainScreen.open brought up does not
     * carry into the next test.
     */
    @After
    public void tearDown() {
        MainScreen.close();
    }

    /**
     * Polls through await, where a null result means "not yet", until the activity's fragment
     * manager holds a fragment tagged with the type's class name that is of that type and already
     * has its view. BatchIntakeTest reuses this helper for its own dialogs.
     */
    static <T> T shown(MainActivity activity, Class<T> type) throws InterruptedException {
        return await(() -> {
            Object f = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
            // isInstance is false for a null lookup, so the cast only runs on a fragment of the
            // asked type. Requiring getView keeps a dialog that is added but not yet built from
            // being returned.
            return type.isInstance(f) && ((Fragment) f).getView() != null ? type.cast(f) : null;
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the 均摊方式 picker drawn as a person sees it
    public void aFeeAddedAndChangedOnTheIntakeIsKeptWithIt() throws Exception {
        // Both goods get packKind 3, the value that BatchIntakeTest seeds for goods taken in by
        // weight.
        GoodsStockArea stock = GoodsStockArea.of(TestApp.server());
        long id = stock.addProduct("土豆J18", 0, "2");
        stock.product(id).put("packKind", 3);
        long cabbage = stock.addProduct("白菜J18", 0, "1");
        stock.product(cabbage).put("packKind", 3);
        int shipper = SettlementArea.of(TestApp.server()).addSupplier("钱货主J18", "13711110261", 2);
        stock.addIncoming(cabbage, "5", "10.00", String.valueOf(shipper), "Qian"); // the shipper's last intake
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount("13800000261", "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.009.002", "02.013.003", "02.016.002", "02.016.004"), "Fee Stall");
        int stallId = login.stallId("Fee Stall");
        login.setPaid(stallId);
        login.stall(stallId).addProperty("saleType", 2);
        // The expense code OUT261 set here is the same code the stats item below is filed under.
        // That is how the fee dialog gets a 运费 spend item to list.
        login.setConfig(stallId, "financeOutComeCode", "{\"code\":\"OUT261\",\"desc\":\"支出\"}");
        StatsArea.of(TestApp.server()).addItem(stallId, "OUT261", "运费");
        SessionManager.getInstance().setRenewFeeOperate(false);
        MainActivity activity = MainScreen.open("13800000261", "secret12");
        BatchIncomingEditorFragment4Retail editor = RetailIntakeTest.openIntake(activity, "钱货主J18");
        assertNotNull("retail intake not opened", editor);
        // 带入上批次货品 (on): the shipper's last intake's goods come in; a goods picked takes the shipper too
        assertNotNull("last intake's goods not brought in", await(() -> editor.getProductList().size() == 1
                && "白菜J18".equals(editor.getProductList().get(0).getProductName()) ? true : null));
        Intake.pickGoods(editor, "土豆J18");
        assertNotNull("no goods line", await(() -> editor.getProductList().size() == 2 ? true : null));
        // Position 1 is the goods just picked, because the cabbage brought in from the shipper's
        // last intake holds position 0.
        GoodsIncomingCostEditItem4retailBinding line = GoodsIncomingCostEditItem4retailBinding.bind(
                await(() -> editor.getListView().findViewHolderForAdapterPosition(1)).itemView);
        MainScreen.shot(editor.requireView().getRootView(), "retail-intake-shipper");
        assertEquals("钱货主J18", line.supplierNameText.getText().toString());
        LayoutKeyboardWithConfirmBinding keypad = editor.getBinding().layoutGoodsStockEditPanel.layoutStockKeyboard;
        // Keys 10 into the line's focused field, moves with 下一个 to the next field, keys 2 there,
        // and commits through the keypad's confirm.
        Intake.keys(keypad, "10");
        MainScreen.tap(keypad.nextText);
        Intake.keys(keypad, "2");
        MainScreen.tap(keypad.keyboardCommitText);

        // 添加费用 on the editor's bottom bar opens CreateOrModifyBatchFeeDialog, which is found by
        // its class-name tag.
        MainScreen.tap(editor.getBinding().layoutBottomButton.addSpendText);
        CreateOrModifyBatchFeeDialog add = shown(activity, CreateOrModifyBatchFeeDialog.class);
        assertNotNull("fee dialog not shown", add);
        assertNotNull("spend items not listed", await(() -> add.getCategoryAdapter().getData().isEmpty() ? null : true));
        assertTrue("one pay method fills the row", add.binding.paymentMethodList.getChildCount() > 1); // side by side
        MainScreen.tap(add.binding.layoutShareSupplier); // 选择分摊货主: its dialog names 全选 and closes
        // The shared-shipper picker must offer 全选 and list the shipper. It must not list 无货主,
        // since both intake lines carry the shipper.
        SelectMultipleSupplierDialog owners = shown(activity, SelectMultipleSupplierDialog.class);
        assertNotNull("no 全选", MainScreen.shownText(owners.binding.getRoot(), "全选"));
        assertNotNull("the shipper not listed", await(() -> MainScreen.shownText(owners.binding.getRoot(), "钱货主J18")));
        assertNull("a line without shipper", MainScreen.shownText(owners.binding.getRoot(), "无货主"));
        MainScreen.tap(owners.binding.imgCancel);
        // The title bar's right button is the dialog's confirm. With the amount box still empty it
        // must be refused with the 请输入费用金额 toast rather than adding a fee.
        MainScreen.tap(add.binding.layoutRoot.getRightButtonView());
        assertNotNull("a fee without amount was taken", await(() -> ShadowToast.showedToast("请输入费用金额") ? true : null));
        add.binding.etSpendPrice.setText("30");
        Thread.sleep(600); // the confirm button is throttled
        MainScreen.tap(add.binding.layoutRoot.getRightButtonView());
        // The view model's getGoodsList reaching one entry is the sign that the fee was added. The
        // editor's product list, which holds two lines, is a separate list.
        assertNotNull("fee not added", await(() -> editor.getViewModel().getGoodsList().size() == 1 ? true : null));

        // 修改费用 → the fee's edit: 30 becomes 45
        Thread.sleep(600);
        // 修改费用 opens the fee list dialog. The 600 ms sleep before it keeps this tap from falling
        // inside the throttle window of the confirm just tapped.
        MainScreen.tap(editor.getBinding().layoutBottomButton.gotoModifyFeeText);
        BatchFeeManageDialog manage = shown(activity, BatchFeeManageDialog.class);
        assertNotNull("fee list not shown", manage);
        RecyclerView rows = manage.binding.spendList;
        RecyclerView.ViewHolder row = await(() -> rows.findViewHolderForAdapterPosition(0));
        assertNotNull("fee not listed", row);
        MainScreen.tap(row.itemView.findViewById(R.id.iv_edit));
        CreateOrModifyBatchFeeDialog edit = shown(activity, CreateOrModifyBatchFeeDialog.class);
        assertNotNull("fee edit not shown", edit);
        // compareTo on BigDecimal matches by value, so an edit box reading 30.00 passes as well as
        // 30.
        assertEquals(0, new BigDecimal("30").compareTo(new BigDecimal(edit.binding.etSpendPrice.getText())));
        await(() -> edit.getCategoryAdapter().getData().isEmpty() ? null : true);
        edit.binding.etSpendPrice.setText("45");
        Thread.sleep(600);
        MainScreen.tap(edit.binding.layoutRoot.getRightButtonView());
        // Waits until the list dialog's total reads 45 by value, which shows the edited amount
        // replaced the first one rather than being added to it: 45, not 75.
        assertNotNull("total not changed", await(() -> new BigDecimal("45").compareTo(new BigDecimal(manage.binding.tvTotalAmount.getText().toString())) == 0 ? true : null));
        MainScreen.shot(manage.binding.getRoot().getRootView(), "batch-fee-manage");
        MainScreen.beside(manage.binding.tvTotalTitle, manage.binding.tvTotalAmount); // 费用合计 then the total
        View fee = rows.getChildAt(0);
        MainScreen.beside(fee.findViewById(R.id.tv_name), fee.findViewById(R.id.tv_price)); // 运费 then 45.00元 on one line
        // The title must be shown, non-empty, and end at or above the top of the fee rows.
        assertTrue("修改费用 not over the fees", manage.binding.tvTitle.isShown() && manage.binding.tvTitle.length() > 0
                && MainScreen.at(manage.binding.tvTitle).bottom <= MainScreen.at(rows).top);
        // 均摊方式's picker: each way on its line, the picked one with its tick, the others with 选择; 确定 keeps the way tapped
        MainScreen.beside(manage.binding.tvCapitationTypeTitle, manage.binding.tvCapitationType); // 均摊方式 then the way
        MainScreen.tap(manage.binding.tvCapitationType);
        CommonItemSelectDialog ways = shown(activity, CommonItemSelectDialog.class);
        RecyclerView choices = ways.binding.contentList;
        MainScreen.tap(await(() -> choices.getChildAt(1))); // 按数量均摊成本
        // Drains the main looper's queued tasks so the tick has moved to the tapped row before the
        // screenshot and the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.shot(choices.getRootView(), "capitation-ways");
        // Row 1, the one tapped, must show an iv_select image that has a drawable. Every other row
        // must show a tv_select text reading 选择. Each mark must sit beside its row's title.
        for (int i = 0; i < choices.getChildCount(); i++) {
            View way = choices.getChildAt(i), mark = way.findViewById(i == 1 ? R.id.iv_select : R.id.tv_select);
            assertTrue("way " + i + "'s mark shows nothing", mark instanceof ImageView ? ((ImageView) mark).getDrawable() != null
                    : "选择".contentEquals(((TextView) mark).getText()));
            MainScreen.beside(way.findViewById(R.id.tvTitle), mark);
        }
        MainScreen.tap(ways.binding.tvCommit);
        // After 确定, the session's warehouse manager must hold way 2. The second row, index 1, is
        // therefore stored as 2.
        assertEquals(2, SessionManager.getInstance().getWareHouseManager().getCapitationWay());
        MainScreen.tap(manage.binding.imgCancel);
        // Idling after the close lets the dialog finish dismissing before the editor's confirm is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();

        MainScreen.tap(editor.getBinding().layoutBottomButton.confirmText);
        // Walks a copy of the server's storages records. It looks for one whose productList holds
        // the potato id and whose financeList is non-empty, returning null until such a record
        // exists.
        Map<String, Object> kept = await(() -> {
            for (Map<String, Object> rec : new ArrayList<>(GoodsStockArea.list(TestApp.server(), "storages"))) {
                List<Map<String, Object>> f = (List<Map<String, Object>>) rec.get("financeList");
                if (((List<Map<String, Object>>) rec.get("productList")).stream()
                        .anyMatch(p -> ((Number) p.get("productId")).longValue() == id) && f != null && !f.isEmpty()) {
                    return rec;
                }
            }
            return null;
        });
        assertNotNull("intake not kept with its fee", kept);
        List<Map<String, Object>> fees = (List<Map<String, Object>>) kept.get("financeList");
        // Exactly one fee is kept and its amount is 45. String.valueOf lets the amount be stored
        // either as a number or as text.
        assertEquals(1, fees.size());
        assertEquals(0, new BigDecimal("45").compareTo(new BigDecimal(String.valueOf(fees.get(0).get("amount")))));
        // the intake and its fee are the shipper's
        for (Map<String, Object> p : (List<Map<String, Object>>) kept.get("productList")) {
            // Every goods line, the cabbage brought in included, must carry the shipper's id. The
            // id is read through Number, so any numeric type the server stores is accepted.
            assertEquals(shipper, ((Number) p.get("supplierId")).intValue());
        }
        // The fee's supplierPersonIdList must be exactly the shipper, once, after each entry is
        // turned into an int.
        assertEquals(Collections.singletonList(shipper), ((List<Number>) fees.get(0).get("supplierPersonIdList")).stream()
                .map(Number::intValue).collect(Collectors.toList()));
    }
}
