/*
 * Binds the tree inflated from layout_renew_dialog to seventeen typed final fields: a
 * LinearLayoutCompat root plus sixteen children. The children are two ImageViews, four
 * ConstraintLayouts, one RecyclerView, seven TextViews and two MaterialButtons. The inflate
 * overloads create the tree and hand it to bind. bind resolves every child in one pass, in
 * declaration order, and then either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find. An instance built through bind therefore has no null
 * field, and callers can use any view without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

public final class LayoutRenewDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMemberVip;

  @NonNull
  public final ConstraintLayout layoutListContent;

  @NonNull
  public final ConstraintLayout layoutMemType;

  @NonNull
  public final ConstraintLayout layoutMemberHeader;

  @NonNull
  public final ConstraintLayout layoutRealContent;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvFeeListTip1;

  @NonNull
  public final TextView tvFeeListTip2;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMemberType;

  /**
   * Typed as MaterialButton, as is tvQrcodePay. The widget under this id in the layout must be a
   * MaterialButton or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton tvPayNow;

  @NonNull
  public final MaterialButton tvQrcodePay;

  @NonNull
  public final TextView tvStallTypeInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes every view already resolved and assigns it without checks. The argument order matches
   * the call at the end of bind, so adding a view means changing the field, this signature and
   * that call together.
   */
  public LayoutRenewDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivMemberVip,
      @NonNull ConstraintLayout layoutListContent, @NonNull ConstraintLayout layoutMemType,
      @NonNull ConstraintLayout layoutMemberHeader, @NonNull ConstraintLayout layoutRealContent,
      @NonNull RecyclerView listView, @NonNull TextView tvExpireDate,
      @NonNull TextView tvFeeListTip1, @NonNull TextView tvFeeListTip2, @NonNull TextView tvLogout,
      @NonNull TextView tvMemberType, @NonNull MaterialButton tvPayNow,
      @NonNull MaterialButton tvQrcodePay, @NonNull TextView tvStallTypeInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMemberVip = ivMemberVip;
    this.layoutListContent = layoutListContent;
    this.layoutMemType = layoutMemType;
    this.layoutMemberHeader = layoutMemberHeader;
    this.layoutRealContent = layoutRealContent;
    this.listView = listView;
    this.tvExpireDate = tvExpireDate;
    this.tvFeeListTip1 = tvFeeListTip1;
    this.tvFeeListTip2 = tvFeeListTip2;
    this.tvLogout = tvLogout;
    this.tvMemberType = tvMemberType;
    this.tvPayNow = tvPayNow;
    this.tvQrcodePay = tvQrcodePay;
    this.tvStallTypeInfo = tvStallTypeInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRenewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-specific layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRenewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params suited to it; attach is
    // false here so that adding happens in exactly one place, the check below.
    View root = inflater.inflate(R.layout.layout_renew_dialog, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches the root's children and their descendants,
   * not the root view itself. A root that is not a ViewGroup therefore finds nothing, and the
   * first lookup breaks out.
   */
  @NonNull
  public static LayoutRenewDialogBinding bind(@NonNull View rootView) {
    // id is overwritten just before every lookup, so when a lookup returns null and breaks out, id
    // still names that missing view for the message below.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMemberVip;
      ImageView ivMemberVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberVip == null) {
        break missingId;
      }

      id = R.id.layoutListContent;
      ConstraintLayout layoutListContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutListContent == null) {
        break missingId;
      }

      id = R.id.layoutMemType;
      ConstraintLayout layoutMemType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemType == null) {
        break missingId;
      }

      id = R.id.layoutMemberHeader;
      ConstraintLayout layoutMemberHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberHeader == null) {
        break missingId;
      }

      id = R.id.layoutRealContent;
      ConstraintLayout layoutRealContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealContent == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvFeeListTip1;
      TextView tvFeeListTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeListTip1 == null) {
        break missingId;
      }

      id = R.id.tvFeeListTip2;
      TextView tvFeeListTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeListTip2 == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMemberType;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      MaterialButton tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tvQrcodePay;
      MaterialButton tvQrcodePay = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodePay == null) {
        break missingId;
      }

      id = R.id.tvStallTypeInfo;
      TextView tvStallTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStallTypeInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the child lookups, the root cast happens only after all sixteen children are found.
      // A root that is not a LinearLayoutCompat therefore fails with ClassCastException only when
      // no child is missing.
      return new LayoutRenewDialogBinding((LinearLayoutCompat) rootView, ivClose, ivMemberVip,
          layoutListContent, layoutMemType, layoutMemberHeader, layoutRealContent, listView,
          tvExpireDate, tvFeeListTip1, tvFeeListTip2, tvLogout, tvMemberType, tvPayNow, tvQrcodePay,
          tvStallTypeInfo, tvTitle);
    }
    // Only the first missing view is named. For example, if both tvLogout and tvTitle are absent,
    // the message names tvLogout because it is looked up earlier and the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
