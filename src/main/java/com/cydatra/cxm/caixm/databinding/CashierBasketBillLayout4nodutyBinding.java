/*
 * Wraps an inflated cashier_basket_bill_layout4noduty tree and holds its seven named children as
 * final fields. The inflate overloads build the tree and pass its root to bind. bind looks up each
 * child by id, stops at the first one absent, and constructs the instance only when all are found.
 * Apart from those view references, no state is kept.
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
 * Binding for cashier_basket_bill_layout4noduty, the basket section of the statistics page
 * without duty: same views as cashier_basket_bill_layout, under the names
 * CashierTodayStatisticFrg4NoDuty reads.
 */
public final class CashierBasketBillLayout4nodutyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout basketHeader;

  @NonNull
  public final ConstraintLayout layoutBasketIncome;

  @NonNull
  public final ConstraintLayout layoutReceiveBasket;

  @NonNull
  public final TextView tvBasketAmount;

  @NonNull
  public final TextView tvBasketCount;

  @NonNull
  public final TextView tvReceiveBasketAmount;

  @NonNull
  public final TextView tvReceiveBasketCount;

  public CashierBasketBillLayout4nodutyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout basketHeader, @NonNull ConstraintLayout layoutBasketIncome,
      @NonNull ConstraintLayout layoutReceiveBasket, @NonNull TextView tvBasketAmount,
      @NonNull TextView tvBasketCount, @NonNull TextView tvReceiveBasketAmount,
      @NonNull TextView tvReceiveBasketCount) {
    this.rootView = rootView;
    this.basketHeader = basketHeader;
    this.layoutBasketIncome = layoutBasketIncome;
    this.layoutReceiveBasket = layoutReceiveBasket;
    this.tvBasketAmount = tvBasketAmount;
    this.tvBasketCount = tvBasketCount;
    this.tvReceiveBasketAmount = tvReceiveBasketAmount;
    this.tvReceiveBasketCount = tvReceiveBasketCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierBasketBillLayout4nodutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierBasketBillLayout4nodutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns this layout's root, which bind needs,
    // rather than the parent; passing the parent still lets the inflater build layout params for
    // it. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.cashier_basket_bill_layout4noduty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierBasketBillLayout4nodutyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the view that was
    // absent. The header is checked first here, while the on-duty binding checks the same seven
    // ids in another order, so the two can report different ids for one broken layout.
    missingId: {
      id = R.id.layout_basket_header;
      ConstraintLayout basketHeader = ViewBindings.findChildViewById(rootView, id);
      if (basketHeader == null) {
        break missingId;
      }

      id = R.id.basket_income_layout;
      ConstraintLayout layoutBasketIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasketIncome == null) {
        break missingId;
      }

      // basket_spend_layout is held as layoutReceiveBasket; callers go by the field name.
      id = R.id.basket_spend_layout;
      ConstraintLayout layoutReceiveBasket = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiveBasket == null) {
        break missingId;
      }

      id = R.id.tv_basket_amount;
      TextView tvBasketAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketAmount == null) {
        break missingId;
      }

      id = R.id.tvBasketCount;
      TextView tvBasketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketCount == null) {
        break missingId;
      }

      id = R.id.tv_receive_basket_amount;
      TextView tvReceiveBasketAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBasketAmount == null) {
        break missingId;
      }

      id = R.id.tvReceiveBasketCount;
      TextView tvReceiveBasketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBasketCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CashierBasketBillLayout4nodutyBinding((ConstraintLayout) rootView, basketHeader,
          layoutBasketIncome, layoutReceiveBasket, tvBasketAmount, tvBasketCount,
          tvReceiveBasketAmount, tvReceiveBasketCount);
    }
    // getResourceName gives the package:type/entry form, e.g. package:id/tvBasketCount when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
