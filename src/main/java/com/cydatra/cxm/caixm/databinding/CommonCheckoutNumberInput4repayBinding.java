/*
 * Holds direct references to the views of the common_checkout_number_input4repay layout: a repay
 * button, a bottom button row, a pay method list, a number keyboard panel and two submit texts.
 * Both inflate overloads inflate that layout and pass the root to bind, which looks up each
 * required child in a fixed order. The holder is built only when every lookup succeeds; the first
 * absent view ends binding with a NullPointerException naming its resource.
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

public final class CommonCheckoutNumberInput4repayBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRepayOrder;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final PayMethodListView4Checkout payMethodListView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields. It is not a
   * separate child layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NumberKeyboardPanel numberKeyboardPanel;

  @NonNull
  public final TextView prestoreSubmitText;

  @NonNull
  public final TextView refundSubmitText;

  public CommonCheckoutNumberInput4repayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRepayOrder, @NonNull LinearLayout bottomButtonLayout,
      @NonNull PayMethodListView4Checkout payMethodListView,
      @NonNull ConstraintLayout contentLayout, @NonNull NumberKeyboardPanel numberKeyboardPanel,
      @NonNull TextView prestoreSubmitText, @NonNull TextView refundSubmitText) {
    this.rootView = rootView;
    this.btnRepayOrder = btnRepayOrder;
    this.bottomButtonLayout = bottomButtonLayout;
    this.payMethodListView = payMethodListView;
    this.contentLayout = contentLayout;
    this.numberKeyboardPanel = numberKeyboardPanel;
    this.prestoreSubmitText = prestoreSubmitText;
    this.refundSubmitText = refundSubmitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCheckoutNumberInput4repayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached, and layout params written on the layout's root
    // element are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCheckoutNumberInput4repayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is always
    // done by the explicit addView below. With attachToParent true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_checkout_number_input4repay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCheckoutNumberInput4repayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the first id not found. For
      // example, if layout_bottom_button is absent, binding stops there and later views are never
      // checked.
      id = R.id.btnRepayOrder;
      TextView btnRepayOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnRepayOrder == null) {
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

      // No lookup happens here because the root itself is the content layout. A root that is not a
      // ConstraintLayout fails at this cast with a ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.layout_number_input;
      NumberKeyboardPanel numberKeyboardPanel = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboardPanel == null) {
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

      return new CommonCheckoutNumberInput4repayBinding((ConstraintLayout) rootView, btnRepayOrder,
          bottomButtonLayout, payMethodListView, contentLayout, numberKeyboardPanel,
          prestoreSubmitText, refundSubmitText);
    }
    // getResourceName gives a package:type/entry string, for example one ending in
    // :id/tvSubmit4Refund, and that string is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
