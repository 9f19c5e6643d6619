/*
 * Exposes the children of the goods_unit_list_table_header layout as typed final fields. inflate
 * builds the tree from that layout and calls bind, which resolves seven children by id and casts
 * the root to LinearLayout. A missing child makes bind throw a NullPointerException with that
 * child's resource name. A returned binding therefore always has every field set, and the fields
 * are never reassigned.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class GoodsUnitListTableHeaderBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object stored in rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Same instance as rootView, because bind supplies the cast root for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Stores each reference unchecked. bind is the path that guarantees all of them are present.
   */
  public GoodsUnitListTableHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout rootLayout, @NonNull TextView tvFrom,
      @NonNull TextView tvIndex,
      @NonNull TextView tvName, @NonNull TextView tvOperator, @NonNull TextView tvStatus,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rootLayout = rootLayout;
    this.tvFrom = tvFrom;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvOperator = tvOperator;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsUnitListTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsUnitListTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When requested, addView does it below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.goods_unit_list_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsUnitListTableHeaderBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so after a break it names the missing view. When several
    // views are absent, only the first in this order is reported; for example, iv_status is
    // reported before tv_from.
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after iv_status has been
      // found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed. The root fills both rootView and rootLayout.
      return new GoodsUnitListTableHeaderBinding(rootLayout, ivStatus, rootLayout, tvFrom,
          tvIndex, tvName, tvOperator, tvStatus, tvType);
    }
    // The message uses the full package:type/entry name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
