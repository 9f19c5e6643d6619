/*
 * Binds the root ConstraintLayout of the dialog_revenue_item_body layout and nine of its children
 * to final typed fields. A caller either inflates the layout, and inflate then calls bind, or
 * passes an already inflated view straight to bind. bind looks each child up by id in a fixed
 * order. The first child it cannot find ends the binding with a NullPointerException that names
 * the missing id, so a partly bound object is never returned.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogRevenueItemBodyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view whose id is itvDelete, so the field name and the layout id are spelled
   * differently.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAttachBatch;

  @NonNull
  public final TextView tvPaymethod;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSubType;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the views exactly as passed; nothing here checks them for null or confirms that they
   * belong to the same tree.
   */
  public DialogRevenueItemBodyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout layoutDelete, @NonNull TextView tvAmount,
      @NonNull TextView tvAttachBatch, @NonNull TextView tvPaymethod, @NonNull TextView tvRemark,
      @NonNull TextView tvSubType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivArrow = ivArrow;
    this.layoutDelete = layoutDelete;
    this.tvAmount = tvAmount;
    this.tvAttachBatch = tvAttachBatch;
    this.tvPaymethod = tvPaymethod;
    this.tvRemark = tvRemark;
    this.tvSubType = tvSubType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
    // constraint-specific members without a cast.
    return rootView;
  }

  @NonNull
  public static DialogRevenueItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached; the caller must add getRoot() to a container before it shows on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRevenueItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which bind requires;
    // the parent, if given, only provides LayoutParams.
    View root = inflater.inflate(R.layout.dialog_revenue_item_body, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRevenueItemBodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the first missing child is reported. For example, with ivArrow and tvTime both absent,
    // the message names ivArrow, because that lookup runs earlier.
    missingId: {
      id = R.id.itvDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAttachBatch;
      TextView tvAttachBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachBatch == null) {
        break missingId;
      }

      id = R.id.tvPaymethod;
      TextView tvPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymethod == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSubType;
      TextView tvSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of another type fails with
      // ClassCastException only once all nine children have been found.
      return new DialogRevenueItemBodyBinding((ConstraintLayout) rootView, ivDelete, ivArrow,
          layoutDelete, tvAmount, tvAttachBatch, tvPaymethod, tvRemark, tvSubType, tvTime);
    }
    // getResourceName gives a string such as package:id/tvTime, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
