/*
 * Holds typed references to the LinearLayout root of goods_incoming_header and its tv_event_2 and
 * tv_num text views. Callers either use an inflate overload, which ends in bind, or call bind on a
 * view already inflated from this layout. bind fetches tv_event_2 before tv_num and builds the
 * holder only when both exist.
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

public final class GoodsIncomingHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEvent2;

  @NonNull
  public final TextView tvNum;

  public GoodsIncomingHeaderBinding(@NonNull LinearLayout root, @NonNull TextView tvEvent2,
      @NonNull TextView tvNum) {
    this.root = root;
    this.tvEvent2 = tvEvent2;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsIncomingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_incoming_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The label lets either failed lookup jump past the return to the throw, with id still holding
    // the id just tried. For example, a present tv_event_2 and a missing tv_num leave id at
    // R.id.tv_num.
    missingId: {
      id = R.id.tv_event_2;
      TextView tvEvent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent2 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GoodsIncomingHeaderBinding((LinearLayout) rootView, tvEvent2, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
