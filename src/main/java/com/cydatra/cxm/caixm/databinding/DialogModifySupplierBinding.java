/*
 * Gives typed access to the dialog_modify_supplier layout: four FormInput fields, a
 * FormSwitcherIcon with its container and title texts, and a ConfirmLayout. inflate creates the
 * view tree and hands it to bind. bind looks up the nine children in a fixed order, throws naming
 * the first one not found, and otherwise builds the binding around the LinearLayout root. All
 * references are final, so a binding stays tied to the tree it was created from.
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

public final class DialogModifySupplierBinding implements ViewBinding {
  /**
   * The top-level view passed to bind; it is a different object from confirmLayout, which is
   * looked up as a child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FormInput addressInput;

  @NonNull
  public final FormInput nameInput;

  @NonNull
  public final FormInput phoneInput;

  @NonNull
  public final FormInput remarkInput;

  /**
   * Bound from R.id.formRestockStatus; restockStatusLayout, restockStatusTitleText and
   * restockStatusSubtitleText come from the matching layoutRestockStatus and tvRestockStatus IDs.
   */
  @NonNull
  public final FormSwitcherIcon restockStatusSwitch;

  @NonNull
  public final ConstraintLayout restockStatusLayout;

  /**
   * Bound from R.id.rootLayout, yet it is a view found beneath root, not root itself.
   */
  @NonNull
  public final ConfirmLayout confirmLayout;

  @NonNull
  public final TextView restockStatusSubtitleText;

  @NonNull
  public final TextView restockStatusTitleText;

  /**
   * Assigns every reference with no null checks, so calling it directly skips the missing-view
   * check in bind.
   */
  public DialogModifySupplierBinding(@NonNull LinearLayout root, @NonNull FormInput addressInput,
      @NonNull FormInput nameInput, @NonNull FormInput phoneInput, @NonNull FormInput remarkInput,
      @NonNull FormSwitcherIcon restockStatusSwitch,
      @NonNull ConstraintLayout restockStatusLayout, @NonNull ConfirmLayout confirmLayout,
      @NonNull TextView restockStatusSubtitleText, @NonNull TextView restockStatusTitleText) {
    this.root = root;
    this.addressInput = addressInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.remarkInput = remarkInput;
    this.restockStatusSwitch = restockStatusSwitch;
    this.restockStatusLayout = restockStatusLayout;
    this.confirmLayout = confirmLayout;
    this.restockStatusSubtitleText = restockStatusSubtitleText;
    this.restockStatusTitleText = restockStatusTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogModifySupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifySupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams from its layout attributes,
    // while attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_modify_supplier, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifySupplierBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.formAddress;
      FormInput addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.formName;
      FormInput nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.formPhone;
      FormInput phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.formRemark;
      FormInput remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.formRestockStatus;
      FormSwitcherIcon restockStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (restockStatusSwitch == null) {
        break missingId;
      }

      id = R.id.layoutRestockStatus;
      ConstraintLayout restockStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (restockStatusLayout == null) {
        break missingId;
      }

      // Searched like every other child, so the view with R.id.rootLayout must sit below the root;
      // if the root itself carried this ID, the lookup would return null and bind would throw.
      id = R.id.rootLayout;
      ConfirmLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.tvRestockStatusSubTitle;
      TextView restockStatusSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (restockStatusSubtitleText == null) {
        break missingId;
      }

      id = R.id.tvRestockStatusTitle;
      TextView restockStatusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (restockStatusTitleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here
      // even after all nine lookups succeed.
      return new DialogModifySupplierBinding((LinearLayout) rootView, addressInput, nameInput,
          phoneInput, remarkInput, restockStatusSwitch, restockStatusLayout, confirmLayout,
          restockStatusSubtitleText, restockStatusTitleText);
    }
    // Converts the failing ID to its resource name, so the message names only the first missing
    // view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
