/*
 * Wraps one duty-credit row and its six text views: amount, buyer, create time, serial number,
 * supplier and ticket number. inflate loads hand_acc_list_item_duty_credit and defers to bind.
 * bind accepts any view whose children carry the six ids, whatever layout it came from. A missing
 * id ends bind with NullPointerException before any binding is built.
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
 * Binding for hand_acc_list_item_duty_credit, one row of the duty-credit list.
 * HandAccHistoryRepayAdapter binds hand_acc_list_item_history_repay rows with this class too,
 * so every id here must also be in that layout.
 */
public final class HandAccListItemDutyCreditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Read from hand_list_repay_amount, the id the agent-repay row uses for its repay amount, so any
   * layout bound here must contain that id.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView serialNo;

  /**
   * Read from tv_suppliers, the one id in this binding without the hand_list_ prefix.
   */
  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView ticketNo;

  public HandAccListItemDutyCreditBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView buyerName, @NonNull TextView createTime, @NonNull TextView serialNo,
      @NonNull TextView supplierName, @NonNull TextView ticketNo) {
    this.rootView = rootView;
    this.amount = amount;
    this.buyerName = buyerName;
    this.createTime = createTime;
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
  public static HandAccListItemDutyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccListItemDutyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from that parent;
    // the row is attached only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hand_acc_list_item_duty_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccListItemDutyCreditBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the exception, with id
    // left at the lookup that failed. amount is checked first, so a layout lacking both
    // hand_list_repay_amount and tv_suppliers reports only hand_list_repay_amount.
    missingId: {
      id = R.id.hand_list_repay_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.hand_list_buyer_name;
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.hand_list_cash_date;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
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

      return new HandAccListItemDutyCreditBinding((LinearLayout) rootView, amount, buyerName,
          createTime, serialNo, supplierName, ticketNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
