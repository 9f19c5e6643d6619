/*
 * Holds direct references to the views of the batch_select_buyer_item tree, whose ConstraintLayout
 * root also serves as the container field, along with two images and a name text. inflate builds
 * the tree, and bind finds ivDisable, ivSelect and tvName in that order, throwing with the ID of
 * the first one it cannot find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class BatchSelectBuyerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivDisable;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView tvName;

  /**
   * Keeps the arguments unchecked; bind is the path that guarantees each came from this layout.
   */
  public BatchSelectBuyerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivDisable,
      @NonNull AppCompatImageView ivSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivDisable = ivDisable;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchSelectBuyerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchSelectBuyerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root and not parent; addView then attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.batch_select_buyer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchSelectBuyerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes every lookup, so a wrong root type throws ClassCastException before any
      // missing child is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivDisable;
      AppCompatImageView ivDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivDisable == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Looks up R.id.tvName, which is a separate resource from the R.id.tv_name used by the list
      // item bindings, so the layout must use this exact ID.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new BatchSelectBuyerItemBinding((ConstraintLayout) rootView, container, ivDisable,
          ivSelect, tvName);
    }
    // For example, a layout without ivDisable leaves id at R.id.ivDisable, and that resource's
    // full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
