/*
 * Wraps the new_simple_txt_goods_gz_title layout, a LinearLayout root with five TextViews, behind
 * final fields filled once by the constructor. The inflate overloads inflate that resource and
 * pass the root to bind. bind checks each id in order and returns a binding only when all five
 * resolve; otherwise it throws, naming the first id it could not find.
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

public final class NewSimpleTxtGoodsGzTitleBinding implements ViewBinding {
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

  /**
   * Keeps the views exactly as passed; their presence is checked in bind, not here.
   */
  public NewSimpleTxtGoodsGzTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodsAmountPrint, @NonNull TextView tvGoodsNamePrint,
      @NonNull TextView tvGoodsSumPrint, @NonNull TextView tvGoodsUnitpricePrint,
      @NonNull TextView tvGoodsWeightPrint) {
    this.rootView = rootView;
    this.tvGoodsAmountPrint = tvGoodsAmountPrint;
    this.tvGoodsNamePrint = tvGoodsNamePrint;
    this.tvGoodsSumPrint = tvGoodsSumPrint;
    this.tvGoodsUnitpricePrint = tvGoodsUnitpricePrint;
    this.tvGoodsWeightPrint = tvGoodsWeightPrint;
  }

  /**
   * Returns the root as a LinearLayout so no cast is needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no container layout params.
   */
  @NonNull
  public static NewSimpleTxtGoodsGzTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView is then
   * called.
   */
  @NonNull
  public static NewSimpleTxtGoodsGzTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the return value is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.new_simple_txt_goods_gz_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSimpleTxtGoodsGzTitleBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // Lookups stop at the first absent id; if tv_goods_name_print and tv_goods_weight_print are
    // both absent, the message names tv_goods_name_print.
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

      // The LinearLayout cast is reached only after all five views are found, and it throws
      // ClassCastException for a root of another type.
      return new NewSimpleTxtGoodsGzTitleBinding((LinearLayout) rootView, tvGoodsAmountPrint,
          tvGoodsNamePrint, tvGoodsSumPrint, tvGoodsUnitpricePrint, tvGoodsWeightPrint);
    }
    // Turns the failed id into its resource name, which the exception below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
