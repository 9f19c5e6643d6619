/*
 * Binds one OrderItem per row of a batch-settlement goods list, writing buyer name, creation time,
 * padded day number, formatted quantity, prices and fee amounts into the row binding. The injected
 * ToggleFlags decide on each bind which amount columns appear, and whether unit price and goods
 * amount come from the sale or the full values. saleMode picks the quantity format and gates the
 * avg-weight column. Rows alternate between two background sets by position, and the operate cell
 * carries its item as a tag for the shared click listener.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.BaseListViewBindingAdapter;
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder;
import com.cydatra.cxm.caixm.databinding.LayoutSettleGoodsSaleInfoItemBinding;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.PriceTextFormatter;

import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

import app.sale.model.OrderItem;

import app.flags.ToggleFlags;

/**
 * 批量结算商品详细列表
 */
public class BatchGoodsSaleInfoItemAdapter extends BaseListViewBindingAdapter<OrderItem, LayoutSettleGoodsSaleInfoItemBinding> {
    /**
     * Read on every bind, so a change through setSaleMode only shows on rows bound afterwards; it
     * stays 0 until set.
     */
    public int saleMode;
    public final ToggleFlags settleConfig;

    public ToggleFlags getSettleConfig() {
        return this.settleConfig;
    }
    /**
     * Shared by all rows and read each time a row is bound, so rows bound before the setter is
     * called keep whatever listener they had, possibly none.
     */
    public View.OnClickListener showItemDetailListener;

