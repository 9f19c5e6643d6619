/*
 * Wraps the sales_unit_price_editor_layout, a LinearLayout with one looked-up FormInput child, as
 * a binding with typed final fields. The inflate overloads create the view and pass it to bind.
 * bind can also be called on a root inflated elsewhere, and it throws NullPointerException naming
 * the id when the FormInput is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormInput;

public final class SalesUnitPriceEditorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, with no id lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FormInput tvClassTypeUnitPrice;

  public SalesUnitPriceEditorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull FormInput tvClassTypeUnitPrice) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvClassTypeUnitPrice = tvClassTypeUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesUnitPriceEditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesUnitPriceEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's root, not parent, so
    // bind gets the right view. The optional addView then attaches it, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sales_unit_price_editor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesUnitPriceEditorLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException ahead of any missing-view check.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tvClassTypeUnitPrice;
      FormInput tvClassTypeUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTypeUnitPrice == null) {
        break missingId;
      }

      return new SalesUnitPriceEditorLayoutBinding((LinearLayout) rootView, containerLayout, tvClassTypeUnitPrice);
    }
    // Only one view is looked up, so whenever this line runs id is R.id.tvClassTypeUnitPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
