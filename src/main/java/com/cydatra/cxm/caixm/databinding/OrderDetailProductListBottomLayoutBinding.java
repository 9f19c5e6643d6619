/*
 * Gives typed access to the views of the order_detail_product_list_bottom_layout layout: a
 * ConstraintLayout root with four basket text views. A caller either inflates the layout with one
 * of the two inflate methods or hands an existing view to bind. Both paths end in bind, which
 * looks up each child by id and builds the instance. Fields are final and assigned only in the
 * constructor, so a binding keeps pointing at the view tree it was built from.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * <P>订单详情商品列表底部布局</p>
 */
public final class OrderDetailProductListBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to fill this field and does not look up a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView basketName;

  @NonNull
  public final TextView basketNum;

  @NonNull
  public final TextView basketTotalAmount;

  @NonNull
  public final TextView basketUnit;

  /**
   * Takes views that are already resolved. bind is the caller shown here, and it passes the root
   * as both rootView and contentLayout.
   */
  public OrderDetailProductListBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView basketName,
      @NonNull TextView basketNum, @NonNull TextView basketTotalAmount,
      @NonNull TextView basketUnit) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.basketName = basketName;
    this.basketNum = basketNum;
    this.basketTotalAmount = basketTotalAmount;
    this.basketUnit = basketUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent, so the root gets no layout params derived from
   * a container.
   */
  @NonNull
  public static OrderDetailProductListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailProductListBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater build the root's layout
    // params from the parent. Attaching by hand afterwards keeps the return value the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.order_detail_product_list_bottom_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailProductListBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. If tv_basket_num is absent, the three lookups after the first stop there and the
    // message ends in a name of the form package:id/tv_basket_num.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_basket_name;
      TextView basketName = ViewBindings.findChildViewById(rootView, id);
      if (basketName == null) {
        break missingId;
      }

      id = R.id.tv_basket_num;
      TextView basketNum = ViewBindings.findChildViewById(rootView, id);
      if (basketNum == null) {
        break missingId;
      }

      id = R.id.tv_basket_total_amount;
      TextView basketTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (basketTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_basket_unit;
      TextView basketUnit = ViewBindings.findChildViewById(rootView, id);
      if (basketUnit == null) {
        break missingId;
      }

      return new OrderDetailProductListBottomLayoutBinding((ConstraintLayout) rootView, contentLayout,
          basketName, basketNum, basketTotalAmount, basketUnit);
    }
    // Reached only by a break. It turns the numeric id into its resource name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
