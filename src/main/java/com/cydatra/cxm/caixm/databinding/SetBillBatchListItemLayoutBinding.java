/*
 * Wraps the set_bill_batch_list_item_layout row, keeping its selection ImageView and name TextView
 * together with the ConstraintLayout root. inflate builds the row and calls bind. bind requires
 * iv_select first and then tv_name, and throws with the resource name of whichever is missing
 * first.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * Holder whose three final fields are fixed at construction.
 */
public final class SetBillBatchListItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final TextView nameText;

    public SetBillBatchListItemLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView selectIcon, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.selectIcon = selectIcon;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetBillBatchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row without a parent container, so it is not attached anywhere yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetBillBatchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater, so the returned view is the row root itself;
        // addView below is the only way it joins parent.
        View root = inflater.inflate(R.layout.set_bill_batch_list_item_layout, parent, false);
        // parent must be non-null if attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetBillBatchListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If both views are missing, the break after the first lookup leaves id equal to
        // R.id.iv_select, so only that name is reported.
        missingId: {
            id = R.id.iv_select;
            ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            // tv_name is searched only inside this row's root, so the same id in other layouts
            // does not interfere.
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root cast happens after both lookups succeed; a non-ConstraintLayout root fails
            // here.
            return new SetBillBatchListItemLayoutBinding((ConstraintLayout) rootView, selectIcon,
                nameText);
        }
        // Builds the error text from the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
