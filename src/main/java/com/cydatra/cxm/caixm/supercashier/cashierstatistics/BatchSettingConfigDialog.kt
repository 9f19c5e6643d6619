/*
 * Shows a full-screen dialog for choosing which items appear in batch sales statistics, loads one
 * config group per key for the sale type, and saves the user's choices. The sequence is:
 * onViewCreated picks the keys, fetchConfigMap refreshes the stall config, and its first success
 * triggers reloadPendingConfigs. Query results arrive in handleMessage as message 70053, each one
 * filling loadedConfigs and shrinking pendingKeys. The groups are drawn only once none are
 * pending. Submitting or resetting a group calls saveDynamicConfig, whose success comes back as
 * 70055. The supplier-print switch saves itself at once through updateCashierConfig.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.api.ServiceLocator
import app.goods.model.BatchConfig
import app.goods.model.DynamicConfigGroup
import app.goods.model.QueryDynamicConfigResult
import app.util2.DialogUtils
import app.renew.model.ConfigGroup
import app.renew.model.KeyValueConfig
import app.action.FlagEvent

import com.google.android.flexbox.FlexboxLayout
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.BatchSettingDialogBinding
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils

import java.util.Arrays
import java.util.TreeMap
import java.util.Vector

import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener

class BatchSettingConfigDialog :
    FullDialogFragment<BatchSettingDialogBinding>() {

    @SuppressLint("SetTextI18n")
    override fun handleMessage(msg: Message): Boolean {
        val what = msg.what
        // 70053 carries one group's query result; failures keep the other pending keys, so a retry
        // re-queries only the groups still missing.
        if (70053 == what) {
            if (!isActive2()) {
                return true
            }
            // When the base handler reports true for this message, the user can retry the pending
            // queries or close the dialog.
            if (handleMessageWithFlag(msg, false)) {
                DialogUtils.showConfirmDialog(requireActivity(), "消息", "加载失败，是否重试?", "确认",
                    "取消", OnSweetClickListener { reloadPendingConfigs() },
                    OnSweetClickListener { dismissAllowingStateLoss() })
                return true
            }
            val result = msg.obj as QueryDynamicConfigResult
            // Fee items are renamed or removed before storing, so removed items never get a
            // checkbox and are never submitted.
            applyCustomFeeNames(result)
            if (pendingKeys.contains(result.requestConfigKey)) {
                pendingKeys.remove(result.requestConfigKey)
            }
            // loadedConfigs is a TreeMap, so groups render in key order: totalBatch,
            // workSaleBatch, then workSupplierBatch.
            loadedConfigs[result.requestConfigKey] = result
            // render only once every requested group has arrived
            if (pendingKeys.isEmpty()) {
                renderConfigGroups(loadedConfigs)
            }
            return true
        }
        // The base class sees every other message first and can consume 70055 before the success
        // branch below runs.
        if (super.handleMessage(msg)) {
            return true
        }
        // 70055 signals that saveDynamicConfig succeeded; the FlagEvent lets other screens know
        // the settings changed.
        if (70055 == what) {
            showToast("配置已保存")
            EventBusHelper.getInstance().post(FlagEvent(true))
            dismissAllowingStateLoss()
            return true
        }
        return false
    }

    public override fun onViewCreated(
        v: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(v, savedInstanceState)
        val arguments = arguments
        // Without arguments there is no sale type, so there are no keys to load.
        if (arguments == null) {
            dismissAllowingStateLoss()
            return
        }
        saleType = arguments.getInt(KEY_SALE_TYPE)
        // pendingKeys must be filled before fetchConfigMap, because its first success queries
        // exactly these keys.
        initPendingKeys()
        showLoading()
        fetchConfigMap()
        // addConfigCheckBoxes dereferences this map with !!, so it must exist before any results
        // are rendered.
        checkBoxes = LinkedHashMap()
        bindClickListeners()
    }

    @SuppressLint("InflateParams")
    private fun createConfigGroupView(result: QueryDynamicConfigResult): ViewGroup {
        val groupView: ViewGroup = inflateTemplateView()

        // Only the supplier group has an on/off switch; its option area is shown only while
        // printing is enabled.
        if ("workSupplierBatch" == result.requestConfigKey) {
            val shouldPrint =
                SessionManager.getInstance().config.isEnableBatchStatPrint4Supplier
            val radioBox = groupView.findViewById<CheckBox>(R.id.chk_config)
            radioBox.setChecked(shouldPrint)
            radioBox.text = "当班销售统计打印货主联"
            radioBox.visibility = View.VISIBLE
            // Toggling saves right away instead of waiting for submit; the save callback then
            // updates the area's visibility.
            radioBox.setOnCheckedChangeListener { _, isChecked ->
                showLoading()
                saveSupplierBatchStatPrint(isChecked)
            }
            groupView.findViewById<View>(R.id.layout_config_view).visibility =
                if (shouldPrint) View.VISIBLE else View.GONE
        }
        val resetButton = groupView.findViewById<TextView>(R.id.tv_reset_config)
        resetButton.tag = result
        // Reset builds a group from the base defaults with every entry checked, using each base
        // value as the description. It saves immediately, so three defaults produce three checked
        // items.
        resetButton.setOnClickListener { button ->
            val current = button.tag as QueryDynamicConfigResult
            val defaultList = current.baseConfig.configList
            val selected = ArrayList<BatchConfig>(defaultList.size)
            val dynamicGroup = DynamicConfigGroup()
            dynamicGroup.configKey = current.baseConfig.key
            dynamicGroup.dynamicList = selected
            for (baseConfig in defaultList) {
                val item = BatchConfig()
                item.key = baseConfig.key
                item.checked = "true"
                item.desc = baseConfig.value
                selected.add(item)
            }
            showLoading()
            getModel2().saveDynamicConfig(Arrays.asList(dynamicGroup))
        }
        val configContainer = groupView.findViewById<ViewGroup>(R.id.layout_config_group_container)
        addConfigCheckBoxes(configContainer, result)
        val titleView = groupView.findViewById<TextView>(R.id.tv_config_group_title)
        titleView.text = result.baseConfig.name
        return groupView
    }

    private fun inflateTemplateView(): ViewGroup {
        // With a null parent the template root keeps no layout params until renderConfigGroups
        // adds it to the container.
        return LayoutInflater.from(context).inflate(
            R.layout.batch_setting_config_template,
            null
        ) as ViewGroup
    }

    private fun addConfigCheckBoxes(
        container: ViewGroup,
        dynamicConfigResult: QueryDynamicConfigResult
    ): ViewGroup {
        val configList = dynamicConfigResult.configList
        if (configList != null && configList.isNotEmpty()) {
            for (batchConfig in configList) {
                val checkBox = CheckBox(context)
                checkBox.setPadding(10, 0, 40, 0)
                // Checkboxes are keyed by group key plus item key, for example "totalBatch" +
                // "totalTradeFee". submitSelectedConfigs rebuilds the same string to read each box
                // back.
                checkBoxes!![dynamicConfigResult.baseConfig.key + batchConfig.key] =
                    checkBox
                checkBox.text = batchConfig.desc
                checkBox.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                checkBox.setTextSize(20f)
                val layoutParams =
                    FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.setMargins(0, 15, 20, 0)
                checkBox.layoutParams = layoutParams
                checkBox.gravity = Gravity.CENTER
                // String.toBoolean is true only for "true", ignoring case; any other text, or
                // null, leaves the box unchecked.
                val isChecked = batchConfig.checked.toBoolean()
                checkBox.isChecked = isChecked
                checkBox.tag = batchConfig
                checkBox.setButtonDrawable(R.drawable.checkbox_selector_2)
                container.addView(checkBox)
            }
        }
        return container
    }

    private fun getCheckedValue(view: View?): String {
        // Returns "true" or "false" as text, matching the string form of BatchConfig.checked; a
        // null view throws NullPointerException.
        val checkBox = view as CheckBox?
        return "" + checkBox!!.isChecked
    }

    private fun bindClickListeners() {
        binding.btnCancel.setOnClickListener { v -> dismissDialog() }
        binding.btnSubmit.setOnClickListener { v -> submitSelectedConfigs() }
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    fun fetchConfigMap() {
        ServiceLocator.getApi().getPosConfig(
            PrinterUtils.getStallConfigParam()
        )
            .enqueue(object : BaseCallback<HashMap<String, String>>(
                true, this
            ) {
                override fun onResponseResult(
                    call: CallHolder,
                    body: HashMap<String, String>
                ) {
                    // Every success refreshes the stall config map, including the refetch after a
                    // supplier-print save.
                    SessionManager.getInstance().getSessionManage<StallConfigManager?>(
                        StallConfigManager::class.java
                    ).updateConfigMap(body)
                    // This flag makes only the first successful fetch start the group queries;
                    // later fetches just refresh the map.
                    if (shouldLoadConfig) {
                        shouldLoadConfig = false
                        reloadPendingConfigs()
                    }
                }

                override fun onNetworkFail(
                    call: CallHolder,
                    throwable: Throwable
                ) {
                    // The error dialog's button calls fetchConfigMap again through the reload
                    // listener.
                    showErrorDialog(
                        "",
                        "网络不稳定，请重试",
                        BatchSettingConfigDialogReloadListener(this@BatchSettingConfigDialog)
                    )
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    private fun renderConfigGroups(map: Map<String, QueryDynamicConfigResult>) {
        val container = findRootViewById(R.id.layout_config_container) as ViewGroup
        for (result in map.values) {
            val groupView = createConfigGroupView(result)
            container.addView(groupView)
            val configKey = result.baseConfig.key
            val configView = groupView.findViewById<View>(R.id.layout_config_view)
            // Each option area is remembered by group key so saveSupplierBatchStatPrint can show
            // or hide the supplier area later.
            containers[configKey] = configView
        }
    }

    private fun reloadPendingConfigs() {
        // An empty pending list here means no sale type was matched, or nothing is left to retry,
        // so the dialog closes.
        if (pendingKeys.isEmpty()) {
            showToast("请刷新页面重试")
            dismissAllowingStateLoss()
            return
        }

        showLoading()
        for (pendingKey in pendingKeys) {
            // Each query answers asynchronously as a 70053 message; pendingKeys is only emptied as
            // those results arrive.
            getModel2().queryDynamicConfig(pendingKey)
        }
    }

    private fun initPendingKeys() {
        pendingKeys.clear()
        // Sale type 1 loads three groups and type 2 loads one. Any other value, including the
        // Builder default 0, loads none, and the dialog closes after the first fetch.
        if (1 == saleType) {
            pendingKeys.addAll(
                Arrays.asList(
                    "totalBatch",
                    "workSaleBatch",
                    "workSupplierBatch"
                )
            )
        } else if (2 == saleType) {
            pendingKeys.addAll(
                Arrays.asList(
                    "workSaleBatch"
                )
            )
        }
    }

    private fun saveSupplierBatchStatPrint(enable: Boolean) {
        val configs = ArrayList<KeyValueConfig>()
        // The flag is sent both as the string value and as a boolean.
        configs.add(
            KeyValueConfig(
                "enable_batch_stat_print4supplier",
                enable.toString(),
                enable
            )
        )
        val connfigGroup = ConfigGroup(configs)
        ServiceLocator.getApi().updateCashierConfig(
            connfigGroup
        )
            .enqueue(object :
                BaseCallback<ComposeStabilityMarker>() {
                override fun onResponseResult(
                    call: CallHolder,
                    result: ComposeStabilityMarker
                ) {
                    showToast("配置已保存")
                    val view =
                        containers["workSupplierBatch"]
                    // The view is looked up by the supplier group's base key, so a null lookup
                    // just skips the visibility change.
                    view?.visibility = if (enable) View.VISIBLE else View.GONE
                    EventBusHelper.getInstance().post(FlagEvent(true))
                    // shouldLoadConfig is already false by now, so this refetch refreshes the
                    // session config without re-querying groups.
                    fetchConfigMap()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    private fun submitSelectedConfigs() {
        val configGroups: MutableList<DynamicConfigGroup> =
            ArrayList(loadedConfigs.size)
        // The loaded items are changed in place: each item's checked text is overwritten with its
        // checkbox state.
        for (result in loadedConfigs.values) {
            val group = DynamicConfigGroup()
            group.configKey = result.baseConfig.key
            val selected: MutableList<BatchConfig> =
                ArrayList(result.configList.size)
            for (item in result.configList) {
                val checkedValue =
                    getCheckedValue(checkBoxes!![result.baseConfig.key + item!!.key])
                item.key = item.key
                item.checked = checkedValue
                // Only checked items are sent. For a group of three items with two boxes ticked,
                // dynamicList holds those two, each with checked "true".
                if (java.lang.Boolean.parseBoolean(item.checked)) {
                    selected.add(item)
                }
            }
            group.dynamicList =
                selected
            configGroups.add(group)
        }
        showLoading()
        // Success comes back as message 70055, which closes the dialog.
        getModel2().saveDynamicConfig(configGroups)
    }

    @SuppressLint("SetTextI18n")
    private fun applyCustomFeeNames(result: QueryDynamicConfigResult?) {
        if (result == null || result.configList == null) {
            return
        }

        // An explicit iterator is used so disabled fee items can be removed while walking the
        // list; this needs configList to be mutable.
        val iterator = result.configList.iterator()
        while (iterator.hasNext()) {
            val config = iterator.next()
            // Both key variants of each fee map to the same session setting. When enabled, the
            // item shows the custom display name; when disabled, it is dropped.
            when (config.key) {
                "workSaleTradeFee", "totalTradeFee" -> {
                    if (SessionManager.getInstance().customTradeFee
                            .isEnable
                    ) {
                        config.desc = SessionManager
                            .getInstance().customTradeFee
                            .showName
                    } else {
                        iterator.remove()
                    }
                }
                "workSaleBillFee", "totalBillFee" -> {
                    if (SessionManager.getInstance().customBillFee
                            .isEnable
                    ) {
                        config.desc = SessionManager
                            .getInstance().customBillFee
                            .showName
                    } else {
                        iterator.remove()
                    }
                }
                "workSalePackFee", "totalPackFee" -> {
                    if (SessionManager.getInstance().customPackFee
                            .isEnable
                    ) {
                        config.desc = SessionManager
                            .getInstance().customPackFee
                            .showName
                    } else {
                        iterator.remove()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Builds the dialog with the sale type stored in its arguments, where onViewCreated reads it
     * back.
     */
    class Builder {
        private var saleType = 0
        fun setSaleType(saleType: Int): Builder {
            this.saleType = saleType
            return this
        }

        fun build(): BatchSettingConfigDialog {
            val dialog =
                BatchSettingConfigDialog()
            val arguments = Bundle()
            arguments.putInt(KEY_SALE_TYPE, saleType)
            dialog.arguments = arguments
            return dialog
        }
    }

    private var saleType = 0
    /**
     * Maps the group key plus item key to its checkbox, filled while rendering and read on submit.
     */
    private var checkBoxes: MutableMap<String, View>? = null
    private var shouldLoadConfig = true
    // config keys still waiting for their query result
    private val pendingKeys = Vector<String>()
    private val loadedConfigs: MutableMap<String, QueryDynamicConfigResult> =
        TreeMap()
    /**
     * Maps a group's base key to its option area view.
     */
    private val containers: MutableMap<String, View> = HashMap()

    companion object {
        private val TAG5 = BatchSettingConfigDialog::class.java.simpleName
        const val KEY_SALE_TYPE = "SALE_TYPE"
    }
}
