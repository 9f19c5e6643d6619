/*
 * Binds the frag_repay layout, a LinearLayout root with an amount container, three included
 * sections and a ViewStub. It looks up the same ids as the simple checkout binding but wraps the
 * includes in repay-specific binding classes and stores them under different field names. inflate
 * builds the tree and hands it to bind. bind resolves ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragRepayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCheckoutAmountContainer;

  /**
   * Holds the view found under layout_common_checkout_amount_info, wrapped as
   * RepayAmountInfoBinding.
   */
  @NonNull
  public final RepayAmountInfoBinding layoutCheckoutInfo;

  /**
   * Holds the view found under layout_common_checkout_number_input.
   */
  @NonNull
  public final CommonCheckoutNumberInput4repayBinding layoutCheckoutPanel;

  /**
   * Holds the view found under layout_common_checkout_user_header.
   */
  @NonNull
  public final CommonCheckoutUserInfo4repayBinding layoutTitle;

  /**
   * Stays a stub; its content appears only once something inflates it.
   */
  @NonNull
  public final ViewStub vsBasketInput;

  /**
   * Parameter names follow the layout ids while the fields use other names: the assignments below
   * map amount info to layoutCheckoutInfo, number input to layoutCheckoutPanel and user header to
   * layoutTitle, and the argument order in bind must match.
   */
  public FragRepayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCheckoutAmountContainer,
      @NonNull RepayAmountInfoBinding layoutCommonCheckoutAmountInfo,
      @NonNull CommonCheckoutNumberInput4repayBinding layoutCommonCheckoutNumberInput,
      @NonNull CommonCheckoutUserInfo4repayBinding layoutCommonCheckoutUserHeader,
      @NonNull ViewStub vsBasketInput) {
    this.rootView = rootView;
    this.layoutCheckoutAmountContainer = layoutCheckoutAmountContainer;
    this.layoutCheckoutInfo = layoutCommonCheckoutAmountInfo;
    this.layoutCheckoutPanel = layoutCommonCheckoutNumberInput;
    this.layoutTitle = layoutCommonCheckoutUserHeader;
    this.vsBasketInput = vsBasketInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and attaches by hand afterwards; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_repay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRepayBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the failed lookup, which the exception after the block reports.
    missingId: {
      id = R.id.layout_checkout_amount_container;
      LinearLayout checkoutAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAmountContainer == null) {
        break missingId;
      }

      id = R.id.layout_common_checkout_amount_info;
      View layoutCommonCheckoutAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonCheckoutAmountInfo == null) {
        break missingId;
      }
      // The include's own bind runs right away, so a missing view inside it throws before the
      // later ids are checked.
      RepayAmountInfoBinding repayAmountInfo = RepayAmountInfoBinding.bind(layoutCommonCheckoutAmountInfo);

      id = R.id.layout_common_checkout_number_input;
      View layoutCommonCheckoutNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonCheckoutNumberInput == null) {
        break missingId;
      }
      CommonCheckoutNumberInput4repayBinding commonCheckoutNumberInput4repay = CommonCheckoutNumberInput4repayBinding.bind(layoutCommonCheckoutNumberInput);

      id = R.id.layout_common_checkout_user_header;
      View layoutCommonCheckoutUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonCheckoutUserHeader == null) {
        break missingId;
      }
      CommonCheckoutUserInfo4repayBinding commonCheckoutUserInfo4repay = CommonCheckoutUserInfo4repayBinding.bind(layoutCommonCheckoutUserHeader);

      id = R.id.vs_basket_input;
      ViewStub vsBasketInput = ViewBindings.findChildViewById(rootView, id);
      if (vsBasketInput == null) {
        break missingId;
      }

      return new FragRepayBinding((LinearLayout) rootView, checkoutAmountContainer, repayAmountInfo,
          commonCheckoutNumberInput4repay, commonCheckoutUserInfo4repay, vsBasketInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
