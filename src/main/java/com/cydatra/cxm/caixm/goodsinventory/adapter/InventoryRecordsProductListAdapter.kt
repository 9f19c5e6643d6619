/*
 * Detail list for an inventory record in which BaseBinderAdapter picks a binder by each item's
 * class. That lets one list mix headers, product rows, a summary, a cost section, refund rows and
 * remarks. The permission check at construction decides whether product rows and the summary use
 * cost-showing binders. Binders that are ProductListItem are also kept in binders, so
 * registerListener can pass a ProductItemListener to them.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.utils.PermissionManager
import binder.GoodsRefundHeaderBinder
import binder.GoodsRefundRecordBinder
import binder.GoodsRefundTotalBinder
import binder.InventoryRecordHeaderBinder
import binder.InventoryRecordHeaderWithCostBinder
import app.model2.BatchFeeDetailModel
import app.model2.BatchRemarkEntity
import app.model2.GoodsRefundRecord
import app.model2.GoodsSubtitleItem
import app.model2.GoodsTitleItem
import app.model2.PersonalProductDetail
import app.model2.RefundSummary
import app.model2.SpacerListItem
import app.model2.SummaryListItem
import app.model2.TotalAmount
import app.freeze.adapter.ProductItemListener
import app.freeze.adapter.ProductListItem
import app.adapter.sales.GoodsListItemSelfSalesBatch
import app.adapter.sales.GoodsListItemSelfSalesBatchCost
import app.adapter.sales.RetailNoGoodsItem
import app.adapter.sales.SelfSaleAgentPayListItem
import app.adapter.sales.SelfSalesBatchCostFooter
import app.adapter.sales.SelfSalesBatchFooter
import app.adapter.sales.SelfSalesCostListBottom
import app.adapter.sales.SelfSalesCostListHeader
import app.adapter.sales.SelfSalesRemarkListItem

class InventoryRecordsProductListAdapter : BaseBinderAdapter() {

    /**
     * Only binders added here receive the listener: the cost header always, and the cost product
     * row and cost footer only under the permission.
     */
    val binders = mutableListOf<ProductListItem>()

    init {

        // 1. 标题
        InventoryRecordHeaderWithCostBinder().let {
            binders.add(it)
            // The cost header is bound to GoodsSubtitleItem and the plain header to
            // GoodsTitleItem, so the item class placed in the data decides which appears.
            addItemBinder(GoodsSubtitleItem::class.java, it)
        }
        
        addItemBinder(GoodsTitleItem::class.java, InventoryRecordHeaderBinder())

        // Checked once here; either permission selects the cost binders. PersonalProductDetail and
        // SummaryListItem are registered exactly once on either path.
        if (PermissionManager.getInstanceOrNull().isLoggedInWithCode02013003() || PermissionManager.getInstanceOrNull().hasAnyCode02016()) {
            //商品信息-带成本
            GoodsListItemSelfSalesBatchCost().let {
                binders.add(it)
                addItemBinder(PersonalProductDetail::class.java, it)
            }

            SelfSalesBatchCostFooter().let {
                binders.add(it)
                addItemBinder(SummaryListItem::class.java, it)
            }
        } else {

            addItemBinder(PersonalProductDetail::class.java, GoodsListItemSelfSalesBatch())

            // 3. 总计
            addItemBinder(SummaryListItem::class.java, SelfSalesBatchFooter())
        }

        // ComposeStabilityMarker items render through RetailNoGoodsItem.
        addItemBinder(ComposeStabilityMarker::class.java, RetailNoGoodsItem())

        // 5. 成本列表
        addItemBinder(String::class.java, SelfSalesCostListHeader())
        // 6. 明细
        addItemBinder(BatchFeeDetailModel::class.java, SelfSaleAgentPayListItem())
        // 7. 成本合计
        addItemBinder(TotalAmount::class.java, SelfSalesCostListBottom())
        // 8. 退货
        addItemBinder(SpacerListItem::class.java, GoodsRefundHeaderBinder())
        // Refund rows and their total use separate item classes, so they can appear independently
        // of the header.
        addItemBinder(GoodsRefundRecord::class.java, GoodsRefundRecordBinder())
        addItemBinder(RefundSummary::class.java, GoodsRefundTotalBinder())

        // 9. 备注
        addItemBinder(BatchRemarkEntity::class.java, SelfSalesRemarkListItem())

        // One child-click listener serves views from several binders, so the host tells them apart
        // by view id.
        addChildClickViewIds(
            R.id.tvRefundDetail,
            R.id.tvGoodsRemark,
            R.id.ivArror2,
            R.id.layoutRemarkImgs,
            R.id.tvRemark,
            R.id.ivArror
        )
    }

    /**
     * Effective for a binder only if it was added to binders in init.
     */
    fun registerListener(listener: ProductItemListener) {
        binders.forEach {
            it.setScrollView(listener)
        }
    }
}
