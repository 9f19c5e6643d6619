/*
 * Binds the hand_acc_category_item layout, a ConstraintLayout root holding a selection-line image
 * and a category text view. inflate creates the tree and calls bind, which resolves both children
 * and builds the instance. If either child is missing, bind throws a NullPointerException naming
 * its resource. Unlike several other bindings in this package, there is no separate rootLayout
 * field.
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

public final class HandAccCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectLine;

  @NonNull
  public final TextView tvHandAccCategory;

  /**
   * Stores the references without checks. bind passes the cast root as rootView.
   */
  public HandAccCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectLine, @NonNull TextView tvHandAccCategory) {
    this.rootView = rootView;
    this.ivSelectLine = ivSelectLine;
    this.tvHandAccCategory = tvHandAccCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandAccCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hand_acc_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccCategoryItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a break reports ivSelectLine ahead of the text view when
    // both are missing.
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.ivSelectLine;
      ImageView ivSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLine == null) {
        break missingId;
      }

      // The id is spelled tvhandAccCategory with a lowercase h, unlike the field. Searches for the
      // resource must use this spelling.
      id = R.id.tvhandAccCategory;
      TextView tvHandAccCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvHandAccCategory == null) {
        break missingId;
      }

      // The root is cast inline, so a root that is not a ConstraintLayout throws
      // ClassCastException after both lookups succeed.
      return new HandAccCategoryItemBinding((ConstraintLayout) rootView, ivSelectLine,
          tvHandAccCategory);
    }
    // The message carries the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
