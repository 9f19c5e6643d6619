/*
 * Gives typed access to the views of the product_inventory_goods_item layout: a FormContainer root
 * holding a FormInput, a TagView and a TextView. Both inflate overloads lead into bind. bind looks
 * up each child by id in a fixed order and calls the constructor only after all three are found.
 * If a child is absent, bind throws a NullPointerException naming it, so a returned binding never
 * carries a null field.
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

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.FormInput;

public final class ProductInventoryGoodsItemBinding implements ViewBinding {
  @NonNull
  public final FormContainer rootView;

  @NonNull
  public final FormInput etStorage;

  @NonNull
  public final TagView tagPackKind;

  @NonNull
  public final TextView tvGoodsName;

  public ProductInventoryGoodsItemBinding(@NonNull FormContainer rootView,
      @NonNull FormInput etStorage, @NonNull TagView tagPackKind, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.etStorage = etStorage;
    this.tagPackKind = tagPackKind;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInventoryGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInventoryGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.product_inventory_goods_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInventoryGoodsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.etStorage;
      FormInput etStorage = ViewBindings.findChildViewById(rootView, id);
      if (etStorage == null) {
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

      // The cast requires the layout root to be a FormContainer; any other root type throws
      // ClassCastException here.
      return new ProductInventoryGoodsItemBinding((FormContainer) rootView, etStorage, tagPackKind,
          tvGoodsName);
    }
    // id holds the lookup that failed first. If etStorage is found but tagPackKind is not, the
    // message names tagPackKind even when tvGoodsName is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
