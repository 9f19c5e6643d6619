/*
 * Gives typed access to an inflated goods_incoming_cost_total_layout4retail tree: its LinearLayout
 * root and four TextViews, found once and kept in final fields. Both inflate overloads hand the
 * new tree to bind. bind looks up tv_cost, tv_delete, tv_num and tv_weight in that order, then
 * either builds the binding or throws naming the first id it could not find.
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

public final class GoodsIncomingCostTotalLayout4retailBinding implements ViewBinding {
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

  public GoodsIncomingCostTotalLayout4retailBinding(@NonNull LinearLayout rootView,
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
  public static GoodsIncomingCostTotalLayout4retailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingCostTotalLayout4retailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching is done only by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.goods_incoming_cost_total_layout4retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingCostTotalLayout4retailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw and skips the return, so the ids after
    // it are left unchecked.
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

      // The cast requires the bound root to be a LinearLayout.
      return new GoodsIncomingCostTotalLayout4retailBinding((LinearLayout) rootView, tvCost,
          tvDelete, tvNum, tvWeight);
    }
    // Example: if only tv_weight is missing, the first three lookups succeed and id stays
    // R.id.tv_weight, so the message ends in a name of the form package:id/tv_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
