/*
 * Binds the common_checkout_user_info4repay layout to a holder with seven found child views and
 * the root. The root is stored both as rootView and as contentLayout. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks children from customer_debt_infor to
 * tv_customer_name_repay in order and stops at the first one it cannot find. It then throws a
 * NullPointerException whose message carries that view's resource name.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CommonCheckoutUserInfo4repayBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customerDebtInfoLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView timeSelectIcon;

  /**
   * Holds the root itself, assigned in bind, so it is the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout cleanTimeLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView addTimeText;

  @NonNull
  public final TextView customerNameRepayText;

  /**
   * Assigns every argument without validation. bind supplies views it has already found non-null.
   */
  public CommonCheckoutUserInfo4repayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customerDebtInfoLayout, @NonNull ImageView closeIcon,
      @NonNull ImageView timeSelectIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout cleanTimeLayout, @NonNull RelativeLayout timeLayout,
      @NonNull TextView addTimeText, @NonNull TextView customerNameRepayText) {
    this.rootView = rootView;
    this.customerDebtInfoLayout = customerDebtInfoLayout;
    this.closeIcon = closeIcon;
    this.timeSelectIcon = timeSelectIcon;
    this.contentLayout = contentLayout;
    this.cleanTimeLayout = cleanTimeLayout;
    this.timeLayout = timeLayout;
    this.addTimeText = addTimeText;
    this.customerNameRepayText = customerNameRepayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCheckoutUserInfo4repayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left detached, and the layout params on its root element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCheckoutUserInfo4repayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; attaching happens solely in addView below.
    // Calling this with attachToParent true and a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_checkout_user_info4repay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCheckoutUserInfo4repayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the view that was not
      // found. For example, when layoutTime is absent, tvAddTime and tv_customer_name_repay are
      // never searched, and layoutTime is reported.
      id = R.id.customer_debt_infor;
      ConstraintLayout customerDebtInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerDebtInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivTimeSelect;
      ImageView timeSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectIcon == null) {
        break missingId;
      }

      // The root serves directly as the content layout. A non-ConstraintLayout root fails with
      // ClassCastException here, after three lookups have already succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.layoutCleanTime;
      LinearLayout cleanTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanTimeLayout == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView addTimeText = ViewBindings.findChildViewById(rootView, id);
      if (addTimeText == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_repay;
      TextView customerNameRepayText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameRepayText == null) {
        break missingId;
      }

      return new CommonCheckoutUserInfo4repayBinding((ConstraintLayout) rootView,
          customerDebtInfoLayout, closeIcon, timeSelectIcon, contentLayout, cleanTimeLayout,
          timeLayout, addTimeText, customerNameRepayText);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
