/*
 * Binds the product_detail_bottom_load_more layout. Its two required children, an ImageView and a
 * TextView, are found by id and kept with the ConstraintLayout root in final fields. inflate
 * creates the tree, optionally attaches it, and always finishes through bind.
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

public final class ProductDetailBottomLoadMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView loadMoreText;

  /**
   * The two views have different types, so they can't be passed in swapped order.
   */
  public ProductDetailBottomLoadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagImage, @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given LayoutParams from a container.
   */
  @NonNull
  public static ProductDetailBottomLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBottomLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the explicit addView below attaches the root. That call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_bottom_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBottomLoadMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If ivFlag is missing, id stays R.id.ivFlag. If only tvLoadMore is missing, id is
    // R.id.tvLoadMore at the break.
    missingId: {
      id = R.id.ivFlag;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // Reached only after both searches succeed; a root that isn't a ConstraintLayout fails on
      // the cast.
      return new ProductDetailBottomLoadMoreBinding((ConstraintLayout) rootView, flagImage,
          loadMoreText);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
