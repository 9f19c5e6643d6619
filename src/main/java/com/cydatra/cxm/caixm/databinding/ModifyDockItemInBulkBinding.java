/*
 * Holds typed references to the views of the modify_dock_item_in_bulk layout, whose root must be a
 * ConstraintLayout. Callers get an instance from inflate, which inflates the layout and passes the
 * new tree to bind, or they call bind directly on a tree they already have. bind looks up
 * seventeen child views by resource ID in a fixed order and builds the binding only if every one
 * is found. The first absent ID ends the lookup with a NullPointerException that names it. Every
 * field is final and set once by the constructor, so the binding reflects the tree as it was at
 * bind time and keeps no other state.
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

import pro.cn.com.common.widget.TagView;

public final class ModifyDockItemInBulkBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPackStatus;

  /**
   * Filled from the view with ID layoutItemPack, so searching the layout for an ID spelled like
   * this field finds nothing.
   */
  @NonNull
  public final ConstraintLayout itemPackLayout;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final LinearLayoutCompat layoutPriceSpace;

  @NonNull
  public final ConstraintLayout layoutWeight;

  @NonNull
  public final LinearLayoutCompat layoutWeightSpace;

  @NonNull
  public final TextView tvBatchInfo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNumber;

  /**
   * Typed as TagView, so the view bind finds under tvPackName must be of that class; a view of
   * another class with this ID fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TagView tvPackName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTrunkInfo;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final View viewGoodsNameEnd;

  /**
   * Stores the views it is given and does no lookups or checks of its own, so the non-null
   * promises hold only if the caller keeps them; bind is the path that guarantees it.
   */
  public ModifyDockItemInBulkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPackStatus, @NonNull ConstraintLayout itemPackLayout,
      @NonNull ConstraintLayout layoutPrice, @NonNull LinearLayoutCompat layoutPriceSpace,
      @NonNull ConstraintLayout layoutWeight, @NonNull LinearLayoutCompat layoutWeightSpace,
      @NonNull TextView tvBatchInfo, @NonNull TextView tvGoodsName, @NonNull TextView tvIndex,
      @NonNull TextView tvNumber, @NonNull TagView tvPackName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvTrunkInfo, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightUnit, @NonNull View viewGoodsNameEnd) {
    this.rootView = rootView;
    this.ivPackStatus = ivPackStatus;
    this.itemPackLayout = itemPackLayout;
    this.layoutPrice = layoutPrice;
    this.layoutPriceSpace = layoutPriceSpace;
    this.layoutWeight = layoutWeight;
    this.layoutWeightSpace = layoutWeightSpace;
    this.tvBatchInfo = tvBatchInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvIndex = tvIndex;
    this.tvNumber = tvNumber;
    this.tvPackName = tvPackName;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTrunkInfo = tvTrunkInfo;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.viewGoodsNameEnd = viewGoodsNameEnd;
  }

  /**
   * Returns the outermost view, which a caller adds to a hierarchy or shows; all other fields are
   * descendants of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a parent
   * until something adds it.
   */
  @NonNull
  public static ModifyDockItemInBulkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyDockItemInBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build layout params for the root
    // while leaving attachment to the addView below; that way bind always receives the layout root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.modify_dock_item_in_bulk, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyDockItemInBulkBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found and
    // the error below can name it.
    int id;
    // Any break leaves this labeled block early and skips the constructor call; reaching the
    // return means all seventeen lookups succeeded.
    missingId: {
      id = R.id.ivPackStatus;
      // findChildViewById searches beneath rootView and returns null when no view has this ID; the
      // untyped result is cast to ImageView by this assignment.
      ImageView ivPackStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPackStatus == null) {
        break missingId;
      }

      id = R.id.layoutItemPack;
      ConstraintLayout itemPackLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPackLayout == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      ConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutPriceSpace;
      LinearLayoutCompat layoutPriceSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceSpace == null) {
        break missingId;
      }

      id = R.id.layoutWeight;
      ConstraintLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPackName;
      TagView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvTrunkInfo;
      TextView tvTrunkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrunkInfo == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightUnit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.viewGoodsNameEnd;
      View viewGoodsNameEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsNameEnd == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even after every child was found.
      return new ModifyDockItemInBulkBinding((ConstraintLayout) rootView, ivPackStatus,
          itemPackLayout, layoutPrice, layoutPriceSpace, layoutWeight, layoutWeightSpace,
          tvBatchInfo, tvGoodsName, tvIndex, tvNumber, tvPackName, tvPrice, tvPriceUnit, tvTrunkInfo,
          tvWeight, tvWeightUnit, viewGoodsNameEnd);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so a missing tvPrice
    // is reported by name rather than by number. Lookups run in the order above, so when several
    // views are absent only the first one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
