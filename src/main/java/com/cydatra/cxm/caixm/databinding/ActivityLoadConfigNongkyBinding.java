/*
 * Binds the activity_load_config_nongky layout, a ConstraintLayout root holding one GifImageView,
 * glgif. It has the same shape as ActivityLoadConfigCaixmBinding but reads its own layout
 * resource, so each XML file must separately keep a glgif child of this type.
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

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLoadConfigNongkyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up only among the root's descendants, so a GifImageView placed as the root itself would
   * not be found.
   */
  @NonNull
  public final GifImageView glgif;

  public ActivityLoadConfigNongkyBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView glgif) {
    this.rootView = rootView;
    this.glgif = glgif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadConfigNongkyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadConfigNongkyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load_config_nongky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadConfigNongkyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // After a failed lookup, id still holds R.id.glgif, which the throw converts to its resource
    // name.
    missingId: {
      id = R.id.glgif;
      GifImageView glgif = ViewBindings.findChildViewById(rootView, id);
      if (glgif == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityLoadConfigNongkyBinding((ConstraintLayout) rootView, glgif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
