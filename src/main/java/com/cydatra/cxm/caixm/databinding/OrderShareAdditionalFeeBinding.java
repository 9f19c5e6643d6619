/*
 * Binds the children of the order_share_additional_fee layout, a LinearLayout root holding three
 * text views and a bottom line view, into one object. Both inflate methods inflate the layout and
 * then call bind. bind looks up tvName, tvNumber, tvSubtotal and viewBottomLine in that order and
 * constructs the binding only when all four are found.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class OrderShareAdditionalFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView subtotal;

  /**
   * Typed as plain View, so whatever view class carries the viewBottomLine id is accepted.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * The three TextView parameters share one type, so swapping name, number and subtotal here or in
   * bind would still compile but bind the wrong views.
   */
  public OrderShareAdditionalFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView number, @NonNull TextView subtotal, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.name = name;
    this.number = number;
    this.subtotal = subtotal;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShareAdditionalFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShareAdditionalFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root that bind needs. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.order_share_additional_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShareAdditionalFeeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // At each break, id holds the id that was just missing. For example, if tvSubtotal is absent,
    // tvName and tvNumber were found, viewBottomLine is never looked up, and the message names
    // tvSubtotal.
    missingId: {
      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new OrderShareAdditionalFeeBinding((LinearLayout) rootView, name, number, subtotal,
          viewBottomLine);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException itself for an id unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
