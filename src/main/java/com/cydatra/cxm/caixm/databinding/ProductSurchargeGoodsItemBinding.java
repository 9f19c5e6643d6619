/*
 * Gives typed access to the product_surcharge_goods_item layout, a FormContainer root containing a
 * RecyclerView, a TagView and a TextView. inflate creates the tree and passes its root to bind,
 * which resolves feeList, tagPackKind and tvGoodsName in turn. Any absent child ends the lookup
 * with a NullPointerException that names it, and only a full set reaches the constructor.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.form.FormContainer;

public final class ProductSurchargeGoodsItemBinding implements ViewBinding {
  @NonNull
  public final FormContainer rootView;

  @NonNull
  public final RecyclerView feeList;

  @NonNull
  public final TagView tagPackKind;

  @NonNull
  public final TextView tvGoodsName;

  public ProductSurchargeGoodsItemBinding(@NonNull FormContainer rootView,
      @NonNull RecyclerView feeList, @NonNull TagView tagPackKind, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.feeList = feeList;
    this.tagPackKind = tagPackKind;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSurchargeGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSurchargeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_surcharge_goods_item, parent, false);
    // Called only when attachToParent is true, where a null parent would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSurchargeGoodsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.feeList;
      RecyclerView feeList = ViewBindings.findChildViewById(rootView, id);
      if (feeList == null) {
        break missingId;
      }

      id = R.id.tagPackKind;
      TagView tagPackKind = ViewBindings.findChildViewById(rootView, id);
      if (tagPackKind == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The root must be a FormContainer for this cast; the three children were already checked
      // non-null above.
      return new ProductSurchargeGoodsItemBinding((FormContainer) rootView, feeList, tagPackKind,
          tvGoodsName);
    }
    // For example, with feeList found and tagPackKind absent, id is tagPackKind's and the message
    // names it; tvGoodsName is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
