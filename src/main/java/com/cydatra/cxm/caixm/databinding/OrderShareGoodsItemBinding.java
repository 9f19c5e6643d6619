/*
 * Gives typed access to the views of the order_share_goods_item layout, a LinearLayout holding
 * thirteen child views. Both inflate methods end in bind, and a caller can also pass an already
 * inflated view straight to bind. bind looks up each child by id in a fixed order and builds the
 * instance only when every lookup succeeds. Otherwise it throws, so a constructed binding never
 * holds a null field. The fields are final, so the same view objects are handed back for the life
 * of the binding.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class OrderShareGoodsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutBillFee;

  @NonNull
  public final RelativeLayout layoutPackFee;

  @NonNull
  public final RelativeLayout layoutTradeFee;

  @NonNull
  public final TextView tvBillFee;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPackFee;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTradeFee;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeight2;

  @NonNull
  public final View viewBottomLine;

  /**
   * Stores the views as given with no checks of its own; bind is the path that ensures each one
   * was actually found under rootView.
   */
  public OrderShareGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutBillFee, @NonNull RelativeLayout layoutPackFee,
      @NonNull RelativeLayout layoutTradeFee, @NonNull TextView tvBillFee,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPackFee,
      @NonNull TextView tvPrice, @NonNull TextView tvSubtotal, @NonNull TextView tvTradeFee,
      @NonNull TextView tvWeight, @NonNull TextView tvWeight2, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.layoutBillFee = layoutBillFee;
    this.layoutPackFee = layoutPackFee;
    this.layoutTradeFee = layoutTradeFee;
    this.tvBillFee = tvBillFee;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPackFee = tvPackFee;
    this.tvPrice = tvPrice;
    this.tvSubtotal = tvSubtotal;
    this.tvTradeFee = tvTradeFee;
    this.tvWeight = tvWeight;
    this.tvWeight2 = tvWeight2;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The thirteen child fields all sit beneath this LinearLayout, so it is the one view a caller
    // attaches or sets as content.
    return rootView;
  }

  @NonNull
  public static OrderShareGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no container to build layout params
    // from, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShareGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it build layout params for the root. Passing false keeps the inflater
    // from attaching the view, so it returns the inflated row rather than the parent. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.order_share_goods_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShareGoodsItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the id of the missing view.
    int id;
    missingId: {
      id = R.id.layoutBillFee;
      // findChildViewById searches the children of rootView and returns null when no view there
      // has this id.
      RelativeLayout layoutBillFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillFee == null) {
        break missingId;
      }

      id = R.id.layoutPackFee;
      RelativeLayout layoutPackFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackFee == null) {
        break missingId;
      }

      id = R.id.layoutTradeFee;
      RelativeLayout layoutTradeFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeFee == null) {
        break missingId;
      }

      id = R.id.tvBillFee;
      TextView tvBillFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBillFee == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPackFee;
      TextView tvPackFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPackFee == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTradeFee;
      TextView tvTradeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFee == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeight2;
      TextView tvWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight2 == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; it runs only after all thirteen
      // lookups pass, and a root of another type throws ClassCastException here.
      return new OrderShareGoodsItemBinding((LinearLayout) rootView, layoutBillFee, layoutPackFee,
          layoutTradeFee, tvBillFee, tvName, tvNumber, tvPackFee, tvPrice, tvSubtotal, tvTradeFee,
          tvWeight, tvWeight2, viewBottomLine);
    }
    // Reached only after a break, so id is the first missing view in lookup order. For example, if
    // only tvName were absent, the four lookups before it succeed and id stays at R.id.tvName. The
    // message then ends with that resource's full name, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
