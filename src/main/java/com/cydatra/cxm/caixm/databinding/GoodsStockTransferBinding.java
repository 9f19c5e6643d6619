/*
 * Gives typed access to the views of the goods_stock_transfer layout. The inflate overloads create
 * the tree and pass it to bind, which looks up seven required children by id in a fixed order and
 * builds the instance. If any child is absent, bind throws a NullPointerException carrying the
 * resource name of the first one missing, so a returned binding always has every field filled.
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

public final class GoodsStockTransferBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with rootLayout, since bind passes the same cast root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodsLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RelativeLayout llInventory;

  /**
   * Must be a TagView in the layout, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TagView positionNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvInventory;

  /**
   * Assigns the references without validation. bind supplies them only after every lookup has
   * succeeded.
   */
  public GoodsStockTransferBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodsLayout, @NonNull LinearLayout rootLayout,
      @NonNull ImageView ivDelete,
      @NonNull LinearLayout llDelete, @NonNull RelativeLayout llInventory,
      @NonNull TagView positionNum, @NonNull TextView tvGoodsName, @NonNull TextView tvInventory) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.rootLayout = rootLayout;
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
  public static GoodsStockTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching is done by addView below, so the method
    // returns the binding rather than the parent.
    View root = inflater.inflate(R.layout.goods_stock_transfer, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockTransferBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that a break leaves it on the view that was not found.
    // Only the first absent view in this order is reported.
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.goods_layout;
      RelativeLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout. The check runs
      // only after goods_layout has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      // The root is passed both as rootView and as rootLayout.
      return new GoodsStockTransferBinding(rootLayout, goodsLayout, rootLayout, ivDelete,
          llDelete, llInventory, positionNum, tvGoodsName, tvInventory);
    }
    // The numeric id is turned into its package:type/entry resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
