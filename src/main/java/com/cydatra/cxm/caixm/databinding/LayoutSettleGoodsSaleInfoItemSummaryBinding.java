/*
 * Binds the summary variant of the sale info row: sixteen text views, plus the root reused as
 * contentLayout. Control flows from inflate into bind, as in the other row bindings. This variant
 * has no replenish or return flag views, and its credit, order sale amount and pay views use ids
 * with a Summary suffix. As a result, a layout meant for the plain row fails here on the first id
 * that differs. bind throws a NullPointerException naming the first id it cannot find, and
 * otherwise returns an instance whose fields are all final and set.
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

public final class LayoutSettleGoodsSaleInfoItemSummaryBinding implements ViewBinding {
  /**
   * Root of the summary row, and the same object that bind passes as contentLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a separate child: bind passes the cast root here, so layout changes on it apply to the
   * whole row.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvBillFee;

  @NonNull
  public final TextView tvBothHeavy;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvCreditSummary;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsDiscountFee;

  @NonNull
  public final TextView tvGoodsExtractFee;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvOrderSaleAmountSummary;

  @NonNull
  public final TextView tvPackFee;

  @NonNull
  public final TextView tvPaySummary;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayNo;

  @NonNull
  public final TextView tvTradeFee;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Takes the views as given. Field order here must match the argument order used at the end of
   * bind, because many parameters share the type TextView and a swap would still compile.
   */
  public LayoutSettleGoodsSaleInfoItemSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvBillFee,
      @NonNull TextView tvBothHeavy, @NonNull TextView tvBuyerName,
      @NonNull TextView tvCreditSummary, @NonNull TextView tvGoodsAmount,
      @NonNull TextView tvGoodsDiscountFee, @NonNull TextView tvGoodsExtractFee,
      @NonNull TextView tvOperate, @NonNull TextView tvOrderSaleAmountSummary,
      @NonNull TextView tvPackFee, @NonNull TextView tvPaySummary, @NonNull TextView tvSaleCount,
      @NonNull TextView tvTime, @NonNull TextView tvTodayNo, @NonNull TextView tvTradeFee,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvBillFee = tvBillFee;
    this.tvBothHeavy = tvBothHeavy;
    this.tvBuyerName = tvBuyerName;
    this.tvCreditSummary = tvCreditSummary;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsDiscountFee = tvGoodsDiscountFee;
    this.tvGoodsExtractFee = tvGoodsExtractFee;
    this.tvOperate = tvOperate;
    this.tvOrderSaleAmountSummary = tvOrderSaleAmountSummary;
    this.tvPackFee = tvPackFee;
    this.tvPaySummary = tvPaySummary;
    this.tvSaleCount = tvSaleCount;
    this.tvTime = tvTime;
    this.tvTodayNo = tvTodayNo;
    this.tvTradeFee = tvTradeFee;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach; the returned root has no container layout
   * params yet.
   */
  @NonNull
  public static LayoutSettleGoodsSaleInfoItemSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettleGoodsSaleInfoItemSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the inflater always returns this
    // layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_settle_goods_sale_info_item_summary, parent, false);
    if (attachToParent) {
      // Adds the view before bind runs, so a missing id still leaves the inflated view inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettleGoodsSaleInfoItemSummaryBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the layout root is not a LinearLayout; this
    // happens before any id is looked up.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // Keeps the id of the current lookup so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.tv_bill_fee;
      TextView tvBillFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBillFee == null) {
        break missingId;
      }

      id = R.id.tv_both_heavy;
      TextView tvBothHeavy = ViewBindings.findChildViewById(rootView, id);
      if (tvBothHeavy == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      // The id carries a Summary suffix, so a plain row layout that uses tvCredit fails here. With
      // the three earlier lookups passed, the message names tvCreditSummary.
      id = R.id.tvCreditSummary;
      TextView tvCreditSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditSummary == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount;
      TextView tvGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_discount_fee;
      TextView tvGoodsDiscountFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDiscountFee == null) {
        break missingId;
      }

      id = R.id.tv_goods_extract_fee;
      TextView tvGoodsExtractFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsExtractFee == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tvOrderSaleAmountSummary;
      TextView tvOrderSaleAmountSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSaleAmountSummary == null) {
        break missingId;
      }

      id = R.id.tv_pack_fee;
      TextView tvPackFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPackFee == null) {
        break missingId;
      }

      // Also summary-specific: a layout that lacks tvPaySummary stops here even though all ten
      // earlier views were found.
      id = R.id.tvPaySummary;
      TextView tvPaySummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySummary == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today_no;
      TextView tvTodayNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNo == null) {
        break missingId;
      }

      id = R.id.tv_trade_fee;
      TextView tvTradeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFee == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. Argument order mirrors the constructor's
      // parameters.
      return new LayoutSettleGoodsSaleInfoItemSummaryBinding((LinearLayout) rootView, contentLayout,
          tvBillFee, tvBothHeavy, tvBuyerName, tvCreditSummary, tvGoodsAmount, tvGoodsDiscountFee,
          tvGoodsExtractFee, tvOperate, tvOrderSaleAmountSummary, tvPackFee, tvPaySummary,
          tvSaleCount, tvTime, tvTodayNo, tvTradeFee, tvUnitPrice);
    }
    // getResourceName turns the integer id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; only the first missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
