/*
 * Wraps the inflated pop_buyer_alias_item layout, a LinearLayout root holding one TextView, so
 * callers reach tvContent without their own findViewById calls. Both inflate overloads end in
 * bind, which finds the child by id and builds the instance. bind can also be called directly on a
 * view that is already inflated.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * ViewBinding for {@code R.layout.pop_buyer_alias_item}
 */
public final class PopBuyerAliasItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    public PopBuyerAliasItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopBuyerAliasItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopBuyerAliasItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent, while the explicit addView below decides whether the view is attached.
        View root = inflater.inflate(R.layout.pop_buyer_alias_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopBuyerAliasItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id just tried, so the
        // exception below names that view, here the tv_content id.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a missing tv_content is reported
            // before a root of the wrong type.
            return new PopBuyerAliasItemBinding((LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
