/*
 * Holds the views of the shopping cart alert message layout: a title, a replenish label, a
 * FlexboxLayout message list and exactly six fixed message TextViews. Both inflate overloads
 * create the layout without attaching it during inflation, then hand the root to bind. bind checks
 * nine children in a fixed order. The first one that is absent ends the search and raises a
 * NullPointerException naming its resource.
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

import com.google.android.flexbox.FlexboxLayout;
import com.cydatra.cxm.caixm.R;

public final class ShoppingcartAlertMsgItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertMsgLayout;

  /**
   * This list container is bound alongside the six tvMsg fields, which are bound by their own IDs.
   * Their positions inside the list are not checked.
   */
  @NonNull
  public final FlexboxLayout layoutMsgList;

  /**
   * The message slots are a fixed set of six fields, tvMsg1 to tvMsg6. Showing a seventh message
   * would need a new view ID in the layout and a new field, constructor parameter and lookup here.
   */
  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg3;

  @NonNull
  public final TextView tvMsg4;

  @NonNull
  public final TextView tvMsg5;

  @NonNull
  public final TextView tvMsg6;

  @NonNull
  public final TextView tvReplenish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Ten of the eleven parameters are TextView or ConstraintLayout pairs of the same type. Swapping
   * two of them still compiles, so the argument order in bind must match this list.
   */
  public ShoppingcartAlertMsgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertMsgLayout,
      @NonNull FlexboxLayout layoutMsgList, @NonNull TextView tvMsg1, @NonNull TextView tvMsg2,
      @NonNull TextView tvMsg3, @NonNull TextView tvMsg4, @NonNull TextView tvMsg5,
      @NonNull TextView tvMsg6, @NonNull TextView tvReplenish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alertMsgLayout = alertMsgLayout;
    this.layoutMsgList = layoutMsgList;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvMsg4 = tvMsg4;
    this.tvMsg5 = tvMsg5;
    this.tvMsg6 = tvMsg6;
    this.tvReplenish = tvReplenish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingcartAlertMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingcartAlertMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout params at this point. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shoppingcart_alert_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingcartAlertMsgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root of any other type fails with ClassCastException even if
      // every child exists. The same object becomes both rootView and alertMsgLayout.
      ConstraintLayout alertMsgLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both layout_msg_list and tv_title were absent, the error
      // would name layout_msg_list.
      id = R.id.layout_msg_list;
      FlexboxLayout layoutMsgList = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgList == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_msg3;
      TextView tvMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg3 == null) {
        break missingId;
      }

      id = R.id.tv_msg4;
      TextView tvMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg4 == null) {
        break missingId;
      }

      id = R.id.tv_msg5;
      TextView tvMsg5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg5 == null) {
        break missingId;
      }

      id = R.id.tv_msg6;
      TextView tvMsg6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg6 == null) {
        break missingId;
      }

      id = R.id.tv_replenish;
      TextView tvReplenish = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ShoppingcartAlertMsgItemBinding(alertMsgLayout, alertMsgLayout, layoutMsgList,
          tvMsg1, tvMsg2, tvMsg3, tvMsg4, tvMsg5, tvMsg6, tvReplenish, tvTitle);
    }
    // id still holds the ID of the failed lookup. getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
