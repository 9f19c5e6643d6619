/*
 * Builds and runs a full-screen settings dialog for the cashier: it fetches the cashier
 * configuration list, trims print options for cloud printers, groups the items into tabs and
 * renders each item as radio buttons, spinners, a switch or checkboxes. Each rendered control is
 * bound to its SettingConfig through a shared local key held in two maps, so on submit each
 * control's current state can be read back into a new key/value list. Print-type and sale-number
 * controls show or hide related groups while the user edits; groups hidden by the sale-number
 * checkbox, and a hidden repay count, are left out of the upload. After a successful save the
 * local configuration is reloaded, text-to-speech and the cached pay method react to any change,
 * and the dialog closes when the user confirms.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import adapter.ConfigSpinnerAdapter
import app.api.ServiceLocator
import com.google.android.flexbox.FlexboxLayout
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogSettingConfigBinding
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.supercashier.view.AutoChangeLineRadioGroup
import com.cydatra.cxm.caixm.utils.ConfigUpdater
import com.cydatra.cxm.caixm.utils.TtsPlayer
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import analytics.CustomAnalyticsEvent
import app.util2.DialogUtils
import app.util2.TaskExecutor
import app.renew.model.KeyValueConfig
import app.renew.model.ConfigGroup
import app.renew.model.SettingConfig
import app.renew.model.SettingTab
import app.renew.model.CashierConfigList
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.log.LogUtil
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.UUID

/**
 * Dialog lifecycle: onViewCreated resets the binding maps and starts loadConfigs, the server
 * response builds the views, and the submit button hands the edited values to saveConfigs.
 */
class SettingConfigDialog : FullDialogFragment<DialogSettingConfigBinding>() {

    companion object {
        /**
         * Log tag shared by the dialog and its nested spinner listener.
         */
        private val TAG = SettingConfigDialog::class.java.simpleName
        private const val GONE = View.GONE
    }

    /**
     * Listener given to every spinner as it is built, so a replacement set through
     * setSpinnerItemClick only reaches spinners created after that call.
     */
    private var spinnerItemListener: AdapterView.OnItemSelectedListener =
        LoggingItemSelectedListener()
    /**
     * Set while radio buttons are built when any checked option is a print-type key, and later
     * passed as the visibility flag to updatePrintTypeVisibility.
     */
    private var hasCheckedPrintType = false
    /**
     * Key of the last checked print-type option met while building radio buttons; stays empty if
     * none is checked.
     */
    private var selectedKey = ""
    /**
     * Initial state of the "enable_show_sale_number" checkbox, recorded while building so
     * loadConfigs can apply the sale-show visibility once all groups exist.
     */
    private var saleNumberChecked = false
    /**
     * Values that were last submitted; the save callback turns them into the key/value map used to
     * reload the local configuration.
     */
    private var configItems: List<SettingConfig>? = null
    /**
     * Control for each config, keyed by the config's local key; together with postConfigMapping it
     * pairs every control with its config.
     */
    private lateinit var postViewMapping: MutableMap<String, View>
    private lateinit var postConfigMapping: MutableMap<String, SettingConfig>
    /**
     * Group views keyed by the top-level config key, used to find groups whose visibility or
     * colours depend on other controls.
     */
    private var groupViews: MutableMap<String, ConfigViewHolder>? = null
    /**
     * When true, controls take their initial state from parsing the config's value string, and the
     * value sent back is the original string rather than "true"/"false".
     */
    private var settingByValue = false
    /**
     * Radio option keys that count as a print type; picking one of them shows the print-count
     * groups or the print-number groups.
     */
    private val printTypeKeys = ArrayList<String>().apply {
        add("enable_print_txt_simple")
        add("enable_print_vertical_by_table")
        add("enable_print_vertical_txt_simple")
        add("enable_print_txt_simple2")
        add("enableMultiUnitPrint")
    }

    /**
     * Group keys shown when a non-table print type is chosen and hidden when the vertical-by-table
     * type is chosen.
     */
    private val printCountKeys = ArrayList<String>().apply {
        add("printCombineNums")
        add("printRepayNums")
    }

    /**
     * Group keys that switch opposite to printCountKeys.
     */
    private val printNumKeys = ArrayList<String>().apply {
        add("printNums")
        add("enable_print_by_supplier")
    }

    /**
     * Keys left out of the upload whenever their control or a near ancestor is not visible.
     */
    private val repayCountKeys = ArrayList<String>().apply {
        add("repay_print_count")
    }

    /**
     * Views hidden by the sale-number checkbox; submit skips any control inside one of them.
     */
    private val hiddenViews = ArrayList<View>()

