/*
 * Binds the buyer_category_manage_list_item layout, exposing its ConstraintLayout root, an inner
 * dragLayout, delete and drag icons, and two text views. bind walks the ids in a fixed order and
 * treats the root itself as layoutItem. It builds the binding only if all five looked-up children
 * exist; otherwise it throws, naming the first one that is missing.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class BuyerCategoryManageListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dragLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvName;

  public BuyerCategoryManageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dragLayout, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDrag, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvEditor, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.ivDelete = ivDelete;
    this.ivDrag = ivDrag;
    this.layoutItem = layoutItem;
    this.tvEditor = tvEditor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerCategoryManageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerCategoryManageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as the inflated root even when a parent is
    // supplied; attaching is done separately below.
    View root = inflater.inflate(R.layout.buyer_category_manage_list_item, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerCategoryManageListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and is the only state carried past this block; it gives the
    // error message its resource name.
    missingId: {
      id = R.id.drag_layout;
      ConstraintLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      // layoutItem is not looked up: it is the root cast to ConstraintLayout, so it equals
      // rootView, and no id is assigned for it.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tv_editor;
      TextView tvEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvEditor == null) {
        break missingId;
      }

      // This is the last check. For example, a layout with every view but tv_name breaks here, and
      // the exception names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new BuyerCategoryManageListItemBinding((ConstraintLayout) rootView, dragLayout,
          ivDelete, ivDrag, layoutItem, tvEditor, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
