/*
 * Gives typed access to the common_list_empty layout. inflate creates its views, and bind looks up
 * the iv_goods_empty image and the tvEmptyMsg text under the ConstraintLayout root. Both lookups
 * must succeed before the binding is built; otherwise bind throws a NullPointerException naming
 * the absent id.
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

public final class CommonListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsEmpty;

  @NonNull
  public final TextView tvEmptyMsg;

  public CommonListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsEmpty, @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.ivGoodsEmpty = ivGoodsEmpty;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent, so the inflater ignores the root's layout_
    // attributes and the container it is later added to supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListEmptyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      id = R.id.iv_goods_empty;
      ImageView ivGoodsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyMsg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of another type then throws
      // ClassCastException instead of the missing-view error.
      return new CommonListEmptyBinding((ConstraintLayout) rootView, ivGoodsEmpty, tvEmptyMsg);
    }
    // If iv_goods_empty is missing, tvEmptyMsg is never looked up and the message names
    // iv_goods_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
