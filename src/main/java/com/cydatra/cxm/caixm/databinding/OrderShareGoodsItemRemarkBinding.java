/*
 * Binds the order_share_goods_item_remark layout, a LinearLayout whose single required child is
 * the remark TextView, using the same inflate-then-bind path as the other order share bindings.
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

public final class OrderShareGoodsItemRemarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRemark;

  public OrderShareGoodsItemRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShareGoodsItemRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShareGoodsItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_share_goods_item_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShareGoodsItemRemarkBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the missing-view error is thrown inline and
    // carries the resource name of tvRemark.
    int id = R.id.tvRemark;
    TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
    if (tvRemark == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new OrderShareGoodsItemRemarkBinding((LinearLayout) rootView, tvRemark);
  }
}
