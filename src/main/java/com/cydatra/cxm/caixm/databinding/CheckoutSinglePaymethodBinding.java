/*
 * Binds the checkout_single_paymethod layout, a RelativeLayout holding an icon and two text views,
 * to typed fields. inflate builds the tree and delegates to bind. bind looks up each child by ID
 * in a fixed order and creates the binding only once all three have been found.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CheckoutSinglePaymethodBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPayMethodAmount;

  @NonNull
  public final TextView tvText;

  public CheckoutSinglePaymethodBinding(@NonNull RelativeLayout root, @NonNull ImageView ivIcon,
      @NonNull TextView tvPayMethodAmount, @NonNull TextView tvText) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvPayMethodAmount = tvPayMethodAmount;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckoutSinglePaymethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSinglePaymethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating rather than by the inflater, because with
    // attachToRoot true the inflater returns parent instead of the new layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.checkout_single_paymethod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSinglePaymethodBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a null result breaks out with id holding exactly the
    // missing ID. For example, if ivIcon is found but tvPayMethodAmount is not, id is
    // R.id.tvPayMethodAmount and tvText is never searched.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvPayMethodAmount;
      TextView tvPayMethodAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodAmount == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast expects the layout's RelativeLayout root. A root of another type throws
      // ClassCastException here, and only after all three child lookups have passed.
      return new CheckoutSinglePaymethodBinding((RelativeLayout) rootView, ivIcon, tvPayMethodAmount, 
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
