/*
 * Declares what a cart screen must offer to whoever drives it. Commands change visible state, such
 * as totals, discount, selection, the checkout button, the keyboard and messages. Getters hand out
 * the RecyclerView, adapter, footer, empty view and container so callers can work on them
 * directly.
 */
package app.cashier.cart;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewProvider;

import com.cydatra.cxm.caixm.supercashier.adapter.ShoppingCartGoodsListAdapter;

import java.math.BigDecimal;

public interface CartView extends ViewProvider {

    void resetSelection();

    void showCheckoutButton();

    void hideCheckoutButton();

    void refreshTotals();

    void updateCount(long count);

    void showDiscount();

    void hideDiscount();

    void setSelectAll(Boolean checked);

    /**
     * Takes the amount as a BigDecimal, so exact decimal money values reach the screen.
     */
    void showAmount(BigDecimal amount, String productName);

    void clearCart();


    void hideKeyboard();

    void showLoadingView();

    void showEmptyCart();

    void showMessage(String message);

    void showError(String msg);

    void showToast(String msg);

    void dismissDialog();


    RecyclerView getRecyclerView();

    View getEmptyView();

    View getFooter();

    ShoppingCartGoodsListAdapter getAdapter();

    ViewGroup getContainer();

}
