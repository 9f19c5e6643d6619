/*
 * Binds the payment_amount_dialog_item layout: a LinearLayout root holding a header TextView, a
 * HandOverAccountGridView and a total TextView. Both inflate overloads end in bind, which checks
 * the three descendant ids in order and throws, naming the first one missing. itemContainer and
 * rootView refer to the same LinearLayout.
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

public final class PaymentAmountDialogItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemHeader;

  /**
   * Same object as rootView; bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final HandOverAccountGridView paymentAmountList;

  @NonNull
  public final TextView totalIncomeTv;

  public PaymentAmountDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHeader, @NonNull LinearLayout itemContainer,
      @NonNull HandOverAccountGridView paymentAmountList, @NonNull TextView totalIncomeTv) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.itemContainer = itemContainer;
    this.paymentAmountList = paymentAmountList;
    this.totalIncomeTv = totalIncomeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAmountDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAmountDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams; attaching happens below when asked, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.payment_amount_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAmountDialogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if item_header is found but payment_amount_list is not, id stays at
    // R.id.payment_amount_list and total_income_tv is never looked up.
    missingId: {
      id = R.id.item_header;
      TextView itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      // Casts the root itself, which cannot be missing, so no id is set and no null check follows;
      // a root that is not a LinearLayout throws ClassCastException here, before the grid and
      // total lookups.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.payment_amount_list;
      HandOverAccountGridView paymentAmountList = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountList == null) {
        break missingId;
      }

      id = R.id.total_income_tv;
      TextView totalIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeTv == null) {
        break missingId;
      }

      return new PaymentAmountDialogItemBinding((LinearLayout) rootView, itemHeader, itemContainer,
          paymentAmountList, totalIncomeTv);
    }
    // Only ids from the lookups can reach this point; a failed root cast throws before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
