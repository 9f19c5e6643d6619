/*
 * Holds the LinearLayout root and four TextViews of an inflated goods_incoming_cost_total_layout,
 * using the same four ids in the same lookup order as the retail cost-total binding. Both inflate
 * overloads pass the new tree to bind. bind either returns a binding whose fields are all found
 * views or throws naming the first id it could not find.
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

public final class GoodsIncomingCostTotalLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvWeight;

  public GoodsIncomingCostTotalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCost, @NonNull TextView tvDelete, @NonNull TextView tvNum,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvCost = tvCost;
    this.tvDelete = tvDelete;
    this.tvNum = tvNum;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsIncomingCostTotalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without any container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingCostTotalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater with false so layout params come from it, while attaching is
    // left to addView below. If attachToParent is true and parent is null, that call fails.
    View root = inflater.inflate(R.layout.goods_incoming_cost_total_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingCostTotalLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks straight to the throw, so the ids are checked in order and checking
    // stops at the first absent one.
    missingId: {
      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new GoodsIncomingCostTotalLayoutBinding((LinearLayout) rootView, tvCost, tvDelete,
          tvNum, tvWeight);
    }
    // For example, with tv_cost and tv_delete found but tv_num absent, id is still R.id.tv_num and
    // the message names it in package:id/tv_num form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
