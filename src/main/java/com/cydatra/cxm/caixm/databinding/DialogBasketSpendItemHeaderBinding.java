/*
 * Gives typed access to the six TextViews of the dialog_basket_spend_item_header layout, a
 * ConstraintLayout row whose columns are amount, buyer name, delete, operate, pay method and time.
 * inflate creates the row and passes it to bind; DialogBasketSpendBinding.bind also calls bind on
 * the header view it finds in the spend dialog. bind checks the six ids in order and throws for
 * the first one it cannot find.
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

public final class DialogBasketSpendItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvPaymethod;

  @NonNull
  public final TextView tvTime;

  public DialogBasketSpendItemHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvAmount, @NonNull TextView tvBuyerName, @NonNull TextView tvDelete,
      @NonNull TextView tvOperate, @NonNull TextView tvPaymethod, @NonNull TextView tvTime) {
    this.root = root;
    this.tvAmount = tvAmount;
    this.tvBuyerName = tvBuyerName;
    this.tvDelete = tvDelete;
    this.tvOperate = tvOperate;
    this.tvPaymethod = tvPaymethod;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBasketSpendItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row's layout_* attributes have no parent to take effect against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasketSpendItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below; the parent is used only for LayoutParams, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_basket_spend_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasketSpendItemHeaderBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message after a break names the first absent
    // TextView in the order tv_amount, tv_buyer_name, tv_delete, tv_operate, tv_paymethod,
    // tv_time.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_paymethod;
      TextView tvPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymethod == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the header's top view to be a ConstraintLayout; called from
      // DialogBasketSpendBinding, this is the view found under layoutTableHeader.
      return new DialogBasketSpendItemHeaderBinding((ConstraintLayout) rootView, tvAmount,
          tvBuyerName, tvDelete, tvOperate, tvPaymethod, tvTime);
    }
    // Every lookup result is checked before this point, so the only way here is a break with id
    // set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
