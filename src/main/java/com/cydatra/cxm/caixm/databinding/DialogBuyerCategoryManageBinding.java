/*
 * Gives typed access to the views of the dialog_buyer_category_manage layout: a category
 * RecyclerView, close and cancel images, an add area, drag tips, a save text, a notice text and
 * two divider lines. inflate passes the new root to bind. bind resolves ten children in a fixed
 * order and builds the holder only when all of them are present. Otherwise it throws with the
 * resource name of the first absent one. getRoot returns the top LinearLayout, here held in a
 * field named rootView.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogBuyerCategoryManageBinding implements ViewBinding {
  /**
   * Named rootView where other bindings use root; it is the object getRoot returns, not a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAdd;

  /**
   * Typed as plain View, so callers can use it only through View methods such as click listeners
   * or visibility.
   */
  @NonNull
  public final View layoutClose;

  @NonNull
  public final ConstraintLayout layoutDragTips;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSysTopNotice;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  public DialogBuyerCategoryManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull ImageView imgCancel, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutAdd, @NonNull View layoutClose,
      @NonNull ConstraintLayout layoutDragTips, @NonNull TextView tvSave,
      @NonNull TextView tvSysTopNotice, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.imgCancel = imgCancel;
    this.ivClose = ivClose;
    this.layoutAdd = layoutAdd;
    this.layoutClose = layoutClose;
    this.layoutDragTips = layoutDragTips;
    this.tvSave = tvSave;
    this.tvSysTopNotice = tvSysTopNotice;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyerCategoryManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyerCategoryManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below, and with attachToParent true
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_buyer_category_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyerCategoryManageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view, and
    // views later in the order are never checked.
    int id;
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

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

      id = R.id.layoutAdd;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      View layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutDragTips;
      ConstraintLayout layoutDragTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutDragTips == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout, or a ClassCastException is
      // thrown instead of the missing-view error.
      return new DialogBuyerCategoryManageBinding((LinearLayout) rootView, categoryList, imgCancel,
          ivClose, layoutAdd, layoutClose, layoutDragTips, tvSave, tvSysTopNotice, viewLine,
          viewLine2);
    }
    // getResourceName converts the int id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
