/*
 * Binds basket-receipt records to list rows, showing the formatted time, the buyer name, the
 * deposit amount (null treated through nonNullDecimal) and a one-line summary of the baskets
 * received.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.BasketReceiveItemBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrderDetail
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import app.util2.DateUtils
import java.util.Date

class BasketReceiveListAdapter :
    BaseQuickAdapter<CashierOrderDetail, BaseViewHolder>(R.layout.basket_receive_item) {
    override fun convert(holder: BaseViewHolder, item: CashierOrderDetail) {
        val binding = holder.itemView.getBinding(BasketReceiveItemBinding::class.java)
        binding.timeText.text = DateUtils.formatDate(Date(item.createTime))
        // An empty buyer name clears the text.
        if (!TextUtils.isEmpty(item.buyerName)) {
            binding.buyerNameText.text = item.buyerName
        } else {
            binding.buyerNameText.text = ""
        }
        binding.amountText.text = BigDecimalUtils.nonNullDecimal(item.depositAmount).toString()
        // Each basket adds its name, its count and "个 ". For example, baskets 大筐 with 3 and 小筐
        // with 2 give "大筐3个 小筐2个 ". A null or empty list leaves the builder empty, which clears
        // the text.
        val builder = StringBuilder()
        item.basketList?.let {
            if (it.isNotEmpty()) {
                for (data in it) {
                    builder.append(data.basketName)
                    builder.append(data.basketCount)
                    builder.append("个 ")
                }
            } else {
                builder.setLength(0)
            }
        } ?: builder.setLength(0)
        binding.detailsText.text = builder
    }
}
