/*
 * Gives typed access to the views of the dialog_show_qrcode layout: an ImageView, a
 * ConstraintLayout, a LinearLayout and four TextViews, under a LinearLayoutCompat root. The
 * inflate overloads build the tree and call bind, which looks up the seven children by ID one
 * after another. It constructs the binding only when every one is present. A missing child stops
 * the search at once and raises a NullPointerException whose message carries that child's resource
 * name, so later IDs are not checked.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogShowQrcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivQrcodePay;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPayAmount;

  @NonNull
  public final TextView tvCancelPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvTipPay;

  @NonNull
  public final TextView tvTipText;

  /**
   * Stores the given views as they are, with no null or type checks; bind is the path that
   * guarantees they exist.
   */
  public DialogShowQrcodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivQrcodePay, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutPayAmount, @NonNull TextView tvCancelPay,
      @NonNull TextView tvPayAmount, @NonNull TextView tvTipPay, @NonNull TextView tvTipText) {
    this.rootView = rootView;
    this.ivQrcodePay = ivQrcodePay;
    this.layoutContent = layoutContent;
    this.layoutPayAmount = layoutPayAmount;
    this.tvCancelPay = tvCancelPay;
    this.tvPayAmount = tvPayAmount;
    this.tvTipPay = tvTipPay;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_show_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that was missing; if only
    // tv_tip_text is absent, the six earlier lookups pass and the message names tv_tip_text.
    missingId: {
      id = R.id.iv_qrcode_pay;
      ImageView ivQrcodePay = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodePay == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_pay_amount;
      LinearLayout layoutPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_pay;
      TextView tvCancelPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_tip_pay;
      TextView tvTipPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPay == null) {
        break missingId;
      }

      id = R.id.tv_tip_text;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new DialogShowQrcodeBinding((LinearLayoutCompat) rootView, ivQrcodePay, layoutContent,
          layoutPayAmount, tvCancelPay, tvPayAmount, tvTipPay, tvTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
