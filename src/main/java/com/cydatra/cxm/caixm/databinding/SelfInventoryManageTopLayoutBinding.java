/*
 * Collects the views of self_inventory_manage_top_layout, a ConstraintLayout with a search view,
 * an operations LinearLayout, several text views and a MaterialButton, into typed final fields. An
 * inflate overload creates the view and calls bind, or a caller binds an existing root. bind makes
 * seven id lookups in a fixed order, with the root cast for containerLayout placed after the
 * second. Before each lookup it stores that lookup's id, so when one returns null the break
 * reaches the throw holding the right id. The thrown NullPointerException names only the first
 * missing view.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class SelfInventoryManageTopLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout inventoryOperationLayout;

  /**
   * A NewSearchView from the common widget package; the view found under product_search_view must
   * be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NewSearchView productSearchView;

  /**
   * Filled by casting the root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvBatchChangePrice;

  @NonNull
  public final AppCompatTextView tvInventoryOperation;

  @NonNull
  public final TextView tvInventoryRecords;

  @NonNull
  public final TextView tvNameBatchHeader;

  /**
   * Declared as MaterialButton, so the view with id tvProcurement must be a MaterialButton for
   * bind to succeed.
   */
  @NonNull
  public final MaterialButton tvProcurement;

  public SelfInventoryManageTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout inventoryOperationLayout, @NonNull NewSearchView productSearchView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView tvBatchChangePrice,
      @NonNull AppCompatTextView tvInventoryOperation, @NonNull TextView tvInventoryRecords,
      @NonNull TextView tvNameBatchHeader, @NonNull MaterialButton tvProcurement) {
    this.rootView = rootView;
    this.inventoryOperationLayout = inventoryOperationLayout;
    this.productSearchView = productSearchView;
    this.containerLayout = containerLayout;
    this.tvBatchChangePrice = tvBatchChangePrice;
    this.tvInventoryOperation = tvInventoryOperation;
    this.tvInventoryRecords = tvInventoryRecords;
    this.tvNameBatchHeader = tvNameBatchHeader;
    this.tvProcurement = tvProcurement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInventoryManageTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInventoryManageTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, with attach false so inflate returns this layout's root
    // rather than parent. addView then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.self_inventory_manage_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInventoryManageTopLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.inventoryOperationLayout;
      // Checked first: if inventoryOperationLayout is missing, it is the only id reported, even
      // when later views are missing too.
      LinearLayout inventoryOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (inventoryOperationLayout == null) {
        break missingId;
      }

      id = R.id.product_search_view;
      NewSearchView productSearchView = ViewBindings.findChildViewById(rootView, id);
      if (productSearchView == null) {
        break missingId;
      }

      // The cast runs after two lookups. A missing inventoryOperationLayout or product_search_view
      // is reported before a wrong root type, and a wrong root type is reported before any later
      // missing view.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_batch_change_price;
      TextView tvBatchChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchChangePrice == null) {
        break missingId;
      }

      id = R.id.tvInventoryOperation;
      AppCompatTextView tvInventoryOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryOperation == null) {
        break missingId;
      }

      id = R.id.tv_inventory_records;
      TextView tvInventoryRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryRecords == null) {
        break missingId;
      }

      id = R.id.tv_name_batch_header;
      TextView tvNameBatchHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBatchHeader == null) {
        break missingId;
      }

      id = R.id.tvProcurement;
      MaterialButton tvProcurement = ViewBindings.findChildViewById(rootView, id);
      if (tvProcurement == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field passed to the constructor is
      // non-null.
      return new SelfInventoryManageTopLayoutBinding((ConstraintLayout) rootView,
          inventoryOperationLayout, productSearchView, containerLayout, tvBatchChangePrice,
          tvInventoryOperation, tvInventoryRecords, tvNameBatchHeader, tvProcurement);
    }
    // Because id was set just before each lookup, a missing tv_name_batch_header with all earlier
    // views present yields a name of the form package:id/tv_name_batch_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
