/*
 * Binds the order_detail_product_list_amount_layout tree, whose root is a single TextView with no
 * children to look up. bind checks the root for null, casts it, and stores the same TextView as
 * both rootView and amountText.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class OrderDetailProductListAmountLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView amountText;

    public OrderDetailProductListAmountLayoutBinding(@NonNull TextView rootView,
            @NonNull TextView amountText) {
        this.rootView = rootView;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailProductListAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDetailProductListAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_detail_product_list_amount_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, and it never throws for a missing id because it does no
        // lookups.
        return bind(root);
    }

    @NonNull
    public static OrderDetailProductListAmountLayoutBinding bind(@NonNull View rootView) {
        // This explicit null check is the only failure bind reports besides a ClassCastException,
        // which the next line throws when the root is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView amountText = (TextView) rootView;
        return new OrderDetailProductListAmountLayoutBinding(amountText, amountText);
    }
}
