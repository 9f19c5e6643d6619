/*
 * Binds the frag_old_cashier_settlement layout, a ConstraintLayout root with three included
 * sections: a batch list, a batch detail and a title line. Both inflate overloads end in bind,
 * which looks up each include by id in that order and wraps it in its own binding class.
 * contentLayout is simply the root. The first missing id is reported by its resource name in a
 * NullPointerException.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragOldCashierSettlementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettleBatchListBinding layoutBatchList;

  @NonNull
  public final SettleBatchDetailBinding layoutDetail;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonTitleLineBinding viewLine;

  public FragOldCashierSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettleBatchListBinding layoutBatchList, @NonNull SettleBatchDetailBinding layoutDetail,
      @NonNull ConstraintLayout contentLayout, @NonNull CommonTitleLineBinding viewLine) {
    this.rootView = rootView;
    this.layoutBatchList = layoutBatchList;
    this.layoutDetail = layoutDetail;
    this.contentLayout = contentLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOldCashierSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOldCashierSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_old_cashier_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOldCashierSettlementBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, so the message below names that view.
    missingId: {
      id = R.id.layout_batch_list;
      View layoutBatchList = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchList == null) {
        break missingId;
      }
      SettleBatchListBinding settleBatchList = SettleBatchListBinding.bind(layoutBatchList);

      id = R.id.layout_detail;
      View layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }
      SettleBatchDetailBinding settleBatchDetail = SettleBatchDetailBinding.bind(layoutDetail);

      // This sits between the detail and line lookups but does no lookup and cannot break out of
      // the block; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }
      // The line include gets its own binding, which may throw if views inside it are missing.
      CommonTitleLineBinding commonTitleLine = CommonTitleLineBinding.bind(viewLine);

      return new FragOldCashierSettlementBinding((ConstraintLayout) rootView, settleBatchList,
          settleBatchDetail, contentLayout, commonTitleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
