/*
 * Wraps the buyer share sign layout: a credit image, four texts and a top line under a
 * LinearLayoutCompat root. inflate builds the tree from the layout resource and passes the root to
 * bind. bind checks the six children in a fixed order and returns a binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first id it could not resolve.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutZaltaZaSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as plain View, so this id may sit on any view class.
   */
  @NonNull
  public final View viewTopLine;

  public LayoutZaltaZaSignBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCredit, @NonNull TextView tvAmount, @NonNull TextView tvBottom,
      @NonNull TextView tvBuyerName, @NonNull TextView tvDate, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivCredit = ivCredit;
    this.tvAmount = tvAmount;
    this.tvBottom = tvBottom;
    this.tvBuyerName = tvBuyerName;
    this.tvDate = tvDate;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZaltaZaSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZaltaZaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflated root, not the parent, reaches bind. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_buyer_share_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZaltaZaSignBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view when one is not found.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, with tvAmount and
    // tvDate both absent, tvAmount is the one reported.
    missingId: {
      id = R.id.ivCredit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only after all six views have been found. The root must be a LinearLayoutCompat,
      // or the cast throws ClassCastException.
      return new LayoutZaltaZaSignBinding((LinearLayoutCompat) rootView, ivCredit, tvAmount,
          tvBottom, tvBuyerName, tvDate, viewTopLine);
    }
    // The package:id/entry name of the failed id is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
