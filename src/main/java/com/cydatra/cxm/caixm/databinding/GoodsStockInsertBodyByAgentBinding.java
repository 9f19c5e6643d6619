/*
 * Binds the agent variant of a goods row in a stock-insert list: a LinearLayout root holding
 * goods, inventory and delete areas, a TagView and two text views. Either inflate overload builds
 * the tree from goods_stock_insert_body_by_agent and calls bind. bind resolves seven child ids in
 * a fixed order and returns a binding only when all of them are present. rootView and
 * containerLayout both come from the same cast, so the result holds the root twice.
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

public final class GoodsStockInsertBodyByAgentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodsLayout;

  /**
   * The same view object as rootView, assigned from the root cast in bind.
   */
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

  public GoodsStockInsertBodyByAgentBinding(@NonNull LinearLayout rootView,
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
  public static GoodsStockInsertBodyByAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into layout params,
    // so a caller adding the root later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockInsertBodyByAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so the root is added at most once, by addView below
    // when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_stock_insert_body_by_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockInsertBodyByAgentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.goods_layout;
      RelativeLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      // findChildViewById only searches the root's descendants, so the container is taken from the
      // root by cast. A root that is not a LinearLayout throws ClassCastException here, after
      // goods_layout was found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // findChildViewById's generic result is checked against the local's declared type on
      // assignment. A view whose XML class differs from that type therefore throws
      // ClassCastException.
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

      return new GoodsStockInsertBodyByAgentBinding((LinearLayout) rootView, goodsLayout,
          containerLayout, ivDelete, llDelete, llInventory, positionNum, tvGoodsName, tvInventory);
    }
    // Example: with goods_layout and iv_delete present but ll_delete absent, id holds
    // R.id.ll_delete here, so the message ends with its full name in package:id/ll_delete form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
