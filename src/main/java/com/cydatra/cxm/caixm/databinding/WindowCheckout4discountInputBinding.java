/*
 * Binds the tree of R.layout.window_checkout4discount_input, whose root is a ConstraintLayout
 * holding two required children: a LinearLayout and a NumberKeyboardPanel. The inflate overloads
 * inflate the layout and pass the tree to bind. bind finds both children by id and throws naming
 * the first one missing, so a returned binding has both fields set.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

public final class WindowCheckout4discountInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final NumberKeyboardPanel numberInput;

  public WindowCheckout4discountInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout numberLayout, @NonNull NumberKeyboardPanel numberInput) {
    this.rootView = rootView;
    this.numberLayout = numberLayout;
    this.numberInput = numberInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowCheckout4discountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowCheckout4discountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the inflated root. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.window_checkout4discount_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowCheckout4discountInputBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // R.id.layout_number is bound here as a LinearLayout, while WindowCalculatorBinding binds
      // the same id name as a ConstraintLayout; the type check applies per layout.
      id = R.id.layout_number;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.layout_number_input;
      NumberKeyboardPanel numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is cast to ConstraintLayout, matching the return type
      // of getRoot.
      return new WindowCheckout4discountInputBinding((ConstraintLayout) rootView, numberLayout,
          numberInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
