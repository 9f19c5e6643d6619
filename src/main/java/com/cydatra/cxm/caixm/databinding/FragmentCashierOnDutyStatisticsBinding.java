/*
 * Holds typed references to the views of the fragment_cashier_on_duty_statistics layout, so
 * callers reach them without repeated id lookups. Both inflate overloads end in bind, and a caller
 * that already has an inflated root can call bind directly. bind looks up each required child by
 * id in a fixed order and wraps six included sub-layouts in their own binding classes. It then
 * either returns a fully populated instance or throws naming the first absent id. Every field is
 * final and set once in the constructor, so an instance does not change after bind returns.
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

public final class FragmentCashierOnDutyStatisticsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the included account-detail sub-layout, so its children are reached through that binding
   * rather than as fields of this class; the other five Cashier*Binding fields follow the same
   * pattern.
   */
  @NonNull
  public final CashierAccountDetailLayoutBinding cashierAccountDetailLayout;

  @NonNull
  public final CashierBasketBillLayoutBinding cashierBasketBillLayout;

  @NonNull
  public final CashierHandAccountLayoutBinding cashierHandAccountLayout;

  @NonNull
  public final CashierOrderSummaryLayoutBinding cashierOrderSummaryLayout;

  @NonNull
  public final CashierPayMethodLayoutBinding cashierPayMethodLayout;

  @NonNull
  public final CashierPrestoreLayoutBinding cashierPrestoreLayout;

  /**
   * Held as a plain container, not a nested binding, so only the container itself is reachable
   * here and not its children.
   */
  @NonNull
  public final ConstraintLayout layoutBasketAndPrestore;

  @NonNull
  public final TextView tvGotoSaleStat;

  public FragmentCashierOnDutyStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CashierAccountDetailLayoutBinding cashierAccountDetailLayout,
      @NonNull CashierBasketBillLayoutBinding cashierBasketBillLayout,
      @NonNull CashierHandAccountLayoutBinding cashierHandAccountLayout,
      @NonNull CashierOrderSummaryLayoutBinding cashierOrderSummaryLayout,
      @NonNull CashierPayMethodLayoutBinding cashierPayMethodLayout,
      @NonNull CashierPrestoreLayoutBinding cashierPrestoreLayout,
      @NonNull ConstraintLayout layoutBasketAndPrestore, @NonNull TextView tvGotoSaleStat) {
    this.rootView = rootView;
    this.cashierAccountDetailLayout = cashierAccountDetailLayout;
    this.cashierBasketBillLayout = cashierBasketBillLayout;
    this.cashierHandAccountLayout = cashierHandAccountLayout;
    this.cashierOrderSummaryLayout = cashierOrderSummaryLayout;
    this.cashierPayMethodLayout = cashierPayMethodLayout;
    this.cashierPrestoreLayout = cashierPrestoreLayout;
    this.layoutBasketAndPrestore = layoutBasketAndPrestore;
    this.tvGotoSaleStat = tvGotoSaleStat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view passed to bind, typed as ConstraintLayout because bind casts it to
    // that type.
    return rootView;
  }

  @NonNull
  public static FragmentCashierOnDutyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's layout
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierOnDutyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that the call returns the layout's
    // own root rather than the parent, while the parent still supplies layout params; the add is
    // then done explicitly.
    View root = inflater.inflate(R.layout.fragment_cashier_on_duty_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierOnDutyStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if cashier_basket_bill_layout is absent, id is set to it in the second step and the
    // null check leaves the block, so the exception names that resource and no later lookup runs.
    missingId: {
      id = R.id.cashier_account_detail_layout;
      View cashierAccountDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierAccountDetailLayout == null) {
        break missingId;
      }
      // The nested binding is built at once from the include's root, so its setup runs before the
      // next id of this layout is looked up.
      CashierAccountDetailLayoutBinding binding_cashierAccountDetailLayout = CashierAccountDetailLayoutBinding.bind(cashierAccountDetailLayout);

      id = R.id.cashier_basket_bill_layout;
      View cashierBasketBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierBasketBillLayout == null) {
        break missingId;
      }
      CashierBasketBillLayoutBinding binding_cashierBasketBillLayout = CashierBasketBillLayoutBinding.bind(cashierBasketBillLayout);

      id = R.id.cashier_hand_account_layout;
      View cashierHandAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierHandAccountLayout == null) {
        break missingId;
      }
      CashierHandAccountLayoutBinding binding_cashierHandAccountLayout = CashierHandAccountLayoutBinding.bind(cashierHandAccountLayout);

      id = R.id.cashier_order_summary_layout;
      View cashierOrderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierOrderSummaryLayout == null) {
        break missingId;
      }
      CashierOrderSummaryLayoutBinding binding_cashierOrderSummaryLayout = CashierOrderSummaryLayoutBinding.bind(cashierOrderSummaryLayout);

      id = R.id.cashier_pay_method_layout;
      View cashierPayMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierPayMethodLayout == null) {
        break missingId;
      }
      CashierPayMethodLayoutBinding binding_cashierPayMethodLayout = CashierPayMethodLayoutBinding.bind(cashierPayMethodLayout);

      id = R.id.cashier_prestore_layout;
      View cashierPrestoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierPrestoreLayout == null) {
        break missingId;
      }
      CashierPrestoreLayoutBinding binding_cashierPrestoreLayout = CashierPrestoreLayoutBinding.bind(cashierPrestoreLayout);

      id = R.id.layoutBasketAndPrestore;
      // The result takes the type of the variable it is assigned to; a view under this id of
      // another class fails here with a cast error, not with the missing-view exception below.
      ConstraintLayout layoutBasketAndPrestore = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasketAndPrestore == null) {
        break missingId;
      }

      id = R.id.tvGotoSaleStat;
      TextView tvGotoSaleStat = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoSaleStat == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, and any other root
      // type fails at this point.
      return new FragmentCashierOnDutyStatisticsBinding((ConstraintLayout) rootView,
          binding_cashierAccountDetailLayout, binding_cashierBasketBillLayout,
          binding_cashierHandAccountLayout, binding_cashierOrderSummaryLayout,
          binding_cashierPayMethodLayout, binding_cashierPrestoreLayout, layoutBasketAndPrestore,
          tvGotoSaleStat);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
