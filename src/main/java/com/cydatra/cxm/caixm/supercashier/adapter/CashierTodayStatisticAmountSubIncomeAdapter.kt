/*
 * Lists a cashier's income orders, one row each, with a running number, alternating background,
 * ticket number, time, buyer, amount and a return tag. Each row's view-detail button is tagged
 * with its order number, and one shared click listener passes that number to the
 * OrderNoClickListener set through setListener; with no listener set, taps do nothing.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.view.BaseListViewBindingAdapter
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder
import com.cydatra.cxm.caixm.databinding.ItemListIncomeBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder3

/**
 * 收银员详情-交易收入-列表
 */
class CashierTodayStatisticAmountSubIncomeAdapter(
    list: MutableList<CashierOrder3>,
    mContext: Context
) : BaseListViewBindingAdapter<CashierOrder3, ItemListIncomeBinding>(mContext, list) {
    private var items2 = list
    private var listener: OrderNoClickListener? = null

    override fun bindItem(
        holder: BaseViewBindingHolder<ItemListIncomeBinding>,
        item: CashierOrder3,
        position: Int
    ) {
        holder.binding.apply {
            // Even positions get the white background and odd positions the green one, so the
            // first row, at position 0, is white.
            clIncomeTitle.background = ContextCompat.getDrawable(
                context,
                if (position % 2 == 0) R.drawable.bg_income_item_white
                else R.drawable.bg_income_item_green
            )
            // The row number is one-based, so position 0 shows 1.
            tvNo.text = (position + 1).toString()
            tvMemoNo.text = item.getFormattedTodayNo()
            tvTime.text = item.getFormattedCreateTime()
            tvBuyerName.text = item.buyerName
            tvMoney.text = item.cashierAmount.toString()
            tvViewDetail.tag = item.orderNo
            tvViewDetail.setOnClickListener(clickListener)
            // The return tag is shown only for orderStatus 25. Every other status hides it, so
            // recycled rows do not keep a stale tag.
            ViewUtils.setVisible(tvReturnTag, item.orderStatus == 25)
        }
    }

    interface OrderNoClickListener {
        fun onOrderNoClick(nos: String)
    }

    /**
     * This property is initialised while the adapter is constructed, so it exists before any row
     * is bound. The tag is cast to String, matching the orderNo that bindItem sets on
     * tvViewDetail.
     */
    private val clickListener = View.OnClickListener { v ->
        listener?.onOrderNoClick(v.tag as String)
    }

    fun setListener(listener: OrderNoClickListener) {
        this.listener = listener
    }
}
