/*
 * Binds a product's header row from an OrderDetailProductListRootNode: the numbered name, remark,
 * pack tag, supplier batch, two flag labels and the subtotal span. Each optional view gets its
 * visibility set on both branches, so a recycled row never keeps the previous item's state.
 */
package app.ordercenter

import android.text.TextUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetailProductListRootNode
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils

import pro.cn.com.common.widget.TagView

import app.base2.AbstractAsyncTask

import com.chad.library.adapter.base.entity.node.BaseNode

class HeaderItemProvider : AbstractAsyncTask() {
    override fun itemType(): Int = 0


    override fun layoutId(): Int = R.layout.order_detail_product_list_header_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is OrderDetailProductListRootNode) {
            // index is zero-based here, so an index of 0 shows as 1、 before the name.
            helper.setText(R.id.tv_product_name, (item.index + 1).toString() + "、" + item.productName)
            helper.setGone(R.id.tvRemark, TextUtils.isEmpty(item.remark))
            // The text is set even for an empty remark; in that case the view is already hidden.
            helper.setText(R.id.tvRemark, "备注：" + item.remark)

            val v = helper.getView<TagView>(R.id.pack_kind_view)
            InventoryTextUtils.bindTagStatus(context, v, item.packType, BigDecimalUtils.nonNullDecimal(item.packWeight).toString())
            // Only supplierName decides whether this line shows. carNo is appended after a single
            // space.
            if (item.supplierName.isNullOrEmpty()) {
                helper.setGone(R.id.tv_supplier_batch, true)
            } else {
                helper.setText(R.id.tv_supplier_batch, item.supplierName + " " + item.carNo)
                helper.setGone(R.id.tv_supplier_batch, false)
            }
            // Each flag label is visible only while its flag is true.
            helper.setGone(R.id.tv_isInclude_Trade, !item.isInclude)
            helper.setGone(R.id.tv_replenish_flag, !item.isReplenish)
            val subtotalAndDiscount = InventoryTextUtils.buildPriceSpan(context, "小计", item.orderAmountWithEtcFee, R.color.gray_text_color_1,R.color.black_text_color_2, R.dimen.common_text_size_18, R.dimen.common_text_size_20)
            helper.setText(R.id.tv_product_price, subtotalAndDiscount)
        }

    }
}
