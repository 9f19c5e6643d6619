/*
 * Binds the settle_commit_deduction_footer layout: a ConstraintLayout with an amount layout, a
 * commit text, a goods-amount title, total amount and unit texts, and a split line view. It can be
 * inflated on its own or bound to an existing view. SettleCommitContentBinding.bind uses the
 * second path on the include at layout_commit_button and keeps the result as commitButtonFooter.
 * bind checks six ids in order and throws a NullPointerException naming the first one missing.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SettleCommitDeductionFooterBinding implements ViewBinding {
  /**
   * When bound through SettleCommitContentBinding, this is the view found by layout_commit_button;
   * the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commitAmountLayout;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView goodsAmountTitleText;

  /**
   * The total and its unit are separate TextViews, so setting text on one leaves the other
   * unchanged.
   */
  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView totalAmountUnitText;

  /**
   * Typed only as View, so any view class under view_split_line satisfies the lookup.
   */
  @NonNull
  public final View splitLineView;

  public SettleCommitDeductionFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commitAmountLayout, @NonNull TextView commitText,
      @NonNull TextView goodsAmountTitleText, @NonNull TextView totalAmountText,
      @NonNull TextView totalAmountUnitText, @NonNull View splitLineView) {
    this.rootView = rootView;
    this.commitAmountLayout = commitAmountLayout;
    this.commitText = commitText;
    this.goodsAmountTitleText = goodsAmountTitleText;
    this.totalAmountText = totalAmountText;
    this.totalAmountUnitText = totalAmountUnitText;
    this.splitLineView = splitLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleCommitDeductionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleCommitDeductionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs;
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.settle_commit_deduction_footer, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleCommitDeductionFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six lookups in fixed order. The block is left at the first null, so id names that view, and
    // later views are not searched.
    missingId: {
      id = R.id.layout_settle_commit_amount;
      ConstraintLayout commitAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (commitAmountLayout == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount_title;
      TextView goodsAmountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goodsAmountTitleText == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_unit;
      TextView totalAmountUnitText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountUnitText == null) {
        break missingId;
      }

      id = R.id.view_split_line;
      View splitLineView = ViewBindings.findChildViewById(rootView, id);
      if (splitLineView == null) {
        break missingId;
      }

      // Reached with all six children found; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new SettleCommitDeductionFooterBinding((ConstraintLayout) rootView,
          commitAmountLayout, commitText, goodsAmountTitleText, totalAmountText,
          totalAmountUnitText, splitLineView);
    }
    // Builds a readable message from the failing id, for example
    // com.cydatra.cxm.caixm:id/tv_commit, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
