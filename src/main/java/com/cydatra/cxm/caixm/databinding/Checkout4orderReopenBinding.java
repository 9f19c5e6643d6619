/*
 * Binds the checkout4order_reopen layout to typed fields, so callers reach its root and eleven
 * child views without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind finds each child by ID in a fixed order and passes them all to the constructor.
 * bind can also be called directly on a view inflated elsewhere, as long as its root is a
 * ConstraintLayout.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class Checkout4orderReopenBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other class fails there
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Changing a ConstraintLayout Group's visibility changes the visibility of every view it
   * references, so those views show or hide as one unit.
   */
  @NonNull
  public final Group paidListGroup;

  @NonNull
  public final Group paidGroup;

  @NonNull
  public final ConstraintLayout reopenSubmitLayout;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView creditAmountReopen;

  @NonNull
  public final TextView creditAmountReopenTips;

  @NonNull
  public final TextView creditAmountReopenTitle;

  @NonNull
  public final TextView paidAmount;

  @NonNull
  public final TextView paidAmountTitle;

  @NonNull
  public final TextView payTips;

  @NonNull
  public final TextView submitReopen;

  /**
   * Stores the references as given and checks nothing itself; bind is the path that ensures every
   * argument was actually found.
   */
  public Checkout4orderReopenBinding(@NonNull ConstraintLayout root,
      @NonNull Group paidListGroup, @NonNull Group paidGroup,
      @NonNull ConstraintLayout reopenSubmitLayout, @NonNull RecyclerView payList,
      @NonNull TextView creditAmountReopen, @NonNull TextView creditAmountReopenTips,
      @NonNull TextView creditAmountReopenTitle, @NonNull TextView paidAmount,
      @NonNull TextView paidAmountTitle, @NonNull TextView payTips, @NonNull TextView submitReopen) {
    this.root = root;
    this.paidListGroup = paidListGroup;
    this.paidGroup = paidGroup;
    this.reopenSubmitLayout = reopenSubmitLayout;
    this.payList = payList;
    this.creditAmountReopen = creditAmountReopen;
    this.creditAmountReopenTips = creditAmountReopenTips;
    this.creditAmountReopenTitle = creditAmountReopenTitle;
    this.paidAmount = paidAmount;
    this.paidAmountTitle = paidAmountTitle;
    this.payTips = payTips;
    this.submitReopen = submitReopen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static Checkout4orderReopenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Checkout4orderReopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so layout params are still built from parent when one is
    // given, and the attach happens separately below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.checkout4order_reopen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Checkout4orderReopenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming exactly the
    // absent view. For example, if grpPaidList is found but layoutPaid is not, control reaches the
    // throw with id equal to R.id.layoutPaid.
    missingId: {
      id = R.id.grpPaidList;
      Group paidListGroup = ViewBindings.findChildViewById(rootView, id);
      if (paidListGroup == null) {
        break missingId;
      }

      id = R.id.layoutPaid;
      Group paidGroup = ViewBindings.findChildViewById(rootView, id);
      if (paidGroup == null) {
        break missingId;
      }

      id = R.id.layoutReopenSubmit;
      ConstraintLayout reopenSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (reopenSubmitLayout == null) {
        break missingId;
      }

      id = R.id.revPayList;
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.tvCreditAmount4Reopen;
      TextView creditAmountReopen = ViewBindings.findChildViewById(rootView, id);
      if (creditAmountReopen == null) {
        break missingId;
      }

      id = R.id.tvCreditAmount4ReopenTips;
      TextView creditAmountReopenTips = ViewBindings.findChildViewById(rootView, id);
      if (creditAmountReopenTips == null) {
        break missingId;
      }

      id = R.id.tvCreditAmount4ReopenTitle;
      TextView creditAmountReopenTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditAmountReopenTitle == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView paidAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.tvPaidAmountTitle;
      TextView paidAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvPayTips;
      TextView payTips = ViewBindings.findChildViewById(rootView, id);
      if (payTips == null) {
        break missingId;
      }

      id = R.id.tvSubmit4Reopen;
      TextView submitReopen = ViewBindings.findChildViewById(rootView, id);
      if (submitReopen == null) {
        break missingId;
      }

      return new Checkout4orderReopenBinding((ConstraintLayout) rootView, paidListGroup, paidGroup,
          reopenSubmitLayout, payList, creditAmountReopen, creditAmountReopenTips,
          creditAmountReopenTitle, paidAmount, paidAmountTitle, payTips, submitReopen);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
