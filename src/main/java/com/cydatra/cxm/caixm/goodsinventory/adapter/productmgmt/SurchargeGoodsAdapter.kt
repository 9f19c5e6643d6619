/*
 * Binds each product pack detail to a row with its name, a pack-kind tag and a nested two-column
 * grid of its surcharge fees, each grid getting its own SurchargeFeeAdapter.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.ProductSurchargeGoodsItemBinding
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.nonNullDecimal

import app.product.pack.ProductPackDetail

import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration

class SurchargeGoodsAdapter(data: MutableList<ProductPackDetail>) :
    BaseQuickAdapter<ProductPackDetail, BaseViewHolder>(R.layout.product_surcharge_goods_item, data) {

    override fun convert(holder: BaseViewHolder, item: ProductPackDetail) {
        holder.setIsRecyclable(false)
        with(holder.itemView.getBinding(ProductSurchargeGoodsItemBinding::class.java)) {
            tvGoodsName.text = item.productName
            var vis = View.VISIBLE
            // An empty product name hides both the name and the pack-kind tag together, though the
            // tag is still bound.
            if (TextUtils.isEmpty(item.productName)) {
                vis = View.GONE
            }
            tvGoodsName.visibility = vis
            tagPackKind.visibility = vis
            InventoryTextUtils.bindTagStatusEnabled(
                context, tagPackKind,
                item.packKind,
                item.packWeight.nonNullDecimal().toString(), false
            )
            // The nested grid is set up on every bind: a new two-column layout manager, a spacing
            // decoration of 16dp and 50dp converted to pixels, and a new adapter.
            feeList.layoutManager = GridLayoutManager(context, 2)
            feeList.addItemDecoration(
                GridSpaceItemDecoration(
                    PrinterUtils.dp2px(context, 16f),
                    PrinterUtils.dp2px(context, 50f),
                    false
                ).setEndFromSize(0)
            )
            // toMutableList copies the fee list, so adding or removing items in the nested adapter
            // leaves item.feeList unchanged.
            feeList.adapter = SurchargeFeeAdapter(item.feeList.toMutableList())
        }
    }

}
