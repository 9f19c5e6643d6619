/*
 * Gives code references to the views of the print_checkout_a5header_additional_fee layout, whose
 * root is a LinearLayout. inflate loads the layout and hands the root to bind, which looks up
 * eleven ids in order. No nested bindings are involved. The first absent id ends bind with a
 * NullPointerException naming it; otherwise every view is passed to the constructor and stored in
 * a final field.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class PrintCheckoutA5headerAdditionalFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * layoutBillFee, layoutPackFee and layoutTradeFee are RelativeLayout containers found by id,
   * separate from the TextViews of the same fee names.
   */
  @NonNull
  public final RelativeLayout layoutBillFee;

  @NonNull
  public final RelativeLayout layoutPackFee;

  @NonNull
  public final RelativeLayout layoutTradeFee;

  /**
   * Each TextView field is found by an id identical to its field name.
   */
  @NonNull
  public final TextView tvBillFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPackFee;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTradeFee;

  @NonNull
  public final TextView tvWeight;

  public PrintCheckoutA5headerAdditionalFeeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutBillFee, @NonNull RelativeLayout layoutPackFee,
      @NonNull RelativeLayout layoutTradeFee, @NonNull TextView tvBillFee, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvPackFee, @NonNull TextView tvPrice,
      @NonNull TextView tvSubtotal, @NonNull TextView tvTradeFee, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.layoutBillFee = layoutBillFee;
    this.layoutPackFee = layoutPackFee;
    this.layoutTradeFee = layoutTradeFee;
    this.tvBillFee = tvBillFee;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPackFee = tvPackFee;
    this.tvPrice = tvPrice;
    this.tvSubtotal = tvSubtotal;
    this.tvTradeFee = tvTradeFee;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintCheckoutA5headerAdditionalFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintCheckoutA5headerAdditionalFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params while
    // keeping bind's input the layout root itself.
    View root = inflater.inflate(R.layout.print_checkout_a5header_additional_fee, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintCheckoutA5headerAdditionalFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the order written; because id is set before each one, a break carries the id
    // of the first view not found.
    missingId: {
      id = R.id.layoutBillFee;
      // Returns null when no view under the root has this id, which triggers the break.
      RelativeLayout layoutBillFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillFee == null) {
        break missingId;
      }

      id = R.id.layoutPackFee;
      RelativeLayout layoutPackFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackFee == null) {
        break missingId;
      }

      id = R.id.layoutTradeFee;
      RelativeLayout layoutTradeFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeFee == null) {
        break missingId;
      }

      id = R.id.tvBillFee;
      TextView tvBillFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBillFee == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPackFee;
      TextView tvPackFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPackFee == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTradeFee;
      TextView tvTradeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFee == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is a different
      // type.
      return new PrintCheckoutA5headerAdditionalFeeBinding((LinearLayout) rootView, layoutBillFee,
          layoutPackFee, layoutTradeFee, tvBillFee, tvName, tvNumber, tvPackFee, tvPrice,
          tvSubtotal, tvTradeFee, tvWeight);
    }
    // For example, a layout without tvWeight passes the first ten checks, breaks with id equal to
    // R.id.tvWeight, and the message ends in id/tvWeight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
