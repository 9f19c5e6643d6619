/*
 * Gives typed access to the buyer detail header, a ConstraintLayout-rooted layout with text,
 * image, tag, group and button views. inflate creates the layout and passes its root to bind. bind
 * resolves nineteen child views in a fixed order and throws on the first one missing. Otherwise it
 * passes all nineteen with the root to the constructor. The fields are final and all refer into
 * that one inflated tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;

public final class LayoutBuyerDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  /**
   * A ConstraintLayout Group is not a container. It only controls visibility and elevation of the
   * views it references, so changing its visibility changes theirs together.
   */
  @NonNull
  public final Group grpCreditAmount;

  @NonNull
  public final Group grpPrestore;

  @NonNull
  public final ImageView ivMore;

  /**
   * A second ConstraintLayout nested under the root. It is a different object from rootView even
   * though the two share a type.
   */
  @NonNull
  public final ConstraintLayout layoutAmount;

  @NonNull
  public final TagView stopTagView;

  @NonNull
  public final TextView tagBuyerCategory;

  /**
   * Typed as ImageView, so image methods apply here rather than text methods.
   */
  @NonNull
  public final ImageView tvBindProgram;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvBuyerPhone;

  @NonNull
  public final TextView tvCreditDate;

  @NonNull
  public final TextView tvPrestoreAmount;

  @NonNull
  public final TextView tvPrestoreAmountTitle;

  @NonNull
  public final TextView tvRefundBasket;

  /**
   * Typed as MaterialButton, so button-specific APIs are available here without a cast.
   */
  @NonNull
  public final MaterialButton tvRepay;

  @NonNull
  public final TextView tvShareOrder;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTotalCreditAmount;

  @NonNull
  public final TextView tvTotalCreditAmountTitle;

  /**
   * Assigns the twenty references without any checks. bind is the path that ensures none of them
   * is null.
   */
  public LayoutBuyerDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull Group grpCreditAmount,
      @NonNull Group grpPrestore, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout layoutAmount, @NonNull TagView stopTagView,
      @NonNull TextView tagBuyerCategory, @NonNull ImageView tvBindProgram,
      @NonNull TextView tvBuyerName, @NonNull TextView tvBuyerPhone,
      @NonNull TextView tvCreditDate, @NonNull TextView tvPrestoreAmount,
      @NonNull TextView tvPrestoreAmountTitle, @NonNull TextView tvRefundBasket,
      @NonNull MaterialButton tvRepay, @NonNull TextView tvShareOrder, @NonNull TextView tvSign,
      @NonNull TextView tvTotalCreditAmount, @NonNull TextView tvTotalCreditAmountTitle) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.grpCreditAmount = grpCreditAmount;
    this.grpPrestore = grpPrestore;
    this.ivMore = ivMore;
    this.layoutAmount = layoutAmount;
    this.stopTagView = stopTagView;
    this.tagBuyerCategory = tagBuyerCategory;
    this.tvBindProgram = tvBindProgram;
    this.tvBuyerName = tvBuyerName;
    this.tvBuyerPhone = tvBuyerPhone;
    this.tvCreditDate = tvCreditDate;
    this.tvPrestoreAmount = tvPrestoreAmount;
    this.tvPrestoreAmountTitle = tvPrestoreAmountTitle;
    this.tvRefundBasket = tvRefundBasket;
    this.tvRepay = tvRepay;
    this.tvShareOrder = tvShareOrder;
    this.tvSign = tvSign;
    this.tvTotalCreditAmount = tvTotalCreditAmount;
    this.tvTotalCreditAmountTitle = tvTotalCreditAmountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent. It still returns the header's own ConstraintLayout root, which the cast in bind
    // needs.
    View root = inflater.inflate(R.layout.layout_buyer_detail_header, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failed ID. Because the order
    // below is fixed, when several views are absent only the first in this order is reported.
    missingId: {
      id = R.id.flexLayout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.grpCreditAmount;
      // findChildViewById is generic, so its result is assigned to Group without an explicit cast.
      // A view of another class under this ID would throw ClassCastException at this assignment.
      Group grpCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (grpCreditAmount == null) {
        break missingId;
      }

      id = R.id.grpPrestore;
      Group grpPrestore = ViewBindings.findChildViewById(rootView, id);
      if (grpPrestore == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      ConstraintLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.stop_tag_view;
      TagView stopTagView = ViewBindings.findChildViewById(rootView, id);
      if (stopTagView == null) {
        break missingId;
      }

      id = R.id.tagBuyerCategory;
      TextView tagBuyerCategory = ViewBindings.findChildViewById(rootView, id);
      if (tagBuyerCategory == null) {
        break missingId;
      }

      id = R.id.tvBindProgram;
      ImageView tvBindProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvBindProgram == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_buyer_phone;
      TextView tvBuyerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerPhone == null) {
        break missingId;
      }

      id = R.id.tv_credit_date;
      TextView tvCreditDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDate == null) {
        break missingId;
      }

      id = R.id.tvPrestoreAmount;
      TextView tvPrestoreAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreAmount == null) {
        break missingId;
      }

      id = R.id.tvPrestoreAmountTitle;
      TextView tvPrestoreAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_basket;
      TextView tvRefundBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundBasket == null) {
        break missingId;
      }

      id = R.id.tv_repay;
      MaterialButton tvRepay = ViewBindings.findChildViewById(rootView, id);
      if (tvRepay == null) {
        break missingId;
      }

      id = R.id.tvShareOrder;
      TextView tvShareOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvShareOrder == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_total_credit_amount;
      TextView tvTotalCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCreditAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_credit_amount_title;
      TextView tvTotalCreditAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCreditAmountTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root must also be a ConstraintLayout
      // for this cast to pass.
      return new LayoutBuyerDetailHeaderBinding((ConstraintLayout) rootView, flexLayout,
          grpCreditAmount, grpPrestore, ivMore, layoutAmount, stopTagView, tagBuyerCategory,
          tvBindProgram, tvBuyerName, tvBuyerPhone, tvCreditDate, tvPrestoreAmount,
          tvPrestoreAmountTitle, tvRefundBasket, tvRepay, tvShareOrder, tvSign, tvTotalCreditAmount,
          tvTotalCreditAmountTitle);
    }
    // Converts the last assigned id into its resource name, for example one ending in id/tv_repay
    // when that view is absent, so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
