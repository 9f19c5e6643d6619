/*
 * Wraps the inflated price batch header, whose root is a ConstraintLayout, behind the ViewBinding
 * interface. Both inflate overloads end in bind, which casts the given view and stores it as
 * rootView, so all three entry points give the same kind of object.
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

/**
 * Binding for layout_price_batch_update_header, the column header over the product list of
 * price_batch_update. No view in it is read from code, so only the root is bound.
 */
public final class LayoutPriceBatchUpdateHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPriceBatchUpdateHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceBatchUpdateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceBatchUpdateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and then added by hand when asked, so the binding
    // gets the layout's own root and not the parent. With attachToParent true the parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_price_batch_update_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceBatchUpdateHeaderBinding bind(@NonNull View rootView) {
    // Java callers can still pass null despite @NonNull; this check turns that into an exception
    // that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A view that is not a ConstraintLayout fails here with a ClassCastException.
    return new LayoutPriceBatchUpdateHeaderBinding((ConstraintLayout) rootView);
  }
}
