/*
 * Wraps the layout_login_timeout layout, which has no child views that need binding, so the
 * binding holds only its RelativeLayout root. inflate inflates, optionally attaches, and then
 * calls bind, which just checks and casts the root.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class LayoutLoginTimeoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutLoginTimeoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below does any attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_login_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginTimeoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what makes a null root throw, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new LayoutLoginTimeoutBinding((RelativeLayout) rootView);
  }
}
