/*
 * Binds the filter_order_list layout to typed references for its FilterFormDate and three
 * FormCheckBox views. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child by ID in a fixed order. It then either returns a binding holding
 * all of them or throws, naming the first ID it could not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.form.FilterFormDate;

import pro.cn.com.common.widget.form.FormCheckBox;

public final class FilterOrderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FilterFormDate formDeliveredDate;

  @NonNull
  public final FormCheckBox remarkStatusBox;

  @NonNull
  public final FormCheckBox statusBox;

  @NonNull
  public final FormCheckBox typeBox;

  public FilterOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterFormDate formDeliveredDate, @NonNull FormCheckBox remarkStatusBox,
      @NonNull FormCheckBox statusBox, @NonNull FormCheckBox typeBox) {
    this.rootView = rootView;
    this.formDeliveredDate = formDeliveredDate;
    this.remarkStatusBox = remarkStatusBox;
    this.statusBox = statusBox;
    this.typeBox = typeBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. So
    // attachToParent true requires a non-null parent, and the one-argument overload never
    // attaches.
    View root = inflater.inflate(R.layout.filter_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just searched, so
    // the code after the block can name the missing view.
    missingId: {
      id = R.id.layoutFormDeliveredDate;
      FilterFormDate formDeliveredDate = ViewBindings.findChildViewById(rootView, id);
      if (formDeliveredDate == null) {
        break missingId;
      }

      id = R.id.layoutRemarkStatus;
      FormCheckBox remarkStatusBox = ViewBindings.findChildViewById(rootView, id);
      if (remarkStatusBox == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      FormCheckBox statusBox = ViewBindings.findChildViewById(rootView, id);
      if (statusBox == null) {
        break missingId;
      }

      id = R.id.layoutType;
      FormCheckBox typeBox = ViewBindings.findChildViewById(rootView, id);
      if (typeBox == null) {
        break missingId;
      }

      return new FilterOrderListBinding((ConstraintLayout) rootView, formDeliveredDate,
          remarkStatusBox, statusBox, typeBox);
    }
    // For example, if layoutStatus is absent, the first two lookups succeed and id is left at
    // R.id.layoutStatus. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
