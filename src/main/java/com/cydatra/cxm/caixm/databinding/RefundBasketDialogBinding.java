/*
 * Binds the refund_basket_dialog layout, a LinearLayout root, to twenty-five required descendants:
 * containers, a scroll view, a number keyboard panel, a pay method list, a time window selector,
 * two images and a set of text views. Both inflate overloads produce the tree and hand it to bind.
 * bind resolves each id in a fixed sequence and stops at the first one that is missing. Only when
 * all twenty-five resolve does bind call the constructor, so an instance built by bind has a
 * non-null reference in every field.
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
import com.cydatra.cxm.caixm.base.view.widget.paymethod.PayMethodListView4ReceiveBasket;
import com.cydatra.cxm.caixm.supercashier.view.SelectTimeWindowView;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

public final class RefundBasketDialogBinding implements ViewBinding {
  /**
   * The same view bind received, cast to LinearLayout; getRoot returns it, and every other field,
   * when set by bind, is a view found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBasketHeader;

  @NonNull
  public final ConstraintLayout layoutBasketInfo;

  @NonNull
  public final ConstraintLayout layoutBasketInput;

  @NonNull
  public final LinearLayout layoutBasketList;

  @NonNull
  public final ScrollView layoutBasketListScroll;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final NumberKeyboardPanel layoutNumberInput4basket;

  @NonNull
  public final ConstraintLayout layoutRefundBasketSubmit;

  @NonNull
  public final PayMethodListView4ReceiveBasket layoutRepayPaymethod4basket;

  @NonNull
  public final SelectTimeWindowView layoutSelectTime;

  @NonNull
  public final ConstraintLayout layoutSwitchBuyer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectBuyer;

  @NonNull
  public final TextView tvBasketInputTips;

  @NonNull
  public final TextView tvBasketSummaryAmount;

  @NonNull
  public final TextView tvBasketSummaryCreditDeduction;

  @NonNull
  public final TextView tvBasketSummaryRefundAmount;

  @NonNull
  public final TextView tvBuyerName1;

  @NonNull
  public final TextView tvBuyerName2;

  /**
   * This field and the other four AppCompatTextView fields must match the class of the inflated
   * view under their id, otherwise bind throws ClassCastException at the lookup instead of
   * reporting a missing view.
   */
  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvNextInput;

  @NonNull
  public final TextView tvSelectSummaryAmount;

  @NonNull
  public final AppCompatTextView tvSubmit4Prestore2;

  @NonNull
  public final AppCompatTextView tvSubmit4Refund2;

  /**
   * Parameter order puts ivClose and ivSelectBuyer right after rootView, ahead of the layout
   * containers, unlike the field declarations; the body only assigns and checks nothing, so a
   * direct caller must supply non-null views in exactly this order.
   */
  public RefundBasketDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivSelectBuyer,
      @NonNull ConstraintLayout layoutBasketHeader, @NonNull ConstraintLayout layoutBasketInfo,
      @NonNull ConstraintLayout layoutBasketInput, @NonNull LinearLayout layoutBasketList,
      @NonNull ScrollView layoutBasketListScroll, @NonNull LinearLayout layoutNumber,
      @NonNull NumberKeyboardPanel layoutNumberInput4basket,
      @NonNull ConstraintLayout layoutRefundBasketSubmit,
      @NonNull PayMethodListView4ReceiveBasket layoutRepayPaymethod4basket,
      @NonNull SelectTimeWindowView layoutSelectTime, @NonNull ConstraintLayout layoutSwitchBuyer,
      @NonNull TextView tvBasketInputTips, @NonNull TextView tvBasketSummaryAmount,
      @NonNull TextView tvBasketSummaryCreditDeduction,
      @NonNull TextView tvBasketSummaryRefundAmount, @NonNull TextView tvBuyerName1,
      @NonNull TextView tvBuyerName2, @NonNull AppCompatTextView tvCommit,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvNextInput,
      @NonNull TextView tvSelectSummaryAmount, @NonNull AppCompatTextView tvSubmit4Prestore2,
      @NonNull AppCompatTextView tvSubmit4Refund2) {
    this.rootView = rootView;
    this.layoutBasketHeader = layoutBasketHeader;
    this.layoutBasketInfo = layoutBasketInfo;
    this.layoutBasketInput = layoutBasketInput;
    this.layoutBasketList = layoutBasketList;
    this.layoutBasketListScroll = layoutBasketListScroll;
    this.layoutNumber = layoutNumber;
    this.layoutNumberInput4basket = layoutNumberInput4basket;
    this.layoutRefundBasketSubmit = layoutRefundBasketSubmit;
    this.layoutRepayPaymethod4basket = layoutRepayPaymethod4basket;
    this.layoutSelectTime = layoutSelectTime;
    this.layoutSwitchBuyer = layoutSwitchBuyer;
    this.ivClose = ivClose;
    this.ivSelectBuyer = ivSelectBuyer;
    this.tvBasketInputTips = tvBasketInputTips;
    this.tvBasketSummaryAmount = tvBasketSummaryAmount;
    this.tvBasketSummaryCreditDeduction = tvBasketSummaryCreditDeduction;
    this.tvBasketSummaryRefundAmount = tvBasketSummaryRefundAmount;
    this.tvBuyerName1 = tvBuyerName1;
    this.tvBuyerName2 = tvBuyerName2;
    this.tvCommit = tvCommit;
    this.tvNext = tvNext;
    this.tvNextInput = tvNextInput;
    this.tvSelectSummaryAmount = tvSelectSummaryAmount;
    this.tvSubmit4Prestore2 = tvSubmit4Prestore2;
    this.tvSubmit4Refund2 = tvSubmit4Refund2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundBasketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundBasketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent, if any, only supplies layout parameters for
    // the root; attaching is the separate addView step below.
    View root = inflater.inflate(R.layout.refund_basket_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundBasketDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, starting with the two images; id is set
      // before each search so the failure path knows which lookup came up empty.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelectBuyer;
      ImageView ivSelectBuyer = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBuyer == null) {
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

      id = R.id.layout_basket_input;
      ConstraintLayout layoutBasketInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasketInput == null) {
        break missingId;
      }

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
      // For custom classes such as this panel, the generic result is checked on assignment, so a
      // view of another class under this id throws ClassCastException rather than taking the
      // missing-view path.
      NumberKeyboardPanel layoutNumberInput4basket = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberInput4basket == null) {
        break missingId;
      }

      id = R.id.layoutRefundBasketSubmit;
      ConstraintLayout layoutRefundBasketSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundBasketSubmit == null) {
        break missingId;
      }

      id = R.id.layout_repay_paymethod4basket;
      PayMethodListView4ReceiveBasket layoutRepayPaymethod4basket = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepayPaymethod4basket == null) {
        break missingId;
      }

      id = R.id.layoutSelectTime;
      SelectTimeWindowView layoutSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectTime == null) {
        break missingId;
      }

      id = R.id.layoutSwitchBuyer;
      ConstraintLayout layoutSwitchBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchBuyer == null) {
        break missingId;
      }

      id = R.id.tvBasketInputTips;
      TextView tvBasketInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketInputTips == null) {
        break missingId;
      }

      id = R.id.tvBasketSummaryAmount;
      TextView tvBasketSummaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketSummaryAmount == null) {
        break missingId;
      }

      id = R.id.tvBasketSummaryCreditDeduction;
      TextView tvBasketSummaryCreditDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketSummaryCreditDeduction == null) {
        break missingId;
      }

      id = R.id.tvBasketSummaryRefundAmount;
      TextView tvBasketSummaryRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketSummaryRefundAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyerName1;
      TextView tvBuyerName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName1 == null) {
        break missingId;
      }

      id = R.id.tvBuyerName2;
      TextView tvBuyerName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName2 == null) {
        break missingId;
      }

      // From here on the lookups expect AppCompatTextView, except tvSelectSummaryAmount, which is
      // a plain TextView.
      id = R.id.tvCommit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNextInput;
      AppCompatTextView tvNextInput = ViewBindings.findChildViewById(rootView, id);
      if (tvNextInput == null) {
        break missingId;
      }

      id = R.id.tvSelectSummaryAmount;
      TextView tvSelectSummaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSummaryAmount == null) {
        break missingId;
      }

      id = R.id.tvSubmit4Prestore2;
      AppCompatTextView tvSubmit4Prestore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit4Prestore2 == null) {
        break missingId;
      }

      id = R.id.tvSubmit4Refund2;
      AppCompatTextView tvSubmit4Refund2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit4Refund2 == null) {
        break missingId;
      }

      // Arguments mirror the constructor, not the field list. There are five ConstraintLayout,
      // seven TextView and five AppCompatTextView parameters, plus two each of ImageView and
      // LinearLayout, so swapping two of the same type compiles and binds the wrong view. Because
      // AppCompatTextView extends TextView, it also fits a TextView slot.
      return new RefundBasketDialogBinding((LinearLayout) rootView, ivClose, ivSelectBuyer,
          layoutBasketHeader, layoutBasketInfo, layoutBasketInput, layoutBasketList,
          layoutBasketListScroll, layoutNumber, layoutNumberInput4basket, layoutRefundBasketSubmit,
          layoutRepayPaymethod4basket, layoutSelectTime, layoutSwitchBuyer,
          tvBasketInputTips, tvBasketSummaryAmount, tvBasketSummaryCreditDeduction,
          tvBasketSummaryRefundAmount, tvBuyerName1, tvBuyerName2, tvCommit, tvNext, tvNextInput,
          tvSelectSummaryAmount, tvSubmit4Prestore2, tvSubmit4Refund2);
    }
    // Example: a tree missing both tvCommit and tvNext breaks at tvCommit, which is checked first,
    // so the message ends in id/tvCommit and tvNext is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
