/*
 * Renders settlement batch records as selectable rows, each showing the supplier name with a
 * padded car number and one timestamp. The timestamp is chosen by batchType. A selected record
 * gets a green background, white text and a white arrow, and its divider line is hidden.
 * Unselected rows are white with black text and a gray arrow. Because batchType is a public var, a
 * change affects rows only as they are next bound.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ItemSettleBatchBinding
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import app.util2.DateUtils
import app.sale.model.SettleRecord

class SettleBatchAdapter(var batchType: String, contentList: MutableList<SettleRecord>) :
    BaseQuickAdapter<SettleRecord, BaseViewHolder>(R.layout.item_settle_batch, contentList) {


    override fun convert(holder: BaseViewHolder, item: SettleRecord) {
        val binding: ItemSettleBatchBinding = holder.itemView.getBinding<ItemSettleBatchBinding>()
        binding.apply {
            tvSupplierName.text = item.supplierName + " " + PrintOrderUtils.padCarNo(false, item.carNo.toString())
            // onSale shows the creation time, saleOut the sell-out time and settlement the settle
            // time, each with its own label; any other batchType leaves the line blank.
            tvCreateTime.text = when (batchType) {
                "onSale" -> "创建时间: ${DateUtils.formatDateTime(item.createTime)}"
                "saleOut" -> "售罄时间: ${DateUtils.formatDateTime(item.sellOutTime)}"
                "settlement" -> "结算时间: ${DateUtils.formatDateTime(item.settleTime)}"
                else -> ""
            }
            contentLayout.setBackgroundResource(if (item.isSelected) R.drawable.bg_green_12_radius else R.drawable.bg_white_12_radius)
            tvSupplierName.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.isSelected) R.color.white_text_color_1 else R.color.black_text_color_1
                )
            )
            tvCreateTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.isSelected) R.color.white_text_color_1 else R.color.black_text_color_1
                )
            )
            // INVISIBLE rather than GONE keeps the row height the same when selected.
            viewLine.visibility = if (item.isSelected) View.INVISIBLE else View.VISIBLE
            ivGotoFlag.setImageResource(if (item.isSelected) R.drawable.icon_white_right_arrow_vector else R.drawable.icon_gray_right_arrow_vector)
        }

    }
}
