/*
 * Binds the tree of R.layout.window_basket_share: a LinearLayout root holding nine required
 * children, each kept in a final field. The children are four text views, two MaterialButton
 * instances, two image views and a ConstraintLayout. Both inflate overloads funnel into bind,
 * which is also the entry point for a tree inflated elsewhere. bind looks the children up in a
 * fixed order and fails fast on the first missing id, so every field of a constructed binding is
 * non-null.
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

public final class WindowBasketShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a TextView, unlike the two MaterialButton fields. MaterialButton is itself a TextView
   * subclass, so the layout's view for this id may be any TextView subclass.
   */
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
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPayAmountTitle;

  @NonNull
  public final TextView tvPayTitle;

  public WindowBasketShareBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull MaterialButton btnPrint, @NonNull MaterialButton btnWechatShare,
      @NonNull ImageView ivClose, @NonNull ImageView ivPayResult,
      @NonNull ConstraintLayout layoutClose, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvPayAmountTitle, @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrint = btnPrint;
    this.btnWechatShare = btnWechatShare;
    this.ivClose = ivClose;
    this.ivPayResult = ivPayResult;
    this.layoutClose = layoutClose;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPayAmountTitle = tvPayAmountTitle;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowBasketShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowBasketShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because an attaching inflate would return
    // the parent rather than the inflated root that bind needs. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.window_basket_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowBasketShareBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Example: if the first three lookups succeed but R.id.ivClose is not found, the break leaves
    // id set to R.id.ivClose and the exception text ends with that id's package:type/entry name.
    // The lookups after the failing one never run.
    missingId: {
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

      // The root is cast to LinearLayout; a tree with another root class fails here with
      // ClassCastException even though every child was found.
      return new WindowBasketShareBinding((LinearLayout) rootView, btnClose, btnPrint,
          btnWechatShare, ivClose, ivPayResult, layoutClose, tvOrderAmount, tvPayAmountTitle,
          tvPayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
