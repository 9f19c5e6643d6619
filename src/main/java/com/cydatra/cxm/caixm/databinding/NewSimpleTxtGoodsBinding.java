/*
 * Wraps the new_simple_txt_goods layout, a LinearLayout root holding a nested LinearLayout and six
 * TextViews, through final fields set once in the constructor. Both inflate overloads inflate the
 * resource and hand the root to bind. bind resolves each id in turn and returns a binding only
 * when all seven children are found; otherwise it throws with the resource name of the first
 * absent id.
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

public final class NewSimpleTxtGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id under the root, so it is a different container from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutGoodsInfo;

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
   * Assigns the views without checks; bind is where their presence is verified before this runs.
   */
  public NewSimpleTxtGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGoodsInfo, @NonNull TextView tvGoodsAmountPrint,
      @NonNull TextView tvGoodsNamePrint, @NonNull TextView tvGoodsSumPrint,
      @NonNull TextView tvGoodsUnitpricePrint, @NonNull TextView tvGoodsWeightPrint,
      @NonNull TextView tvProductRemark) {
    this.rootView = rootView;
    this.layoutGoodsInfo = layoutGoodsInfo;
    this.tvGoodsAmountPrint = tvGoodsAmountPrint;
    this.tvGoodsNamePrint = tvGoodsNamePrint;
    this.tvGoodsSumPrint = tvGoodsSumPrint;
    this.tvGoodsUnitpricePrint = tvGoodsUnitpricePrint;
    this.tvGoodsWeightPrint = tvGoodsWeightPrint;
    this.tvProductRemark = tvProductRemark;
  }

  /**
   * Returns the LinearLayout root under its own type rather than as a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root comes back detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static NewSimpleTxtGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since parent.addView is then called.
   */
  @NonNull
  public static NewSimpleTxtGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the method returns the inflated root and not the parent
    // it may be added to below.
    View root = inflater.inflate(R.layout.new_simple_txt_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSimpleTxtGoodsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // First failure wins. With both tv_goods_amount_print and tvProductRemark absent, the block
    // exits at tv_goods_amount_print, the second id checked, and the message names that id.
    missingId: {
      id = R.id.layoutGoodsInfo;
      LinearLayout layoutGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsInfo == null) {
        break missingId;
      }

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

      // Runs only after all seven lookups succeed; if bind was given a root that is not a
      // LinearLayout, the cast throws ClassCastException.
      return new NewSimpleTxtGoodsBinding((LinearLayout) rootView, layoutGoodsInfo,
          tvGoodsAmountPrint, tvGoodsNamePrint, tvGoodsSumPrint, tvGoodsUnitpricePrint,
          tvGoodsWeightPrint, tvProductRemark);
    }
    // The id of the failed lookup becomes its full resource name, so the error shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
