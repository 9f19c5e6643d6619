/*
 * Binds the modify_dock_item_non_fixed layout, a ConstraintLayout-rooted tree, to typed final
 * fields. inflate creates the tree and hands it to bind, and bind can also wrap a tree that
 * already exists. The tree pairs three InputWithKeyboard views for number, price and weight with
 * three plain TextViews whose names end in ReadOnly, each placed beside a LinearLayoutCompat
 * space. bind resolves seventeen child IDs in order and throws a NullPointerException naming the
 * first one missing. The fields never change after construction, so callers reach every view
 * through one shared instance.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard;

import pro.cn.com.common.widget.TagView;

public final class ModifyDockItemNonFixedBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPackStatus;

  /**
   * Looked up under the layoutItemPack ID, which differs from this field's name.
   */
  @NonNull
  public final ConstraintLayout itemPackLayout;

  /**
   * InputWithKeyboard is a custom widget, so the view bind finds under layoutNumber must be of
   * that class; another class fails at assignment with ClassCastException. The same applies to
   * layoutPrice and layoutWeight.
   */
  @NonNull
  public final InputWithKeyboard layoutNumber;

  @NonNull
  public final LinearLayoutCompat layoutNumberSpace;

  @NonNull
  public final InputWithKeyboard layoutPrice;

  @NonNull
  public final LinearLayoutCompat layoutPriceSpace;

  @NonNull
  public final InputWithKeyboard layoutWeight;

  @NonNull
  public final LinearLayoutCompat layoutWeightSpace;

  @NonNull
  public final TextView tvBatchInfo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIndex;

  /**
   * A plain TextView, kept apart from layoutNumber; the binding itself never decides which of the
   * two is shown.
   */
  @NonNull
  public final TextView tvNumberReadOnly;

  /**
   * Must resolve to a TagView, for the same assignment-time cast reason as the inputs above.
   */
  @NonNull
  public final TagView tvPackName;

  @NonNull
  public final TextView tvPriceReadOnly;

  @NonNull
  public final TextView tvTrunkInfo;

  @NonNull
  public final TextView tvWeightReadOnly;

  @NonNull
  public final View viewGoodsNameEnd;

  /**
   * Copies the eighteen references as given and checks nothing, so a caller other than bind has to
   * supply non-null views from one tree.
   */
  public ModifyDockItemNonFixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPackStatus, @NonNull ConstraintLayout itemPackLayout,
      @NonNull InputWithKeyboard layoutNumber, @NonNull LinearLayoutCompat layoutNumberSpace,
      @NonNull InputWithKeyboard layoutPrice, @NonNull LinearLayoutCompat layoutPriceSpace,
      @NonNull InputWithKeyboard layoutWeight, @NonNull LinearLayoutCompat layoutWeightSpace,
      @NonNull TextView tvBatchInfo, @NonNull TextView tvGoodsName, @NonNull TextView tvIndex,
      @NonNull TextView tvNumberReadOnly, @NonNull TagView tvPackName,
      @NonNull TextView tvPriceReadOnly, @NonNull TextView tvTrunkInfo,
      @NonNull TextView tvWeightReadOnly, @NonNull View viewGoodsNameEnd) {
    this.rootView = rootView;
    this.ivPackStatus = ivPackStatus;
    this.itemPackLayout = itemPackLayout;
    this.layoutNumber = layoutNumber;
    this.layoutNumberSpace = layoutNumberSpace;
    this.layoutPrice = layoutPrice;
    this.layoutPriceSpace = layoutPriceSpace;
    this.layoutWeight = layoutWeight;
    this.layoutWeightSpace = layoutWeightSpace;
    this.tvBatchInfo = tvBatchInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvIndex = tvIndex;
    this.tvNumberReadOnly = tvNumberReadOnly;
    this.tvPackName = tvPackName;
    this.tvPriceReadOnly = tvPriceReadOnly;
    this.tvTrunkInfo = tvTrunkInfo;
    this.tvWeightReadOnly = tvWeightReadOnly;
    this.viewGoodsNameEnd = viewGoodsNameEnd;
  }

  /**
   * Satisfies ViewBinding by returning the layout root, the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with neither a parent nor attachment, so the root has no parent-derived layout params
   * yet.
   */
  @NonNull
  public static ModifyDockItemNonFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyDockItemNonFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attachment lets the parent create the root's
    // layout params, and keeps the returned view the layout root rather than the parent, which
    // bind depends on.
    View root = inflater.inflate(R.layout.modify_dock_item_non_fixed, parent, false);
    // parent is used without a null check here, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyDockItemNonFixedBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the view that was not found.
    int id;
    // Each break jumps past the constructor to the error path after this block; only a complete
    // set of lookups reaches the return.
    missingId: {
      id = R.id.ivPackStatus;
      // Returns null, not an exception, when nothing beneath rootView carries the ID; the null
      // checks turn that into a break.
      ImageView ivPackStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPackStatus == null) {
        break missingId;
      }

      id = R.id.layoutItemPack;
      ConstraintLayout itemPackLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPackLayout == null) {
        break missingId;
      }

      id = R.id.layoutNumber;
      // The lookup result is untyped, so assigning it to InputWithKeyboard is where a wrong view
      // class would surface.
      InputWithKeyboard layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layoutNumberSpace;
      LinearLayoutCompat layoutNumberSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberSpace == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      InputWithKeyboard layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutPriceSpace;
      LinearLayoutCompat layoutPriceSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceSpace == null) {
        break missingId;
      }

      id = R.id.layoutWeight;
      InputWithKeyboard layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.layoutWeightSpace;
      LinearLayoutCompat layoutWeightSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightSpace == null) {
        break missingId;
      }

      id = R.id.tvBatchInfo;
      TextView tvBatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchInfo == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvNumberReadOnly;
      TextView tvNumberReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberReadOnly == null) {
        break missingId;
      }

      id = R.id.tvPackName;
      TagView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      id = R.id.tvPriceReadOnly;
      TextView tvPriceReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceReadOnly == null) {
        break missingId;
      }

      id = R.id.tvTrunkInfo;
      TextView tvTrunkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrunkInfo == null) {
        break missingId;
      }

      id = R.id.tvWeightReadOnly;
      TextView tvWeightReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightReadOnly == null) {
        break missingId;
      }

      id = R.id.viewGoodsNameEnd;
      View viewGoodsNameEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsNameEnd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when every
      // child lookup succeeded.
      return new ModifyDockItemNonFixedBinding((ConstraintLayout) rootView, ivPackStatus,
          itemPackLayout, layoutNumber, layoutNumberSpace, layoutPrice, layoutPriceSpace,
          layoutWeight, layoutWeightSpace, tvBatchInfo, tvGoodsName, tvIndex, tvNumberReadOnly,
          tvPackName, tvPriceReadOnly, tvTrunkInfo, tvWeightReadOnly, viewGoodsNameEnd);
    }
    // Converts the numeric ID into its package:type/entry resource name for the message. Because
    // the lookups stop at the first null, a layout missing both tvIndex and tvWeightReadOnly is
    // reported as missing tvIndex only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
