/*
 * Binds R.layout.product_basket_setting_item, whose root is a FormContainer holding a TagView, a
 * FormDropList and a TextView. The inflate overloads inflate the layout and defer to bind. bind
 * resolves tagPackKind, tvBasketDropList and tvGoodsName in that order and builds the binding only
 * when all three are present.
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
import pro.cn.com.common.widget.form.FormDropList;

public final class ProductBasketSettingItemBinding implements ViewBinding {
  @NonNull
  public final FormContainer rootView;

  @NonNull
  public final TagView tagPackKind;

  @NonNull
  public final FormDropList tvBasketDropList;

  @NonNull
  public final TextView tvGoodsName;

  public ProductBasketSettingItemBinding(@NonNull FormContainer rootView,
      @NonNull TagView tagPackKind, @NonNull FormDropList tvBasketDropList,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.tagPackKind = tagPackKind;
    this.tvBasketDropList = tvBasketDropList;
    this.tvGoodsName = tvGoodsName;
  }

  /**
   * Returns the root as a FormContainer, so callers can use that type without casting.
   */
  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBasketSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBasketSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The manual addView below runs only when attachToParent is true,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.product_basket_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBasketSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tagPackKind;
      TagView tagPackKind = ViewBindings.findChildViewById(rootView, id);
      if (tagPackKind == null) {
        break missingId;
      }

      // If tagPackKind exists but tvBasketDropList does not, id equals R.id.tvBasketDropList at
      // the break, and the message names that view.
      id = R.id.tvBasketDropList;
      FormDropList tvBasketDropList = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketDropList == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The cast requires the inflated root element to be a FormContainer. Any other type throws
      // ClassCastException here.
      return new ProductBasketSettingItemBinding((FormContainer) rootView, tagPackKind,
          tvBasketDropList, tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
