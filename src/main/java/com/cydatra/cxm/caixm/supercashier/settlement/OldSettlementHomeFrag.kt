/*
 * Hosts up to two child tabs, batch settlement and supplier management, chosen in onInitData from
 * permission codes and stall config. switchTab shows one child and hides the rest in a single
 * transaction, adding the child under its page key as tag the first time. Reshowing a tab that is
 * already added posts a refresh event after 100 ms. onResult forwards page results to whichever
 * child is current, if that child implements ItemCallback.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import app.action.EventMessage
import app.callback2.ItemCallback
import app.event.RefreshEvent4
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.PageParams
import com.cydatra.cxm.caixm.databinding.LayoutSettlementHomeBinding
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.StallConfig

@StabilityInferred(parameters = 0)
class OldSettlementHomeFrag : BaseFrag<LayoutSettlementHomeBinding>(), ItemCallback {
    /**
     * Empty until the first switchTab, so the first call always proceeds.
     */
    private var currentKey: String = ""
    /**
     * The keys double as fragment tags in the container.
     */
    private val fragmentMap = HashMap<String, Fragment>()
    private var currentFragment: Fragment? = null

    override fun onInitData() {
        val keyList = ArrayList<String>()
        val titleList = ArrayList<String>()
        //结算
        if (StallConfig.isSaleTypeOneFiveOrThree() && PermissionManager.getInstanceOrNull().hasCode02015001()) {
            keyList.add("PAGE_KEY_SETTLEMENT")
            titleList.add("批次结算")
            fragmentMap["PAGE_KEY_SETTLEMENT"] = OldCashierSettlementFrag()
        }
        //货主管理
        if (PermissionManager.getInstanceOrNull().hasCode02006001()) {
            if (!StallConfig.isStallTypeFive()) {
                keyList.add("PAGE_KEY_SUPPLIER")
                titleList.add("货主管理")
                fragmentMap["PAGE_KEY_SUPPLIER"] = SupplierH5ManageFrag()
            }
        }

        val switcher = binding.actionBar.getmLeftAction()
        switcher.setSingleTitleText(null)
        switcher.setTabTitlesWithKeys(
            titleList.toTypedArray(),
            keyList.toTypedArray()
        )
        switcher.setOnTabTitleClickListener { key ->
            switchTab(key!!)
        }
        // With no permitted tabs, nothing is added and currentFragment stays null.
        if (keyList.isEmpty()) return
        switchTab(keyList[0])
    }

    fun switchTab(key: String) {
        // Reselecting the current tab is ignored when there are two tabs. With a single tab it
        // goes through, reshows the tab and posts its refresh.
        if (key == currentKey) {
            if (fragmentMap.size > 1) {
                return
            }
        }
        currentKey = key
        val target = fragmentMap[key]!!
        // Flushes earlier commits so that isAdded and isHidden below reflect them.
        childFragmentManager.executePendingTransactions()
        var fragmentTransaction = childFragmentManager.beginTransaction()
        //先隐藏
        for (fragment in fragmentMap.values) {
            if (target !== fragment && fragment.isAdded && !fragment.isHidden) {
                fragmentTransaction.hide(fragment)
            }
        }
        if (!target.isAdded) {
            // Another fragment may already hold this tag while the map's instance is not added. It
            // is removed in its own committed transaction before the new one is added.
            var old = childFragmentManager.findFragmentByTag(currentKey)
            if (old != null) {
                //移除
                fragmentTransaction.remove(old)
                fragmentTransaction.commitAllowingStateLoss()
                fragmentTransaction = childFragmentManager.beginTransaction()
            }
            fragmentTransaction.add(R.id.layout_container, target, currentKey)
        } else {
            fragmentTransaction.show(target)
            // The first add posts no event; only showing an already added tab triggers the delayed
            // refresh.
            TaskExecutor.getInstance().postDelayed({
                dispatchTabEvent(key)
            }, 100)
        }
        fragmentTransaction.commitAllowingStateLoss()
        currentFragment = target
    }

    fun dispatchTabEvent(key: String) {
        if ("PAGE_KEY_SETTLEMENT" == key) {
            // The settlement tab is refreshed with an EventMessage flagged refresh, and the
            // supplier tab with an empty RefreshEvent4.
            val event = EventMessage()
            event.setRefresh(true)
            EventBusHelper.getInstance().post(event)
        } else if ("PAGE_KEY_SUPPLIER" == key) {
            //货主
            EventBusHelper.getInstance().post(RefreshEvent4())
        }
    }

    override fun onResult(params: PageParams?) {
        currentFragment?.let {
            if (it is ItemCallback) {
                it.onResult(params)
            }
        }
    }

    companion object

}
