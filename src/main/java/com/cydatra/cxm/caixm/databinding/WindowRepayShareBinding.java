/*
 * Binds the repay-share window. inflate builds R.layout.window_repay_share, and bind looks up
 * eleven child views, including tvDiscountAmount and tvDiscountAmountTitle, storing them with the
 * LinearLayout root. After a successful bind every field is non-null, so callers can use them
 * without null checks. If a child is missing, binding fails with a NullPointerException naming the
 * first missing ID in lookup order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

/**
 * Shares field names such as btnClose, btnPrint and ivPayResult with WindowOrderShareBinding. The
 * two are separate types bound to different layouts, so one cannot stand in for the other.
 */
public final class WindowRepayShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final MaterialButton btnPrint;

  @NonNull
  public final MaterialButton btnWechatShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final ConstraintLayout layoutClose;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountAmountTitle;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPayAmountTitle;

  @NonNull
  public final TextView tvPayTitle;

  /**
   * Assigns the views as given without checks; bind verifies their presence before calling this.
   */
  public WindowRepayShareBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull MaterialButton btnPrint, @NonNull MaterialButton btnWechatShare,
      @NonNull ImageView ivClose, @NonNull ImageView ivPayResult,
      @NonNull ConstraintLayout layoutClose, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvDiscountAmountTitle, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvPayAmountTitle, @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrint = btnPrint;
    this.btnWechatShare = btnWechatShare;
    this.ivClose = ivClose;
    this.ivPayResult = ivPayResult;
    this.layoutClose = layoutClose;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountAmountTitle = tvDiscountAmountTitle;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPayAmountTitle = tvPayAmountTitle;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the window detached; the root has no parent-derived layout params until added
   * somewhere.
   */
  @NonNull
  public static WindowRepayShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because of the addView call.
   */
  @NonNull
  public static WindowRepayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false keeps the parent's layout params on the root while deferring the
    // attach decision to the flag.
    View root = inflater.inflate(R.layout.window_repay_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Should bind throw, the root stays added to parent if it was attached just above.
    return bind(root);
  }

  /**
   * The order of lookups decides which ID the error names. For example, if tvDiscountAmount and
   * tvPayTitle are both absent, only tvDiscountAmount is reported.
   */
  @NonNull
  public static WindowRepayShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the failing ID available after a break.
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnWechatShare;
      MaterialButton btnWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatShare == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPayResult;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      ConstraintLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmountTitle;
      TextView tvDiscountAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvPayAmountTitle;
      TextView tvPayAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // Runs only once all eleven views were found; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new WindowRepayShareBinding((LinearLayout) rootView, btnClose, btnPrint,
          btnWechatShare, ivClose, ivPayResult, layoutClose, tvDiscountAmount,
          tvDiscountAmountTitle, tvOrderAmount, tvPayAmountTitle, tvPayTitle);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
