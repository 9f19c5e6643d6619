/*
 * Binds the cashier_pay_method_layout4noduty layout: a RecyclerView and a title TextView under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and end in bind, which finds
 * the two children by ID and builds the object only if both exist. A missing child ends in an
 * exception naming its ID.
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

public final class CashierPayMethodLayout4nodutyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listPaymethod;

  @NonNull
  public final TextView tvPaymethodTitle;

  public CashierPayMethodLayout4nodutyBinding(@NonNull ConstraintLayout rootView,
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
  public static CashierPayMethodLayout4nodutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierPayMethodLayout4nodutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the layout's own root is returned; addView
    // attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cashier_pay_method_layout4noduty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierPayMethodLayout4nodutyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; with
    // listPaymethod absent, the title lookup is never reached.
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

      // rootView is cast to ConstraintLayout here, which throws ClassCastException for any other
      // root type.
      return new CashierPayMethodLayout4nodutyBinding((ConstraintLayout) rootView, listPaymethod,
          tvPaymethodTitle);
    }
    // Builds the message from the resource name of the failing ID and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
