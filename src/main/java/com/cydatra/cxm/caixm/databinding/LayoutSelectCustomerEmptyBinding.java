/*
 * Binds the tree inflated from layout_select_customer_empty to a ConstraintLayout root with one
 * Button, one ImageView and one TextView. The inflate overloads create the tree and pass it to
 * bind. bind looks up the three children under the root and returns a binding only when all three
 * exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutSelectCustomerEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_add_customer2, an id separate from R.id.btnAddCustomer, which the
   * select-customer binding uses.
   */
  @NonNull
  public final Button btnAddCustomer2;

  @NonNull
  public final ImageView ivEmptyCustomer;

  @NonNull
  public final TextView tvEmptyTitle;

  public LayoutSelectCustomerEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddCustomer2, @NonNull ImageView ivEmptyCustomer,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnAddCustomer2 = btnAddCustomer2;
    this.ivEmptyCustomer = ivEmptyCustomer;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCustomerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCustomerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attach is false so the add happens below. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_select_customer_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCustomerEmptyBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, if iv_empty_customer is missing, the block exits
    // there, the message names iv_empty_customer, and tv_empty_title is never checked.
    int id;
    missingId: {
      id = R.id.btn_add_customer2;
      Button btnAddCustomer2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer2 == null) {
        break missingId;
      }

      id = R.id.iv_empty_customer;
      ImageView ivEmptyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCustomer == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The root is cast after the three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child was found.
      return new LayoutSelectCustomerEmptyBinding((ConstraintLayout) rootView, btnAddCustomer2,
          ivEmptyCustomer, tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
