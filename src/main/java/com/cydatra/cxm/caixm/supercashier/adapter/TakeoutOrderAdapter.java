/*
 * Lists held orders with a 1-based index and the customer name, using a fixed placeholder name
 * when an order has no customer. Row taps and delete taps both pass the order's create time as its
 * identifier to the OnTakeoutActionListener given at construction; with a null listener, taps are
 * ignored.
 */
package com.cydatra.cxm.caixm.supercashier.adapter;

import android.content.Context;
import android.view.View;

import com.cydatra.cxm.caixm.base.view.BaseListViewBindingAdapter;
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder;
import com.cydatra.cxm.caixm.databinding.TakeoutOrderRvLayoutBinding;
import com.cydatra.cxm.caixm.supercashier.bean.home.HangOrder;

import java.util.List;

public class TakeoutOrderAdapter extends BaseListViewBindingAdapter<HangOrder, TakeoutOrderRvLayoutBinding> {
    public OnTakeoutActionListener listener;

    public TakeoutOrderAdapter(Context context, List<HangOrder> values, OnTakeoutActionListener listener) {
        super(context, values);
        this.listener = listener;
    }

    @Override
    public void bindItem(BaseViewBindingHolder<TakeoutOrderRvLayoutBinding> holder, HangOrder item, int position) {
        String customerName = "临时客户";
        if (item.getCustomer() != null) {
            customerName = item.getCustomer().getName();
        }
        holder.getBinding().tvTitle.setText((position + 1) + ". " + customerName);
        holder.getBinding().toGoodsDetail.setText(item.getTitle());
        holder.getBinding().layoutDelete.setTag(item);
        holder.getBinding().layoutDelete.setOnClickListener(deleteClickListener);
    }

    /**
     * Passes getCreate_time as the orderId argument, so listeners must look orders up by their
     * creation time.
     */
    @Override
    public void dispatchItemTap(HangOrder item) {
        if (listener != null) {
            listener.onOrderSelected(item.getCreate_time());
        }
    }

    /**
     * Reads the HangOrder tagged on layoutDelete in bindItem and reports its create time through
     * onOrderAction.
     */
    public View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                HangOrder hangOrder = (HangOrder) v.getTag();
                listener.onOrderAction(hangOrder.getCreate_time());
            }
        }
    };

    public interface OnTakeoutActionListener {
        void onOrderSelected(String orderId);

        void onOrderAction(String orderId);
    }
}
