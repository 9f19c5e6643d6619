/*
 * Binds the spend_category_item_layout layout, whose root is itself a TextView with no children to
 * look up. bind stores that one view in both root and textView, so through bind the two fields
 * refer to the same object.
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

public final class SpendCategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView textView;

  public SpendCategoryItemLayoutBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SpendCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpendCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.spend_category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendCategoryItemLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected here because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView textView = (TextView) rootView;

    return new SpendCategoryItemLayoutBinding((TextView) rootView, textView);
  }
}
