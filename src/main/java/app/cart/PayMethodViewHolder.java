/*
 * Public mutable fields for one on-screen pay method option: its container, icon, text and title
 * views, its pay method code, a view resource id and a selected flag.
 */
package app.cart;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

@SuppressWarnings("unused")
public class PayMethodViewHolder {
    public ViewGroup container;
    public ImageView paymethodIcon;
    public TextView textView;
    public TextView titleView;
    public int paymethod;
    public int viewResId;
    public boolean isSelected;
}
