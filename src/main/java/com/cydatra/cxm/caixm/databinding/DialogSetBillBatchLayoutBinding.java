/*
 * Gives typed access to the views of the dialog_set_bill_batch_layout layout. Inflating passes the
 * root to bind, which finds nine required children by id in order and hands them, with the root,
 * to the constructor. The built object only keeps them in final fields. A missing id stops bind
 * with a NullPointerException that names it.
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

public final class DialogSetBillBatchLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * A plain RecyclerView here, not the pull-to-refresh list of the shipper dialogs, so code using
   * this field gets only RecyclerView's API.
   */
  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views unchecked; bind has already found each one before calling here.
   */
  public DialogSetBillBatchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivSelectAll,
      @NonNull RecyclerView listContent, @NonNull LinearLayout selectAllLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDescribe,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelectAll = ivSelectAll;
    this.listContent = listContent;
    this.selectAllLayout = selectAllLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDescribe = tvDescribe;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetBillBatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-built layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetBillBatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of this call so that the inflater returns the layout's root rather
    // than parent, and bind receives the root.
    View root = inflater.inflate(R.layout.dialog_set_bill_batch_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the view is added before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetBillBatchLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id tracks the lookup in progress. For example, with iv_close and iv_select_all present but
    // list_content absent, the block exits holding R.id.list_content and the six remaining lookups
    // are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.list_content;
      RecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once all nine views are found. The cast fails with ClassCastException unless the
      // root element is a ConstraintLayout.
      return new DialogSetBillBatchLayoutBinding((ConstraintLayout) rootView, ivClose, ivSelectAll,
          listContent, selectAllLayout, tvCancel, tvConfirm, tvDescribe, tvSelectAll, tvTitle);
    }
    // After a break, the numeric id becomes its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
