/*
 * Binds the pay-result window. inflate creates R.layout.window_pay_result and hands it to bind,
 * which finds ivPayResult, tvPayAmount and tvPayResult by ID. These are kept in final fields
 * beside the LinearLayout root. A missing child stops binding with a NullPointerException naming
 * its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class WindowPayResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayResult;

  public WindowPayResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayResult,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayResult) {
    this.rootView = rootView;
    this.ivPayResult = ivPayResult;
    this.tvPayAmount = tvPayAmount;
    this.tvPayResult = tvPayResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static WindowPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to shape the root's layout params here; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.window_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPayResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order iv_pay_result, tv_pay_amount, tv_pay_result; when several are
    // absent, the earliest one is the ID reported.
    missingId: {
      id = R.id.iv_pay_result;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      // Only reached when all three views exist, and rootView must be a LinearLayout for the cast.
      return new WindowPayResultBinding((LinearLayout) rootView, ivPayResult, tvPayAmount,
          tvPayResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
