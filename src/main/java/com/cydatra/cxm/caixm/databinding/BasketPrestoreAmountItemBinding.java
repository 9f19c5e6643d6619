/*
 * Gives typed access to the views of the basket_prestore_amount_item layout: an ImageView, five
 * TextViews and the LinearLayoutCompat root, which is stored both as rootView and as
 * contentLayout. inflate builds the view tree and passes its root to bind, which looks up each
 * child id in a fixed order. The first id not found ends the lookup and goes into a
 * NullPointerException message. So bind either returns a binding with every field populated or
 * throws.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class BasketPrestoreAmountItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView buyerText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  public BasketPrestoreAmountItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView arrowImage, @NonNull LinearLayoutCompat contentLayout,
      @NonNull TextView amountText, @NonNull TextView buyerText, @NonNull TextView remarkText,
      @NonNull TextView timeText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.buyerText = buyerText;
    this.remarkText = remarkText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketPrestoreAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketPrestoreAmountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params, while attachment is left to the
    // addView call below. That call runs only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.basket_prestore_amount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketPrestoreAmountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is stored before each lookup so the code after the block knows which one failed.
      // ivArror2 is checked first, so its absence is reported even if later views are missing too.
      id = R.id.ivArror2;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // Reached only after the image lookup succeeds, so a root that is not a LinearLayoutCompat
      // fails here with a ClassCastException.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      id = R.id.tvAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvBuyer;
      TextView buyerText = ViewBindings.findChildViewById(rootView, id);
      if (buyerText == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new BasketPrestoreAmountItemBinding((LinearLayoutCompat) rootView, arrowImage,
          contentLayout, amountText, buyerText, remarkText, timeText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
