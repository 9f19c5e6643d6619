/*
 * Binds the common_ext_fee_container layout, whose children include a checkbox, two image views, a
 * nested container, a plain view, three text views and a HideImeEditText. inflate builds the tree
 * and defers to bind, which resolves nine child ids in a fixed order and casts the root itself for
 * rootAlias between the fourth and fifth lookups. The first id that cannot be found stops the
 * sequence and becomes the subject of the thrown NullPointerException, so later ids are not
 * checked on that call. The constructor only stores references and neither looks up nor validates
 * anything.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.customeEditText.HideImeEditText;

public final class CommonExtFeeContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkExtFeeInput;

  @NonNull
  public final ImageView ivSelect4Unit;

  @NonNull
  public final ImageView ivSwitchBasket;

  @NonNull
  public final ConstraintLayout layoutExtFeeContainer;

  /**
   * Filled by bind with the root itself, so it and rootView are one object; layoutExtFeeContainer
   * is a different, nested ConstraintLayout found by id.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  /**
   * Typed as plain View, so bind accepts any view class under that id and callers get only View
   * methods.
   */
  @NonNull
  public final View layoutSelect4Unit;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final HideImeEditText tvExtFeeInput;

  @NonNull
  public final TextView tvExtFeeName;

  @NonNull
  public final TextView tvExtFeeUnitTitle;

  public CommonExtFeeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkExtFeeInput, @NonNull ImageView ivSelect4Unit,
      @NonNull ImageView ivSwitchBasket, @NonNull ConstraintLayout layoutExtFeeContainer,
      @NonNull ConstraintLayout rootAlias, @NonNull View layoutSelect4Unit,
      @NonNull TextView tvCheckTitle, @NonNull HideImeEditText tvExtFeeInput,
      @NonNull TextView tvExtFeeName, @NonNull TextView tvExtFeeUnitTitle) {
    this.rootView = rootView;
    this.chkExtFeeInput = chkExtFeeInput;
    this.ivSelect4Unit = ivSelect4Unit;
    this.ivSwitchBasket = ivSwitchBasket;
    this.layoutExtFeeContainer = layoutExtFeeContainer;
    this.rootAlias = rootAlias;
    this.layoutSelect4Unit = layoutSelect4Unit;
    this.tvCheckTitle = tvCheckTitle;
    this.tvExtFeeInput = tvExtFeeInput;
    this.tvExtFeeName = tvExtFeeName;
    this.tvExtFeeUnitTitle = tvExtFeeUnitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonExtFeeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonExtFeeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the step below, so the same
    // inflation serves both the attached and the detached case.
    View root = inflater.inflate(R.layout.common_ext_fee_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonExtFeeContainerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      id = R.id.chk_ext_fee_input;
      CheckBox chkExtFeeInput = ViewBindings.findChildViewById(rootView, id);
      if (chkExtFeeInput == null) {
        break missingId;
      }

      id = R.id.ivSelect4Unit;
      ImageView ivSelect4Unit = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect4Unit == null) {
        break missingId;
      }

      id = R.id.iv_switch_basket;
      ImageView ivSwitchBasket = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBasket == null) {
        break missingId;
      }

      id = R.id.layout_ext_fee_container;
      ConstraintLayout layoutExtFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtFeeContainer == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is some other layout class, ClassCastException arises
      // here once the four lookups above have succeeded.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.layoutSelect4Unit;
      View layoutSelect4Unit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect4Unit == null) {
        break missingId;
      }

      id = R.id.tv_check_title;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_ext_fee_input;
      // findChildViewById is generic, so the declared type sets the cast; a view with this id of
      // another class fails with ClassCastException rather than the missing-view error.
      HideImeEditText tvExtFeeInput = ViewBindings.findChildViewById(rootView, id);
      if (tvExtFeeInput == null) {
        break missingId;
      }

      id = R.id.tv_ext_fee_name;
      TextView tvExtFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtFeeName == null) {
        break missingId;
      }

      id = R.id.tv_ext_fee_unit_title;
      TextView tvExtFeeUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtFeeUnitTitle == null) {
        break missingId;
      }

      return new CommonExtFeeContainerBinding((ConstraintLayout) rootView, chkExtFeeInput,
          ivSelect4Unit, ivSwitchBasket, layoutExtFeeContainer, rootAlias, layoutSelect4Unit,
          tvCheckTitle, tvExtFeeInput, tvExtFeeName, tvExtFeeUnitTitle);
    }
    // For example, if tv_ext_fee_name is absent, id was last set to R.id.tv_ext_fee_name, the
    // lookup after it is skipped, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
