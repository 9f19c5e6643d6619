/*
 * Binds the green_hook_selector_item layout: one hook image and two text views, one named center
 * and one named left, under a ConstraintLayout root. inflate builds the tree and calls bind, which
 * looks up the three children first and casts the root only after that. A missing child therefore
 * makes bind throw a NullPointerException before the root type is ever checked.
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

public final class GreenHookSelectorItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootLayout, which comes last in this class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHook;

  @NonNull
  public final TextView tvTypeNameCenter;

  @NonNull
  public final TextView tvTypeNameLeft;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Argument order differs from the field order. rootLayout comes last, and bind fills it with the
   * same root it passes first.
   */
  public GreenHookSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHook, @NonNull TextView tvTypeNameCenter,
      @NonNull TextView tvTypeNameLeft, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.ivHook = ivHook;
    this.tvTypeNameCenter = tvTypeNameCenter;
    this.tvTypeNameLeft = tvTypeNameLeft;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenHookSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenHookSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.green_hook_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenHookSelectorItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it identifies the missing view.
    // iv_hook is checked first, then the two text views.
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.iv_hook;
      ImageView ivHook = ViewBindings.findChildViewById(rootView, id);
      if (ivHook == null) {
        break missingId;
      }

      id = R.id.tv_type_name_center;
      TextView tvTypeNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNameCenter == null) {
        break missingId;
      }

      id = R.id.tv_type_name_left;
      TextView tvTypeNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNameLeft == null) {
        break missingId;
      }

      // The cast comes after every lookup here. A root that is not a ConstraintLayout throws
      // ClassCastException only once all three children have been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new GreenHookSelectorItemBinding(rootLayout, ivHook,
          tvTypeNameCenter, tvTypeNameLeft, rootLayout);
    }
    // Turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
