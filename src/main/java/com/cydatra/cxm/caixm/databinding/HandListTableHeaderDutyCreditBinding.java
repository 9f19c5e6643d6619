/*
 * Maps the hand_list_table_header_duty_credit layout onto a holder exposing a root LinearLayout,
 * six TextViews and two ConstraintLayouts as final fields. Either inflate overload builds the tree
 * and forwards it to bind. bind searches for each required child in a fixed order and constructs
 * the binding only once all of them are present. If a child is missing, bind throws a
 * NullPointerException naming the first missing ID, and no binding is returned.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class HandListTableHeaderDutyCreditBinding implements ViewBinding {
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
  public final TextView repayAmount;

  @NonNull
  public final ConstraintLayout layoutByBuyer;

  @NonNull
  public final ConstraintLayout layoutByTime;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView suppliers;

  /**
   * Fields are assigned as passed. When bind is the caller, rootView and layout are the same
   * object.
   */
  public HandListTableHeaderDutyCreditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerName, @NonNull TextView cashDate, @NonNull TextView no,
      @NonNull TextView orderNo, @NonNull TextView repayAmount,
      @NonNull ConstraintLayout layoutByBuyer, @NonNull ConstraintLayout layoutByTime,
      @NonNull LinearLayout layout, @NonNull TextView suppliers) {
    this.rootView = rootView;
    this.buyerName = buyerName;
    this.cashDate = cashDate;
    this.no = no;
    this.orderNo = orderNo;
    this.repayAmount = repayAmount;
    this.layoutByBuyer = layoutByBuyer;
    this.layoutByTime = layoutByTime;
    this.layout = layout;
    this.suppliers = suppliers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandListTableHeaderDutyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add the returned root somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandListTableHeaderDutyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout parameters. Attachment happens separately below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.hand_list_table_header_duty_credit, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandListTableHeaderDutyCreditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID below.
    int id;
    missingId: {
      id = R.id.hand_list_buyer_name;
      // A null result from findChildViewById means no view under rootView has this ID.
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

      id = R.id.hand_list_repay_amount;
      TextView repayAmount = ViewBindings.findChildViewById(rootView, id);
      if (repayAmount == null) {
        break missingId;
      }

      id = R.id.layoutByBuyer;
      // The generic lookup is assigned to ConstraintLayout. A view of another type under this ID
      // throws ClassCastException instead of reaching the missing-view path.
      ConstraintLayout layoutByBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutByBuyer == null) {
        break missingId;
      }

      id = R.id.layoutByTime;
      ConstraintLayout layoutByTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutByTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, before
      // tv_suppliers is searched.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_suppliers;
      TextView suppliers = ViewBindings.findChildViewById(rootView, id);
      if (suppliers == null) {
        break missingId;
      }

      return new HandListTableHeaderDutyCreditBinding((LinearLayout) rootView, buyerName, cashDate,
          no, orderNo, repayAmount, layoutByBuyer, layoutByTime, layout, suppliers);
    }
    // This is reached only through a break. For example, if hand_list_order_no is missing, the
    // checks for buyer name, cash date and no pass, id is set to hand_list_order_no, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
