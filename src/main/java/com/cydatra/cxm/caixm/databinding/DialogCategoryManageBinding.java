/*
 * Binds the dialog_category_manage layout to typed fields for a category list, an add-category
 * row, two images, a drag-tips panel, a title bar, a save text and a top notice text. The inflate
 * overloads create the tree and defer to bind. bind resolves the eight children in a fixed order
 * and stops at the first null. It constructs the binding only after all eight lookups succeed,
 * casting the root to ConstraintLayout at that point. Callers reach the views through the final
 * fields and the tree root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogCategoryManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addCategoryLl;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutDragTips;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSysTopNotice;

  public DialogCategoryManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addCategoryLl, @NonNull RecyclerView categoryList,
      @NonNull ImageView imgCancel, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutDragTips, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvSave, @NonNull TextView tvSysTopNotice) {
    this.rootView = rootView;
    this.addCategoryLl = addCategoryLl;
    this.categoryList = categoryList;
    this.imgCancel = imgCancel;
    this.ivClose = ivClose;
    this.layoutDragTips = layoutDragTips;
    this.titleLayout = titleLayout;
    this.tvSave = tvSave;
    this.tvSysTopNotice = tvSysTopNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_category_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryManageBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when a break leaves the block it holds the ID that failed.
    // If the first six children resolve but tv_save does not, for example, it holds R.id.tv_save.
    int id;
    missingId: {
      id = R.id.add_category_ll;
      LinearLayout addCategoryLl = ViewBindings.findChildViewById(rootView, id);
      if (addCategoryLl == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      // img_cancel and ivClose are separate IDs looked up independently, and both must be present
      // for the binding to exist.
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutDragTips;
      // layoutDragTips has the same ConstraintLayout type as the root but is a separate descendant
      // found by its own ID.
      ConstraintLayout layoutDragTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutDragTips == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSysTopNotice;
      TextView tvSysTopNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTopNotice == null) {
        break missingId;
      }

      return new DialogCategoryManageBinding((ConstraintLayout) rootView, addCategoryLl,
          categoryList, imgCancel, ivClose, layoutDragTips, titleLayout, tvSave, tvSysTopNotice);
    }
    // The exception is a NullPointerException carrying the ID's resource name, so logs show which
    // view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
