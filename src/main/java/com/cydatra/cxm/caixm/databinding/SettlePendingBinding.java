/*
 * Maps the settle_pending layout, headed 待结算, onto typed fields: batch name, plate number, batch
 * creation time and sale-out time texts, plus a cancel text, a print text and a MaterialButton
 * inside the pending operation area. inflate produces an unattached root and optionally adds it to
 * the parent, then bind fills every field or throws. bind looks up eight children in a fixed order
 * and reports only the first missing one, so fixing one id can reveal the next.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

/**
 * 待结算
 */
public final class SettlePendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root itself again, obtained by cast in bind; both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout pendingOperationLayout;

  /**
   * Bound from the id tv_batch_create_time4pending.
   */
  @NonNull
  public final TextView tvBatchCreateTime4Pending;

  /**
   * Bound from tv_batch_name_settled_pending, and tvPlateNumber from tv_plate_number_pending, so
   * these field names do not match their ids.
   */
  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvCancelSaleout;

  /**
   * Despite the tv prefix this is a MaterialButton; bind fails with ClassCastException if the view
   * with tv_goto_settle is of another class.
   */
  @NonNull
  public final MaterialButton tvGotoSettle;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final AppCompatTextView tvPrintOnSaleout;

  @NonNull
  public final TextView tvSaleOutTime;

  public SettlePendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout pendingOperationLayout,
      @NonNull TextView tvBatchCreateTime4Pending, @NonNull TextView tvBatchName,
      @NonNull TextView tvCancelSaleout, @NonNull MaterialButton tvGotoSettle,
      @NonNull TextView tvPlateNumber, @NonNull AppCompatTextView tvPrintOnSaleout,
      @NonNull TextView tvSaleOutTime) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.pendingOperationLayout = pendingOperationLayout;
    this.tvBatchCreateTime4Pending = tvBatchCreateTime4Pending;
    this.tvBatchName = tvBatchName;
    this.tvCancelSaleout = tvCancelSaleout;
    this.tvGotoSettle = tvGotoSettle;
    this.tvPlateNumber = tvPlateNumber;
    this.tvPrintOnSaleout = tvPrintOnSaleout;
    this.tvSaleOutTime = tvSaleOutTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlePendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added manually afterwards, which
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.settle_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlePendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.pending_operation_layout;
      LinearLayout pendingOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingOperationLayout == null) {
        break missingId;
      }

      id = R.id.tv_batch_create_time4pending;
      TextView tvBatchCreateTime4Pending = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCreateTime4Pending == null) {
        break missingId;
      }

      id = R.id.tv_batch_name_settled_pending;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_cancel_saleout;
      TextView tvCancelSaleout = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSaleout == null) {
        break missingId;
      }

      id = R.id.tv_goto_settle;
      MaterialButton tvGotoSettle = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoSettle == null) {
        break missingId;
      }

      id = R.id.tv_plate_number_pending;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_print_on_saleout;
      AppCompatTextView tvPrintOnSaleout = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintOnSaleout == null) {
        break missingId;
      }

      id = R.id.tv_sale_out_time;
      TextView tvSaleOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOutTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the constructor stores each reference as
      // given without further checks.
      return new SettlePendingBinding((ConstraintLayout) rootView, rootLayout,
          pendingOperationLayout, tvBatchCreateTime4Pending, tvBatchName, tvCancelSaleout,
          tvGotoSettle, tvPlateNumber, tvPrintOnSaleout, tvSaleOutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
