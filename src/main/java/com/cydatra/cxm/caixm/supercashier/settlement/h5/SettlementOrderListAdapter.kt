/*
 * Binds each OrderItem to a table row showing the buyer, creation time, sale quantity, original
 * unit price and an editable revised price. The unit shown after each price depends on the
 * adapter-wide priceMode, which callers set before the rows are bound. Rows alternate background
 * colors by even or odd position. Taps on the price area are reported through the adapter's
 * child-click mechanism, registered once at construction. The price input's state reflects whether
 * the item is editable and selected, and whether its revised price differs from the old one.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.h5

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.LayoutSettlementOrderItemBinding
import com.cydatra.cxm.caixm.utils.decimalEquals
import com.cydatra.cxm.caixm.utils.formatAmount
import com.cydatra.cxm.caixm.utils.formatSaleQuantity
import com.cydatra.cxm.caixm.utils.toDecimal
import com.cydatra.cxm.caixm.utils.weightUnitName
import app.order.pricing.OrderItem
import util.formatDateTime
import util.truncate

class SettlementOrderListAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.layout_settlement_order_item) {

    var priceMode = 0

    init {
        // Registering layoutPrice here makes taps on it reach the adapter's item-child click
        // listener.
        addChildClickViewIds(R.id.layoutPrice)
    }

    override fun convert(holder: BaseViewHolder, item: OrderItem) {
        val position = holder.bindingAdapterPosition
        val binding = holder.itemView.getBinding(LayoutSettlementOrderItemBinding::class.java)
        // 每显示一个标识，买家名称的最大显示长度减一
        var maxCount = 8
        if (!item.isEnableEdit) {
            maxCount--
        }
        if (item.replenishFlag) {
            maxCount--
        }
        if (item.isIncludeTrade == true) {
            maxCount--
        }
        // With all three flags shown, the name is cut to 5 characters; with none shown, it keeps
        // up to 8.
        binding.title1.text = item.buyerName.truncate(maxCount)
        binding.title1Sub.text = item.createTime.formatDateTime()
        binding.refundFlag.isVisible = !item.isEnableEdit
        binding.replenishFlag.isVisible = item.replenishFlag
        binding.includeFlag.isVisible = item.isIncludeTrade == true
        binding.title2.text = formatSaleQuantity(item.saleNumber, item.saleWeight, item.numberUnit)
        // Modes 1 and 2 use the count unit only when goodsSaleType is "2" and the weight unit
        // otherwise. Modes 3 and 5 always use weight and mode 7 uses count. Any other mode leaves
        // the unit blank, so the label ends at "元/".
        var measureUnit = when (priceMode) {
            1, 2 -> {
                if ("2" == item.goodsSaleType) {
                    item.numberUnit
                } else {
                    weightUnitName()
                }
            }
            3, 5 -> {
                weightUnitName()
            }
            7 -> {
                item.numberUnit
            }
            else -> {
                ""
            }
        }
        binding.title3.text = "${item.unitPrice.formatAmount()}元/$measureUnit"
        binding.priceInput.inputView.setText(item.revisedUnitPrice)
        binding.priceInput.unitView.text = "元/$measureUnit"
        binding.root.setBackgroundColor(ContextCompat.getColor(context, if (position % 2 == 0) R.color.white else R.color.tableCellColorful))
        // The last flag is true when oldRevisedUnitPrice and revisedUnitPrice differ numerically,
        // so an edited price is marked as changed.
        binding.priceInput.updateAllStates(
            item.isEnableEdit,
            false,
            item.isSelect,
            !decimalEquals(item.oldRevisedUnitPrice.toDecimal(), item.revisedUnitPrice.toDecimal())
        )
    }
}
