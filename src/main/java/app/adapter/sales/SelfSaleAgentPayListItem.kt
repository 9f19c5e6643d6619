/*
 * Renders one row of the consignment agent-collected fee list: a fee name, tags, an amount, the
 * sharing supplier and a remark with image count. Striping reads "GOODS_FIANCE_FEE_HEADER_INDEX",
 * which SelfSalesCostListHeader.convert writes with its own adapter position, so the header must
 * bind before its rows for the colours to line up. A fee with costFlag set is shown greyed and
 * struck through.
 */
package app.adapter.sales

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.SelfSaleAgentPayListItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheUtil

import adapter.LayoutItemBinder
import app.model2.BatchFeeDetailModel

/**
 * 代销代收费用页面 条目
 * 标签
 */
class SelfSaleAgentPayListItem : LayoutItemBinder<BatchFeeDetailModel>() {


    private fun getItemIsEvenRow(position:Int): Boolean {

        // This is the same key the cost-list header stores; with nothing cached, 1 is assumed.
        val headerIndex = CacheUtil.getCache("GOODS_FIANCE_FEE_HEADER_INDEX") as Int? ?: 1
        return (headerIndex+position)% 2 == 0
    }

    override val layoutId: Int get() {
        return R.layout.self_sale_agent_pay_list_item
    }

    override fun convert(holder: BaseViewHolder, data: BatchFeeDetailModel) {
        val colorRes = if (getItemIsEvenRow(holder.bindingAdapterPosition)) {
            R.color.tableCellColorful
        } else {
            R.color.white
        }
        // The background goes on the binding's rootLayout rather than on a holder id.
        holder.itemView.getBinding<SelfSaleAgentPayListItemBinding>().rootLayout
            .setBackgroundColor(
                ContextCompat.getColor(
                    context, colorRes
                )
            )


        holder.setText(R.id.tv_name, data.value)
        holder.setVisible(R.id.tagSendBack, data.sendBack)
        holder.setVisible(R.id.tagCapitation, data.costFlag)
        holder.setText(R.id.tv_amount,BigDecimalUtils.nonNullDecimal(data.amount).toString())
        holder.setText(R.id.tvSupplierInfo,data.shareSupplier)
        holder.getView<TextView>(R.id.tv_amount).let {
            it.setTextColor(ContextCompat.getColor(context, if (data.costFlag) R.color.gray_text_color_2 else R.color.black_text_color_3))
            it.paint.run {
                // Assigning flags replaces every paint flag. Setting it to 0 clears a strike left
                // by a recycled row, but it also drops anti-aliasing, which is restored on the
                // next line.
                flags = if (data.costFlag) {
                    Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    0
                }
                isAntiAlias = true

            }
        }

        var binding = holder.itemView.getBinding<SelfSaleAgentPayListItemBinding>()

        // Images and remark are judged separately. Images with no remark show an empty remark and
        // a count, a remark alone shows the arrow, and with neither the remark shows "--".
        val hasImages =  (!data.imgs.isNullOrEmpty())
        val hasRemark = !TextUtils.isEmpty(data.remark)

        binding.remarkImages.visibility = if (hasImages) View.VISIBLE else View.GONE
        binding.imagesCountText.text = if (hasImages) data.imgs?.size.toString() else ""
        binding.remarkText.text = if (hasRemark || hasImages) data.remark ?: "" else "--"
        binding.arrowIcon.visibility = if (hasRemark) View.VISIBLE else View.GONE
    }
}
