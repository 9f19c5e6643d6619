/*
 * Binds each CustomerBasketBean into an item_total_less_basket row, showing its basket name and
 * its credit count followed by 个.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.CustomerBasketBean
import com.cydatra.cxm.caixm.utils.BigDecimalUtils

class TotalLessBasketAdapter : BaseQuickAdapter<CustomerBasketBean, BaseViewHolder>(R.layout.item_total_less_basket) {

    override fun convert(holder: BaseViewHolder, item: CustomerBasketBean) {
        holder.setText(R.id.tv_basket_name, item.basketName)

        // toPlainString prints the count without exponent notation, so a value held as 1E+1 shows
        // as 10个.
        holder.setText(R.id.tv_basket_num, BigDecimalUtils.nonNullDecimal(item.creditCount).toPlainString() + "个")
    }

}
