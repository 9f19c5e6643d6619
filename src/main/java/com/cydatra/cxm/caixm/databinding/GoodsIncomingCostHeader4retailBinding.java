/*
 * Binds the goods_incoming_cost_header4retail layout, a LinearLayout whose two TextViews have ids
 * tv_delete and tv_num. inflate builds it and bind looks up both views, throwing with the missing
 * id's name if either is absent.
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

public final class GoodsIncomingCostHeader4retailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView numText;

  public GoodsIncomingCostHeader4retailBinding(@NonNull LinearLayout rootView,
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
  public static GoodsIncomingCostHeader4retailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingCostHeader4retailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true adds the view afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_incoming_cost_header4retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingCostHeader4retailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // tv_delete is looked up first, so a header missing both views reports tv_delete.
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

      // The root cast requires the layout's root to be a LinearLayout.
      return new GoodsIncomingCostHeader4retailBinding((LinearLayout) rootView, deleteText, numText);
    }
    // id still holds the lookup that failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
