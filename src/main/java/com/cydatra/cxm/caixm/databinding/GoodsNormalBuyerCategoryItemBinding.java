/*
 * Wraps the goods_normal_buyer_category_item layout, whose root is itself the only bound view, a
 * TextView. inflate builds it and bind casts it, with no child lookups.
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

public final class GoodsNormalBuyerCategoryItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same TextView as rootView, since bind passes the one cast view for both.
   */
  @NonNull
  public final TextView rootText;

  public GoodsNormalBuyerCategoryItemBinding(@NonNull TextView rootView,
      @NonNull TextView rootText) {
    this.rootView = rootView;
    this.rootText = rootText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsNormalBuyerCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsNormalBuyerCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_normal_buyer_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsNormalBuyerCategoryItemBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null succeeds in Java; without it a null root would
    // yield a binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    TextView rootText = (TextView) rootView;

    return new GoodsNormalBuyerCategoryItemBinding(rootText, rootText);
  }
}
