/*
 * Child-fragment container for the cashier settlement tab that switches pages by string key. Both
 * the un-settled and settled keys map to the single SettlementHomeFrag created in onInitData. The
 * goods-sale-order key builds a fresh SettleBatchGoodsSaleInfoFragment each time, and that
 * fragment is removed when leaving it. Switches come from onResult router params or from
 * StringValue events on EventBusHelper. After each switch, a new fragment that is an IRouterLoad
 * receives the params queued in RouterManager for its key, or a new BundleNode.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.action.TargetHolder
import app.action.StringValue
import app.action.TypedHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.BundleNode
import com.cydatra.cxm.caixm.base.bean.PageParams
import app.callback2.ItemCallback as IRouterLoad
import com.cydatra.cxm.caixm.databinding.FragNewCashierSettlementContainerBinding
import com.cydatra.cxm.caixm.supercashier.ordercenter.ITabPage
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.RouterManager
import pro.cn.com.common.log.LogUtil
import app.router.Router

class MainSettlementContainerFrag : BaseFrag<FragNewCashierSettlementContainerBinding?>(), ITabPage, IRouterLoad {
    private val pages = HashMap<String?, Fragment?>()
    private var currentPageKey: String? = null

    private var currentFragment: Fragment? = null
    /**
     * Keys differ even when they share a fragment, so going from "SUB_PAGE_CASHIER_UN_SETTLE" to
     * "SUB_PAGE_CASHIER_SETTLED_ALREADY" passes the early return, shows the same
     * SettlementHomeFrag and delivers new router params to it.
     */
    private fun showPage(pageKey: String?) {
        var pageKey = pageKey
        if (pageKey == currentPageKey) {
            return
        }

        var targetFrag: Fragment? = if ("SUB_PAGE_CASHIER_GOODS_SALE_ORDER" == pageKey) {
            SettleBatchGoodsSaleInfoFragment()
        } else {
            pages[pageKey]
        }

        // Unknown keys fall back to the un-settled page; for example, "X" has no entry, so that
        // page is shown and "SUB_PAGE_CASHIER_UN_SETTLE" is recorded as current. Before onInitData
        // fills pages, the method logs and returns with nothing changed.
        if (null == targetFrag) {
            val undefinedSettlePage: Fragment? = pages["SUB_PAGE_CASHIER_UN_SETTLE"]
            if (null == undefinedSettlePage) {
                LogUtil.e(TAG, "The page 'SUB_PAGE_CASHIER_UN_SETTLE' not found.")
                return
            }
            targetFrag = undefinedSettlePage
            pageKey = "SUB_PAGE_CASHIER_UN_SETTLE"
        }

        currentPageKey = pageKey
        // Runs pending commits first, so isAdded and isHidden below reflect earlier switches.
        childFragmentManager.executePendingTransactions()
        var transaction = childFragmentManager.beginTransaction()
        for (key in pages.keys) {
            val page = pages[key]
            if (targetFrag == page) continue
            if ((page)?.isAdded == true) {
                if (!page.isHidden) {
                    transaction.hide(page)
                }
            }
        }

        // The sale-order fragment is never stored in pages, so the hide loop misses it; it is
        // removed here, and a fresh one is built on each visit.
        if (currentFragment is SettleBatchGoodsSaleInfoFragment) {
            transaction.remove(currentFragment as Fragment)
        }

        if (!targetFrag.isAdded) {
            // A fragment already holding this tag is removed in its own committed transaction,
            // which also carries the hides above, before the add starts a new one.
            val replace = childFragmentManager.findFragmentByTag(currentPageKey)
            if (null != replace) {
                transaction.remove(replace)
                transaction.commitAllowingStateLoss()

                transaction = childFragmentManager.beginTransaction()
            }

            transaction.add(R.id.layout_container, targetFrag!!, currentPageKey)
        } else {
            transaction.show(targetFrag)
        }
        transaction.commitAllowingStateLoss()

        currentFragment = targetFrag
        if (currentFragment is IRouterLoad) {
            // The Runnable reads currentPageKey and currentFragment when it runs, not when it is
            // posted, so a later showPage call that runs first changes which page gets the params.
            runOnUiThread(object : Runnable {
                override fun run() {
                    val params: PageParams?
                    val node: PageParams? = RouterManager.getInstance().findTopByKey(
                        Router.createSettledRouter(currentPageKey)
                    )
                    // Params queued for this key are taken through removeAllByKey; otherwise the
                    // page gets a new BundleNode built from the key.
                    if (null != node) {
                        params = RouterManager.getInstance().removeAllByKey(
                            Router.createSettledRouter(currentPageKey)
                        )!!
                    } else {
                        params = BundleNode(
                            Router.createSettledRouter(currentPageKey)
                        )
                    }

                    (currentFragment as IRouterLoad).onResult(params)
                }
            })
        }
    }

    override fun onInitData() {
        val frag = SettlementHomeFrag()
        pages["SUB_PAGE_CASHIER_UN_SETTLE"] = frag
        pages["SUB_PAGE_CASHIER_SETTLED_ALREADY"] = frag

        showPage("SUB_PAGE_CASHIER_UN_SETTLE")
    }

    override fun onTabPageArgs(bundle: Bundle?) {
        if (currentFragment is ITabPage) {
            (currentFragment as ITabPage).onTabPageArgs(bundle)
        }
    }

    /**
     * Adds to the base class's list, creating one when it returns null; the event's value must be
     * non-null because of the !! before showPage.
     */
    override fun createSubscribes(): MutableList<TargetHolder>? {
        var lstSubscribe = super.createSubscribes()
        if (null == lstSubscribe) {
            lstSubscribe = ArrayList<TargetHolder>()
        }
        lstSubscribe.add(EventBusHelper.getInstance().subscribe<StringValue>(object :
            TypedHolder<StringValue>(StringValue::class.java) {
            override fun onEvent(event: StringValue) {
                LogUtil.d(TAG, "subscribe call SwitchSettledPageStatusEvent: " + event + " in " + this@MainSettlementContainerFrag)
                val targetPageKey = event.getValue()
                LogUtil.d(TAG, "Switch key: " + targetPageKey)
                showPage(targetPageKey!!)
            }
        }))
        return lstSubscribe
    }

    /**
     * Null params are ignored; otherwise the key inside params selects the page.
     */
    override fun onResult(params: PageParams?) {
        if (null == params) return

        val targetPageKey = params.key.key
        showPage(targetPageKey!!)
    }

    companion object {
        private val TAG: String = MainSettlementContainerFrag::class.java.simpleName
    }
}
