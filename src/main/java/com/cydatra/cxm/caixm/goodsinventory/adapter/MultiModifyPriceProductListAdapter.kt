/*
 * Binds products on a bulk price-change screen, each row showing a position number, the name, a
 * pack tag, the purchase price with its unit and an editable sale price. A keyword passed to
 * setKeyword is highlighted in names on later binds; setKeyword does not redraw rows itself. Only
 * the price layout reports child clicks. Its state is refreshed from the item's select and editor
 * flags after its text is filled.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import android.text.Html
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.MultiModifyPriceProductListItemLayoutBinding
import com.cydatra.cxm.caixm.utils.nonNullDecimal
import com.cydatra.cxm.caixm.utils.FeeUnitFormatter
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.model2.CategoryBatchItem
import java.text.MessageFormat

class MultiModifyPriceProductListAdapter : BaseQuickAdapter<CategoryBatchItem, BaseViewHolder>(R.layout.multi_modify_price_product_list_item_layout) {
    private var keyword = ""

    init {
        addChildClickViewIds(R.id.layoutPrice)
    }

    fun setKeyword(words:String){
        keyword = words
    }

    override fun convert(holder: BaseViewHolder, item: CategoryBatchItem) {
        val position = holder.bindingAdapterPosition
        val viewBinder = holder.getBinding(MultiModifyPriceProductListItemLayoutBinding::bind)
        // Rows alternate by adapter position: row 0 is white and row 1 gets the table cell color.
        if (position % 2 == 0) {
            viewBinder.formContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            viewBinder.formContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.tableCellColorful))
        }
        //商品名称
        if (TextUtils.isEmpty(keyword))
            // Numbering is one-based, so position 4 shows "5." before the name. With a keyword,
            // the else branch wraps every match in an orange font tag. The match runs on the
            // numbered string, so digits in the prefix can match too.
            viewBinder.tvName.text = "${position+1}.${item.productName}"
        else
            viewBinder.tvName.text = Html.fromHtml("${position+1}.${item.productName}".replace(keyword, MessageFormat.format("<font color=\"{0}\">{1}</font>", "#F98940", keyword)))

        //包装类型
        InventoryTextUtils.bindTagStatusEnabled(context, viewBinder.tagView, item.packKind, item.packWeight.nonNullDecimal().toString(),false)
        //采购价
        viewBinder.tvPurchasePrice.text = item.purchaseUnitPrice.nonNullDecimal().toString() + FeeUnitFormatter.buildFeeUnit(item.packKind, item.purchaseUnitType, item.numberUnit, WeightUnitUtils.getWeightUnit())
        //销售价
        when (item.packKind) {
            // Pack kind 1 shows the unit price per number unit. Kinds 2, 3 and 5 show it per
            // current weight unit. Kind 7 shows the modified pack price and name. Any other kind
            // leaves the input untouched.
            1 -> {
                viewBinder.layoutPrice.inputView.setText(item.unitPrice)
                viewBinder.layoutPrice.unitView.text = "元/${item.numberUnit}"
            }
            2, 3, 5 -> {
                viewBinder.layoutPrice.inputView.setText(item.unitPrice)
                viewBinder.layoutPrice.unitView.text = "元/${WeightUnitUtils.getWeightUnit()}"
            }
            7 -> {
                viewBinder.layoutPrice.inputView.setText(item.modifyPackUnitPrice)
                viewBinder.layoutPrice.unitView.text = "元/${item.modifyPackUnitName}"
            }
        }

        // This runs on every bind, so a recycled row takes the selection and editing state of its
        // new item.
        viewBinder.layoutPrice.updateState(item.isSelect, item.isEditor)
    }
}
