/*
 * Wraps a product_surcharge_checkbox layout whose root is itself the FormSwitcherIcon. rootView
 * and iconSurchargeFee refer to one view, and bind performs no child lookups.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormSwitcherIcon;

public final class ProductSurchargeCheckboxBinding implements ViewBinding {
  @NonNull
  public final FormSwitcherIcon rootView;

  @NonNull
  public final FormSwitcherIcon iconSurchargeFee;

  public ProductSurchargeCheckboxBinding(@NonNull FormSwitcherIcon rootView,
      @NonNull FormSwitcherIcon iconSurchargeFee) {
    this.rootView = rootView;
    this.iconSurchargeFee = iconSurchargeFee;
  }

  @Override
  @NonNull
  public FormSwitcherIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSurchargeCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSurchargeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.product_surcharge_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSurchargeCheckboxBinding bind(@NonNull View rootView) {
    // In Java a cast of null succeeds, so without this check a null rootView would yield a binding
    // with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FormSwitcherIcon iconSurchargeFee = (FormSwitcherIcon) rootView;

    // The cast throws ClassCastException if the layout root is not a FormSwitcherIcon.
    return new ProductSurchargeCheckboxBinding((FormSwitcherIcon) rootView, iconSurchargeFee);
  }
}
