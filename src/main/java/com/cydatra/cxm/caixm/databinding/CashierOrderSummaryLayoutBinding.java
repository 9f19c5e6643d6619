/*
 * Binds the views of the cashier_order_summary_layout layout to typed, final fields, with the same
 * fifteen child IDs and the same field set as the binding for cashier_order_summary_layout4noduty.
 * Both inflate overloads inflate the layout and pass the result to bind, which resolves each child
 * by ID in a fixed order before building the object. A missing ID stops construction with an
 * exception naming it, so a returned binding always has every field non-null. After construction
 * nothing changes.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CashierOrderSummaryLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the cancel_order_layout ID under rootView, like every other child field here.
   */
  @NonNull
  public final ConstraintLayout cancelOrderLayout;

  @NonNull
  public final ImageView ivCancelArrow;

  @NonNull
  public final ImageView ivModifyArrow;

  @NonNull
  public final ImageView ivRefundArrow;

  @NonNull
  public final ConstraintLayout modifyOrderLayout;

  @NonNull
  public final ConstraintLayout refundOrderLayout;

  @NonNull
  public final TextView tvBillCashier;

  @NonNull
  public final TextView tvCancelOrderNum;

  @NonNull
  public final TextView tvCancelOrderTitle;

  @NonNull
  public final TextView tvModifyOrderNum;

  @NonNull
  public final TextView tvModifyOrderTitle;

  @NonNull
  public final TextView tvRefundOrderNum;

  @NonNull
  public final TextView tvRefundOrderTitle;

  @NonNull
  public final TextView tvTicketDetailNum;

  /**
   * Declared as View, so any view type with the viewLine4OrderSummary ID satisfies bind.
   */
  @NonNull
  public final View viewLine4OrderSummary;

  /**
   * Plain assignment of each argument; the constructor does no lookups, so callers other than bind
   * must supply views from a matching tree themselves.
   */
  public CashierOrderSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cancelOrderLayout, @NonNull ImageView ivCancelArrow,
      @NonNull ImageView ivModifyArrow, @NonNull ImageView ivRefundArrow,
      @NonNull ConstraintLayout modifyOrderLayout, @NonNull ConstraintLayout refundOrderLayout,
      @NonNull TextView tvBillCashier, @NonNull TextView tvCancelOrderNum,
      @NonNull TextView tvCancelOrderTitle, @NonNull TextView tvModifyOrderNum,
      @NonNull TextView tvModifyOrderTitle, @NonNull TextView tvRefundOrderNum,
      @NonNull TextView tvRefundOrderTitle, @NonNull TextView tvTicketDetailNum,
      @NonNull View viewLine4OrderSummary) {
    this.rootView = rootView;
    this.cancelOrderLayout = cancelOrderLayout;
    this.ivCancelArrow = ivCancelArrow;
    this.ivModifyArrow = ivModifyArrow;
    this.ivRefundArrow = ivRefundArrow;
    this.modifyOrderLayout = modifyOrderLayout;
    this.refundOrderLayout = refundOrderLayout;
    this.tvBillCashier = tvBillCashier;
    this.tvCancelOrderNum = tvCancelOrderNum;
    this.tvCancelOrderTitle = tvCancelOrderTitle;
    this.tvModifyOrderNum = tvModifyOrderNum;
    this.tvModifyOrderTitle = tvModifyOrderTitle;
    this.tvRefundOrderNum = tvRefundOrderNum;
    this.tvRefundOrderTitle = tvRefundOrderTitle;
    this.tvTicketDetailNum = tvTicketDetailNum;
    this.viewLine4OrderSummary = viewLine4OrderSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the returned root detached.
   */
  @NonNull
  public static CashierOrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here so that it returns the inflated root instead of parent;
    // parent, when given, only shapes the layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.cashier_order_summary_layout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all fifteen children under rootView, then casts rootView to ConstraintLayout, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  public static CashierOrderSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, and the first null result breaks out of
    // this block with that ID still in id. Example: if only ivRefundArrow is missing, the first
    // three lookups succeed, id becomes R.id.ivRefundArrow, the lookup returns null, and control
    // jumps past the return.
    missingId: {
      id = R.id.cancel_order_layout;
      ConstraintLayout cancelOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderLayout == null) {
        break missingId;
      }

      id = R.id.ivCancelArrow;
      ImageView ivCancelArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelArrow == null) {
        break missingId;
      }

      id = R.id.ivModifyArrow;
      ImageView ivModifyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyArrow == null) {
        break missingId;
      }

      id = R.id.ivRefundArrow;
      ImageView ivRefundArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundArrow == null) {
        break missingId;
      }

      id = R.id.modify_order_layout;
      ConstraintLayout modifyOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyOrderLayout == null) {
        break missingId;
      }

      id = R.id.refund_order_layout;
      ConstraintLayout refundOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderLayout == null) {
        break missingId;
      }

      id = R.id.tv_bill_cashier;
      TextView tvBillCashier = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCashier == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order_num;
      TextView tvCancelOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order_title;
      TextView tvCancelOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_modify_order_num;
      TextView tvModifyOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_modify_order_title;
      TextView tvModifyOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_order_num;
      TextView tvRefundOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_refund_order_title;
      TextView tvRefundOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_ticket_detail_num;
      TextView tvTicketDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDetailNum == null) {
        break missingId;
      }

      id = R.id.viewLine4OrderSummary;
      View viewLine4OrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4OrderSummary == null) {
        break missingId;
      }

      // Only reachable after every lookup above found its view.
      return new CashierOrderSummaryLayoutBinding((ConstraintLayout) rootView, cancelOrderLayout,
          ivCancelArrow, ivModifyArrow, ivRefundArrow, modifyOrderLayout, refundOrderLayout,
          tvBillCashier, tvCancelOrderNum, tvCancelOrderTitle, tvModifyOrderNum, tvModifyOrderTitle,
          tvRefundOrderNum, tvRefundOrderTitle, tvTicketDetailNum, viewLine4OrderSummary);
    }
    // Resolves the failing int ID to its resource name, for example one ending in
    // id/ivRefundArrow, and throws NullPointerException with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
