/*
 * Wraps the basket_mgmt_input_title layout, whose LinearLayout root is the only view exposed.
 * inflate creates the layout and bind wraps its root without any child lookups, so there is no
 * missing-id path.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class BasketMgmtInputTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  public BasketMgmtInputTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketMgmtInputTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketMgmtInputTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.basket_mgmt_input_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketMgmtInputTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleLayout is the root itself, so both fields point to one view. A root of any other type
    // fails this cast with a ClassCastException.
    LinearLayout titleLayout = (LinearLayout) rootView;

    return new BasketMgmtInputTitleBinding((LinearLayout) rootView, titleLayout);
  }
}
