/*
 * Holds typed references to the views of one sale info item row, so a caller can fill a row
 * without repeated id lookups. inflate builds the layout resource, attaches it only when asked,
 * and passes the root to bind; bind can also be called directly on a root that is already
 * inflated. bind finds eighteen text views by id beneath the root and reuses the root itself as
 * contentLayout. If any id is absent, bind throws a NullPointerException that names the first
 * missing id. All fields are final and set once, so an instance always points at one view tree.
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

public final class LayoutSettleGoodsSaleInfoItemBinding implements ViewBinding {
  /**
   * Root of the row. getRoot returns it, and bind stores this same object in contentLayout as
   * well.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child. Changes made through either field affect one view.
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
  public final TextView tvCredit;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsDiscountFee;

  @NonNull
  public final TextView tvGoodsExtractFee;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvOrderSaleAmount;

  @NonNull
  public final TextView tvPackFee;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvReplenishFlag;

  @NonNull
  public final TextView tvReturnFlag;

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
   * Stores the given views without checking them. Only bind guarantees that each view was found in
   * one tree, so a direct caller must ensure that itself.
   */
  public LayoutSettleGoodsSaleInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvBillFee,
      @NonNull TextView tvBothHeavy, @NonNull TextView tvBuyerName, @NonNull TextView tvCredit,
      @NonNull TextView tvGoodsAmount, @NonNull TextView tvGoodsDiscountFee,
      @NonNull TextView tvGoodsExtractFee, @NonNull TextView tvOperate,
      @NonNull TextView tvOrderSaleAmount, @NonNull TextView tvPackFee, @NonNull TextView tvPay,
      @NonNull TextView tvReplenishFlag, @NonNull TextView tvReturnFlag,
      @NonNull TextView tvSaleCount, @NonNull TextView tvTime, @NonNull TextView tvTodayNo,
      @NonNull TextView tvTradeFee, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvBillFee = tvBillFee;
    this.tvBothHeavy = tvBothHeavy;
    this.tvBuyerName = tvBuyerName;
    this.tvCredit = tvCredit;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsDiscountFee = tvGoodsDiscountFee;
    this.tvGoodsExtractFee = tvGoodsExtractFee;
    this.tvOperate = tvOperate;
    this.tvOrderSaleAmount = tvOrderSaleAmount;
    this.tvPackFee = tvPackFee;
    this.tvPay = tvPay;
    this.tvReplenishFlag = tvReplenishFlag;
    this.tvReturnFlag = tvReturnFlag;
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
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * attach and size it.
   */
  @NonNull
  public static LayoutSettleGoodsSaleInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettleGoodsSaleInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_settle_goods_sale_info_item, parent, false);
    if (attachToParent) {
      // Runs before bind, so the view is already in the parent even if bind then throws for a
      // missing id.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, for example a reused row. The lookups run in a
   * fixed order, and the first one that returns null ends the search.
   */
  @NonNull
  public static LayoutSettleGoodsSaleInfoItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException before any id is checked if the root is not a
    // LinearLayout.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the constructor and reaches the error path below.
    // Only the return inside it leaves the method normally.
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

      // This id is spelled tvCredit, unlike its neighbours that use underscores, so the layout
      // must use this exact spelling for the lookup to succeed.
      id = R.id.tvCredit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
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

      id = R.id.tvOrderSaleAmount;
      TextView tvOrderSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_pack_fee;
      TextView tvPackFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPackFee == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_replenish_flag;
      TextView tvReplenishFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenishFlag == null) {
        break missingId;
      }

      id = R.id.tv_return_flag;
      TextView tvReturnFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnFlag == null) {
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

      // Reached only after every lookup returned non-null, so no field of the result is null.
      return new LayoutSettleGoodsSaleInfoItemBinding((LinearLayout) rootView, contentLayout,
          tvBillFee, tvBothHeavy, tvBuyerName, tvCredit, tvGoodsAmount, tvGoodsDiscountFee,
          tvGoodsExtractFee, tvOperate, tvOrderSaleAmount, tvPackFee, tvPay, tvReplenishFlag,
          tvReturnFlag, tvSaleCount, tvTime, tvTodayNo, tvTradeFee, tvUnitPrice);
    }
    // Converts the numeric id into its full resource name for the message. Example: if tv_time is
    // absent, the fourteen earlier lookups pass, id holds R.id.tv_time, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several are absent. Callers that want to
    // handle a missing view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
