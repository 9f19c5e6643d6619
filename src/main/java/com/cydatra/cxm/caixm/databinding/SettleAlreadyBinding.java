/*
 * Gives typed access to the views of a layout with a ConstraintLayout root: an operation
 * LinearLayout and seven text views. The inflate overloads build the tree and pass its root to
 * bind. bind looks up eight children by id in a fixed order and constructs the binding only when
 * all are found, otherwise throwing with the first missing id. The root is exposed twice, as
 * rootView and constraintRoot, and both fields refer to the same object.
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

import com.cydatra.cxm.caixm.R;

public final class SettleAlreadyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alreadyOperationLayout;

  /**
   * Set from the root itself rather than found by id, so it can never be missing; it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final AppCompatTextView printShareTv;

  @NonNull
  public final TextView tvBatchNameSettledAlready;

  @NonNull
  public final TextView tvCancelSettle;

  @NonNull
  public final TextView tvPlateNumberAlready;

  @NonNull
  public final TextView tvSaleCreateTime4settled;

  @NonNull
  public final TextView tvSettledTime;

  @NonNull
  public final TextView tvSettledUserName;

  public SettleAlreadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alreadyOperationLayout, @NonNull ConstraintLayout constraintRoot,
      @NonNull AppCompatTextView printShareTv, @NonNull TextView tvBatchNameSettledAlready,
      @NonNull TextView tvCancelSettle, @NonNull TextView tvPlateNumberAlready,
      @NonNull TextView tvSaleCreateTime4settled, @NonNull TextView tvSettledTime,
      @NonNull TextView tvSettledUserName) {
    this.rootView = rootView;
    this.alreadyOperationLayout = alreadyOperationLayout;
    this.constraintRoot = constraintRoot;
    this.printShareTv = printShareTv;
    this.tvBatchNameSettledAlready = tvBatchNameSettledAlready;
    this.tvCancelSettle = tvCancelSettle;
    this.tvPlateNumberAlready = tvPlateNumberAlready;
    this.tvSaleCreateTime4settled = tvSaleCreateTime4settled;
    this.tvSettledTime = tvSettledTime;
    this.tvSettledUserName = tvSettledUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleAlreadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleAlreadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and the manual
    // add below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settle_already, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleAlreadyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.already_operation_layout;
      LinearLayout alreadyOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (alreadyOperationLayout == null) {
        break missingId;
      }

      // No id check is needed because the root is at hand. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, before print_share_tv is looked up.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.print_share_tv;
      // The lookup casts to AppCompatTextView at this assignment, so a view with this id that is
      // not an AppCompatTextView fails with ClassCastException rather than the missing-view error.
      AppCompatTextView printShareTv = ViewBindings.findChildViewById(rootView, id);
      if (printShareTv == null) {
        break missingId;
      }

      id = R.id.tv_batch_name_settled_already;
      TextView tvBatchNameSettledAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNameSettledAlready == null) {
        break missingId;
      }

      id = R.id.tv_cancel_settle;
      TextView tvCancelSettle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSettle == null) {
        break missingId;
      }

      id = R.id.tv_plate_number_already;
      TextView tvPlateNumberAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumberAlready == null) {
        break missingId;
      }

      // If both tv_sale_create_time4settled and tv_settled_user_name are absent, the block is left
      // here and only tv_sale_create_time4settled is reported.
      id = R.id.tv_sale_create_time4settled;
      TextView tvSaleCreateTime4settled = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCreateTime4settled == null) {
        break missingId;
      }

      id = R.id.tv_settled_time;
      TextView tvSettledTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledTime == null) {
        break missingId;
      }

      id = R.id.tv_settled_user_name;
      TextView tvSettledUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledUserName == null) {
        break missingId;
      }

      return new SettleAlreadyBinding((ConstraintLayout) rootView, alreadyOperationLayout,
          constraintRoot, printShareTv, tvBatchNameSettledAlready, tvCancelSettle,
          tvPlateNumberAlready, tvSaleCreateTime4settled, tvSettledTime, tvSettledUserName);
    }
    // getResourceName gives a package:type/entry name, so a missing settled-time view yields a
    // message ending in id/tv_settled_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
