/*
 * Wraps the hand_acc_list_item_history_repay layout in a holder whose final fields give direct
 * access to its root LinearLayout and six TextViews. Both inflate overloads create the view tree
 * and pass it to bind. bind checks every required child before it calls the constructor, so a
 * binding is only ever built with all its views present. Callers can also call bind directly on a
 * view already inflated from the same layout.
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

public final class HandAccListItemHistoryRepayBinding implements ViewBinding {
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
  public final LinearLayout layout;

  @NonNull
  public final TextView suppliers;

  /**
   * The views are stored as given. When bind builds the object, rootView and layout are the same
   * LinearLayout.
   */
  public HandAccListItemHistoryRepayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerName, @NonNull TextView cashDate, @NonNull TextView no,
      @NonNull TextView orderNo, @NonNull TextView repayAmount, @NonNull LinearLayout layout,
      @NonNull TextView suppliers) {
    this.rootView = rootView;
    this.buyerName = buyerName;
    this.cashDate = cashDate;
    this.no = no;
    this.orderNo = orderNo;
    this.repayAmount = repayAmount;
    this.layout = layout;
    this.suppliers = suppliers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandAccListItemHistoryRepayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccListItemHistoryRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. The false
    // flag keeps the root detached, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.hand_acc_list_item_history_repay, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccListItemHistoryRepayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID below.
    int id;
    missingId: {
      id = R.id.hand_list_buyer_name;
      // findChildViewById returns null when rootView holds no view with this ID. That sends
      // control to the error path with id still set to this ID.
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

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before the tv_suppliers check runs.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_suppliers;
      TextView suppliers = ViewBindings.findChildViewById(rootView, id);
      if (suppliers == null) {
        break missingId;
      }

      return new HandAccListItemHistoryRepayBinding((LinearLayout) rootView, buyerName, cashDate,
          no, orderNo, repayAmount, layout, suppliers);
    }
    // This is reached only after a break, so id names the first missing child. For example, if
    // hand_list_cash_date is absent, the message ends with its resource name, and the IDs after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
