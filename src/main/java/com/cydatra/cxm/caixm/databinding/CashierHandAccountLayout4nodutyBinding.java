/*
 * Wraps the inflated cashier_hand_account_layout4noduty tree and holds three of its text views.
 * The inflate overloads build the tree and pass its root to bind. bind looks up the three ids and
 * throws with the name of the first one absent, so every field of a built instance holds a view.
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
 * Binding for cashier_hand_account_layout4noduty: start and end time and the received amount.
 * The whole root is the click target.
 */
public final class CashierHandAccountLayout4nodutyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvReceiptAmount;

  @NonNull
  public final TextView tvStartTime;

  public CashierHandAccountLayout4nodutyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEndTime, @NonNull TextView tvReceiptAmount,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvEndTime = tvEndTime;
    this.tvReceiptAmount = tvReceiptAmount;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierHandAccountLayout4nodutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierHandAccountLayout4nodutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is this layout's root; attaching is done by
    // hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.cashier_hand_account_layout4noduty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierHandAccountLayout4nodutyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the throw names the view that stopped the block; the end
    // time is checked first.
    missingId: {
      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_receipt_amount;
      TextView tvReceiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAmount == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException if it is
      // not.
      return new CashierHandAccountLayout4nodutyBinding((ConstraintLayout) rootView, tvEndTime,
          tvReceiptAmount, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
