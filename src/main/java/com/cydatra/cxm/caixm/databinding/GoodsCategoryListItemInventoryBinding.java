/*
 * Gives typed access to an inventory category list item, whose ConstraintLayout root holds a tag
 * view and a category name text. inflate creates the item and passes it to bind. bind reuses the
 * root as the container and then finds the two children, throwing with the name of the first one
 * missing.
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

public final class GoodsCategoryListItemInventoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child. bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TagView tagViewNum;

  @NonNull
  public final TextView categoryNameText;

  public GoodsCategoryListItemInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TagView tagViewNum,
      @NonNull TextView categoryNameText) {
    this.rootView = rootView;
    this.container = container;
    this.tagViewNum = tagViewNum;
    this.categoryNameText = categoryNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCategoryListItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCategoryListItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root. attachToParent adds it with
    // addView.
    View root = inflater.inflate(R.layout.goods_category_list_item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCategoryListItemInventoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly because the child lookups search only below it. This cast
      // requires a ConstraintLayout root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If tag_view_num is missing, the block breaks here and tv_category_name is never searched.
      id = R.id.tag_view_num;
      TagView tagViewNum = ViewBindings.findChildViewById(rootView, id);
      if (tagViewNum == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      // rootView and container are passed as the same object.
      return new GoodsCategoryListItemInventoryBinding((ConstraintLayout) rootView, container,
          tagViewNum, categoryNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
