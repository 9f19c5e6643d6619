/*
 * Binds the product_manage_sort_window layout: a ConstraintLayout root with a CheckBox and two
 * TextViews under it. Callers use inflate for a fresh view tree or bind for an existing one. bind
 * checks chkSwitch, tvDisableBuyer and tvDisableBuyerDesc in that order and throws a
 * NullPointerException naming the first missing one. Otherwise it wraps all four views in a new
 * binding.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ProductManageSortWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkSwitch;

  @NonNull
  public final TextView tvDisableBuyer;

  @NonNull
  public final TextView tvDisableBuyerDesc;

  public ProductManageSortWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkSwitch, @NonNull TextView tvDisableBuyer,
      @NonNull TextView tvDisableBuyerDesc) {
    this.rootView = rootView;
    this.chkSwitch = chkSwitch;
    this.tvDisableBuyer = tvDisableBuyer;
    this.tvDisableBuyerDesc = tvDisableBuyerDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductManageSortWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so layout_ attributes on the root are not turned
    // into parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductManageSortWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_manage_sort_window, parent, false);
    // Attaching needs a non-null parent; the view was inflated with attachToRoot false, so it is
    // added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductManageSortWindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.chkSwitch;
      CheckBox chkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chkSwitch == null) {
        break missingId;
      }

      id = R.id.tvDisableBuyer;
      TextView tvDisableBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableBuyer == null) {
        break missingId;
      }

      id = R.id.tvDisableBuyerDesc;
      TextView tvDisableBuyerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableBuyerDesc == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ProductManageSortWindowBinding((ConstraintLayout) rootView, chkSwitch,
          tvDisableBuyer, tvDisableBuyerDesc);
    }
    // For example, a root lacking tvDisableBuyer stops before tvDisableBuyerDesc is looked up, and
    // only tvDisableBuyer is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
