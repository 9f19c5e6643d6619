/*
 * Gives code references to the four required children of the print_checkout_a5item_fee layout,
 * whose root is a LinearLayout. inflate loads the layout and passes its root to bind. bind looks
 * up tvName, tvNumber, tvSubtotal and viewBottomLine in that order and then builds the object. The
 * first id not found stops bind with a NullPointerException naming it.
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

public final class PrintCheckoutA5itemFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubtotal;

  /**
   * Typed as a plain View; no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View viewBottomLine;

  public PrintCheckoutA5itemFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvSubtotal, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSubtotal = tvSubtotal;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintCheckoutA5itemFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintCheckoutA5itemFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if requested, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.print_checkout_a5item_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintCheckoutA5itemFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. For example, if
    // only viewBottomLine is absent, the three text lookups succeed and id ends as
    // R.id.viewBottomLine.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root cast throws ClassCastException for a
      // non-LinearLayout root.
      return new PrintCheckoutA5itemFeeBinding((LinearLayout) rootView, tvName, tvNumber,
          tvSubtotal, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
