/*
 * Binds layout_goods_header4print, a LinearLayout whose seven text views are exposed as fields
 * along with the root. The root appears twice, as rootView and as layout, because bind takes
 * layout from the root itself rather than by lookup. Callers reach the holder through inflate or
 * bind. bind checks the seven text ids in order and throws a NullPointerException naming the first
 * one that is missing.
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

public final class LayoutGoodsHeader4printBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitPrice;

  public LayoutGoodsHeader4printBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tvAmount, @NonNull TextView tvIndex,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvSum,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvAmount = tvAmount;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSum = tvSum;
    this.tvUnit = tvUnit;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsHeader4printBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsHeader4printBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root stays the LinearLayout that bind casts twice.
    View root = inflater.inflate(R.layout.layout_goods_header4print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsHeader4printBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly instead of searched for, because findChildViewById looks only
      // below rootView and would not match an id on the root itself. This cast throws
      // ClassCastException at once if the root is not a LinearLayout, before any id is checked.
      LinearLayout layout = (LinearLayout) rootView;

      // Resource ids here use snake case while fields use camel case, so for example the id for
      // tvUnitPrice is R.id.tv_unit_price.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // rootView is cast a second time here, which yields the same object already held in layout.
      return new LayoutGoodsHeader4printBinding((LinearLayout) rootView, layout, tvAmount, tvIndex,
          tvName, tvRemark, tvSum, tvUnit, tvUnitPrice);
    }
    // id holds the first of the seven text ids that was not found. The root cast above cannot be
    // the cause here, since it throws its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
