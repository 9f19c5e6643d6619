/*
 * Gives typed access to the views of one renewal payment-method row layout, either by inflating
 * that layout or by wrapping a view already inflated from it. Both inflate methods end in bind,
 * which looks up two ImageViews and one TextView by ID and throws, naming the first missing ID, if
 * any is absent. The root ConstraintLayout is not looked up; the same object is stored in both
 * rootView and root.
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

public final class RenewalPaymentMethodItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPaymethod;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvPaymethodName;

  /**
   * Only stores the views it is given; bind passes the same ConstraintLayout as both rootView and
   * root.
   */
  public RenewalPaymentMethodItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivPaymethod,
      @NonNull ConstraintLayout root, @NonNull TextView tvPaymethodName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPaymethod = ivPaymethod;
    this.root = root;
    this.tvPaymethodName = tvPaymethodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewalPaymentMethodItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewalPaymentMethodItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately because inflate with true would return the parent, and bind needs the
    // inflated root.
    View root = inflater.inflate(R.layout.renewal_payment_method_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewalPaymentMethodItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivPaymethod;
      ImageView ivPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymethod == null) {
        break missingId;
      }

      // No lookup for root: it is the bound view itself, so this cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvPaymethodName;
      TextView tvPaymethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymethodName == null) {
        break missingId;
      }

      return new RenewalPaymentMethodItemLayoutBinding((ConstraintLayout) rootView, ivCheck,
          ivPaymethod, root, tvPaymethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