    public BatchGoodsSaleInfoItemAdapter(ToggleFlags settleConfig, Context context, List<OrderItem> datas) {
        super(context, datas);
        this.settleConfig = settleConfig;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(BaseViewBindingHolder<LayoutSettleGoodsSaleInfoItemBinding> holder, OrderItem item, int position) {
        holder.getBinding().tvBuyerName.setText(item.getBuyerName());
        // Date(long) treats the create time as epoch milliseconds.
        String time = DateUtils.formatDate(new Date(item.getCreateTime()));
        holder.getBinding().tvTime.setText(time);

        String saleCount = PriceTextFormatter.formatAmountDefault(saleMode,
                item.getSaleDesc(), item.getSaleNumber(), item.getProductNumberUnit(),
                item.getSaleWeight(), item.getProductWeightUnit());
        holder.getBinding().tvTodayNo.setText(PrintOrderUtils.padCarNo(false,String.valueOf(item.getTodayNo())));
        holder.getBinding().tvSaleCount.setText(saleCount);
        // With settleConfig.pressed set, this column shows getSaleUnitPrice and the next one
        // getGoodsAmount; otherwise they show getUnitPrice and getGoodsFullAmount.
        holder.getBinding().tvUnitPrice.setText(BigDecimalUtils.nonNullDecimal(settleConfig.pressed ? item.getSaleUnitPrice() : item.getUnitPrice())+"");
        holder.getBinding().tvGoodsAmount.setText(BigDecimalUtils.nonNullDecimal(settleConfig.pressed ? item.getGoodsAmount() : item.getGoodsFullAmount())+"");
        holder.getBinding().tvGoodsDiscountFee.setText(""+BigDecimalUtils.nonNullDecimal(item.getDiscountAmount()));
        holder.getBinding().tvTradeFee.setText(""+BigDecimalUtils.nonNullDecimal(item.getTradeFee()));
        holder.getBinding().tvBillFee.setText(""+BigDecimalUtils.nonNullDecimal(item.getBillFee()));
        holder.getBinding().tvPackFee.setText(""+BigDecimalUtils.nonNullDecimal(item.getPackFee()));
        holder.getBinding().tvGoodsExtractFee.setText(""+BigDecimalUtils.nonNullDecimal(item.getGoodsExtraAmount()));
        int bgImgId ;
        // Even positions get the white pair of drawables and odd positions the green pair, so
        // position 0 is white, 1 green, 2 white; the corner drawable chosen here is applied to the
        // children at the end of the method.
        if(position%2==0){
            holder.getBinding().getRoot().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.settle_batch_goods_details_list_white));
            bgImgId = R.drawable.settle_goods_details_corner_white;
        }else{
            holder.getBinding().getRoot().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.settle_batch_goods_details_list_green));
            bgImgId = R.drawable.settle_goods_details_corner_green;
        }
        // Each flag sets its column to either VISIBLE or GONE, so what a row shows depends only on
        // the current flags and item, never on what it showed before.
        holder.getBinding().tvTodayNo.setVisibility(settleConfig.visible ? View.VISIBLE : View.GONE);
        holder.getBinding().tvOperate.setVisibility(settleConfig.visible ? View.VISIBLE : View.GONE);
        holder.getBinding().tvReplenishFlag.setVisibility(item.isReplenishFlag() ? View.VISIBLE : View.GONE);
        // 25: order status shown with the return flag
        holder.getBinding().tvReturnFlag.setVisibility(item.getOrderStatus()==25 ? View.VISIBLE : View.GONE);
        holder.getBinding().tvTradeFee.setVisibility(settleConfig.editable ? View.VISIBLE : View.GONE);
        holder.getBinding().tvPackFee.setVisibility(settleConfig.required ? View.VISIBLE : View.GONE);
        holder.getBinding().tvBillFee.setVisibility(settleConfig.readOnly ? View.VISIBLE : View.GONE);
        holder.getBinding().tvGoodsExtractFee.setVisibility(settleConfig.expanded ? View.VISIBLE : View.GONE);
        holder.getBinding().tvGoodsDiscountFee.setVisibility(settleConfig.focused ? View.VISIBLE : View.GONE);
        // The avg-weight column needs both saleMode 2 and isEnabled(); its text is still set while
        // it is hidden.
        holder.getBinding().tvBothHeavy.setVisibility(2 == saleMode && settleConfig.isEnabled()? View.VISIBLE : View.GONE);
        holder.getBinding().tvBothHeavy.setText(BigDecimalUtils.formatOrDash(item.getAvgWeight()));
        holder.getBinding().tvOrderSaleAmount.setVisibility(settleConfig.isValid() ? View.VISIBLE : View.GONE);
        holder.getBinding().tvCredit.setVisibility(settleConfig.isLoading() ? View.VISIBLE : View.GONE);
        holder.getBinding().tvPay.setVisibility(settleConfig.isDirty() ? View.VISIBLE : View.GONE);
        holder.getBinding().tvOrderSaleAmount.setText(BigDecimalUtils.nonNullDecimal(item.getSaleAmount()).toString());
        holder.getBinding().tvCredit.setText(BigDecimalUtils.nonNullDecimal(item.getCreditAmount()).toString());
        holder.getBinding().tvPay.setText(BigDecimalUtils.nonNullDecimal(item.getPaymentAmount()).toString());
        // The tag lets the shared listener recover the clicked OrderItem from the view through
        // getTag().
        holder.getBinding().tvOperate.setTag(item);
        holder.getBinding().tvOperate.setOnClickListener(showItemDetailListener);

        // Runs last so the corner drawable replaces any background the direct children had; nested
        // views further down keep theirs.
        setChildrenBackground((ViewGroup) holder.getBinding().getRoot(),bgImgId);
    }

    public void setSaleMode(int saleMode) {
        this.saleMode = saleMode;
    }

    /**
     * Gives each direct child of viewGroup the same background resource; a null group or one with
     * no children is left untouched.
     */
    public final void setChildrenBackground(ViewGroup viewGroup,int bgImgId) {
        if (viewGroup == null) return;
        int childCount = viewGroup.getChildCount();
        if (childCount <= 0) return;
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            childAt.setBackgroundResource(bgImgId);
        }
    }

    public void setShowItemDetailListener(View.OnClickListener showItemDetailListener) {
        this.showItemDetailListener = showItemDetailListener;
    }
}
