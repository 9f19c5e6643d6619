/*
 * Binds modify_dock_item_fixed, a ConstraintLayout row with sixteen required descendants,
 * including nested ConstraintLayout and LinearLayoutCompat containers, text fields and one
 * TagView. Both inflate overloads produce the view tree and pass it to bind. bind looks up each
 * descendant by id in declaration order and aborts at the first absent one with a
 * NullPointerException naming it. A returned binding therefore has every field non-null and fixed
 * for its lifetime. Any change to the layout XML must keep each of these ids present with a
 * compatible type.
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

public final class ModifyDockItemFixedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPackStatus;

  @NonNull
  public final ConstraintLayout layoutItemPack;

  @NonNull
  public final ConstraintLayout layoutNumber;

  @NonNull
  public final LinearLayoutCompat layoutNumberSpace;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final LinearLayoutCompat layoutPriceSpace;

  @NonNull
  public final TextView tvBatchInfo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberUnit;

  /**
   * Typed as TagView rather than TextView, so the XML element with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final TagView tvPackName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvWeight;

  /**
   * Plain View; only its presence is required.
   */
  @NonNull
  public final View viewGoodsNameEnd;

  public ModifyDockItemFixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPackStatus, @NonNull ConstraintLayout layoutItemPack,
      @NonNull ConstraintLayout layoutNumber, @NonNull LinearLayoutCompat layoutNumberSpace,
      @NonNull ConstraintLayout layoutPrice, @NonNull LinearLayoutCompat layoutPriceSpace,
      @NonNull TextView tvBatchInfo, @NonNull TextView tvGoodsName, @NonNull TextView tvIndex,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberUnit, @NonNull TagView tvPackName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvWeight,
      @NonNull View viewGoodsNameEnd) {
    this.rootView = rootView;
    this.ivPackStatus = ivPackStatus;
    this.layoutItemPack = layoutItemPack;
    this.layoutNumber = layoutNumber;
    this.layoutNumberSpace = layoutNumberSpace;
    this.layoutPrice = layoutPrice;
    this.layoutPriceSpace = layoutPriceSpace;
    this.tvBatchInfo = tvBatchInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvIndex = tvIndex;
    this.tvNumber = tvNumber;
    this.tvNumberUnit = tvNumberUnit;
    this.tvPackName = tvPackName;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvWeight = tvWeight;
    this.viewGoodsNameEnd = viewGoodsNameEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyDockItemFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent-derived layout params, so use the
    // three-argument overload when the container matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyDockItemFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation so the method can still return a binding for
    // the inflated root. A null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.modify_dock_item_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyDockItemFixedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Sixteen lookups follow, each overwriting id before searching. When one returns null, the
      // labelled break leaves id set to that failing view's resource id.
      id = R.id.ivPackStatus;
      ImageView ivPackStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPackStatus == null) {
        break missingId;
      }

      id = R.id.layoutItemPack;
      ConstraintLayout layoutItemPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPack == null) {
        break missingId;
      }

      id = R.id.layoutNumber;
      ConstraintLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layoutNumberSpace;
      LinearLayoutCompat layoutNumberSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberSpace == null) {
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

      id = R.id.tvNumberUnit;
      TextView tvNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberUnit == null) {
        break missingId;
      }

      id = R.id.tvPackName;
      // findChildViewById casts to the declared type, so an element of another class with this id
      // throws ClassCastException here instead of reaching the missing-view message.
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

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.viewGoodsNameEnd;
      View viewGoodsNameEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsNameEnd == null) {
        break missingId;
      }

      // All sixteen children have been found by this point. The root cast is the last check and
      // fails with ClassCastException if the XML root is not a ConstraintLayout.
      return new ModifyDockItemFixedBinding((ConstraintLayout) rootView, ivPackStatus, layoutItemPack,
          layoutNumber, layoutNumberSpace, layoutPrice, layoutPriceSpace, tvBatchInfo, tvGoodsName,
          tvIndex, tvNumber, tvNumberUnit, tvPackName, tvPrice, tvPriceUnit, tvWeight,
          viewGoodsNameEnd);
    }
    // If tvWeight is the first absent view, the message reads "Missing required view with ID: "
    // followed by a resource name ending in :id/tvWeight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
