/*
 * Holds the views of the buyer window layout: a RecyclerView list, a fold tab and a title, inside
 * a ShadowLayout root. The inflate overloads create the layout and pass the root to bind. bind
 * checks the three children in order and builds the object only if all are present. Otherwise it
 * throws a NullPointerException with the missing ID's resource name.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.IconTextView;

public final class ShoppingcartBuyerWinowBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final RecyclerView listLayout;

  @NonNull
  public final IconTextView tvFoldTab;

  @NonNull
  public final TextView tvTitleAll;

  public ShoppingcartBuyerWinowBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView listLayout, @NonNull IconTextView tvFoldTab,
      @NonNull TextView tvTitleAll) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.tvFoldTab = tvFoldTab;
    this.tvTitleAll = tvTitleAll;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingcartBuyerWinowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingcartBuyerWinowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root matching layout params. Attaching then
    // happens below, only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.shoppingcart_buyer_winow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingcartBuyerWinowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike bindings that cast the root up front, this method looks up all three children
      // before casting. A root with a missing child therefore reports a NullPointerException, not
      // a ClassCastException.
      id = R.id.list_layout;
      RecyclerView listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.tvFoldTab;
      IconTextView tvFoldTab = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldTab == null) {
        break missingId;
      }

      id = R.id.tvTitleAll;
      TextView tvTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAll == null) {
        break missingId;
      }

      // The ShadowLayout cast happens only after every lookup succeeds. A wrong root type that has
      // all three children fails here with ClassCastException.
      return new ShoppingcartBuyerWinowBinding((ShadowLayout) rootView, listLayout, tvFoldTab,
          tvTitleAll);
    }
    // id holds the last ID assigned before the break, which is the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
