/*
 * Binds the four TextViews of R.layout.item_basket_list4print_header_dock under a LinearLayout
 * root, using the same R.id values tv_basket_amount, tv_count, tv_name and tv_unit_price as
 * ItemBasketList4printHeaderBinding. inflate builds the tree and passes its root to bind. bind
 * constructs the binding only after every child is found and otherwise throws a
 * NullPointerException naming the first missing ID. The two classes share no type beyond
 * ViewBinding, so code that fills either one must be written against each class.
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

public final class ItemBasketList4printHeaderDockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBasketAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnitPrice;

  public ItemBasketList4printHeaderDockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBasketAmount, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.tvBasketAmount = tvBasketAmount;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketList4printHeaderDockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketList4printHeaderDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the LayoutParams for parent yet returns the
    // layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.item_basket_list4print_header_dock, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketList4printHeaderDockBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its ID left in id.
    int id;
    // Lookup order decides the error: if only tv_unit_price is missing, the three earlier lookups
    // succeed and id is left at R.id.tv_unit_price.
    missingId: {
      id = R.id.tv_basket_amount;
      TextView tvBasketAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemBasketList4printHeaderDockBinding((LinearLayout) rootView, tvBasketAmount,
          tvCount, tvName, tvUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
