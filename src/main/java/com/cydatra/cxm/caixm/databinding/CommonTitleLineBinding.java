/*
 * Wraps the single view of the common_title_line layout so callers can reach it through the
 * ViewBinding interface. The layout's root is itself the line, so bind stores the same view in
 * both rootView and titleLine, and inflate builds the view tree and then hands it to bind.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class CommonTitleLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View titleLine;

  public CommonTitleLineBinding(@NonNull View rootView, @NonNull View titleLine) {
    this.rootView = rootView;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleLineBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, because nothing below dereferences it before the binding is
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View titleLine = rootView;

    return new CommonTitleLineBinding(rootView, titleLine);
  }

  @NonNull
  public static CommonTitleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_title_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
