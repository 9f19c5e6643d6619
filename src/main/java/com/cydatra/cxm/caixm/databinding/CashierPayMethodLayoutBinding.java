/*
 * Binds the cashier_pay_method_layout layout, whose RecyclerView and title TextView use the same
 * IDs and fields as the binding for cashier_pay_method_layout4noduty. Either inflate overload
 * inflates the layout and calls bind, which resolves both children by ID before constructing. If
 * either child is missing, no binding is built and an exception names that ID.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CashierPayMethodLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listPaymethod;

  @NonNull
  public final TextView tvPaymethodTitle;

  public CashierPayMethodLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listPaymethod, @NonNull TextView tvPaymethodTitle) {
    this.rootView = rootView;
    this.listPaymethod = listPaymethod;
    this.tvPaymethodTitle = tvPaymethodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierPayMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierPayMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, with parent only providing layout
    // params; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cashier_pay_method_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierPayMethodLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each lookup, breaking out on a null result leaves it equal to
    // the missing ID, and later lookups are skipped.
    missingId: {
      id = R.id.listPaymethod;
      RecyclerView listPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (listPaymethod == null) {
        break missingId;
      }

      id = R.id.tvPaymethodTitle;
      TextView tvPaymethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymethodTitle == null) {
        break missingId;
      }

      // Only reached when both views were found; the cast needs a ConstraintLayout root, or
      // ClassCastException follows.
      return new CashierPayMethodLayoutBinding((ConstraintLayout) rootView, listPaymethod,
          tvPaymethodTitle);
    }
    // The missing ID is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
