/*
 * Holds typed references to the views of the item_dialog_total_cash layout: a Guideline, title and
 * value text views, and an icon plus a generic view named for showing detail. The inflate
 * overloads create the layout and pass it to bind. bind finds all five children by ID before
 * constructing the binding, so each field is non-null once an instance exists, and a missing child
 * ends in a NullPointerException naming it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ItemDialogTotalCashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView ivShowDetail;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View layoutShowDetail;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValue;

    public ItemDialogTotalCashBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline, @NonNull ImageView ivShowDetail, @NonNull View layoutShowDetail, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.root = root;
        this.guideline = guideline;
        this.ivShowDetail = ivShowDetail;
        this.layoutShowDetail = layoutShowDetail;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDialogTotalCashBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is returned detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogTotalCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attachment happens below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dialog_total_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogTotalCashBinding bind(@NonNull View rootView) {
        // Looks up each required child view in layout order; the first one missing is reported by its ID.
        int id;
        // A break jumps past the return to the throw with id holding the failed lookup; e.g. if gl
        // and ivShowDetail are found but layoutShowDetail is not, the message names
        // layoutShowDetail.
        missingId:
        {
            // The guideline field is bound from the layout ID gl, so the field name and the ID
            // differ.
            id = R.id.gl;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivShowDetail;
            ImageView ivShowDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivShowDetail == null) {
                break missingId;
            }

            id = R.id.layoutShowDetail;
            View layoutShowDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutShowDetail == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException
            // is thrown here.
            return new ItemDialogTotalCashBinding((ConstraintLayout) rootView, guideline,
                    ivShowDetail, layoutShowDetail, tvTitle, tvValue);
        }
        // getResourceName turns the failed numeric ID into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
