/*
 * Wraps a layout whose root is itself a TextContainer and exposes only that root. inflate builds
 * the view, and bind casts it without looking up any children.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.TextContainer;

public final class LayoutBatchCategoryItemBinding implements ViewBinding {
  @NonNull
  public final TextContainer rootView;

  public LayoutBatchCategoryItemBinding(@NonNull TextContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_batch_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatchCategoryItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation. The cast below then
    // requires the root to be a TextContainer, or it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBatchCategoryItemBinding((TextContainer) rootView);
  }
}
