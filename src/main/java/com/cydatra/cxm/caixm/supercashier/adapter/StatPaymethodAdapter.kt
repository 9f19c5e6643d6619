/*
 * Shows payment-method totals as grid tiles, each with a name, an icon loaded by Glide and an
 * amount. When itemHeight is positive every tile is forced to that height; a zero or negative
 * value leaves the layout height untouched.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import app.ordercenter.ProductInfo
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.databinding.StatPaymethodItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils

class StatPaymethodAdapter(val itemHeight: Int, paymethodList: MutableList<ProductInfo>) :
    BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.stat_paymethod_item, paymethodList) {
    /**
     * The icon size in pixels is read once from the dimension resource and passed to
     * buildImageUrl, so the requested image matches the displayed icon size.
     */
    val iconSize = MyApplication.getAppContext().resources.getDimension(R.dimen.common_length_size_32).toInt()

    override fun convert(holder: BaseViewHolder, item: ProductInfo) {
        if (itemHeight > 0) {
            // The cast assumes the list uses a GridLayoutManager; under any other layout manager
            // it would throw.
            val lp = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
            lp.height = itemHeight
            holder.itemView.layoutParams = lp
        }
        with(holder.itemView.getBinding(StatPaymethodItemBinding::class.java)) {
            tvPaymethodName.text = OrderPrintUtils.insertNewLine(5, item.name)
            // Glide is scoped to the root view, so loads follow that view's lifecycle and are
            // re-targeted to ivPaymethodIcon when a tile is rebound.
            Glide.with(root).load(SingletonHolder.getInstance().buildImageUrl(item.imageUrl, iconSize)).into(ivPaymethodIcon)
            tvPaymethodAmount.text = BigDecimalUtils.nonNullDecimal(item.amount).toString()
        }
    }
}
