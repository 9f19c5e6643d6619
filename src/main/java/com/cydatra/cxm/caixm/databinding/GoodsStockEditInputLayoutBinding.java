/*
 * Binds the goods_stock_edit_input_layout resource, whose root is a RelativeLayout, to typed
 * fields. inflate creates the tree, attaches it to a parent only on request, and calls bind. bind
 * finds fourteen required descendants by id in a fixed order. One of them,
 * layout_goods_stock_edit_panel, is not stored as a raw view: it is passed to
 * LayoutGoodsStockEditPanelBinding.bind, and the resulting nested binding becomes a field. The
 * first descendant not found stops the process with a NullPointerException naming that id's
 * resource.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;

public final class GoodsStockEditInputLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A ConstraintLayout Group, found by id like any other view. Setting its visibility also applies
   * to the views it references in the layout.
   */
  @NonNull
  public final Group grpDiff;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivCloseDrawer;

  @NonNull
  public final View layoutCalculatorMask;

  /**
   * Nested binding for the panel, built from the view found under layout_goods_stock_edit_panel;
   * its own fields reach the panel's children.
   */
  @NonNull
  public final LayoutGoodsStockEditPanelBinding layoutGoodsStockEditPanel;

  @NonNull
  public final View layoutMiddleLine;

  @NonNull
  public final ConstraintLayout layoutStockInfo;

  @NonNull
  public final TagView tagPackType;

  @NonNull
  public final TextView tvDiffTitle;

  @NonNull
  public final TextView tvDiffValue;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvStockInputGoodsName;

  @NonNull
  public final View viewTopLine;

  /**
   * Takes the panel as an already built LayoutGoodsStockEditPanelBinding rather than as a View, so
   * the panel must be bound before this is called.
   */
  public GoodsStockEditInputLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Group grpDiff, @NonNull LinearLayout inputLayout, @NonNull ImageView ivCloseDrawer,
      @NonNull View layoutCalculatorMask,
      @NonNull LayoutGoodsStockEditPanelBinding layoutGoodsStockEditPanel,
      @NonNull View layoutMiddleLine, @NonNull ConstraintLayout layoutStockInfo,
      @NonNull TagView tagPackType, @NonNull TextView tvDiffTitle, @NonNull TextView tvDiffValue,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvStockInputGoodsName, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.grpDiff = grpDiff;
    this.inputLayout = inputLayout;
    this.ivCloseDrawer = ivCloseDrawer;
    this.layoutCalculatorMask = layoutCalculatorMask;
    this.layoutGoodsStockEditPanel = layoutGoodsStockEditPanel;
    this.layoutMiddleLine = layoutMiddleLine;
    this.layoutStockInfo = layoutStockInfo;
    this.tagPackType = tagPackType;
    this.tvDiffTitle = tvDiffTitle;
    this.tvDiffValue = tvDiffValue;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvStockInputGoodsName = tvStockInputGoodsName;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsStockEditInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockEditInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens below, so an attachToParent of
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_stock_edit_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockEditInputLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups go from grpDiff first to viewTopLine last, and id is updated before each, so the
    // first absent one is named. For example, tvDiffTitle is reported ahead of tv_remark when both
    // are missing.
    missingId: {
      id = R.id.grpDiff;
      Group grpDiff = ViewBindings.findChildViewById(rootView, id);
      if (grpDiff == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_close_drawer;
      ImageView ivCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDrawer == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorMask;
      View layoutCalculatorMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorMask == null) {
        break missingId;
      }

      id = R.id.layout_goods_stock_edit_panel;
      View layoutGoodsStockEditPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsStockEditPanel == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so any exception from the panel's bind propagates from
      // here before layoutMiddleLine and the later ids are checked.
      LayoutGoodsStockEditPanelBinding binding_layoutGoodsStockEditPanel = LayoutGoodsStockEditPanelBinding.bind(layoutGoodsStockEditPanel);

      id = R.id.layoutMiddleLine;
      View layoutMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddleLine == null) {
        break missingId;
      }

      id = R.id.layoutStockInfo;
      ConstraintLayout layoutStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockInfo == null) {
        break missingId;
      }

      id = R.id.tagPackType;
      TagView tagPackType = ViewBindings.findChildViewById(rootView, id);
      if (tagPackType == null) {
        break missingId;
      }

      id = R.id.tvDiffTitle;
      TextView tvDiffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffTitle == null) {
        break missingId;
      }

      id = R.id.tvDiffValue;
      TextView tvDiffValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffValue == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_input_goods_name;
      TextView tvStockInputGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInputGoodsName == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fourteen lookups succeed, so a root of
      // another type throws ClassCastException here rather than earlier.
      return new GoodsStockEditInputLayoutBinding((RelativeLayout) rootView, grpDiff, inputLayout,
          ivCloseDrawer, layoutCalculatorMask, binding_layoutGoodsStockEditPanel, layoutMiddleLine,
          layoutStockInfo, tagPackType, tvDiffTitle, tvDiffValue, tvRemark, tvRemarkTitle,
          tvStockInputGoodsName, viewTopLine);
    }
    // Reached only through a break; getResourceName turns the failing int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
