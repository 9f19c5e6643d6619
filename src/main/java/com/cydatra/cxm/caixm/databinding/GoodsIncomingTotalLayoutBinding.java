/*
 * Gives typed access to goods_incoming_total_layout, whose LinearLayout root carries tv_num and
 * tv_weight text views. The two inflate overloads differ only in how they handle the parent, and
 * both return the result of bind. bind is the single place that checks the children and builds the
 * holder.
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

public final class GoodsIncomingTotalLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvWeight;

  public GoodsIncomingTotalLayoutBinding(@NonNull LinearLayout root, @NonNull TextView tvNum,
      @NonNull TextView tvWeight) {
    this.root = root;
    this.tvNum = tvNum;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout stored at bind time, narrowing the ViewBinding return type to
    // LinearLayout.
    return root;
  }

  @NonNull
  public static GoodsIncomingTotalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingTotalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent set to true must come with a non-null parent, or
    // addView below fails.
    View root = inflater.inflate(R.layout.goods_incoming_total_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingTotalLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // For example, a layout lacking tv_weight ends with id equal to R.id.tv_weight.
    missingId: {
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

      return new GoodsIncomingTotalLayoutBinding((LinearLayout) rootView, tvNum, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
