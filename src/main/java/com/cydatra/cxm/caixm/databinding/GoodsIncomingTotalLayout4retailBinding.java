/*
 * Wraps the goods_incoming_total_layout4retail layout, exposing its LinearLayout root and the
 * tv_num and tv_weight text views. Every instance is built through bind, reached directly or via
 * inflate. bind checks tv_num and then tv_weight, and throws NullPointerException naming the first
 * one that is absent.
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

public final class GoodsIncomingTotalLayout4retailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvWeight;

  /**
   * The constructor only stores references and does no checks, so bind is the path that guarantees
   * every field is non-null.
   */
  public GoodsIncomingTotalLayout4retailBinding(@NonNull LinearLayout root,
      @NonNull TextView tvNum, @NonNull TextView tvWeight) {
    this.root = root;
    this.tvNum = tvNum;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsIncomingTotalLayout4retailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingTotalLayout4retailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root, even though attachment
    // happens only below.
    View root = inflater.inflate(R.layout.goods_incoming_total_layout4retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingTotalLayout4retailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookup order matches field order; reordering these blocks changes which id is reported
      // when a layout is missing several views.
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

      return new GoodsIncomingTotalLayout4retailBinding((LinearLayout) rootView, tvNum, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
