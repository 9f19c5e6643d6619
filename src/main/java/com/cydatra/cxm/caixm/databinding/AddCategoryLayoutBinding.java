/*
 * Wraps the root of the add_category_layout layout, which binds no child views by id, so bind only
 * checks and casts the root. The inflate methods inflate the layout and pass the result to bind.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class AddCategoryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AddCategoryLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCategoryLayoutBinding bind(@NonNull View rootView) {
    // A null root is caught here with a NullPointerException naming rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new AddCategoryLayoutBinding((ConstraintLayout) rootView);
  }
}
