/*
 * Binds the seller-picker layout's views to typed fields. inflate expands layout_select_seller and
 * passes its root to bind, which finds the close icon, the close area, the pull-to-refresh seller
 * list and the title by id and hands them to the constructor. The first id that cannot be found
 * stops the lookup and throws a NullPointerException naming that id, so a returned binding holds
 * four non-null child references plus its root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class LayoutSelectSellerBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the root to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View layoutClose;

  @NonNull
  public final PullToRefreshRecyclerView listSeller;

  @NonNull
  public final TextView tvTitle;

  public LayoutSelectSellerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull View layoutClose, @NonNull PullToRefreshRecyclerView listSeller,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutClose = layoutClose;
    this.listSeller = listSeller;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent;
    // attaching is done separately, and attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_select_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectSellerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      View layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.listSeller;
      PullToRefreshRecyclerView listSeller = ViewBindings.findChildViewById(rootView, id);
      if (listSeller == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSelectSellerBinding((LinearLayout) rootView, ivClose, layoutClose,
          listSeller, tvTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name, so a missing title gives a
    // message ending in id/tvTitle rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
