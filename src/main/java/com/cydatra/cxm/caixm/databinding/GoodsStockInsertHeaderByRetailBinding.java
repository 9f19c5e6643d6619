/*
 * Binds the retail header row of a stock-insert list, a LinearLayout with two text views, from
 * goods_stock_insert_header_by_retail. inflate creates the tree and calls bind, which checks
 * goods_num_list_header_batch before tv_event_2. bind throws a NullPointerException naming the
 * first one that is absent; otherwise it casts the root and returns the binding. Its ids and
 * fields match the agent header binding, and only the layout resource differs.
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

public final class GoodsStockInsertHeaderByRetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goodsNumListHeaderBatch;

  @NonNull
  public final TextView tvEvent2;

  /**
   * Fields are assigned without checks, so the non-null guarantee holds only for instances built
   * by bind.
   */
  public GoodsStockInsertHeaderByRetailBinding(@NonNull LinearLayout rootView,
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
  public static GoodsStockInsertHeaderByRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockInsertHeaderByRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the parent only supplies layout params. With
    // attachToParent true, the root is then added once, which needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_stock_insert_header_by_retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockInsertHeaderByRetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // findChildViewById finds nothing when the root is not a ViewGroup, so in that case the
      // error names goods_num_list_header_batch.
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

      return new GoodsStockInsertHeaderByRetailBinding((LinearLayout) rootView, goodsNumListHeaderBatch,
          tvEvent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
