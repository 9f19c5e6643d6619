/*
 * Wraps the root LinearLayout of dialog_wait and holds no child views. Both inflate overloads end
 * in bind, which only casts the root, so a root of another type fails there with a
 * ClassCastException.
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

public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogWaitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what enforces a non-null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogWaitBinding((LinearLayout) rootView);
  }
}
