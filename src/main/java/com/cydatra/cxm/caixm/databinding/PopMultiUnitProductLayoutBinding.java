/*
 * Binds the pop_multi_unit_product_layout tree, a LinearLayout root holding the RecyclerView
 * listLayout and a LinearLayout, rootContent. Inflation goes through the two inflate overloads
 * into bind. bind looks up list_layout first and rootContent second, and throws on the first one
 * that is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * ViewBinding for {@code R.layout.pop_multi_unit_product_layout}
 */
public final class PopMultiUnitProductLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listLayout;

    /**
     * A child LinearLayout found by the rootContent id. It is a different view from rootView,
     * which is the layout's own root.
     */
    @NonNull
    public final LinearLayout rootContent;

    public PopMultiUnitProductLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView listLayout, @NonNull LinearLayout rootContent) {
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.rootContent = rootContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMultiUnitProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMultiUnitProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the addView call below is the only place the root joins
        // the parent.
        View root = inflater.inflate(R.layout.pop_multi_unit_product_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMultiUnitProductLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_layout;
            RecyclerView listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            // Reached only when list_layout was found. If this lookup fails, id now holds the
            // rootContent id and the message names it.
            id = R.id.rootContent;
            LinearLayout rootContent = ViewBindings.findChildViewById(rootView, id);
            if (rootContent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type fails with
            // ClassCastException only after both children are found.
            return new PopMultiUnitProductLayoutBinding((LinearLayout) rootView, listLayout,
                    rootContent);
        }
        // getResourceName gives a name of the form package:id/entry, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
