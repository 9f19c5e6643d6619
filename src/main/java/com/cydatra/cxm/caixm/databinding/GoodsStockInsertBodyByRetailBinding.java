/*
 * Binds the retail variant of a goods row in a stock-insert list. It adds purchase cost and
 * purchase price areas, each with a text view, to the goods, inventory and delete parts. inflate
 * builds the tree from goods_stock_insert_body_by_retail and passes it to bind, which resolves
 * eleven child ids in a fixed order. The binding is built only when every one is found, and the
 * first absent id ends the lookups and is reported in a NullPointerException. The LinearLayout
 * root is stored as both rootView and containerLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;

public final class GoodsStockInsertBodyByRetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodsLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout layoutPurchaseCost;

  @NonNull
  public final RelativeLayout layoutPurchasePrice;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RelativeLayout llInventory;

  @NonNull
  public final TagView positionNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvPurchaseCost;

  @NonNull
  public final TextView tvPurchasePrice;

  /**
   * Stores the views bind resolved, with no checks of its own. The argument order must match the
   * field list: adjacent parameters share types, such as the two purchase RelativeLayouts and the
   * two purchase TextViews, so a swap would compile without error.
   */
  public GoodsStockInsertBodyByRetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodsLayout, @NonNull LinearLayout containerLayout,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout layoutPurchaseCost,
      @NonNull RelativeLayout layoutPurchasePrice, @NonNull LinearLayout llDelete,
      @NonNull RelativeLayout llInventory, @NonNull TagView positionNum,
      @NonNull TextView tvGoodsName, @NonNull TextView tvInventory,
      @NonNull TextView tvPurchaseCost, @NonNull TextView tvPurchasePrice) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.containerLayout = containerLayout;
    this.ivDelete = ivDelete;
    this.layoutPurchaseCost = layoutPurchaseCost;
    this.layoutPurchasePrice = layoutPurchasePrice;
    this.llDelete = llDelete;
    this.llInventory = llInventory;
    this.positionNum = positionNum;
    this.tvGoodsName = tvGoodsName;
    this.tvInventory = tvInventory;
    this.tvPurchaseCost = tvPurchaseCost;
    this.tvPurchasePrice = tvPurchasePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsStockInsertBodyByRetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent, and the
    // caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockInsertBodyByRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. The add happens
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.goods_stock_insert_body_by_retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockInsertBodyByRetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.goods_layout;
      RelativeLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast because child lookups do not return the
      // root. A root of another type throws ClassCastException here, after goods_layout passes.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cost and price rows are checked before ll_delete, so a layout missing both
      // layout_purchase_cost and ll_delete reports layout_purchase_cost.
      id = R.id.layout_purchase_cost;
      RelativeLayout layoutPurchaseCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseCost == null) {
        break missingId;
      }

      id = R.id.layout_purchase_price;
      RelativeLayout layoutPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchasePrice == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_inventory;
      RelativeLayout llInventory = ViewBindings.findChildViewById(rootView, id);
      if (llInventory == null) {
        break missingId;
      }

      id = R.id.position_num;
      TagView positionNum = ViewBindings.findChildViewById(rootView, id);
      if (positionNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      // tvPurchaseCost and tvPurchasePrice are looked up last. A layout lacking only these still
      // passes the nine earlier checks and fails with tv_purchase_cost named.
      id = R.id.tv_purchase_cost;
      TextView tvPurchaseCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCost == null) {
        break missingId;
      }

      id = R.id.tv_purchase_price;
      TextView tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      return new GoodsStockInsertBodyByRetailBinding((LinearLayout) rootView, goodsLayout,
          containerLayout, ivDelete, layoutPurchaseCost, layoutPurchasePrice, llDelete, llInventory,
          positionNum, tvGoodsName, tvInventory, tvPurchaseCost, tvPurchasePrice);
    }
    // This is reached only when a lookup broke out of the block. getResourceName gives the full
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
