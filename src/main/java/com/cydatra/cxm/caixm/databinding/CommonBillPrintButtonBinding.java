/*
 * Binds the common_bill_print_button layout: a LinearLayout holding twelve TextViews kept as
 * action buttons for print, cancel, refund, repay, reset and dock-order actions, plus two spacer
 * texts. Callers get an instance from inflate, which inflates and optionally attaches the root
 * before delegating, or from bind on an existing root. bind resolves the fourteen children by id
 * in a fixed sequence and stops and throws on the first one absent. It stores them in final fields
 * along with the root, held twice, once as rootView and once as rootViewAlias.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CommonBillPrintButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView printButton;

  @NonNull
  public final TextView refundButton;

  @NonNull
  public final TextView repayButton;

  @NonNull
  public final TextView resetCheckoutButton;

  @NonNull
  public final TextView resetCreditButton;

  /**
   * Typed as a TextView here, while the basket summary binding types its btn_delete_dock_order
   * view as a Button, so code written against one binding cannot assume the other's type.
   */
  @NonNull
  public final TextView deleteDockOrderButton;

  @NonNull
  public final TextView dockFillPriceButton;

  @NonNull
  public final TextView dockModifyButton;

  @NonNull
  public final TextView dockOrderButton;

  @NonNull
  public final TextView orderBasketRepayButton;

  @NonNull
  public final TextView refundAllButton;

  /**
   * The same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout rootViewAlias;

  @NonNull
  public final TextView spaceEndText;

  @NonNull
  public final TextView spaceStartText;

  public CommonBillPrintButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView printButton, @NonNull TextView refundButton,
      @NonNull TextView repayButton, @NonNull TextView resetCheckoutButton,
      @NonNull TextView resetCreditButton, @NonNull TextView deleteDockOrderButton,
      @NonNull TextView dockFillPriceButton, @NonNull TextView dockModifyButton,
      @NonNull TextView dockOrderButton, @NonNull TextView orderBasketRepayButton,
      @NonNull TextView refundAllButton, @NonNull LinearLayout rootViewAlias,
      @NonNull TextView spaceEndText, @NonNull TextView spaceStartText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.printButton = printButton;
    this.refundButton = refundButton;
    this.repayButton = repayButton;
    this.resetCheckoutButton = resetCheckoutButton;
    this.resetCreditButton = resetCreditButton;
    this.deleteDockOrderButton = deleteDockOrderButton;
    this.dockFillPriceButton = dockFillPriceButton;
    this.dockModifyButton = dockModifyButton;
    this.dockOrderButton = dockOrderButton;
    this.orderBasketRepayButton = orderBasketRepayButton;
    this.refundAllButton = refundAllButton;
    this.rootViewAlias = rootViewAlias;
    this.spaceEndText = spaceEndText;
    this.spaceStartText = spaceStartText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBillPrintButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBillPrintButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only provides layout params and the addView
    // call below does any attaching.
    View root = inflater.inflate(R.layout.common_bill_print_button, parent, false);
    // This path requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBillPrintButtonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the name of the first missing
    // child for the exception.
    int id;
    missingId: {
      // Checks follow this order; the first null breaks out of the labeled block to the throw, so
      // later ids are never looked up.
      id = R.id.btn_bill_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_bill_print;
      TextView printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.btn_bill_refund;
      TextView refundButton = ViewBindings.findChildViewById(rootView, id);
      if (refundButton == null) {
        break missingId;
      }

      id = R.id.btn_bill_repay;
      TextView repayButton = ViewBindings.findChildViewById(rootView, id);
      if (repayButton == null) {
        break missingId;
      }

      id = R.id.btn_bill_reset4checkout;
      TextView resetCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (resetCheckoutButton == null) {
        break missingId;
      }

      id = R.id.btn_bill_reset4credit;
      TextView resetCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (resetCreditButton == null) {
        break missingId;
      }

      id = R.id.btn_delete_dock_order;
      TextView deleteDockOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDockOrderButton == null) {
        break missingId;
      }

      id = R.id.btn_dock_fill_price;
      TextView dockFillPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (dockFillPriceButton == null) {
        break missingId;
      }

      id = R.id.btn_dock_modify;
      TextView dockModifyButton = ViewBindings.findChildViewById(rootView, id);
      if (dockModifyButton == null) {
        break missingId;
      }

      id = R.id.btn_dock_order;
      TextView dockOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (dockOrderButton == null) {
        break missingId;
      }

      id = R.id.btn_order_basket_repay;
      TextView orderBasketRepayButton = ViewBindings.findChildViewById(rootView, id);
      if (orderBasketRepayButton == null) {
        break missingId;
      }

      id = R.id.btn_refund_all;
      TextView refundAllButton = ViewBindings.findChildViewById(rootView, id);
      if (refundAllButton == null) {
        break missingId;
      }

      // This cast sits between lookups: a root that is not a LinearLayout throws
      // ClassCastException only after the twelve button lookups succeed, and before the spacer
      // lookups run.
      LinearLayout rootViewAlias = (LinearLayout) rootView;

      // The two spacer texts are required like the buttons, so a layout without them fails here
      // even when every action view was found.
      id = R.id.tv_space_end;
      TextView spaceEndText = ViewBindings.findChildViewById(rootView, id);
      if (spaceEndText == null) {
        break missingId;
      }

      id = R.id.tv_space_start;
      TextView spaceStartText = ViewBindings.findChildViewById(rootView, id);
      if (spaceStartText == null) {
        break missingId;
      }

      // The constructor takes rootView and rootViewAlias as separate arguments, but here both come
      // from the same root.
      return new CommonBillPrintButtonBinding((LinearLayout) rootView, cancelButton, printButton,
          refundButton, repayButton, resetCheckoutButton, resetCreditButton, deleteDockOrderButton,
          dockFillPriceButton, dockModifyButton, dockOrderButton, orderBasketRepayButton,
          refundAllButton, rootViewAlias, spaceEndText, spaceStartText);
    }
    // Example: if all twelve buttons are found and the root is a LinearLayout but tv_space_end is
    // missing, id equals R.id.tv_space_end and the thrown NullPointerException names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
