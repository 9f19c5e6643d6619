/*
 * Binds layout_file_upload_add, a ConstraintLayout root with a plus image, a plus label and a
 * FormContainer, each exposed as a final field. The inflate overloads build the tree and pass it
 * to bind. bind looks up ivPlus, layoutAdd and tvPlus in that order and builds the holder only
 * when all three exist.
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

import pro.cn.com.common.widget.form.FormContainer;

public final class LayoutFileUploadAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlus;

  /**
   * Typed as FormContainer from the common widget package, so the view with id layoutAdd must be
   * that class or a subclass.
   */
  @NonNull
  public final FormContainer layoutAdd;

  @NonNull
  public final TextView tvPlus;

  public LayoutFileUploadAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlus,
      @NonNull FormContainer layoutAdd, @NonNull TextView tvPlus) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.layoutAdd = layoutAdd;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileUploadAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileUploadAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, which bind later
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_file_upload_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileUploadAddBinding bind(@NonNull View rootView) {
    int id;
    // If ivPlus and tvPlus are both missing, only ivPlus is reported, because the first failed
    // lookup breaks out of the block.
    missingId: {
      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.layoutAdd;
      // findChildViewById returns the view through a generic cast. A view of another class under
      // this id fails here with ClassCastException instead of the missing-id error.
      FormContainer layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all three lookups have succeeded.
      return new LayoutFileUploadAddBinding((ConstraintLayout) rootView, ivPlus, layoutAdd, tvPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
