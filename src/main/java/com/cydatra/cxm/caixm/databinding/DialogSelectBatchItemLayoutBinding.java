/*
 * Binds one row of the dialog_select_batch_item_layout list. The root RelativeLayout doubles as
 * itemLayout, and three children are found by id. inflate builds the row and passes it to bind. A
 * missing child stops bind with a NullPointerException that names the child's resource id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogSelectBatchItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView batchName;

  /**
   * Holds the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvSelect;

  public DialogSelectBatchItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchName, @NonNull RelativeLayout itemLayout, @NonNull ImageView ivSelect,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.batchName = batchName;
    this.itemLayout = itemLayout;
    this.ivSelect = ivSelect;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the row's own root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_select_batch_item_layout, parent, false);
    // A null parent with attachToParent set throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBatchItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.batch_name;
      TextView batchName = ViewBindings.findChildViewById(rootView, id);
      if (batchName == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the root itself is used
      // for itemLayout directly; this entry needs no lookup and can never be the missing one.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Only batchName, ivSelect and tvSelect can trigger the missing-view error; the cast
      // requires a RelativeLayout root.
      return new DialogSelectBatchItemLayoutBinding((RelativeLayout) rootView, batchName, itemLayout,
          ivSelect, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
