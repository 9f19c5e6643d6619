/*
 * Renders stock-edit rows for several document kinds. In init, operationType and businessType pick
 * one body layout, which is registered for both item types 1 and 2, so every row uses that layout.
 * convert paints an alternating row background, a 1-based position number and the name, then
 * bindStockInfo fills operation-specific fields from the matching sub-object of StockManagerBean.
 * Both constructor values are vars, but the layout is chosen only once in init, so later changes
 * affect only which branch bindStockInfo takes.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import app.model2.StockManagerBean
import pro.cn.com.common.widget.TagView

class GoodsStockEditAdapter(
    var businessType: Int,
    var operationType: Int,
    data: MutableList<StockManagerBean>
) : BaseMultiItemQuickAdapter<StockManagerBean, BaseViewHolder>(data) {
    /**
     * Stays null when operationType matches none of the branches below.
     */
    private var bodyLayoutId: Int? = null

    init {
        // Codes 1, 3 and 11 share the insert layouts and code 4 uses refund layouts. For all four,
        // businessType 2 picks the retail variant and any other value picks the agent one. Codes
        // 5, 7 and 13 each use a single layout.
        bodyLayoutId = when (operationType) {
            11 -> {
                if (businessType == 2) {
                    //插入商品（零售）
                    R.layout.goods_stock_insert_body_by_retail
                } else {
                    //插入商品（代理）
                    R.layout.goods_stock_insert_body_by_agent
                }
            }
            5 -> {
                //分批盘点商品
                R.layout.goods_stock_check_body_by_batch
            }
            13 -> {
                //调货
                R.layout.goods_stock_transfer
            }
            7 -> {
                //报损商品
                R.layout.goods_stock_breakage_body_by_batch
            }
            1 -> {
                if (businessType == 2) {
                    R.layout.goods_stock_insert_body_by_retail
                } else {
                    R.layout.goods_stock_insert_body_by_agent
                }
            }
            3 -> {
                if (businessType == 2) {
                    R.layout.goods_stock_insert_body_by_retail
                } else {
                    R.layout.goods_stock_insert_body_by_agent
                }
            }
            4 -> {
                //退货
                if (businessType == 2) {
                    R.layout.goods_stock_refund_body_by_retail
                } else {
                    R.layout.goods_stock_refund_body_by_agent
                }
            }
            else -> {
                null
            }
        }
        // The !! throws during construction for any operationType other than 1, 3, 4, 5, 7, 11 or
        // 13.
        addItemType(1, bodyLayoutId!!)
        addItemType(2, bodyLayoutId!!)
        // Taps on ll_delete reach the host through the library's child-click listener.
        addChildClickViewIds(R.id.ll_delete)
    }


    override fun convert(holder: BaseViewHolder, item: StockManagerBean) {

        //设置背景
        if (holder.bindingAdapterPosition % 2 == 0) {
            // Even positions (0, 2, 4…) get white and odd ones get green, giving striped rows.
            holder.setBackgroundColor(R.id.item_layout, ContextCompat.getColor(context, R.color.white_bg_color_1))
        } else {
            holder.setBackgroundColor(R.id.item_layout, ContextCompat.getColor(context, R.color.green_bg_color_3))
        }
        // The number is 1-based, so position 0 shows "1".
        holder.getView<TagView>(R.id.position_num).text = (holder.bindingAdapterPosition + 1).toString()
        //设置名称
        holder.setText(R.id.tv_goods_name, item.productName)
        //不同单据类型前端展示不同
        bindStockInfo(holder, item)
    }

    /**
     * 不同单据类型前端展示不同
     */
    fun bindStockInfo(holder: BaseViewHolder, item: StockManagerBean) {

        // Only codes 5, 7, 13 and 11 fill extra fields, and each of these requires its matching vo
        // to be non-null. Codes 1, 3 and 4 show only the number and the name.
        when (operationType) {
            // One checkStockVo supplies all three values: current stock, counted stock and their
            // difference.
            5 -> {
                //当前库存
                holder.setText(
                    R.id.tv_current_stock,
                    StockDisplayUtils.formatCurrentStock(true, true, item.checkStockVo!!)
                )
                //实际库存
                holder.setText(R.id.tv_actual_stock, StockDisplayUtils.formatCheckStock(item.checkStockVo!!))
                //差异数量
                holder.setText(R.id.tvStockDiff, StockDisplayUtils.formatStockDifference(item.checkStockVo!!))

            }
            7 -> {
                //报损数量
                holder.setText(R.id.tv_lost_num, StockDisplayUtils.formatUnpackListStock(item.lossStockVo!!))
            }
            13 -> {
                //调货库存
                holder.setText(R.id.tv_inventory, StockDisplayUtils.formatTransferStock(item.transferStockVo!!))
            }
            11 -> {
                //插入商品库存
                holder.setText(R.id.tv_inventory, StockDisplayUtils.formatAddStock(item.addStockVo!!))
            }
            else -> {

            }
        }
    }
}
