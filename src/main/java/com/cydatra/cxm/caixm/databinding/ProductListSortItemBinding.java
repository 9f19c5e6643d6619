/*
 * Binds the product_list_sort_item layout, whose ConstraintLayout root contains an ImageView, a
 * TextView and a TagView. bind looks up those three children by id and throws a
 * NullPointerException naming the first one absent. The root itself is exposed twice, as rootView
 * and as itemLayout.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;

public final class ProductListSortItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrag;

  /**
   * Refers to the same ConstraintLayout as rootView; it is never looked up separately.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TagView tvPackType;

  public ProductListSortItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDrag, @NonNull ConstraintLayout itemLayout, @NonNull TextView tvName,
      @NonNull TagView tvPackType) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
    this.tvPackType = tvPackType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row root. The parent, when given, only
    // supplies layout params before the optional addView below.
    View root = inflater.inflate(R.layout.product_list_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListSortItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      // itemLayout has no lookup, so it can never be the reported missing id. The cast needs the
      // root to be a ConstraintLayout, or ClassCastException is thrown.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_packType;
      TagView tvPackType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackType == null) {
        break missingId;
      }

      return new ProductListSortItemBinding((ConstraintLayout) rootView, ivDrag, itemLayout, tvName,
          tvPackType);
    }
    // Holds the first failed id: with iv_drag present but tv_name absent, the message names
    // tv_name regardless of tv_packType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
