/*
 * Binds the buyer_category_list_item layout: a ConstraintLayout root, a TagView and a TextView for
 * the category name. bind reuses the root as layoutItem and then finds the two children by id, so
 * rootView and layoutItem are the same object in every binding it builds.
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

public final class BuyerCategoryListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TagView tagViewNum;

  @NonNull
  public final TextView tvCategoryName;

  public BuyerCategoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItem, @NonNull TagView tagViewNum,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tagViewNum = tagViewNum;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for layout params but not attached, so bind receives
    // the item's root itself.
    View root = inflater.inflate(R.layout.buyer_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerCategoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutItem needs no lookup because it is the root view. This cast, and the one in the
      // constructor call, both require a ConstraintLayout root.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tag_view_num;
      TagView tagViewNum = ViewBindings.findChildViewById(rootView, id);
      if (tagViewNum == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new BuyerCategoryListItemBinding((ConstraintLayout) rootView, layoutItem, tagViewNum,
          tvCategoryName);
    }
    // If tv_category_name is missing, id still holds R.id.tv_category_name from its last
    // assignment, so the message ends in id/tv_category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
