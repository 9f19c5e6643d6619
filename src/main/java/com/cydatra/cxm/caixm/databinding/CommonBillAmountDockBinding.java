/*
 * Holds the common_bill_amount_dock view tree: a ConstraintLayout with four TextViews for an
 * order's additional fee, its title, tag and remark. inflate builds the tree and passes it to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves the four children
 * in a fixed order and either returns a fully populated binding or throws.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CommonBillAmountDockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalFeeText;

  @NonNull
  public final TextView additionalFeeRemarkText;

  @NonNull
  public final TextView additionalFeeTagText;

  @NonNull
  public final TextView additionalFeeTitleText;

  public CommonBillAmountDockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalFeeText, @NonNull TextView additionalFeeRemarkText,
      @NonNull TextView additionalFeeTagText, @NonNull TextView additionalFeeTitleText) {
    this.rootView = rootView;
    this.additionalFeeText = additionalFeeText;
    this.additionalFeeRemarkText = additionalFeeRemarkText;
    this.additionalFeeTagText = additionalFeeTagText;
    this.additionalFeeTitleText = additionalFeeTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBillAmountDockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBillAmountDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a non-null parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.common_bill_amount_dock, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBillAmountDockBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order and stop at the first child not found; id then still holds
    // that child's id for the error message below.
    int id;
    missingId: {
      id = R.id.tvOrderAdditionalFee;
      TextView additionalFeeText = ViewBindings.findChildViewById(rootView, id);
      if (additionalFeeText == null) {
        break missingId;
      }

      id = R.id.tvOrderAdditionalFeeRemark;
      TextView additionalFeeRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (additionalFeeRemarkText == null) {
        break missingId;
      }

      id = R.id.tvOrderAdditionalFeeTag;
      TextView additionalFeeTagText = ViewBindings.findChildViewById(rootView, id);
      if (additionalFeeTagText == null) {
        break missingId;
      }

      id = R.id.tvOrderAdditionalFeeTitle;
      TextView additionalFeeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (additionalFeeTitleText == null) {
        break missingId;
      }

      // This root must be a ConstraintLayout, not a LinearLayout; the cast is checked only after
      // all four children are found.
      return new CommonBillAmountDockBinding((ConstraintLayout) rootView, additionalFeeText,
          additionalFeeRemarkText, additionalFeeTagText, additionalFeeTitleText);
    }
    // Resolving the name uses the root's Resources, so the message shows the resource name rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
