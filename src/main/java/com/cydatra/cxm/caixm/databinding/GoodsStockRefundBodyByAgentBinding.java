/*
 * Binds the agent variant of a goods row in a stock-refund list, built from
 * goods_stock_refund_body_by_agent: a LinearLayout holding goods, inventory and delete areas, a
 * TagView and two text views. inflate passes the new tree to bind, which looks up seven ids in
 * order. bind stops at the first absent id and reports it in a NullPointerException. Its fields
 * and lookup order match the agent insert body binding, and only the layout resource differs.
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

public final class GoodsStockRefundBodyByAgentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodsLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView ivDelete;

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

  /**
   * Assigns without checks; only bind ensures that the non-null fields all come from one inflated
   * tree.
   */
  public GoodsStockRefundBodyByAgentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodsLayout, @NonNull LinearLayout containerLayout,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llDelete,
      @NonNull RelativeLayout llInventory, @NonNull TagView positionNum,
      @NonNull TextView tvGoodsName, @NonNull TextView tvInventory) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.containerLayout = containerLayout;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.llInventory = llInventory;
    this.positionNum = positionNum;
    this.tvGoodsName = tvGoodsName;
    this.tvInventory = tvInventory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsStockRefundBodyByAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params, and the
    // caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockRefundBodyByAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. The root is added at most once, by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_stock_refund_body_by_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockRefundBodyByAgentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.goods_layout;
      RelativeLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      // The same view as rootView, taken by cast because child lookups skip the root. A root that
      // is not a LinearLayout throws ClassCastException here, once goods_layout is found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Each lookup's generic result is checked against the local's type on assignment. A view
      // with a matching id but another class therefore throws ClassCastException.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      return new GoodsStockRefundBodyByAgentBinding((LinearLayout) rootView, goodsLayout,
          containerLayout, ivDelete, llDelete, llInventory, positionNum, tvGoodsName, tvInventory);
    }
    // Example: a layout missing both position_num and tv_inventory reports position_num, since
    // position_num is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
