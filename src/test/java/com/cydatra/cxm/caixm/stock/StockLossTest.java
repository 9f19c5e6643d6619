package com.cydatra.cxm.caixm.stock;

import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.FragmentBatchIncomingGoodsListBinding;
import com.cydatra.cxm.caixm.databinding.FragmentGoodsStockEditorBinding;
import com.cydatra.cxm.caixm.databinding.FragmentSelfInventoryManageLayoutBinding;
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingGoodsListFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchStockEditorFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.InventoryRecordsFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.StockManageByGoodsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import app.model2.PersonalProductDetail;
import app.product.pack.CategoryProductItem;
import stub.GoodsStockArea;
import stub.LoginArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J18: a loss (报损) keyed on the 库存 menu's loss page lowers the kept stock; the records page lists the goods' intake. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class StockLossTest {

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @After
    public void closeMain() {
        MainScreen.close();
    }

    /** Logs in with the stock-operation permission and opens the 库存 menu (a goods stall shows the by-goods tab). */
    private StockManageByGoodsFragment openStock(String phone, String stallName) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.005.002", "02.009.040"), stallName);
        login.setPaid(login.stallId(stallName));
        login.stall(login.stallId(stallName)).addProperty("saleType", 2);
        SessionManager.getInstance().setRenewFeeOperate(false);
        MainActivity activity = MainScreen.open(phone, "secret12");
        MainScreen.mainPage(activity).switchItemByKey("MENU_GOODS_MGMT", null);
        return await(() -> find(activity.getSupportFragmentManager(), StockManageByGoodsFragment.class));
    }

    @Test
    public void aLossKeyedOnTheKeypadLowersTheKeptStock() throws Exception {
        GoodsStockArea goods = GoodsStockArea.of(TestApp.server());
        long id = goods.addProduct("莲藕", 0, "2.00");
        goods.addIncoming(id, "10", "15.00", "Farm Li");
        StockManageByGoodsFragment stock = openStock("13800000181", "J18 Stock");
        MainActivity main = (MainActivity) stock.requireActivity();
        assertNotNull("stock tab not shown", stock);
        FragmentSelfInventoryManageLayoutBinding top = (FragmentSelfInventoryManageLayoutBinding) stock.getBinding();

        // 操作 → 报损
        top.selfInventoryManageTopContainer.tvInventoryOperation.performClick();
        PopupWindow menu = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNotNull("operation menu not shown", menu);
        ListView items = menu.getContentView().findViewById(R.id.content_list);
        Thread.sleep(600); // navigation is throttled (500 ms)
        items.performItemClick(items.getChildAt(1), 1, 1); // 盘点, 报损, 库存记录
        BatchStockEditorFragment editor = await(() -> find(main.getSupportFragmentManager(), BatchStockEditorFragment.class));
        assertNotNull("loss page not opened", editor);
        BatchIncomingGoodsListFragment list = await(() -> find(main.getSupportFragmentManager(), BatchIncomingGoodsListFragment.class));
        RecyclerView rows = ((FragmentBatchIncomingGoodsListBinding) list.getBinding()).goodsList.getRefreshableView();
        BaseQuickAdapter<?, ?> goodsRows = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        Integer at = await(() -> {
            for (int i = 0; i < goodsRows.getData().size(); i++) {
                if ("莲藕".equals(((CategoryProductItem) goodsRows.getData().get(i)).getProductName())) {
                    return i;
                }
            }
            return null;
        });
        assertNotNull("goods not listed", at);
        rows.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(at).itemView.performClick();
        FragmentGoodsStockEditorBinding b = (FragmentGoodsStockEditorBinding) editor.getBinding();
        assertNotNull("entry panel not opened", await(() -> "报损 莲藕".equals(b.inputLayout.tvStockInputGoodsName.getText().toString())));
        b.inputLayout.layoutGoodsStockEditPanel.layoutStockKeyboard.numberInputPanel.onKeyClick("3");
        b.inputLayout.layoutGoodsStockEditPanel.layoutStockKeyboard.keyboardCommitText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editor.getSelectedStocks().size());
        b.bottomLayout.tvConfirm.performClick();
        assertNotNull("kept stock did not fall by 3", await(() ->
                new BigDecimal("7").compareTo(new BigDecimal(String.valueOf(goods.product(id).get("stockWeight")))) == 0 ? true : null));

        // back on the stock tab: 入库记录 lists the intake the stock came from, with the goods in its detail
        StockManageByGoodsFragment again = await(() -> find(main.getSupportFragmentManager(), StockManageByGoodsFragment.class));
        assertNotNull("stock tab not back", again);
        Thread.sleep(600);
        ((FragmentSelfInventoryManageLayoutBinding) again.getBinding()).selfInventoryManageTopContainer.tvInventoryRecords.performClick();
        InventoryRecordsFragment records = await(() -> find(main.getSupportFragmentManager(), InventoryRecordsFragment.class));
        assertNotNull("records page not opened", records);
        assertNotNull("intake not listed", await(() -> records.getRecordAdapter().getData().isEmpty() ? null : true));
        assertEquals(Collections.singletonList("Farm Li"), records.getRecordAdapter().getData().get(0).getSupplierNameList()); // newest first
        PersonalProductDetail line = await(() -> (PersonalProductDetail) records.getProductAdapter().getData().stream()
                .filter(o -> o instanceof PersonalProductDetail).findFirst().orElse(null));
        assertNotNull("intake detail not shown", line);
        assertEquals("莲藕", line.getProductName());
        assertEquals(0, new BigDecimal("10").compareTo(line.getPurchaseWeight()));
    }
}
