/*
 * Gives typed access to basket_share_item_header, a LinearLayout row of four text views labelled
 * name, number, price and subtotal. The row can be inflated on its own or bound as part of
 * BasketShareHeaderBinding. bind fetches the four views in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * Each field is final and set once by the constructor.
 */
public final class BasketShareItemHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtotalText;

  public BasketShareItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView numberText, @NonNull TextView priceText, @NonNull TextView subtotalText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.numberText = numberText;
    this.priceText = priceText;
    this.subtotalText = subtotalText;
  }

  /**
   * Returns the LinearLayout that bind was given, which is also the layout root when created
   * through inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketShareItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketShareItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind sees the row itself; the parent is joined afterwards only
    // when requested.
    View root = inflater.inflate(R.layout.basket_share_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketShareItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing ID.
    missingId: {
      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new BasketShareItemHeaderBinding((LinearLayout) rootView, nameText, numberText,
          priceText, subtotalText);
    }
    // The exception message uses the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
