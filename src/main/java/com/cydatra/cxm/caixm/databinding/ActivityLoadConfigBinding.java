/*
 * Wraps the activity_load_config layout, whose LinearLayout root is the only view it exposes. It
 * binds no children, so bind does no lookups and cannot fail on a missing id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class ActivityLoadConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityLoadConfigBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadConfigBinding bind(@NonNull View rootView) {
    // With no children to check, the only failures are a null root, reported as a
    // NullPointerException with the message rootView, and a non-LinearLayout root failing the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLoadConfigBinding((LinearLayout) rootView);
  }
}
