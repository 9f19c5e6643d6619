/*
 * Binds the spend_list_item_refund_basket layout, a ConstraintLayout root with a delete icon and
 * TextViews for amount, pay method, time and title. Either inflate overload ends in bind. bind
 * finds the five children by id in a fixed order and returns a binding with each one set, or
 * throws naming the first missing id.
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

public final class SpendListItemRefundBasketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView payMethodText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public SpendListItemRefundBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView amountText, @NonNull TextView payMethodText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.amountText = amountText;
    this.payMethodText = payMethodText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpendListItemRefundBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpendListItemRefundBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.spend_list_item_refund_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendListItemRefundBasketBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the thrown message can name the first missing view.
    int id;
    missingId: {
      // Field names differ from ids: deleteIcon is iv_delete, and the texts are tv_amount,
      // tv_payMethod, tv_time and tv_title.
      id = R.id.iv_delete;
      // Assignment casts the generic result, so a non-ImageView under iv_delete throws
      // ClassCastException rather than breaking out.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_payMethod;
      TextView payMethodText = ViewBindings.findChildViewById(rootView, id);
      if (payMethodText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SpendListItemRefundBasketBinding((ConstraintLayout) rootView, deleteIcon,
          amountText, payMethodText, timeText, titleText);
    }
    // getResourceName yields the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
