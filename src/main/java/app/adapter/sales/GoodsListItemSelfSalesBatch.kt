/*
 * Renders one product row of the consignment batch summary table in a FreezeHeaderAdapter. convert
 * first picks a striped background from a header position cached under
 * "GOODS_RECORD_HEADER_INDEX", then fills the name, owner and total-quantity text and binds the
 * pack-kind tag. Finally it colours the row by productStatus: status 1 gets dark text, a shown tag
 * and a hidden disabled label, while any other status gets grey text, a hidden tag and a visible
 * disabled label. The remark text and its arrow are set last through view binding.
 */
package app.adapter.sales

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsListItemSelfSalesBatchBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils

import app.freeze.adapter.FreezeHeaderAdapter
import app.model2.PersonalProductDetail

import pro.cn.com.common.widget.TagView

import app.util2.hide
import app.util2.show

/**
 * 代销管理 批次汇总 详情适配器
 */
class GoodsListItemSelfSalesBatch : FreezeHeaderAdapter<PersonalProductDetail>() {

    override val layoutId: Int get() {
        return R.layout.goods_list_item_self_sales_batch
    }

    /**
     * Stripes count from the header, so the first row after the header always gets the same
     * colour. A row is "even" when headerIndex + position is even: with no cached value
     * headerIndex is 1, so position 1 gives 2, which is even and coloured, while position 2 gives
     * 3, which is white.
     */
    private fun getItemIsEvenRow(position:Int): Boolean {
        // A missing or null cache entry falls back to 1 in the sum below.
        val headerIndex = CacheUtil.getCache("GOODS_RECORD_HEADER_INDEX") as Int?
       return ((headerIndex ?: 1) + position)% 2 == 0
    }


    override fun convert(holder: BaseViewHolder, item: PersonalProductDetail) {
        val colorRes = if (getItemIsEvenRow(holder.bindingAdapterPosition)) {
            R.color.tableCellColorful
        } else {
            R.color.white
        }
        holder.setBackgroundColor(R.id.item_layout, ContextCompat.getColor(context, colorRes))
         // The current weight unit is passed to the formatter so the purchase weight is labelled
         // with it.
         val numUnit = WeightUnitUtils.getWeightUnit()
        // 名称
        holder.setText(R.id.tv_goods_name, "${holder.bindingAdapterPosition + 1}、${item.productName}")
        // 货主
        holder.setText(R.id.tvSupplierName, "${item.supplier?.personName ?: "无货主" }")
        val tagView = holder.getView<TagView>(R.id.type_tagview)
        // 总数
        holder.setText(
            R.id.tv_receipt,
            PriceTextFormatter.formatAmountDefault(
                item.packKind,
                "${item.purchaseNumber}${item.numberUnit}",
                item.purchaseNumber, item.numberUnit, item.purchaseWeight, numUnit
            )
        )

        // packWeight goes through nonNullDecimal so a null weight still produces a string for the
        // tag.
        InventoryTextUtils.bindTagStatus(
            context,
            tagView,
            item.packKind,
            BigDecimalUtils.nonNullDecimal(item.packWeight).toString()
        )
        // 货品状态
        if (item.productStatus == 1) {
            tagView.show()
            holder.setTextColor(
                R.id.tv_goods_name,
                ContextCompat.getColor(context, R.color.black_text_color_3)
            )
            holder.setTextColor(
                R.id.tvSupplierName,
                ContextCompat.getColor(context, R.color.black_text_color_3)
            )
            holder.setTextColor(
                R.id.tv_receipt,
                ContextCompat.getColor(context, R.color.black_text_color_3)
            )

            holder.setTextColor(
                R.id.tvGoodsRemark,
                ContextCompat.getColor(context, R.color.black_text_color_3)
            )
            // Rows are recycled, so each branch must set every colour and the disabled label, or
            // the state from a previous item would remain.
            holder.setGone(R.id.tv_disable, true)

        } else {
            tagView.hide()
            tagView.setTextColor(ContextCompat.getColor(context, R.color.gray_text_color_2))
            tagView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_bg_color_1))
            holder.setTextColor(
                R.id.tv_goods_name,
                ContextCompat.getColor(context, R.color.gray_text_color_2)
            )
            holder.setTextColor(
                R.id.tvSupplierName,
                ContextCompat.getColor(context, R.color.gray_text_color_2)
            )
            holder.setTextColor(
                R.id.tv_receipt,
                ContextCompat.getColor(context, R.color.gray_text_color_2)
            )

            holder.setTextColor(
                R.id.tvGoodsRemark,
                ContextCompat.getColor(context, R.color.gray_text_color_2)
            )
            holder.setGone(R.id.tv_disable, false)
        }


        // The remark is filled through view binding, while the other fields use holder ids; empty
        // and null remarks both show "--".
        var binding = holder.itemView.getBinding<GoodsListItemSelfSalesBatchBinding>()
        // 备注
        binding.goodsRemarkText.text = if (TextUtils.isEmpty(item.remark)) "--" else item.remark
        // TextUtils.isEmpty treats null and "" alike, so the arrow appears only when there is
        // remark text to open.
        binding.arrowImage2.visibility = if (TextUtils.isEmpty(item.remark)) View.GONE else View.VISIBLE

    }
}
