/*
 * Binds the goods_stock_breakage_body_by_batch layout, whose root is a LinearLayout, to typed
 * fields. inflate builds the tree, attaches it to a parent only when asked, and then calls bind.
 * bind looks up seven required descendants by id in a fixed order and builds the binding from
 * them. contentLayout is not a separate child: it is the root cast to LinearLayout, so
 * contentLayout and rootView hold the same view. A missing descendant stops the lookups and raises
 * a NullPointerException carrying that id's resource name.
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

public final class GoodsStockBreakageBodyByBatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodsLayout;

  /**
   * Refers to the root view, not to a child, so anything done to the root through rootView shows
   * here too.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RelativeLayout llLostNum;

  @NonNull
  public final TagView positionNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLostNum;

  public GoodsStockBreakageBodyByBatchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodsLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llDelete,
      @NonNull RelativeLayout llLostNum, @NonNull TagView positionNum,
      @NonNull TextView tvGoodsName, @NonNull TextView tvLostNum) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.contentLayout = contentLayout;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.llLostNum = llLostNum;
    this.positionNum = positionNum;
    this.tvGoodsName = tvGoodsName;
    this.tvLostNum = tvLostNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsStockBreakageBodyByBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; callers that want layout params from a container
    // use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockBreakageBodyByBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. When attachToParent is true the
    // parent must not be null, since it is used directly on the next line.
    View root = inflater.inflate(R.layout.goods_stock_breakage_body_by_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockBreakageBodyByBatchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each step sets id before its search, so after a break id names the child that failed. The
    // first absent one in the listed order is reported, for example iv_delete ahead of
    // tv_lost_num.
    missingId: {
      id = R.id.goods_layout;
      RelativeLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      // The cast comes only after goods_layout is found, so a missing goods_layout is reported
      // before a root of the wrong type could throw ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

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

      id = R.id.ll_lost_num;
      RelativeLayout llLostNum = ViewBindings.findChildViewById(rootView, id);
      if (llLostNum == null) {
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

      id = R.id.tv_lost_num;
      TextView tvLostNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLostNum == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point. The root is cast again for the rootView
      // argument, which gives the same object as contentLayout.
      return new GoodsStockBreakageBodyByBatchBinding((LinearLayout) rootView, goodsLayout,
          contentLayout, ivDelete, llDelete, llLostNum, positionNum, tvGoodsName, tvLostNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
