/*
 * Binds the pop_set_price_unit layout, a ConstraintLayout root with two TextViews, tvPriceByNumber
 * and tvPriceByWeight, and a plain View, viewLineMiddle. The inflate overloads feed bind, which
 * checks the three ids in that order. It then builds the binding, or throws an exception naming
 * the first missing id. Unlike the other lookups, the root is cast at the very start of bind.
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
 * ViewBinding for {@code R.layout.pop_set_price_unit}
 */
public final class PopSetPriceUnitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes one cast root for both.
     */
    @NonNull
    public final ConstraintLayout rootAlias;

    @NonNull
    public final TextView tvPriceByNumber;

    @NonNull
    public final TextView tvPriceByWeight;

    /**
     * Typed as a plain View, so a widget of any kind with the viewLineMiddle id satisfies the
     * lookup.
     */
    @NonNull
    public final View viewLineMiddle;

    public PopSetPriceUnitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootAlias, @NonNull TextView tvPriceByNumber,
            @NonNull TextView tvPriceByWeight, @NonNull View viewLineMiddle) {
        this.rootView = rootView;
        this.rootAlias = rootAlias;
        this.tvPriceByNumber = tvPriceByNumber;
        this.tvPriceByWeight = tvPriceByWeight;
        this.viewLineMiddle = viewLineMiddle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSetPriceUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSetPriceUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the explicit addView below attaches the root
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_set_price_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSetPriceUnitBinding bind(@NonNull View rootView) {
        // The cast runs before any child lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException even when all three children exist.
        ConstraintLayout rootAlias = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.tvPriceByNumber;
            TextView tvPriceByNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceByNumber == null) {
                break missingId;
            }

            id = R.id.tvPriceByWeight;
            TextView tvPriceByWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceByWeight == null) {
                break missingId;
            }

            id = R.id.viewLineMiddle;
            View viewLineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (viewLineMiddle == null) {
                break missingId;
            }

            // rootAlias fills both the rootView and the rootAlias arguments, so the two fields are
            // the same object.
            return new PopSetPriceUnitBinding(rootAlias, rootAlias,
                    tvPriceByNumber, tvPriceByWeight, viewLineMiddle);
        }
        // For example, if only viewLineMiddle is absent, the two TextView lookups succeed and id
        // ends on the viewLineMiddle id. Its resource name then goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
