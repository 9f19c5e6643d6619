/*
 * Wraps the item_hand_acc_rec_item layout, exposing its ConstraintLayout root and sixteen other
 * views as final fields. Both inflate overloads inflate the tree and pass its root to bind. bind
 * checks fifteen child ids in a fixed order and constructs the object only when all of them
 * resolve; otherwise it throws a NullPointerException naming the first id that is absent.
 * clItemContent is not looked up at all: bind takes it from the root itself, so clItemContent and
 * rootView refer to the same view in every instance bind returns.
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
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyHorizontalScrollView;

public final class ItemHandAccRecItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Aliases rootView when built by bind. Padding, visibility or listeners set through either field
   * act on one and the same view.
   */
  @NonNull
  public final ConstraintLayout clItemContent;

  @NonNull
  public final LinearLayout layoutPayMethodList;

  @NonNull
  public final MyHorizontalScrollView listFreezeItem;

  @NonNull
  public final LinearLayout llFinanceTotal1;

  @NonNull
  public final LinearLayout llNowMoney;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAgentpayAmountTotal;

  @NonNull
  public final TextView tvHistoryRepayAmount;

  @NonNull
  public final TextView tvNowMoney;

  @NonNull
  public final TextView tvOtherIncome;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvReceiptsAmount;

  @NonNull
  public final TextView tvReceiptsAmountPay;

  @NonNull
  public final TextView tvReceiptsAmountTotal;

  @NonNull
  public final TextView tvTime;

  /**
   * Performs no checks. When it is called directly, nothing ties clItemContent to rootView the way
   * bind does, so the two may then differ.
   */
  public ItemHandAccRecItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemContent, @NonNull LinearLayout layoutPayMethodList,
      @NonNull MyHorizontalScrollView listFreezeItem, @NonNull LinearLayout llFinanceTotal1,
      @NonNull LinearLayout llNowMoney, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llTime, @NonNull TextView tvAgentpayAmountTotal,
      @NonNull TextView tvHistoryRepayAmount, @NonNull TextView tvNowMoney,
      @NonNull TextView tvOtherIncome, @NonNull TextView tvPrint,
      @NonNull TextView tvReceiptsAmount, @NonNull TextView tvReceiptsAmountPay,
      @NonNull TextView tvReceiptsAmountTotal, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clItemContent = clItemContent;
    this.layoutPayMethodList = layoutPayMethodList;
    this.listFreezeItem = listFreezeItem;
    this.llFinanceTotal1 = llFinanceTotal1;
    this.llNowMoney = llNowMoney;
    this.llPrint = llPrint;
    this.llTime = llTime;
    this.tvAgentpayAmountTotal = tvAgentpayAmountTotal;
    this.tvHistoryRepayAmount = tvHistoryRepayAmount;
    this.tvNowMoney = tvNowMoney;
    this.tvOtherIncome = tvOtherIncome;
    this.tvPrint = tvPrint;
    this.tvReceiptsAmount = tvReceiptsAmount;
    this.tvReceiptsAmountPay = tvReceiptsAmountPay;
    this.tvReceiptsAmountTotal = tvReceiptsAmountTotal;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandAccRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandAccRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching is done below with addView.
    // That way bind receives the item root rather than the parent, which is what an attachToRoot
    // of true would return.
    View root = inflater.inflate(R.layout.item_hand_acc_rec_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandAccRecItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so the exception after the block can name the one
    // that failed.
    int id;
    missingId: {
      // Comes from a cast rather than a lookup, so it can never take the missing-id path. A root
      // that is not a ConstraintLayout fails here with ClassCastException before any child is
      // checked.
      ConstraintLayout clItemContent = (ConstraintLayout) rootView;

      // From here each lookup stops the search on the first null. For example, with llPrint and
      // tv_time both absent, the message names llPrint, because it is checked earlier.
      id = R.id.layoutPayMethodList;
      LinearLayout layoutPayMethodList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayMethodList == null) {
        break missingId;
      }

      id = R.id.listFreezeItem;
      MyHorizontalScrollView listFreezeItem = ViewBindings.findChildViewById(rootView, id);
      if (listFreezeItem == null) {
        break missingId;
      }

      id = R.id.llFinanceTotal1;
      LinearLayout llFinanceTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (llFinanceTotal1 == null) {
        break missingId;
      }

      id = R.id.llNowMoney;
      LinearLayout llNowMoney = ViewBindings.findChildViewById(rootView, id);
      if (llNowMoney == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_agentpay_amount_total;
      TextView tvAgentpayAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentpayAmountTotal == null) {
        break missingId;
      }

      id = R.id.tv_history_repay_amount;
      TextView tvHistoryRepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRepayAmount == null) {
        break missingId;
      }

      id = R.id.tv_now_money;
      TextView tvNowMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNowMoney == null) {
        break missingId;
      }

      id = R.id.tvOtherIncome;
      TextView tvOtherIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherIncome == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_receipts_amount;
      TextView tvReceiptsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptsAmount == null) {
        break missingId;
      }

      id = R.id.tv_receipts_amount_pay;
      TextView tvReceiptsAmountPay = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptsAmountPay == null) {
        break missingId;
      }

      id = R.id.tv_receipts_amount_total;
      TextView tvReceiptsAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptsAmountTotal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again, so the first two constructor arguments are the same reference.
      return new ItemHandAccRecItemBinding((ConstraintLayout) rootView, clItemContent,
          layoutPayMethodList, listFreezeItem, llFinanceTotal1, llNowMoney, llPrint, llTime,
          tvAgentpayAmountTotal, tvHistoryRepayAmount, tvNowMoney, tvOtherIncome, tvPrint,
          tvReceiptsAmount, tvReceiptsAmountPay, tvReceiptsAmountTotal, tvTime);
    }
    // Reached only through a break. The resource name gives the package:type/entry form of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
