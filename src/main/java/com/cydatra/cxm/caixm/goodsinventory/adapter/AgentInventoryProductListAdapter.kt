/*
 * Builds the multi-type agent inventory list. Each row is drawn by the item provider that matches
 * its itemType, and taps on the listed child view ids go through the adapter's child-click
 * handling. The provider set is fixed in init. The five shop-agent providers, including the one
 * that receives backgroundSetCallback, are added only when shopInventoryAgent() is true at
 * construction time.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.AppConfigUtils
import entity.AgentInventoryItem
import provider.ActionProvider
import provider.BackgroundProvider
import provider.BackgroundSetCallback
import provider.ExtraProvider
import provider.ItemProvider
import provider.ShopBarProvider
import provider.SubtitleProvider
import provider.SummaryProvider
import provider.TitleProvider

class AgentInventoryProductListAdapter(
    backgroundSetCallback: BackgroundSetCallback,
) :
    BaseProviderMultiAdapter<AgentInventoryItem>() {

    init {
        addItemProvider(TitleProvider())
        // The flag is read only here, so a later config change does not affect an existing
        // adapter. When it is false, backgroundSetCallback goes unused.
        if (AppConfigUtils.getInstance().shopInventoryAgent()) {
            addItemProvider(ShopBarProvider())
            addItemProvider(SummaryProvider())
            addItemProvider(BackgroundProvider(backgroundSetCallback))
            addItemProvider(ActionProvider())
            addItemProvider(ExtraProvider())
        }
        addItemProvider(SubtitleProvider())
        addItemProvider(ItemProvider())

        addChildClickViewIds(
            R.id.goods_layout, R.id.ll_operation, R.id.tv_receipt,
            R.id.tvPurchaseUnitPrice, R.id.tvPurchaseAmount,
            R.id.tvCostUnitPrice, R.id.tvCostAmount,
            R.id.tv_sales, R.id.tv_inventory, R.id.iv_arror,
        )
    }

    /**
     * The row type is taken straight from the item, so each itemType in the data is expected to
     * match one of the providers registered above.
     */
    override fun getItemType(data: List<AgentInventoryItem>, position: Int): Int {
        return data[position].itemType
    }

    companion object
}
