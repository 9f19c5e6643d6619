/*
 * Holds typed references to the four text views of the item_dialog_basket_spend_expand_item
 * layout, named for a basket's name, refund count, total amount and unit price, under a
 * ConstraintLayout root. Both inflate overloads create the layout and delegate to bind, which
 * checks all four IDs before calling the constructor. A binding therefore exists only when every
 * view was found; otherwise a NullPointerException names the first missing one.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ItemDialogBasketSpendExpandItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvBasketName;
    @NonNull
    public final TextView tvBasketRefundCount;
    @NonNull
    public final TextView tvBasketTotalAmount;
    @NonNull
    public final TextView tvBasketUnitPrice;

    public ItemDialogBasketSpendExpandItemBinding(@NonNull ConstraintLayout root, @NonNull TextView tvBasketName, @NonNull TextView tvBasketRefundCount, @NonNull TextView tvBasketTotalAmount, @NonNull TextView tvBasketUnitPrice) {
        this.root = root;
        this.tvBasketName = tvBasketName;
        this.tvBasketRefundCount = tvBasketRefundCount;
        this.tvBasketTotalAmount = tvBasketTotalAmount;
        this.tvBasketUnitPrice = tvBasketUnitPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDialogBasketSpendExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root is detached and has no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogBasketSpendExpandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params; the root is attached by hand below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_dialog_basket_spend_expand_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogBasketSpendExpandItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view in layout order; the first one missing is reported by its ID.
        int id;
        // A break lands below this block with id naming the failed lookup; e.g. if
        // tv_basket_refund_count is missing, tv_basket_total_amount and tv_basket_unit_price are
        // never searched.
        missingId:
        {
            id = R.id.tv_basket_name;
            TextView tvBasketName = ViewBindings.findChildViewById(rootView, id);
            if (tvBasketName == null) {
                break missingId;
            }

            id = R.id.tv_basket_refund_count;
            TextView tvBasketRefundCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBasketRefundCount == null) {
                break missingId;
            }

            id = R.id.tv_basket_total_amount;
            TextView tvBasketTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBasketTotalAmount == null) {
                break missingId;
            }

            id = R.id.tv_basket_unit_price;
            TextView tvBasketUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBasketUnitPrice == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemDialogBasketSpendExpandItemBinding((ConstraintLayout) rootView,
                    tvBasketName, tvBasketRefundCount, tvBasketTotalAmount, tvBasketUnitPrice);
        }
        // getResourceName maps the numeric ID back to its package:type/entry name so the message
        // shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
