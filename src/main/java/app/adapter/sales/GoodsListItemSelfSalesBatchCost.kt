/*
 * Renders one row of the batch reference-cost table, which shows quantity, unit price, purchase
 * amount, cost unit price and cost total for a product. Striping reads its own cache key,
 * "GOODS_RECORD_HEADER_INDEX_WITH_COST", so this table alternates colours independently of the
 * plain batch list. convert fills all text first, then binds the pack-kind tag, and then recolours
 * every text view grey or dark by productStatus, with status 1 counting as enabled. The remark and
 * its arrow come last through view binding.
 */
package app.adapter.sales

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsListItemSelfSalesBatchCostBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.FeeUnitFormatter
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils

import app.freeze.adapter.FreezeHeaderAdapter
import app.model2.PersonalProductDetail

import pro.cn.com.common.widget.TagView

import app.util2.hide
import app.util2.show

/**
 * 批次参考成本价列表
 */
class GoodsListItemSelfSalesBatchCost : FreezeHeaderAdapter<PersonalProductDetail>() {
    override val layoutId: Int get() {
        return R.layout.goods_list_item_self_sales_batch_cost
    }

    private fun getItemIsEvenRow(position:Int): Boolean {

        // If no header index is cached, 1 is assumed. For example, header at 0 and position 1 give
        // 1, which is odd, so the row is white.
        val headerIndex = CacheUtil.getCache("GOODS_RECORD_HEADER_INDEX_WITH_COST") as Int? ?: 1
        // The sum decides the colour, not the position alone, so stripes stay aligned to wherever
        // the header sits.
        return (headerIndex+position)% 2 == 0
    }


    override fun convert(holder: BaseViewHolder, item: PersonalProductDetail) {
        val colorRes = if (getItemIsEvenRow(holder.bindingAdapterPosition)) {
            R.color.tableCellColorful
        } else {
            R.color.white
        }
        holder.setBackgroundColor(R.id.item_layout, ContextCompat.getColor(context, colorRes))

        val numUnit = WeightUnitUtils.getWeightUnit()

        // Numbering uses item.index rather than the adapter position, so it follows the data's own
        // order even if other rows are inserted.
        holder.setText(R.id.tv_goods_name, "${item.index + 1}.${item.productName}")
        // Elvis binds tighter than ==, so a null supplier or code compares "" and falls through to
        // personName. A supplier whose code is exactly "系统默认" always shows "无货主", whatever its
        // personName.
        holder.setText(R.id.tvSupplierName, if (item.supplier?.code ?: "" == "系统默认") "无货主" else item.supplier?.personName ?: "无货主")
        val tagView = holder.getView<TagView>(R.id.type_tagview)
        // Unlike the plain batch list, this row uses the line-break formatter, which is passed an
        // extra true argument.
        holder.setText(
            R.id.tv_receipt,
            PriceTextFormatter.formatAmountWithLineBreak(
                item.packKind,
                "${item.purchaseNumber}${item.numberUnit}",
                item.purchaseNumber, item.numberUnit,
                item.purchaseWeight, numUnit, true
            )
        )
        // The same fee-unit suffix is appended to both the purchase unit price and the cost unit
        // price, so both are read in one unit. For example, a unit price of 12.5 is displayed as
        // "12.5" followed by that suffix.
        val purchaseUnit =
            FeeUnitFormatter.buildFeeUnit(item.packKind, item.purchaseUnitType, item.numberUnit, WeightUnitUtils.getWeightUnit())
        holder.setText(R.id.tv_unit_price, "${BigDecimalUtils.nonNullDecimal(item.purchaseUnitPrice)}$purchaseUnit")
        // Totals are shown as bare decimals with no unit suffix; nulls pass through nonNullDecimal
        // first.
        holder.setText(R.id.tv_cost, "${BigDecimalUtils.nonNullDecimal(item.purchaseAmount)}")
        //成本价 总成本
        holder.setText(R.id.tvCostPrice, "${BigDecimalUtils.nonNullDecimal(item.costUnitPrice)}${purchaseUnit}")
        holder.setText(R.id.tvCostTotal, "${BigDecimalUtils.nonNullDecimal(item.costAmount)}")
        // bindTagStatusEnabled is called here with false, where the plain batch list calls
        // bindTagStatus.
        InventoryTextUtils.bindTagStatusEnabled(
            context,
            tagView,
            item.packKind,
            "${BigDecimalUtils.nonNullDecimal(item.packWeight)}",
            false
        )
        // Status 1 counts as enabled; every other value, including 0 or any unknown code, takes
        // the grey branch.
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
                R.id.tv_unit_price,
                ContextCompat.getColor(context, R.color.black_text_color_3)
            )
            holder.setTextColor(R.id.tv_cost, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setTextColor(R.id.tvCostPrice, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setTextColor(R.id.tvCostTotal, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setTextColor(
                R.id.tvGoodsRemark,
                ContextCompat.getColor(context, R.color.black_text_color_3)
            )
            // Recycled rows depend on both branches touching the same eight views and tv_disable,
            // so add any new column to both branches.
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
                R.id.tv_unit_price,
                ContextCompat.getColor(context, R.color.gray_text_color_2)
            )
            holder.setTextColor(R.id.tv_cost, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(R.id.tvCostPrice, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(R.id.tvCostTotal, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(
                R.id.tvGoodsRemark,
                ContextCompat.getColor(context, R.color.gray_text_color_2)
            )
            holder.setGone(R.id.tv_disable, false)
        }


        // Here the arrow view is arrowImage, while the plain batch layout uses arrowImage2.
        var binding = holder.itemView.getBinding<GoodsListItemSelfSalesBatchCostBinding>()
        // 备注
        binding.goodsRemarkText.text = if (TextUtils.isEmpty(item.remark)) "--" else item.remark
        binding.arrowImage.visibility = if (TextUtils.isEmpty(item.remark)) View.GONE else View.VISIBLE

    }
}
