/*
 * Holds direct references to the views of the batch_list_item_inventory tree, whose
 * ConstraintLayout root also serves as the container field, along with three text views. inflate
 * builds the tree, and bind finds the batch number, tag and shipper name views in that order,
 * throwing with the ID of the first one it cannot find.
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

public final class BatchListItemInventoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvBatchNum;

  @NonNull
  public final TextView tvMineTag;

  @NonNull
  public final TextView tvShipperName;

  /**
   * Stores the views as given; only bind checks them against the layout.
   */
  public BatchListItemInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvBatchNum,
      @NonNull TextView tvMineTag, @NonNull TextView tvShipperName) {
    this.rootView = rootView;
    this.container = container;
    this.tvBatchNum = tvBatchNum;
    this.tvMineTag = tvMineTag;
    this.tvShipperName = tvShipperName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchListItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchListItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root and not parent; attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.batch_list_item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchListItemInventoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // missing child is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // A null from tv_batch_num, tv_mine_tag or tv_shipper_name breaks out with id left at that
      // view's ID.
      id = R.id.tv_batch_num;
      TextView tvBatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNum == null) {
        break missingId;
      }

      id = R.id.tv_mine_tag;
      TextView tvMineTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTag == null) {
        break missingId;
      }

      id = R.id.tv_shipper_name;
      TextView tvShipperName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperName == null) {
        break missingId;
      }

      return new BatchListItemInventoryBinding((ConstraintLayout) rootView, container, tvBatchNum,
          tvMineTag, tvShipperName);
    }
    // For example, a missing tv_mine_tag leaves id at R.id.tv_mine_tag, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
