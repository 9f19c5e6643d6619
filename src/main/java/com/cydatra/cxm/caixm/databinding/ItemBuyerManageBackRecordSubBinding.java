/*
 * Binds the six text views of one order row shown under a repay record, with cashier time,
 * creator, goods, repaid amount and state among them. The root here is a ConstraintLayout, unlike
 * the LinearLayout rows, and bind casts to that type. inflate and bind follow the same path as the
 * other bindings. Each child is looked up in declaration order, and the first id that is absent is
 * named in the exception.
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
 * Binding for item_buyer_manage_back_record_sub, an order row under an expanded repay record:
 * ticket number, state, repaid amount, creator, cashier time and the goods text.
 */
public final class ItemBuyerManageBackRecordSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from the camelCase id cashierTimeText; the other five ids all start with
   * item_buyer_management_back_record_sub_, so search the layout for this one by its own name.
   */
  @NonNull
  public final TextView cashierTimeText;

  /**
   * Read from the id ending in _cashier_man, not a create-named id.
   */
  @NonNull
  public final TextView createNameText;

  /**
   * Read from the id ending in _goods; repayAmountText reads _back_money and todayNoText reads
   * _no.
   */
  @NonNull
  public final TextView orderItemsText;

  @NonNull
  public final TextView repayAmountText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView todayNoText;

  public ItemBuyerManageBackRecordSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashierTimeText, @NonNull TextView createNameText,
      @NonNull TextView orderItemsText, @NonNull TextView repayAmountText,
      @NonNull TextView stateText, @NonNull TextView todayNoText) {
    this.rootView = rootView;
    this.cashierTimeText = cashierTimeText;
    this.createNameText = createNameText;
    this.orderItemsText = orderItemsText;
    this.repayAmountText = repayAmountText;
    this.stateText = stateText;
    this.todayNoText = todayNoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyerManageBackRecordSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyerManageBackRecordSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loading with the parent but attach false lets the ConstraintLayout root get matching layout
    // params while staying detached until the check below.
    View root = inflater.inflate(R.layout.item_buyer_manage_back_record_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyerManageBackRecordSubBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below reports the id that failed; with all six views
    // present the block returns and this value goes unused.
    int id;
    missingId: {
      id = R.id.cashierTimeText;
      TextView cashierTimeText = ViewBindings.findChildViewById(rootView, id);
      if (cashierTimeText == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_sub_cashier_man;
      TextView createNameText = ViewBindings.findChildViewById(rootView, id);
      if (createNameText == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_sub_goods;
      TextView orderItemsText = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsText == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_sub_back_money;
      TextView repayAmountText = ViewBindings.findChildViewById(rootView, id);
      if (repayAmountText == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_sub_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_sub_no;
      TextView todayNoText = ViewBindings.findChildViewById(rootView, id);
      if (todayNoText == null) {
        break missingId;
      }

      // The six lookups search beneath rootView, so the root itself is checked only by this cast.
      return new ItemBuyerManageBackRecordSubBinding((ConstraintLayout) rootView, cashierTimeText,
          createNameText, orderItemsText, repayAmountText, stateText, todayNoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
