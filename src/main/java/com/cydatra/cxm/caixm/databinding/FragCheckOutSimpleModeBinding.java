/*
 * Binds the views of the frag_check_out_simple_mode layout, whose root is a LinearLayout, to typed
 * fields so callers can reach them without repeated lookups. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing root to bind, and both paths end in
 * bind. bind looks up each required child by id in a fixed order and wraps the four included
 * sub-layouts in their own binding classes. The first id that cannot be found stops the lookup and
 * is named in a NullPointerException, so a binding returned by bind has every field set.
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

public final class FragCheckOutSimpleModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCheckoutAmountContainer;

  @NonNull
  public final CommonCheckoutAmountInfoBinding layoutCommonCheckoutAmountInfo;

  @NonNull
  public final CommonCheckoutNumberInputBinding layoutCommonCheckoutNumberInput;

  @NonNull
  public final CommonCheckoutUserHeaderBinding layoutCommonCheckoutUserHeader;

  @NonNull
  public final Checkout4orderReopenBinding layoutOrderReopen;

  /**
   * Kept as the stub itself; the stub's content exists only after something inflates it, which
   * this class does not do.
   */
  @NonNull
  public final ViewStub vsBasketInput;

  public FragCheckOutSimpleModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCheckoutAmountContainer,
      @NonNull CommonCheckoutAmountInfoBinding layoutCommonCheckoutAmountInfo,
      @NonNull CommonCheckoutNumberInputBinding layoutCommonCheckoutNumberInput,
      @NonNull CommonCheckoutUserHeaderBinding layoutCommonCheckoutUserHeader,
      @NonNull Checkout4orderReopenBinding layoutOrderReopen, @NonNull ViewStub vsBasketInput) {
    this.rootView = rootView;
    this.layoutCheckoutAmountContainer = layoutCheckoutAmountContainer;
    this.layoutCommonCheckoutAmountInfo = layoutCommonCheckoutAmountInfo;
    this.layoutCommonCheckoutNumberInput = layoutCommonCheckoutNumberInput;
    this.layoutCommonCheckoutUserHeader = layoutCommonCheckoutUserHeader;
    this.layoutOrderReopen = layoutOrderReopen;
    this.vsBasketInput = vsBasketInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCheckOutSimpleModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCheckOutSimpleModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params are built for it, then attaches by hand
    // below; when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.frag_check_out_simple_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCheckOutSimpleModeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, so the
    // message after the block names exactly that view.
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
      // Included layouts are found as plain Views and wrapped by their own binding, whose bind can
      // itself throw if a view inside the include is missing, before the later ids here are
      // checked.
      CommonCheckoutAmountInfoBinding commonCheckoutAmountInfo = CommonCheckoutAmountInfoBinding.bind(layoutCommonCheckoutAmountInfo);

      id = R.id.layout_common_checkout_number_input;
      View layoutCommonCheckoutNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonCheckoutNumberInput == null) {
        break missingId;
      }
      CommonCheckoutNumberInputBinding commonCheckoutNumberInput = CommonCheckoutNumberInputBinding.bind(layoutCommonCheckoutNumberInput);

      id = R.id.layout_common_checkout_user_header;
      View layoutCommonCheckoutUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonCheckoutUserHeader == null) {
        break missingId;
      }
      CommonCheckoutUserHeaderBinding commonCheckoutUserHeader = CommonCheckoutUserHeaderBinding.bind(layoutCommonCheckoutUserHeader);

      id = R.id.layoutOrderReopen;
      View layoutOrderReopen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderReopen == null) {
        break missingId;
      }
      Checkout4orderReopenBinding checkout4orderReopen = Checkout4orderReopenBinding.bind(layoutOrderReopen);

      id = R.id.vs_basket_input;
      ViewStub vsBasketInput = ViewBindings.findChildViewById(rootView, id);
      if (vsBasketInput == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if a View of another type was
      // passed to bind.
      return new FragCheckOutSimpleModeBinding((LinearLayout) rootView, checkoutAmountContainer,
          commonCheckoutAmountInfo, commonCheckoutNumberInput, commonCheckoutUserHeader,
          checkout4orderReopen, vsBasketInput);
    }
    // getResourceName yields the full package:type/entry form, so a missing vs_basket_input is
    // reported as the package name followed by :id/vs_basket_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
