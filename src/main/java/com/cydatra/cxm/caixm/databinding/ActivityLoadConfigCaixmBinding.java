/*
 * Binds the activity_load_config_caixm layout: a ConstraintLayout root with one GifImageView
 * child, glgif, from the pl.droidsonroids gif library. inflate creates the tree and bind resolves
 * glgif by id, returning the binding or throwing when it is absent.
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

public final class ActivityLoadConfigCaixmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view under this id must be a GifImageView or a subclass; any other type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final GifImageView glgif;

  public ActivityLoadConfigCaixmBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLoadConfigCaixmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadConfigCaixmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load_config_caixm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadConfigCaixmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before the lookup, so after a break the throw below names glgif.
    missingId: {
      id = R.id.glgif;
      GifImageView glgif = ViewBindings.findChildViewById(rootView, id);
      if (glgif == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, otherwise this cast throws.
      return new ActivityLoadConfigCaixmBinding((ConstraintLayout) rootView, glgif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
