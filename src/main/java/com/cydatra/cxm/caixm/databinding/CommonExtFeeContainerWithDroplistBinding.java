/*
 * Binds the common_ext_fee_container_with_droplist layout to typed fields. inflate builds the tree
 * from that layout and passes the root to bind. bind resolves layout_ext_fee_container,
 * tv_display_value, tv_ext_fee_input, tv_ext_fee_unit_title and tv_title in that order, casting
 * the root for rootAlias after the first. The constructor stores the given views without checks,
 * so only bind guarantees they come from one tree and are all present.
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

public final class CommonExtFeeContainerWithDroplistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutExtFeeContainer;

  /**
   * Same object as rootView, set from the cast root in bind; rootAlias and layoutExtFeeContainer
   * are both RelativeLayouts but distinct views.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final TextView tvDisplayValue;

  /**
   * Declared as HideImeEditText, so the view under tv_ext_fee_input must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final HideImeEditText tvExtFeeInput;

  @NonNull
  public final TextView tvExtFeeUnitTitle;

  @NonNull
  public final TextView tvTitle;

  public CommonExtFeeContainerWithDroplistBinding(@NonNull RelativeLayout rootView,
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
  public static CommonExtFeeContainerWithDroplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonExtFeeContainerWithDroplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; attachment happens in the
    // next step if requested, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.common_ext_fee_container_with_droplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonExtFeeContainerWithDroplistBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      id = R.id.layout_ext_fee_container;
      RelativeLayout layoutExtFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtFeeContainer == null) {
        break missingId;
      }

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

      return new CommonExtFeeContainerWithDroplistBinding((RelativeLayout) rootView,
          layoutExtFeeContainer, rootAlias, tvDisplayValue, tvExtFeeInput, tvExtFeeUnitTitle,
          tvTitle);
    }
    // id is reassigned before every lookup, so it names exactly the view that stopped the
    // sequence, for example tv_display_value when that is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
