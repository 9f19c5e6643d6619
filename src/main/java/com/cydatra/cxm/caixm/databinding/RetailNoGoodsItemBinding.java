/*
 * Binds the retail_no_goods_item layout without looking up any children. bind only checks the root
 * for null and casts it to RelativeLayout, and both fields end up holding that same root.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class RetailNoGoodsItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Identical to rootView; kept as a second name for the root.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  public RetailNoGoodsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailNoGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailNoGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params without attaching, so bind receives the item's own
    // root.
    View root = inflater.inflate(R.layout.retail_no_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailNoGoodsItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, because casting null does not throw,
    // and the binding would be built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout rootContainer = (RelativeLayout) rootView;

    return new RetailNoGoodsItemBinding((RelativeLayout) rootView, rootContainer);
  }
}
