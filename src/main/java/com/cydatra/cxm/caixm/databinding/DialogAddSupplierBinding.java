/*
 * Gives typed access to the views of the dialog_add_supplier layout. inflate builds the view tree
 * and passes its root to bind. bind looks up ten required children by id, wraps the sale type tab
 * child in its own AddSupplierSaleTypeTabBinding, and passes them to the constructor. bind either
 * returns a binding with every field set or throws, so callers never receive one with a null view.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.container.ConfirmLayout;
import pro.cn.com.common.widget.form.FormInput;
import pro.cn.com.common.widget.form.FormSwitcherIcon;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * that bind found.
 */
public final class DialogAddSupplierBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FormInput formAddress;

  @NonNull
  public final FormInput formName;

  @NonNull
  public final FormInput formPhone;

  @NonNull
  public final FormInput formRemark;

  @NonNull
  public final FormSwitcherIcon formRestockStatus;

  @NonNull
  public final ConstraintLayout layoutRestockStatus;

  /**
   * A nested binding rather than a raw view; bind finds its view by the id layoutSaleTypeTab, not
   * by this field's name.
   */
  @NonNull
  public final AddSupplierSaleTypeTabBinding saleTypeTab;

  /**
   * Found by id among the descendants of the root, so it is a different view from root, the
   * LinearLayout at the top of the tree.
   */
  @NonNull
  public final ConfirmLayout rootLayout;

  @NonNull
  public final TextView tvRestockStatusSubTitle;

  @NonNull
  public final TextView tvRestockStatusTitle;

  public DialogAddSupplierBinding(@NonNull LinearLayout root, @NonNull FormInput formAddress,
      @NonNull FormInput formName, @NonNull FormInput formPhone, @NonNull FormInput formRemark,
      @NonNull FormSwitcherIcon formRestockStatus, @NonNull ConstraintLayout layoutRestockStatus,
      @NonNull AddSupplierSaleTypeTabBinding saleTypeTab, @NonNull ConfirmLayout rootLayout,
      @NonNull TextView tvRestockStatusSubTitle, @NonNull TextView tvRestockStatusTitle) {
    this.root = root;
    this.formAddress = formAddress;
    this.formName = formName;
    this.formPhone = formPhone;
    this.formRemark = formRemark;
    this.formRestockStatus = formRestockStatus;
    this.layoutRestockStatus = layoutRestockStatus;
    this.saleTypeTab = saleTypeTab;
    this.rootLayout = rootLayout;
    this.tvRestockStatusSubTitle = tvRestockStatusSubTitle;
    this.tvRestockStatusTitle = tvRestockStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAddSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes produce no layout params, and the view
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the inflated
    // root itself is returned; attaching is done by addView below, and with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSupplierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed;
    // reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.formAddress;
      FormInput formAddress = ViewBindings.findChildViewById(rootView, id);
      if (formAddress == null) {
        break missingId;
      }

      id = R.id.formName;
      FormInput formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.formPhone;
      FormInput formPhone = ViewBindings.findChildViewById(rootView, id);
      if (formPhone == null) {
        break missingId;
      }

      id = R.id.formRemark;
      FormInput formRemark = ViewBindings.findChildViewById(rootView, id);
      if (formRemark == null) {
        break missingId;
      }

      id = R.id.formRestockStatus;
      FormSwitcherIcon formRestockStatus = ViewBindings.findChildViewById(rootView, id);
      if (formRestockStatus == null) {
        break missingId;
      }

      id = R.id.layoutRestockStatus;
      ConstraintLayout layoutRestockStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestockStatus == null) {
        break missingId;
      }

      id = R.id.layoutSaleTypeTab;
      // Kept as a plain View because the next step wraps it in its own binding, and any exception
      // from that nested bind leaves this method unchanged.
      View layoutSaleTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaleTypeTab == null) {
        break missingId;
      }
      AddSupplierSaleTypeTabBinding saleTypeTab = AddSupplierSaleTypeTabBinding.bind(layoutSaleTypeTab);

      id = R.id.rootLayout;
      ConfirmLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvRestockStatusSubTitle;
      TextView tvRestockStatusSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestockStatusSubTitle == null) {
        break missingId;
      }

      id = R.id.tvRestockStatusTitle;
      TextView tvRestockStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestockStatusTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a missing child is reported before
      // a root of the wrong type, which fails here with ClassCastException.
      return new DialogAddSupplierBinding((LinearLayout) rootView, formAddress, formName, formPhone,
          formRemark, formRestockStatus, layoutRestockStatus, saleTypeTab, rootLayout,
          tvRestockStatusSubTitle, tvRestockStatusTitle);
    }
    // Turns the last id tried into its full resource name; for example, if formAddress and
    // formName are found but formPhone is not, id is R.id.formPhone and the message ends in
    // ":id/formPhone".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception needs no handling by callers, and a layout that lacks a required id
    // fails when bound rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
