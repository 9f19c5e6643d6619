/*
 * Gives typed access to a popup layout consisting of a ShadowLayout root and one category
 * RecyclerView. inflate creates the tree and calls bind. bind either wraps the found list or
 * throws naming goods_category_list.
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

public final class GoodsCategoryPopLayoutBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  public GoodsCategoryPopLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCategoryPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCategoryPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.goods_category_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCategoryPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the only id that can be reported missing is
    // goods_category_list.
    missingId: {
      id = R.id.goods_category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      // The root must be a ShadowLayout for this cast.
      return new GoodsCategoryPopLayoutBinding((ShadowLayout) rootView, categoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
