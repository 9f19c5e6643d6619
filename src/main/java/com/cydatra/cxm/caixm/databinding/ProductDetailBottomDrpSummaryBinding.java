/*
 * Binds the product_detail_bottom_drp_summary layout. bind resolves its three required child
 * views, a RecyclerView, a TextView and a TextContainer, into final fields next to the
 * ConstraintLayout root. inflate builds the tree, optionally attaches it, and always finishes
 * through bind.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.TextContainer;

public final class ProductDetailBottomDrpSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final TextView drpTitle;

  @NonNull
  public final TextContainer flag1Text;

  /**
   * Each argument has a distinct type, so a misordered call fails to compile instead of binding
   * the wrong view.
   */
  public ProductDetailBottomDrpSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actionList, @NonNull TextView drpTitle,
      @NonNull TextContainer flag1Text) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.drpTitle = drpTitle;
    this.flag1Text = flag1Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBottomDrpSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBottomDrpSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce matching LayoutParams. Attachment happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_bottom_drp_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBottomDrpSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The search order is listAction, tvDrpTitle, tvFlag1. If listAction is absent, id stays
      // R.id.listAction and the other two ids are not searched.
      id = R.id.listAction;
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.tvDrpTitle;
      TextView drpTitle = ViewBindings.findChildViewById(rootView, id);
      if (drpTitle == null) {
        break missingId;
      }

      id = R.id.tvFlag1;
      TextContainer flag1Text = ViewBindings.findChildViewById(rootView, id);
      if (flag1Text == null) {
        break missingId;
      }

      // The cast means the layout root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ProductDetailBottomDrpSummaryBinding((ConstraintLayout) rootView, actionList,
          drpTitle, flag1Text);
    }
    // id still holds the id of the failed search, turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
