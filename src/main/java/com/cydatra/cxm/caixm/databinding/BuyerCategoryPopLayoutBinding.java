/*
 * Binds the buyer_category_pop_layout layout, whose ShadowLayout root holds a RecyclerView exposed
 * as goodsCategoryList. inflate inflates the layout and passes the root to bind. bind requires
 * that single child to be present and the root to be a ShadowLayout.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cydatra.cxm.caixm.R;

public final class BuyerCategoryPopLayoutBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final RecyclerView goodsCategoryList;

  public BuyerCategoryPopLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView goodsCategoryList) {
    this.rootView = rootView;
    this.goodsCategoryList = goodsCategoryList;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerCategoryPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerCategoryPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated ShadowLayout, not the parent, because attachToRoot is
    // false here.
    View root = inflater.inflate(R.layout.buyer_category_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerCategoryPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can only mean that goods_category_list is absent.
    missingId: {
      id = R.id.goods_category_list;
      RecyclerView goodsCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategoryList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ShadowLayout.
      return new BuyerCategoryPopLayoutBinding((ShadowLayout) rootView, goodsCategoryList);
    }
    // The message ends in id/goods_category_list, taken from the full name that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
