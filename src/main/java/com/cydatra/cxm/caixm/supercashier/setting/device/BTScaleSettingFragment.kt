/*
 * Shows the Bluetooth scale settings page: an enable switch, a pull-to-refresh list of scales read
 * from PrinterUtils, and the connect flow. The enabled flag and the chosen ScaleSetting live in
 * SessionManager's scaleConfig and are saved through LocalConfigStore. The list marks the item
 * that matches that config. A connect goes connectIfDefault, then connectScale, then
 * ScaleConnectRunnable through TaskExecutor, which posts ConnectSuccessTask or ConnectFailTask;
 * failure continues through waitForScaleReady, ConnectWaitTask and ConnectResultTask. A receiver
 * for Bluetooth adapter state reloads the list and reconnects when Bluetooth turns on.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import app.cashier.api.LocalConfigStore
import app.print.task.ConnectScaleTask
import app.util2.Base64Utils as Base64Helper
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.scale.ScaleSetting
import com.cydatra.cxm.caixm.databinding.FragmentBtScaleSettingBinding
import com.cydatra.cxm.caixm.supercashier.setting.adapter.ScaleDeviceAdapter
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.GsonUtils as DeepCopyUtils
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ScaleController
import com.cydatra.cxm.caixm.utils.DensityUtils
import pro.cn.com.common.widget.form.bean.SwitchChangedListener
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import wb.EventBus
import java.nio.charset.StandardCharsets

@SuppressLint("NotifyDataSetChanged")
class BTScaleSettingFragment : BaseDeviceSettingFragment<FragmentBtScaleSettingBinding>() {
    /**
     * Non-null only while registered, so unregisterDeviceReceiver can tell whether there is
     * anything to remove.
     */
    private var deviceChangeReceiver: LocalDeviceChangeListenerReceiver? = null
    /**
     * Set by waitForScaleReady and cleared by ConnectResultTask, ConnectWaitTask or a
     * pull-to-refresh; ConnectWaitTask writes it from its task as well as the fragment's own
     * methods, and connectSelectedScale ignores taps while it is true.
     */
    @Volatile
    var isConnecting = false
    private lateinit var adapter: ScaleDeviceAdapter
    /**
     * Cleared and refilled in place and handed to the adapter once in initViews.
     */
    private val scaleSettings = mutableListOf<ScaleSetting>()
    /**
     * Assigned in initViews; setScaleEnabled and connectSelectedScale depend on it.
     */
    private lateinit var localConfigDao: LocalConfigStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.releaseGifs()
    }

    /**
     * The receiver is removed here as well as on hide, so destroying a visible fragment does not
     * leave it registered.
     */
    override fun onDestroy() {
        unregisterDeviceReceiver()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Hiding unregisters. Showing again re-registers while the scale is enabled, as
            // autoConnectDefault does.
            unregisterDeviceReceiver()
        } else if (SessionManager.getInstance().scaleConfig.enable) {
            registerDeviceReceiver()
        }
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        // Lets the user tap scales again even if a wait is still running; a running
        // ConnectWaitTask may later change the flag again.
        isConnecting = false
        loadScaleList()
        val type = SessionManager.getInstance().scaleConfig.scaleSetting.type
        connectScaleByType(type, SessionManager.getInstance().scaleConfig.scaleSetting)
        // After one second RefreshDoneTask runs, and acts only if the fragment is still loaded.
        TaskExecutor.getInstance().postDelayed(RefreshDoneTask(this@BTScaleSettingFragment,
                this@BTScaleSettingFragment), 1000L)
    }

    private fun unregisterDeviceReceiver() {
        val receiver = deviceChangeReceiver ?: return
        requireContext().unregisterReceiver(receiver)
        deviceChangeReceiver = null
    }

    /**
     * An item is selected only when both its type and its id equal the session config; every other
     * item is cleared. A null or empty list is ignored.
     */
    private fun markSelectedScale(list: MutableList<ScaleSetting>?) {
        if (list.isNullOrEmpty()) return
        val config = SessionManager.getInstance().scaleConfig.scaleSetting
        val configType = SessionManager.getInstance().scaleConfig.scaleSetting.type

        for (scaleSetting in list) {
            scaleSetting.isSelected = configType == scaleSetting.type && scaleSetting.id == config.id
        }
    }

    /**
     * Updates the in-memory flag first, then saves it as "true" or "false" under
     * LOCAL_ENABLE_SCALE. Enabling reloads the list and reconnects; disabling disconnects the
     * controller and empties the list.
     */
    private fun setScaleEnabled(enable: Boolean) {
        SessionManager.getInstance().scaleConfig.enable = enable

        val config = LocalConfig()
        config.key = "LOCAL_ENABLE_SCALE"
        config.value = enable.toString()
        localConfigDao.saveConfig(config)
        if (enable) {
            loadScaleList()
            // An empty type means no scale has been chosen; a non-empty type other than
            // SCALE_TYPE_DEFAULT is still a no-op in connectIfDefault.
            if (SessionManager.getInstance().scaleConfig.scaleSetting.type.isNotEmpty()) {
                connectScaleByType(
                    SessionManager.getInstance().scaleConfig.scaleSetting.type,
                    SessionManager.getInstance().scaleConfig.scaleSetting,
                )
            }
        } else {
            ScaleController.getInstance().controller.disconnect()
            scaleSettings.clear()
            adapter.notifyDataSetChanged()
        }
        updateEmptyView()
    }

    /**
     * The checks run in this order: no adapter, Bluetooth off, missing permission. Each one shows
     * a toast and returns before the session config is touched. refresh becomes
     * ScaleConnectRunnable's enable flag: with false, the direct attempt is skipped and
     * ConnectFailTask starts the waiting path.
     */
    private fun connectScale(
        refresh: Boolean, selectedScaleSetting: ScaleSetting) {
        val bluetoothAdapter = PrinterUtils.getBluetoothAdapter()
        if (bluetoothAdapter == null) {
            showToast("当前设备不支持蓝牙")
            return
        }
        if (!bluetoothAdapter.isEnabled()) {
            showToast("请打开蓝牙")
            return
        }
        if (!PrinterUtils.hasBluetoothPermission()) {
            PrinterUtils.requestBluetoothConnectPermission(requireActivity())
            showToast("请允许蓝牙连接权限")
            return
        }
        // Stores a deep copy, so later changes to the list item, such as isSelected or
        // connectStatus, do not alter the session config.
        SessionManager.getInstance().scaleConfig.scaleSetting =
            DeepCopyUtils.deepCopy(selectedScaleSetting) as ScaleSetting
        TaskExecutor.getInstance().execute(ScaleConnectRunnable(this@BTScaleSettingFragment, refresh, selectedScaleSetting))
    }

    private fun initViews() {
        binding.deviceSetting.statusSwitcherIcon.setTitle("蓝牙秤")
        localConfigDao = PrinterFactory.createLocalConfigDao()

        binding.deviceSetting.statusSwitcherIcon.value = SessionManager.getInstance().scaleConfig.enable
        binding.deviceSetting.statusSwitcherIcon.onCheckChangeListener = (object : SwitchChangedListener {
            override fun onChange(newValue: String) {
                setScaleEnabled(newValue.toBoolean())
            }
        })

        adapter = ScaleDeviceAdapter(scaleSettings)
        adapter.setOnItemClickListener { adapter, view, position ->
            connectSelectedScale(adapter.data[position] as ScaleSetting)
        }

        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START)

        refreshList.refreshableView.setAdapter(adapter)
        val decoration = SpaceItemDecoration(
            0, 0,
            DensityUtils.roundToInt(requireContext().resources.getDimension(R.dimen.common_length_size_16)).toInt(),
            0,
        )
        refreshList.refreshableView.addItemDecoration(decoration)

        // The permission is only requested here; autoConnectDefault still runs, and connectScale
        // stops with a toast until the permission is granted.
        if (!PrinterUtils.hasBluetoothPermission()) {
            PrinterUtils.requestBluetoothConnectPermission(requireActivity())
        }
        autoConnectDefault()
    }

    /**
     * 注册本地设备物理变化的监听
     */
    private fun registerDeviceReceiver() {
        // Without a Bluetooth adapter no receiver is kept.
        if (PrinterUtils.getBluetoothAdapter() == null) {
            return
        }

        val filter = IntentFilter()
        // Removing any earlier receiver first keeps at most one registered when onHiddenChanged
        // calls this again.
        unregisterDeviceReceiver()
        this.deviceChangeReceiver = LocalDeviceChangeListenerReceiver()
        //监听手机蓝牙状态
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        requireContext().registerReceiver(deviceChangeReceiver, filter)
    }

    private fun loadScaleList() {
        // While disabled the list is left as it is; setScaleEnabled(false) empties it itself.
        if (!SessionManager.getInstance().scaleConfig.enable) return
        if (scaleSettings.isNotEmpty()) {
            scaleSettings.clear()
        }
        // This local shadows the field; the field is refilled on the next line.
        val scaleSettings = PrinterUtils.getBluetoothScaleSettings(requireActivity())
        this.scaleSettings.addAll(scaleSettings)

        markSelectedScale(this.scaleSettings)
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    /**
     * 尝试连接默认的秤
     */
    private fun autoConnectDefault() {
        // Does nothing when the scale is disabled; the disabled branch below then only refreshes
        // the empty view.
        loadScaleList()

        if (!SessionManager.getInstance().scaleConfig.enable) {
            updateEmptyView()
            return
        }

        val selectedConfig = SessionManager.getInstance().scaleConfig.scaleSetting
        val scaleType = SessionManager.getInstance().scaleConfig.scaleSetting.type
        // Passes true, so ScaleConnectRunnable calls connectIfNeeded at once before it falls back
        // to the wait loop.
        connectIfDefault(true, scaleType, selectedConfig)

        registerDeviceReceiver()
    }

    private fun connectSelectedScale(scaleSetting: ScaleSetting) {
        // Cancels any queued ConnectScaleTask, connects, refreshes the marks, then saves the
        // session config as Base64 of its UTF-8 JSON under LOCAL_DEFAULT_SCALE.
        if (isConnecting) return
        val scaleType = scaleSetting.type
        EventBus.cancelTask("ConnectScaleTask")
        // Throws if the tapped item's type is null.
        connectScaleByType(scaleType!!, scaleSetting)
        markSelectedScale(scaleSettings)
        adapter.notifyDataSetChanged()

        // This is read after the connect call. connectScale replaces it only for
        // SCALE_TYPE_DEFAULT when Bluetooth is usable; otherwise the config stored before the tap
        // is saved.
        val config = SessionManager.getInstance().scaleConfig.scaleSetting
        val localConfig = LocalConfig()
        localConfig.key = "LOCAL_DEFAULT_SCALE"
        localConfig.value = Base64Helper.encode(JsonUtil2.toJson(config)
            .toByteArray(StandardCharsets.UTF_8))
        localConfigDao.saveConfig(localConfig)
    }

    /**
     * 蓝牙状态出现变化
     */
    private fun onBluetoothStateChanged(changedIntent: Intent) {
        // Only STATE_ON acts. A missing extra yields -1, which is ignored, as are the other
        // states.
        if (BluetoothAdapter.STATE_ON == changedIntent.getIntExtra(
                BluetoothAdapter.EXTRA_STATE, -1)) {
            loadScaleList()
            val config = SessionManager.getInstance().scaleConfig.scaleSetting
            if ("SCALE_TYPE_DEFAULT" == config.type) {
                connectIfDefault(true, config.type, config)
            }
        }
    }

    /**
     * Always passes false, so ScaleConnectRunnable skips the direct attempt and reaches
     * waitForScaleReady through ConnectFailTask.
     */
    private fun connectScaleByType(scaleType: String?, scaleSetting: ScaleSetting) {
        connectIfDefault(false, scaleType, scaleSetting)
    }

    /**
     * Only SCALE_TYPE_DEFAULT connects; any other type, or null, is a no-op.
     */
    private fun connectIfDefault(refreshUI: Boolean, scaleType: String?, scaleSetting: ScaleSetting) {
        if ("SCALE_TYPE_DEFAULT" == scaleType) {
            connectScale(refreshUI, scaleSetting)
        }
    }

    /**
     * Selection needs a non-null, equal type and id, which is stricter than markSelectedScale.
     * Every item, selected or not, gets the target's connectStatus.
     */
    fun syncSelection(target: ScaleSetting, list: MutableList<ScaleSetting>) {
        for (scaleSetting in list) {
            scaleSetting.isSelected = (target.type != null
                && target.type == scaleSetting.type && target.id != null
                && target.id == scaleSetting.id)
            scaleSetting.connectStatus = target.connectStatus
        }
    }

    /**
     * Follows the switch, not SessionManager. With the switch off, the enable hint always shows;
     * with it on, the "no devices" text shows only when the adapter has no items.
     */
    private fun updateEmptyView() {
        val isEmpty: Boolean
        val emptyText: String
        if (binding.deviceSetting.statusSwitcherIcon.value) {
            isEmpty = adapter.data.isEmpty()
            emptyText = if (isEmpty) "没有找到任何设备" else ""
        } else {
            isEmpty = true
            emptyText = "请开启蓝牙秤，系统将自动搜索设备"
        }
        binding.deviceSetting.emptyBinding.tvEmptyMsg.text = emptyText
        binding.deviceSetting.emptyBinding.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Returns early when the setting is null or the type differs from its own type. Values used: 0
     * while waiting, 1 when connected, -1 when failed.
     */
    fun applyConnectStatus(connectStatus: Int, type: String?, scaleSetting: ScaleSetting?) {
        if (scaleSetting == null || type != scaleSetting.type) return
        scaleSetting.connectStatus = connectStatus
        syncSelection(scaleSetting, scaleSettings)
        adapter.notifyDataSetChanged()
    }

    /**
     * Order: set the flag, reset the controller, add a ConnectScaleTask to EventBus
     * (connectSelectedScale cancels it by name), show status 0, then start ConnectWaitTask.
     */
    fun waitForScaleReady(selectedConfig: ScaleSetting) {
        isConnecting = true
        ScaleController.getInstance().resetController()
        EventBus.addTask(ConnectScaleTask())
        applyConnectStatus(0, selectedConfig.type, selectedConfig)
        TaskExecutor.getInstance().execute(ConnectWaitTask(this@BTScaleSettingFragment, selectedConfig))
    }

    private inner class LocalDeviceChangeListenerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that arrive while the fragment is paused or not loaded are dropped.
            if (isPaused() || !isLoaded()) {
                return
            }
            val action = intent.action

            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                onBluetoothStateChanged(intent)
            }
        }
    }
}
