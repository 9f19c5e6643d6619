/*
 * Wraps the inflated hand_acc_header_modify_order tree, whose root is a LinearLayout rather than a
 * ConstraintLayout, and exposes six children. These are the two sort areas with their labels, the
 * print button and the total text. The inflate overloads build the tree and pass its root to bind.
 * bind looks up each id in turn and throws with the name of the first one absent, so a built
 * instance has every field set.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for hand_acc_header_modify_order: the two sort areas (by buyer, by time), each with
 * its label, that ModifyOrdersFrag hands to CashierHandAccBaseFrag, and the list's total and print button.
 */
public final class HandAccHeaderModifyOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView handListBuyerName;

  @NonNull
  public final TextView handListCashDate;

  @NonNull
  public final ConstraintLayout layoutByBuyer;

  @NonNull
  public final ConstraintLayout layoutByTime;

  @NonNull
  public final MaterialButton btnPrint;

  @NonNull
  public final TextView tvTotal;

  public HandAccHeaderModifyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView handListBuyerName, @NonNull TextView handListCashDate,
      @NonNull ConstraintLayout layoutByBuyer, @NonNull ConstraintLayout layoutByTime,
      @NonNull MaterialButton btnPrint, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.handListBuyerName = handListBuyerName;
    this.handListCashDate = handListCashDate;
    this.layoutByBuyer = layoutByBuyer;
    this.layoutByTime = layoutByTime;
    this.btnPrint = btnPrint;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandAccHeaderModifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccHeaderModifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets this layout's root rather than parent.
    // Attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.hand_acc_header_modify_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccHeaderModifyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so breaking out leaves id set to the view that was absent.
    // The two label texts are checked before the areas that hold them.
    missingId: {
      id = R.id.hand_list_buyer_name;
      TextView handListBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (handListBuyerName == null) {
        break missingId;
      }

      id = R.id.hand_list_cash_date;
      TextView handListCashDate = ViewBindings.findChildViewById(rootView, id);
      if (handListCashDate == null) {
        break missingId;
      }

      // The areas are found by their own ids, independently of the labels inside them, so either
      // one can be absent on its own and still be reported by name.
      id = R.id.layoutByBuyer;
      ConstraintLayout layoutByBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutByBuyer == null) {
        break missingId;
      }

      id = R.id.layoutByTime;
      ConstraintLayout layoutByTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutByTime == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast is to LinearLayout, matching getRoot's return type; a layout whose root changes
      // to another class fails here with ClassCastException.
      return new HandAccHeaderModifyOrderBinding((LinearLayout) rootView, handListBuyerName,
          handListCashDate, layoutByBuyer, layoutByTime, btnPrint, tvTotal);
    }
    // The resource name comes in the package:id/entry form, e.g. package:id/tvTotal when the total
    // text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
