/*
 * Binds the recommend_product_item_layout layout, a RelativeLayout root, to five required child
 * views: three TagView instances and two TextView instances. The inflate overloads create the tree
 * and pass it to bind. bind looks the children up one at a time in a fixed order and builds the
 * instance only after all five are found. A missing child aborts with a NullPointerException
 * naming that child's id, so callers of bind can rely on every field being non-null.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;

public final class RecommendProductItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TagView packTagView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TagView stopTagView;

  @NonNull
  public final TagView tvBasket;

  public RecommendProductItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TagView packTagView, @NonNull TextView productName, @NonNull TextView selectTv,
      @NonNull TagView stopTagView, @NonNull TagView tvBasket) {
    this.rootView = rootView;
    this.packTagView = packTagView;
    this.productName = productName;
    this.selectTv = selectTv;
    this.stopTagView = stopTagView;
    this.tvBasket = tvBasket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_product_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendProductItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are checked in the order pack_tag_view, product_name, select_tv, stop_tag_view,
      // tvBasket; if product_name and tvBasket are both missing, the exception names product_name,
      // because the block is left at the second check.
      id = R.id.pack_tag_view;
      TagView packTagView = ViewBindings.findChildViewById(rootView, id);
      if (packTagView == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.stop_tag_view;
      TagView stopTagView = ViewBindings.findChildViewById(rootView, id);
      if (stopTagView == null) {
        break missingId;
      }

      id = R.id.tvBasket;
      // The generic result is checked against TagView on assignment, so a different view class
      // under this id throws ClassCastException rather than breaking out.
      TagView tvBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvBasket == null) {
        break missingId;
      }

      // Argument order must match the constructor: packTagView, stopTagView and tvBasket share a
      // type, as do productName and selectTv, so swapping any of them still compiles and binds the
      // wrong view.
      return new RecommendProductItemLayoutBinding((RelativeLayout) rootView, packTagView,
          productName, selectTv, stopTagView, tvBasket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
