/*
 * Caches the seven text views of one cancelled-order row: buyer, time, operator, order and refund
 * amounts, serial number and ticket number. inflate only loads the row layout and passes the
 * result to bind, which does all the checking. Lookups run in declaration order, and the first
 * absent view stops the chain with NullPointerException. A binding therefore exists only when all
 * seven views are present.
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
 * Binding for hand_acc_list_item_cancel_order, one row of the cancelled-orders list.
 */
public final class HandAccListItemCancelOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buyerName;

  /**
   * Read from hand_list_cash_date, the same id the agent-repay row uses for its cashier time.
   */
  @NonNull
  public final TextView createTime;

  /**
   * Read from tv_operator rather than a hand_list_ id; orderAmount likewise reads
   * tv_order_sale_amount.
   */
  @NonNull
  public final TextView operateName;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final TextView serialNo;

  @NonNull
  public final TextView ticketNo;

  public HandAccListItemCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerName, @NonNull TextView createTime, @NonNull TextView operateName,
      @NonNull TextView orderAmount, @NonNull TextView refundAmount, @NonNull TextView serialNo,
      @NonNull TextView ticketNo) {
    this.rootView = rootView;
    this.buyerName = buyerName;
    this.createTime = createTime;
    this.operateName = operateName;
    this.orderAmount = orderAmount;
    this.refundAmount = refundAmount;
    this.serialNo = serialNo;
    this.ticketNo = ticketNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandAccListItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccListItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, which always gets false; the row is added by
    // hand below, so the returned binding and its root are the same either way.
    View root = inflater.inflate(R.layout.hand_acc_list_item_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccListItemCancelOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, and on a break it is the missing one. getResourceName
    // then turns it into a full resource name for the exception text, so a row lacking tv_operator
    // gives a message ending in id/tv_operator.
    int id;
    missingId: {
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

      id = R.id.tv_operator;
      TextView operateName = ViewBindings.findChildViewById(rootView, id);
      if (operateName == null) {
        break missingId;
      }

      id = R.id.tv_order_sale_amount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.hand_list_refund_amount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.hand_list_no;
      TextView serialNo = ViewBindings.findChildViewById(rootView, id);
      if (serialNo == null) {
        break missingId;
      }

      id = R.id.hand_list_order_no;
      TextView ticketNo = ViewBindings.findChildViewById(rootView, id);
      if (ticketNo == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast needs rootView to be a LinearLayout.
      return new HandAccListItemCancelOrderBinding((LinearLayout) rootView, buyerName, createTime,
          operateName, orderAmount, refundAmount, serialNo, ticketNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
