/*
 * Funds management screen with up to two tabs, batch settlement and supplier management, each
 * hosted as a child fragment in layout_container. onInitData adds a tab only when the user's sale
 * or stall type and permission codes allow it, passes the titles and keys to the action bar, and
 * opens the first tab. showPage hides the other tabs and either adds the chosen fragment or shows
 * it again. When it is shown again, a delayed event asks that tab to refresh, and onResult is
 * forwarded to whichever child is current.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import androidx.fragment.app.Fragment
import app.action.EventMessage
import app.callback2.ItemCallback
import app.event.RefreshEvent4
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.PageParams
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.LayoutSettlementHomeBinding
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.StallConfig

/**
 * <pre>
 *     desc   : 资金管理页面：
 *     1、批次结算
 *     2、货主管理
 * </pre>
 */
class SettlementHomeFrag : BaseFrag<LayoutSettlementHomeBinding>(), ItemCallback {
    /**
     * Maps a page key to its fragment; the same key is the fragment tag in childFragmentManager.
     */
    private val pageFragments = HashMap<String, Fragment>()
    /**
     * Empty until the first showPage, so the first call is never skipped.
     */
    private var currentKey: String = ""
    private var currentFragment: Fragment? = null

    override fun onInitData() {

        // Filled in parallel, so the title at index i labels the key at index i.
        val pageKeys = ArrayList<String>()
        val keyTitles = ArrayList<String>()
        if ((StallConfig.isSaleTypeOneFiveOrThree() || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 4) &&
                PermissionManager.getInstanceOrNull().hasCode02015001()) {
            pageKeys.add(PAGE_KEY_SETTLEMENT)
            keyTitles.add("批次结算")
            pageFragments[PAGE_KEY_SETTLEMENT] = SettlementH5ManageFrag()
        }

        if (PermissionManager.getInstanceOrNull().hasCode02006001() && !StallConfig.isStallTypeFive()) {
            pageKeys.add(PAGE_KEY_SUPPLIER)
            keyTitles.add("货主管理")
            pageFragments[PAGE_KEY_SUPPLIER] = SupplierH5ManageFrag()
        }

        val leftAction = binding.layoutActionBar.getmLeftAction()

        leftAction.setSingleTitleText(null)
        leftAction.setTabTitlesWithKeys(
                keyTitles.toTypedArray(),
                pageKeys.toTypedArray()
        )

        leftAction.setOnTabTitleClickListener { key -> showPage(key) }

        // When neither permission check passes, no tab is added and no page is shown.
        if (pageKeys.isNotEmpty()) {
            showPage(pageKeys[0])
        }
    }

    private fun showPage(key: String) {
        // A repeated key is ignored only when there are at least two tabs. With a single tab,
        // clicking it again takes the show path and posts a refresh.
        if (key == currentKey && pageFragments.size > 1) {
            return
        }

        currentKey = key
        val fragment = pageFragments[currentKey]!!

        // Flushes earlier commits so that isAdded and isHidden below reflect the real state.
        childFragmentManager.executePendingTransactions()

        var ft = childFragmentManager.beginTransaction()

        for (f in pageFragments.values) {
            if (fragment != f && f.isAdded && !f.isHidden) {
                ft.hide(f)
            }
        }

        if (!fragment.isAdded) {
            // A leftover fragment under the same tag is removed in its own committed transaction
            // before this instance is added, so two fragments never share the tag.
            val existing = childFragmentManager.findFragmentByTag(currentKey)
            if (existing != null) {
                ft.remove(existing)
                ft.commitAllowingStateLoss()
                ft = childFragmentManager.beginTransaction()
            }

            ft.add(R.id.layout_container, fragment, currentKey)
        } else {
            ft.show(fragment)
            // Only a tab being shown again gets the 100 ms delayed refresh event; a freshly added
            // tab loads during its own view creation.
            TaskExecutor.getInstance().runDelayedOnUiThread({ switchPage(currentKey) }, 100L)
        }

        ft.commitAllowingStateLoss()

        currentFragment = fragment

    }

    private fun switchPage(key: String) {
        // The settlement tab gets an EventMessage "switch2Settlement", which
        // SettlementH5ManageFrag handles by reloading. The supplier tab gets a RefreshEvent4
        // instead.
        if (PAGE_KEY_SETTLEMENT == key) {
            val eventMessage = EventMessage()
            eventMessage.setRefresh(true)
            eventMessage.setMessage("switch2Settlement")
            EventBusHelper.getInstance().post(eventMessage)
        } else if (PAGE_KEY_SUPPLIER == key) {
            val refresh = RefreshEvent4()
            refresh.setMessage("switch2Supplier")
            EventBusHelper.getInstance().post(refresh)
        }
    }

    override fun onResult(params: PageParams?) {
        // Results go only to the visible child, and only if it implements ItemCallback.
        if (currentFragment != null && currentFragment is ItemCallback) {
            (currentFragment as ItemCallback).onResult(params)
        }
    }

    companion object {

        private const val PAGE_KEY_SETTLEMENT = "PAGE_KEY_SETTLEMENT"

        private const val PAGE_KEY_SUPPLIER = "PAGE_KEY_SUPPLIER"
    }
}
