/*
 * Binds the two text views of the order_reopen_pay_item layout, whose root is a ConstraintLayout,
 * into one object. Both inflate methods end in bind, which finds tvCreateTime and then
 * tvPayMethods. It builds the binding only when both are found and throws otherwise.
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

public final class OrderReopenPayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name differs from its layout id, tvCreateTime, so a search for one will not find the
   * other.
   */
  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView payMethods;

  public OrderReopenPayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createTime, @NonNull TextView payMethods) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.payMethods = payMethods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReopenPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReopenPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens separately below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.order_reopen_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReopenPayItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If tvCreateTime is found but tvPayMethods is not, id holds R.id.tvPayMethods at the break,
    // and the thrown message names that id.
    missingId: {
      id = R.id.tvCreateTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tvPayMethods;
      TextView payMethods = ViewBindings.findChildViewById(rootView, id);
      if (payMethods == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed view is not a
      // ConstraintLayout.
      return new OrderReopenPayItemBinding((ConstraintLayout) rootView, createTime, payMethods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
