/*
 * Binds the batch_update_buyer_dialog layout, exposing its ConstraintLayout root, a FormDropList
 * and a ConfirmLayout. bind looks up the two children in order and throws a NullPointerException
 * naming the first one that is absent. inflate reaches bind after inflating the layout.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.container.ConfirmLayout;
import pro.cn.com.common.widget.form.FormDropList;

public final class BatchUpdateBuyerDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormDropList layoutCategory;

  @NonNull
  public final ConfirmLayout layoutContentRoot;

  public BatchUpdateBuyerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormDropList layoutCategory, @NonNull ConfirmLayout layoutContentRoot) {
    this.rootView = rootView;
    this.layoutCategory = layoutCategory;
    this.layoutContentRoot = layoutContentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchUpdateBuyerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchUpdateBuyerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the returned View is the inflated root rather than
    // the parent, which keeps the ConstraintLayout cast in bind valid.
    View root = inflater.inflate(R.layout.batch_update_buyer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchUpdateBuyerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutCategory;
      FormDropList layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      // This point is reached only after layoutCategory was found, so a failure here reports
      // layoutContentRoot.
      id = R.id.layoutContentRoot;
      ConfirmLayout layoutContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRoot == null) {
        break missingId;
      }

      return new BatchUpdateBuyerDialogBinding((ConstraintLayout) rootView, layoutCategory,
          layoutContentRoot);
    }
    // Resolves the id to its full resource name for the message, for example one ending in
    // id/layoutCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
