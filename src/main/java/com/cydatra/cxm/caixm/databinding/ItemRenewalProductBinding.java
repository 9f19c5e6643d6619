/*
 * Binds the renewal-product item layout, which has a ConstraintLayout root, to typed references
 * for a check-mark image, a content card and three text views. Either inflate overload builds the
 * views from the layout resource and passes the root to bind. bind finds each child by ID in a
 * fixed order and fails with a NullPointerException naming the first ID it cannot find. Callers
 * then reach the children through the public final fields and the root through getRoot.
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

public final class ItemRenewalProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ConstraintLayout layoutContentCard;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvRenewAmount;

  @NonNull
  public final TextView tvYear;

  public ItemRenewalProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ConstraintLayout layoutContentCard,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvRenewAmount,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.layoutContentCard = layoutContentCard;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvRenewAmount = tvRenewAmount;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenewalProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenewalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so that the root passed to bind is the item
    // itself. Adding it to parent is a separate step that runs only when requested, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_renewal_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewalProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching. A null result breaks out of the labeled
    // block with that ID still set, and the code after the block uses it to build the error.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.layoutContentCard;
      // The found view is assigned to a ConstraintLayout variable, so a view with this ID but of
      // another type throws ClassCastException instead of being reported as missing.
      ConstraintLayout layoutContentCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentCard == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvRenewAmount;
      TextView tvRenewAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewAmount == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root of the wrong type
      // therefore surfaces as a ClassCastException, not as a missing-ID error.
      return new ItemRenewalProductBinding((ConstraintLayout) rootView, ivChecked,
          layoutContentCard, tvDiscountAmount, tvRenewAmount, tvYear);
    }
    // This is reached only by a break, so id names the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
