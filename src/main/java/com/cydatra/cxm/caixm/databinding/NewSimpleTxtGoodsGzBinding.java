/*
 * Wraps the new_simple_txt_goods_gz layout, a LinearLayout root with six TextViews, in final
 * fields set once through the constructor. Both inflate overloads inflate the resource and hand
 * the root to bind. bind looks up each id in a fixed order and builds the binding only when all
 * six are present; otherwise it throws with the first absent id's resource name.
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

public final class NewSimpleTxtGoodsGzBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsAmountPrint;

  @NonNull
  public final TextView tvGoodsNamePrint;

  @NonNull
  public final TextView tvGoodsSumPrint;

  @NonNull
  public final TextView tvGoodsUnitpricePrint;

  @NonNull
  public final TextView tvGoodsWeightPrint;

  @NonNull
  public final TextView tvProductRemark;

  /**
   * Stores the given views directly, and only bind checks that each one exists.
   */
  public NewSimpleTxtGoodsGzBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodsAmountPrint, @NonNull TextView tvGoodsNamePrint,
      @NonNull TextView tvGoodsSumPrint, @NonNull TextView tvGoodsUnitpricePrint,
      @NonNull TextView tvGoodsWeightPrint, @NonNull TextView tvProductRemark) {
    this.rootView = rootView;
    this.tvGoodsAmountPrint = tvGoodsAmountPrint;
    this.tvGoodsNamePrint = tvGoodsNamePrint;
    this.tvGoodsSumPrint = tvGoodsSumPrint;
    this.tvGoodsUnitpricePrint = tvGoodsUnitpricePrint;
    this.tvGoodsWeightPrint = tvGoodsWeightPrint;
    this.tvProductRemark = tvProductRemark;
  }

  /**
   * Gives the root back typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root unattached and without layout params from any container.
   */
  @NonNull
  public static NewSimpleTxtGoodsGzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static NewSimpleTxtGoodsGzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, and attaching is done
    // just after if requested.
    View root = inflater.inflate(R.layout.new_simple_txt_goods_gz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSimpleTxtGoodsGzBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // If several ids are absent, only the earliest in this order is reported;
    // tv_goods_amount_print comes first, so it wins over all others.
    missingId: {
      id = R.id.tv_goods_amount_print;
      TextView tvGoodsAmountPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmountPrint == null) {
        break missingId;
      }

      id = R.id.tv_goods_name_print;
      TextView tvGoodsNamePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNamePrint == null) {
        break missingId;
      }

      id = R.id.tv_goods_sum_print;
      TextView tvGoodsSumPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSumPrint == null) {
        break missingId;
      }

      id = R.id.tv_goods_unitprice_print;
      TextView tvGoodsUnitpricePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsUnitpricePrint == null) {
        break missingId;
      }

      id = R.id.tv_goods_weight_print;
      TextView tvGoodsWeightPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsWeightPrint == null) {
        break missingId;
      }

      id = R.id.tvProductRemark;
      TextView tvProductRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRemark == null) {
        break missingId;
      }

      // Reached once every lookup has succeeded; the cast throws ClassCastException if the root
      // handed to bind is not a LinearLayout.
      return new NewSimpleTxtGoodsGzBinding((LinearLayout) rootView, tvGoodsAmountPrint,
          tvGoodsNamePrint, tvGoodsSumPrint, tvGoodsUnitpricePrint, tvGoodsWeightPrint,
          tvProductRemark);
    }
    // id holds the lookup that failed; getResourceName gives its full package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
