/*
 * Binds the settle_commit_deduction_list layout: a header layout, an amount layout, a
 * pull-to-refresh list, add-fee, amount and title texts, and two plain View fields.
 * SettleCommitContentBinding.bind calls bind on its layout_fee_items include and stores the result
 * as feeItemsBinding; inflate also lets this layout be built on its own. Eight children are
 * checked in order, and the first missing id is reported in a NullPointerException. The instance
 * is built only when all eight are present.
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

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class SettleCommitDeductionListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed LinearLayout although the root is a ConstraintLayout; the element with id
   * layout_deduction_amount must be a LinearLayout or subclass, or the assignment in bind throws.
   */
  @NonNull
  public final LinearLayout deductionAmountLayout;

  @NonNull
  public final ConstraintLayout deductionHeaderLayout;

  /**
   * Found by list_content; the layout element must be a PullToRefreshRecyclerView or subclass.
   */
  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final TextView addFeeText;

  @NonNull
  public final TextView deductionAmountText;

  @NonNull
  public final TextView deductionTitleText;

  /**
   * line1View and line2View are typed only as View, so any view class with ids view_line1 and
   * view_line2 satisfies them.
   */
  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  public SettleCommitDeductionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deductionAmountLayout,
      @NonNull ConstraintLayout deductionHeaderLayout,
      @NonNull PullToRefreshRecyclerView listContent, @NonNull TextView addFeeText,
      @NonNull TextView deductionAmountText, @NonNull TextView deductionTitleText,
      @NonNull View line1View, @NonNull View line2View) {
    this.rootView = rootView;
    this.deductionAmountLayout = deductionAmountLayout;
    this.deductionHeaderLayout = deductionHeaderLayout;
    this.listContent = listContent;
    this.addFeeText = addFeeText;
    this.deductionAmountText = deductionAmountText;
    this.deductionTitleText = deductionTitleText;
    this.line1View = line1View;
    this.line2View = line2View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleCommitDeductionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleCommitDeductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.settle_commit_deduction_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleCommitDeductionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Eight lookups; the first null leaves the block with id set to that view's id, and the views
    // after it are not looked up.
    missingId: {
      id = R.id.layout_deduction_amount;
      LinearLayout deductionAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deductionAmountLayout == null) {
        break missingId;
      }

      // The id is layout_duction_header exactly as written; its result fills
      // deductionHeaderLayout.
      id = R.id.layout_duction_header;
      ConstraintLayout deductionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (deductionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.tv_add_fee;
      TextView addFeeText = ViewBindings.findChildViewById(rootView, id);
      if (addFeeText == null) {
        break missingId;
      }

      id = R.id.tv_deduction_amount;
      TextView deductionAmountText = ViewBindings.findChildViewById(rootView, id);
      if (deductionAmountText == null) {
        break missingId;
      }

      id = R.id.tv_deduction_title;
      TextView deductionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deductionTitleText == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View line1View = ViewBindings.findChildViewById(rootView, id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SettleCommitDeductionListBinding((ConstraintLayout) rootView,
          deductionAmountLayout, deductionHeaderLayout, listContent, addFeeText,
          deductionAmountText, deductionTitleText, line1View, line2View);
    }
    // Converts the failing id to its resource name, for example
    // com.cydatra.cxm.caixm:id/tv_add_fee, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
