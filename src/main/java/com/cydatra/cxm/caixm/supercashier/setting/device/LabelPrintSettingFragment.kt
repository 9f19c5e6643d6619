/*
 * Backs a settings screen for a Bluetooth label printer: a switch turns label printing on or off,
 * a pull-to-refresh list shows the printer settings that PrinterUtils reports, and tapping an
 * entry connects to it and saves it. The enable flag and the chosen printer are kept in
 * SessionManager's labelPrintConfig and also written to LocalConfigStore under two keys.
 * Connecting stores the chosen setting in the session, then resets the printer, queues a
 * ConnectLabelPrintTask and polls the connection on a background thread, pushing status 0, 1 or -1
 * into the list. While the screen is enabled and visible, a Bluetooth state receiver refreshes the
 * list and reconnects when Bluetooth comes on.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.label.LabelPrintSetting
import com.cydatra.cxm.caixm.databinding.FragmentLabelPrintSettingBinding
import com.cydatra.cxm.caixm.supercashier.setting.adapter.LabelPrintDeviceAdapter
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.LabelPrinterManager
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.caixm.utils.GsonUtils as DeepCopyUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils

import app.cashier.api.LocalConfigStore
import app.print.task.ConnectLabelPrintTask
import com.cydatra.cxm.caixm.utils.DensityUtils
import app.util2.Base64Utils
import app.util2.JsonUtil2
import app.util2.TaskExecutor

import java.nio.charset.StandardCharsets

import pro.cn.com.common.widget.form.bean.SwitchChangedListener
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

import wb.EventBus

@SuppressLint("NotifyDataSetChanged")
class LabelPrintSettingFragment : BaseDeviceSettingFragment<FragmentLabelPrintSettingBinding>() {


    /**
     * Non-null only while registered, so register and unregister can tell whether a receiver is
     * currently attached.
     */
    private var localDeviceReceiver: LocalDeviceChangeListenerReceiver? = null
    /**
     * The same list instance is handed to the adapter in initView, so it is cleared and refilled
     * in place and then followed by notifyDataSetChanged.
     */
    private val labelPrintSettings = mutableListOf<LabelPrintSetting>()
    private lateinit var localConfigDAO: LocalConfigStore
    lateinit var adapter: LabelPrintDeviceAdapter

    /**
     * Blocks new selections while a connection attempt is polling. It is written from both the
     * main thread and the polling thread, which is why it is volatile. Pull-to-refresh forces it
     * back to false.
     */
    @Volatile
    var connecting = false
    /**
     * Updates the session flag first, because refreshBluetoothList returns early while the flag is
     * false.
     */
    private fun applyEnable(enable: Boolean) {
        SessionManager.getInstance().labelPrintConfig.enable = enable
        val config = LocalConfig()
        config.key = "LOCAL_ENABLE_LABEL_PRINT"
        config.value = enable.toString()
        localConfigDAO.saveConfig(config)

        // Enabling refills the list and, if a saved type exists, connects with auto=false, so even
        // an already connected printer is reset and reconnected. Disabling disconnects the printer
        // and empties the list.
        if (enable) {
            refreshBluetoothList()
            // reconnect the saved printer if one is configured
            if (SessionManager.getInstance().labelPrintConfig.labelPrintSetting.type.isNotEmpty()) {
                connectByType(
                    SessionManager.getInstance().labelPrintConfig.labelPrintSetting.type,
                    SessionManager.getInstance().labelPrintConfig.labelPrintSetting
                )
            }

        } else {
            LabelPrinterManager.getInstance().printer.printer.disconnect()
            labelPrintSettings.clear()
            adapter.notifyDataSetChanged()
        }
        updateEmptyView()

    }

    private fun registerBluetoothReceiver() {
        // Without a Bluetooth adapter no receiver is registered at all.
        if (PrinterUtils.getBluetoothAdapter() == null) {
            return
        }
        // Unregistering first means a repeated call, such as onHiddenChanged after
        // initDeviceState, never leaves two receivers registered.
        unregisterBluetoothReceiver()
        val filter = IntentFilter()
        localDeviceReceiver = LocalDeviceChangeListenerReceiver()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

        requireContext().registerReceiver(localDeviceReceiver, filter)

    }

    private fun unregisterBluetoothReceiver() {
        if (localDeviceReceiver != null) {
            requireContext().unregisterReceiver(localDeviceReceiver)
            localDeviceReceiver = null
        }
    }


    private fun refreshBluetoothList() {
        // Does nothing while disabled. Otherwise it replaces the list contents and marks the entry
        // that matches the session's saved printer.
        if (!SessionManager.getInstance().labelPrintConfig.enable) {
            return
        }
        if (labelPrintSettings.isNotEmpty()) {
            labelPrintSettings.clear()
        }
        labelPrintSettings.addAll(PrinterUtils.getBluetoothLabelPrinterSettings(requireActivity()))
        markSelected(labelPrintSettings)
        adapter.notifyDataSetChanged()
        updateEmptyView()

    }

    fun onBluetoothStateChanged(intent: Intent) {
        // 获取蓝牙适配器的新状态
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
        // Only STATE_ON is handled; other states and the -1 default fall through. Here auto=true,
        // so an already connected printer is only shown as status 1.
        when (state) {
            BluetoothAdapter.STATE_ON -> {
                // 蓝牙已开启
                refreshBluetoothList()
                val labelPrintSetting =
                    SessionManager.getInstance().labelPrintConfig.labelPrintSetting
                if ("LABEL_PRINTER_TYPE_DEFAULT" == labelPrintSetting.type) {
                    connectIfDefaultType(true, labelPrintSetting.type, labelPrintSetting)
                }
            }

        }
    }


    private fun markSelected(list: MutableList<out LabelPrintSetting>) {
        if (list.isEmpty()) {
            return
        }
        list.forEach {
            // An entry is selected only when both its type and its id equal the saved setting's;
            // every other entry is set to false.
            it.isSelected = (SessionManager.getInstance().labelPrintConfig.labelPrintSetting.type == it.type
                    && it.id == SessionManager.getInstance().labelPrintConfig.labelPrintSetting.id)

        }
    }

    private fun initDeviceState() {
        refreshBluetoothList()
        // refreshBluetoothList already skips the disabled case, so this branch only has to update
        // the empty view. The receiver is registered only when enabled.
        if (!SessionManager.getInstance().labelPrintConfig.enable) {
            updateEmptyView()
            return
        }
        val labelPrintSetting = SessionManager.getInstance().labelPrintConfig.labelPrintSetting
        connectIfDefaultType(true,SessionManager.getInstance().labelPrintConfig.labelPrintSetting.type,labelPrintSetting);
        registerBluetoothReceiver()
    }

    fun connectByType(type: String, setting: LabelPrintSetting) {
        connectIfDefaultType(false, type, setting)
    }

    fun connectIfDefaultType(auto:Boolean,type: String, setting: LabelPrintSetting) {

        // Only "LABEL_PRINTER_TYPE_DEFAULT" leads to a connection; any other type, including an
        // empty one, does nothing.
        if ("LABEL_PRINTER_TYPE_DEFAULT" == type) {
            connectPrinter(auto,setting)
        }

    }

    /**
     * 连接设备
     * @param setting
     */
    fun connectPrinter(auto: Boolean,setting: LabelPrintSetting) {
        val bluetoothAdapter = PrinterUtils.getBluetoothAdapter()
        // Checks run in order: adapter present, Bluetooth on, permission granted. Each failure
        // shows a toast and returns before the session is touched.
        if (bluetoothAdapter == null) {
            showToast("当前设备不支持蓝牙")
            return
        }
        if (!bluetoothAdapter.isEnabled) {
            showToast("请打开蓝牙")
            return
        }
        if (!PrinterUtils.hasBluetoothPermission()) {
            PrinterUtils.requestBluetoothConnectPermission(requireActivity())
            showToast("请允许蓝牙连接权限")
            return
        }
        val cashierConfig = SessionManager.getInstance().labelPrintConfig
        // The session's saved setting is replaced by the result of deepCopy of the chosen one; the
        // non-auto path later reads it back from the session.
        cashierConfig.labelPrintSetting = DeepCopyUtils.deepCopy(setting) as LabelPrintSetting
        // Hops to the background and back to the main thread, checking isLoaded on both sides so
        // the view is never touched after it is gone.
        TaskExecutor.getInstance().runInBackground(Runnable {
            if (!isLoaded) {
                return@Runnable
            }
            // With auto and an existing connection, only status 1 is shown. Every other case goes
            // through a full connectDevice.
            if (auto && LabelPrinterManager.getInstance().printer.printer.isConnected) {
                TaskExecutor.getInstance().runOnMain(Runnable {
                    if (isLoaded) {
                        updateConnectStatus(1, setting.type, setting)
                    }
                })
            } else {
                TaskExecutor.getInstance().runOnMain(Runnable {
                    if (isLoaded) {
                        connectDevice(SessionManager.getInstance().labelPrintConfig.labelPrintSetting)
                    }
                })
            }
        }
        )
    }


    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        // Clears the busy flag so a hung attempt cannot block the refresh. showPaymentSuccess runs
        // 1000 ms later if the view is still loaded.
        connecting = false
        refreshBluetoothList()
        connectByType(SessionManager.getInstance().labelPrintConfig.labelPrintSetting.type,SessionManager.getInstance().labelPrintConfig.labelPrintSetting)
        TaskExecutor.getInstance().runOnMainDelayed(Runnable{
            if (isLoaded){
                showPaymentSuccess()
            }
        }, 1000)


    }

    /**
     * 更新设备连接状态
     * @param status
     * @param setting
     */
    fun updateConnectStatus(status: Int, type: String, setting: LabelPrintSetting?) {

        // Null settings and settings whose type differs from the given type are ignored.
        // connectDevice passes 0 while connecting, 1 on success and -1 on failure.
        if (setting == null || setting.type != type) {
            return
        }
        setting.connectStatus = status
        markSelectedAndStatus(setting, labelPrintSettings)
        adapter.notifyDataSetChanged()
    }


    fun markSelectedAndStatus(
        setting: LabelPrintSetting,
        labelPrintSettings: MutableList<out LabelPrintSetting>
    ) {
        // connectStatus is copied to every entry, not only to the selected one. Selection
        // additionally requires a non-null type and id.
        labelPrintSettings.forEach {
            it.isSelected = (setting.type != null
                    && setting.type == it.type && it.id != null && it.id == setting.id)
            it.connectStatus = setting.connectStatus
        }
    }

    inner class LocalDeviceChangeListenerReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts are dropped while the fragment is paused or its view is not loaded.
            if (isPaused || !isLoaded) {
                return
            }
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    onBluetoothStateChanged(intent)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        binding.deviceSetting.statusSwitcherIcon.setTitle("打印机")
        // localConfigDAO and adapter must be set before initDeviceState, because applyEnable and
        // refreshBluetoothList both use them.
        localConfigDAO = PrinterFactory.createLocalConfigDao()
        binding.deviceSetting.statusSwitcherIcon.value = SessionManager.getInstance().labelPrintConfig.enable
        binding.deviceSetting.statusSwitcherIcon.onCheckChangeListener = (object : SwitchChangedListener {
            override fun onChange(newValue: String?) {
                // parseBoolean yields false for null and for anything other than "true" in any
                // letter case.
                applyEnable(java.lang.Boolean.parseBoolean(newValue))
            }
        })
        adapter = LabelPrintDeviceAdapter(labelPrintSettings)
        adapter.setOnItemClickListener { adapter, view, i ->
            onDeviceSelected(this.adapter.data[i] as LabelPrintSetting)

        }
        refreshList.mode = PullToRefreshBase.Mode.PULL_FROM_START
        refreshList.getRefreshableView().setAdapter(adapter)
        refreshList.getRefreshableView().addItemDecoration(
            SpaceItemDecoration(
                0, 0,
                DensityUtils.round(requireContext().resources.getDimension(R.dimen.common_length_size_16)),
                0
            )
        )
        // The permission request does not wait for an answer. initDeviceState runs anyway, and
        // connectPrinter shows a toast if permission is still missing.
        if (!PrinterUtils.hasBluetoothPermission()) {
            PrinterUtils.requestBluetoothConnectPermission(requireActivity())
        }
        initDeviceState()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        adapter.releaseGifs()
    }

    public fun onDeviceSelected(setting: LabelPrintSetting) {
        // Taps are ignored while a connection attempt is still polling.
        if (connecting) {
            return
        }
        // Any queued ConnectLabelPrintTask is cancelled before a new connection starts.
        EventBus.cancelTask("ConnectLabelPrintTask")
        // 判断是连接的哪种设备
        connectByType(setting.type, setting)
        // 刷新列表
        markSelected(labelPrintSettings)
        adapter.notifyDataSetChanged()

        // Read back from the session. connectPrinter replaces it only for the default type once
        // all checks pass; otherwise the previous saved setting is written again. It is stored as
        // Base64 of the UTF-8 JSON.
        val labelPrintSetting = SessionManager.getInstance().labelPrintConfig.labelPrintSetting
        val config = LocalConfig()
        config.key = "LOCAL_DEFAULT_LABEL_PRINTER"
        config.value = Base64Utils.encode(
            JsonUtil2.toJson(labelPrintSetting).toByteArray(StandardCharsets.UTF_8)
        )
        localConfigDAO.saveConfig(config)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The receiver follows visibility: it is removed when hidden and re-added on show only if
        // printing is enabled.
        if (hidden) {
            unregisterBluetoothReceiver()
        } else if (SessionManager.getInstance().labelPrintConfig.enable) {
            registerBluetoothReceiver()
        }
    }

    override fun onDestroy() {
        unregisterBluetoothReceiver()
        super.onDestroy()
    }


    /**
     * 更新空数据界面
     */
    fun updateEmptyView() {
        val show: Boolean
        val emptyDes: String
        // Follows the switch's value, not the session flag. With the switch on and an empty list,
        // the view shows "没有找到任何设备". With the switch off, it always shows the prompt to enable the
        // printer.
        if (binding.deviceSetting.statusSwitcherIcon.value) {
            show = adapter.data.isEmpty()
            emptyDes = if (show) "没有找到任何设备" else ""
        } else {
            show = true
            emptyDes = "请开启打印机，系统将自动搜索设备"
        }
        binding.deviceSetting.emptyBinding.tvEmptyMsg.setText(emptyDes)
        binding.deviceSetting.emptyBinding.root.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * 连接设备
     *
     * @param setting
     */
    fun connectDevice(setting: LabelPrintSetting) {
        // Set before polling starts; the background loop clears it on both of its exit paths.
        connecting = true
        LabelPrinterManager.getInstance().resetPrinter()
        EventBus.addTask(ConnectLabelPrintTask())
        // Status 0 is shown right away and, through markSelectedAndStatus, applied to every entry.
        updateConnectStatus(0, setting.type, setting)
        TaskExecutor.getInstance().runInBackground(Runnable {
            var isSuc = false
            var microSecond = 0
            // poll the connection state for up to 6 seconds
            while (true) {
                isSuc = LabelPrinterManager.getInstance().printer.printer.isConnected
                if (isSuc) {
                    break
                }
                SystemClock.sleep(1000)
                microSecond += 1000
                if (microSecond >= 6000) {
                    break
                }
                if (!isLoaded) {
                    break
                }
            }
            // 当前界面已退出，没有必要更新UI
            if (!isLoaded) {
                connecting = false
                return@Runnable
            }
            // One last check after a timeout, since the connection may have completed during the
            // final sleep.
            if (!isSuc) {
                isSuc = LabelPrinterManager.getInstance().printer.printer.isConnected
            }
            // Copied into a val so the main-thread lambda captures a fixed result.
            val finialSuc = isSuc
            TaskExecutor.getInstance().runOnMain(Runnable {
                if (!isLoaded) {
                    return@Runnable
                }
                // Reports 1 or -1 and closes the loading indicator. connecting is cleared only if
                // the view is still loaded at that point.
                updateConnectStatus(if (finialSuc) 1 else -1, setting!!.type, setting)
                dismissLoading()
                connecting = false
            })

        }
        )
    }


}
