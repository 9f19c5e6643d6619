/*
 * Binds one product row (item type 1) of a frozen-header goods table from a ProductBean. It
 * stripes the background, then fills the name, the pack-type tag and the purchase, sales and stock
 * columns. It then colours the row and switches the discontinued toggle by productStatus, and
 * finally shows the product remark. The stripe phase comes from a header index kept in CacheUtil
 * under BATCH_GOODS_RECORD_HEADER_INDEX_NO_COST, so whatever writes that key decides which rows
 * are shaded.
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
import com.cydatra.cxm.caixm.databinding.GoodsListItemInsteadSalesBinding
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import pro.cn.com.common.widget.TagView

class GoodsListInsteadSalesProvider : FreezeHeaderBaseAdapter<ListItem>() {

    override fun itemType(): Int = 1
    override fun layoutId(): Int = R.layout.goods_list_item_instead_sales

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        // With no cached entry the offset is 1; then position 1 gives 1 + 1 = 2, an even sum, so
        // it gets tableCellColorful, while position 2 gets white.
        val headerIndex =
            CacheUtil.getCache("BATCH_GOODS_RECORD_HEADER_INDEX_NO_COST") as Int? ?: 1
        val backgroundId = if ((headerIndex + helper.bindingAdapterPosition) % 2 == 0) {
            R.color.tableCellColorful
        } else {
            R.color.white
        }
        helper.setBackgroundColor(
            R.id.item_layout,
            ContextCompat.getColor(context, backgroundId)
        )
        item as ProductBean
        // Despite its name, this local holds the app-wide weight unit from WeightUnitUtils; each
        // formatter below receives it after the item's own numberUnit and weight.
        val numberUnit = WeightUnitUtils.getWeightUnit()
        //货品名称
        helper.setText(R.id.tv_goods_name, (item.index + 1).toString() + "、" + item.productName)
        //类型
        InventoryTextUtils.bindTagStyle(
            context,
            helper.getView<TagView>(R.id.type_tagview),
            item.packKind,
            DecimalUtils.nonNullDecimal(item.packWeight).toString(),
            false,
            null,
            item.productStatus == 0
        )
        //进货
        helper.setText(
            R.id.tv_receipt,
            PriceTextFormatter.formatAmountWithLineBreak(
                item.packKind,
                item.purchaseDesc,
                item.purchaseNumber,
                item.numberUnit,
                item.purchaseWeight,
                numberUnit,
                true
            )
        )
        //销量
        helper.setText(
            R.id.tv_sales,
            PriceTextFormatter.formatAmountWithLineBreak(
                item.packKind,
                item.saleDesc,
                item.saleNumber,
                item.numberUnit,
                item.saleWeight,
                numberUnit,
                true
            )
        )
        //库存
        helper.setText(
            R.id.tv_inventory,
            PriceTextFormatter.formatAmountWithLineBreak(
                item.packKind,
                item.stockDesc,
                item.stockNumber,
                item.numberUnit,
                item.stockWeight,
                numberUnit,
                true
            )
        )

        val productStatus = item.productStatus
        // Only productStatus 1 counts as active; every other value, 0 included, takes the grey
        // branch. Both branches set every colour and visibility, so a recycled view holder never
        // keeps the previous row's state.
        if (productStatus == 1) {
            helper.setTextColor(
                R.id.tv_goods_name,
                ContextCompat.getColor(context, R.color.green_text_color_1)
            )
            helper.setTextColor(
                R.id.tv_receipt,
                ContextCompat.getColor(context, R.color.black_text_color_3)
            )
            helper.setTextColor(
                R.id.tv_sales,
                ContextCompat.getColor(context, R.color.black_text_color_3)
            )
            helper.setTextColor(
                R.id.tv_inventory,
                ContextCompat.getColor(context, R.color.black_text_color_3)
            )
            helper.setTextColor(
                R.id.tvGoodsRemark,
                ContextCompat.getColor(context, R.color.black_text_color_3)
            )
            helper.setGone(R.id.check_discontinued, false)
            helper.setGone(R.id.tv_disable, true)
            // Status 5 selects the true drawable of the discontinued toggle; any other status
            // selects the false one.
            if(item.status == 5){
                helper.setImageResource(
                    R.id.check_discontinued,
                    R.drawable.discontinued_selector_true
                )
            }else{
                helper.setImageResource(
                    R.id.check_discontinued,
                    R.drawable.discontinued_selector_flase
                )
            }
        } else {
            helper.setTextColor(
                R.id.tv_goods_name,
                ContextCompat.getColor(context, R.color.gray_text_color_2)
            )
            helper.setTextColor(
                R.id.tv_receipt,
                ContextCompat.getColor(context, R.color.gray_text_color_2)
            )
            helper.setTextColor(
                R.id.tv_sales,
                ContextCompat.getColor(context, R.color.gray_text_color_2)
            )
            helper.setTextColor(
                R.id.tv_inventory,
                ContextCompat.getColor(context, R.color.gray_text_color_2)
            )
            helper.setTextColor(
                R.id.tvGoodsRemark,
                ContextCompat.getColor(context, R.color.gray_text_color_2)
            )
            helper.setGone(R.id.check_discontinued, true)
            helper.setGone(R.id.tv_disable, false)
        }
        
        // 商品备注显示
        val binding = helper.itemView.getBinding<GoodsListItemInsteadSalesBinding>()
        // An empty or null remark shows "--" and hides the arrow; otherwise the remark is shown
        // together with the arrow.
        binding.tvGoodsRemark.text = if (TextUtils.isEmpty(item.remark)) "--" else item.remark
        binding.ivArror2.visibility = if(TextUtils.isEmpty(item.remark)) View.GONE else View.VISIBLE
    }

}
