/*
 * Seeds the settlement area with one outgoing fee type under code OUT211, a supplier and a batch,
 * plus a cashier whose stall config sets its outgoing finance code to OUT211. It then opens the
 * supplier settlement menu and, through the web page's bridge, the add-fee dialog. From there it
 * opens the fee type manage dialog, adds a type through the create dialog and deletes it again.
 * After each step it checks both the listed rows and the names kept on the server. The shown
 * helper polls for a dialog fragment of a given type, and touch sends a real tap to the middle of
 * an icon.
 */
package com.cydatra.cxm.caixm.settlement;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.TestApp;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.settlement.BatchFeeTypeManageDialog;
import com.cydatra.cxm.caixm.supercashier.settlement.CreateBatchFeeTypeDialog;
import com.cydatra.cxm.caixm.supercashier.settlement.MainSettlementContainerFrag;
import com.cydatra.cxm.caixm.supercashier.settlement.SettlementH5ManageFrag;
import com.cydatra.cxm.caixm.supercashier.settlement.batchsale.AddSettledFeeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.sale.model.StallSetting;
import stub.LoginArea;
import stub.SettlementArea;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The batch fee dialog's 管理 lists the fee types; one added there is kept, and deleted again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w1366dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens drawn as a person sees them
public class FeeTypeManageTest {

    /**
     * Runs after every test in this class, whether the test passed or failed.
     */
    @After
    public void tearDown() {
        MainScreen.close();
    }

    /**
     * Returns the first fragment of the given type on the activity's manager, polling through
     * await until one exists. Unlike other lookups in these tests, it does not check isAdded.
     */
    private static <T extends Fragment> T shown(MainActivity activity, Class<T> type) throws InterruptedException {
        return await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().orElse(null));
    }

    /** A person's tap on an icon: a touch at its middle, which the row's delete area laid over the icon takes. */
    private static void touch(View icon) {
        // Fails at once if the icon is hidden or has no size, since a touch at its middle would
        // then hit nothing meant.
        assertTrue("icon not shown", icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0);
        int[] at = new int[2];
        // Window coordinates are used because the events go to the root view, which hands them
        // down to whatever view lies under that point.
        icon.getLocationInWindow(at);
        float x = at[0] + icon.getWidth() / 2f;
        float y = at[1] + icon.getHeight() / 2f;
        // A down at event time 0 and an up 50 ms later at the same point make a tap, not a drag.
        icon.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        icon.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles the looper so the click's handler has run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFeeTypeAddedInTheManageDialogIsKeptAndDeleted() throws Exception {
        SettlementArea area = SettlementArea.of(TestApp.server());
        area.addFeeType("OUT211", "装卸费");
        int supplier = area.addSupplier("郑货主", "13711110211", 1);
        // Adds a batch for the seeded supplier; its id is passed to the bridge call below.
        int batch = area.addBatch("", supplier);
        LoginArea login = LoginArea.of(TestApp.server());
        login.addAccount("13800000211", "secret12", "Li", Collections.singletonList("stall_cashier"),
                Arrays.asList("02.015.001", "02.006.001"), "Stall 211");
        int stallId = login.stallId("Stall 211");
        login.setConfig(stallId, "financeInComeCode", "{\"code\":\"IN01\",\"desc\":\"收入\"}");
        // Sets the outgoing code to OUT211, the same code used for the seeded fee type and read
        // back through feeTypeNames.
        login.setConfig(stallId, "financeOutComeCode", "{\"code\":\"OUT211\",\"desc\":\"支出\"}");
        MainActivity activity = MainScreen.open("13800000211", "secret12");
        MainSettlementContainerFrag container = MainScreen.openMenu(activity, "MAIN_MENU_CONTAINER_SUPPLIER", MainSettlementContainerFrag.class);
        // The settlement page sits two levels down. The container's child fragments each have
        // their own child manager, and these are flattened and searched for the page.
        SettlementH5ManageFrag page = await(() -> (SettlementH5ManageFrag) container.getChildFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof SettlementH5ManageFrag).findFirst().orElse(null));
        assertNotNull("settlement page not shown", page);
        // the page's "add fee" on a batch row, as its script calls the bridge
        ((AndroidH5Handler) shadowOf((WebView) page.getWebView2().getView()).getJavascriptInterface("h5Handler"))
                .addBatchFinance("{\"batchId\":" + batch + ",\"uuid\":\"\",\"supplierPersonId\":" + supplier + "}");
        AddSettledFeeDialog fee = shown(activity, AddSettledFeeDialog.class);
        assertNotNull("fee dialog not shown", fee);
        // Waits until the fee dialog's adapter holds at least one fee type, so its data has
        // loaded.
        await(() -> fee.getFeeTypeAdapter().getData().isEmpty() ? null : true);
        assertTrue(String.valueOf(fee.binding.layoutSpendCategorySearch.getEditText().getHint()).contains("费用"));

        MainScreen.tap(fee.binding.tvMgmtTitle);
        BatchFeeTypeManageDialog manage = shown(activity, BatchFeeTypeManageDialog.class);
        assertNotNull("manage dialog not shown", manage);
        RecyclerView list = manage.binding.feeTypeList;
        // Polls until the list has an adapter with exactly one row, the seeded 装卸费. This unchecked
        // cast is why the test suppresses unchecked warnings.
        BaseQuickAdapter<StallSetting, ?> rows = await(() -> {
            BaseQuickAdapter<StallSetting, ?> a = (BaseQuickAdapter<StallSetting, ?>) list.getAdapter();
            return a != null && a.getData().size() == 1 ? a : null;
        });
        assertNotNull("fee types not listed", rows);
        MainScreen.shot(manage.getDialog().getWindow().getDecorView(), "settlement-fee-types");
        // The row's name must end at or to the left of where its check status begins.
        assertTrue("the row's name is not first on its line", MainScreen.at(list.getChildAt(0).findViewById(R.id.tv_name)).right <= MainScreen.at(list.getChildAt(0).findViewById(R.id.tvCheckStatus)).left);
        assertTrue("the fee types have no panel", MainScreen.panel(manage.binding.getRoot()));

        MainScreen.tap(manage.binding.tvAddSpendType);
        CreateBatchFeeTypeDialog create = shown(activity, CreateBatchFeeTypeDialog.class);
        assertNotNull("add dialog not shown", create);
        MainScreen.shot(create.getDialog().getWindow().getDecorView(), "settlement-fee-type-add");
        assertTrue("the add dialog has no panel", MainScreen.panel(create.binding.getRoot()));
        assertEquals("the name field has no word", "请输入费用项", create.binding.etSpend.getHintText());
        create.binding.etSpend.setText("冷藏费");
        MainScreen.tap(create.binding.layoutRoot.getRightButtonView());
        // The same adapter object taken earlier must now hold two rows, so the list was refreshed
        // in place.
        assertNotNull("new type not listed", await(() -> rows.getData().size() == 2 ? true : null));
        // The server keeps the types in order: the seeded one first, the new one second.
        assertEquals(Arrays.asList("装卸费", "冷藏费"), area.feeTypeNames("OUT211"));

        // Scrolls so the second row has a view holder; findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Uses touch rather than MainScreen.tap, so the event goes through the root view's hit
        // testing to the delete area over the icon.
        touch(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete));
        MainScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right)); // 确认
        assertNotNull("type not deleted", await(() -> rows.getData().size() == 1 ? true : null));
        // After the deletion only the seeded type is left on the server.
        assertEquals(Collections.singletonList("装卸费"), area.feeTypeNames("OUT211"));
    }
}
