/*
 * Holds direct references to the views of the batch_list_flod_child_item_layout tree, which has a
 * LinearLayout root, a selectable ConstraintLayout and two text views. inflate builds the tree,
 * and bind finds the three children in a fixed order, throwing if any is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class BatchListFlodChildItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSelect;

  @NonNull
  public final TextView tvBatchRemark;

  @NonNull
  public final TextView tvName;

  /**
   * Keeps the arguments as given; only bind checks that they were found in the layout.
   */
  public BatchListFlodChildItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutSelect, @NonNull TextView tvBatchRemark,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutSelect = layoutSelect;
    this.tvBatchRemark = tvBatchRemark;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchListFlodChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchListFlodChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the LinearLayout itself and not
    // parent; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.batch_list_flod_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchListFlodChildItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run layoutSelect, then tvBatchRemark, then tv_name; the first null breaks out with
    // id still set to that view's ID.
    missingId: {
      id = R.id.layoutSelect;
      ConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tvBatchRemark;
      TextView tvBatchRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchRemark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a wrong root
      // type throws ClassCastException instead of the missing-view message.
      return new BatchListFlodChildItemLayoutBinding((LinearLayout) rootView, layoutSelect,
          tvBatchRemark, tvName);
    }
    // For example, a layout without tvBatchRemark leaves id at R.id.tvBatchRemark, and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
