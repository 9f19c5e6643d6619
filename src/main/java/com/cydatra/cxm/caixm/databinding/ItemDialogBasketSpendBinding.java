/*
 * Holds typed references to the views of the item_dialog_basket_spend layout: delete and operate
 * rows with their icons, and text views for amount, buyer name, operate label, payment method and
 * time. inflate creates the layout and hands it to bind, and bind may also be called on a view
 * inflated elsewhere. bind finds the nine children by ID, reuses the root as the container, and
 * only then calls the constructor, so a returned binding has every field set. The first missing
 * child ends the lookup with a NullPointerException that names it.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ItemDialogBasketSpendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivOperateArrow;
    /**
     * Same object as root: bind fills both from the one root view, so both references reach the
     * same layout.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout layoutDelete;
    @NonNull
    public final LinearLayout layoutOperate;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvBuyerName;
    @NonNull
    public final TextView tvOperate;
    @NonNull
    public final TextView tvPaymethod;
    @NonNull
    public final TextView tvTime;

    /**
     * Parameter order must match the call in bind, where root and container receive the same view.
     */
    public ItemDialogBasketSpendBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivDelete, @NonNull ImageView ivOperateArrow, @NonNull ConstraintLayout container, @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutOperate, @NonNull TextView tvAmount, @NonNull TextView tvBuyerName, @NonNull TextView tvOperate, @NonNull TextView tvPaymethod, @NonNull TextView tvTime) {
        this.root = root;
        this.ivDelete = ivDelete;
        this.ivOperateArrow = ivOperateArrow;
        this.container = container;
        this.layoutDelete = layoutDelete;
        this.layoutOperate = layoutOperate;
        this.tvAmount = tvAmount;
        this.tvBuyerName = tvBuyerName;
        this.tvOperate = tvOperate;
        this.tvPaymethod = tvPaymethod;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDialogBasketSpendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogBasketSpendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root; attaching happens below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dialog_basket_spend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogBasketSpendBinding bind(@NonNull View rootView) {
        // Looks up each required child view in layout order; the first one missing is reported by its ID.
        int id;
        // A break skips the return and reaches the throw with id set to the failed lookup; e.g.
        // with iv_delete present and iv_operate_arrow absent, the message names iv_operate_arrow
        // and no later ID is checked.
        missingId:
        {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_operate_arrow;
            ImageView ivOperateArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivOperateArrow == null) {
                break missingId;
            }

            // The container is the root view itself; findChildViewById searches only below the
            // root, so the root is cast here rather than looked up, and a root that is not a
            // ConstraintLayout throws ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.layout_delete;
            LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = R.id.layout_operate;
            LinearLayout layoutOperate = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperate == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_buyer_name;
            TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyerName == null) {
                break missingId;
            }

            id = R.id.tv_operate;
            TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
            if (tvOperate == null) {
                break missingId;
            }

            id = R.id.tv_paymethod;
            TextView tvPaymethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymethod == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemDialogBasketSpendBinding((ConstraintLayout) rootView, ivDelete,
                    ivOperateArrow, container, layoutDelete, layoutOperate, tvAmount,
                    tvBuyerName, tvOperate, tvPaymethod, tvTime);
        }
        // getResourceName converts the failing numeric ID to its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
