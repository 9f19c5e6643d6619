/*
 * Binds the order_share_single_fee layout, a LinearLayout row with a name text, a subtotal text
 * and a bottom divider view. Both inflate methods funnel into bind. bind resolves the three
 * children in order and either returns a fully populated binding or throws, naming the first
 * missing id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class OrderShareSingleFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final View viewBottomLine;

  public OrderShareSingleFeeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvSubtotal,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSubtotal = tvSubtotal;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShareSingleFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShareSingleFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the row and not the parent;
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.order_share_single_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShareSingleFeeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the id of the missing view.
    int id;
    missingId: {
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      // viewBottomLine is typed as a plain View, so a view of any class that carries this id
      // satisfies the lookup.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all three lookups have passed.
      return new OrderShareSingleFeeBinding((LinearLayout) rootView, tvName, tvSubtotal,
          viewBottomLine);
    }
    // Example: if the layout lacked viewBottomLine, tvName and tvSubtotal resolve, id is left at
    // R.id.viewBottomLine, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
