/*
 * Gives typed access to the views of the hand_list_table_header_agent_repay layout: a root
 * LinearLayout, seven TextViews and two ConstraintLayouts. The inflate overloads create the tree
 * and hand it to bind. bind finds each required child by ID in a fixed order and only then
 * constructs the binding. If any child is absent, bind throws instead of returning, naming the
 * first ID it could not find. The fields are final, so a binding keeps pointing at the same views
 * for its whole life.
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

public final class HandListTableHeaderAgentRepayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final TextView cashDate;

  @NonNull
  public final TextView cashierName;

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
   * Every argument is stored unchanged. Through bind, layout receives the same object as rootView.
   */
  public HandListTableHeaderAgentRepayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerName, @NonNull TextView cashDate, @NonNull TextView cashierName,
      @NonNull TextView no, @NonNull TextView orderNo, @NonNull TextView repayAmount,
      @NonNull ConstraintLayout layoutByBuyer, @NonNull ConstraintLayout layoutByTime,
      @NonNull LinearLayout layout, @NonNull TextView suppliers) {
    this.rootView = rootView;
    this.buyerName = buyerName;
    this.cashDate = cashDate;
    this.cashierName = cashierName;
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
  public static HandListTableHeaderAgentRepayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The returned root has no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandListTableHeaderAgentRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here just to create layout parameters. The explicit addView below decides
    // attachment, so the root is never added twice.
    View root = inflater.inflate(R.layout.hand_list_table_header_agent_repay, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandListTableHeaderAgentRepayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID below.
    int id;
    missingId: {
      id = R.id.hand_list_buyer_name;
      // A null result means rootView contains no view with this ID. The break then leaves id
      // pointing at hand_list_buyer_name.
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.hand_list_cash_date;
      TextView cashDate = ViewBindings.findChildViewById(rootView, id);
      if (cashDate == null) {
        break missingId;
      }

      id = R.id.hand_list_cashier_name;
      TextView cashierName = ViewBindings.findChildViewById(rootView, id);
      if (cashierName == null) {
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

      // The generic result is assigned to ConstraintLayout. If a view with this ID exists but has
      // another type, the assignment throws ClassCastException instead of taking the missing-view
      // path.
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

      // Casting the root fails with ClassCastException if it is not a LinearLayout. This happens
      // before tv_suppliers is looked up.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_suppliers;
      TextView suppliers = ViewBindings.findChildViewById(rootView, id);
      if (suppliers == null) {
        break missingId;
      }

      return new HandListTableHeaderAgentRepayBinding((LinearLayout) rootView, buyerName, cashDate,
          cashierName, no, orderNo, repayAmount, layoutByBuyer, layoutByTime, layout, suppliers);
    }
    // This runs only after a break. For example, if layoutByTime is missing, the six TextView
    // lookups and layoutByBuyer succeed, id is set to layoutByTime, and the exception message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
