/*
 * Binds the common_ext_fee_container_no_title layout, whose root is a RelativeLayout. inflate
 * builds the tree and calls bind, which finds a nested RelativeLayout, a HideImeEditText and three
 * text views by id and stores them with the root. The lookups run in a fixed order with the root
 * cast in between, and the first missing id ends bind with a NullPointerException naming that id.
 * bind requires a view with id tv_title in this layout as well, so a tree lacking it cannot be
 * bound.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.customeEditText.HideImeEditText;

public final class CommonExtFeeContainerNoTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutExtFeeContainer;

  /**
   * Holds the root itself, cast in bind, so it is the same object as rootView and not
   * layoutExtFeeContainer.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final TextView tvDisplayValue;

  @NonNull
  public final HideImeEditText tvExtFeeInput;

  @NonNull
  public final TextView tvExtFeeUnitTitle;

  @NonNull
  public final TextView tvTitle;

  public CommonExtFeeContainerNoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutExtFeeContainer, @NonNull RelativeLayout rootAlias,
      @NonNull TextView tvDisplayValue, @NonNull HideImeEditText tvExtFeeInput,
      @NonNull TextView tvExtFeeUnitTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutExtFeeContainer = layoutExtFeeContainer;
    this.rootAlias = rootAlias;
    this.tvDisplayValue = tvDisplayValue;
    this.tvExtFeeInput = tvExtFeeInput;
    this.tvExtFeeUnitTitle = tvExtFeeUnitTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonExtFeeContainerNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonExtFeeContainerNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for; the addView below then
    // attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_ext_fee_container_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonExtFeeContainerNoTitleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      id = R.id.layout_ext_fee_container;
      RelativeLayout layoutExtFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtFeeContainer == null) {
        break missingId;
      }

      // The root is cast after the first lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here only if layout_ext_fee_container was found.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.tv_display_value;
      TextView tvDisplayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayValue == null) {
        break missingId;
      }

      id = R.id.tv_ext_fee_input;
      HideImeEditText tvExtFeeInput = ViewBindings.findChildViewById(rootView, id);
      if (tvExtFeeInput == null) {
        break missingId;
      }

      id = R.id.tv_ext_fee_unit_title;
      TextView tvExtFeeUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtFeeUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonExtFeeContainerNoTitleBinding((RelativeLayout) rootView,
          layoutExtFeeContainer, rootAlias, tvDisplayValue, tvExtFeeInput, tvExtFeeUnitTitle,
          tvTitle);
    }
    // With every id up to tv_ext_fee_unit_title found and tv_title missing, id equals
    // R.id.tv_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
