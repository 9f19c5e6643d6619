/*
 * Binds the product_details_action_item layout. It resolves an ImageView, a TextView and a plain
 * View by id and keeps them with the ConstraintLayout root in final fields. inflate builds the
 * tree and delegates to bind, which throws on the first view it can't find.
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

public final class ProductDetailsActionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final ImageView flagImage;

  /**
   * Typed as View, so any widget under viewDivider satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View divider;

  /**
   * The argument order (image, title, divider) differs from the field order. A TextView or
   * ImageView also fits the View divider parameter, so passing one there by mistake still
   * compiles.
   */
  public ProductDetailsActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagImage, @NonNull TextView actionTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.flagImage = flagImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container LayoutParams and is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachment is the explicit addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_details_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsActionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The searches run in order ivFlag, tvActionTitle, viewDivider; the first one that returns
      // null sets the reported id.
      id = R.id.ivFlag;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ProductDetailsActionItemBinding((ConstraintLayout) rootView, flagImage, actionTitle,
          divider);
    }
    // The message ends with the failing view's entry name, for example id/tvActionTitle when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
