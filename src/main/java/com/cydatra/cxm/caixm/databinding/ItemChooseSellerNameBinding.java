/*
 * Holds typed references to the views of the item_choose_seller_name layout: a ConstraintLayout
 * root, a title TextView and four line views named for the bottom, left, right and top edges. Both
 * inflate overloads create the layout and end in bind, and bind can also be given a view inflated
 * elsewhere. bind resolves every child before calling the constructor, so a binding exists only
 * when all views were found.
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
 * Every field is final and set once by the constructor, which bind calls with the views it found.
 */
public final class ItemChooseSellerNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View lineLeft;
    @NonNull
    public final View lineRight;
    @NonNull
    public final View lineTop;

    public ItemChooseSellerNameBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull View lineBottom, @NonNull View lineLeft, @NonNull View lineRight, @NonNull View lineTop) {
        this.root = root;
        this.title = title;
        this.lineBottom = lineBottom;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.lineTop = lineTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemChooseSellerNameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root is detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseSellerNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_choose_seller_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseSellerNameBinding bind(@NonNull View rootView) {
        // Looks up each required child view in layout order; the first one missing is reported by its ID.
        int id;
        // A break skips the return and reaches the throw with id still holding the failed lookup;
        // e.g. if tvTitle is found but viewLineBottom is not, the message names viewLineBottom.
        missingId:
        {
            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewLineBottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.viewLineLeft;
            View lineLeft = ViewBindings.findChildViewById(rootView, id);
            if (lineLeft == null) {
                break missingId;
            }

            id = R.id.viewLineRight;
            View lineRight = ViewBindings.findChildViewById(rootView, id);
            if (lineRight == null) {
                break missingId;
            }

            id = R.id.viewLineTop;
            View lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            return new ItemChooseSellerNameBinding((ConstraintLayout) rootView, title, lineBottom,
                    lineLeft, lineRight, lineTop);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
