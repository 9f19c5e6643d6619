/*
 * Binds one category_manage_list_item row: a ConstraintLayout root holding a drag area, delete and
 * drag icons, and three text views. inflate builds the row, and bind looks up the children by id
 * in order. bind stops at the first absent child and throws a NullPointerException naming it. The
 * root is stored twice, as rootView and as root, and both are the same ConstraintLayout.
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

public final class CategoryManageListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dragLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDrag;

  /**
   * The same object as rootView; bind assigns it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  public CategoryManageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dragLayout, @NonNull ImageView ivDelete, @NonNull ImageView ivDrag,
      @NonNull ConstraintLayout root, @NonNull TextView tvEditor, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.ivDelete = ivDelete;
    this.ivDrag = ivDrag;
    this.root = root;
    this.tvEditor = tvEditor;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryManageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryManageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the row takes that parent's layout params but is not attached, so a
    // caller passing false can attach it later.
    View root = inflater.inflate(R.layout.category_manage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryManageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // The cast runs after the three icon lookups but before the text lookups. With a
      // non-ConstraintLayout root and tv_editor missing, a ClassCastException is thrown here
      // instead of the missing-id error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_editor;
      TextView tvEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new CategoryManageListItemBinding((ConstraintLayout) rootView, dragLayout, ivDelete,
          ivDrag, root, tvEditor, tvName, tvNum);
    }
    // Names the id of the failed lookup. For example, if tv_name is absent, id was last set to
    // R.id.tv_name and tv_num is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
