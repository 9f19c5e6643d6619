/*
 * Gives typed access to a popup layout whose ShadowLayout root holds a category RecyclerView and
 * an empty-state text view. inflate creates the tree and calls bind. bind finds the list and then
 * the text, and throws naming whichever is absent first.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cydatra.cxm.caixm.R;

public final class GoodsAddCategoryPopLayoutBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView emptyText;

  public GoodsAddCategoryPopLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsAddCategoryPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload. The root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsAddCategoryPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root. The parent, if any, is used only
    // for layout params unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.goods_add_category_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsAddCategoryPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the text. If both are missing, only goods_category_list is
    // reported.
    missingId: {
      id = R.id.goods_category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.tvEmtpy;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ShadowLayout for the cast.
      return new GoodsAddCategoryPopLayoutBinding((ShadowLayout) rootView, categoryList, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
