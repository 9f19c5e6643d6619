/*
 * Binds the goods_stock_check_header_by_batch layout. inflate creates its LinearLayout root, adds
 * it to the parent only when attachToParent is true, and hands it to bind. bind needs two TextView
 * descendants, goods_num_list_header_batch and then tv_event_2. On the first one not found, it
 * throws a NullPointerException with that id's resource name.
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

public final class GoodsStockCheckHeaderByBatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goodsNumListHeaderBatch;

  @NonNull
  public final TextView tvEvent2;

  public GoodsStockCheckHeaderByBatchBinding(@NonNull LinearLayout rootView,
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
  public static GoodsStockCheckHeaderByBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockCheckHeaderByBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; adding happens below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_stock_check_header_by_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockCheckHeaderByBatchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // id is set before each search, so if both children are absent the message names
    // goods_num_list_header_batch, the one tried first.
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

      return new GoodsStockCheckHeaderByBatchBinding((LinearLayout) rootView,
          goodsNumListHeaderBatch, tvEvent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
