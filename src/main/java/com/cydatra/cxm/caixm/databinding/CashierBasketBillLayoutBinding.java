/*
 * Wraps an inflated cashier_basket_bill_layout tree and exposes seven of its children, under field
 * names that differ from their ids. The inflate overloads build the tree and hand the root to
 * bind. bind checks each id in turn and throws on the first absent one, so an instance only exists
 * when every field holds a view. The single-argument inflate leaves the root detached, and the
 * caller places getRoot() itself.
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

/**
 * Binding for cashier_basket_bill_layout, the basket section of the on-duty statistics page:
 * a header, then the basket-out (income) and basket-back areas, each clickable and holding an
 * amount and a count. Field names are the ones CashierTodayStatisticFrg reads.
 */
public final class CashierBasketBillLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView basketAmountText;

  @NonNull
  public final TextView basketCountText;

  @NonNull
  public final ConstraintLayout basketIncomeButton;

  @NonNull
  public final ConstraintLayout basketPayButton;

  @NonNull
  public final TextView basketPayCountText;

  @NonNull
  public final TextView basketReceiveAmountText;

  @NonNull
  public final ConstraintLayout basketTopView;

  public CashierBasketBillLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView basketAmountText, @NonNull TextView basketCountText,
      @NonNull ConstraintLayout basketIncomeButton, @NonNull ConstraintLayout basketPayButton,
      @NonNull TextView basketPayCountText, @NonNull TextView basketReceiveAmountText,
      @NonNull ConstraintLayout basketTopView) {
    this.rootView = rootView;
    this.basketAmountText = basketAmountText;
    this.basketCountText = basketCountText;
    this.basketIncomeButton = basketIncomeButton;
    this.basketPayButton = basketPayButton;
    this.basketPayCountText = basketPayCountText;
    this.basketReceiveAmountText = basketReceiveAmountText;
    this.basketTopView = basketTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierBasketBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierBasketBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and the root is added to parent only if attachToParent is
    // true. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.cashier_basket_bill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierBasketBillLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the single throw below, with id
    // still holding the id that failed. The amount text is checked first and the header last, so a
    // layout with several views absent reports tv_basket_amount.
    missingId: {
      id = R.id.tv_basket_amount;
      // The view's type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException here instead of returning null.
      TextView basketAmountText = ViewBindings.findChildViewById(rootView, id);
      if (basketAmountText == null) {
        break missingId;
      }

      id = R.id.tvBasketCount;
      TextView basketCountText = ViewBindings.findChildViewById(rootView, id);
      if (basketCountText == null) {
        break missingId;
      }

      id = R.id.basket_income_layout;
      ConstraintLayout basketIncomeButton = ViewBindings.findChildViewById(rootView, id);
      if (basketIncomeButton == null) {
        break missingId;
      }

      id = R.id.basket_spend_layout;
      ConstraintLayout basketPayButton = ViewBindings.findChildViewById(rootView, id);
      if (basketPayButton == null) {
        break missingId;
      }

      // tvReceiveBasketCount is held as basketPayCountText, and basket_spend_layout as
      // basketPayButton; the fields mix "pay" and "receive" for the same area.
      id = R.id.tvReceiveBasketCount;
      TextView basketPayCountText = ViewBindings.findChildViewById(rootView, id);
      if (basketPayCountText == null) {
        break missingId;
      }

      id = R.id.tv_receive_basket_amount;
      TextView basketReceiveAmountText = ViewBindings.findChildViewById(rootView, id);
      if (basketReceiveAmountText == null) {
        break missingId;
      }

      id = R.id.layout_basket_header;
      ConstraintLayout basketTopView = ViewBindings.findChildViewById(rootView, id);
      if (basketTopView == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups broke out; the root must be a ConstraintLayout
      // for the cast.
      return new CashierBasketBillLayoutBinding((ConstraintLayout) rootView, basketAmountText,
          basketCountText, basketIncomeButton, basketPayButton, basketPayCountText,
          basketReceiveAmountText, basketTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
