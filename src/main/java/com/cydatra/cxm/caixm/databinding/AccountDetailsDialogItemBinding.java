/*
 * Binds the account_details_dialog_item layout to typed fields, so callers reach its header,
 * summary text views and four HandOverAccountGridView lists without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every child by id and either
 * returns a fully populated binding or throws, naming the first absent view. All fields are final,
 * so each binding describes one inflated tree for its whole life.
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
import com.cydatra.cxm.caixm.supercashier.view.HandOverAccountGridView;

public final class AccountDetailsDialogItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rootContainer, because bind passes the root cast
   * to LinearLayout for both.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it from the root view itself, so any change made through it
   * also affects rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView billTotalTv;

  /**
   * The four HandOverAccountGridView fields need views of that class in the layout. The generic
   * result of findChildViewById is cast on assignment, so a different view type under these ids
   * throws ClassCastException in bind.
   */
  @NonNull
  public final HandOverAccountGridView creditAccountCollectionList;

  @NonNull
  public final TextView creditAccountCollectionTv;

  @NonNull
  public final TextView creditAccountTv;

  @NonNull
  public final HandOverAccountGridView historicalRepaymentList;

  @NonNull
  public final TextView historicalRepaymentTv;

  @NonNull
  public final TextView itemHeader;

  @NonNull
  public final HandOverAccountGridView onDutyPayList;

  @NonNull
  public final TextView onDutyPayTv;

  @NonNull
  public final HandOverAccountGridView totalAmountTicketsList;

  @NonNull
  public final TextView tvIncomeSummary;

  /**
   * Stores the views as given without checking them; bind is the path that first confirms each one
   * is present.
   */
  public AccountDetailsDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull TextView billTotalTv,
      @NonNull HandOverAccountGridView creditAccountCollectionList,
      @NonNull TextView creditAccountCollectionTv, @NonNull TextView creditAccountTv,
      @NonNull HandOverAccountGridView historicalRepaymentList,
      @NonNull TextView historicalRepaymentTv, @NonNull TextView itemHeader,
      @NonNull HandOverAccountGridView onDutyPayList, @NonNull TextView onDutyPayTv,
      @NonNull HandOverAccountGridView totalAmountTicketsList,
      @NonNull TextView tvIncomeSummary) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.billTotalTv = billTotalTv;
    this.creditAccountCollectionList = creditAccountCollectionList;
    this.creditAccountCollectionTv = creditAccountCollectionTv;
    this.creditAccountTv = creditAccountTv;
    this.historicalRepaymentList = historicalRepaymentList;
    this.historicalRepaymentTv = historicalRepaymentTv;
    this.itemHeader = itemHeader;
    this.onDutyPayList = onDutyPayList;
    this.onDutyPayTv = onDutyPayTv;
    this.totalAmountTicketsList = totalAmountTicketsList;
    this.tvIncomeSummary = tvIncomeSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams while false postpones
    // attaching. attachToParent then adds the view here, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.account_details_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailsDialogItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed and skips the
    // return to reach the throw. Lookups run in a fixed order: with both bill_total_tv and
    // item_header absent, only bill_total_tv is reported.
    missingId: {
      // Casts the root itself, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException before any child lookup.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.bill_total_tv;
      // findChildViewById searches the root's descendants but not the root, so each id must sit on
      // a child view.
      TextView billTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (billTotalTv == null) {
        break missingId;
      }

      id = R.id.credit_account_collection_list;
      HandOverAccountGridView creditAccountCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (creditAccountCollectionList == null) {
        break missingId;
      }

      id = R.id.credit_account_collection_tv;
      TextView creditAccountCollectionTv = ViewBindings.findChildViewById(rootView, id);
      if (creditAccountCollectionTv == null) {
        break missingId;
      }

      id = R.id.credit_account_tv;
      TextView creditAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (creditAccountTv == null) {
        break missingId;
      }

      id = R.id.historical_repayment_list;
      HandOverAccountGridView historicalRepaymentList = ViewBindings.findChildViewById(rootView, id);
      if (historicalRepaymentList == null) {
        break missingId;
      }

      id = R.id.historical_repayment_tv;
      TextView historicalRepaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (historicalRepaymentTv == null) {
        break missingId;
      }

      id = R.id.item_header;
      TextView itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.on_duty_pay_list;
      HandOverAccountGridView onDutyPayList = ViewBindings.findChildViewById(rootView, id);
      if (onDutyPayList == null) {
        break missingId;
      }

      id = R.id.on_duty_pay_tv;
      TextView onDutyPayTv = ViewBindings.findChildViewById(rootView, id);
      if (onDutyPayTv == null) {
        break missingId;
      }

      id = R.id.total_amount_tickets_list;
      HandOverAccountGridView totalAmountTicketsList = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTicketsList == null) {
        break missingId;
      }

      id = R.id.tvIncomeSummary;
      TextView tvIncomeSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeSummary == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, giving rootView and rootContainer
      // the same reference.
      return new AccountDetailsDialogItemBinding((LinearLayout) rootView, rootContainer, billTotalTv,
          creditAccountCollectionList, creditAccountCollectionTv, creditAccountTv,
          historicalRepaymentList, historicalRepaymentTv, itemHeader, onDutyPayList, onDutyPayTv,
          totalAmountTicketsList, tvIncomeSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
