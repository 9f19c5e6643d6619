/*
 * Binds the product_details_list_item layout. bind resolves twenty-four required descendants of
 * the root by id, one after another, and stores them with the ConstraintLayout root in final
 * fields. It throws on the first id that finds nothing. inflate builds the tree from that layout,
 * optionally adds it to a parent, and always finishes through bind. The fields mix sixteen
 * TextViews with a Barrier, a nested ConstraintLayout, three TagViews, a TextContainer, a FormLine
 * and a bare View, and each is checked against its declared type when assigned.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.form.FormLine;
import pro.cn.com.common.widget.form.TextContainer;

/**
 * Field names match the layout ids exactly, including product_name and tag_view. Renaming an id in
 * the layout therefore means renaming the field, its lookup in bind and every use of the field.
 */
public final class ProductDetailsListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts whatever widget carries attrValueLine and checks only
   * that it exists.
   */
  @NonNull
  public final View attrValueLine;

  /**
   * A Barrier is a ConstraintLayout helper, but here it is required like any other view; removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrLine;

  /**
   * A nested ConstraintLayout. bind finds it and any views inside it by searching all descendants
   * of the root, so how deeply a view sits doesn't change its lookup.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView product_name;

  @NonNull
  public final TagView tag_view;

  @NonNull
  public final TagView tagViewMainGoods;

  @NonNull
  public final TextView tvAvgWeight;

  @NonNull
  public final TextView tvAvgWeightValue;

  /**
   * Despite the tv prefix this is a TagView, and bind casts it as one; a TextView under tvBasket
   * would throw ClassCastException.
   */
  @NonNull
  public final TagView tvBasket;

  @NonNull
  public final TextView tvCalculateSetting;

  @NonNull
  public final TextView tvCalculateSettingValue;

  @NonNull
  public final TextView tvCombine;

  @NonNull
  public final TextView tvCombineValue;

  @NonNull
  public final TextView tvDisable;

  /**
   * A TextContainer rather than a TextView, though it shares the tv prefix.
   */
  @NonNull
  public final TextContainer tvIndex;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvShopSetting;

  @NonNull
  public final TextView tvShopSettingValue;

  @NonNull
  public final TextView tvStockSetting;

  @NonNull
  public final TextView tvStockSettingValue;

  @NonNull
  public final TextView tvSurChargeSetting;

  @NonNull
  public final TextView tvSurChargeSettingValue;

  @NonNull
  public final FormLine viewLine;

  /**
   * Takes rootView and all twenty-four views by position, in the same order as the fields. Sixteen
   * of them are TextViews, so swapping two of those still compiles but puts text in the wrong
   * view.
   */
  public ProductDetailsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View attrValueLine, @NonNull Barrier barrLine,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView product_name,
      @NonNull TagView tag_view, @NonNull TagView tagViewMainGoods, @NonNull TextView tvAvgWeight,
      @NonNull TextView tvAvgWeightValue, @NonNull TagView tvBasket,
      @NonNull TextView tvCalculateSetting, @NonNull TextView tvCalculateSettingValue,
      @NonNull TextView tvCombine, @NonNull TextView tvCombineValue, @NonNull TextView tvDisable,
      @NonNull TextContainer tvIndex, @NonNull TextView tvPrice, @NonNull TextView tvPriceValue,
      @NonNull TextView tvShopSetting, @NonNull TextView tvShopSettingValue,
      @NonNull TextView tvStockSetting, @NonNull TextView tvStockSettingValue,
      @NonNull TextView tvSurChargeSetting, @NonNull TextView tvSurChargeSettingValue,
      @NonNull FormLine viewLine) {
    this.rootView = rootView;
    this.attrValueLine = attrValueLine;
    this.barrLine = barrLine;
    this.layoutContent = layoutContent;
    this.product_name = product_name;
    this.tag_view = tag_view;
    this.tagViewMainGoods = tagViewMainGoods;
    this.tvAvgWeight = tvAvgWeight;
    this.tvAvgWeightValue = tvAvgWeightValue;
    this.tvBasket = tvBasket;
    this.tvCalculateSetting = tvCalculateSetting;
    this.tvCalculateSettingValue = tvCalculateSettingValue;
    this.tvCombine = tvCombine;
    this.tvCombineValue = tvCombineValue;
    this.tvDisable = tvDisable;
    this.tvIndex = tvIndex;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.tvShopSetting = tvShopSetting;
    this.tvShopSettingValue = tvShopSettingValue;
    this.tvStockSetting = tvStockSetting;
    this.tvStockSettingValue = tvStockSettingValue;
    this.tvSurChargeSetting = tvSurChargeSetting;
    this.tvSurChargeSettingValue = tvSurChargeSettingValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is not attached and gets no container LayoutParams.
   */
  @NonNull
  public static ProductDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's subtree again, so a successful call makes twenty-four
   * searches, in the same order as the fields.
   */
  @NonNull
  public static ProductDetailsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // As in the other lookups, id is set before each search so that a break reports that search's
    // id.
    missingId: {
      id = R.id.attrValueLine;
      View attrValueLine = ViewBindings.findChildViewById(rootView, id);
      if (attrValueLine == null) {
        break missingId;
      }

      id = R.id.barrLine;
      Barrier barrLine = ViewBindings.findChildViewById(rootView, id);
      if (barrLine == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView product_name = ViewBindings.findChildViewById(rootView, id);
      if (product_name == null) {
        break missingId;
      }

      // If a view with this id exists but its class is not TagView, the cast on assignment throws
      // ClassCastException, not the missing-view NullPointerException.
      id = R.id.tag_view;
      TagView tag_view = ViewBindings.findChildViewById(rootView, id);
      if (tag_view == null) {
        break missingId;
      }

      id = R.id.tagViewMainGoods;
      TagView tagViewMainGoods = ViewBindings.findChildViewById(rootView, id);
      if (tagViewMainGoods == null) {
        break missingId;
      }

      id = R.id.tvAvgWeight;
      TextView tvAvgWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWeight == null) {
        break missingId;
      }

      id = R.id.tvAvgWeightValue;
      TextView tvAvgWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWeightValue == null) {
        break missingId;
      }

      // For example, a layout that declares tvBasket as a TextView passes the null check but
      // throws on this typed assignment.
      id = R.id.tvBasket;
      TagView tvBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvBasket == null) {
        break missingId;
      }

      id = R.id.tvCalculateSetting;
      TextView tvCalculateSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateSetting == null) {
        break missingId;
      }

      id = R.id.tvCalculateSettingValue;
      TextView tvCalculateSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateSettingValue == null) {
        break missingId;
      }

      id = R.id.tvCombine;
      TextView tvCombine = ViewBindings.findChildViewById(rootView, id);
      if (tvCombine == null) {
        break missingId;
      }

      id = R.id.tvCombineValue;
      TextView tvCombineValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineValue == null) {
        break missingId;
      }

      id = R.id.tvDisable;
      TextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      // Looked up as a TextContainer; the declared type must match the layout's widget class for
      // the assignment to succeed.
      id = R.id.tvIndex;
      TextContainer tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvShopSetting;
      TextView tvShopSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvShopSetting == null) {
        break missingId;
      }

      id = R.id.tvShopSettingValue;
      TextView tvShopSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShopSettingValue == null) {
        break missingId;
      }

      id = R.id.tvStockSetting;
      TextView tvStockSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvStockSetting == null) {
        break missingId;
      }

      id = R.id.tvStockSettingValue;
      TextView tvStockSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockSettingValue == null) {
        break missingId;
      }

      id = R.id.tvSurChargeSetting;
      TextView tvSurChargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSurChargeSetting == null) {
        break missingId;
      }

      id = R.id.tvSurChargeSettingValue;
      TextView tvSurChargeSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSurChargeSettingValue == null) {
        break missingId;
      }

      // Last lookup. If every earlier view exists and only viewLine is missing, the exception
      // names viewLine.
      id = R.id.viewLine;
      FormLine viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The arguments mirror the constructor's order; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ProductDetailsListItemBinding((ConstraintLayout) rootView, attrValueLine, barrLine,
          layoutContent, product_name, tag_view, tagViewMainGoods, tvAvgWeight, tvAvgWeightValue,
          tvBasket, tvCalculateSetting, tvCalculateSettingValue, tvCombine, tvCombineValue,
          tvDisable, tvIndex, tvPrice, tvPriceValue, tvShopSetting, tvShopSettingValue,
          tvStockSetting, tvStockSettingValue, tvSurChargeSetting, tvSurChargeSettingValue, viewLine);
    }
    // For example, a layout that lacks both tvPrice and viewLine reports only tvPrice, because
    // tvPrice is searched first and the block is left there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
