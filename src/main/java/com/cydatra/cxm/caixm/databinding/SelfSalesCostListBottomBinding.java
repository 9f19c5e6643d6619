/*
 * Binds the self_sales_cost_list_bottom layout to a holder with references to its ten identified
 * child views and its ConstraintLayout root. The two inflate methods create the tree and delegate
 * to bind. bind checks each required id in turn and throws, naming the resource, at the first one
 * that is absent. The root is exposed twice, as rootView through getRoot and as rootLayout.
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
 * Holder whose fields are fixed at construction; consumers read them directly after bind returns.
 */
public final class SelfSalesCostListBottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final View bottomLine;

    /**
     * Same object as rootView; bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final View endLine;

    @NonNull
    public final View endLineTitle1;

    @NonNull
    public final View endLineTitle2;

    @NonNull
    public final View endLineTitle3;

    @NonNull
    public final View startLine;

    @NonNull
    public final TextView supplierInfoText;

    /**
     * Plain assignment constructor. Its argument order, with the two roots first, then the texts,
     * then the plain views, is the one bind follows.
     */
    public SelfSalesCostListBottomBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout constraintLayout, @NonNull TextView amountText,
        @NonNull TextView nameText, @NonNull TextView remarkText,
        @NonNull TextView supplierInfoText, @NonNull View bottomLine, @NonNull View endLine,
        @NonNull View endLineTitle1, @NonNull View endLineTitle2, @NonNull View endLineTitle3,
        @NonNull View startLine) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.bottomLine = bottomLine;
        this.rootLayout = constraintLayout;
        this.nameText = nameText;
        this.remarkText = remarkText;
        this.endLine = endLine;
        this.endLineTitle1 = endLineTitle1;
        this.endLineTitle2 = endLineTitle2;
        this.endLineTitle3 = endLineTitle3;
        this.startLine = startLine;
        this.supplierInfoText = supplierInfoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfSalesCostListBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no LayoutParams are derived from a container during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfSalesCostListBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides LayoutParams creation here; attaching is deferred so that inflate
        // returns the row root for bind.
        View root = inflater.inflate(R.layout.self_sales_cost_list_bottom, parent, false);
        // Calling with attachToParent true and a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfSalesCostListBottomBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout fails with ClassCastException before any child is
        // searched.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id;
        // id is updated before each search so that, on break, it names the view that was not
        // found. For example, if tvRemark is missing, tv_amount and tv_name pass, then the block
        // exits with id equal to R.id.tvRemark.
        missingId: {
            id = R.id.tv_amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView remarkText = ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            id = R.id.tvSupplierInfo;
            TextView supplierInfoText = ViewBindings.findChildViewById(rootView, id);
            if (supplierInfoText == null) {
                break missingId;
            }

            id = R.id.viewBottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.viewEndLine;
            View endLine = ViewBindings.findChildViewById(rootView, id);
            if (endLine == null) {
                break missingId;
            }

            id = R.id.viewEndLineTitle1;
            View endLineTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (endLineTitle1 == null) {
                break missingId;
            }

            id = R.id.viewEndLineTitle2;
            View endLineTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (endLineTitle2 == null) {
                break missingId;
            }

            id = R.id.viewEndLineTitle3;
            View endLineTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (endLineTitle3 == null) {
                break missingId;
            }

            id = R.id.viewStartLine;
            View startLine = ViewBindings.findChildViewById(rootView, id);
            if (startLine == null) {
                break missingId;
            }

            // All ten lookups succeeded at this point, so every argument is non-null.
            return new SelfSalesCostListBottomBinding(constraintLayout, constraintLayout,
                amountText, nameText, remarkText, supplierInfoText, bottomLine, endLine,
                endLineTitle1, endLineTitle2, endLineTitle3, startLine);
        }
        // Converts the failing id into its resource name for the message, such as one ending in
        // id/viewStartLine.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying that name, so no partly bound
        // object is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
