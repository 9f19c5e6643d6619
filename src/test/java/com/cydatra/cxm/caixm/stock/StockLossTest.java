package com.cydatra.cxm.caixm.stock;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.LoadConfigActivity;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.FragmentBatchIncomingGoodsListBinding;
import com.cydatra.cxm.caixm.databinding.FragmentGoodsStockEditorBinding;
import com.cydatra.cxm.caixm.databinding.FragmentSelfInventoryManageLayoutBinding;
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingGoodsListFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchStockEditorFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.InventoryRecordsFragment;
import com.cydatra.cxm.caixm.goodsinventory.fragment.StockManageByGoodsFragment;
import com.cydatra.cxm.caixm.login.LoginByPwdFragment;
import com.cydatra.cxm.caixm.supercashier.home.MainFragment;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Supplier;

import app.model2.PersonalProductDetail;
import app.product.pack.CategoryProductItem;
import stub.GoodsStockArea;
import stub.LoginArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J18: a loss (报损) keyed on the 库存 menu's loss page lowers the kept stock; the records page lists the goods' intake. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
public class StockLossTest {

    private ActivityController<MainActivity> main;

    static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T t = found.get();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(50);
        }
        return null;
    }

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
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Logs in with the stock-operation permission and opens the 库存 menu (a goods stall shows the by-goods tab). */
    private StockManageByGoodsFragment openStock(String phone, String stallName) throws Exception {
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount(phone, "secret12", "Qian", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.005.002", "02.009.040"), stallName);
        login.setPaid(login.stallId(stallName));
        login.stall(login.stallId(stallName)).addProperty("saleType", 2);
        SessionManager.getInstance().setRenewFeeOperate(false);
        PreferenceHelper.putPreference(RuntimeEnvironment.getApplication(), "CONFIG_PRIVACY_SELECT", "1");
        LoginActivity loginPage = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) loginPage.getSupportFragmentManager().findFragmentById(R.id.layoutLoginPage);
        LoginByPwdFragment page = (LoginByPwdFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        page.binding.usernameInput.setText(phone);
        page.binding.passwordInput.setText("secret12");
        page.binding.loginText.performClick();
        Intent next = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("no activity started after login", next);
        Robolectric.buildActivity(LoadConfigActivity.class, next).setup();
        Intent toMain = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("config page did not go on", toMain);
        main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity activity = main.get();
        NavHostFragment outer = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container_layout);
        MainFragment home = await(() -> (MainFragment) outer.getChildFragmentManager().getPrimaryNavigationFragment());
        assertNotNull("main page not shown", home);
        home.switchItemByKey("MENU_GOODS_MGMT", null);
        return await(() -> find(activity.getSupportFragmentManager(), StockManageByGoodsFragment.class));
    }

    @Test
    public void aLossKeyedOnTheKeypadLowersTheKeptStock() throws Exception {
        GoodsStockArea goods = GoodsStockArea.of(TestApp.server());
        long id = goods.addProduct("土豆", 0, "2.00");
        goods.addIncoming(id, "10", "15.00", "Farm Li");
        StockManageByGoodsFragment stock = openStock("13800000181", "J18 Stock");
        assertNotNull("stock tab not shown", stock);
        FragmentSelfInventoryManageLayoutBinding top = (FragmentSelfInventoryManageLayoutBinding) stock.getBinding();

        // 操作 → 报损
        top.selfInventoryManageTopContainer.tvInventoryOperation.performClick();
        PopupWindow menu = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNotNull("operation menu not shown", menu);
        ListView items = menu.getContentView().findViewById(R.id.content_list);
        Thread.sleep(600); // navigation is throttled (500 ms)
        items.performItemClick(items.getChildAt(1), 1, 1); // 盘点, 报损, 库存记录
        BatchStockEditorFragment editor = await(() -> find(main.get().getSupportFragmentManager(), BatchStockEditorFragment.class));
        assertNotNull("loss page not opened", editor);
        BatchIncomingGoodsListFragment list = await(() -> find(main.get().getSupportFragmentManager(), BatchIncomingGoodsListFragment.class));
        RecyclerView rows = ((FragmentBatchIncomingGoodsListBinding) list.getBinding()).goodsList.getRefreshableView();
        BaseQuickAdapter<?, ?> goodsRows = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        Integer at = await(() -> {
            for (int i = 0; i < goodsRows.getData().size(); i++) {
                if ("土豆".equals(((CategoryProductItem) goodsRows.getData().get(i)).getProductName())) {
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
        assertNotNull("entry panel not opened", await(() -> "报损 土豆".equals(b.inputLayout.tvStockInputGoodsName.getText().toString())));
        b.inputLayout.layoutGoodsStockEditPanel.layoutStockKeyboard.numberInputPanel.onKeyClick("3");
        b.inputLayout.layoutGoodsStockEditPanel.layoutStockKeyboard.keyboardCommitText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editor.getSelectedStocks().size());
        b.bottomLayout.tvConfirm.performClick();
        assertNotNull("kept stock did not fall by 3", await(() ->
                new BigDecimal("7").compareTo(new BigDecimal(String.valueOf(goods.product(id).get("stockWeight")))) == 0 ? true : null));

        // back on the stock tab: 入库记录 lists the intake the stock came from, with the goods in its detail
        StockManageByGoodsFragment again = await(() -> find(main.get().getSupportFragmentManager(), StockManageByGoodsFragment.class));
        assertNotNull("stock tab not back", again);
        Thread.sleep(600);
        ((FragmentSelfInventoryManageLayoutBinding) again.getBinding()).selfInventoryManageTopContainer.tvInventoryRecords.performClick();
        InventoryRecordsFragment records = await(() -> find(main.get().getSupportFragmentManager(), InventoryRecordsFragment.class));
        assertNotNull("records page not opened", records);
        assertNotNull("intake not listed", await(() -> records.getRecordAdapter().getData().isEmpty() ? null : true));
        assertEquals(Collections.singletonList("Farm Li"), records.getRecordAdapter().getData().get(0).getSupplierNameList()); // newest first
        PersonalProductDetail line = await(() -> (PersonalProductDetail) records.getProductAdapter().getData().stream()
                .filter(o -> o instanceof PersonalProductDetail).findFirst().orElse(null));
        assertNotNull("intake detail not shown", line);
        assertEquals("土豆", line.getProductName());
        assertEquals(0, new BigDecimal("10").compareTo(line.getPurchaseWeight()));
    }
}
