/*
 * Wraps unit_pop_item_layout, whose root is a single TextView. The binding holds just that view,
 * and bind does no ID lookups.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class UnitPopItemLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public UnitPopItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitPopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitPopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.unit_pop_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitPopItemLayoutBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException that names rootView. After it, the cast
    // throws ClassCastException for any view that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UnitPopItemLayoutBinding((TextView) rootView);
  }
}
