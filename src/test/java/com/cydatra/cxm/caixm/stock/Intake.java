package com.cydatra.cxm.caixm.stock;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.databinding.LayoutKeyboardWithConfirmBinding;
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingGoodsListFragment;

import app.product.pack.CategoryProductItem;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the intake tests share: the goods list beside an intake editor, and the editor's keypad. */
public final class Intake {

    private Intake() {
    }

    /** Taps the goods named in the intake's goods list (left side); returns its row. */
    @SuppressWarnings("unchecked")
    public static RecyclerView.ViewHolder pickGoods(Fragment editor, String name) throws InterruptedException {
        BatchIncomingGoodsListFragment list = (BatchIncomingGoodsListFragment) editor.getParentFragment()
                .getChildFragmentManager().findFragmentById(R.id.goods_list_content);
        RecyclerView goods = list.getBinding().goodsList.getRefreshableView();
        RecyclerView.ViewHolder row = MainScreen.row(goods, () -> goods.getAdapter() == null ? null
                : ((BaseQuickAdapter<CategoryProductItem, ?>) goods.getAdapter()).getData(), g -> name.equals(g.getProductName()));
        assertNotNull(name + " not in the intake's goods list", row);
        MainScreen.tap(row.itemView);
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /** Taps the keypad's keys one by one, as a person does, letting the page redraw after each. */
    public static void keys(LayoutKeyboardWithConfirmBinding keypad, String typed) {
        RecyclerView grid = keypad.numberInputPanel.recyclerView;
        for (char c : typed.toCharArray()) {
            View key = null;
            for (int i = 0; key == null && i < grid.getChildCount(); i++) {
                View b = grid.getChildAt(i).findViewById(com.cydatra.cxm.lib.keyboard.R.id.btn_number);
                key = ((TextView) b).getText().toString().equals(String.valueOf(c)) ? b : null;
            }
            assertNotNull("no key " + c + " on the keypad", key);
            MainScreen.tap(key);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
