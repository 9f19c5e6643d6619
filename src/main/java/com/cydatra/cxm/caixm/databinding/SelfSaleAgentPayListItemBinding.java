/*
 * Wraps the list-item layout self_sale_agent_pay_list_item in an object that holds direct
 * references to its eighteen identified child views plus the root. The two inflate overloads build
 * the view tree and then hand it to bind. bind looks up each required id in a fixed order and
 * fails fast with the resource name of the first one it cannot find. Callers then read the public
 * final fields instead of repeating view lookups. getRoot returns the same ConstraintLayout that
 * is exposed as rootLayout.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.form.FormContainer;

/**
 * Immutable holder for one inflated list item: every field is assigned once in the constructor and
 * never changes.
 */
public final class SelfSaleAgentPayListItemBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; bind passes the same object here and to
     * rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final View bottomLine;

    /**
     * Always the same instance as rootView, because bind hands the cast root in as both of the
     * first two constructor arguments.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout feeNameLayout;

    @NonNull
    public final TextView imagesCountText;

    @NonNull
    public final ImageView imagesIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout remarkLayout;

    @NonNull
    public final FormContainer remarkImages;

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
    public final TagView sendBackTag;

    @NonNull
    public final TagView capitationTag;

    @NonNull
    public final TextView supplierInfoText;

    /**
     * Stores the given references without any checks. The parameter order differs from the field
     * order, so the second argument becomes rootLayout and positional callers must follow the
     * parameter list exactly.
     */
    public SelfSaleAgentPayListItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout constraintLayout, @NonNull ImageView arrowIcon,
        @NonNull ImageView imagesIcon, @NonNull LinearLayout feeNameLayout,
        @NonNull ConstraintLayout remarkLayout, @NonNull FormContainer remarkImages,
        @NonNull TagView capitationTag, @NonNull TagView sendBackTag,
        @NonNull TextView amountText, @NonNull TextView imagesCountText,
        @NonNull TextView nameText, @NonNull TextView remarkText,
        @NonNull TextView supplierInfoText, @NonNull View bottomLine, @NonNull View endLine,
        @NonNull View endLineTitle1, @NonNull View endLineTitle2, @NonNull View endLineTitle3,
        @NonNull View startLine) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.amountText = amountText;
        this.bottomLine = bottomLine;
        this.rootLayout = constraintLayout;
        this.feeNameLayout = feeNameLayout;
        this.imagesCountText = imagesCountText;
        this.imagesIcon = imagesIcon;
        this.nameText = nameText;
        this.remarkLayout = remarkLayout;
        this.remarkImages = remarkImages;
        this.remarkText = remarkText;
        this.endLine = endLine;
        this.endLineTitle1 = endLineTitle1;
        this.endLineTitle2 = endLineTitle2;
        this.endLineTitle3 = endLineTitle3;
        this.startLine = startLine;
        this.sendBackTag = sendBackTag;
        this.capitationTag = capitationTag;
        this.supplierInfoText = supplierInfoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build LayoutParams from, so the root's
     * layout_ attributes are not applied until the view is added somewhere.
     */
    @NonNull
    public static SelfSaleAgentPayListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfSaleAgentPayListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater create LayoutParams suited to the
        // parent while still returning the item root itself, which is what bind needs; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.self_sale_agent_pay_list_item, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfSaleAgentPayListItemBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException before any lookup if the layout's root is not a
        // ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id;
        // Each step sets id before searching, so a break leaves id holding the first missing view.
        // For example, if only layoutRemark is absent, id equals R.id.layoutRemark and the later
        // lookups never run.
        missingId: {
            id = R.id.ivArror;
            // findChildViewById searches inside rootView's children, so an id matching only
            // rootView itself would not count as found.
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.ivImgs;
            ImageView imagesIcon = ViewBindings.findChildViewById(rootView, id);
            if (imagesIcon == null) {
                break missingId;
            }

            id = R.id.layoutFeeName;
            LinearLayout feeNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeNameLayout == null) {
                break missingId;
            }

            id = R.id.layoutRemark;
            ConstraintLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (remarkLayout == null) {
                break missingId;
            }

            id = R.id.layoutRemarkImgs;
            FormContainer remarkImages = ViewBindings.findChildViewById(rootView, id);
            if (remarkImages == null) {
                break missingId;
            }

            id = R.id.tagCapitation;
            TagView capitationTag = ViewBindings.findChildViewById(rootView, id);
            if (capitationTag == null) {
                break missingId;
            }

            id = R.id.tagSendBack;
            TagView sendBackTag = ViewBindings.findChildViewById(rootView, id);
            if (sendBackTag == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tvImgsCount;
            TextView imagesCountText = ViewBindings.findChildViewById(rootView, id);
            if (imagesCountText == null) {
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

            // Reached only when all eighteen lookups succeeded, so no field of the result is null.
            return new SelfSaleAgentPayListItemBinding(constraintLayout, constraintLayout,
                arrowIcon, imagesIcon, feeNameLayout, remarkLayout, remarkImages, capitationTag,
                sendBackTag, amountText, imagesCountText, nameText, remarkText, supplierInfoText,
                bottomLine, endLine, endLineTitle1, endLineTitle2, endLineTitle3, startLine);
        }
        // getResourceName turns the numeric id into its readable resource name, ending in
        // id/ivArror when the arrow icon is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means a caller never receives a partly bound
        // item.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
