/*
 * Builds the inventory screen's tab set from the stall configuration and the logged-in user's sale
 * type, then hands each tab's key and title to the action bar tab strip and shows the first tab's
 * fragment in a child container. Later tab clicks go through a companion helper that adds the
 * chosen fragment on first use, shows it and hides every other added one in a single transaction.
 * The tabs list is shared state: its fragment instances live as long as this fragment, so their
 * added state decides whether a switch adds or only shows.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.os.Bundle
import android.view.View
import app.listener.PageEntry
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.FragmentGoodsInventoryBinding
import com.cydatra.cxm.caixm.utils.StallConfig
import pagecache.PageInfo

class MainStockContainerFragment : BaseFrag<FragmentGoodsInventoryBinding>() {

    override fun onInitData() {
        // empty
    }

    /**
     * Built once, when the instance is constructed, so the session's sale type at that moment
     * fixes the tabs. Outside stall type eight, product management is always appended last. For
     * example, sale type 3 yields batch, goods and product management, while a sale type outside 1
     * to 5 yields only product management.
     */
    private val tabs: List<PageEntry> = mutableListOf<PageEntry>().apply {
        when {

            //[入库->货品管理]合并为一个
            StallConfig.isStallTypeEight() -> {

                add(
                    PageEntry(
                        pageKey = "PRODUCT_MANAGEMENT",
                        pageTitle = "货品管理",
                        fragment = ProductManagementFragment()
                    )
                )
            }

            else -> {

                // Sale types 4 and 5 give the same single batch tab. Types 1 and 2 differ from
                // them only in the tab title.
                when (SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType) {
                    // 1  纯批次的
                    1 -> {
                        // 批次入库
                        add(
                            PageEntry(
                                pageKey = "AGENT_INVENTORY_MANAGE",
                                pageTitle = "库存管理",
                                fragment = StockManageByBatchFragment()
                            )
                        )
                    }
                    // 2  纯货品的
                    2 -> {
                        // 商品入库
                        add(
                            PageEntry(
                                pageKey = "SELF_INVENTORY_MANAGE",
                                pageTitle = "库存管理",
                                fragment = StockManageByGoodsFragment()
                            )
                        )
                    }
                    // 3  代理（抽货品）
                    3 -> {

                        // 批次入库
                        add(
                            PageEntry(
                                pageKey = "AGENT_INVENTORY_MANAGE",
                                pageTitle = "入库-批次",
                                fragment = StockManageByBatchFragment()
                            )
                        )

                        // 商品入库
                        add(
                            PageEntry(
                                pageKey = "SELF_INVENTORY_MANAGE",
                                pageTitle = "入库-货品",
                                fragment = StockManageByGoodsFragment()
                            )
                        )

                    }
                    // 4  代理（批次）
                    4 -> {

                        // 批次入库
                        add(
                            PageEntry(
                                pageKey = "AGENT_INVENTORY_MANAGE",
                                pageTitle = "入库-批次",
                                fragment = StockManageByBatchFragment()
                            )
                        )
                    }
                    // 5  只代理批次的
                    5 -> {
                        // 批次入库
                        add(
                            PageEntry(
                                pageKey = "AGENT_INVENTORY_MANAGE",
                                pageTitle = "入库-批次",
                                fragment = StockManageByBatchFragment()
                            )
                        )
                    }
                }

                // This is the only tab the outer else branch adds unconditionally, so the list is
                // never empty on this path.
                add(
                    PageEntry(
                        pageKey = "PRODUCT_MANAGEMENT",
                        pageTitle = "货品管理",
                        fragment = ProductManagementFragment()
                    )
                )

            }

        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val indexs: MutableList<PageInfo> = ArrayList()
        for (item: PageEntry in tabs) {
            val pageInfo = PageInfo(item.pageKey, item.pageTitle)
            // The entry's badge count is carried over as the tab's page number.
            pageInfo.pageNumber = item.badgeCount
            indexs.add(pageInfo)
        }
        // The strip's order follows the list order, which matches the order of the first-shown
        // fragment and the click handling below.
        getBinding().layoutActionBar.getmLeftAction().setTabsFromItems(indexs)


        childFragmentManager.beginTransaction().run {
            // Lets the fragment manager reorder and merge the operations in this transaction.
            setReorderingAllowed(true)


            // Only the first tab is attached here. The others are attached lazily the first time
            // their title is clicked.
            if (tabs.isNotEmpty()) tabs[0].let {
                // Back from a full-screen page the view is made anew while the tab is still added.
                if (!it.fragment.isAdded) add(R.id.layout_content_container, it.fragment)
                show(it.fragment)
            }


            // commit schedules the transaction rather than running it immediately.
            commit()
        }

        // The listener passes no saved state, so tab switching works after a restore as well.
        getBinding().layoutActionBar.getmLeftAction().setOnTabTitleClickListener { key -> showSelectedTab(null, this, key) }

    }

    companion object {

        /**
         * Works on the same fragment instances held in that.tabs. An unknown key matches nothing,
         * so every added tab is hidden and none is shown.
         */
        private fun showSelectedTab(
            savedInstanceState: Bundle?,
            that: MainStockContainerFragment,
            key: String
        ) {

            // Switching only happens when the passed state is null.
            if (null == savedInstanceState) {

                that.childFragmentManager.beginTransaction().run {
                    setReorderingAllowed(true)

                    // add | show | hide
                    that.tabs.forEach {
                        if (it.pageKey == key) {
                            // Adds on first selection only, because adding an already added
                            // fragment again is not allowed.
                            if (!it.fragment.isAdded) {
                                add(R.id.layout_content_container, it.fragment)
                            }
                            show(it.fragment)

                        } else {

                            // Tabs that were never opened stay unattached. Only added ones need
                            // hiding.
                            if (it.fragment.isAdded) {
                                hide(it.fragment)
                            }
                        }
                    }

                    commit()
                }
            }


        }

    }

}
