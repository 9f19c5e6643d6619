/*
 * Binds the choosed_goods_header layout, rooted in a FormContainer, exposing a delete control,
 * goods name, amount, unit price, weight, total and a divider view. bind resolves seven children
 * by ID one after another and stops at the first absent one. inflate only creates the tree and
 * defers to bind. The root is held in two fields, rootView for getRoot and root.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormContainer;

public final class ChoosedGoodsHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this field. When the binding is built by bind, root below is the same
   * FormContainer object.
   */
  @NonNull
  public final FormContainer rootView;

  @NonNull
  public final TextView deleteItem;

  @NonNull
  public final FormContainer root;

  @NonNull
  public final TextView goodsAmount;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final View goodsLine;

  @NonNull
  public final TextView totalTrade;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView weight;

  /**
   * Parameters come in a different order from the field declarations, with unitPrice, weight and
   * totalTrade before goodsName. Callers must follow this signature, not the field list.
   */
  public ChoosedGoodsHeaderBinding(@NonNull FormContainer rootView, @NonNull TextView deleteItem,
      @NonNull FormContainer root, @NonNull TextView goodsAmount, @NonNull TextView unitPrice,
      @NonNull TextView weight, @NonNull TextView totalTrade, @NonNull TextView goodsName,
      @NonNull View goodsLine) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.root = root;
    this.goodsAmount = goodsAmount;
    this.goodsName = goodsName;
    this.goodsLine = goodsLine;
    this.totalTrade = totalTrade;
    this.unitPrice = unitPrice;
    this.weight = weight;
  }

  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosedGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosedGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating so that bind always receives the inflated layout
    // root; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.choosed_goods_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosedGoodsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete_item;
      TextView deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a FormContainer throws
      // ClassCastException here even if a later ID is missing, so that case never reaches the
      // missing-ID message.
      FormContainer root = (FormContainer) rootView;

      // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
      // found; lookups after it are skipped.
      id = R.id.tv_cashier_choosed_goods_amount;
      TextView goodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (goodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_cashier_choosed_unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.tv_cashier_choosed_weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.tv_header_cashier_choosed_total_trade;
      TextView totalTrade = ViewBindings.findChildViewById(rootView, id);
      if (totalTrade == null) {
        break missingId;
      }

      id = R.id.tvHeaderGoodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.view_goods_line;
      View goodsLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsLine == null) {
        break missingId;
      }

      return new ChoosedGoodsHeaderBinding((FormContainer) rootView, deleteItem, root, goodsAmount,
          unitPrice, weight, totalTrade, goodsName, goodsLine);
    }
    // The block can only be left to reach here through a break. getResourceName turns the numeric
    // ID left in id into its full resource name, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
