/*
 * Binds the number_input_dialog tree, whose root is a ConfirmLayout holding a MultilineEditText at
 * etFeeRemark and a NewClearEditText at et_input_value. inflate passes the new tree to bind, which
 * resolves both ids and wraps them with the root. getRoot returns the ConfirmLayout itself.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.MultilineEditText;
import pro.cn.com.common.widget.NewClearEditText;
import pro.cn.com.common.widget.container.ConfirmLayout;

public final class NumberInputDialogBinding implements ViewBinding {
    @NonNull
    public final ConfirmLayout rootView;

    @NonNull
    public final MultilineEditText remarkEditText;

    @NonNull
    public final NewClearEditText valueEditText;

    public NumberInputDialogBinding(@NonNull ConfirmLayout rootView,
            @NonNull MultilineEditText remarkEditText, @NonNull NewClearEditText valueEditText) {
        this.rootView = rootView;
        this.remarkEditText = remarkEditText;
        this.valueEditText = valueEditText;
    }

    @Override
    @NonNull
    public ConfirmLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NumberInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NumberInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, then attached by addView only when attachToParent is true; in that
        // case parent must be non-null.
        View root = inflater.inflate(R.layout.number_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NumberInputDialogBinding bind(@NonNull View rootView) {
        // Lookups run remark first, then value. If both ids are absent, the exception names
        // etFeeRemark, since the first break stops the block.
        int id;
        missingId: {
            id = R.id.etFeeRemark;
            MultilineEditText remarkEditText = ViewBindings.findChildViewById(rootView, id);
            if (remarkEditText == null) {
                break missingId;
            }

            id = R.id.et_input_value;
            NewClearEditText valueEditText = ViewBindings.findChildViewById(rootView, id);
            if (valueEditText == null) {
                break missingId;
            }

            // The root must be a ConfirmLayout; any other root type throws ClassCastException
            // here, after both lookups have succeeded.
            return new NumberInputDialogBinding((ConfirmLayout) rootView, remarkEditText, valueEditText);
        }
        // Only reached through a break, with id set to the missing view's R.id value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
