/*
 * Holds the child views of the shopping cart header layout in typed final fields, so callers skip
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind, and bind
 * can also be called on a root that is already inflated. bind finds each required child by ID and
 * builds the object. If a child is missing, it throws a NullPointerException naming that ID, so
 * every field of a returned instance is non-null.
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

public final class ShoppingCartHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View layoutDelete;

  @NonNull
  public final View viewSplitLine;

  @NonNull
  public final TextView tvOrderCartTitle;

  /**
   * The parameters take tvOrderCartTitle before viewSplitLine, unlike the field order. Because
   * viewSplitLine is a plain View, a TextView passed in the wrong slot still compiles, so callers
   * must keep this order.
   */
  public ShoppingCartHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivDelete,
      @NonNull View layoutDelete, @NonNull TextView tvOrderCartTitle,
      @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivDelete = ivDelete;
    this.layoutDelete = layoutDelete;
    this.viewSplitLine = viewSplitLine;
    this.tvOrderCartTitle = tvOrderCartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.shopping_cart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout. Any other root fails here with a
      // ClassCastException before any child is checked, and this same object later fills both
      // rootView and headerLayout.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      // The ID is stored before each lookup so that after a break, id holds the first missing view
      // in this order.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      View layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tv_order_cart_title;
      TextView tvOrderCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCartTitle == null) {
        break missingId;
      }

      id = R.id.viewSplitLine;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      return new ShoppingCartHeaderBinding(headerLayout, headerLayout, ivDelete, layoutDelete,
          tvOrderCartTitle, viewSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
