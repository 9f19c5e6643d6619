/*
 * Binds the on_sale_batch_list_item_layout tree: a ConstraintLayout root with three TextViews at
 * tv_batch_num, tvBatchRemark and tv_name. inflate hands the new tree to bind, which casts the
 * root and resolves the three ids in that order. bind then builds the binding, or throws a
 * NullPointerException naming the first missing id.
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

public final class OnSaleBatchListItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView batchNumText;

    @NonNull
    public final TextView batchRemarkText;

    /**
     * Same object as rootView; bind assigns the cast root to both fields.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView nameText;

    /**
     * Parameter order (root, content, batch number, remark, name) differs from field order. bind
     * passes its arguments in this order, and swapping two TextViews would compile but bind the
     * wrong views.
     */
    public OnSaleBatchListItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView batchNumText,
            @NonNull TextView batchRemarkText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.batchNumText = batchNumText;
        this.batchRemarkText = batchRemarkText;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnSaleBatchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnSaleBatchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false; the addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.on_sale_batch_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnSaleBatchListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any id is checked. The table print and unit bindings, by
            // contrast, cast only at construction.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tv_batch_num;
            TextView batchNum = ViewBindings.findChildViewById(rootView, id);
            if (batchNum == null) {
                break missingId;
            }

            id = R.id.tvBatchRemark;
            TextView batchRemark = ViewBindings.findChildViewById(rootView, id);
            if (batchRemark == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new OnSaleBatchListItemLayoutBinding((ConstraintLayout) rootView, contentLayout, batchNum,
                    batchRemark, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
