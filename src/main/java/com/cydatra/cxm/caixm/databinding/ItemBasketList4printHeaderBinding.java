/*
 * Binds four TextViews under a LinearLayout root for the layout
 * R.layout.item_basket_list4print_header. inflate builds the tree and passes its root to bind.
 * bind finds each child by ID and constructs the binding only when all four are present; otherwise
 * it throws a NullPointerException naming the first missing ID.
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

public final class ItemBasketList4printHeaderBinding implements ViewBinding {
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

  public ItemBasketList4printHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ItemBasketList4printHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketList4printHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the LayoutParams fit parent while the layout's own root, not
    // parent, comes back for bind.
    View root = inflater.inflate(R.layout.item_basket_list4print_header, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order tv_basket_amount, tv_count, tv_name, tv_unit_price. For example,
   * with tv_count and tv_name both absent, the error names only tv_count.
   */
  @NonNull
  public static ItemBasketList4printHeaderBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its ID left in id.
    int id;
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new ItemBasketList4printHeaderBinding((LinearLayout) rootView, tvBasketAmount, tvCount,
          tvName, tvUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
