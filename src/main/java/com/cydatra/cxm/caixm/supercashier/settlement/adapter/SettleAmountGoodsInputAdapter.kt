/*
 * Lists sale items as rows where a settlement price is typed per goods attribute; the text reaches
 * each item's ruleValue through an AmountWatcher. Each bind first detaches the watcher kept in the
 * field's tag, then fills the field from ruleValue, and only then attaches a fresh watcher. With
 * that order, the setText calls made during binding reach no watcher. The unit label comes from
 * the item's packType together with the adapter's fixedPrice and weighted flags.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.adapter

import android.text.TextUtils
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.LayoutSettleGoodsInputItemBinding
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.StringFilters
import com.telvito.calculate.entity.OrderConstant
import java.math.BigDecimal
import app.sale.model.SaleItem

class SettleAmountGoodsInputAdapter(
    private val fixedPrice: Boolean,
    private val weighted: Boolean,
    contentList: MutableList<SaleItem>
) :
    BaseQuickAdapter<SaleItem, BaseViewHolder>(R.layout.layout_settle_goods_input_item, contentList) {

    override fun convert(holder: BaseViewHolder, item: SaleItem) {
        val binding: LayoutSettleGoodsInputItemBinding = holder.itemView.getBinding<LayoutSettleGoodsInputItemBinding>()
        binding.apply {
            // a recycled row still carries the watcher of its previous item
            (etGoodsSettleAmount.tag as? TextWatcher)?.let { etGoodsSettleAmount.removeTextChangedListener(it) }
            tvGoodsName.text = item.attrName
            item.run {
                // Only a value DecimalUtils judges greater than zero is shown; for example, a
                // ruleValue of 0 leaves the field empty with a 0 hint.
                if (DecimalUtils.isGreater(this.ruleValue, BigDecimal.ZERO)) {
                    etGoodsSettleAmount.setText(ruleValue.toString())
                } else {
                    etGoodsSettleAmount.setText("")
                    etGoodsSettleAmount.hint = "0"
                }
                // Quantitative and unit-conversion packs are priced per sale number unit. Other
                // pack types are priced by weight, and free packs only when weighted is set. A
                // weight price reads per ton when fixedPrice is set; for example, PACK_TYPE_FREE
                // with weighted and fixedPrice gives 元/吨.
                tvGoodsSaleUnit.text = when (item.packType) {
                    OrderConstant.PACK_TYPE_QUANTITATIVE, OrderConstant.PACK_TYPE_UNIT_CONVER -> "元/${item.saleNumberUnit}"
                    OrderConstant.PACK_TYPE_FREE -> {
                        if (weighted) {
                            if (!fixedPrice) {
                                "元/${item.saleWeightUnit}"
                            } else {
                                "元/吨"
                            }
                        } else {
                            "元/${item.saleNumberUnit}"
                        }
                    }
                    else -> {
                        if (!fixedPrice) {
                            "元/${item.saleWeightUnit}"
                        } else {
                            "元/吨"
                        }
                    }
                }
            }
            StringFilters.addSpecialCharFilter(etGoodsSettleAmount)
            // Gaining focus puts the cursor after any existing text and outlines the box green;
            // losing focus restores the gray background.
            etGoodsSettleAmount.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etGoodsSettleAmount.text.toString())) {
                        etGoodsSettleAmount.setSelection(etGoodsSettleAmount.text.toString().length)
                    }
                    layoutGoodsAmountRatio.setBackgroundResource(R.drawable.corner_empty_replace_green_bg)
                } else {
                    layoutGoodsAmountRatio.setBackgroundResource(R.drawable.bg_gray_12_radius)
                }
            }
            // A tap anywhere on the surrounding box requests focus for that layout.
            layoutGoodsAmountRatio.setOnClickListener {
                layoutGoodsAmountRatio.requestFocus()
            }
            val watcher = AmountWatcher(item)
            etGoodsSettleAmount.addTextChangedListener(watcher)
            // Keeping the watcher in the tag lets the next bind of this recycled view remove it.
            etGoodsSettleAmount.tag = watcher
        }
    }


}
