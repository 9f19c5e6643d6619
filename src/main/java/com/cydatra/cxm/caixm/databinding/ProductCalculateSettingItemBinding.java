/*
 * Binds R.layout.product_calculate_setting_item: a FormContainer root holding a TagView, a
 * TextView and a FormDropList. bind checks tagPackKind, tvGoodsName and tvItemDropList in that
 * order, and the first ID found missing is the one reported. Every instance is built through bind,
 * either called directly or reached through the inflate overloads.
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

public final class ProductCalculateSettingItemBinding implements ViewBinding {
  @NonNull
  public final FormContainer rootView;

  @NonNull
  public final TagView tagPackKind;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final FormDropList tvItemDropList;

  public ProductCalculateSettingItemBinding(@NonNull FormContainer rootView,
      @NonNull TagView tagPackKind, @NonNull TextView tvGoodsName,
      @NonNull FormDropList tvItemDropList) {
    this.rootView = rootView;
    this.tagPackKind = tagPackKind;
    this.tvGoodsName = tvGoodsName;
    this.tvItemDropList = tvItemDropList;
  }

  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout attributes are not
   * resolved against any parent.
   */
  @NonNull
  public static ProductCalculateSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCalculateSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. The addView below runs only when attachToParent is true,
    // and a null parent then fails.
    View root = inflater.inflate(R.layout.product_calculate_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCalculateSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // tvItemDropList is checked last, so with both tvGoodsName and tvItemDropList missing, the
      // message names tvGoodsName.
      id = R.id.tvItemDropList;
      FormDropList tvItemDropList = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDropList == null) {
        break missingId;
      }

      return new ProductCalculateSettingItemBinding((FormContainer) rootView, tagPackKind,
          tvGoodsName, tvItemDropList);
    }
    // getResourceName gives the package:type/entry form of the ID for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
