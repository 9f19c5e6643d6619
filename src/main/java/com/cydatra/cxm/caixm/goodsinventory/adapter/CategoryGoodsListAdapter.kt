/*
 * Binds category goods rows. Each row gets an alternating background, a numbered name, stock text,
 * a price string chosen by pack kind, a tag style and colours from productStatus. Taps on
 * goods_layout and ll_inventory go through the adapter's child-click listener.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.model2.CategoryBatchItem
import pro.cn.com.common.widget.TagView

class CategoryGoodsListAdapter : BaseQuickAdapter<CategoryBatchItem, BaseViewHolder>(R.layout.goods_list_item_self_sales_goods) {

    /**
     * Read once at construction and used for the stock text; the price line reads the unit again
     * on every bind.
     */
    private var weightUnit = ""

    init {
        weightUnit = WeightUnitUtils.getWeightUnit()
        addChildClickViewIds(R.id.goods_layout, R.id.ll_inventory)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryBatchItem) {

        // Even positions get white_bg_color_1 and odd positions get tableCellColorful, which gives
        // striped rows.
        if (holder.bindingAdapterPosition % 2 == 0) holder.setBackgroundColor(
            R.id.item_layout,
            ContextCompat.getColor(context, R.color.white_bg_color_1)
        )
        else holder.setBackgroundColor(R.id.item_layout, ContextCompat.getColor(context, R.color.tableCellColorful))

        // Numbering is one-based, so position 0 shows "1、" before the name.
        holder.setText(R.id.tv_goods_name, "${holder.bindingAdapterPosition + 1}、${item.productName}")

        var tagView = holder.getView<TagView>(R.id.type_tagview)
        holder.setText(
            R.id.tv_inventory,
            PriceTextFormatter.formatAmountDefault(
                item.packKind,
                item.stockDesc,
                item.stockNumber,
                item.numberUnit,
                item.stockWeight,
                weightUnit
            )
        )

        var price = "--"
        // The price stays "--" when uniteStock is true, or when packKind is none of 1, 2, 3, 5 or
        // 7. A null uniteStock counts as not true.
        if (item.uniteStock != true) {
            when (item.packKind) {
                2, 3, 5 -> price = "${item.unitPrice}元/${WeightUnitUtils.getWeightUnit()}"
                1 -> price = "${item.unitPrice}元/${item.numberUnit}"
                7 -> {
                    val stringBuilder = StringBuilder()
                    if (item.unitList.isNullOrEmpty()) {
                        stringBuilder.append("--")
                    } else {
                        // Separators go only between entries; for example, units A at 5 and B at
                        // 20 give "5元/A；20元/B".
                        for ((itemIndex,  unitBean) in item.unitList.withIndex()) {
                            stringBuilder.append("${unitBean.price}元/${unitBean.unitName}")
                            if (itemIndex < item.unitList.lastIndex){
                                stringBuilder.append("；")
                            }
                        }
                    }
                    // trimEnd drops any separators left at the end of the string.
                    price = stringBuilder.toString().trimEnd('；')
                }
            }
        }
        holder.setText(R.id.tv_price, price)

        InventoryTextUtils.bindTagStyle(
            context,
            tagView,
            item.packKind,
            BigDecimalUtils.nonNullDecimal(item.packWeight).toString(),
            false,
            null,
            item.productStatus == 0
        )

        // Only productStatus 1 gets the normal colours with tv_disable hidden. Any other value
        // greys the name and stock and shows tv_disable.
        if (item.productStatus == 1) {
            holder.setTextColor(R.id.tv_goods_name, ContextCompat.getColor(context, R.color.green_text_color_1))
            holder.setTextColor(R.id.tv_inventory, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setGone(R.id.tv_disable, true)

        } else {
            holder.setTextColor(R.id.tv_goods_name, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(R.id.tv_inventory, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setGone(R.id.tv_disable, false)

        }
    }
}
