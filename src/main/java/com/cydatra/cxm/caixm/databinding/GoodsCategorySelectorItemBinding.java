/*
 * Gives typed access to the goods_category_selector_item layout, whose root is itself a TextView.
 * inflate builds the view and hands it to bind, which casts it.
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

public final class GoodsCategorySelectorItemBinding implements ViewBinding {
  /**
   * Holds the same object as rootTextView, because the layout's root is the only view.
   */
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView rootTextView;

  public GoodsCategorySelectorItemBinding(@NonNull TextView rootView,
      @NonNull TextView rootTextView) {
    this.rootView = rootView;
    this.rootTextView = rootTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCategorySelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCategorySelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without attaching the
    // view. Attaching, when asked for, happens through addView, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.goods_category_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCategorySelectorItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView rootTextView = (TextView) rootView;

    return new GoodsCategorySelectorItemBinding((TextView) rootView, rootTextView);
  }
}
