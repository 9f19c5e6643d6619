/*
 * Binds the common_upload_imgs layout, which is a ConstraintLayout root holding a RecyclerView and
 * two TextViews. bind looks up each child by id in a fixed order and stops at the first one that
 * is absent, turning that id into a resource name for the error. inflate builds the tree without
 * attaching it, optionally adds it to the parent, and then binds it.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CommonUploadImgsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView uploadCount;

  @NonNull
  public final TextView uploadTitle;

  public CommonUploadImgsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fileList, @NonNull TextView uploadCount,
      @NonNull TextView uploadTitle) {
    this.rootView = rootView;
    this.fileList = fileList;
    this.uploadCount = uploadCount;
    this.uploadTitle = uploadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUploadImgsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found. The block exits normally only through the return.
    missingId: {
      id = R.id.listFiles;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.tvFileUploadCount;
      TextView uploadCount = ViewBindings.findChildViewById(rootView, id);
      if (uploadCount == null) {
        break missingId;
      }

      id = R.id.tvFileUploadTitle;
      TextView uploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CommonUploadImgsBinding((ConstraintLayout) rootView, fileList, uploadCount,
          uploadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonUploadImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUploadImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added by the explicit addView below, so passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_upload_imgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
