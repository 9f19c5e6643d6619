/*
 * Holds direct references to the views of the common_checkout_number_input layout: a checkout
 * button, a bottom button row, a pay method list, a number keyboard panel, a finance credit text
 * and two submit texts. Either inflate overload inflates the layout and hands its root to bind.
 * bind resolves every required child in a fixed order and constructs the holder only after all of
 * them are found. The first view that cannot be found ends binding with a NullPointerException
 * carrying that view's resource name.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.widget.paymethod.PayMethodListView4Checkout;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

public final class CommonCheckoutNumberInputBinding implements ViewBinding {
  /**
   * Inflated root returned by getRoot; bind casts it to ConstraintLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheckout;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final PayMethodListView4Checkout payMethodListView;

  /**
   * Refers to the same view as rootView. bind passes the cast root for both arguments, so the two
   * fields can never point to different views.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NumberKeyboardPanel numberKeyboardPanel;

  @NonNull
  public final TextView financeCreditText;

  @NonNull
  public final TextView prestoreSubmitText;

  @NonNull
  public final TextView refundSubmitText;

  /**
   * Stores each argument unchecked; only bind guarantees that none of them is null, so callers
   * using this constructor directly take on that rule.
   */
  public CommonCheckoutNumberInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheckout, @NonNull LinearLayout bottomButtonLayout,
      @NonNull PayMethodListView4Checkout payMethodListView,
      @NonNull ConstraintLayout contentLayout, @NonNull NumberKeyboardPanel numberKeyboardPanel,
      @NonNull TextView financeCreditText, @NonNull TextView prestoreSubmitText,
      @NonNull TextView refundSubmitText) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.bottomButtonLayout = bottomButtonLayout;
    this.payMethodListView = payMethodListView;
    this.contentLayout = contentLayout;
    this.numberKeyboardPanel = numberKeyboardPanel;
    this.financeCreditText = financeCreditText;
    this.prestoreSubmitText = prestoreSubmitText;
    this.refundSubmitText = refundSubmitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCheckoutNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The returned root is not attached anywhere, and the layout params
    // on its root element are ignored until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCheckoutNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build fitting layout params without
    // attaching; the addView below is the only attach step. A null parent with attachToParent true
    // ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_checkout_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCheckoutNumberInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // Each id is recorded before its lookup so the exception below reports the first absent
      // view. For example, with btnCheckout present but tvFinanceCredit absent, id stays at
      // tvFinanceCredit and the two submit texts are not searched.
      id = R.id.btnCheckout;
      TextView btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_button;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.layout_cal_left2;
      PayMethodListView4Checkout payMethodListView = ViewBindings.findChildViewById(rootView, id);
      if (payMethodListView == null) {
        break missingId;
      }

      // The content layout is the root itself rather than a found child. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException, but only after the first three
      // lookups succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.layout_number_input;
      NumberKeyboardPanel numberKeyboardPanel = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboardPanel == null) {
        break missingId;
      }

      id = R.id.tvFinanceCredit;
      TextView financeCreditText = ViewBindings.findChildViewById(rootView, id);
      if (financeCreditText == null) {
        break missingId;
      }

      id = R.id.tvSubmit4Prestore;
      TextView prestoreSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (prestoreSubmitText == null) {
        break missingId;
      }

      id = R.id.tvSubmit4Refund;
      TextView refundSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (refundSubmitText == null) {
        break missingId;
      }

      return new CommonCheckoutNumberInputBinding((ConstraintLayout) rootView, btnCheckout,
          bottomButtonLayout, payMethodListView, contentLayout, numberKeyboardPanel,
          financeCreditText, prestoreSubmitText, refundSubmitText);
    }
    // The resource name has the package:type/entry form, such as one ending in :id/btnCheckout,
    // and it is joined to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
