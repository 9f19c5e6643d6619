/*
 * Binds the common_bill_product_list_dock layout, whose ConstraintLayout root holds a RecyclerView
 * and two header TextViews for product name and total price. inflate creates the tree, optionally
 * attaches it, and hands its root to bind. bind finds the three children and returns a binding, or
 * throws on the first one absent.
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

public final class CommonBillProductListDockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, taken from the one root passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootViewAlias;

  @NonNull
  public final RecyclerView productListView;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView productTotalPriceText;

  public CommonBillProductListDockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootViewAlias, @NonNull RecyclerView productListView,
      @NonNull TextView productNameText, @NonNull TextView productTotalPriceText) {
    this.rootView = rootView;
    this.rootViewAlias = rootViewAlias;
    this.productListView = productListView;
    this.productNameText = productNameText;
    this.productTotalPriceText = productTotalPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBillProductListDockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBillProductListDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.common_bill_product_list_dock, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBillProductListDockBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child id is checked.
    ConstraintLayout rootViewAlias = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.product_list;
      // bind sets no adapter or layout manager on this list; that is left to the code using the
      // binding.
      RecyclerView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.tv_product_total_price;
      TextView productTotalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productTotalPriceText == null) {
        break missingId;
      }

      return new CommonBillProductListDockBinding((ConstraintLayout) rootView, rootViewAlias,
          productListView, productNameText, productTotalPriceText);
    }
    // Example: if product_list and tv_product_name are found but tv_product_total_price is not, id
    // still holds R.id.tv_product_total_price and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
