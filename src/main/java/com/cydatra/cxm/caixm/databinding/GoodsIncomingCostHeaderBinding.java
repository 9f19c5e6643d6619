/*
 * Binds the goods_incoming_cost_header layout, a LinearLayout with two TextViews under ids
 * tv_delete and tv_num. The lookup and error logic match the retail header binding; only the
 * layout resource differs.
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

public final class GoodsIncomingCostHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView numText;

  public GoodsIncomingCostHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteText, @NonNull TextView numText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsIncomingCostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingCostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false applies parent's layout params without attaching.
    // attachToParent true then calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.goods_incoming_cost_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingCostHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, and id keeps the one in progress. When both views are missing,
    // the message names tv_delete.
    missingId: {
      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GoodsIncomingCostHeaderBinding((LinearLayout) rootView, deleteText, numText);
    }
    // Builds the error message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
