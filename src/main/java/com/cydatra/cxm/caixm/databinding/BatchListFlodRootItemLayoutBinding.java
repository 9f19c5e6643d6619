/*
 * Holds direct references to the views of the batch_list_flod_root_item_layout tree, whose
 * ConstraintLayout root also serves as the container field. inflate builds the tree, and bind
 * finds the arrow image, the nested select layout and the name text, throwing with the missing ID
 * if one is absent.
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

public final class BatchListFlodRootItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the arguments unchecked; bind is the path that guarantees container and rootView are
   * the same view.
   */
  public BatchListFlodRootItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout selectLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivArrow = ivArrow;
    this.selectLayout = selectLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchListFlodRootItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchListFlodRootItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root and not parent; addView then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.batch_list_flod_root_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchListFlodRootItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The first null among iv_arrow, select_layout and tv_name breaks out with id still holding
      // that view's ID.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.select_layout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new BatchListFlodRootItemLayoutBinding((ConstraintLayout) rootView, container, ivArrow,
          selectLayout, tvName);
    }
    // For example, a layout without select_layout leaves id at R.id.select_layout, and that
    // resource's full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
