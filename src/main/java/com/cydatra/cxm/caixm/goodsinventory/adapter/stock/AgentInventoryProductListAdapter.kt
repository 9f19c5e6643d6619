/*
 * Multi-type adapter for an agent's inventory product list, mixing batch headers, goods rows,
 * footers, cost tables, remarks and refund records as ListItem entries. Each entry's itemType
 * picks the provider that draws it. The six batch and cost providers that implement
 * ProductListItem are also kept in providers so setListener can hand them a ProductItemListener;
 * the rest are registered only with the adapter.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter.stock

import app.adapter.AgentCostTableBottomProvider
import app.adapter.AgentCostTableItemProvider
import app.adapter.BatchInsteadSalesHeaderProvider
import app.adapter.BatchWithCostHeaderProvider
import app.adapter.CostTableHeaderProvider
import app.adapter.GoodsListInsteadSalesProvider
import app.adapter.InsteadSalesFooterProvider
import app.adapter.InsteadSalesWithCostFooterProvider
import app.adapter.InsteadSalesWithCostItem
import app.adapter.RefundRecordHeaderProvider
import app.adapter.RefundRecordProvider
import app.adapter.RefundTotalProvider
import app.adapter.SelfSalesRemarkProvider

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cydatra.cxm.caixm.R

import app.freeze.adapter.ProductItemListener
import app.freeze.adapter.ProductListItem

import app.list.ListItem

import app.adapter.sales.IntTransform

class AgentInventoryProductListAdapter(backgroundSetCallback: IntTransform) :
    BaseProviderMultiAdapter<ListItem>() {

    companion object {
        const val SPAN_COUNT = 8
    }

    /**
     * Holds only the providers added in init through let blocks; the cost-table, remark and refund
     * providers are not in it, so setListener never reaches them.
     */
    val providers: MutableList<ProductListItem> = mutableListOf()

    /**
     * Every ListItem's itemType must match one of the providers registered in init.
     */
    override fun getItemType(data: List<ListItem>, position: Int): Int {
        return data[position].itemType
    }

    init {
        BatchInsteadSalesHeaderProvider().let {
            providers.add(it)
            addItemProvider(it)
        }
        GoodsListInsteadSalesProvider().let {
            providers.add(it)
            addItemProvider(it)
        }
        InsteadSalesFooterProvider().let {
            providers.add(it)
            addItemProvider(it)
        }

        //成本
        BatchWithCostHeaderProvider().let {
            providers.add(it)
            addItemProvider(it)
        }
        InsteadSalesWithCostItem().let {
            providers.add(it)
            addItemProvider(it)
        }
        InsteadSalesWithCostFooterProvider().let {
            providers.add(it)
            addItemProvider(it)
        }
        addItemProvider(CostTableHeaderProvider())
        // backgroundSetCallback goes only to the cost-table item provider.
        addItemProvider(AgentCostTableItemProvider(backgroundSetCallback))
        addItemProvider(AgentCostTableBottomProvider())

        //备注
        addItemProvider(SelfSalesRemarkProvider())
        //退款
        addItemProvider(RefundRecordHeaderProvider())
        addItemProvider(RefundRecordProvider())
        addItemProvider(RefundTotalProvider())
        // Taps on any of these views, in whichever row type contains them, go to the adapter's
        // child-click listener.
        addChildClickViewIds(
            R.id.goods_layout,
            R.id.ll_operation,
            R.id.tv_receipt,
            R.id.tvPurchaseUnitPrice,
            R.id.tvPurchaseAmount,
            R.id.tvCostUnitPrice,
            R.id.tvCostAmount,
            R.id.tv_sales,
            R.id.tv_inventory,
            R.id.iv_arror,
            R.id.tvRefundDetail,
            R.id.tvGoodsRemark,
            R.id.ivArror2,
            R.id.layoutRemarkImgs,
            R.id.tvFeeRemark,
            R.id.ivFeeArror,
        )
    }

    /**
     * Passes the same listener to each tracked provider through setScrollView.
     */
    fun setListener(listener: ProductItemListener) {
        providers.forEach {
            it.setScrollView(listener)
        }
    }


}
