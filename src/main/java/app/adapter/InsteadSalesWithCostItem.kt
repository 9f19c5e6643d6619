/*
 * Renders one product row of the consignment-with-cost table. Zebra striping comes from the
 * position the with-cost header cached plus this row's position. The quantity cells come from
 * PriceTextFormatter, and the price cells come either from per-unit lines or from one price with a
 * fee-unit suffix. Both productStatus branches set the same nine text colours and both visibility
 * toggles. That keeps a recycled row from keeping the previous product's styling. The remark cell
 * and its arrow are bound last through the view binding.
 */
package app.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.freeze.adapter.FreezeHeaderBaseAdapter
import app.list.ListItem
import app.model2.ProductBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.GoodsListItemInsteadSalesWithCostBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.FeeUnitFormatter
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import pro.cn.com.common.widget.TagView

/**
 * 代销商品带成本 列表项
 */
class InsteadSalesWithCostItem : FreezeHeaderBaseAdapter<ListItem>() {

    override fun itemType(): Int = 2

    override fun layoutId(): Int = R.layout.goods_list_item_instead_sales_with_cost

    override fun convert(holder: BaseViewHolder, item: ListItem) {
        // The row's index is the cached header position plus this row's adapter position, falling
        // back to 1 when nothing is cached. An even sum gets tableCellColorful and an odd one gets
        // white. For example, with the header at 0, row 1 gives 1 (white) and row 2 gives 2
        // (coloured). The stripes only line up once BatchWithCostHeaderProvider has bound.
        val index = (CacheUtil.getCache("BATCH_GOODS_RECORD_HEADER_INDEX_WITH_COST") as Int? ?: 1) + holder.bindingAdapterPosition
        val colorId = if (index % 2 == 0) R.color.tableCellColorful else R.color.white
        holder.setBackgroundColor(R.id.item_layout, ContextCompat.getColor(context, colorId))

        // This is a hard cast, so a non-ProductBean item throws rather than being skipped.
        val goods = item as ProductBean
        // The weight unit is fetched once and reused by all three quantity cells below.
        val weightUnit = WeightUnitUtils.getWeightUnit()

        // One is added to goods.index, so an index of 0 displays as "1、" followed by the product
        // name.
        holder.setText(R.id.tv_goods_name, "${goods.index + 1}、${goods.productName}")
        // The tag view is kept here because both bindTagStatusEnabled and the disabled branch use
        // it.
        val tagView = holder.getView<TagView>(R.id.type_tagview)
        // The three quantity cells share packKind, numberUnit, the weight unit and the final true
        // flag. Only the desc, number and weight arguments differ between them.
        holder.setText(
            R.id.tv_receipt,
            PriceTextFormatter.formatAmountWithLineBreak(
                goods.packKind,
                goods.purchaseDesc,
                goods.purchaseNumber,
                goods.numberUnit,
                goods.purchaseWeight,
                weightUnit,
                true
            )
        )
        holder.setText(
            R.id.tv_sales,
            PriceTextFormatter.formatAmountWithLineBreak(
                goods.packKind,
                goods.saleDesc,
                goods.saleNumber,
                goods.numberUnit,
                goods.saleWeight,
                weightUnit,
                true
            )
        )
        holder.setText(
            R.id.tv_inventory,
            PriceTextFormatter.formatAmountWithLineBreak(
                goods.packKind,
                goods.stockDesc,
                goods.stockNumber,
                goods.numberUnit,
                goods.stockWeight,
                weightUnit,
                true
            )
        )

        // This suffix is used only by the non-7 branches of both price cells. It is still computed
        // when packKind is 7.
        val feeUnit = FeeUnitFormatter.buildFeeUnit(
            goods.packKind,
            goods.purchaseUnitType,
            goods.numberUnit,
            WeightUnitUtils.getWeightUnit()
        )
        // packKind 7: one price line per unit
        holder.setText(
            R.id.tvPurchaseUnitPrice,
            if (7 == goods.packKind) {
                // An empty unitList joins to an empty string, leaving the cell blank. Two units
                // priced 5 and 60 named 斤 and 箱 give "5元/斤" and "60元/箱" on separate lines.
                goods.unitList.joinToString("\n") { unit ->
                    "${BigDecimalUtils.nonNullDecimal(unit.price)}元/${unit.unitName}"
                }
            } else {
                "${BigDecimalUtils.nonNullDecimal(goods.purchaseUnitPrice)}$feeUnit"
            }
        )
        // The amounts are plain decimals with no unit suffix, unlike the unit-price cells.
        holder.setText(R.id.tvPurchaseAmount, BigDecimalUtils.nonNullDecimal(goods.purchaseAmount).toString())
        holder.setText(
            R.id.tvCostUnitPrice,
            if (7 == goods.packKind) {
                // This uses the same per-unit layout as the purchase price, but with
                // costUnitPrice, so the two cells list units in the same order.
                goods.unitList.joinToString("\n") { unit ->
                    "${BigDecimalUtils.nonNullDecimal(unit.costUnitPrice)}元/${unit.unitName}"
                }
            } else {
                "${BigDecimalUtils.nonNullDecimal(goods.costUnitPrice)}$feeUnit"
            }
        )
        holder.setText(R.id.tvCostAmount, BigDecimalUtils.nonNullDecimal(goods.costAmount).toString())

        // The pack weight is passed as its decimal string, for example "2.5" for 2.5.
        InventoryTextUtils.bindTagStatusEnabled(
            context,
            tagView,
            goods.packKind,
            BigDecimalUtils.nonNullDecimal(goods.packWeight).toString(),
            false
        )
        // A productStatus of 1 gives normal colours, shows the discontinued image and hides
        // tv_disable. Any other value greys every cell and the tag, hides the image and shows
        // tv_disable.
        if (goods.productStatus == 1) {
            holder.setTextColor(R.id.tv_goods_name, ContextCompat.getColor(context, R.color.green_text_color_1))
            holder.setTextColor(R.id.tv_receipt, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setTextColor(R.id.tvPurchaseUnitPrice, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setTextColor(R.id.tvPurchaseAmount, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setTextColor(R.id.tvCostUnitPrice, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setTextColor(R.id.tvCostAmount, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setTextColor(R.id.tv_sales, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setTextColor(R.id.tv_inventory, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setTextColor(R.id.tvGoodsRemark, ContextCompat.getColor(context, R.color.black_text_color_3))
            holder.setGone(R.id.check_discontinued, false)
            holder.setGone(R.id.tv_disable, true)
            // Within an enabled product, a status of 5 selects the true drawable. Every other
            // status selects the other drawable.
            if (goods.status == 5) {
                holder.setImageResource(R.id.check_discontinued, R.drawable.discontinued_selector_true)
            } else {
                holder.setImageResource(R.id.check_discontinued, R.drawable.discontinued_selector_flase)
            }
        } else {
            // These greys are set after bindTagStatusEnabled, so they are the last colours applied
            // to the tag.
            tagView.setTextColor(ContextCompat.getColor(context, R.color.gray_text_color_2))
            tagView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_bg_color_1))
            holder.setTextColor(R.id.tv_goods_name, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(R.id.tv_receipt, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(R.id.tvPurchaseUnitPrice, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(R.id.tvPurchaseAmount, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(R.id.tvCostUnitPrice, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(R.id.tvCostAmount, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(R.id.tv_sales, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(R.id.tv_inventory, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setTextColor(R.id.tvGoodsRemark, ContextCompat.getColor(context, R.color.gray_text_color_2))
            holder.setGone(R.id.check_discontinued, true)
            holder.setGone(R.id.tv_disable, false)
        }

        holder.itemView.getBinding(GoodsListItemInsteadSalesWithCostBinding::class.java).apply {
            // TextUtils.isEmpty treats both null and "" as empty. Either one shows "--" and hides
            // the arrow.
            tvGoodsRemark.text = if (TextUtils.isEmpty(goods.remark)) "--" else goods.remark
            ivArror2.visibility = if (TextUtils.isEmpty(goods.remark)) View.GONE else View.VISIBLE
        }
    }

}
