/*
 * Holds typed references to the views of the settle_commit_header layout, built either by
 * inflating that layout or by binding an existing view tree. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order and stops at the first absent one with
 * a NullPointerException naming it. The two remark areas are wrapped in their own binding objects,
 * so bind here also runs the checks of SettleCommitRemarkAddBinding.bind and
 * SettleCommitRemarkEditBinding.bind.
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

public final class SettleCommitHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRemark;

  /**
   * Wraps the child found under layout_remark_add; that area's root and its tv_add_remark are
   * reached through this object rather than as fields of the header.
   */
  @NonNull
  public final SettleCommitRemarkAddBinding layoutRemarkAdd;

  @NonNull
  public final SettleCommitRemarkEditBinding layoutRemarkEdit;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvPlateNumber;

  public SettleCommitHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRemark, @NonNull SettleCommitRemarkAddBinding layoutRemarkAdd,
      @NonNull SettleCommitRemarkEditBinding layoutRemarkEdit, @NonNull TextView tvBatchName,
      @NonNull TextView tvPlateNumber) {
    this.rootView = rootView;
    this.layoutRemark = layoutRemark;
    this.layoutRemarkAdd = layoutRemarkAdd;
    this.layoutRemarkEdit = layoutRemarkEdit;
    this.tvBatchName = tvBatchName;
    this.tvPlateNumber = tvPlateNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleCommitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleCommitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout parameters from
    // parent; attaching is done separately below, and with attachToParent true a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.settle_commit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleCommitHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // of the view that was missing; a missing tv_plate_number, for example, gives a message ending
    // in its resource name in package:id/tv_plate_number form.
    missingId: {
      id = R.id.layout_remark;
      ConstraintLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.layout_remark_add;
      View layoutRemarkAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarkAdd == null) {
        break missingId;
      }
      // The nested bind runs before layout_remark_edit is looked up, so a missing tv_add_remark
      // inside this area throws from that bind first, with its own id in the message.
      SettleCommitRemarkAddBinding binding_layoutRemarkAdd = SettleCommitRemarkAddBinding.bind(layoutRemarkAdd);

      id = R.id.layout_remark_edit;
      View layoutRemarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarkEdit == null) {
        break missingId;
      }
      SettleCommitRemarkEditBinding binding_layoutRemarkEdit = SettleCommitRemarkEditBinding.bind(layoutRemarkEdit);

      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      return new SettleCommitHeaderBinding((ConstraintLayout) rootView, layoutRemark,
          binding_layoutRemarkAdd, binding_layoutRemarkEdit, tvBatchName, tvPlateNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
