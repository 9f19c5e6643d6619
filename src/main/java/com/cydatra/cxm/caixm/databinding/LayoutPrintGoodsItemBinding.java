/*
 * Wraps one inflated goods-row layout in typed references to its LinearLayout root and its seven
 * TextViews, so callers fill a row through fields instead of repeated id lookups. Both inflate
 * overloads build the view tree from layout_print_goods_item and pass it to bind. Callers that
 * already hold an inflated tree can call bind directly. bind resolves each required child once, in
 * a fixed order, and either returns a complete binding or throws a NullPointerException naming the
 * first id it could not find.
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

public final class LayoutPrintGoodsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout instance as rootView, so any change made through either field
   * lands on the same view.
   */
  @NonNull
  public final LinearLayout layoutAlias;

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

  /**
   * Assigns the views as given, without checking them; only the path through bind ensures that
   * none is null.
   */
  public LayoutPrintGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAlias, @NonNull TextView tvAmount, @NonNull TextView tvIndex,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvSum,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.layoutAlias = layoutAlias;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static LayoutPrintGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrintGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that container without adding it yet. When attachToParent is true, parent must be non-null,
    // or addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_print_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any child lookup, so a root of another type fails with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static LayoutPrintGoodsItemBinding bind(@NonNull View rootView) {
    // The root layout is also exposed as its own view.
    LinearLayout layoutAlias = (LinearLayout) rootView;

    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found. Lookups stop there, so only the first missing view is reported even when several
    // are absent.
    int id;
    missingId: {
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

      return new LayoutPrintGoodsItemBinding((LinearLayout) rootView, layoutAlias, tvAmount,
          tvIndex, tvName, tvRemark, tvSum, tvUnit, tvUnitPrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which gives the
    // exception message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
