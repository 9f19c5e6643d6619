/*
 * Shows renewal products as selectable cards, with a single selection kept in each item's selected
 * flag. Tapping a card marks that position as selected, clears every other item and redraws the
 * whole list. convert then shows the selection through the card background, the price colour and a
 * check icon. When itemWidth is set, it forces the width of each card.
 */
package com.cydatra.cxm.caixm.supercashier.setting.renew

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ItemRenewalProductBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import app.renew.model.RenewalProduct
import java.math.BigDecimal

@SuppressLint("NotifyDataSetChanged")
class RenewalProductAdapter : BaseQuickAdapter<RenewalProduct, BaseViewHolder>(
    R.layout.item_renewal_product,
    mutableListOf<RenewalProduct>()
) {

    /**
     * If null, the card keeps the width from its layout. A change only reaches rows when they are
     * bound again.
     */
    var itemWidth: Int? = null

    init {
        setOnItemClickListener { adapter, view, position ->
            selectItem(adapter, view, position)
        }
    }

    private fun selectItem(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Single selection: after the loop, only the item at position is selected. A position
        // outside the list clears every item.
        var index = 0
        for (item in data) {
            item.selected = index == position
            index++
        }
        // The whole list is refreshed because the previously selected row is not tracked, and up
        // to two rows change.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: RenewalProduct) {
        val view = holder.itemView.getBinding(ItemRenewalProductBinding::class.java)
        itemWidth?.apply {
            // Reuses the card's existing params with only the width replaced. If there are none,
            // it creates new ConstraintLayout params with itemWidth as the width and the
            // common_length_size_148 dimension as the height.
            val regulatedParams = view.layoutContentCard.layoutParams?.run {
                this.width = this@apply
                this
            } ?: ConstraintLayout.LayoutParams(
                this,
                context.resources.getDimension(R.dimen.common_length_size_148).toInt()
            )
            view.layoutContentCard.layoutParams = regulatedParams
        }

        view.tvYear.text = "${item.yearCount}年"
        view.tvDiscountAmount.text="省"+BigDecimalUtils.nonNullDecimal(item.lessPay)+"元"
        // The savings label shows only when lessPay is greater than zero. For example, 0 or -5
        // hides it.
        view.tvDiscountAmount.visibility=if (DecimalUtils.isGreater( item.lessPay,BigDecimal.ZERO)) View.VISIBLE else View.GONE
        view.tvRenewAmount.text = "${item.amount}元"

        // The selected flag drives three things together: a selected or unselected gold
        // background, an orange or dark price colour, and a shown or hidden check icon.
        view.root.background = ContextCompat.getDrawable(context, when (item.selected) {
            true -> R.drawable.bg_gradient_gold_12_radius_selected
            else -> R.drawable.bg_gradient_gold_12_radius_unselected
        })
        view.tvRenewAmount.setTextColor(
            Color.parseColor(
                when (item.selected) {
                    true -> "#ED8A0D"
                    else -> "#273B50"
                }
            )
        )
        view.ivChecked.visibility = when (item.selected) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
}
