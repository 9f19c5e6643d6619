/*
 * Holds typed references to the three required views of the takeout_order_rv_layout layout under
 * its LinearLayout root: a LinearLayout and two TextViews. Callers either inflate the layout,
 * optionally attaching it to a parent, or hand an existing root to bind. Either way, bind resolves
 * each view by ID in a fixed order and builds a binding only when every one is found.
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

public final class TakeoutOrderRvLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView toGoodsDetail;

  @NonNull
  public final TextView tvTitle;

  public TakeoutOrderRvLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDelete, @NonNull TextView toGoodsDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutDelete = layoutDelete;
    this.toGoodsDetail = toGoodsDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakeoutOrderRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeoutOrderRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.takeout_order_rv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeoutOrderRvLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order layout_delete, to_goods_detail, tv_title. The first one that
    // returns null breaks out with id still set to it. So if only to_goods_detail is missing, the
    // message ends with its full resource name in package:id/to_goods_detail form.
    missingId: {
      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.to_goods_detail;
      TextView toGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (toGoodsDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TakeoutOrderRvLayoutBinding((LinearLayout) rootView, layoutDelete, toGoodsDetail,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
