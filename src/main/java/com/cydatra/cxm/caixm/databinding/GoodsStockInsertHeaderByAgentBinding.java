/*
 * Binds the agent header row of a stock-insert list, a LinearLayout with two text views, inflated
 * from goods_stock_insert_header_by_agent. Both inflate overloads end in bind, which finds
 * goods_num_list_header_batch and then tv_event_2 under the root. bind either returns the filled
 * binding or throws a NullPointerException carrying the absent id's resource name.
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

public final class GoodsStockInsertHeaderByAgentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goodsNumListHeaderBatch;

  @NonNull
  public final TextView tvEvent2;

  public GoodsStockInsertHeaderByAgentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsNumListHeaderBatch, @NonNull TextView tvEvent2) {
    this.rootView = rootView;
    this.goodsNumListHeaderBatch = goodsNumListHeaderBatch;
    this.tvEvent2 = tvEvent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsStockInsertHeaderByAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockInsertHeaderByAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here. addView below does, once, and requires a non-null parent.
    View root = inflater.inflate(R.layout.goods_stock_insert_header_by_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockInsertHeaderByAgentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.goods_num_list_header_batch;
      TextView goodsNumListHeaderBatch = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumListHeaderBatch == null) {
        break missingId;
      }

      id = R.id.tv_event_2;
      TextView tvEvent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent2 == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new GoodsStockInsertHeaderByAgentBinding((LinearLayout) rootView, goodsNumListHeaderBatch,
          tvEvent2);
    }
    // Example: if only tv_event_2 is absent, id still holds R.id.tv_event_2 from its assignment,
    // and the message ends with its package:id/tv_event_2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
