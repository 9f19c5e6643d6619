/*
 * Wraps the inflated hand_acc_header_cancel_order tree and holds its print button and summary
 * text. The inflate overloads build the tree and pass its root to bind. bind throws with the name
 * of the first of the two ids it cannot find, so a built instance always holds both views.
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
 * Binding for hand_acc_header_cancel_order: a summary line and a print button.
 */
public final class HandAccHeaderCancelOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrint;

  @NonNull
  public final TextView tvSummary;

  public HandAccHeaderCancelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPrint, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandAccHeaderCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccHeaderCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.hand_acc_header_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccHeaderCancelOrderBinding bind(@NonNull View rootView) {
    int id;
    // btnPrint is checked before tvHeaderSummary, so with both absent the reported id is btnPrint.
    missingId: {
      id = R.id.btnPrint;
      MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.tvHeaderSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a view under btnPrint that is not a
      // MaterialButton already fails at the lookup.
      return new HandAccHeaderCancelOrderBinding((ConstraintLayout) rootView, btnPrint, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
