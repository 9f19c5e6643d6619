/*
 * Builds a vertical menu bar from StallConfig's menu items plus a fixed settings tab, and moves a
 * highlight between them. A click on a tab clears every item's isSelected flag, marks the clicked
 * item, repaints highlights through updateSelection and passes the item to selectInvoke. A local
 * broadcast carrying a menu key repaints the matching tab but leaves the flags and the callback
 * alone. The receiver is registered while the view is attached to a window.
 */
package com.cydatra.cxm.caixm.supercashier.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.databinding.MainNavTabItemLayoutBinding
import com.cydatra.cxm.caixm.databinding.MainNavigationViewLayoutBinding
import com.cydatra.cxm.caixm.utils.StallConfig
import app.cart.CashierNavigationInfo
import app.util2.ViewUtils
import app.util2.throttleClick
import app.util2.throttleClicks

@SuppressLint("NotifyDataSetChanged")
@StabilityInferred(parameters = 0)
class MainNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):LinearLayout(context, attrs) {

    private val binding = MainNavigationViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Built once per view. Its items' isSelected flags are changed in place by populateTabs and by
     * clicks, and its order matches tabBindings.
     */
    val appNavigationList: List<CashierNavigationInfo> = StallConfig.buildMenuItems()
    /**
     * Holds one binding per list item, in list order, and is filled only by createTabView. The
     * settings tab is not in it, so updateSelection handles that tab separately.
     */
    private val tabBindings: MutableList<MainNavTabItemLayoutBinding> = mutableListOf()
    /**
     * Called after a click selection with the clicked item. Broadcast-driven switches do not call
     * it.
     */
    var selectInvoke: ((CashierNavigationInfo) -> Unit)?=null

    private val switchReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "action_main_menu_switch_broadcast"){
                val switchKey = intent.getStringExtra("BUNDLE_SWITCH_KEY")
                if (!TextUtils.isEmpty(switchKey)){
                    // A null, empty or unknown key changes nothing. A match only repaints
                    // highlights through updateSelection; isSelected flags and selectInvoke are
                    // left untouched.
                    appNavigationList.firstOrNull { it.key == switchKey }?.let {
                        this@MainNavigationView.updateSelection(it.actionId)
                    }
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, so binding, appNavigationList and tabBindings
     * already exist when the tabs are built.
     */
    init {
        populateTabs()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val filter = IntentFilter()
        filter.addAction("action_main_menu_switch_broadcast")
        // Registered while attached to a window; unregistered on detach and in onViewRemoved.
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).registerReceiver(switchReceiver, filter)
    }

    override fun onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).unregisterReceiver(switchReceiver)
        super.onDetachedFromWindow()
    }

    private fun populateTabs() {
        // With an empty menu list, the settings tab also gets no icon, text or click handler.
        if (appNavigationList.isEmpty()) return
        // 默认选中首页
        appNavigationList.firstOrNull { it.key == "MENU_HOME" }?.isSelected = true
        // Home is flagged before the views are created because createTabView reads isSelected to
        // set each tab's initial highlight.
        appNavigationList.forEachIndexed { index, tab ->
            binding.listView.addView(createTabView(index, tab))
        }
        // The settings entry lives only in the tag of the fixed navMineTabLayout and never in
        // appNavigationList, so clearing the list's flags does not reach it.
        val settingsTab = CashierNavigationInfo(
            "我的",
            R.drawable.icon_setting_main,
            R.id.cashierHomeSettingFrag,
        ).apply {
            key = "MENU_SETTINGS"
        }
        binding.navMineTabLayout.tabImageView.setImageResource(settingsTab.iconResId)
        binding.navMineTabLayout.tabTextView.text = settingsTab.title
        binding.navMineTabLayout.root.tag = settingsTab
        binding.navMineTabLayout.root.throttleClick {
            appNavigationList.forEach { it.isSelected = false }
            val info = it.tag as CashierNavigationInfo
            info.isSelected = true
            // With the settings action id, updateSelection deselects every list tab and highlights
            // settings. It then returns early because no list item has that id.
            updateSelection(info.actionId)
            selectInvoke?.invoke(info)
        }
    }

    private fun createTabView(index: Int, tab: CashierNavigationInfo): View {
        // Inflated without a parent, so the root normally has no layout params yet, and the null
        // branch below supplies them.
        val itemBinding = MainNavTabItemLayoutBinding.inflate(LayoutInflater.from(context))
        tabBindings.add(itemBinding)
        itemBinding.tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_main_navigator))
        itemBinding.layoutItem.setBackgroundResource(R.drawable.cashier_nav_tab_bg_selector)
        itemBinding.tabImageView.setImageResource(tab.iconResId)
        itemBinding.tabTextView.text = tab.title
        ViewUtils.setSelectedAll(tab.isSelected, itemBinding.layoutItem)
        itemBinding.root.tag = tab
        throttleClicks(itemBinding.root) {
            appNavigationList.forEach { it.isSelected = false }
            val info = it.tag as CashierNavigationInfo
            info.isSelected = true
            updateSelection(info.actionId)
            selectInvoke?.invoke(info)
        }
        // 添加间隔
        if (index > 0) {
            // Every tab after the first gets a top margin from common_length_size_28, truncated to
            // whole pixels. Non-null layout params of a type without margins are left unchanged.
            val lp = (itemBinding.root.layoutParams)
            if (lp is ViewGroup.MarginLayoutParams){
                lp.topMargin = itemBinding.root.resources.getDimension(R.dimen.common_length_size_28).toInt()
                itemBinding.root.layoutParams = lp
            }else if (lp == null){
                val mlp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = itemBinding.root.resources.getDimension(R.dimen.common_length_size_28).toInt()
                }
                itemBinding.root.layoutParams = mlp
            }
        }

        return itemBinding.root
    }

    private fun setSettingsSelected(selected: Boolean) {
        ViewUtils.setSelectedAll(selected, binding.navMineTabLayout.layoutItem)
    }

    /**
     * Example: with list action ids A and B, updateSelection(B) unhighlights tab 0, highlights tab
     * 1 and unhighlights settings. An id found nowhere changes nothing.
     */
    private fun updateSelection(actionId: Int) {
        if (actionId == R.id.cashierHomeSettingFrag) {
            tabBindings.forEach { it.layoutItem.isSelected = false }
            setSettingsSelected(true)
        }
        if (appNavigationList.isEmpty()) return
        // The settings id also returns here, which keeps the settings highlight that was just set.
        if (appNavigationList.none { it.actionId == actionId }) return
        // Tabs are matched by action id, so every tab whose item has the same id is highlighted.
        tabBindings.forEach { itemBinding ->
            val tab = itemBinding.tabLayout.tag as CashierNavigationInfo
            itemBinding.layoutItem.isSelected = tab.actionId == actionId
        }
        setSettingsSelected(false)
    }

    override fun onViewRemoved(child: View?) {
        // Called whenever any child is removed from this layout, in addition to detach.
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).unregisterReceiver(switchReceiver)
        super.onViewRemoved(child)
    }
}
