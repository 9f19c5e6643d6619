/*
 * Binds the header of the goods-sale info screen and also serves as the nested binding that the
 * batch settlement screen builds from its layout_include_header view. inflate expands
 * layout_settle_goods_sale_info_header, and bind casts the root, then resolves sixteen text views
 * by id in a fixed order. The container field is not looked up: it is the root itself, so
 * container and rootView refer to one view. The first id not found ends the block with a
 * NullPointerException naming that id.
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

public final class LayoutSettleGoodsSaleInfoHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the one cast root for both arguments, so
   * changes through either field affect the same view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The text views below are references only; this class sets no text on any of them.
   */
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
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayNo;

  @NonNull
  public final TextView tvTradeFee;

  @NonNull
  public final TextView tvUnitPrice;

  public LayoutSettleGoodsSaleInfoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvBillFee,
      @NonNull TextView tvBothHeavy, @NonNull TextView tvBuyerName, @NonNull TextView tvCredit,
      @NonNull TextView tvGoodsAmount, @NonNull TextView tvGoodsDiscountFee,
      @NonNull TextView tvGoodsExtractFee, @NonNull TextView tvOperate,
      @NonNull TextView tvOrderSaleAmount, @NonNull TextView tvPackFee, @NonNull TextView tvPay,
      @NonNull TextView tvSaleCount, @NonNull TextView tvTime, @NonNull TextView tvTodayNo,
      @NonNull TextView tvTradeFee, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.container = container;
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

  @NonNull
  public static LayoutSettleGoodsSaleInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header gets no layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettleGoodsSaleInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; attachToParent true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_settle_goods_sale_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettleGoodsSaleInfoHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and no id is ever searched; container therefore needs no missing-id
      // check of its own.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in this fixed order; if both tv_bill_fee and tv_unit_price are absent, only
      // tv_bill_fee is named, because the block exits at the first null.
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

      // The ids mix naming styles, tv_bill_fee beside tvCredit; each lookup uses the exact
      // resource name, so renaming a field does not change which id is searched.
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

      // Found under tvPay; a missing view here is reported by that name.
      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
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

      // The last lookup; reaching the constructor means all sixteen text views were found.
      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // rootView and container receive the same object, the root cast once above.
      return new LayoutSettleGoodsSaleInfoHeaderBinding((LinearLayout) rootView, container,
          tvBillFee, tvBothHeavy, tvBuyerName, tvCredit, tvGoodsAmount, tvGoodsDiscountFee,
          tvGoodsExtractFee, tvOperate, tvOrderSaleAmount, tvPackFee, tvPay, tvSaleCount, tvTime,
          tvTodayNo, tvTradeFee, tvUnitPrice);
    }
    // Converts the int id left by the failed lookup into its resource name for the message; an id
    // with no resource name would instead make getResourceName throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
