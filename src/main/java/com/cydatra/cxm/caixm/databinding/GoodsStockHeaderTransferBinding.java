/*
 * Binds a linear header row holding two text views, inflated from goods_stock_header_transfer.
 * inflate creates the view tree, optionally adds it to a parent and hands it to bind. bind looks
 * the two ids up in order and throws a NullPointerException naming the first id it cannot find.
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

public final class GoodsStockHeaderTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goodsNumListHeaderBatch;

  @NonNull
  public final TextView tvEvent2;

  public GoodsStockHeaderTransferBinding(@NonNull LinearLayout rootView,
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
  public static GoodsStockHeaderTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockHeaderTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and attaching happens in the next step. That
    // step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_stock_header_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockHeaderTransferBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The lookups run in this order, so if both ids are absent the error names
      // goods_num_list_header_batch.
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

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after both children were found.
      return new GoodsStockHeaderTransferBinding((LinearLayout) rootView, goodsNumListHeaderBatch,
          tvEvent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
