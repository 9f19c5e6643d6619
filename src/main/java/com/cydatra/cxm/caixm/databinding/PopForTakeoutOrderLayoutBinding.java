/*
 * Binds the pop_for_takeout_order_layout tree, a RelativeLayout root holding six named child
 * views: a Button, an ImageView, a TextView, two RelativeLayouts and a RecyclerView. The inflate
 * overloads inflate the layout, attach it when asked, and then call bind. bind checks the six ids
 * in a fixed order and returns a binding only when every one of them resolves. The first miss
 * stops the search and becomes the exception message.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * ViewBinding for {@code R.layout.pop_for_takeout_order_layout}
 */
public final class PopForTakeoutOrderLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnCleanHangList;

    @NonNull
    public final ImageView ivGotoShoppingCart;

    @NonNull
    public final RelativeLayout layoutGotoShoppingCart;

    /**
     * This field is typed RecyclerView and is found through layout_hang_list. The separate
     * RelativeLayout layoutHangListContainer is found through layout_hang_list_container.
     */
    @NonNull
    public final RecyclerView layoutHangList;

    @NonNull
    public final RelativeLayout layoutHangListContainer;

    @NonNull
    public final TextView tvGotoShoppingCart;

    /**
     * Takes the root and the six children in the same order bind finds them. The constructor only
     * stores them and makes no checks of its own, so direct callers must pass the right views.
     */
    public PopForTakeoutOrderLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCleanHangList, @NonNull ImageView ivGotoShoppingCart,
            @NonNull RelativeLayout layoutGotoShoppingCart,
            @NonNull RecyclerView layoutHangList,
            @NonNull RelativeLayout layoutHangListContainer,
            @NonNull TextView tvGotoShoppingCart) {
        this.rootView = rootView;
        this.btnCleanHangList = btnCleanHangList;
        this.ivGotoShoppingCart = ivGotoShoppingCart;
        this.layoutGotoShoppingCart = layoutGotoShoppingCart;
        this.layoutHangList = layoutHangList;
        this.layoutHangListContainer = layoutHangListContainer;
        this.tvGotoShoppingCart = tvGotoShoppingCart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopForTakeoutOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopForTakeoutOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attaching happens in the step
        // below, when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_for_takeout_order_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopForTakeoutOrderLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters for error reporting: if both btn_clean_hang_list and
            // tv_goto_shopping_cart are absent, the message names btn_clean_hang_list, because the
            // block exits at the first null.
            id = R.id.btn_clean_hang_list;
            Button btnCleanHangList = ViewBindings.findChildViewById(rootView, id);
            if (btnCleanHangList == null) {
                break missingId;
            }

            id = R.id.iv_goto_shopping_cart;
            ImageView ivGotoShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (ivGotoShoppingCart == null) {
                break missingId;
            }

            id = R.id.layout_goto_shopping_cart;
            RelativeLayout layoutGotoShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (layoutGotoShoppingCart == null) {
                break missingId;
            }

            id = R.id.layout_hang_list;
            RecyclerView layoutHangList = ViewBindings.findChildViewById(rootView, id);
            if (layoutHangList == null) {
                break missingId;
            }

            id = R.id.layout_hang_list_container;
            RelativeLayout layoutHangListContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutHangListContainer == null) {
                break missingId;
            }

            id = R.id.tv_goto_shopping_cart;
            TextView tvGotoShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoShoppingCart == null) {
                break missingId;
            }

            // Reached only after all six lookups return non-null views; the cast to RelativeLayout
            // happens only at this point.
            return new PopForTakeoutOrderLayoutBinding((RelativeLayout) rootView, btnCleanHangList,
                    ivGotoShoppingCart, layoutGotoShoppingCart, layoutHangList,
                    layoutHangListContainer, tvGotoShoppingCart);
        }
        // At this point id is the last of the six ids assigned, which is the one whose lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
