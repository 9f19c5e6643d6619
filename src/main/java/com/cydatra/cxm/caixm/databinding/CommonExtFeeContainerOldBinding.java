/*
 * Binds the views of the common_ext_fee_container_old layout to typed fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads build the view tree and then pass
 * it to bind. bind finds each required child by ID and passes them all to the constructor. It
 * checks the IDs in a fixed order inside a labeled block; the first one that is absent jumps out
 * of the block, and its resource name goes into a NullPointerException. The binding keeps only
 * final references, so it reflects the tree as it was when bound.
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

public final class CommonExtFeeContainerOldBinding implements ViewBinding {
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
   * This is the same object as rootView; bind takes it from the root itself instead of searching
   * the children.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * It is typed only as View, so callers must cast it to use any widget-specific methods.
   */
  @NonNull
  public final View layoutSelect4Unit;

  @NonNull
  public final TextView tvCheckTitle;

  /**
   * Its type is HideImeEditText, not TextView, despite the tv prefix in its name.
   */
  @NonNull
  public final HideImeEditText tvExtFeeInput;

  @NonNull
  public final TextView tvExtFeeName;

  @NonNull
  public final TextView tvExtFeeUnitTitle;

  public CommonExtFeeContainerOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkExtFeeInput, @NonNull ImageView ivSelect4Unit,
      @NonNull ImageView ivSwitchBasket, @NonNull ConstraintLayout layoutExtFeeContainer,
      @NonNull ConstraintLayout layoutRoot, @NonNull View layoutSelect4Unit,
      @NonNull TextView tvCheckTitle, @NonNull HideImeEditText tvExtFeeInput,
      @NonNull TextView tvExtFeeName, @NonNull TextView tvExtFeeUnitTitle) {
    this.rootView = rootView;
    this.chkExtFeeInput = chkExtFeeInput;
    this.ivSelect4Unit = ivSelect4Unit;
    this.ivSwitchBasket = ivSwitchBasket;
    this.layoutExtFeeContainer = layoutExtFeeContainer;
    this.layoutRoot = layoutRoot;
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
  public static CommonExtFeeContainerOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonExtFeeContainerOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's own root; a non-null
    // parent still supplies the layout params. Attaching is then done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_ext_fee_container_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonExtFeeContainerOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its ID in id before searching, so when a lookup returns null and breaks
      // out, id names exactly the missing view. Because the lookups run in this fixed order, only
      // the first missing view is reported.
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

      // No lookup is done here; the root is reused, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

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

      return new CommonExtFeeContainerOldBinding((ConstraintLayout) rootView, chkExtFeeInput,
          ivSelect4Unit, ivSwitchBasket, layoutExtFeeContainer, layoutRoot, layoutSelect4Unit,
          tvCheckTitle, tvExtFeeInput, tvExtFeeName, tvExtFeeUnitTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
