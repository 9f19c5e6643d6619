/*
 * Binds the hand_list_table_header_cancel_order layout to a holder with a root LinearLayout, seven
 * TextViews and two ConstraintLayouts. Views are created by either inflate overload and then
 * passed to bind. bind resolves each required child in turn and calls the constructor only when
 * all of them are found. On the first absent child, bind throws a NullPointerException carrying
 * that child's resource name. Code that reads the fields therefore never sees a null view.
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

public final class HandListTableHeaderCancelOrderBinding implements ViewBinding {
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
  public final TextView refundAmount;

  @NonNull
  public final ConstraintLayout layoutByBuyer;

  @NonNull
  public final ConstraintLayout layoutByTime;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView operator;

  @NonNull
  public final TextView orderSaleAmount;

  /**
   * Stores each view unchanged. When called from bind, rootView and layout refer to one
   * LinearLayout.
   */
  public HandListTableHeaderCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerName, @NonNull TextView cashDate, @NonNull TextView no,
      @NonNull TextView orderNo, @NonNull TextView refundAmount,
      @NonNull ConstraintLayout layoutByBuyer, @NonNull ConstraintLayout layoutByTime,
      @NonNull LinearLayout layout, @NonNull TextView operator,
      @NonNull TextView orderSaleAmount) {
    this.rootView = rootView;
    this.buyerName = buyerName;
    this.cashDate = cashDate;
    this.no = no;
    this.orderNo = orderNo;
    this.refundAmount = refundAmount;
    this.layoutByBuyer = layoutByBuyer;
    this.layoutByTime = layoutByTime;
    this.layout = layout;
    this.operator = operator;
    this.orderSaleAmount = orderSaleAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed in as rootView, which a caller adds to the screen or a
    // parent.
    return rootView;
  }

  @NonNull
  public static HandListTableHeaderCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandListTableHeaderCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting layout parameters. false keeps the root
    // detached until the check below.
    View root = inflater.inflate(R.layout.hand_list_table_header_cancel_order, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandListTableHeaderCancelOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID below.
    int id;
    missingId: {
      id = R.id.hand_list_buyer_name;
      // findChildViewById returns null if rootView has no view with this ID, which triggers the
      // break.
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

      id = R.id.hand_list_refund_amount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.layoutByBuyer;
      // Assigning the generic result to ConstraintLayout means a view with this ID of a different
      // type throws ClassCastException rather than breaking to the error path.
      ConstraintLayout layoutByBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutByBuyer == null) {
        break missingId;
      }

      id = R.id.layoutByTime;
      ConstraintLayout layoutByTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutByTime == null) {
        break missingId;
      }

      // The root is cast instead of being searched for. Any root other than a LinearLayout fails
      // here with ClassCastException, before tv_operator is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_operator;
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.tv_order_sale_amount;
      TextView orderSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderSaleAmount == null) {
        break missingId;
      }

      return new HandListTableHeaderCancelOrderBinding((LinearLayout) rootView, buyerName, cashDate,
          no, orderNo, refundAmount, layoutByBuyer, layoutByTime, layout, operator, orderSaleAmount);
    }
    // id still holds the ID of the failed lookup. For example, if tv_order_sale_amount is the only
    // child missing, all earlier checks pass, the last one breaks, and the message names
    // tv_order_sale_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
