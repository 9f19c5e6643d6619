/*
 * Holds typed references to the children of the goods_stock_refund_body_by_retail layout so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree from
 * that layout and pass it to bind. bind can also be called on its own for a tree inflated
 * elsewhere. bind finds each required child by id, casts the root and passes everything to the
 * constructor. A missing child makes bind throw a NullPointerException naming the first absent id,
 * so a binding that is returned has every field set, and the fields never change afterwards.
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

public final class GoodsStockRefundBodyByRetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. It is the same object as rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodsLayout;

  /**
   * Same LinearLayout instance as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout rootLayout;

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

  /**
   * Declared as TagView, so the layout element with id position_num must be a TagView or a
   * subclass. Otherwise bind fails with a ClassCastException when it assigns the lookup result.
   */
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
   * Stores the references as given and checks none of them. The non-null guarantee comes from
   * bind, which builds an instance only after every lookup has succeeded.
   */
  public GoodsStockRefundBodyByRetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodsLayout, @NonNull LinearLayout rootLayout,
      @NonNull ImageView ivDelete,
      @NonNull RelativeLayout layoutPurchaseCost, @NonNull RelativeLayout layoutPurchasePrice,
      @NonNull LinearLayout llDelete, @NonNull RelativeLayout llInventory,
      @NonNull TagView positionNum, @NonNull TextView tvGoodsName, @NonNull TextView tvInventory,
      @NonNull TextView tvPurchaseCost, @NonNull TextView tvPurchasePrice) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.rootLayout = rootLayout;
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
  public static GoodsStockRefundBodyByRetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockRefundBodyByRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always deferred here and done by addView below, so the binding is returned in both cases.
    View root = inflater.inflate(R.layout.goods_stock_refund_body_by_retail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockRefundBodyByRetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. When several views are missing, only the first in this order is reported; for
    // example, goods_layout is reported ahead of iv_delete.
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.goods_layout;
      RelativeLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, which happens only after goods_layout has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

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

      // Reached only when all eleven lookups succeed. The cast root goes in twice, as rootView and
      // as rootLayout.
      return new GoodsStockRefundBodyByRetailBinding(rootLayout, goodsLayout, rootLayout,
          ivDelete, layoutPurchaseCost, layoutPurchasePrice, llDelete, llInventory, positionNum,
          tvGoodsName, tvInventory, tvPurchaseCost, tvPurchasePrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
