/*
 * Binds the sale_list_layout layout: a ConstraintLayout root with nine required children, of which
 * three are TagView instances, one is a LinearLayout and five are TextViews. inflate creates the
 * tree, optionally attaches it, and calls bind. bind casts the root, looks up the children in a
 * fixed order, and either returns a holder of final references or throws with the resource name of
 * the first missing ID.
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

import pro.cn.com.common.widget.TagView;

public final class SaleListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same view as rootView, produced by the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout layoutTopGoods;

  @NonNull
  public final TagView tagPackKind;

  /**
   * Typed as TagView despite the tv prefix, as is tvSaleModel, so the layout must declare those
   * IDs as TagView views or bind throws ClassCastException.
   */
  @NonNull
  public final TagView tvBasket;

  @NonNull
  public final TextView tvBatchCategoryInfo;

  @NonNull
  public final TextView tvGoodsBottom;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsTop;

  @NonNull
  public final TagView tvSaleModel;

  @NonNull
  public final TextView tvStock;

  /**
   * Assigns the references as given; only bind checks them for null.
   */
  public SaleListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull LinearLayout layoutTopGoods,
      @NonNull TagView tagPackKind, @NonNull TagView tvBasket,
      @NonNull TextView tvBatchCategoryInfo, @NonNull TextView tvGoodsBottom,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsTop, @NonNull TagView tvSaleModel,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.layoutTopGoods = layoutTopGoods;
    this.tagPackKind = tagPackKind;
    this.tvBasket = tvBasket;
    this.tvBatchCategoryInfo = tvBatchCategoryInfo;
    this.tvGoodsBottom = tvGoodsBottom;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsTop = tvGoodsTop;
    this.tvSaleModel = tvSaleModel;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below so that the
    // returned view remains the layout root.
    View root = inflater.inflate(R.layout.sale_list_layout, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root fails immediately with
      // ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.layout_top_goods;
      LinearLayout layoutTopGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopGoods == null) {
        break missingId;
      }

      // IDs here mix camel case (tagPackKind, tvBasket, tvGoodsName, tvSaleModel) with underscore
      // style (layout_top_goods, tv_stock and others); each must match the layout exactly.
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

      id = R.id.tv_batch_category_info;
      TextView tvBatchCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCategoryInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_bottom;
      TextView tvGoodsBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsBottom == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_top;
      TextView tvGoodsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTop == null) {
        break missingId;
      }

      id = R.id.tvSaleModel;
      TagView tvSaleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleModel == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast again for the first argument,
      // so both root fields match.
      return new SaleListLayoutBinding((ConstraintLayout) rootView, rootContainer, layoutTopGoods,
          tagPackKind, tvBasket, tvBatchCategoryInfo, tvGoodsBottom, tvGoodsName, tvGoodsTop,
          tvSaleModel, tvStock);
    }
    // If only tv_stock is absent, it is the last of nine lookups to run, so eight succeed first
    // and the message ends with id/tv_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
