/*
 * Binds basket items to rows showing the basket name and a "count x unit price = amount" line,
 * with each value passed through nonNullDecimal. Only the first row shows a top divider, and
 * holders are created non-recyclable.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SpendBasketItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import app.cart.BasketVOItem
import java.math.BigDecimal

class BasketListAdapter(list: MutableList<BasketVOItem>) :
    BaseQuickAdapter<BasketVOItem, BaseViewHolder>(R.layout.spend_basket_item, list) {

    override fun convert(holder: BaseViewHolder, item: BasketVOItem) {
        val position = holder.bindingAdapterPosition
        val binding = holder.itemView.getBinding<SpendBasketItemBinding>()
        binding.titleText.text = item.basketName
        val totalCount: BigDecimal = BigDecimalUtils.nonNullDecimal(item.basketCount)
        val totalPrice: BigDecimal = BigDecimalUtils.nonNullDecimal(item.basketUnitPrice)
        val totalAmount: BigDecimal = BigDecimalUtils.nonNullDecimal(item.basketAmount)
        // With count 2, unit price 5 and amount 10, the text reads "2个 x 5元/个 = 10元"; the amount
        // is shown as received, not recomputed from count and price.
        binding.valueText.text = "${totalCount}个 x ${totalPrice}元/个 = ${totalAmount}元"
        // Only the row bound at position 0 shows the top line, which gives the list a single
        // border above its first row.
        binding.lineTop.visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Holders are kept out of the recycled pool, so a holder whose lineTop was set for one
        // position is not reused for another item.
        holder.setIsRecyclable(false)
        return holder
    }
}
