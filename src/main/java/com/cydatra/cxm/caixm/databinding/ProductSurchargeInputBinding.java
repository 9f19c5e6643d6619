/*
 * Binds product_surcharge_input, a layout whose root is the FormInput itself; edtFee and rootView
 * are the same object, and no child is searched for.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormInput;

public final class ProductSurchargeInputBinding implements ViewBinding {
  @NonNull
  public final FormInput rootView;

  @NonNull
  public final FormInput edtFee;

  public ProductSurchargeInputBinding(@NonNull FormInput rootView, @NonNull FormInput edtFee) {
    this.rootView = rootView;
    this.edtFee = edtFee;
  }

  @Override
  @NonNull
  public FormInput getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSurchargeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSurchargeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the FormInput root. It joins parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_surcharge_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSurchargeInputBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, which would otherwise produce a binding holding null
    // despite the @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FormInput edtFee = (FormInput) rootView;

    return new ProductSurchargeInputBinding((FormInput) rootView, edtFee);
  }
}
