/*
 * Binds a dialog layout whose root is a LinearLayout. It holds buttons, text fields, a ScrollView,
 * a Guideline, several containers and three included sub-layouts. Each sub-layout gets its own
 * binding object. inflate builds hand_over_account_dialog and passes the root to bind. bind checks
 * the views one by one in declaration order. For each of the three included items, it calls that
 * item's own bind straight away, so nested bindings are built during the parent lookup. The first
 * missing view, in this dialog or inside an included item, stops the process with a
 * NullPointerException naming it.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class HandOverAccountDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding built from the view at account_details_dialog_item, not the view itself. Reach
   * the included layout's children through this object's own fields.
   */
  @NonNull
  public final AccountDetailsDialogItemBinding accountDetailsDialogItem;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPrintHistory;

  @NonNull
  public final TextView btnPrintOnly;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView cashierText;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The detail area is a ScrollView, so content that overflows its height scrolls instead of being
   * clipped.
   */
  @NonNull
  public final ScrollView detailLayout;

  @NonNull
  public final DocumentStatisticsDialogItemBinding documentStatisticsDialogItem;

  /**
   * Bound like any other child even though a Guideline only positions sibling views. A layout
   * without the guideline ID still fails binding.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView handAccountTime;

  @NonNull
  public final ConstraintLayout handOverBtnBottom;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutPrintOnly;

  @NonNull
  public final PaymentAmountDialogItemBinding paymentAmountDialogItem;

  @NonNull
  public final TextView tvPrintTips;

  /**
   * Takes all twenty fields in declaration order without checks. Code that calls it directly must
   * pass the three nested bindings already built.
   */
  public HandOverAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AccountDetailsDialogItemBinding accountDetailsDialogItem,
      @NonNull TextView btnCancel, @NonNull TextView btnPrintHistory,
      @NonNull TextView btnPrintOnly, @NonNull TextView btnSubmit, @NonNull TextView cashierText,
      @NonNull TextView companyName, @NonNull LinearLayout contentLayout,
      @NonNull ScrollView detailLayout,
      @NonNull DocumentStatisticsDialogItemBinding documentStatisticsDialogItem,
      @NonNull Guideline guideline, @NonNull TextView handAccountTime,
      @NonNull ConstraintLayout handOverBtnBottom, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutBody,
      @NonNull ConstraintLayout layoutPrintOnly,
      @NonNull PaymentAmountDialogItemBinding paymentAmountDialogItem,
      @NonNull TextView tvPrintTips) {
    this.rootView = rootView;
    this.accountDetailsDialogItem = accountDetailsDialogItem;
    this.btnCancel = btnCancel;
    this.btnPrintHistory = btnPrintHistory;
    this.btnPrintOnly = btnPrintOnly;
    this.btnSubmit = btnSubmit;
    this.cashierText = cashierText;
    this.companyName = companyName;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.documentStatisticsDialogItem = documentStatisticsDialogItem;
    this.guideline = guideline;
    this.handAccountTime = handAccountTime;
    this.handOverBtnBottom = handOverBtnBottom;
    this.headerLayout = headerLayout;
    this.ivClose = ivClose;
    this.layoutBody = layoutBody;
    this.layoutPrintOnly = layoutPrintOnly;
    this.paymentAmountDialogItem = paymentAmountDialogItem;
    this.tvPrintTips = tvPrintTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandOverAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the dialog's root element have nothing to
    // resolve against. The view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandOverAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the view is added once, by addView below.
    // That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hand_over_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandOverAccountDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id tracks the current lookup, so a break reports the first absent view in the order below.
    // The check starts with account_details_dialog_item and ends with tv_print_tips.
    missingId: {
      id = R.id.account_details_dialog_item;
      View accountDetailsDialogItem = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsDialogItem == null) {
        break missingId;
      }
      // The nested bind runs at once. If the included layout lacks one of its own children, that
      // bind throws with the child's ID, and no later view in this dialog, starting from
      // btn_cancel, is checked.
      AccountDetailsDialogItemBinding binding_accountDetailsDialogItem = AccountDetailsDialogItemBinding.bind(accountDetailsDialogItem);

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_print_history;
      TextView btnPrintHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintHistory == null) {
        break missingId;
      }

      id = R.id.btn_print_only;
      TextView btnPrintOnly = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintOnly == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cashier_tv;
      TextView cashierText = ViewBindings.findChildViewById(rootView, id);
      if (cashierText == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ScrollView detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.document_statistics_dialog_item;
      View documentStatisticsDialogItem = ViewBindings.findChildViewById(rootView, id);
      if (documentStatisticsDialogItem == null) {
        break missingId;
      }
      // Same pattern as the first included item. A failure inside this sub-layout surfaces before
      // guideline and the views after it are looked up.
      DocumentStatisticsDialogItemBinding binding_documentStatisticsDialogItem = DocumentStatisticsDialogItemBinding.bind(documentStatisticsDialogItem);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hand_account_time;
      TextView handAccountTime = ViewBindings.findChildViewById(rootView, id);
      if (handAccountTime == null) {
        break missingId;
      }

      id = R.id.hand_over_btn_bottom;
      ConstraintLayout handOverBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (handOverBtnBottom == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_print_only;
      ConstraintLayout layoutPrintOnly = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintOnly == null) {
        break missingId;
      }

      id = R.id.payment_amount_dialog_item;
      View paymentAmountDialogItem = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountDialogItem == null) {
        break missingId;
      }
      // The last nested bind. Only tv_print_tips remains to be checked after it.
      PaymentAmountDialogItemBinding binding_paymentAmountDialogItem = PaymentAmountDialogItemBinding.bind(paymentAmountDialogItem);

      id = R.id.tv_print_tips;
      TextView tvPrintTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTips == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Swapping two TextViews of the
      // same type, such as btnCancel and btnSubmit, would compile but wire the wrong views. The
      // root cast throws ClassCastException if the root is not a LinearLayout.
      return new HandOverAccountDialogBinding((LinearLayout) rootView,
          binding_accountDetailsDialogItem, btnCancel, btnPrintHistory, btnPrintOnly, btnSubmit,
          cashierText, companyName, contentLayout, detailLayout, binding_documentStatisticsDialogItem,
          guideline, handAccountTime, handOverBtnBottom, headerLayout, ivClose, layoutBody,
          layoutPrintOnly, binding_paymentAmountDialogItem, tvPrintTips);
    }
    // Names the ID left in id when the block was broken. Errors from nested binds never reach this
    // line, because they throw from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
