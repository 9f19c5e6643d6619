/*
 * Binds each OrderListItem of a sales order list to a table-like row. A row shows time, creator,
 * buyer, a quantity text built from count and weight, the unit price with its unit label, and an
 * alternating background. The adapter starts empty and is filled later; unitMode shapes the
 * quantity text.
 */
package com.cydatra.cxm.caixm.supercashier.adapter.home

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsSalePriceItemBinding
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.GoodsConverter
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.util2.DateUtils
import app.order.model2.OrderListItem
import java.math.BigDecimal

/**
 * 销售订单
 */
class GoodsSaleOrderAdapter :
    BaseQuickAdapter<OrderListItem,BaseViewHolder>(R.layout.goods_sale_price_item, arrayListOf()) {

    /**
     * The mode is read during each bind, so a change appears on rows only as they are bound again.
     */
    var unitMode: Int = 0

    override fun convert(holder: BaseViewHolder, item: OrderListItem) {
        val position: Int = holder.bindingAdapterPosition
        val binding = holder.itemView.getBinding(GoodsSalePriceItemBinding::class.java)
        binding.tvItem1.text = DateUtils.formatDateTime(item.createTime)
        binding.tvItem2.text = item.createName
        binding.tvItem3.text = item.buyerName
        binding.tvItem4.text = PriceTextFormatter.formatAmountWithSuffix(
            unitMode,
            item.saleNumber,
            item.numberUnitName,
            item.saleWeight,
            WeightUnitUtils.getWeightUnit(),
        )
        val saleUnitPrice: BigDecimal = BigDecimalUtils.nonNullDecimal(item.saleUnitPrice)
        val unitLabel: String = GoodsConverter.priceUnitLabel(
            item.goodsSaleType,
            item.numberUnitName,
            WeightUnitUtils.getWeightUnit(),
        )
        // BigDecimal.toString keeps the scale, so a price of 12.50 stays "12.50" before the label
        // is appended.
        binding.tvItem5.text = saleUnitPrice.toString() + unitLabel
        // 奇偶行交替背景色
        if (position % 2 == 0) {
            // Index 0 is even, so the first row is white and the second uses tableCellColorful;
            // both branches set a colour because a reused view would otherwise keep its last one.
            binding.container.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            binding.container.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.tableCellColorful
                )
            )
        }
    }
}
