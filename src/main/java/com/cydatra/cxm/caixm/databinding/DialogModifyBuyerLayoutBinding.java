/*
 * Wraps the inflated dialog_modify_buyer_layout in a holder with fifteen required child views: a
 * Button, five TextViews, three NewClearEditText inputs, a FormDropList, a RelativeLayout, three
 * ConstraintLayouts and a ConfirmLayout. inflate creates the view tree and hands it to bind. bind
 * resolves every child by id and returns a holder only once all fifteen are found. Otherwise it
 * throws a NullPointerException that carries the resource name of the first missing id. Because
 * each lookup searches below the root and not only its direct children, the field list says
 * nothing about how the views are nested.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.NewClearEditText;
import pro.cn.com.common.widget.container.ConfirmLayout;
import pro.cn.com.common.widget.form.FormDropList;

/**
 * Fields are final and set once by the constructor, so a holder stays tied to the tree it was
 * bound to; a re-inflated layout needs a new bind call.
 */
public final class DialogModifyBuyerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Typed as a TextView, so bind casts whatever view carries the customer_dialog_warning_adapter
   * id to that type.
   */
  @NonNull
  public final TextView customerDialogWarningAdapter;

  @NonNull
  public final FormDropList layoutCategory;

  @NonNull
  public final RelativeLayout layoutCustomerList;

  @NonNull
  public final ConstraintLayout layoutForm;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final ConstraintLayout layoutPlateNumber;

  /**
   * layoutRoot is a child found by id, separate from the binding root; getRoot returns the
   * LinearLayoutCompat held in rootView.
   */
  @NonNull
  public final ConfirmLayout layoutRoot;

  @NonNull
  public final NewClearEditText tvBuyerName;

  @NonNull
  public final TextView tvExistBuyer;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final NewClearEditText tvPhoneTitleEdit;

  @NonNull
  public final NewClearEditText tvPlateNumberEdit;

  @NonNull
  public final TextView tvPlateNumberTitle;

  /**
   * Takes the root plus fifteen views in the same order that bind finds them, and stores them
   * unchecked, so direct callers bypass the missing-view check.
   */
  public DialogModifyBuyerLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnBack, @NonNull TextView customerDialogWarningAdapter,
      @NonNull FormDropList layoutCategory, @NonNull RelativeLayout layoutCustomerList,
      @NonNull ConstraintLayout layoutForm, @NonNull ConstraintLayout layoutPhone,
      @NonNull ConstraintLayout layoutPlateNumber, @NonNull ConfirmLayout layoutRoot,
      @NonNull NewClearEditText tvBuyerName, @NonNull TextView tvExistBuyer,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPhoneTitle,
      @NonNull NewClearEditText tvPhoneTitleEdit, @NonNull NewClearEditText tvPlateNumberEdit,
      @NonNull TextView tvPlateNumberTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.customerDialogWarningAdapter = customerDialogWarningAdapter;
    this.layoutCategory = layoutCategory;
    this.layoutCustomerList = layoutCustomerList;
    this.layoutForm = layoutForm;
    this.layoutPhone = layoutPhone;
    this.layoutPlateNumber = layoutPlateNumber;
    this.layoutRoot = layoutRoot;
    this.tvBuyerName = tvBuyerName;
    this.tvExistBuyer = tvExistBuyer;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneTitleEdit = tvPhoneTitleEdit;
    this.tvPlateNumberEdit = tvPlateNumberEdit;
    this.tvPlateNumberTitle = tvPlateNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same LinearLayoutCompat that bind cast the inflated root to.
    return rootView;
  }

  @NonNull
  public static DialogModifyBuyerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's XML layout parameters are not resolved and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyBuyerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters and the addView below
    // does the attaching; attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.dialog_modify_buyer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyBuyerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, with both tvBuyerName and
      // tv_plate_number_title absent, the exception names tvBuyerName, because it is checked ninth
      // and the other fifteenth.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.customer_dialog_warning_adapter;
      TextView customerDialogWarningAdapter = ViewBindings.findChildViewById(rootView, id);
      if (customerDialogWarningAdapter == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      FormDropList layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_customer_list;
      RelativeLayout layoutCustomerList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerList == null) {
        break missingId;
      }

      id = R.id.layoutForm;
      ConstraintLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      ConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutPlateNumber;
      ConstraintLayout layoutPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlateNumber == null) {
        break missingId;
      }

      // Found by id like every other child; the ConfirmLayout is not the binding root.
      id = R.id.layoutRoot;
      ConfirmLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      NewClearEditText tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tvExistBuyer;
      TextView tvExistBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvExistBuyer == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // Each of the three NewClearEditText inputs is required; a layout variant without one of
      // them cannot be bound here.
      id = R.id.tv_phone_title_edit;
      NewClearEditText tvPhoneTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitleEdit == null) {
        break missingId;
      }

      id = R.id.tv_plate_number_edit;
      NewClearEditText tvPlateNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumberEdit == null) {
        break missingId;
      }

      id = R.id.tv_plate_number_title;
      TextView tvPlateNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumberTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; any other root type
      // throws ClassCastException after all fifteen lookups have passed.
      return new DialogModifyBuyerLayoutBinding((LinearLayoutCompat) rootView, btnBack,
          customerDialogWarningAdapter, layoutCategory, layoutCustomerList, layoutForm, layoutPhone,
          layoutPlateNumber, layoutRoot, tvBuyerName, tvExistBuyer, tvNameTitle, tvPhoneTitle,
          tvPhoneTitleEdit, tvPlateNumberEdit, tvPlateNumberTitle);
    }
    // id holds the value from the lookup that returned null, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
