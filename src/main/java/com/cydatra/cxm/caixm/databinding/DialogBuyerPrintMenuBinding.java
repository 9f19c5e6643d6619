/*
 * Ties the dialog_buyer_print_menu layout to typed fields for its close image and three
 * print-option images. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by ID, casts the root to LinearLayout and fills the final fields once. A
 * binding exists only when all four children are found; otherwise bind throws.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogBuyerPrintMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrintDetails;

  @NonNull
  public final ImageView ivPrintQrcode;

  @NonNull
  public final ImageView ivPrintSummary;

  public DialogBuyerPrintMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPrintDetails, @NonNull ImageView ivPrintQrcode,
      @NonNull ImageView ivPrintSummary) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPrintDetails = ivPrintDetails;
    this.ivPrintQrcode = ivPrintQrcode;
    this.ivPrintSummary = ivPrintSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyerPrintMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyerPrintMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView below lets the parent supply layout
    // params while bind still gets the inflated root. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_buyer_print_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyerPrintMenuBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break the message names the first child that
    // was not found.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrintDetails;
      ImageView ivPrintDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintDetails == null) {
        break missingId;
      }

      id = R.id.ivPrintQrcode;
      ImageView ivPrintQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintQrcode == null) {
        break missingId;
      }

      id = R.id.ivPrintSummary;
      ImageView ivPrintSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintSummary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child was found.
      return new DialogBuyerPrintMenuBinding((LinearLayout) rootView, ivClose, ivPrintDetails,
          ivPrintQrcode, ivPrintSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
