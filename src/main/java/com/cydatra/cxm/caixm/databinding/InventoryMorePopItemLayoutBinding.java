/*
 * Wraps a layout whose root is a single TextView, used as one item of a popup list. bind does no
 * child lookups and only checks and casts the root.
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

public final class InventoryMorePopItemLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public InventoryMorePopItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryMorePopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryMorePopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inventory_more_pop_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryMorePopItemLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected here, because the cast below would accept null and leave the binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView, or the cast throws ClassCastException.
    return new InventoryMorePopItemLayoutBinding((TextView) rootView);
  }
}
