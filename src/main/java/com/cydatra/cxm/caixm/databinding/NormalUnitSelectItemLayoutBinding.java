/*
 * Binds the normal_unit_select_item_layout tree: a LinearLayout root with one FormDropList under
 * id tvClassTypeCountUnit. inflate hands the new tree to bind, which looks that view up. bind
 * either returns the binding or throws a NullPointerException naming the id.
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

import pro.cn.com.common.widget.form.FormDropList;

public final class NormalUnitSelectItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Comes from R.id.tvClassTypeCountUnit; the field name and the id differ, and bind is where
     * they are paired.
     */
    @NonNull
    public final FormDropList unitDropList;

    public NormalUnitSelectItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FormDropList unitDropList) {
        this.rootView = rootView;
        this.unitDropList = unitDropList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NormalUnitSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NormalUnitSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false, so parent only lends layout params. Attaching, when
        // requested, is done by the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.normal_unit_select_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NormalUnitSelectItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvClassTypeCountUnit;
            FormDropList unitDropList = ViewBindings.findChildViewById(rootView, id);
            if (unitDropList == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast throws ClassCastException otherwise, after
            // the lookup has already succeeded.
            return new NormalUnitSelectItemLayoutBinding((LinearLayout) rootView, unitDropList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
