/*
 * Holds the views of the review fee dialog layout, including a QR code image, close and refresh
 * controls, and the payment and receipt labels, in typed final fields. The inflate overloads
 * create the layout without attaching it during inflation and then call bind. bind checks thirteen
 * children by ID in a fixed order before casting the root to ConstraintLayout. The first absent
 * child ends the search with a NullPointerException naming that resource, so a returned instance
 * has no null fields.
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

import com.cydatra.cxm.caixm.R;

public final class ShowReviewFeeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutQrcode;

  @NonNull
  public final ConstraintLayout layoutQrcodeSub;

  @NonNull
  public final LinearLayout layoutRefreshQrCode;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvPaymethod;

  @NonNull
  public final TextView tvReceiptName;

  @NonNull
  public final TextView tvRefreshQrCode;

  @NonNull
  public final TextView tvRefreshQrCodeTips;

  @NonNull
  public final TextView tvTitleTopLeft;

  /**
   * There are fourteen parameters, with four ConstraintLayouts, three LinearLayouts, two
   * ImageViews and five TextViews. Swapping two of the same type still compiles and would quietly
   * bind the wrong views, so bind's argument order must match this list.
   */
  public ShowReviewFeeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout layoutClose,
      @NonNull ConstraintLayout layoutQrcode, @NonNull ConstraintLayout layoutQrcodeSub,
      @NonNull LinearLayout layoutRefreshQrCode, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout layoutTitle, @NonNull TextView tvPaymethod,
      @NonNull TextView tvReceiptName, @NonNull TextView tvRefreshQrCode,
      @NonNull TextView tvRefreshQrCodeTips, @NonNull TextView tvTitleTopLeft) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.layoutClose = layoutClose;
    this.layoutQrcode = layoutQrcode;
    this.layoutQrcodeSub = layoutQrcodeSub;
    this.layoutRefreshQrCode = layoutRefreshQrCode;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvPaymethod = tvPaymethod;
    this.tvReceiptName = tvReceiptName;
    this.tvRefreshQrCode = tvRefreshQrCode;
    this.tvRefreshQrCodeTips = tvRefreshQrCodeTips;
    this.tvTitleTopLeft = tvTitleTopLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowReviewFeeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowReviewFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. When attachToParent is true, the
    // view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.show_review_fee_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowReviewFeeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is assigned before its lookup, so after a break, id names the first missing view
      // in this order. For example, if only tvPaymethod were missing, the ten lookups before it
      // would pass and the error would name tvPaymethod.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      // layoutQrcode and layout_qrcode are two distinct IDs, bound to layoutQrcode and
      // layoutQrcodeSub. Renaming either ID in the layout changes which field receives which view.
      id = R.id.layoutQrcode;
      ConstraintLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = R.id.layout_qrcode;
      ConstraintLayout layoutQrcodeSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcodeSub == null) {
        break missingId;
      }

      id = R.id.layoutRefreshQrCode;
      LinearLayout layoutRefreshQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshQrCode == null) {
        break missingId;
      }

      // layoutRoot is found by a lookup under rootView rather than taken from the rootView
      // parameter. It needs its own layout_root ID in the layout, or binding fails here.
      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymethod;
      TextView tvPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymethod == null) {
        break missingId;
      }

      id = R.id.tv_receipt_name;
      TextView tvReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptName == null) {
        break missingId;
      }

      id = R.id.tvRefreshQrCode;
      TextView tvRefreshQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshQrCode == null) {
        break missingId;
      }

      id = R.id.tvRefreshQrCodeTips;
      TextView tvRefreshQrCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshQrCodeTips == null) {
        break missingId;
      }

      id = R.id.tvTitleTopLeft;
      TextView tvTitleTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTopLeft == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not in the lookups above.
      return new ShowReviewFeeDialogBinding((ConstraintLayout) rootView, ivClose, ivQrcode,
          layoutClose, layoutQrcode, layoutQrcodeSub, layoutRefreshQrCode, layoutRoot, layoutTitle,
          tvPaymethod, tvReceiptName, tvRefreshQrCode, tvRefreshQrCodeTips, tvTitleTopLeft);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
