/*
 * Pairs a price row's views with its amount, which starts at BigDecimal.ZERO rather than null.
 */
package app.cashier.cart;

import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

public class PriceRowHolder {
    public View rootView;
    public TextView amountView;
    public BigDecimal amount = BigDecimal.ZERO;
}
