/*
 * Renders one list row per BuyerDetailCreditBean: ticket number, buyer, credit and repaid amounts,
 * remark, issuer and salesperson lines, and a one-line summary of the order's goods. Each bound
 * row gets an OrderTag holding the bean and its adapter position. The select area and the whole
 * row share that tag, so the two click listeners can read it back and forward to the
 * OrderActionListener set through setListener. A selection change can be redrawn through
 * onPartialBind with the "imgCheck" payload instead of a full rebind.
 */
package com.cydatra.cxm.caixm.supercashier.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.BaseListViewBindingAdapter;
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder;
import com.cydatra.cxm.caixm.databinding.ItemBuyerManageCreditOrderBinding;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerDetailCreditBean;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.CreditGoodsBean;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.WeightUnitUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class BuyerDetailCreditOrderListAdapter extends BaseListViewBindingAdapter<BuyerDetailCreditBean, ItemBuyerManageCreditOrderBinding> {

    /**
     * Receives row taps; both click listeners check it for null, so taps are ignored until
     * setListener is called.
     */
    public OrderActionListener listener;

    public interface OrderActionListener {
        void onOpenOrder(BuyerDetailCreditBean bean, int position);

        void onCheckOrder(BuyerDetailCreditBean bean);
    }

    public BuyerDetailCreditOrderListAdapter(Context context, List<BuyerDetailCreditBean> values) {
        super(context, values);
    }

    /**
     * Sets every view of the row, including each visibility toggle, so a reused holder keeps
     * nothing from a previous bean.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(BaseViewBindingHolder<ItemBuyerManageCreditOrderBinding> holder, BuyerDetailCreditBean bean, int position) {
        ItemBuyerManageCreditOrderBinding binding = holder.getBinding();

        binding.tvTodayNo.setText(OrderPrintUtils.formatTicketNumber(bean.getTodayNo()));
        binding.tvBuyerName.setText(TextUtils.isEmpty(bean.getBuyerName()) ? "" : bean.getBuyerName());

        // The label depends on orderType's string form equalling "5"; any other value, including a
        // null that becomes "null", gets the plain label.
        binding.tvCreditType.setText("5".equals(String.valueOf(bean.getOrderType())) ? "赊欠白条" : "赊欠");

        binding.ivSelect.setImageResource(bean.getSelect() ? R.drawable.img_dock_order_select : R.drawable.img_dock_order_unselect);
        // Uses the holder's absolute adapter position rather than the position argument, so the
        // tag records where the holder sits at bind time.
        OrderTag orderTag = new OrderTag(bean, holder.getAbsoluteAdapterPosition());
        binding.layoutSelect.setTag(orderTag);
        binding.layoutSelect.setOnClickListener(orderClickListener);

        binding.tvCreateTime.setText(bean.getCreateTimeString());
        binding.tvCreditAmount.setText(String.format(Locale.getDefault(), "%s", bean.getCreditAmountDecimal()));

        binding.layoutAmount.setVisibility(View.VISIBLE);
        binding.tvRepayAmount.setText(String.format(Locale.getDefault(), "%s", bean.getRepayAmountDecimal()));
        binding.tvRepayLabel.setText("已还");
        // INVISIBLE rather than GONE keeps the block's space; for example a repay amount of 0.00
        // rounds equal to zero and hides it.
        binding.layoutRepaid.setVisibility(DecimalUtils.isEqualAfterRounding(BigDecimal.ZERO, bean.getRepayAmountDecimal()) ? View.INVISIBLE : View.VISIBLE);

        String remarkContent = "";
        if (!TextUtils.isEmpty(bean.getRemark())) {
            remarkContent = String.format("订单备注:%s", bean.getRemark());
        }

        String createOrderContent;
        String salerContent = "";
        if (bean.getCreateOrderName().equals(bean.getSalerName())) {
            createOrderContent = String.format("开票员:%s", bean.getCreateOrderName());
        } else {
            createOrderContent = String.format("开票员:%s", bean.getCreateOrderName());
            if (!TextUtils.isEmpty(bean.getSalerName())) {
                salerContent = String.format("销售经理:%s", bean.getSalerName());
            }
        }

        // Empty remark or salesperson text collapses the view with GONE; the text is still set, so
        // earlier content is replaced.
        binding.tvRemark.setVisibility(TextUtils.isEmpty(remarkContent) ? View.GONE : View.VISIBLE);
        binding.tvRemark.setText(remarkContent);

        binding.tvSaler.setVisibility(TextUtils.isEmpty(salerContent) ? View.GONE : View.VISIBLE);
        binding.tvSaler.setText(salerContent);

        binding.tvCreator.setText(createOrderContent);

        // The root shares the select area's OrderTag; root taps go to onCheckOrder, while select
        // taps go to onOpenOrder with the position.
        binding.getRoot().setTag(orderTag);
        binding.getRoot().setOnClickListener(checkClickListener);

        StringBuilder orderItemListText = new StringBuilder();
        String itemNumber;
        List<CreditGoodsBean> orderItemList = bean.getOrderItemList();
        // Pack kinds 1 and 7 show count plus number unit; kind 2 shows count and weight when the
        // count is above zero, otherwise weight only; any other kind shows weight with the app's
        // weight unit. Example: kind 2, count 3, unit box, weight 12.5 gives "3box 12.5" followed
        // by the weight unit.
        for (CreditGoodsBean orderItem : orderItemList) {
            if (1 == orderItem.getPackKind()) {
                itemNumber = BigDecimalUtils.nonNullDecimal(orderItem.getSaleNumber()).toString() + orderItem.getNumberUnit();
            } else if (7 == orderItem.getPackKind()) {
                itemNumber = BigDecimalUtils.nonNullDecimal(orderItem.getSaleNumber()).toString() + orderItem.getNumberUnit();
            } else if (2 == orderItem.getPackKind()) {
                if (DecimalUtils.isGreater(orderItem.getSaleNumber(), BigDecimal.ZERO)) {
                    itemNumber = BigDecimalUtils.nonNullDecimal(orderItem.getSaleNumber()) + orderItem.getNumberUnit()
                            + " " + BigDecimalUtils.nonNullDecimal(orderItem.getSaleWeight()).toString() + WeightUnitUtils.getWeightUnit();
                } else {
                    itemNumber = BigDecimalUtils.nonNullDecimal(orderItem.getSaleWeight()).toString() + WeightUnitUtils.getWeightUnit();
                }
            } else {
                itemNumber = BigDecimalUtils.nonNullDecimal(orderItem.getSaleWeight()).toString() + WeightUnitUtils.getWeightUnit();
            }
            // Each item appends "name quantityxprice | ", so the built text always ends with a
            // separator.
            orderItemListText.append(orderItem.getProductName()).append(' ')
                    .append(itemNumber).append('x')
                    .append(BigDecimalUtils.nonNullDecimal(orderItem.getUnitPrice())).append(" | ");
        }
        // Removes the second-to-last character, the '|' of the last separator, leaving the spaces
        // around it; with no items the builder is empty and nothing is deleted.
        if (orderItemListText.length() > 2) {
            orderItemListText.deleteCharAt(orderItemListText.length() - 2);
        }

        String itemContent = orderItemListText.toString();

        // 动态设置商品列表
        binding.tvGoods.setText(itemContent);
    }


    @Override
    public void onPartialBind(BaseViewBindingHolder<ItemBuyerManageCreditOrderBinding> holder, BuyerDetailCreditBean item, int position, @NonNull List payloads) {
        super.onPartialBind(holder, item, position, payloads);
        // Only the first payload is inspected; for "imgCheck" just the select icon is redrawn from
        // the bean's select flag, so a caller must update the bean before notifying with that
        // payload.
        if (!payloads.isEmpty()) {
            if (payloads.get(0).toString().equals("imgCheck")) {
                ItemBuyerManageCreditOrderBinding binding = holder.getBinding();
                binding.ivSelect.setImageResource(item.getSelect() ? R.drawable.img_dock_order_select : R.drawable.img_dock_order_unselect);
            }
        }
    }

    public View.OnClickListener orderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The tag must be the OrderTag set in bindItem; the cast fails on any view tagged
                // otherwise.
                OrderTag orderTag = (OrderTag) v.getTag();
                listener.onOpenOrder(orderTag.getOrder(), orderTag.getPosition());
            }
        }
    };

    public View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                OrderTag orderTag = (OrderTag) v.getTag();
                listener.onCheckOrder(orderTag.getOrder());
            }
        }
    };

    /**
     * Pairs a bean with its position so one tag object serves both click listeners.
     */
    public class OrderTag {
        public BuyerDetailCreditBean order;
        public int position;

        public OrderTag(BuyerDetailCreditBean order, int position) {
            this.order = order;
            this.position = position;
        }

        public BuyerDetailCreditBean getOrder() {
            return order;
        }

        public int getPosition() {
            return position;
        }
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }
}