    /**
     * Fetches the stall configuration map and stores it in the StallConfigManager session; on a
     * network failure it shows an error dialog whose button starts the same request again.
     */
    private fun fetchSessionConfig() {
        val request = ServiceLocator.getServiceJ().getPosConfig(PrinterUtils.getStallConfigParam())
        request.enqueue(object : BaseCallback<HashMap<String, String>>(true, this) {
            override fun onResponseResult(
                call: CallHolder?,
                result: HashMap<String, String>
            ) {
                val sessionManage = SessionManager.getInstance()
                    .getSessionManage(
                        StallConfigManager::class.java
                    )
                sessionManage.updateConfigMap(result)
            }

            override fun onNetworkFail(call: CallHolder, t: Throwable) {
                showErrorDialog(
                    "",
                    "网络不稳定，请重试", OnSweetClickListener { fetchSessionConfig() })
            }
        })
    }

    /**
     * Reacts only to the checkbox tagged with the "enable_show_sale_number" config and passes its
     * new state on as the sale-show visibility.
     */
    private fun onSaleNumberToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        val tag = buttonView?.tag
        if (tag is SettingConfig) {
            if ("enable_show_sale_number" == tag.key) {
                updateSaleShowVisibility(isChecked)
            }
        }
    }

    private fun onCloseClicked(view: View?) {
        dismissDialog()
    }

    private fun onSubmitClicked(view: View?) {
        submit()
    }

    /**
     * Ignores groups that are not tagged with a config, and acts only for the "printType" group:
     * the checked button's key is passed on together with whether that key is a print-type key.
     */
    private fun onPrintTypeChanged(group: RadioGroup?, checkedId: Int) {
        if (group?.tag is SettingConfig) {
            val typed = group.tag as SettingConfig
            val checkedRadioButton = group.findViewById<RadioButton>(checkedId)
            // Every button added by addRadioConfigs is tagged with its option config, so this cast
            // holds for groups built here.
            val tag = checkedRadioButton.tag
            tag as SettingConfig
            if ("printType" == typed.key) {
                updatePrintTypeVisibility(tag.key, printTypeKeys.contains(tag.key))
            }
        }
    }

    /**
     * Default spinner listener; it only logs the tag of the selected view.
     */
    private class LoggingItemSelectedListener: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            LogUtil.d(TAG, "spinner: " + view.tag)
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            LogUtil.d(TAG, "spinner: " + parent.tag)
        }

    }

    /**
     * Kept in fields so that every radio group and checkbox built shares one listener instance
     * each.
     */
    private val radioCheckListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        onPrintTypeChanged(group, checkedId)
    }

    private val checkBoxListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onSaleNumberToggled(buttonView, isChecked)
    }

    /**
     * Tag of the visible tab; the tab strip and the content pages share the "TAG-tab-<position>"
     * tags, so one string selects both.
     */
    private var selectedTab = "TAG-tab-0"
    private val tabClickListener = View.OnClickListener { onTabClicked(v = it) }

    /**
     * Orders configs by ascending sort value, e.g. sort 3 before sort 7 because 3 - 7 is negative.
     */
    private fun compareBySort(o1: SettingConfig, o2: SettingConfig): Int {
        return o1.sort - o2.sort
    }

    private fun onTabClicked(v: View) {
        selectedTab = v.tag.toString()
        selectTab(selectedTab)
    }

    /**
     * Inflated with no parent, so the returned group has no layout params until it is added;
     * createConfigGroup builds its own params for that reason.
     */
    private fun inflateTemplate(): ViewGroup {
        return LayoutInflater.from(context)
            .inflate(R.layout.setting_config_template, null) as ViewGroup
    }

    /**
     * Builds one radio group for the config, with one button per option. Each button gets a
     * generated id so the RadioGroup can track which one is checked, and each option is marked as
     * type 1 for collectConfigValue. The change listener is attached only after all buttons are
     * added, so setting the initial checked states does not call onPrintTypeChanged.
     */
    private fun addRadioConfigs(container: ViewGroup, k: SettingConfig): ViewGroup {
        val values = k.values
        if (!values.isNullOrEmpty()) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.setting_config_radio, container, false)
            val radioGroup = view.findViewById<AutoChangeLineRadioGroup>(R.id.radio_list)
            for (value in values) {
                val radioButton = RadioButton(context)
                radioButton.id = View.generateViewId()
                value.type = 1
                registerConfigView(value, radioButton) // 将当前配置项与控件进行绑定,使二者一对一
                radioButton.text = value.descShow
                radioButton.setPadding(
                    PrinterUtils.dp2px(
                        context,
                        6f
                    ), 0, 0, 0
                )
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                radioButton.setButtonDrawable(R.drawable.radio_button_selecter)
                // parseBoolean yields true only for "true" in any letter case; any other value,
                // null included, leaves the button unchecked.
                val checked = if (settingByValue)
                    java.lang.Boolean.parseBoolean(value.value)
                else
                    value.isChecked
                radioButton.isChecked = checked
                radioButton.isEnabled = true
                radioButton.tag = value
                radioGroup.addView(radioButton)
                val params = radioButton.layoutParams as LinearLayout.LayoutParams
                params.setMargins(
                    0, 0,
                    PrinterUtils.dp2px(context, 20f),
                    PrinterUtils.dp2px(context, 10f)
                )
                radioButton.layoutParams = params
                // Together these record that some print type is checked and which key it is; if
                // several are checked, selectedKey keeps the last one.
                if (!hasCheckedPrintType && checked && printTypeKeys.contains(value.key)) {
                    hasCheckedPrintType = true
                }
                if (checked && printTypeKeys.contains(value.key)) {
                    selectedKey = value.key
                }
                if ("homeGoodsSaleShowConf" == k.key) {
                    radioButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_for_setting_text
                        )
                    )
                }
            }
            // The group carries the parent config so onPrintTypeChanged can tell the "printType"
            // group from the others.
            radioGroup.tag = k
            radioGroup.setOnCheckedChangeListener(radioCheckListener)
            container.addView(view)
        }
        return container
    }

    /**
     * Adds one titled spinner row per option of the config; each option's own sub-options become
     * the spinner entries. The spinner starts on the first entry whose value equals the option's
     * stored value; without a match it keeps the adapter's default selection.
     */
    private fun addSpinnerConfigs(container: ViewGroup, k: SettingConfig): ViewGroup {
        val values = k.values
        if (!values.isNullOrEmpty()) {
            for (value in values) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.setting_config_select, null)
                view.findViewById<TextView>(R.id.tv_title).text = value.descShow
                val spinner = view.findViewById<Spinner>(R.id.spinner_list)
                value.type = 2
                registerConfigView(value, spinner)
                val subValues = value.values
                if (!subValues.isNullOrEmpty()) {
                    spinner.adapter = ConfigSpinnerAdapter(requireContext(), subValues)
                    spinner.onItemSelectedListener = spinnerItemListener
                    for (index in subValues.indices) {
                        if (value.value == subValues[index].value) {
                            spinner.setSelection(index)
                            break
                        }
                    }
                }
                container.addView(view)
            }
        }
        return container
    }

    /**
     * The config itself becomes a single switch (type 3) rather than a group of options.
     */
    private fun addSwitchConfig(container: ViewGroup, k: SettingConfig): ViewGroup {
        val view =
            LayoutInflater.from(context).inflate(R.layout.setting_config_switch, null)
        view.findViewById<TextView>(R.id.tv_title).text = k.descShow
        val switch = view.findViewById<CheckBox>(R.id.chk_switch)
        val checked =
            if (settingByValue) java.lang.Boolean.parseBoolean(k.value) else k.isChecked
        switch.isChecked = checked
        switch.tag = k
        k.type = 3
        registerConfigView(k, switch)
        container.addView(view)
        return container
    }

    /**
     * Trims server configs in place before they are shown. The "printCombineNums" options are
     * always reduced to the buyer and cashier copies. With a cloud-printer connection, the stylus
     * and by-supplier memo items are removed, the transient print item is kept only for type 7,
     * and "printType" keeps "enable_print_txt_simple" plus "enable_print_txt_simple2" on type 7.
     * Example: a cloud printer that is not type 7 and offers four print types ends up with the
     * single "enable_print_txt_simple" option.
     */
    private fun filterPrintConfigs(configs: MutableList<SettingConfig>?) {
        if (configs.isNullOrEmpty()) {
            return
        }
        // Only the first "printCombineNums" config is trimmed here; return@run leaves the search
        // once it is found.
        run {
            for (config in configs) {
                if ("printCombineNums" == config.key) {
                    if (!config.values.isNullOrEmpty()) {
                        val values = config.values.iterator()
                        while (values.hasNext()) {
                            val next = values.next()
                            if ("printCombine4Buyer" == next.key || "printCombine4Cashier" == next.key) {
                                continue
                            }
                            values.remove()
                        }
                    }
                    return@run
                }
            }
        }
        // Everything after this applies only when the cloud-printer connection type is active.
        if (!PrinterUtils.isCloudPrinterConnectType()) {
            return
        }
        // Removal goes through the iterator so the list can shrink while it is being walked.
        val it = configs.iterator()
        while (it.hasNext()) {
            val config = it.next()
            //云打印下移除这两个配置项
            if ("stylusPrinterNumber" == config.key || "memoPrintBySupplier" == config.key) {
                it.remove()
                continue
            }
            //只有type7云打印才显示这个配置
            if (!PrinterUtils.isDefaultCloudPrinterType7() && "printOrderTransientConf" == config.key) {
                it.remove()
                continue
            }
            if ("printType" == config.key) {
                // 云打印只保留 enable_print_txt_simple，type7 时另保留 enable_print_txt_simple2
                if (!config.values.isNullOrEmpty()) {
                    val itPrintType = config.values.iterator()
                    while (itPrintType.hasNext()) {
                        val value = itPrintType.next()
                        if ("enable_print_txt_simple" == value.key
                            || (PrinterUtils.isDefaultCloudPrinterType7()
                                    && "enable_print_txt_simple2" == value.key)
                        ) {
                            continue
                        }
                        itPrintType.remove()
                    }
                }
                continue
            }
            //云打印下同品合并打印只保留买家和收银两个选项
            if ("printCombineNums" == config.key) {
                val cfgValues = config.values
                if (!cfgValues.isNullOrEmpty()) {
                    val iterator = cfgValues.iterator()
                    while (iterator.hasNext()) {
                        val configVal = iterator.next()
                        if ("printCombine4Buyer" == configVal.key || "printCombine4Cashier" == configVal.key) {
                            continue
                        }
                        iterator.remove()
                    }
                }

            }
        }
    }

    /**
     * Works on the collected upload list. If any item whose key is in list a is checked, every
     * item with a key from list b is removed and all three b keys are appended unchecked with
     * value "false". Example: a checked "enable_print_txt_simple" with
     * "enable_print_vertical_unit_price" checked makes the upload end with the three vertical
     * keys, all "false". With no checked a item the list is left untouched.
     */
    private fun addVerticalTxtOptions(configList: MutableList<SettingConfig>) {
        val a: MutableList<String> = ArrayList()
        a.add("enable_print_txt_simple")
        a.add("enable_print_txt_simple2")
        a.add("enableMultiUnitPrint")
        a.add("enable_print_vertical_by_table")
        a.add("enable_print_by_goods")
        val b: MutableList<String> = ArrayList()
        b.add("enable_print_vertical_txt_simple")
        b.add("enable_print_vertical_unit_price")
        b.add("enable_print_vertical_with_trade_fee_simple")

        // 如果 a 列表中有被勾选的项，则移除已有的 b 列表配置，并以未勾选状态重新加入；否则不增加这些配置。
        val hasCheckedFinder =
            { config: SettingConfig -> config.isChecked && a.contains(config.key) }
        val firstIndex = configList.indexOfFirst(hasCheckedFinder)
        if (-1 == firstIndex) {
            // 不增加 b 列表中的配置
            return
        }
        val groupConfigs = configList.filter { b.contains(it.key) }
        if (groupConfigs.isNotEmpty()) {
            configList.removeAll { b.contains(it.key) }
        }
        b.forEach {
            val config = SettingConfig()
            config.key = it
            config.value = "false"
            config.isChecked = false
            configList.add(config)
        }
    }

    /**
     * Reads the control's current state into a new config with key, value and checked flag. Radio
     * buttons and checkboxes report their checked state, and spinners report the selected entry's
     * value, or the stored value if the selected item is not a config. Any other type shows a
     * toast, closes the dialog and returns an empty config.
     */
    private fun collectConfigValue(
        k: SettingConfig,
        view: View
    ): SettingConfig {
        var checked = false
        val value: String
        val type = k.type
        if (1 == type) {
            val radioButton = view as RadioButton
            checked = radioButton.isChecked
            value = if (settingByValue) k.value else java.lang.Boolean.toString(checked)
        } else if (2 == type) {
            val spinner = view as Spinner
            val configMap = spinner.selectedItem as? SettingConfig
            value = configMap?.value ?: k.value
        } else if (3 == type || 4 == type) {
            val chkSwitch = view as CheckBox
            checked = chkSwitch.isChecked
            value = if (settingByValue) k.value else java.lang.Boolean.toString(checked)
        } else {
            showToast("不支持的数据类型 type: $type")
            dismissAllowingStateLoss()
            return SettingConfig()
        }
        val config = SettingConfig()
        config.key = k.key
        config.value = value
        config.isChecked = checked
        return config
    }

    /**
     * Sets the visibility of the print-count and print-number groups from the chosen print type.
     * Example: choosing "enable_print_vertical_by_table" (visible true) hides "printCombineNums"
     * and "printRepayNums" and shows "printNums" and "enable_print_by_supplier". Any other
     * print-type key shows the count groups and hides the number groups, and a key outside
     * printTypeKeys (visible false) does the reverse. groupViews must already be filled.
     */
    private fun updatePrintTypeVisibility(key: String, visible: Boolean) {
        for (groupKey in groupViews!!.keys) {
            if ("enable_print_vertical_by_table" == key) {
                if (printCountKeys.contains(groupKey)) {
                    groupViews!![groupKey]!!.view!!.visibility = if (visible) GONE else View.VISIBLE
                } else if (printNumKeys.contains(groupKey)) {
                    groupViews!![groupKey]!!.view!!.visibility = if (visible) View.VISIBLE else GONE
                }
            } else {
                if (printCountKeys.contains(groupKey)) {
                    groupViews!![groupKey]!!.view!!.visibility = if (visible) View.VISIBLE else GONE
                } else if (printNumKeys.contains(groupKey)) {
                    groupViews!![groupKey]!!.view!!.visibility = if (visible) GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Finds the first group whose key is a prefix of "homeGoodsSaleShowConf", the exact key
     * included, sets its visibility and records it in hiddenViews when hidden. The remove-then-add
     * keeps at most one entry per view. With no matching group nothing changes.
     */
    private fun updateSaleShowVisibility(visible: Boolean) {
        for (key in groupViews!!.keys) {
            if ("homeGoodsSaleShowConf".startsWith(key)) {
                val view = groupViews!![key]!!.view!!
                view.visibility = if (visible) View.VISIBLE else GONE
                hiddenViews.remove(view)
                if (!visible) {
                    hiddenViews.add(view)
                }
                updateSaleGoodsBackground(visible)
                break
            }
        }
    }

    /**
     * Only "repay_print_count" controls are checked; they count as hidden when the control or one
     * of its nearby ancestors is not visible.
     */
    private fun isRepayHidden(
        config: SettingConfig,
        view: View
    ): Boolean {
        val key = config.key
        if (!repayCountKeys.contains(key)) {
            return false
        }
        return isViewHidden(view)
    }

    /**
     * True when the view or one of its next five ancestors is in hiddenViews; the walk stops
     * climbing when a parent is not a ViewGroup.
     */
    private fun isInHiddenView(view: View): Boolean {
        var hasHidden = hiddenViews.contains(view)
        var v = view
        for (i in 0..4) {
            if (hasHidden) {
                return hasHidden
            }
            val parent = v.parent
            if (parent is View) {
                hasHidden = hiddenViews.contains(parent)
            }
            if (parent is ViewGroup) {
                v = parent
            }
        }
        return hasHidden
    }

    /**
     * Builds a group view per top-level config from its type, and records each holder under the
     * config key even if it has no view, so later lookups by key find it.
     */
    private fun addConfigGroups(parent: ViewGroup, subConfigs: List<SettingConfig>) {
        for (k in subConfigs) {
            val groupView = createConfigGroup(k.type, k)
            groupViews!![k.key] = groupView
            if (groupView.view != null) {
                parent.addView(groupView.view)
            }
        }
    }

    /**
     * Builds the tab strip and one content page per tab, giving both the same "TAG-tab-<position>"
     * tag; only the page whose tag matches selectedTab starts visible. Tabs arrive already sorted,
     * so positions follow tabNo order.
     */
    private fun showTabList(list: List<SettingTab>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        val inflater = LayoutInflater.from(context)
        val container = findRootViewById(R.id.layout_tab_list) as ViewGroup
        var tab: SettingTab
        var tagView: TextView
        //生成Tab
        for (pos in list.indices) {
            tab = list[pos]
            val view = inflater.inflate(R.layout.setting_config_tab, null)
            tagView = view.findViewById(R.id.tv_title)
            tagView.text = tab.tag
            tagView.tag = "TAG-tab-$pos"
            // Picks rounded ends for the outer tabs. Example: with three tabs, position 0 gets the
            // left shape, 1 the middle and 2 the right; a single tab gets the middle shape.
            val bgResId = if (1 == list.size) {
                R.drawable.selector_tab_bg_mid
            } else if (pos == 0) {
                R.drawable.selector_tab_bg_left
            } else if (pos == list.size - 1) {
                R.drawable.selector_tab_bg_right
            } else {
                R.drawable.selector_tab_bg_mid
            }
            tagView.background = ContextCompat.getDrawable(requireContext(), bgResId)
            tagView.isSelected = selectedTab == tagView.tag
            tagView.setOnClickListener(tabClickListener)
            container.addView(view)
        }
        val contentContainer = findRootViewById(R.id.layout_config_container) as ViewGroup
        var subConfigs: List<SettingConfig>
        //生成Tab的配置项内容
        for (pos in list.indices) {
            tab = list[pos]
            val tabView = inflater.inflate(R.layout.dialog_setting_tab,
                null, false) as ViewGroup
            tabView.tag = "TAG-tab-$pos"
            tabView.visibility = if (selectedTab == tabView.tag) View.VISIBLE else View.GONE
            subConfigs = tab.configs
            addConfigGroups(tabView, subConfigs)
            contentContainer.addView(tabView)
        }
    }

    /**
     * Groups configs into tabs by their tag, in order of first appearance; a tab takes its tabNo
     * from its first config. Configs with an empty or null tag are logged and dropped.
     */
    private fun groupConfigsByTag(list: List<SettingConfig>): List<SettingTab> {
        var groups = ArrayList<SettingTab>(0)
        var groupMap: MutableMap<String, SettingTab> = HashMap()
        var tabKey: SettingTab?
        var tabList: MutableList<SettingConfig?>?
        for (k in list) {
            if (TextUtils.isEmpty(k.tag)) {
                LogUtil.w(TAG, "The config '" + k.desc + "' tag is null.")
                continue
            }
            tabKey = groupMap[k.tag]
            if (null == tabKey) {
                tabKey = SettingTab()
                tabKey.tag = k.tag
                tabKey.tabNo = k.tabNo
                groups.add(tabKey)
                groupMap[k.tag] = tabKey
            }
            tabList = tabKey.configs
            if (tabList == null) {
                tabList = ArrayList<SettingConfig?>()
                tabKey.configs = tabList
            }
            tabList.add(k)
        }
        return groups
    }

    /**
     * Requests the config list. On a non-empty result it filters, groups, sorts and renders the
     * configs, then applies the print-type and sale-show visibility. The visibility steps must
     * follow showTabList because they read the flags and group views it fills. An empty result
     * shows a message that closes the dialog.
     */
    private fun loadConfigs() {
        val call = ServiceLocator.getServiceJ().listCashierConfigs(
            PrinterUtils.getStallConfigParam()
        )
        call.enqueue(object : BaseCallback<CashierConfigList>() {
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun onResponseResult(call: CallHolder?, result: CashierConfigList) {
                if (result.configs.isNullOrEmpty()) {
                    DialogUtils.showDialog(hostActivity(),
                        "消息",
                        "未找到配置数据，请联系管理员重试", "确认",
                        OnSweetClickListener { dismissAllowingStateLoss() })
                    return
                }
                val configs = result.configs
                filterPrintConfigs(configs)
                var tabList = groupConfigsByTag(configs)
                sortConfigs(tabList)
                showTabList(tabList)
                updatePrintTypeVisibility(selectedKey, hasCheckedPrintType)
                updateSaleShowVisibility(saleNumberChecked)
            }
        })
    }

    /**
     * Uploads the collected values as key/value pairs. On success it shows a confirmation that
     * closes the dialog and, on a background task, reloads the local configuration from
     * configItems. It then compares the audio-play and default-pay-method settings before and
     * after: turning audio on initialises text-to-speech, turning it off releases it, and a new
     * pay method clears the cached one and logs an analytics event.
     */
    private fun saveConfigs(newValues: List<SettingConfig>) {
        val configs: MutableList<KeyValueConfig> = ArrayList<KeyValueConfig>()
        for (k in newValues) {
            configs.add(
                KeyValueConfig(
                    k.key, k.value,
                    k.isChecked
                )
            )
        }
        val call = ServiceLocator.getServiceJ().updateCashierConfig(ConfigGroup(configs))
        call.enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker) {
                TaskExecutor.getInstance().execute({
                    if (!configItems.isNullOrEmpty()) {
                        val keyValue: MutableMap<String, String> = HashMap()
                        for (v in configItems!!) {
                            keyValue[v.key] = v.value
                        }
                        val audioPlayEnabled = SessionManager.getInstance().config
                            .isEnableAudioPlay
                        val defaultPayMethod = SessionManager.getInstance().config
                            .defaultPayMethod
                        ConfigUpdater.getInstance().reloadConfig(keyValue)
                        fetchSessionConfig()
                        val newAudioPlayEnabled = SessionManager.getInstance().config
                            .isEnableAudioPlay
                        val newDefaultPayMethod = SessionManager.getInstance().config
                            .defaultPayMethod
                        if (audioPlayEnabled != newAudioPlayEnabled) {
                            if (newAudioPlayEnabled) {
                                TtsPlayer.getInstance().initIfNeeded()
                            } else {
                                TtsPlayer.getInstance().release2()
                            }
                        }
                        if (defaultPayMethod != newDefaultPayMethod) {
                            OrderPrintBuilder.clearCachedPayMethod()
                            AnalyticsHelper.getInstance()
                                .trackCustomEvent(CustomAnalyticsEvent.CHANGE_DEFAULT_PAY_METHOD)
                        }
                    }
                })
                DialogUtils.showDialog(hostActivity(),
                    "消息",
                    "保存成功", "确认",
                    OnSweetClickListener { dismissAllowingStateLoss() })
            }
        })
    }

    /**
     * Marks the tab whose tag matches as selected with white text, and shows only the content page
     * with the same tag.
     */
    private fun selectTab(tabKey: String) {
        val tabContainer = findRootViewById(R.id.layout_tab_list) as ViewGroup
        val tabCount = tabContainer.childCount
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.white)
        val normalColor = ContextCompat.getColor(requireContext(), R.color.main_bg_color)
        var tabView: TextView
        for (pos in 0..<tabCount) {
            val view = tabContainer.getChildAt(pos)
            tabView = view.findViewById(R.id.tv_title)
            val accepted = tabKey == tabView.tag
            tabView.isSelected = accepted
            tabView.setTextColor(if (accepted) selectedColor else normalColor)
        }
        val configContainer = findRootViewById(R.id.layout_config_container) as ViewGroup
        val configCount = configContainer.childCount
        for (pos in 0..<configCount) {
            val view = configContainer.getChildAt(pos)
            view.visibility = if (tabKey == view.tag) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sorts tabs by ascending tabNo, each tab's configs by sort and each config's options by sort;
     * only these two levels are sorted.
     */
    private fun sortConfigs(tabList: List<SettingTab>) {
        val comparator = TabNoComparator
        Collections.sort<SettingTab>(
            tabList
        ) { o1: SettingTab, o2: SettingTab ->
            comparator.invoke(
                o1,
                o2
            )
        }

        val configComparator =
            Comparator { o1: SettingConfig, o2: SettingConfig ->
                compareBySort(
                    o1,
                    o2
                )
            }

        for (tab in tabList) {
            if (tab.configs == null) {
                continue
            }
            Collections.sort<SettingConfig>(tab.configs, configComparator)
            for (config in tab.configs) {
                val values = config.values
                if (!values.isNullOrEmpty()) {
                    Collections.sort<SettingConfig>(values, configComparator)
                }
            }
        }
    }

    /**
     * Pairs each registered control with its config through the shared local key, collects its
     * current value and skips controls hidden by the sale-number checkbox or the repay rule. It
     * then adjusts the vertical text options, keeps the list for the reload after saving and
     * starts the upload behind a loading indicator.
     */
    private fun submit() {
        LogUtil.d(TAG, "submit")
        val viewSet: MutableSet<String> = postViewMapping.keys
        val configSet: MutableList<SettingConfig?> = ArrayList<SettingConfig?>(
            postViewMapping.size
        )
        for (configId in viewSet) {
            val config = postConfigMapping[configId]
            if (config != null) {
                configSet.add(config)
            }
        }
        val configItemsV = ArrayList<SettingConfig>(configSet.size)

        for (config in configSet) {
            config as SettingConfig
            val view = postViewMapping[config.localKey]

            view as View

            val cfg = collectConfigValue(config, view)

            if (isInHiddenView(view) || isRepayHidden(
                    config,
                    view
                )
            ) { //不上传UI隐藏的配置
                continue
            }
            cfg.localKey = null
            configItemsV.add(cfg)
        }

        run {
            addVerticalTxtOptions(configItemsV)
        }

        configItems = configItemsV
        showLoading()

        saveConfigs(configItemsV)
    }

    /**
     * Restyles the on-sale goods group and the home sale-show group to match the sale-number
     * checkbox: enabled means grey background, grey title, no bottom padding and a 20dp top
     * margin, while disabled means white, normal title colour, 10dp bottom padding and no margin.
     * Both groups must be present in groupViews.
     */
    private fun updateSaleGoodsBackground(isEnableShowSale: Boolean) {
        val saleGoodsGroup = groupViews!!["onSaleGoodsConf"]
        val view = saleGoodsGroup!!.view
        if (view != null) {
            view.setBackgroundResource(if (isEnableShowSale) R.color.gray_for_setting else R.color.white)
            (view.findViewById<View>(R.id.tv_config_group_title) as TextView).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isEnableShowSale) R.color.gray_for_setting_text else R.color.normal_for_setting_text
                )
            )
            view.setPadding(
                view.paddingLeft, view.paddingTop, view.paddingRight,
                PrinterUtils.dp2px(context, if (isEnableShowSale) 0f else 10f)
            )
            var layoutParams = view.layoutParams
            if (layoutParams == null) {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            (layoutParams as LinearLayout.LayoutParams).setMargins(
                0, PrinterUtils.dp2px(
                    context,
                    if (isEnableShowSale) 20f else 0f
                ), 0, 0
            )
        }

        val homeGoodsSaleGroup = groupViews!!["homeGoodsSaleShowConf"]
        val homeGoodsSaleView = homeGoodsSaleGroup!!.view
        if (view != null) {
            homeGoodsSaleView!!.setBackgroundResource(if (isEnableShowSale) R.color.gray_for_setting else R.color.white)
        }
    }

    /**
     * 将当前配置项与控件进行绑定
     */
    private fun registerConfigView(
        config: SettingConfig,
        componentView: View
    ) {
        // Reuses the config's existing local key unless another config already holds it, in which
        // case random UUIDs are drawn until one is free, so each control maps to exactly one
        // config.
        var localKey = config.localKey
        // 为了防止出现重复 key 值，这里判断是否存在该 key，存在则重新随机生成一个唯一 key 值
        while (postConfigMapping.containsKey(localKey)) {
            localKey = UUID.randomUUID().toString()
        }
        config.localKey = localKey
        postConfigMapping[localKey!!] = config
        postViewMapping[localKey!!] = componentView
    }

    /**
     * 检测 view 是否被隐藏
     */
    private fun isViewHidden(view: View): Boolean {
        // Looks at the view, its parent and up to five more ancestors; any one that is not visible
        // counts as hidden.
        if (view.visibility != View.VISIBLE) {
            return true
        }
        var parent = view.parent
        if (parent is View && parent.visibility != View.VISIBLE) {
            return true
        }
        for (i in 0..4) {
            parent = parent.getParent()
            if (parent is View && parent.visibility != View.VISIBLE) {
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // settingByValue and the three maps must be ready before loadConfigs, because the view
        // builders read the flag and write to the maps.
        settingByValue = SessionManager.getInstance().config.isEnableSettingByValue()
        postViewMapping = HashMap<String, View>()
        postConfigMapping = HashMap<String, SettingConfig>()
        groupViews = HashMap<String, ConfigViewHolder>()
        binding.btnCancel.setOnClickListener { onCloseClicked(it) }
        binding.btnSubmit.setOnClickListener { onSubmitClicked(it) }
        showLoading()
        loadConfigs()
    }

    /**
     * Replaces the spinner listener; it only reaches spinners built after this call.
     */
    fun setSpinnerItemClick(listener: AdapterView.OnItemSelectedListener) {
        this.spinnerItemListener = listener
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    // type: 1 单选, 2 下拉, 3 开关, 4 多选
    private fun createConfigGroup(type: Int, config: SettingConfig): ConfigViewHolder {
        val view = inflateTemplate()

        val configContainer = view.findViewById<ViewGroup>(R.id.layout_config_group_container)
        val configContainerFlow =view.findViewById<ViewGroup>(R.id.layout_config_group_container_flow)
        configContainerFlow.visibility = if (4 == type) View.VISIBLE else View.GONE
        if (1 == type) {
            addRadioConfigs(configContainer, config)
        } else if (2 == type) {
            addSpinnerConfigs(configContainer, config)
        } else if (3 == type) {
            addSwitchConfig(configContainer, config)
        } else if (4 == type) {
            addCheckBoxConfigs(configContainerFlow, config)
        } else {
            showToast("不支持的数据类型 type: $type")
            dismissAllowingStateLoss()
            val holder = ConfigViewHolder()
            holder.view = view
            return holder
        }
        view.findViewById<View>(R.id.tv_config_group_title).let {
            (it as TextView).text = config.descTitle
        }
        // The on-sale goods group starts in its grey, sale-enabled style with a 20dp top margin;
        // updateSaleGoodsBackground later switches it to the style that matches the checkbox.
        if ("onSaleGoodsConf" == config.key) {
            var layoutParams = view.layoutParams
            if (layoutParams == null) {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            (layoutParams as LinearLayout.LayoutParams).setMargins(
                0, PrinterUtils.dp2px(
                    context, 20f
                ), 0, 0
            )
            view.layoutParams=layoutParams
            view.setBackgroundResource(R.color.gray_for_setting)

            view.findViewById<View>(R.id.tv_config_group_title).let {
                (it as TextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_for_setting_text
                    )
                )
            }
        } else if ("homeGoodsSaleShowConf" == config.key) {
            // The home sale-show group has no title or vertical padding, so it reads as a
            // continuation of the group above it.
            view.setPadding(view.paddingLeft, 0, view.paddingRight, 0)
            view.findViewById<View>(R.id.tv_config_group_title)
                .setVisibility(View.GONE)
            view.setBackgroundResource(R.color.gray_for_setting)
        }
        val holder = ConfigViewHolder()
        holder.view = view
        return holder
    }

    /**
     * Builds one checkbox per option in the flow container, marks each option as type 4 and
     * attaches the sale-number listener to each box. It records whether "enable_show_sale_number"
     * starts checked so loadConfigs can apply the matching visibility.
     */
    private fun addCheckBoxConfigs(container: ViewGroup, k: SettingConfig): ViewGroup {
        val values = k.values
        if (!values.isNullOrEmpty()) {
            for (value in values) {
                val checkBox = CheckBox(context)
                value.type = 4
                registerConfigView(value, checkBox) // 将当前配置项与控件进行绑定,使二者一对一
                val params = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 0, 0, 10)
                checkBox.setPadding(10, 0, 60, 0)
                checkBox.setLayoutParams(params)
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                checkBox.setTextColor(Color.BLACK)
                checkBox.setButtonDrawable(R.drawable.checkbox_selector_2_bigger)
                checkBox.setText(value.descShow)
                val checked =
                    if (settingByValue) java.lang.Boolean.parseBoolean(value.value) else value.isChecked
                checkBox.setChecked(checked)
                checkBox.setTag(value)
                checkBox.setOnCheckedChangeListener(checkBoxListener)
                if ("enable_show_sale_number" == value.key) {
                    if (checked) {
                        saleNumberChecked = true
                    }
                }
                container.addView(checkBox)
            }
        }
        return container
    }


    /**
     * Holds a group's root view under its config key in groupViews.
     */
    inner class ConfigViewHolder {
        var view: View? = null
    }

    /**
     * Orders tabs by ascending tabNo, e.g. tabNo 1 before tabNo 2.
     */
    private object TabNoComparator :
        (SettingTab, SettingTab) -> Int {
        override fun invoke(p1: SettingTab, p2: SettingTab): Int {
            return p1.tabNo - p2.tabNo
        }
    }
}
