/*
 * A list adapter for return-goods rows in which the user fills in a refund unit price. Each bind
 * writes the numbered product name, a pack tag, the price text and a purchase unit label. It shows
 * the unit selector only for packKind 7 or 1 and sets the input's highlight from isSelect. Taps on
 * the price and unit-select views go to the host's child-click listener.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.detail.ext

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import app.order3.ReturnGoodsItem
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsRefundCostListItemLayoutBinding
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils

//退货单-退货金额填写
class GoodsRefundCostPriceListAdapter:
    BaseQuickAdapter<ReturnGoodsItem, BaseViewHolder>(R.layout.goods_refund_cost_list_item_layout) {

    /**
     * Registering these ids sends clicks on these views to the adapter's child-click listener
     * rather than the row click.
     */
    init {
        addChildClickViewIds(R.id.layoutPrice,R.id.layoutSelect4Unit)
    }

    override fun convert(holder: BaseViewHolder, item: ReturnGoodsItem) {
        val binding = holder.getBinding(GoodsRefundCostListItemLayoutBinding::bind)
        // Rows are numbered from 1, so position 0 reads "1.<productName>"; for packKind 7
        // "-<numberUnit>" is appended.
        var content: String = (holder.bindingAdapterPosition + 1).toString() + "." + item.productName
        if (7 == item.packKind) {
            content += "-" + item.numberUnit
        }
        binding.nameText.text = content
        // A null packWeight becomes zero through nonNullDecimal before it is turned into text for
        // the tag.
        InventoryTextUtils.bindTagStatus(
            context, binding.tagView, item.packKind,
            DecimalUtils.nonNullDecimal(item.packWeight).toString()
        )
        // The unit label comes from pack kind, purchase unit type, numberUnit, unitKey and
        // unitList together.
        val packUnitName = FeeRuleUtils.getUnitNameForPurchase(
            item.packKind,
            item.purchaseUnitType,
            item.numberUnit,
            item.unitKey,
            item.unitList
        )
        // The price text is set on every bind, so a recycled row shows this item's price, not the
        // previous one's.
        binding.priceInput.inputView.setText(item.unitPrice)
        binding.priceInput.unitView.text = packUnitName


        //确定过重量包装单位切换入口
        if (7 == item.packKind || 1 == item.packKind) {
            //可选择单位
            binding.priceInput.ivUnitSelect.visibility = View.VISIBLE
            //可点击
            binding.priceInput.layoutUnitSelect4Click.visibility = View.VISIBLE
            //设置arrow图可旋转
            binding.priceInput.layoutUnitSelect4Click.tag = binding.priceInput.ivUnitSelect
        } else {
            //不可选择单位
            binding.priceInput.ivUnitSelect.visibility = View.GONE
            //不可点击
            binding.priceInput.layoutUnitSelect4Click.visibility = View.GONE
            //设置arrow图不可旋转
            binding.priceInput.layoutUnitSelect4Click.tag = null
        }


        // Each branch sets the input's state, so a recycled row does not keep another item's
        // highlight; unselected rows also pass isEditor.
        if(item.isSelect){
            binding.priceInput.setSelectedState(true)
        }else{
            binding.priceInput.updateHighlightState(false,item.isEditor)
        }


    }
}
