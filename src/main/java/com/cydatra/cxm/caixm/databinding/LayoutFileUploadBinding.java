/*
 * Binds layout_file_upload, a ConstraintLayout root with the two image views ivClean and ivImage.
 * inflate produces the tree and bind looks up ivClean first, then ivImage, so a layout lacking
 * both reports ivClean. The holder is built only when both views are found.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutFileUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivImage;

  public LayoutFileUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClean,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivClean = ivClean;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent separately, so the view bound below is the layout root even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileUploadBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the view that failed, and getResourceName below turns it into readable
    // text for the exception.
    missingId: {
      id = R.id.ivClean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, after both
      // lookups have passed.
      return new LayoutFileUploadBinding((ConstraintLayout) rootView, ivClean, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
