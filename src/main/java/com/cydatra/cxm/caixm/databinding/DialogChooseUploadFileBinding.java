/*
 * Binds the dialog_choose_upload_file layout to its two LinearLayout children, lytCameraPick and
 * lytGalleryPick. inflate builds the tree and calls bind, which finds both by ID and casts the
 * root to ConstraintLayout. The binding is built only when both children exist.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogChooseUploadFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lytCameraPick;

  @NonNull
  public final LinearLayout lytGalleryPick;

  public DialogChooseUploadFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lytCameraPick, @NonNull LinearLayout lytGalleryPick) {
    this.rootView = rootView;
    this.lytCameraPick = lytCameraPick;
    this.lytGalleryPick = lytGalleryPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. If attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_choose_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseUploadFileBinding bind(@NonNull View rootView) {
    int id;
    // If lytCameraPick is absent the block exits before lytGalleryPick is looked up, so only the
    // first gap is reported.
    missingId: {
      id = R.id.lytCameraPick;
      LinearLayout lytCameraPick = ViewBindings.findChildViewById(rootView, id);
      if (lytCameraPick == null) {
        break missingId;
      }

      id = R.id.lytGalleryPick;
      LinearLayout lytGalleryPick = ViewBindings.findChildViewById(rootView, id);
      if (lytGalleryPick == null) {
        break missingId;
      }

      return new DialogChooseUploadFileBinding((ConstraintLayout) rootView, lytCameraPick,
          lytGalleryPick);
    }
    // Resolves the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
