/*
 * Lists recommended products with a name, pack tag, basket tag and stopped tag. Each row's select
 * action is labeled by product status.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.nonNullDecimal
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import app.product.pack.CategoryProductItem
import pro.cn.com.common.widget.TagView

class RecommendProductAdapter :
    BaseQuickAdapter<CategoryProductItem, BaseViewHolder>(R.layout.recommend_product_item_layout) {

    override fun convert(holder: BaseViewHolder, item: CategoryProductItem) {
        holder.setText(R.id.product_name, item.productName)

        val tagView: TagView = holder.getView(R.id.pack_tag_view)
        //包装标签
        InventoryTextUtils.bindTagStatusEnabled(context, tagView, item.packKind, item.packWeight.nonNullDecimal().toString(),false)

        // The basket tag is hidden when basketType is 0.
        holder.setGone(R.id.tvBasket, item.basketType == 0)
        holder.getView<TagView>(R.id.tvBasket).text = item.basketName

        // The stopped tag is hidden only for status 1; any other status shows it.
        holder.setGone(R.id.stop_tag_view, item.productStatus == 1)
        // Status 0 reads as select-and-enable and every other status as plain select. So status 2
        // shows the stopped tag together with the plain select label.
        holder.setText(
            R.id.select_tv,
            if (item.productStatus == 0) "选择并启用" else "选择"
        )
    }

}
