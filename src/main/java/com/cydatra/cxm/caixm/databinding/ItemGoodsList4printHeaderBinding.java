/*
 * Binds the item_goods_list4print_header layout, a LinearLayout root with four required text
 * children. inflate builds the layout and passes its root to bind, which finds the children in a
 * fixed order and passes them to the constructor, or throws with the resource name of the first
 * one missing.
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

public final class ItemGoodsList4printHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Keeps the views exactly as passed; only bind checks that each one was found.
   */
  public ItemGoodsList4printHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvProductAmount, @NonNull TextView tvProductName,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsList4printHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsList4printHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's LayoutParams; attaching is done by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_list4print_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsList4printHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Order of checks fixes which id is reported: if tv_count and tv_unit_price are both absent,
      // the message names tv_count.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_product_amount;
      TextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // four children were found.
      return new ItemGoodsList4printHeaderBinding((LinearLayout) rootView, tvCount, tvProductAmount,
          tvProductName, tvUnitPrice);
    }
    // Runs only after a break, with id holding the missing view's id; getResourceName throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
