/*
 * Binds the buyer_category_mgmt_item layout, a LinearLayout root with no child views exposed, so
 * bind only checks the root and casts it.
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

public final class BuyerCategoryMgmtItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BuyerCategoryMgmtItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerCategoryMgmtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerCategoryMgmtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind casts; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.buyer_category_mgmt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerCategoryMgmtItemBinding bind(@NonNull View rootView) {
    // The root is checked despite the non-null annotation. Casting null would succeed, so without
    // this check a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BuyerCategoryMgmtItemBinding((LinearLayout) rootView);
  }
}
