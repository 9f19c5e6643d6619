/*
 * Holds the three child views of the self_sales_remark_list_item layout, the remark text, its
 * title text and a divider, alongside the ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind looks up tv_remark, tv_remark_title and view_line in that order and
 * throws with the resource name of the first one missing.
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

/**
 * Holder with four final references set once in the constructor.
 */
public final class SelfSalesRemarkListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView remarkTitleText;

    @NonNull
    public final View line;

    public SelfSalesRemarkListItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView remarkText, @NonNull TextView remarkTitleText, @NonNull View line) {
        this.rootView = rootView;
        this.remarkText = remarkText;
        this.remarkTitleText = remarkTitleText;
        this.line = line;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the row must be added to a container afterwards.
     */
    @NonNull
    public static SelfSalesRemarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfSalesRemarkListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is never attached during inflation, so inflate returns the row root; attaching
        // happens only through the explicit addView.
        View root = inflater.inflate(R.layout.self_sales_remark_list_item, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfSalesRemarkListItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search. If view_line alone is missing, the two text lookups pass
        // and the exception names view_line.
        missingId: {
            id = R.id.tv_remark;
            TextView remarkText = ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            id = R.id.tv_remark_title;
            TextView remarkTitleText = ViewBindings.findChildViewById(rootView, id);
            if (remarkTitleText == null) {
                break missingId;
            }

            id = R.id.view_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all three views were found, so a wrong
            // root type surfaces as ClassCastException here.
            return new SelfSalesRemarkListItemBinding((ConstraintLayout) rootView, remarkText,
                remarkTitleText, line);
        }
        // The message carries the resource name of the first id not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
