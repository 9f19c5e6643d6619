/*
 * Gives typed access to the views of the order_detail_product_list_header_layout layout. That
 * layout has a ConstraintLayout root with three TagView children and four TextView children. The
 * two inflate methods create the view tree and then delegate to bind. bind resolves the seven
 * children in a fixed order and throws on the first one it cannot find. The resulting object only
 * holds the references and exposes the root through getRoot.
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

import pro.cn.com.common.widget.TagView;

/**
 * <P>订单详情商品列表头部布局</p>
 */
public final class OrderDetailProductListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id pack_kind_view; the field name does not match the id.
   */
  @NonNull
  public final TagView packKind;

  /**
   * Bound from the id tv_isInclude_Trade. The mixed case in the id must match the layout file
   * exactly.
   */
  @NonNull
  public final TagView includeTrade;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  /**
   * Bound from the id tvRemark, which uses camel case unlike its snake_case neighbours.
   */
  @NonNull
  public final TextView remark;

  /**
   * One of three TagView fields. The lookup is typed by the local variable, so a view of another
   * class under this id would fail with ClassCastException rather than return null.
   */
  @NonNull
  public final TagView replenishFlag;

  @NonNull
  public final TextView supplierBatch;

  public OrderDetailProductListHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagView packKind, @NonNull TagView includeTrade, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView remark,
      @NonNull TagView replenishFlag, @NonNull TextView supplierBatch) {
    this.rootView = rootView;
    this.packKind = packKind;
    this.includeTrade = includeTrade;
    this.productName = productName;
    this.productPrice = productPrice;
    this.remark = remark;
    this.replenishFlag = replenishFlag;
    this.supplierBatch = supplierBatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailProductListHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailProductListHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is added by hand below, so both
    // inflate forms return the root itself.
    View root = inflater.inflate(R.layout.order_detail_product_list_header_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailProductListHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The search order follows the declaration order of the ids. When several views are missing,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.pack_kind_view;
      TagView packKind = ViewBindings.findChildViewById(rootView, id);
      if (packKind == null) {
        break missingId;
      }

      id = R.id.tv_isInclude_Trade;
      TagView includeTrade = ViewBindings.findChildViewById(rootView, id);
      if (includeTrade == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_replenish_flag;
      TagView replenishFlag = ViewBindings.findChildViewById(rootView, id);
      if (replenishFlag == null) {
        break missingId;
      }

      id = R.id.tv_supplier_batch;
      TextView supplierBatch = ViewBindings.findChildViewById(rootView, id);
      if (supplierBatch == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A missing child is therefore
      // reported before a wrong root type would be.
      return new OrderDetailProductListHeaderLayoutBinding((ConstraintLayout) rootView, packKind,
          includeTrade, productName, productPrice, remark, replenishFlag, supplierBatch);
    }
    // The id left over from the failed step is converted to its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
