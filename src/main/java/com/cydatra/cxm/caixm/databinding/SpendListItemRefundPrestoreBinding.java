/*
 * Binds the spend_list_item_refund_prestore layout: a ConstraintLayout root with a delete icon and
 * four TextViews for amount, pay method, time and title. Callers inflate the layout or pass an
 * existing root to bind. bind resolves the five children by id in a fixed order and either returns
 * a fully set binding or throws naming the first id it could not find.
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

public final class SpendListItemRefundPrestoreBinding implements ViewBinding {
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

  public SpendListItemRefundPrestoreBinding(@NonNull ConstraintLayout rootView,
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
  public static SpendListItemRefundPrestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpendListItemRefundPrestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape layout params only; a true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.spend_list_item_refund_prestore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendListItemRefundPrestoreBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break the message names the view that was
    // absent.
    int id;
    missingId: {
      // Ids do not match field names: deleteIcon is iv_delete, and the text fields use tv_amount,
      // tv_payMethod, tv_time and tv_title.
      id = R.id.iv_delete;
      // The generic result is cast on assignment, so a view under iv_delete that is not an
      // ImageView throws ClassCastException.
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

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new SpendListItemRefundPrestoreBinding((ConstraintLayout) rootView, deleteIcon,
          amountText, payMethodText, timeText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
