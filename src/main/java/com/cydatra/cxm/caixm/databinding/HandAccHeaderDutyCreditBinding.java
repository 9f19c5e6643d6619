/*
 * Wraps the inflated hand_acc_header_duty_credit tree and holds its print button and summary text.
 * The inflate overloads build the tree and pass its root to bind. bind throws with the name of the
 * first of the two ids it cannot find, so a built instance always holds both views.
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

/**
 * Binding for hand_acc_header_duty_credit: a summary line and a print button, as in
 * hand_acc_header_agent_repay.
 */
public final class HandAccHeaderDutyCreditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton printButton;

  @NonNull
  public final TextView summaryText;

  public HandAccHeaderDutyCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton printButton, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.printButton = printButton;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandAccHeaderDutyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccHeaderDutyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only when asked; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.hand_acc_header_duty_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccHeaderDutyCreditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view under tvPrintList is assigned to a MaterialButton, so it must be one despite the
      // tv prefix, or a ClassCastException is thrown here.
      id = R.id.tvPrintList;
      MaterialButton printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.tvHeaderSummary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout for the cast.
      return new HandAccHeaderDutyCreditBinding((ConstraintLayout) rootView, printButton,
          summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
