package com.cydatra.cxm.caixm.stock;

import android.os.Looper;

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
final class Intake {

    private Intake() {
    }

    /** Taps the goods named in the intake's goods list (left side); returns its row. */
    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder pickGoods(Fragment editor, String name) throws InterruptedException {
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

    static void keys(LayoutKeyboardWithConfirmBinding keypad, String typed) {
        for (char c : typed.toCharArray()) {
            keypad.numberInputPanel.onKeyClick(String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
