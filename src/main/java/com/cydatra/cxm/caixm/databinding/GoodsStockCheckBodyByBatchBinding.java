/*
 * Binds the goods_stock_check_body_by_batch layout to typed fields. inflate builds the
 * LinearLayout root from that resource, attaches it to a parent only when attachToParent is true,
 * and passes it to bind. bind finds eleven required descendants by id and gives them, with the
 * root, to the constructor. contentLayout is the root itself cast to LinearLayout, so it and
 * rootView are one object. The first descendant not found ends the lookups with a
 * NullPointerException that names its resource.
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

public final class GoodsStockCheckBodyByBatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodsLayout;

  /**
   * Not a child view: bind assigns the root here, so this field always equals rootView when built
   * through bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout layoutStockDiff;

  @NonNull
  public final RelativeLayout llActualStock;

  @NonNull
  public final RelativeLayout llCurrentStock;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TagView positionNum;

  @NonNull
  public final TextView tvActualStock;

  @NonNull
  public final TextView tvCurrentStock;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvStockDiff;

  /**
   * Stores the given views as they are, without checks; bind is the path that ensures each one
   * came from the same root.
   */
  public GoodsStockCheckBodyByBatchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodsLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout layoutStockDiff,
      @NonNull RelativeLayout llActualStock, @NonNull RelativeLayout llCurrentStock,
      @NonNull LinearLayout llDelete, @NonNull TagView positionNum,
      @NonNull TextView tvActualStock, @NonNull TextView tvCurrentStock,
      @NonNull TextView tvGoodsName, @NonNull TextView tvStockDiff) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.contentLayout = contentLayout;
    this.ivDelete = ivDelete;
    this.layoutStockDiff = layoutStockDiff;
    this.llActualStock = llActualStock;
    this.llCurrentStock = llCurrentStock;
    this.llDelete = llDelete;
    this.positionNum = positionNum;
    this.tvActualStock = tvActualStock;
    this.tvCurrentStock = tvCurrentStock;
    this.tvGoodsName = tvGoodsName;
    this.tvStockDiff = tvStockDiff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsStockCheckBodyByBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout attributes from the file are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockCheckBodyByBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params without
    // adding it. Adding is left to the attachToParent check, which needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_stock_check_body_by_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockCheckBodyByBatchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Ids are tried from goods_layout through tvStockDiff, and id is updated before each search,
    // so the reported id is the first absent one in that order. With both ll_delete and
    // tv_goods_name missing, the message names ll_delete.
    missingId: {
      id = R.id.goods_layout;
      RelativeLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      // The cast comes only after goods_layout is found. If the root were some other type, this
      // line would throw ClassCastException instead of the missing-id error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutStockDiff;
      RelativeLayout layoutStockDiff = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockDiff == null) {
        break missingId;
      }

      id = R.id.ll_actual_stock;
      RelativeLayout llActualStock = ViewBindings.findChildViewById(rootView, id);
      if (llActualStock == null) {
        break missingId;
      }

      id = R.id.ll_current_stock;
      RelativeLayout llCurrentStock = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentStock == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.position_num;
      TagView positionNum = ViewBindings.findChildViewById(rootView, id);
      if (positionNum == null) {
        break missingId;
      }

      id = R.id.tv_actual_stock;
      TextView tvActualStock = ViewBindings.findChildViewById(rootView, id);
      if (tvActualStock == null) {
        break missingId;
      }

      id = R.id.tv_current_stock;
      TextView tvCurrentStock = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStock == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvStockDiff;
      TextView tvStockDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDiff == null) {
        break missingId;
      }

      return new GoodsStockCheckBodyByBatchBinding((LinearLayout) rootView, goodsLayout,
          contentLayout, ivDelete, layoutStockDiff, llActualStock, llCurrentStock, llDelete,
          positionNum, tvActualStock, tvCurrentStock, tvGoodsName, tvStockDiff);
    }
    // Only reached by a break; getResourceName gives the full resource name of id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
