/*
 * Binds the buyer_category_add_item layout, whose only exposed view is its LinearLayout root. bind
 * does no child lookups, only a null check and a cast.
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

public final class BuyerCategoryAddItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BuyerCategoryAddItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerCategoryAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerCategoryAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buyer_category_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerCategoryAddItemBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null but is still checked. A null root therefore fails here with
    // a NullPointerException whose message is rootView, instead of producing a binding around
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a LinearLayout, this cast throws ClassCastException.
    return new BuyerCategoryAddItemBinding((LinearLayout) rootView);
  }
}
