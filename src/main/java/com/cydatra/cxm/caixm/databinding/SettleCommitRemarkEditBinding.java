/*
 * Gives typed access to the settle_commit_remark_edit layout, whose ConstraintLayout root must
 * contain one ImageView and two TextViews; SettleCommitHeaderBinding binds it over the
 * layout_remark_edit area of its header. Lookups run in the order iv_edit_remark, tv_edit_remark,
 * tv_edit_remark_title, and the first one absent is the one reported.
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

public final class SettleCommitRemarkEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditRemark;

  @NonNull
  public final TextView tvEditRemark;

  @NonNull
  public final TextView tvEditRemarkTitle;

  public SettleCommitRemarkEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditRemark, @NonNull TextView tvEditRemark,
      @NonNull TextView tvEditRemarkTitle) {
    this.rootView = rootView;
    this.ivEditRemark = ivEditRemark;
    this.tvEditRemark = tvEditRemark;
    this.tvEditRemarkTitle = tvEditRemarkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleCommitRemarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleCommitRemarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument inflate, the layout attributes on the XML root
    // are not applied, because the inflater has no parent to build layout parameters from.
    View root = inflater.inflate(R.layout.settle_commit_remark_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleCommitRemarkEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_edit_remark;
      // The declared type fixes the expected class: a view with this id that is not an ImageView
      // raises ClassCastException at this assignment instead of being treated as missing.
      ImageView ivEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRemark == null) {
        break missingId;
      }

      id = R.id.tv_edit_remark;
      TextView tvEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRemark == null) {
        break missingId;
      }

      id = R.id.tv_edit_remark_title;
      TextView tvEditRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRemarkTitle == null) {
        break missingId;
      }

      return new SettleCommitRemarkEditBinding((ConstraintLayout) rootView, ivEditRemark,
          tvEditRemark, tvEditRemarkTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message names
    // the view, for example one ending in id/tv_edit_remark_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
