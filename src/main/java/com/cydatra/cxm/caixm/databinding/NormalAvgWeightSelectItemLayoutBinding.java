/*
 * Binds the normal_avg_weight_select_item_layout tree, whose LinearLayout root holds a FormInput
 * with id etAvgWeight. inflate passes the new tree to bind, which finds that input and wraps it
 * together with the root. If the input is absent, bind throws a NullPointerException naming the
 * id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormInput;

public final class NormalAvgWeightSelectItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FormInput avgWeightInput;

    /**
     * Not a separate container: bind assigns the root view itself here, so contentLayout and
     * rootView are the same object.
     */
    @NonNull
    public final LinearLayout contentLayout;

    public NormalAvgWeightSelectItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FormInput avgWeightInput, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.avgWeightInput = avgWeightInput;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NormalAvgWeightSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NormalAvgWeightSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only supplies layout params; a true attachToParent needs a
        // non-null parent for the addView below.
        View root = inflater.inflate(R.layout.normal_avg_weight_select_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NormalAvgWeightSelectItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.etAvgWeight;
            FormInput avgWeightInput = ViewBindings.findChildViewById(rootView, id);
            if (avgWeightInput == null) {
                break missingId;
            }

            // Cast of the root, done after the etAvgWeight lookup; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new NormalAvgWeightSelectItemLayoutBinding((LinearLayout) rootView, avgWeightInput, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
