/*
 * Binds the header row of a revenue dialog list: the dialog_revenue_item_header root
 * ConstraintLayout, seven TextViews and one plain View. inflate produces the tree without
 * attaching it to the parent, optionally adds it to a parent, and always finishes in bind. bind
 * resolves each child by id and stops at the first one that is missing, then throws with that id's
 * resource name. Every field is final and assigned once in the constructor.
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

public final class DialogRevenueItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAttachBatch;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPaymethod;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSubType;

  @NonNull
  public final TextView tvTime;

  /**
   * Bound from the id view and typed as the base View, so any widget class with that id satisfies
   * the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Does no validation of its own; a caller building a binding directly is responsible for passing
   * real, non-null views.
   */
  public DialogRevenueItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvAttachBatch, @NonNull TextView tvDelete,
      @NonNull TextView tvPaymethod, @NonNull TextView tvRemark, @NonNull TextView tvSubType,
      @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAttachBatch = tvAttachBatch;
    this.tvDelete = tvDelete;
    this.tvPaymethod = tvPaymethod;
    this.tvRemark = tvRemark;
    this.tvSubType = tvSubType;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogRevenueItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach step, so the result starts out detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRevenueItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root itself; attaching, when
    // requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_revenue_item_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRevenueItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Children are checked in field order, so the first one absent from the layout decides which
    // id appears in the message; later lookups are skipped.
    missingId: {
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

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout.
      return new DialogRevenueItemHeaderBinding((ConstraintLayout) rootView, tvAmount, tvAttachBatch,
          tvDelete, tvPaymethod, tvRemark, tvSubType, tvTime, view);
    }
    // id still holds the id of the failed lookup, for example R.id.tvDelete, and getResourceName
    // spells it out for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
