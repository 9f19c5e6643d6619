/*
 * Binds the dialog_create_category layout, whose root is a plain LinearLayout, to five typed
 * children: a name field, a cancel image, a title bar, a save text and a title text. inflate
 * builds the tree and hands it to bind, which resolves each child by id and either returns a full
 * binding or throws naming the first id not found. Callers then attach listeners and read input
 * through the public fields.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.NewClearEditText;

public final class DialogCreateCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NewClearEditText etCategoryName;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvSaveCreateCategory;

  @NonNull
  public final TextView tvTitle;

  public DialogCreateCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull NewClearEditText etCategoryName, @NonNull ImageView imgCancel,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvSaveCreateCategory,
      @NonNull TextView tvTitle) {
    // Assigns references only; no view is looked up or checked here, which is why bind is the
    // normal way to get an instance.
    this.rootView = rootView;
    this.etCategoryName = etCategoryName;
    this.imgCancel = imgCancel;
    this.titleLayout = titleLayout;
    this.tvSaveCreateCategory = tvSaveCreateCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root itself; attaching happens below
    // and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_create_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_category_name;
      // The lookup searches below rootView, not rootView itself, and returns null on no match; a
      // view with this id but another class fails the implicit cast with ClassCastException.
      NewClearEditText etCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryName == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_save_create_category;
      TextView tvSaveCreateCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCreateCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child has been found by this point; casting rootView to LinearLayout throws
      // ClassCastException if bind received a root of another kind.
      return new DialogCreateCategoryBinding((LinearLayout) rootView, etCategoryName, imgCancel,
          titleLayout, tvSaveCreateCategory, tvTitle);
    }
    // For example, if img_cancel is the only id absent, the first lookup succeeds, the second
    // breaks, and the message ends with the resource name for img_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
