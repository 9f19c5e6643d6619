/*
 * Binds the supplier-info item layout, a ConstraintLayout root with one required TextView. inflate
 * builds the views from the layout resource and calls bind, which looks up the text view by ID and
 * throws a NullPointerException naming that ID when it is absent.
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

public final class ItemSupplierInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSupplier;

  public ItemSupplierInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSupplier) {
    this.rootView = rootView;
    this.tvSupplier = tvSupplier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplierInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the item root. Adding it to parent happens
    // only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_supplier_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplierInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break always means this ID was not found.
      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of the wrong type throws ClassCastException
      // only when the text view exists.
      return new ItemSupplierInfoBinding((ConstraintLayout) rootView, tvSupplier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
