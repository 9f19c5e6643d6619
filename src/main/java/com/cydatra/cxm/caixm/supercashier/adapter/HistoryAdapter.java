/*
 * Binds each order history entry to a row: memo number, buyer, creator, remark, trade time and a
 * one-line goods summary. The extra detail line shows the ticket number and operator for enabled
 * entries, or a deleted label for disabled ones. That line is made visible only for entries with
 * order status 5 or disabled entries.
 */
package com.cydatra.cxm.caixm.supercashier.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cydatra.cxm.caixm.base.view.BaseListViewBindingAdapter;
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder;
import com.cydatra.cxm.caixm.databinding.HistoryItemLayoutBinding;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.PagedOrderList;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.WeightUnitUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import java.math.BigDecimal;
import java.util.List;

import app.util2.DateUtils;

public class HistoryAdapter extends BaseListViewBindingAdapter<PagedOrderList.OrderEntry, HistoryItemLayoutBinding> {

    public HistoryAdapter(Context context, List<PagedOrderList.OrderEntry> values) {
        super(context, values);
    }

    @Override
    public void bindItem(BaseViewBindingHolder<HistoryItemLayoutBinding> holder, PagedOrderList.OrderEntry item, int position) {
        holder.getBinding().noText.setText(item.getMemoNo());
        holder.getBinding().customerNameText.setText(item.getBuyerName());

        // shouldVisible is true for enabled entries whose status is not 5, and those rows hide the
        // detail line with INVISIBLE, keeping its space.
        boolean shouldVisible = !(item.getOrderStatus() == 5 || !item.isEnable());
        holder.getBinding().moreDetailText.setVisibility(shouldVisible ? View.INVISIBLE : View.VISIBLE);
        holder.getBinding().moreDetailText.setText(item.isEnable() ? String.format("票号：%s  %s", item.getTodayNo(), item.getOperatorName()) : String.format("已删除  %s", item.getOperatorName()));

        holder.getBinding().salesmanNameText.setText(item.getCreateName());
        String remark = item.getRemark();
        holder.getBinding().remarkText.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        holder.getBinding().remarkText.setText(TextUtils.isEmpty(remark) ? "" : "备注：" + remark);
        holder.getBinding().tradeTimeText.setText(DateUtils.formatDateTime(item.getOrderCreateTime()));

        StringBuffer title = new StringBuffer();
        // The quantity text follows the pack kind. Kinds 1 and 7 show the count plus the unit from
        // OrderPrintUtils.getCashierItemNumberUnit. Kind 2 adds the weight when the count is above
        // zero. Other kinds show weight only.
        for (PagedOrderList.OrderItem orderItem : item.getOrderItemLst()) {
            String numberText;
            if (1 == orderItem.getPackKind()) {
                String unit = OrderPrintUtils.getCashierItemNumberUnit(orderItem);
                numberText = orderItem.getSaleNumber() + unit;
            } else if (7 == orderItem.getPackKind()) {
                String unit = OrderPrintUtils.getCashierItemNumberUnit(orderItem);
                numberText = orderItem.getSaleNumber() + unit;
            } else if (2 == orderItem.getPackKind()) {
                if (DecimalUtils.isGreater(orderItem.getSaleNumber(), BigDecimal.ZERO)) {
                    String unit = OrderPrintUtils.getCashierItemNumberUnit(orderItem);
                    numberText = BigDecimalUtils.nonNullDecimal(orderItem.getSaleNumber()) + unit
                            + " " + orderItem.getSaleWeight() + WeightUnitUtils.getWeightUnit();
                } else {
                    numberText = orderItem.getSaleWeight() + WeightUnitUtils.getWeightUnit();
                }
            } else {
                numberText = orderItem.getSaleWeight() + WeightUnitUtils.getWeightUnit();
            }

            String goodsAttrName = orderItem.getGoodsAttrName();
            // A unit price that rounds equal to zero is left out; otherwise "x" and the price
            // follow. Example: attribute name Pork, kind 1, count 2, unit bag, price 15 appends
            // "Pork 2bagx15 ".
            String unitPrice = DecimalUtils.isEqualAfterRounding(orderItem.getUnitPrice(), BigDecimal.ZERO) ? "" : "x" + orderItem.getUnitPrice().toString();
            title.append(goodsAttrName).append(' ').append(numberText).append(unitPrice).append(' ');
        }

        // Each item ends with a space, so the summary has one trailing space.
        holder.getBinding().goodsDetailText.setText(title.toString());
    }
}
