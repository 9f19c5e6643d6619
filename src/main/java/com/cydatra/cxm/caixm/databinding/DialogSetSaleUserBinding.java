/*
 * Gives typed access to the dialog_set_sale_user layout. Inflating passes the root to bind, which
 * requires a layout_header and a list_content child and builds a holder of them. It throws a
 * NullPointerException naming the first id that is missing.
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

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class DialogSetSaleUserBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings here, the root is a LinearLayout, so getRoot returns that
   * type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  public DialogSetSaleUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull PullToRefreshRecyclerView listContent) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSaleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSaleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's root, which bind needs;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_sale_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSaleUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id holds the lookup in progress. For example, if layout_header is found but list_content is
    // not, the block exits with id equal to R.id.list_content.
    missingId: {
      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a LinearLayout.
      return new DialogSetSaleUserBinding((LinearLayout) rootView, layoutHeader, listContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
