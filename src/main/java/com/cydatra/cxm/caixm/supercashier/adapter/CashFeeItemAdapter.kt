/*
 * Binds statistics fields into list rows, each showing the spaced-out title and the value followed
 * by 元. The detail icon and detail area are shown only for fields that enable details.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import android.content.Context
import android.view.View
import app.util2.StringUtils
import com.cydatra.cxm.caixm.base.view.BaseListViewBindingAdapter
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder
import com.cydatra.cxm.caixm.databinding.ItemDialogTotalCashBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.StatisticsField

class CashFeeItemAdapter(
    context: Context,
    list: MutableList<StatisticsField>,
    val clickListener: View.OnClickListener?,
) : BaseListViewBindingAdapter<StatisticsField, ItemDialogTotalCashBinding>(context, list) {

    override fun bindItem(
        holder: BaseViewBindingHolder<ItemDialogTotalCashBinding>,
        item: StatisticsField,
        position: Int
    ) {
        holder.binding.apply {
            tvTitle.text = StringUtils.spaceOut(item.fieldTitle)
            tvValue.text = "${item.value}元"
            ivShowDetail.visibility = if (item.enableShowDetail) View.VISIBLE else View.GONE
            layoutShowDetail.visibility =
                if (item.enableShowDetail) View.VISIBLE else View.GONE
            // With a null listener, no tag or click handler is set at all. With a listener, rows
            // without details get a null handler, so recycled views lose any earlier one.
            clickListener?.apply {
                root.tag = item
                root.setOnClickListener(if (!item.enableShowDetail) null else clickListener)

            }
        }
    }
}
