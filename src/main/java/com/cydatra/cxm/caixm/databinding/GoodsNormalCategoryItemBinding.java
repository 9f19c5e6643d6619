/*
 * Wraps the goods_normal_category_item layout, whose root is a TextContainer and the only bound
 * view. bind checks the root for null and casts it. No children are looked up, so bind cannot fail
 * on a missing id.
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

public final class GoodsNormalCategoryItemBinding implements ViewBinding {
  @NonNull
  public final TextContainer rootView;

  /**
   * Same TextContainer as rootView.
   */
  @NonNull
  public final TextContainer rootContainer;

  public GoodsNormalCategoryItemBinding(@NonNull TextContainer rootView,
      @NonNull TextContainer rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public TextContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsNormalCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsNormalCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is a separate step so bind gets the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.goods_normal_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsNormalCategoryItemBinding bind(@NonNull View rootView) {
    // Turns a null root into an immediate exception, since the cast below would pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextContainer rootContainer = (TextContainer) rootView;

    return new GoodsNormalCategoryItemBinding(rootContainer, rootContainer);
  }
}
