/*
 * Binds the views of the layout_dock_for_hangzhou layout to typed final fields, so callers can
 * fill text into fixed slots without calling findViewById themselves. Either inflate overload
 * creates the view tree and hands it to bind, while bind alone can wrap a tree that was inflated
 * elsewhere. bind resolves sixteen child views in a fixed order and builds the holder only when
 * all of them exist. The first absent id aborts with a NullPointerException naming that id. The
 * constructor sets every field once, so a holder always refers to a single tree.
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

/**
 * Holds one reference per child view plus the root. The holder does no work after construction and
 * keeps no state beyond these references.
 */
public final class LayoutDockForHangzhouBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View rather than TextView, so text methods are not available on it without a
   * cast.
   */
  @NonNull
  public final View ivSpace;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDockDate;

  @NonNull
  public final TextView tvDockNumber;

  /**
   * tvGoods1 to tvGoods4 and tvGoodsSpecs1 to tvGoodsSpecs4 are fixed fields rather than a list.
   * The layout therefore holds exactly four of each, and any further entries have no view to go
   * to.
   */
  @NonNull
  public final TextView tvGoods1;

  @NonNull
  public final TextView tvGoods2;

  @NonNull
  public final TextView tvGoods3;

  @NonNull
  public final TextView tvGoods4;

  @NonNull
  public final TextView tvGoodsSpecs1;

  @NonNull
  public final TextView tvGoodsSpecs2;

  @NonNull
  public final TextView tvGoodsSpecs3;

  @NonNull
  public final TextView tvGoodsSpecs4;

  /**
   * The resource id is tv_hangzhou_dock_remark, unlike the camel-case field name, so code looking
   * this view up by id must use that spelling.
   */
  @NonNull
  public final TextView tvHangzhouDockRemark;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvSubAmount;

  public LayoutDockForHangzhouBinding(@NonNull LinearLayout rootView, @NonNull View ivSpace,
      @NonNull TextView tvBusinessName, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDockDate, @NonNull TextView tvDockNumber, @NonNull TextView tvGoods1,
      @NonNull TextView tvGoods2, @NonNull TextView tvGoods3, @NonNull TextView tvGoods4,
      @NonNull TextView tvGoodsSpecs1, @NonNull TextView tvGoodsSpecs2,
      @NonNull TextView tvGoodsSpecs3, @NonNull TextView tvGoodsSpecs4,
      @NonNull TextView tvHangzhouDockRemark, @NonNull TextView tvMarketName,
      @NonNull TextView tvSubAmount) {
    this.rootView = rootView;
    this.ivSpace = ivSpace;
    this.tvBusinessName = tvBusinessName;
    this.tvCustomerName = tvCustomerName;
    this.tvDockDate = tvDockDate;
    this.tvDockNumber = tvDockNumber;
    this.tvGoods1 = tvGoods1;
    this.tvGoods2 = tvGoods2;
    this.tvGoods3 = tvGoods3;
    this.tvGoods4 = tvGoods4;
    this.tvGoodsSpecs1 = tvGoodsSpecs1;
    this.tvGoodsSpecs2 = tvGoodsSpecs2;
    this.tvGoodsSpecs3 = tvGoodsSpecs3;
    this.tvGoodsSpecs4 = tvGoodsSpecs4;
    this.tvHangzhouDockRemark = tvHangzhouDockRemark;
    this.tvMarketName = tvMarketName;
    this.tvSubAmount = tvSubAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDockForHangzhouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and whoever adds
    // it later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDockForHangzhouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards, so the view handed to bind
    // is the layout's own root. Inflating with attach true would return the parent instead, and
    // the root cast in bind would fail. A non-null parent still supplies LayoutParams here.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_dock_for_hangzhou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDockForHangzhouBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it holds the id of the first view that was
    // not found. The order of lookups below therefore decides which id is reported when several
    // are missing.
    int id;
    missingId: {
      id = R.id.ivSpace;
      // findChildViewById searches the descendants of rootView, so a view is found however deeply
      // it is nested. It returns null when no descendant carries the id.
      View ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDockDate;
      TextView tvDockDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDockDate == null) {
        break missingId;
      }

      id = R.id.tvDockNumber;
      TextView tvDockNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDockNumber == null) {
        break missingId;
      }

      id = R.id.tvGoods1;
      TextView tvGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods1 == null) {
        break missingId;
      }

      id = R.id.tvGoods2;
      TextView tvGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods2 == null) {
        break missingId;
      }

      id = R.id.tvGoods3;
      TextView tvGoods3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods3 == null) {
        break missingId;
      }

      id = R.id.tvGoods4;
      TextView tvGoods4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods4 == null) {
        break missingId;
      }

      id = R.id.tvGoodsSpecs1;
      TextView tvGoodsSpecs1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpecs1 == null) {
        break missingId;
      }

      id = R.id.tvGoodsSpecs2;
      TextView tvGoodsSpecs2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpecs2 == null) {
        break missingId;
      }

      id = R.id.tvGoodsSpecs3;
      TextView tvGoodsSpecs3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpecs3 == null) {
        break missingId;
      }

      id = R.id.tvGoodsSpecs4;
      TextView tvGoodsSpecs4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpecs4 == null) {
        break missingId;
      }

      id = R.id.tv_hangzhou_dock_remark;
      TextView tvHangzhouDockRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvHangzhouDockRemark == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tvSubAmount;
      TextView tvSubAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAmount == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all sixteen lookups succeed, so a root of another
      // type fails here with ClassCastException rather than with the missing-id error.
      return new LayoutDockForHangzhouBinding((LinearLayout) rootView, ivSpace, tvBusinessName,
          tvCustomerName, tvDockDate, tvDockNumber, tvGoods1, tvGoods2, tvGoods3, tvGoods4,
          tvGoodsSpecs1, tvGoodsSpecs2, tvGoodsSpecs3, tvGoodsSpecs4, tvHangzhouDockRemark,
          tvMarketName, tvSubAmount);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view, for example tvDockDate, instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
