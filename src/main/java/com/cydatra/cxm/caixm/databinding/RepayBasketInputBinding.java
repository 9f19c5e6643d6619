/*
 * Gives typed access to the views of the repay_basket_input layout. inflate builds the view tree
 * from that layout, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * seventeen required children by ID and passes them, with the root, to the constructor. bind can
 * also be called directly on a root inflated elsewhere, provided it is a ConstraintLayout that
 * contains every one of those IDs. Once built, the object holds only final references, so it adds
 * no state beyond the views, and getRoot gives callers the whole screen.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

public final class RepayBasketInputBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; rootContainer below refers to the same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackAmountInput;

  @NonNull
  public final ImageView ivCloseRepay;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final ConstraintLayout layoutBasketHeader;

  @NonNull
  public final ConstraintLayout layoutBasketInfo;

  /**
   * Same instance as rootView, obtained by a cast in bind rather than an ID lookup, so it is
   * non-null whenever bind returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout layoutBasketList;

  @NonNull
  public final ScrollView layoutBasketListScroll;

  @NonNull
  public final LinearLayout layoutNumber;

  /**
   * Found under R.id.layout_number_input4basket; the view declared with that ID must be a
   * NumberKeyboardPanel, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberKeyboardPanel layoutNumberInput4basket;

  @NonNull
  public final LinearLayout layoutRefundBasketSubmit;

  @NonNull
  public final TextView tvBackAmountInput;

  @NonNull
  public final TextView tvBasketInputTips;

  @NonNull
  public final TextView tvBasketSummaryRefundAmount;

  @NonNull
  public final TextView tvCustomerCreditInRefundMode;

  @NonNull
  public final AppCompatTextView tvKeyboardCommit;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvRefundBasketTitle;

  /**
   * Stores each view as given without checking anything; bind is the path that guarantees every
   * argument is non-null and that rootContainer and rootView are one object.
   */
  public RepayBasketInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackAmountInput, @NonNull ImageView ivCloseRepay,
      @NonNull LinearLayout layoutBack, @NonNull ConstraintLayout layoutBasketHeader,
      @NonNull ConstraintLayout layoutBasketInfo, @NonNull ConstraintLayout rootContainer,
      @NonNull LinearLayout layoutBasketList, @NonNull ScrollView layoutBasketListScroll,
      @NonNull LinearLayout layoutNumber,
      @NonNull NumberKeyboardPanel layoutNumberInput4basket,
      @NonNull LinearLayout layoutRefundBasketSubmit, @NonNull TextView tvBackAmountInput,
      @NonNull TextView tvBasketInputTips, @NonNull TextView tvBasketSummaryRefundAmount,
      @NonNull TextView tvCustomerCreditInRefundMode,
      @NonNull AppCompatTextView tvKeyboardCommit, @NonNull AppCompatTextView tvNext,
      @NonNull TextView tvRefundBasketTitle) {
    this.rootView = rootView;
    this.ivBackAmountInput = ivBackAmountInput;
    this.ivCloseRepay = ivCloseRepay;
    this.layoutBack = layoutBack;
    this.layoutBasketHeader = layoutBasketHeader;
    this.layoutBasketInfo = layoutBasketInfo;
    this.rootContainer = rootContainer;
    this.layoutBasketList = layoutBasketList;
    this.layoutBasketListScroll = layoutBasketListScroll;
    this.layoutNumber = layoutNumber;
    this.layoutNumberInput4basket = layoutNumberInput4basket;
    this.layoutRefundBasketSubmit = layoutRefundBasketSubmit;
    this.tvBackAmountInput = tvBackAmountInput;
    this.tvBasketInputTips = tvBasketInputTips;
    this.tvBasketSummaryRefundAmount = tvBasketSummaryRefundAmount;
    this.tvCustomerCreditInRefundMode = tvCustomerCreditInRefundMode;
    this.tvKeyboardCommit = tvKeyboardCommit;
    this.tvNext = tvNext;
    this.tvRefundBasketTitle = tvRefundBasketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view is going into a ViewGroup.
   */
  @NonNull
  public static RepayBasketInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepayBasketInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while still
    // returning the layout's own root; with true, LayoutInflater would return the parent instead
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.repay_basket_input, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepayBasketInputBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and control breaks out of the
    // block, id still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below; reaching the
    // return inside means all seventeen children were found.
    missingId: {
      id = R.id.iv_back_amount_input;
      // findChildViewById searches beneath rootView, not rootView itself; a null result means no
      // descendant carries this ID.
      ImageView ivBackAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAmountInput == null) {
        break missingId;
      }

      id = R.id.iv_close_repay;
      ImageView ivCloseRepay = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRepay == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_basket_header;
      ConstraintLayout layoutBasketHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasketHeader == null) {
        break missingId;
      }

      id = R.id.layoutBasketInfo;
      ConstraintLayout layoutBasketInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasketInfo == null) {
        break missingId;
      }

      // The root is reused as rootContainer through a plain cast; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the first five lookups have already
      // succeeded.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.layout_basket_list;
      LinearLayout layoutBasketList = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasketList == null) {
        break missingId;
      }

      id = R.id.layout_basket_list_scroll;
      ScrollView layoutBasketListScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasketListScroll == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_number_input4basket;
      NumberKeyboardPanel layoutNumberInput4basket = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberInput4basket == null) {
        break missingId;
      }

      id = R.id.layoutRefundBasketSubmit;
      LinearLayout layoutRefundBasketSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundBasketSubmit == null) {
        break missingId;
      }

      id = R.id.tv_back_amount_input;
      TextView tvBackAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (tvBackAmountInput == null) {
        break missingId;
      }

      id = R.id.tvBasketInputTips;
      TextView tvBasketInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketInputTips == null) {
        break missingId;
      }

      id = R.id.tvBasketSummaryRefundAmount;
      TextView tvBasketSummaryRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketSummaryRefundAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomerCreditInRefundMode;
      TextView tvCustomerCreditInRefundMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCreditInRefundMode == null) {
        break missingId;
      }

      id = R.id.tvKeyboardCommit;
      AppCompatTextView tvKeyboardCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardCommit == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvRefundBasketTitle;
      TextView tvRefundBasketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundBasketTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both root fields end up referencing the same
      // ConstraintLayout.
      return new RepayBasketInputBinding((ConstraintLayout) rootView, ivBackAmountInput,
          ivCloseRepay, layoutBack, layoutBasketHeader, layoutBasketInfo, rootContainer,
          layoutBasketList, layoutBasketListScroll, layoutNumber, layoutNumberInput4basket,
          layoutRefundBasketSubmit, tvBackAmountInput, tvBasketInputTips,
          tvBasketSummaryRefundAmount, tvCustomerCreditInRefundMode, tvKeyboardCommit, tvNext,
          tvRefundBasketTitle);
    }
    // getResourceName turns the saved numeric ID into a package:type/entry name; for example, if
    // only the tvNext lookup fails, id is R.id.tvNext and the message ends with id/tvNext.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller always gets either a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
