/*
 * Builds a typed holder for the hand_acc_list_item_modify_order layout, which has a root
 * LinearLayout and eight TextViews, all kept in public final fields. Each inflate overload creates
 * the view tree and hands it to bind. bind looks up every required child in a fixed order before
 * calling the constructor. A missing child stops binding with a NullPointerException naming that
 * child's resource, so callers get either a fully populated binding or an exception.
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

public final class HandAccListItemModifyOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final TextView cashDate;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView modifyOrderSaleAmount;

  @NonNull
  public final TextView operator;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView originOrderSaleAmount;

  /**
   * Each view is taken as given, with no checks. When the constructor is reached through bind,
   * rootView and layout are the same object.
   */
  public HandAccListItemModifyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerName, @NonNull TextView cashDate, @NonNull TextView no,
      @NonNull TextView orderNo, @NonNull LinearLayout layout,
      @NonNull TextView modifyOrderSaleAmount, @NonNull TextView operator,
      @NonNull TextView orderStatus, @NonNull TextView originOrderSaleAmount) {
    this.rootView = rootView;
    this.buyerName = buyerName;
    this.cashDate = cashDate;
    this.no = no;
    this.orderNo = orderNo;
    this.layout = layout;
    this.modifyOrderSaleAmount = modifyOrderSaleAmount;
    this.operator = operator;
    this.orderStatus = orderStatus;
    this.originOrderSaleAmount = originOrderSaleAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed in as rootView. When the binding was built by bind, this is
    // the same object as the layout field.
    return rootView;
  }

  @NonNull
  public static HandAccListItemModifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccListItemModifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to produce layout parameters here. Adding the root is left to the
    // step below, so it is attached at most once.
    View root = inflater.inflate(R.layout.hand_acc_list_item_modify_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccListItemModifyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID below.
    int id;
    missingId: {
      id = R.id.hand_list_buyer_name;
      // ViewBindings.findChildViewById yields null when no view under rootView carries this ID.
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.hand_list_cash_date;
      TextView cashDate = ViewBindings.findChildViewById(rootView, id);
      if (cashDate == null) {
        break missingId;
      }

      id = R.id.hand_list_no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.hand_list_order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      // Because the root itself is cast, a root of any other type fails with ClassCastException
      // here. This happens after the four hand_list_* lookups have succeeded and before any tv_*
      // lookup.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_modify_order_sale_amount;
      TextView modifyOrderSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (modifyOrderSaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.tv_origin_order_sale_amount;
      TextView originOrderSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (originOrderSaleAmount == null) {
        break missingId;
      }

      return new HandAccListItemModifyOrderBinding((LinearLayout) rootView, buyerName, cashDate, no,
          orderNo, layout, modifyOrderSaleAmount, operator, orderStatus, originOrderSaleAmount);
    }
    // id holds the ID whose lookup failed. For example, if only tv_order_status is absent, the six
    // lookups before it succeed and the break happens at its check. The message then names
    // tv_order_status, and tv_origin_order_sale_amount is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
