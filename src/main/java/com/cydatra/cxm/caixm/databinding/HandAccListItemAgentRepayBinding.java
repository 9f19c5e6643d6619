/*
 * Keeps direct references to the seven text views of one agent-repay row, so a list can fill them
 * without searching the view tree again. Both inflate overloads load the row layout and end in
 * bind, and bind can also wrap a row inflated elsewhere. bind looks up each required child in the
 * order the fields are declared, then either builds the binding or throws naming the first id it
 * could not find. All references are final, so a binding stays tied to the tree it was built from.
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

/**
 * Binding for hand_acc_list_item_agent_repay, one row of the agent-repay list. Ids follow the
 * other hand_acc_list_item rows.
 */
public final class HandAccListItemAgentRepayBinding implements ViewBinding {
  /**
   * Root of the row; bind casts whatever view it is given to LinearLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buyerName;

  /**
   * Filled from hand_list_cash_date; createName comes from hand_list_cashier_name, serialNo from
   * hand_list_no and ticketNo from hand_list_order_no, so a field name does not tell you the id it
   * reads.
   */
  @NonNull
  public final TextView cashierTime;

  @NonNull
  public final TextView createName;

  @NonNull
  public final TextView repayAmount;

  @NonNull
  public final TextView serialNo;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView ticketNo;

  public HandAccListItemAgentRepayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerName, @NonNull TextView cashierTime, @NonNull TextView createName,
      @NonNull TextView repayAmount, @NonNull TextView serialNo, @NonNull TextView supplierName,
      @NonNull TextView ticketNo) {
    this.rootView = rootView;
    this.buyerName = buyerName;
    this.cashierTime = cashierTime;
    this.createName = createName;
    this.repayAmount = repayAmount;
    this.serialNo = serialNo;
    this.supplierName = supplierName;
    this.ticketNo = ticketNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandAccListItemAgentRepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccListItemAgentRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater builds layout params from it, but attaching is left to
    // the next step; with attachToParent true a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.hand_acc_list_item_agent_repay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccListItemAgentRepayBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves it naming the missing view: if
    // hand_list_buyer_name is found but hand_list_cash_date is not, id still holds
    // hand_list_cash_date when the message is built below.
    missingId: {
      id = R.id.hand_list_buyer_name;
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.hand_list_cash_date;
      TextView cashierTime = ViewBindings.findChildViewById(rootView, id);
      if (cashierTime == null) {
        break missingId;
      }

      id = R.id.hand_list_cashier_name;
      TextView createName = ViewBindings.findChildViewById(rootView, id);
      if (createName == null) {
        break missingId;
      }

      id = R.id.hand_list_repay_amount;
      TextView repayAmount = ViewBindings.findChildViewById(rootView, id);
      if (repayAmount == null) {
        break missingId;
      }

      id = R.id.hand_list_no;
      TextView serialNo = ViewBindings.findChildViewById(rootView, id);
      if (serialNo == null) {
        break missingId;
      }

      id = R.id.tv_suppliers;
      TextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.hand_list_order_no;
      TextView ticketNo = ViewBindings.findChildViewById(rootView, id);
      if (ticketNo == null) {
        break missingId;
      }

      return new HandAccListItemAgentRepayBinding((LinearLayout) rootView, buyerName, cashierTime,
          createName, repayAmount, serialNo, supplierName, ticketNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
