/*
 * Gives typed access to a header row built from the hand_list_table_header_history_repay layout,
 * whose root is a LinearLayout holding five TextViews and two ConstraintLayouts. An instance comes
 * either from inflate, which builds the layout and passes its root to bind, or from bind called on
 * an existing view. bind looks up each child in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. A binding returned by bind therefore has every field set.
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

public final class HandListTableHeaderHistoryRepayBinding implements ViewBinding {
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

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * field can never cause a missing-view error.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView suppliersText;

  public HandListTableHeaderHistoryRepayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerName, @NonNull TextView cashDate, @NonNull TextView no,
      @NonNull TextView orderNo, @NonNull TextView repayAmount,
      @NonNull ConstraintLayout layoutByBuyer, @NonNull ConstraintLayout layoutByTime,
      @NonNull LinearLayout rootLayout, @NonNull TextView suppliersText) {
    // Stores the views as given with no checks; only bind verifies that each one exists.
    this.rootView = rootView;
    this.buyerName = buyerName;
    this.cashDate = cashDate;
    this.no = no;
    this.orderNo = orderNo;
    this.repayAmount = repayAmount;
    this.layoutByBuyer = layoutByBuyer;
    this.layoutByTime = layoutByTime;
    this.rootLayout = rootLayout;
    this.suppliersText = suppliersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandListTableHeaderHistoryRepayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout_* attributes have nothing to resolve against,
    // and the new view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandListTableHeaderHistoryRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it, and attaching is
    // left to the lines below. When attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.hand_list_table_header_history_repay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandListTableHeaderHistoryRepayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The id variable always holds the ID of the last lookup, so a break reports exactly that
    // view. Because lookups follow field order, a layout missing both hand_list_no and
    // tv_suppliers reports only hand_list_no.
    missingId: {
      id = R.id.hand_list_buyer_name;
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
      ConstraintLayout layoutByBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutByBuyer == null) {
        break missingId;
      }

      id = R.id.layoutByTime;
      ConstraintLayout layoutByTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutByTime == null) {
        break missingId;
      }

      // This cast is not part of the lookup chain. A root that is not a LinearLayout throws
      // ClassCastException here, after the seven earlier lookups have succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_suppliers;
      TextView suppliersText = ViewBindings.findChildViewById(rootView, id);
      if (suppliersText == null) {
        break missingId;
      }

      return new HandListTableHeaderHistoryRepayBinding((LinearLayout) rootView, buyerName,
          cashDate, no, orderNo, repayAmount, layoutByBuyer, layoutByTime, rootLayout,
          suppliersText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its package:id/name
    // form, so a missing tv_suppliers appears in the message as
    // com.cydatra.cxm.caixm:id/tv_suppliers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
