/*
 * Binds each PackBasketItem to a row with the product name, a pack-kind tag and a basket
 * drop-down. The drop-down starts on the entry whose basket type equals the item's basketType. If
 * no entry matches, it starts on an entry built from the item's own basket fields. The select
 * listener writes the chosen basket's type, name and unit price back into the same item, so the
 * adapter's list holds the user's choices.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ProductBasketSettingItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.GoodsConverter
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import app.model2.BasketBean
import app.product.pack.PackBasketItem
import java.math.BigDecimal
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.DropListListener

class GoodsBasketSettingAdapter : BaseQuickAdapter<PackBasketItem, BaseViewHolder>(R.layout.product_basket_setting_item) {

    override fun convert(holder: BaseViewHolder, item: PackBasketItem) {
        // Holders are kept out of the recycle pool, so each drop-down and its listener stay tied
        // to this row's item.
        holder.setIsRecyclable(false)
        val binding = holder.itemView.getBinding<ProductBasketSettingItemBinding>()
        binding.tvGoodsName.text = item.productName

        InventoryTextUtils.bindTagStatusEnabled(
            context,
            binding.tagPackKind,
            item.packKind,
            BigDecimalUtils.nonNullDecimal(item.packWeight).toString(),
            false
        )

        // The match is on basketType only, and if types repeat the first entry wins.
        var basketBeanSelect = item.selectList.firstOrNull {
            it.targetValue.basketType == item.basketType
        }
        // The current basket is not in the list: build an entry for it
        if (basketBeanSelect == null) {
            // The false flag goes to BasketBean's fourth constructor argument, and the label is
            // built from the same type, name and price the item already holds.
            val basketBean =
                BasketBean(item.basketName, item.basketType, item.basketUnitPrice, false)
            basketBeanSelect = DropEntityItem(
                GoodsConverter.buildBasketLabel(
                    item.basketType,
                    item.basketName,
                    item.basketUnitPrice
                ), basketBean
            )
        }

        // The built entry is only shown as the selection and is not added to selectList, so the
        // list offered to the user is unchanged.
        binding.tvBasketDropList.setSelectItemValue(basketBeanSelect)
        binding.tvBasketDropList.setDropList(item.selectList)

        binding.tvBasketDropList.setSelectListen(BasketSelectListener(item))
    }

    /**
     * Mutates the item it was created with, so each row's choice lands in that row's data object.
     */
    class BasketSelectListener(private val item: PackBasketItem) : DropListListener {
        override fun onSelected(selected: DropItem<*>): Boolean {
            val basketSelect = selected.targetValue as BasketBean
            item.basketType = basketSelect.basketType
            item.basketName = basketSelect.basketName
            // A null unit price is stored as zero, so after a pick the item never holds a null
            // price.
            item.basketUnitPrice = basketSelect.basketUnitPrice ?: BigDecimal.ZERO
            return true
        }
    }

}
