/*
 * Binds edit_batch_supplier_info_dialog, whose root is a ConfirmLayout holding a NewClearEditText
 * input and a supplier-name TextView. bind checks et_input_value and then tvSupplierName, and
 * throws on the first one missing. The root is returned both as rootView and as rootContainer.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.NewClearEditText;
import pro.cn.com.common.widget.container.ConfirmLayout;

public final class EditBatchSupplierInfoDialogBinding implements ViewBinding {
  @NonNull
  public final ConfirmLayout rootView;

  @NonNull
  public final NewClearEditText etInputValue;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * Same instance as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConfirmLayout rootContainer;

  public EditBatchSupplierInfoDialogBinding(@NonNull ConfirmLayout rootView,
      @NonNull NewClearEditText etInputValue,
      @NonNull ConfirmLayout rootContainer,
      @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.etInputValue = etInputValue;
    this.rootContainer = rootContainer;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public ConfirmLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBatchSupplierInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBatchSupplierInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. The parent still gives the root its layout
    // params, and the attach, if requested, happens below.
    View root = inflater.inflate(R.layout.edit_batch_supplier_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBatchSupplierInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input_value;
      NewClearEditText etInputValue = ViewBindings.findChildViewById(rootView, id);
      if (etInputValue == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, because the child search never matches
      // the root itself. A non-ConfirmLayout root throws a ClassCastException here.
      final ConfirmLayout rootContainer = (ConfirmLayout) rootView;

      // If this view is missing, id is left at R.id.tvSupplierName and the message below names it.
      // The binding is built only when both children exist.
      id = R.id.tvSupplierName;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      return new EditBatchSupplierInfoDialogBinding((ConfirmLayout) rootView, etInputValue,
          rootContainer, tvSupplierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
