/*
 * Binds the square_product_item_layout layout to typed fields, one per view. Both inflate
 * overloads inflate the layout and end in bind. bind casts the root and then finds seven
 * descendants by id, in the order they are declared. It either returns a fully filled binding or
 * throws naming the first id it could not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.form.AutoSizeTextView;

public final class SquareProductItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field refers to the same view as rootView; both are the cast root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivDisable;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TagView tagPackKind;

  @NonNull
  public final TagView tvBasket;

  @NonNull
  public final AutoSizeTextView tvGoodsName;

  @NonNull
  public final TagView tvSaleModel;

  public SquareProductItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView ivDisable,
      @NonNull AppCompatImageView ivSelect, @NonNull ConstraintLayout layoutBottom,
      @NonNull TagView tagPackKind, @NonNull TagView tvBasket,
      @NonNull AutoSizeTextView tvGoodsName, @NonNull TagView tvSaleModel) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivDisable = ivDisable;
    this.ivSelect = ivSelect;
    this.layoutBottom = layoutBottom;
    this.tagPackKind = tagPackKind;
    this.tvBasket = tvBasket;
    this.tvGoodsName = tvGoodsName;
    this.tvSaleModel = tvSaleModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no layout params from a container until
    // some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call, and adding is done by hand afterwards; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.square_product_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareProductItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, the cast throws ClassCastException here, before any
      // child is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Each step records the id first, so the error path below can report exactly which view
      // failed.
      id = R.id.iv_disable;
      AppCompatImageView ivDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivDisable == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      // The found view is cast to the declared type on assignment, so a view with this id that is
      // not a ConstraintLayout throws ClassCastException rather than returning null.
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tagPackKind;
      TagView tagPackKind = ViewBindings.findChildViewById(rootView, id);
      if (tagPackKind == null) {
        break missingId;
      }

      id = R.id.tvBasket;
      TagView tvBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvBasket == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AutoSizeTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvSaleModel;
      TagView tvSaleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleModel == null) {
        break missingId;
      }

      return new SquareProductItemLayoutBinding((ConstraintLayout) rootView, rootLayout, ivDisable,
          ivSelect, layoutBottom, tagPackKind, tvBasket, tvGoodsName, tvSaleModel);
    }
    // Example: a layout missing only tvSaleModel passes the first six checks, breaks with id equal
    // to R.id.tvSaleModel, and throws a NullPointerException whose message ends with
    // id/tvSaleModel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
