/*
 * Binds the repay_basket_input_item layout, which is looked up with the same four child IDs as the
 * item4refund binding but must have a ConstraintLayout root. inflate creates the tree, attaches it
 * only on request, and defers to bind. bind checks the children in a fixed order and either
 * returns a holder of final references or throws naming the first ID that was not found.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard;

public final class RepayBasketInputItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.layout_basket_count; the field name and the ID differ, and
   * inputBasketUnitPrice is likewise filled from R.id.layout_basket_unit_price.
   */
  @NonNull
  public final InputWithKeyboard inputBasketCount;

  /**
   * The same object as rootView, taken by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final InputWithKeyboard inputBasketUnitPrice;

  @NonNull
  public final TextView tvBasketName;

  @NonNull
  public final TextView tvCreditCount;

  public RepayBasketInputItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputWithKeyboard inputBasketCount, @NonNull ConstraintLayout rootContainer,
      @NonNull InputWithKeyboard inputBasketUnitPrice, @NonNull TextView tvBasketName,
      @NonNull TextView tvCreditCount) {
    this.rootView = rootView;
    this.inputBasketCount = inputBasketCount;
    this.rootContainer = rootContainer;
    this.inputBasketUnitPrice = inputBasketUnitPrice;
    this.tvBasketName = tvBasketName;
    this.tvCreditCount = tvCreditCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepayBasketInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepayBasketInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the flag is false so the call returns the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.repay_basket_input_item, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepayBasketInputItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_basket_count;
      InputWithKeyboard inputBasketCount = ViewBindings.findChildViewById(rootView, id);
      if (inputBasketCount == null) {
        break missingId;
      }

      // Throws ClassCastException if this layout's root is not a ConstraintLayout, for instance if
      // a LinearLayout-rooted item view is passed in by mistake.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.layout_basket_unit_price;
      InputWithKeyboard inputBasketUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputBasketUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_basket_name;
      TextView tvBasketName = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketName == null) {
        break missingId;
      }

      id = R.id.tv_credit_count;
      TextView tvCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCount == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new RepayBasketInputItemBinding((ConstraintLayout) rootView, inputBasketCount,
          rootContainer, inputBasketUnitPrice, tvBasketName, tvCreditCount);
    }
    // The name comes from the last value assigned to id; for example, a missing tv_basket_name
    // gives a message ending in id/tv_basket_name, and tv_credit_count is never checked in that
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
