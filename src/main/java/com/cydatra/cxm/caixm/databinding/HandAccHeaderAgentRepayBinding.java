/*
 * Binds the hand_acc_header_agent_repay layout: a header summary text, a MaterialButton and a
 * total-amount text under a ConstraintLayout root. inflate builds the tree and calls bind. bind
 * resolves the three children in order, then casts the root inline and builds the instance. If a
 * child is missing, bind throws a NullPointerException with that child's resource name, so a
 * returned binding has every field set.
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

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

public final class HandAccHeaderAgentRepayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeaderSummary;

  /**
   * Field printList is filled from the view whose id is R.id.tvPrintList. That element must be a
   * MaterialButton, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton printList;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Stores the given references unchecked. bind guarantees they are all present.
   */
  public HandAccHeaderAgentRepayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeaderSummary, @NonNull MaterialButton printList,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.tvHeaderSummary = tvHeaderSummary;
    this.printList = printList;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandAccHeaderAgentRepayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccHeaderAgentRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done by addView below, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hand_acc_header_agent_repay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccHeaderAgentRepayBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break names the missing view. The lookup order is
    // tvHeaderSummary, tvPrintList, tv_total_amount, and only the first missing one is reported.
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.tvHeaderSummary;
      TextView tvHeaderSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSummary == null) {
        break missingId;
      }

      id = R.id.tvPrintList;
      MaterialButton printList = ViewBindings.findChildViewById(rootView, id);
      if (printList == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root is cast inline. A root that is not a ConstraintLayout throws ClassCastException
      // after all three children have been found.
      return new HandAccHeaderAgentRepayBinding((ConstraintLayout) rootView, tvHeaderSummary,
          printList, tvTotalAmount);
    }
    // The numeric id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
