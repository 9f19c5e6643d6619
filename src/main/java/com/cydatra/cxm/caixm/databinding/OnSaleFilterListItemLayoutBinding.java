/*
 * Binds the on_sale_filter_list_item_layout tree: a ConstraintLayout root with TextViews at
 * tv_batch_num and tv_name. inflate passes the new tree to bind, which casts the root, resolves
 * both ids and builds the binding. If an id is missing, bind throws a NullPointerException naming
 * the first one.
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

public final class OnSaleFilterListItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView batchNumText;

    /**
     * The root itself, not a nested layout: bind assigns the cast root view to this field and to
     * rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView nameText;

    /**
     * Parameter order is root, content, batch number, name, unlike the field order; bind's call
     * follows it.
     */
    public OnSaleFilterListItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView batchNumText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.batchNumText = batchNumText;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnSaleFilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnSaleFilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a true attachToParent requires a non-null parent for the addView
        // below.
        View root = inflater.inflate(R.layout.on_sale_filter_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnSaleFilterListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before the lookups, so a wrong root type fails with ClassCastException before
            // any id is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // These ids match the batch item layout's, but the lookup only searches this tree, so
            // each resolves to this layout's own view.
            id = R.id.tv_batch_num;
            TextView batchNum = ViewBindings.findChildViewById(rootView, id);
            if (batchNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new OnSaleFilterListItemLayoutBinding((ConstraintLayout) rootView, contentLayout, batchNum, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
