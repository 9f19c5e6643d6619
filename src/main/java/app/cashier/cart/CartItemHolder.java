/*
 * Groups one cart row's views with its per-row state; quantity starts at 0, and the controller
 * field links the row to a BuyerCreditBasketItem.
 */
package app.cashier.cart;

import android.view.View;
import android.widget.TextView;

import app.order2.BuyerCreditBasketItem;

import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard;

public class CartItemHolder {
    public View rootView;
    public TextView titleView;
    public TextView priceView;
    public InputWithKeyboard inputView;
    public TextView subtotalView;
    public BuyerCreditBasketItem controller;
    public int quantity = 0;
    public String remark = "";
}
