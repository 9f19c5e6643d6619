/*
 * Connects the fragment_cashier_on_duty_statistics4noduty layout, whose root is a
 * ConstraintLayout. Six of its sections are wrapped in their own binding classes: bind finds each
 * container view by ID and passes it to that class's bind. basketAndPrestoreLayout and
 * gotoSaleStatText are kept as plain views. Lookups run in field order, and each nested bind runs
 * right after its view is found, before the next ID is searched.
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

public final class FragmentCashierOnDutyStatistics4nodutyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Only the nested binding for the view under cashier_account_detail_layout is kept; this class
   * holds no separate field for the container view itself.
   */
  @NonNull
  public final CashierAccountDetailLayout4nodutyBinding accountDetailLayout;

  @NonNull
  public final CashierBasketBillLayout4nodutyBinding basketBillLayout;

  @NonNull
  public final CashierHandAccountLayout4nodutyBinding handAccountLayout;

  @NonNull
  public final CashierOrderSummaryLayout4nodutyBinding orderSummaryLayout;

  @NonNull
  public final CashierPayMethodLayout4nodutyBinding payMethodLayout;

  @NonNull
  public final CashierPrestoreLayout4nodutyBinding prestoreLayout;

  /**
   * Held directly as a view, unlike the six section fields above.
   */
  @NonNull
  public final ConstraintLayout basketAndPrestoreLayout;

  @NonNull
  public final TextView gotoSaleStatText;

  public FragmentCashierOnDutyStatistics4nodutyBinding(@NonNull ConstraintLayout root,
      @NonNull CashierAccountDetailLayout4nodutyBinding accountDetailLayout,
      @NonNull CashierBasketBillLayout4nodutyBinding basketBillLayout,
      @NonNull CashierHandAccountLayout4nodutyBinding handAccountLayout,
      @NonNull CashierOrderSummaryLayout4nodutyBinding orderSummaryLayout,
      @NonNull CashierPayMethodLayout4nodutyBinding payMethodLayout,
      @NonNull CashierPrestoreLayout4nodutyBinding prestoreLayout,
      @NonNull ConstraintLayout basketAndPrestoreLayout, @NonNull TextView gotoSaleStatText) {
    this.root = root;
    this.accountDetailLayout = accountDetailLayout;
    this.basketBillLayout = basketBillLayout;
    this.handAccountLayout = handAccountLayout;
    this.orderSummaryLayout = orderSummaryLayout;
    this.payMethodLayout = payMethodLayout;
    this.prestoreLayout = prestoreLayout;
    this.basketAndPrestoreLayout = basketAndPrestoreLayout;
    this.gotoSaleStatText = gotoSaleStatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCashierOnDutyStatistics4nodutyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierOnDutyStatistics4nodutyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated ConstraintLayout root, which bind later casts.
    // parent still sets its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cashier_on_duty_statistics4noduty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierOnDutyStatistics4nodutyBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control leaves this block with id holding the ID in question. Any
    // section bindings already built inside it are discarded.
    missingId: {
      id = R.id.cashier_account_detail_layout;
      // Typed as plain View because it is handed straight to the nested binding's bind and not
      // stored.
      View accountDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailLayout == null) {
        break missingId;
      }
      CashierAccountDetailLayout4nodutyBinding binding_accountDetailLayout = CashierAccountDetailLayout4nodutyBinding.bind(accountDetailLayout);

      id = R.id.cashier_basket_bill_layout;
      View basketBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketBillLayout == null) {
        break missingId;
      }
      CashierBasketBillLayout4nodutyBinding binding_basketBillLayout = CashierBasketBillLayout4nodutyBinding.bind(basketBillLayout);

      id = R.id.cashier_hand_account_layout;
      View handAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (handAccountLayout == null) {
        break missingId;
      }
      CashierHandAccountLayout4nodutyBinding binding_handAccountLayout = CashierHandAccountLayout4nodutyBinding.bind(handAccountLayout);

      id = R.id.cashier_order_summary_layout;
      View orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLayout == null) {
        break missingId;
      }
      CashierOrderSummaryLayout4nodutyBinding binding_orderSummaryLayout = CashierOrderSummaryLayout4nodutyBinding.bind(orderSummaryLayout);

      id = R.id.cashier_pay_method_layout;
      View payMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (payMethodLayout == null) {
        break missingId;
      }
      CashierPayMethodLayout4nodutyBinding binding_payMethodLayout = CashierPayMethodLayout4nodutyBinding.bind(payMethodLayout);

      // Example: if the first five sections are found and bound but cashier_prestore_layout is
      // absent, id equals R.id.cashier_prestore_layout at the break. The five nested bindings are
      // discarded, and the exception names that ID.
      id = R.id.cashier_prestore_layout;
      View prestoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (prestoreLayout == null) {
        break missingId;
      }
      CashierPrestoreLayout4nodutyBinding binding_prestoreLayout = CashierPrestoreLayout4nodutyBinding.bind(prestoreLayout);

      id = R.id.layoutBasketAndPrestore;
      ConstraintLayout basketAndPrestoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketAndPrestoreLayout == null) {
        break missingId;
      }

      id = R.id.tvGotoSaleStat;
      TextView gotoSaleStatText = ViewBindings.findChildViewById(rootView, id);
      if (gotoSaleStatText == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; the cast requires rootView to be a
      // ConstraintLayout, matching getRoot's return type.
      return new FragmentCashierOnDutyStatistics4nodutyBinding((ConstraintLayout) rootView,
          binding_accountDetailLayout, binding_basketBillLayout, binding_handAccountLayout,
          binding_orderSummaryLayout, binding_payMethodLayout, binding_prestoreLayout,
          basketAndPrestoreLayout, gotoSaleStatText);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
