/*
 * Lists purchased goods, one row per item, showing its name, a quantity text and its unit price.
 * Only the first row shows the top line. Holders are marked non-recyclable, so RecyclerView does
 * not reuse a bound row for another item.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.TransferGoodsItemBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.PurchaseGoodsItem
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal

class TransferListAdapter(list: MutableList<PurchaseGoodsItem>) : BaseQuickAdapter<PurchaseGoodsItem, BaseViewHolder>(R.layout.transfer_goods_item, list) {

    override fun convert(holder: BaseViewHolder, item: PurchaseGoodsItem) {
        // This position decides whether the top line is drawn; only position 0 shows it.
        val position = holder.bindingAdapterPosition
        val binding = holder.itemView.getBinding<TransferGoodsItemBinding>()
        binding.tvGoodsName.text = item.goodsAttrName
        binding.tvSaleInfo.text = formatPurchase(item)
        binding.tvPrice.text = BigDecimalUtils.nonNullDecimal(item.purchaseUnitPrice).toString()
        binding.lineTop.visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    /**
     * Builds the quantity text from whichever of count and weight is positive. For example, count
     * 5 with unit "box" and weight 12.5 gives "5box(12.5" followed by the weight unit and ")".
     * Count alone gives "5box", and weight alone gives "12.5" plus the weight unit.
     */
    fun formatPurchase(item: PurchaseGoodsItem): String {
        val info = StringBuilder()
        if (DecimalUtils.isGreater(item.purchaseNumber, BigDecimal.ZERO) && DecimalUtils.isGreater(
                item.purchaseWeight,
                BigDecimal.ZERO
            )
        ) {
            info.append(BigDecimalUtils.nonNullDecimal(item.purchaseNumber).toString() + item.numberUnit)
            info.append("(" + BigDecimalUtils.nonNullDecimal(item.purchaseWeight).toString() + WeightUnitUtils.getWeightUnit() + ")")
        } else if (DecimalUtils.isGreater(item.purchaseNumber, BigDecimal.ZERO)) {
            info.append(BigDecimalUtils.nonNullDecimal(item.purchaseNumber).toString() + item.numberUnit)
        } else if (DecimalUtils.isGreater(item.purchaseWeight, BigDecimal.ZERO)) {
            info.append(BigDecimalUtils.nonNullDecimal(item.purchaseWeight).toString() + WeightUnitUtils.getWeightUnit())
        } else {
            // When neither count nor weight is positive, the row shows "0".
            info.append("0")
        }
        return info.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Turning off recycling means RecyclerView does not reuse these holders, so it keeps
        // creating new ones.
        holder.setIsRecyclable(false)
        return holder
    }
}
