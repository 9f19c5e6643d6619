/*
 * Binds the header row of the hand_list_table_header_modify_order layout. The row has a
 * LinearLayout root with eight TextViews and two ConstraintLayouts. The inflate overloads build
 * the layout and then pass the root to bind. bind either returns a binding with every field filled
 * or throws, naming the first absent view ID. Callers hold the binding and read its public final
 * fields.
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

public final class HandListTableHeaderModifyOrderBinding implements ViewBinding {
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
  public final ConstraintLayout layoutByBuyer;

  @NonNull
  public final ConstraintLayout layoutByTime;

  /**
   * Refers to the same LinearLayout as rootView, since both come from casting the view passed to
   * bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView modifySaleAmount;

  @NonNull
  public final TextView operator;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView originOrderSaleAmount;

  public HandListTableHeaderModifyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerName, @NonNull TextView cashDate, @NonNull TextView no,
      @NonNull TextView orderNo, @NonNull ConstraintLayout layoutByBuyer,
      @NonNull ConstraintLayout layoutByTime, @NonNull LinearLayout rootLayout,
      @NonNull TextView modifySaleAmount, @NonNull TextView operator,
      @NonNull TextView orderStatus, @NonNull TextView originOrderSaleAmount) {
    // Plain field assignment. Passing null here is not caught, because only bind checks that the
    // views are present.
    this.rootView = rootView;
    this.buyerName = buyerName;
    this.cashDate = cashDate;
    this.no = no;
    this.orderNo = orderNo;
    this.layoutByBuyer = layoutByBuyer;
    this.layoutByTime = layoutByTime;
    this.rootLayout = rootLayout;
    this.modifySaleAmount = modifySaleAmount;
    this.operator = operator;
    this.orderStatus = orderStatus;
    this.originOrderSaleAmount = originOrderSaleAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandListTableHeaderModifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The returned root has no layout
    // parameters from a parent until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandListTableHeaderModifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into the parent is never done, so the view is not attached twice. Any attaching
    // happens through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hand_list_table_header_modify_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandListTableHeaderModifyOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each failed lookup leaves this block while id still holds the ID being searched for. The
    // statements after the block only run in that case.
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

      // Comes after six lookups. A root that is not a LinearLayout fails here with
      // ClassCastException, before the four tv_ lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The tv_ lookups follow the root cast. If the root is the wrong type and one of these views
      // is also missing, the error is a ClassCastException, not the missing-ID message.
      id = R.id.tv_modify_order_sale_amount;
      TextView modifySaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (modifySaleAmount == null) {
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

      // The root is cast a second time, so the constructor receives the same view for both
      // rootView and rootLayout.
      return new HandListTableHeaderModifyOrderBinding((LinearLayout) rootView, buyerName, cashDate,
          no, orderNo, layoutByBuyer, layoutByTime, rootLayout, modifySaleAmount, operator,
          orderStatus, originOrderSaleAmount);
    }
    // Turns the last ID tried into its resource name for the exception text. For example, a
    // missing tv_operator yields "Missing required view with ID:
    // com.cydatra.cxm.caixm:id/tv_operator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
