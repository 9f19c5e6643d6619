/*
 * Gives typed access to the views of the self_sales_cost_list_header layout, whose root is a
 * LinearLayout. That root holds four title texts, two header texts and seven divider views.
 * inflate builds the tree and calls bind, which finds each required id in a fixed order and throws
 * with the resource name of the first missing one. Unlike the ConstraintLayout-rooted bindings,
 * the root type is checked only by the cast made while constructing the result, after every lookup
 * has passed.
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
 * Header holder with fourteen final references, rootView included, all set once by the
 * constructor.
 */
public final class SelfSalesCostListHeaderBinding implements ViewBinding {
    /**
     * The LinearLayout at the top of the header, also returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView capitationWayTitle;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView spendHeaderTitle;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title4;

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
    public final View topLine;

    /**
     * Copies each view reference into its field. The argument order is the two header texts, then
     * title1 to title4, then the seven line views, and bind relies on that order.
     */
    public SelfSalesCostListHeaderBinding(@NonNull LinearLayout rootView,
        @NonNull TextView capitationWayTitle, @NonNull TextView spendHeaderTitle,
        @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
        @NonNull TextView title4, @NonNull View bottomLine, @NonNull View endLine,
        @NonNull View endLineTitle1, @NonNull View endLineTitle2, @NonNull View endLineTitle3,
        @NonNull View startLine, @NonNull View topLine) {
        this.rootView = rootView;
        this.capitationWayTitle = capitationWayTitle;
        this.bottomLine = bottomLine;
        this.spendHeaderTitle = spendHeaderTitle;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.endLine = endLine;
        this.endLineTitle1 = endLineTitle1;
        this.endLineTitle2 = endLineTitle2;
        this.endLineTitle3 = endLineTitle3;
        this.startLine = startLine;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfSalesCostListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the caller adds the returned root to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfSalesCostListHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used only to build suitable LayoutParams; the root is not attached
        // at this point, so the value returned is the header root itself.
        View root = inflater.inflate(R.layout.self_sales_cost_list_header, parent, false);
        // When attachToParent is true, parent must be non-null because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is not cast at the start here; any View is searched, and the LinearLayout
     * requirement is enforced only at construction.
     */
    @NonNull
    public static SelfSalesCostListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so breaking out leaves id naming the missing view. For
        // example, if tvTitle3 is absent, tvTitle1 and tvTitle2 pass and the exception names
        // tvTitle3.
        missingId: {
            id = R.id.tvCapitationWayTitle;
            // The search covers the descendants of rootView's children, not rootView's own id.
            TextView capitationWayTitle = ViewBindings.findChildViewById(rootView, id);
            if (capitationWayTitle == null) {
                break missingId;
            }

            id = R.id.tvSpendHeaderTitle;
            TextView spendHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (spendHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.tvTitle3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            id = R.id.tvTitle4;
            TextView title4 = ViewBindings.findChildViewById(rootView, id);
            if (title4 == null) {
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

            id = R.id.viewTopLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // The cast runs only after all thirteen lookups succeed, so a non-LinearLayout root
            // with every id present fails here with ClassCastException.
            return new SelfSalesCostListHeaderBinding((LinearLayout) rootView, capitationWayTitle,
                spendHeaderTitle, title1, title2, title3, title4, bottomLine, endLine,
                endLineTitle1, endLineTitle2, endLineTitle3, startLine, topLine);
        }
        // The numeric id is turned into its resource name so the message identifies which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Raising an exception here keeps bind from ever returning a header with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
