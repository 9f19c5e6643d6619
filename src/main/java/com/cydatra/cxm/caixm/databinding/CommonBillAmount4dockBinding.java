/*
 * Binds the common_bill_amount4dock layout, whose LinearLayout root holds six amount TextViews, so
 * callers reach each amount view through a typed field. Both inflate methods inflate without
 * attaching, optionally add the root to a parent, then hand it to bind. bind resolves the six
 * children by id and throws on the first one that is absent.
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

public final class CommonBillAmount4dockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the very same object as rootView; bind fills both from the one root, so either field
   * can be used.
   */
  @NonNull
  public final LinearLayout rootViewAlias;

  @NonNull
  public final TextView billAmountText;

  @NonNull
  public final TextView debtAmountText;

  @NonNull
  public final TextView discountAmountText;

  @NonNull
  public final TextView overAmountText;

  @NonNull
  public final TextView receiptAmountText;

  @NonNull
  public final TextView refundAmountText;

  public CommonBillAmount4dockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootViewAlias, @NonNull TextView billAmountText,
      @NonNull TextView debtAmountText, @NonNull TextView discountAmountText,
      @NonNull TextView overAmountText, @NonNull TextView receiptAmountText,
      @NonNull TextView refundAmountText) {
    this.rootView = rootView;
    this.rootViewAlias = rootViewAlias;
    this.billAmountText = billAmountText;
    this.debtAmountText = debtAmountText;
    this.discountAmountText = discountAmountText;
    this.overAmountText = overAmountText;
    this.receiptAmountText = receiptAmountText;
    this.refundAmountText = refundAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBillAmount4dockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBillAmount4dockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a non-null parent supply layout params, while
    // attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.common_bill_amount4dock, parent, false);
    // Asking for attachment with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBillAmount4dockBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when every child id exists.
    LinearLayout rootViewAlias = (LinearLayout) rootView;

    // Tracks the id under lookup; after a break it selects the name used in the exception message.
    int id;
    missingId: {
      id = R.id.tv_bill_amount;
      TextView billAmountText = ViewBindings.findChildViewById(rootView, id);
      if (billAmountText == null) {
        break missingId;
      }

      id = R.id.tv_debt_amount;
      TextView debtAmountText = ViewBindings.findChildViewById(rootView, id);
      if (debtAmountText == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView discountAmountText = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountText == null) {
        break missingId;
      }

      id = R.id.tv_over_amount;
      TextView overAmountText = ViewBindings.findChildViewById(rootView, id);
      if (overAmountText == null) {
        break missingId;
      }

      id = R.id.tv_receipt_amount;
      TextView receiptAmountText = ViewBindings.findChildViewById(rootView, id);
      if (receiptAmountText == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView refundAmountText = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountText == null) {
        break missingId;
      }

      // Both root arguments are the same object, once from the fresh cast and once from the alias
      // made at the top of bind.
      return new CommonBillAmount4dockBinding((LinearLayout) rootView, rootViewAlias,
          billAmountText, debtAmountText, discountAmountText, overAmountText, receiptAmountText,
          refundAmountText);
    }
    // Example: with tv_bill_amount and tv_debt_amount present but tv_discount_amount absent, the
    // third check breaks and the message names the discount view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
