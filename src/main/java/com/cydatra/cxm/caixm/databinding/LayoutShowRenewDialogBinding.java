/*
 * Holds the views of the renewal dialog layout, including the QR code area, the review amount and
 * time rows, and the VIP days text. inflate builds the tree from R.layout.layout_show_renew_dialog
 * and passes the root to bind. bind looks up nineteen required children by id in a fixed order and
 * stops at the first one absent. It also takes the root itself as contentLayout before handing
 * everything to the constructor. Once built, the instance only exposes these views and does no
 * work of its own.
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

/**
 * All fields are public, final and set once by the constructor, so the same views stay reachable
 * for the binding's life.
 */
public final class LayoutShowRenewDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout closeLayout;

  /**
   * qrcodeLayout and qrcodeContainer come from two separate ids, layoutQrcode and layout_qrcode,
   * so they are different views and one cannot stand in for the other.
   */
  @NonNull
  public final ConstraintLayout qrcodeLayout;

  @NonNull
  public final ConstraintLayout qrcodeContainer;

  @NonNull
  public final ConstraintLayout reviewAmountLayout;

  @NonNull
  public final ConstraintLayout reviewTimeLayout;

  /**
   * This is the same object as rootView, because bind assigns the root itself here rather than a
   * looked-up child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ConstraintLayout vipInfoLayout;

  @NonNull
  public final TextView receiptName;

  @NonNull
  public final TextView reviewAmount;

  @NonNull
  public final TextView reviewAmountTitle;

  @NonNull
  public final TextView reviewTimeTitle;

  @NonNull
  public final TextView reviewTimeValue;

  @NonNull
  public final TextView titleTopLeft;

  @NonNull
  public final TextView vipLeftDay;

  @NonNull
  public final TextView vipLeftDayEnd;

  @NonNull
  public final TextView vipLeftDayTitle;

  @NonNull
  public final View middleLine;

  /**
   * Stores the views without checking them; bind is the path that verifies each one exists first.
   */
  public LayoutShowRenewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView qrCodeImage,
      @NonNull LinearLayout closeLayout, @NonNull ConstraintLayout qrcodeLayout,
      @NonNull ConstraintLayout qrcodeContainer, @NonNull ConstraintLayout reviewAmountLayout,
      @NonNull ConstraintLayout reviewTimeLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout titleLayout, @NonNull ConstraintLayout vipInfoLayout,
      @NonNull TextView receiptName, @NonNull TextView reviewAmount,
      @NonNull TextView reviewAmountTitle, @NonNull TextView reviewTimeTitle,
      @NonNull TextView reviewTimeValue, @NonNull TextView titleTopLeft,
      @NonNull TextView vipLeftDay, @NonNull TextView vipLeftDayEnd,
      @NonNull TextView vipLeftDayTitle, @NonNull View middleLine) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.qrCodeImage = qrCodeImage;
    this.closeLayout = closeLayout;
    this.qrcodeLayout = qrcodeLayout;
    this.qrcodeContainer = qrcodeContainer;
    this.reviewAmountLayout = reviewAmountLayout;
    this.reviewTimeLayout = reviewTimeLayout;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.vipInfoLayout = vipInfoLayout;
    this.receiptName = receiptName;
    this.reviewAmount = reviewAmount;
    this.reviewAmountTitle = reviewAmountTitle;
    this.reviewTimeTitle = reviewTimeTitle;
    this.reviewTimeValue = reviewTimeValue;
    this.titleTopLeft = titleTopLeft;
    this.vipLeftDay = vipLeftDay;
    this.vipLeftDayEnd = vipLeftDayEnd;
    this.vipLeftDayTitle = vipLeftDayTitle;
    this.middleLine = middleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is typed as ConstraintLayout, which bind's casts ensure.
    return rootView;
  }

  @NonNull
  public static LayoutShowRenewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowRenewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters. The root is added afterwards, and only
    // when attachToParent is true; in that case parent must not be null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_show_renew_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowRenewDialogBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after an early break it holds the id that was not
    // found.
    int id;
    missingId: {
      // findChildViewById searches the root's children. The first absent view in this order is the
      // one reported, even if later ones are missing too.
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.layoutQrcode;
      ConstraintLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      // This looks up a different id from layoutQrcode above; both must be present in the layout.
      id = R.id.layout_qrcode;
      ConstraintLayout qrcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeContainer == null) {
        break missingId;
      }

      id = R.id.layoutReviewAmount;
      ConstraintLayout reviewAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewAmountLayout == null) {
        break missingId;
      }

      id = R.id.layoutReviewTime;
      ConstraintLayout reviewTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeLayout == null) {
        break missingId;
      }

      // This cast sits after seven lookups. If the root were not a ConstraintLayout and one of
      // those seven views were missing, the missing-view error would be thrown first; otherwise
      // ClassCastException is raised here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.layoutVipInfo;
      ConstraintLayout vipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_receipt_name;
      TextView receiptName = ViewBindings.findChildViewById(rootView, id);
      if (receiptName == null) {
        break missingId;
      }

      id = R.id.tvReviewAmount;
      TextView reviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (reviewAmount == null) {
        break missingId;
      }

      id = R.id.tvReviewAmountTitle;
      TextView reviewAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewTimeTitle;
      TextView reviewTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewTimeValue;
      TextView reviewTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (reviewTimeValue == null) {
        break missingId;
      }

      id = R.id.tvTitleTopLeft;
      TextView titleTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_vip_left_day;
      TextView vipLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (vipLeftDay == null) {
        break missingId;
      }

      id = R.id.tv_vip_left_day_end;
      TextView vipLeftDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (vipLeftDayEnd == null) {
        break missingId;
      }

      id = R.id.tv_vip_left_day_title;
      TextView vipLeftDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipLeftDayTitle == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups returned a view; rootView and contentLayout
      // both receive the root.
      return new LayoutShowRenewDialogBinding((ConstraintLayout) rootView, closeIcon, qrCodeImage,
          closeLayout, qrcodeLayout, qrcodeContainer, reviewAmountLayout, reviewTimeLayout,
          contentLayout, titleLayout, vipInfoLayout, receiptName, reviewAmount, reviewAmountTitle,
          reviewTimeTitle, reviewTimeValue, titleTopLeft, vipLeftDay, vipLeftDayEnd,
          vipLeftDayTitle, middleLine);
    }
    // getResourceName gives the full name of the form package:id/entry. For example, the message
    // ends in id/tv_vip_left_day when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
