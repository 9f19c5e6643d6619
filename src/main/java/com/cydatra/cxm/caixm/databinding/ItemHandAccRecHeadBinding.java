/*
 * Wraps the item_hand_acc_rec_head layout so callers reach its root ConstraintLayout and nineteen
 * child views through final fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and pass its root to bind, which is the only method here that creates an instance.
 * bind resolves every child id in a fixed order and calls the constructor only when all of them
 * are found. A lookup that returns null stops the search and becomes a NullPointerException naming
 * that id, so bind never returns an object with a null field. The instance holds no other state,
 * and its fields cannot change after construction.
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

/**
 * Every field points into the one tree rooted at rootView, and the fields are final, so a newly
 * inflated copy of the layout needs its own instance from bind.
 */
public final class ItemHandAccRecHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerEnd;

  @NonNull
  public final LinearLayout headerStart;

  @NonNull
  public final LinearLayout layoutAmountHeader;

  @NonNull
  public final LinearLayout layoutIncomeAmount;

  @NonNull
  public final LinearLayout layoutPayMethodList;

  @NonNull
  public final MyHorizontalScrollView listScrollHeader;

  @NonNull
  public final TextView tvAgentpayAmountTotal;

  @NonNull
  public final TextView tvAmountTotal;

  @NonNull
  public final TextView tvFinanceTotal1;

  @NonNull
  public final TextView tvHistoryRepayAmount;

  @NonNull
  public final TextView tvNowMoney;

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

  @NonNull
  public final View viewAmountHeaderLine;

  @NonNull
  public final LinearLayout viewPayMethodHeader;

  @NonNull
  public final View viewPayMethodHeaderLine;

  public ItemHandAccRecHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerEnd, @NonNull LinearLayout headerStart,
      @NonNull LinearLayout layoutAmountHeader, @NonNull LinearLayout layoutIncomeAmount,
      @NonNull LinearLayout layoutPayMethodList,
      @NonNull MyHorizontalScrollView listScrollHeader, @NonNull TextView tvAgentpayAmountTotal,
      @NonNull TextView tvAmountTotal, @NonNull TextView tvFinanceTotal1,
      @NonNull TextView tvHistoryRepayAmount, @NonNull TextView tvNowMoney,
      @NonNull TextView tvPrint, @NonNull TextView tvReceiptsAmount,
      @NonNull TextView tvReceiptsAmountPay, @NonNull TextView tvReceiptsAmountTotal,
      @NonNull TextView tvTime, @NonNull View viewAmountHeaderLine,
      @NonNull LinearLayout viewPayMethodHeader, @NonNull View viewPayMethodHeaderLine) {
    this.rootView = rootView;
    this.headerEnd = headerEnd;
    this.headerStart = headerStart;
    this.layoutAmountHeader = layoutAmountHeader;
    this.layoutIncomeAmount = layoutIncomeAmount;
    this.layoutPayMethodList = layoutPayMethodList;
    this.listScrollHeader = listScrollHeader;
    this.tvAgentpayAmountTotal = tvAgentpayAmountTotal;
    this.tvAmountTotal = tvAmountTotal;
    this.tvFinanceTotal1 = tvFinanceTotal1;
    this.tvHistoryRepayAmount = tvHistoryRepayAmount;
    this.tvNowMoney = tvNowMoney;
    this.tvPrint = tvPrint;
    this.tvReceiptsAmount = tvReceiptsAmount;
    this.tvReceiptsAmountPay = tvReceiptsAmountPay;
    this.tvReceiptsAmountTotal = tvReceiptsAmountTotal;
    this.tvTime = tvTime;
    this.viewAmountHeaderLine = viewAmountHeaderLine;
    this.viewPayMethodHeader = viewPayMethodHeader;
    this.viewPayMethodHeaderLine = viewPayMethodHeaderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowing the return type to ConstraintLayout is allowed because the ViewBinding interface
    // only asks for a View. It saves callers a cast.
    return rootView;
  }

  @NonNull
  public static ItemHandAccRecHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build LayoutParams for the root, so the
    // root's layout_* attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandAccRecHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its LayoutParams type is used for the root, but attachToRoot is
    // always false. With true, LayoutInflater would return the parent instead of the inflated
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_hand_acc_rec_head, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandAccRecHeadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step sets id, searches rootView's descendants for it and breaks out on null. The block
    // ends in a return, so the code below it runs only after a break. The order decides what is
    // reported: if headerStart and tv_time are both absent, the search stops at headerStart, the
    // second check, and only that name reaches the message.
    missingId: {
      id = R.id.headerEnd;
      LinearLayout headerEnd = ViewBindings.findChildViewById(rootView, id);
      if (headerEnd == null) {
        break missingId;
      }

      id = R.id.headerStart;
      LinearLayout headerStart = ViewBindings.findChildViewById(rootView, id);
      if (headerStart == null) {
        break missingId;
      }

      id = R.id.layoutAmountHeader;
      LinearLayout layoutAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountHeader == null) {
        break missingId;
      }

      id = R.id.layoutIncomeAmount;
      LinearLayout layoutIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncomeAmount == null) {
        break missingId;
      }

      id = R.id.layoutPayMethodList;
      LinearLayout layoutPayMethodList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayMethodList == null) {
        break missingId;
      }

      id = R.id.listScrollHeader;
      MyHorizontalScrollView listScrollHeader = ViewBindings.findChildViewById(rootView, id);
      if (listScrollHeader == null) {
        break missingId;
      }

      id = R.id.tv_agentpay_amount_total;
      TextView tvAgentpayAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentpayAmountTotal == null) {
        break missingId;
      }

      id = R.id.tv_amount_total;
      TextView tvAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      id = R.id.tv_finance_total1;
      TextView tvFinanceTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceTotal1 == null) {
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

      id = R.id.viewAmountHeaderLine;
      View viewAmountHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAmountHeaderLine == null) {
        break missingId;
      }

      id = R.id.viewPayMethodHeader;
      LinearLayout viewPayMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewPayMethodHeader == null) {
        break missingId;
      }

      id = R.id.viewPayMethodHeaderLine;
      View viewPayMethodHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPayMethodHeaderLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, which is a
      // different failure from the missing-id path below.
      return new ItemHandAccRecHeadBinding((ConstraintLayout) rootView, headerEnd, headerStart,
          layoutAmountHeader, layoutIncomeAmount, layoutPayMethodList, listScrollHeader,
          tvAgentpayAmountTotal, tvAmountTotal, tvFinanceTotal1, tvHistoryRepayAmount, tvNowMoney,
          tvPrint, tvReceiptsAmount, tvReceiptsAmountPay, tvReceiptsAmountTotal, tvTime,
          viewAmountHeaderLine, viewPayMethodHeader, viewPayMethodHeaderLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
