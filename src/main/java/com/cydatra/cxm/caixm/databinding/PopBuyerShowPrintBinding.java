/*
 * Holds references into the pop_buyer_show_print layout, a LinearLayoutCompat root with two
 * LinearLayout children, layoutPrint and layoutRevert. The inflate overloads create the view tree
 * and pass it to bind. bind looks up both children in that order, throws on the first one that is
 * absent, and otherwise returns the binding.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * ViewBinding for {@code R.layout.pop_buyer_show_print}
 */
public final class PopBuyerShowPrintBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout layoutPrint;

    @NonNull
    public final LinearLayout layoutRevert;

    /**
     * Same object as rootView, because bind fills both from the one cast root; it is a second name
     * for the root, not a child view.
     */
    @NonNull
    public final LinearLayoutCompat rootAlias;

    public PopBuyerShowPrintBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayout layoutPrint, @NonNull LinearLayout layoutRevert,
            @NonNull LinearLayoutCompat rootAlias) {
        this.rootView = rootView;
        this.layoutPrint = layoutPrint;
        this.layoutRevert = layoutRevert;
        this.rootAlias = rootAlias;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static PopBuyerShowPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopBuyerShowPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_buyer_show_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopBuyerShowPrintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run layoutPrint first, then layoutRevert. If both are absent, the exception
            // reports layoutPrint, because the block is left at the first miss.
            id = R.id.layoutPrint;
            LinearLayout layoutPrint = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrint == null) {
                break missingId;
            }

            id = R.id.layoutRevert;
            LinearLayout layoutRevert = ViewBindings.findChildViewById(rootView, id);
            if (layoutRevert == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the passed view is not a LinearLayoutCompat;
            // it runs after both child lookups succeed and before any binding is built.
            LinearLayoutCompat rootAlias = (LinearLayoutCompat) rootView;

            return new PopBuyerShowPrintBinding((LinearLayoutCompat) rootView, layoutPrint,
                    layoutRevert, rootAlias);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
