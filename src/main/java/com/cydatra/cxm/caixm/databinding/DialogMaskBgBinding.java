/*
 * Wraps the dialog_mask_bg layout, whose root LinearLayout is the only view the holder exposes, so
 * binding does no child lookups by id.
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

public final class DialogMaskBgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogMaskBgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaskBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaskBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when asked, which needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.dialog_mask_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaskBgBinding bind(@NonNull View rootView) {
    // There is no child id to report, so a null root fails with the plain text rootView instead of
    // a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a LinearLayout.
    return new DialogMaskBgBinding((LinearLayout) rootView);
  }
}
