/*
 * Builds the printer settings screen: a master switch turns printing on or off, and a
 * pull-to-refresh list gathers printers from local sources and a remote request, then connects the
 * printer the user taps. Taps and refreshes go through connectByType, which hands each printer
 * type to its own connect helper. connectInBackground then polls the shared printer until it is
 * ready and writes a 0, 1 or -1 connect status back into printerList. The session print config is
 * the shared state: isEnablePrint gates loading and device listening, and its default printer
 * decides which row is selected and which printer is reconnected. While the fragment is shown and
 * loaded, a broadcast receiver forwards Bluetooth and USB changes.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentPrinterSettingBinding
import com.cydatra.cxm.caixm.login.bean.PageData
import com.cydatra.cxm.caixm.supercashier.setting.adapter.PrinterAdapter
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.PrintManager2

import com.cydatra.cxm.caixm.utils.DensityUtils

import app.cashier.api.LocalConfigStore
import app.api.ServiceLocator
import app.print.task.ConnectPrinterTask
import app.startup.PrinterDeviceManager

import printer.connectBluetoothPrinter
import printer.onBluetoothStateChanged
import printer.setBuiltInPrinter
import printer.setDefaultPrinter
import printer.connectByCloud
import printer.onSysPrinterListLoaded
import printer.WifiPrinterHelper
import printer.DefaultPrinterDriver

import wb.EventBus

import app.util2.Base64Utils
import app.util2.JsonUtil2
import app.util2.TaskExecutor

import java.nio.charset.StandardCharsets
import java.util.ArrayList

import pro.cn.com.common.widget.form.bean.SwitchChangedListener
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

/**
 * 打印机设置页面，负责打印机类型选择和打印机列表的展示。
 */
@SuppressLint("NotifyDataSetChanged")
class PrinterSettingFrag : BaseDeviceSettingFragment<FragmentPrinterSettingBinding>() {
    /**
     * Built in initViews over printerList, so any later change to printerList must be followed by
     * notifyDataSetChanged to appear on screen.
     */
    lateinit var adapter: PrinterAdapter
    /**
     * Assigned in initViews before any switch change or tap can call saveConfig.
     */
    private lateinit var localConfigDAO: LocalConfigStore
    /**
     * Non-null only while registered; unregisterDeviceReceiver sets it back to null, so one
     * receiver is never unregistered twice.
     */
    private var deviceChangeReceiver: LocalDeviceChangeListenerReceiver? = null
    /**
     * Written from the polling thread in connectInBackground and read on the UI thread, so
     * volatile keeps both sides seeing the latest value; while it is true, connectPrinter ignores
     * taps.
     */
    @Volatile
    private var connecting = false

    /**
     * Backing list for the adapter; loadPrinterList rebuilds it in place rather than replacing it.
     */
    val printerList: MutableList<PrinterSetting> = ArrayList()
    var needAutoConnect = true
    var searchKeyword: String? = null

    /**
     * Sets the session flag before loadPrinterList runs, because loadPrinterList returns at once
     * when printing is disabled.
     */
    private fun applyPrintEnabled(isChecked: Boolean) {
        SessionManager.getInstance().getPrintConfig()
            .setEnablePrint(isChecked)

        // 保存打印开关状态
        val cfg = LocalConfig()
        // Stored as the text "true" or "false".
        cfg.key = "LOCAL_ENABLE_PRINT"
        cfg.value = isChecked.toString()

        localConfigDAO.saveConfig(cfg)
        if (isChecked) {
            loadPrinterList()

            // 启用打印：加载列表并尝试重连上次保存的打印机
            val printerSetting = SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting()
            // Unlike restorePrinterState, this path also reconnects cloud printers.
            printerSetting?.let {
                connectPrinterOfType(
                    it.printerType, it
                )
            }
        } else {
            // 关闭打印：清空列表并释放连接
            printerList.clear()
            adapter.notifyDataSetChanged()
            // Releases the printer held by PrintManager2 when printing is turned off.
            PrintManager2.getInstance().getPrinter().release()
        }
        updateEmptyState()

    }

    /**
     * 注册蓝牙和USB热插拔监听广播。
     */
    private fun registerDeviceReceiver() {
        // With no Bluetooth adapter nothing is registered, so USB attach and detach events are not
        // received either.
        if (PrinterUtils.getBluetoothAdapter() == null) return

        // Dropping any previous receiver first keeps repeated calls, such as those from
        // onHiddenChanged, from stacking registrations.
        unregisterDeviceReceiver()
        val filter = IntentFilter()
        deviceChangeReceiver = LocalDeviceChangeListenerReceiver()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        requireContext().registerReceiver(deviceChangeReceiver, filter)
    }

    /**
     * Runs from initViews. When printing is disabled, loadPrinterList does nothing, and this
     * method only refreshes the empty state; it neither reconnects nor registers the receiver.
     */
    private fun restorePrinterState() {
        loadPrinterList()
        if (!SessionManager.getInstance().getPrintConfig().isEnablePrint) {
            updateEmptyState()
            return
        }
        val printerSetting = SessionManager.getInstance().getPrintConfig()
            .getDefaultPrinterSetting()
        // 云打印机不在启动时重连
        if (printerSetting != null && "PRINTER_CONNECT_TYPE_CLOUD" != printerSetting.printerType) {
            // startUp is true only here; every other connect path in this class passes false, and
            // the value reaches the Bluetooth and WiFi helpers.
            connectByType(true, printerSetting.printerType, printerSetting)
        }
        registerDeviceReceiver()
    }

    /**
     * 注销设备热插拔监听广播
     */
    private fun unregisterDeviceReceiver() {
        if (deviceChangeReceiver != null) {
            requireContext().unregisterReceiver(deviceChangeReceiver)
            deviceChangeReceiver = null
        }
    }

    /**
     * localConfigDAO is created first because both the switch listener and connectPrinter save
     * through it.
     */
    fun initViews() {
        localConfigDAO = PrinterFactory.createLocalConfigDao()

        // 总开关
        binding.deviceSetting.statusSwitcherIcon.value =
            SessionManager.getInstance().getPrintConfig()
                .isEnablePrint
        
        binding.deviceSetting.statusSwitcherIcon.onCheckChangeListener = (object : SwitchChangedListener {
            override fun onChange(newValue: String) {
                // String.toBoolean yields true only for "true" in any letter case, so any other
                // value turns printing off.
                applyPrintEnabled(newValue.toBoolean())
            }
        })


        // adapter
        adapter = PrinterAdapter(printerList)
        // Every row tap goes through connectPrinter, which drops the tap while a connection poll
        // is running.
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val item = adapter.data[i]
            connectPrinter(item)
        }
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
        refreshList.getRefreshableView().setAdapter(adapter)
        val spacing = DensityUtils.toIntPixels(
            requireContext().getResources().getDimension(R.dimen.common_length_size_16)
        )
        refreshList.getRefreshableView().addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                spacing,
                0
            )
        )
        restorePrinterState()
    }

    /**
     * 加载本地和远程打印机列表。
     *
     * @param showLoading 是否显示加载动画
     */
    fun loadPrinterList (showLoading: Boolean = true) {
        // The order of sources sets the row order: A4 laser printers (only when enabled in
        // config), then built-in, Bluetooth, USB and finally saved database printers.
        if (!SessionManager.getInstance().getPrintConfig()
                .isEnablePrint
        ) return

        // Clearing before adding means repeated calls, such as one per pull-down, never duplicate
        // rows.
        if (!printerList.isEmpty()) printerList.clear()

        if (SessionManager.getInstance().getConfig().isEnableA4Printer()) {
            val a4List = PrinterUtils.getLaserDesktopPrinters()
            printerList.addAll(a4List)
        }

        val builtIn = PrinterUtils.getBuiltInPrinterSettings()
        printerList.addAll(builtIn)

        val ble = PrinterUtils.getBluetoothPrinterSettings(requireActivity())
        printerList.addAll(ble)

        val usb = PrinterUtils.getUsbPrinterSettings()
        printerList.addAll(usb)

        val lan = PrinterUtils.getDatabasePrinterSettings()
        printerList.addAll(lan)

        // Selection is recomputed from the session default on every rebuild.
        markDefaultSelected(printerList)

        adapter.notifyDataSetChanged()
        // Pull-down refresh passes false, so it shows no loading dialog.
        if (showLoading) showLoading()

        // The remote request's callback closes the loading dialog and ends the refresh.
        fetchRemotePrinters()
        updateEmptyState()
    }

    /**
     * 尝试连接用户点击的打印机。
     *
     * @param printerSetting 目标打印机配置
     */
    fun connectPrinter(printerSetting: PrinterSetting) {
        // A second tap while connectInBackground is polling is dropped.
        if (connecting) return
        val typeName = printerSetting.printerType
        // Cancels any ConnectPrinterTask queued by an earlier connectInBackground before starting
        // a new connection.
        EventBus.cancelTask("ConnectPrinterTask")

        // A null printerType throws a NullPointerException here, before anything is saved.
        connectPrinterOfType(typeName!!, printerSetting)
        markDefaultSelected(printerList)
        adapter.notifyDataSetChanged()
        // 保存打印机设置
        val printerSetting = SessionManager.getInstance().getPrintConfig()
            .getDefaultPrinterSetting()
        // 保存默认打印机信息
        val cfg: LocalConfig = LocalConfig()
        // The saved value is the session's default printer read after connecting, not the tapped
        // item; it is turned into JSON, encoded as UTF-8 bytes and then as Base64.
        cfg.key = "LOCAL_DEFAULT_PRINTER"
        cfg.value = Base64Utils.encode(
            JsonUtil2.toJson(printerSetting).toByteArray(
                StandardCharsets.UTF_8
            )
        )
        localConfigDAO.saveConfig(cfg)
    }

    /**
     * onResponseNoStatus closes the loading dialog opened in loadPrinterList, and onResponseResult
     * hands the returned page list to onSysPrinterListLoaded.
     */
    fun fetchRemotePrinters() {
        // 获取远程打印机
        ServiceLocator.getServiceJ().listPrinterConfigs()
            .enqueue(object : BaseCallback<PageData>(true, this) {
                override fun onResponseNoStatus() {
                    // 关闭等待框
                    dismissLoading()
                    showPaymentSuccess()
                }

                override fun onResponseResult(callHolder: CallHolder, data: PageData) {
                    onSysPrinterListLoaded(
                        data.pageList
                    )
                }
            })
    }

    override fun onDestroy() {
        unregisterDeviceReceiver()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.releaseGifs()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Listening stops whenever the fragment is hidden; when it is shown again, listening
        // resumes only if printing is enabled.
        if (hidden) unregisterDeviceReceiver()
        else if (SessionManager.getInstance().getPrintConfig().isEnablePrint) registerDeviceReceiver()
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        // Clears the busy flag, so a pull-down can start a new connection even while an earlier
        // poll is still running.
        connecting = false
        MyApplication.getInstance().getManager(PrinterDeviceManager::class.java).getPrinters(true, 0)

        loadPrinterList(false)
        // 连接打印机
        if (!SessionManager.getInstance().getPrintConfig().isEnablePrint) {
            // loadPrinterList made no request, so nothing else ends the pull-to-refresh.
            showPaymentSuccess()
            return
        }
        val printerSetting = SessionManager.getInstance().getPrintConfig()
            .getDefaultPrinterSetting()
        // With printing enabled, the session default printer is reconnected with startUp false,
        // cloud printers included.
        printerSetting?.let {
            connectPrinterOfType(
                it.printerType, it
            )
        }
    }

    /**
     * 根据打印机类型连接打印机。
     *
     * @param type           打印机类型常量
     * @param printerSetting 打印机配置
     */
    fun connectPrinterOfType(type: String, printerSetting: PrinterSetting) {
        connectByType(false, type, printerSetting)
    }

    /**
     * Dispatches on the type string, and each branch hands the printer to a different helper. An
     * unrecognised type throws a RuntimeException, so any new type must be added here.
     */
    fun connectByType(
        startUp: Boolean,
        type: String,
        printerSetting: PrinterSetting
    ) {
        if ("PRINTER_CONNECT_TYPE_INNER" == type) {
            // 设备内置打印机
            setBuiltInPrinter(printerSetting)
        } else if ("PRINTER_CONNECT_TYPE_BT" == type) {
            // 蓝牙设备
            connectBluetoothPrinter(startUp, printerSetting)
        } else if ("PRINTER_CONNECT_TYPE_WIFI" == type) {
            // WIFI设备
            WifiPrinterHelper.connectWifiPrinter(this, startUp, printerSetting)
        } else if ("PRINTER_CONNECT_TYPE_USB" == type) {
            DefaultPrinterDriver.connectUsbPrinter(this, printerSetting)
        } else if ("PRINTER_CONNECT_TYPE_CLOUD" == type) {
            connectByCloud(printerSetting, type)
        } else if ("PRINTER_CONNECT_TYPE_LASER_DESKTOP" == type) {
            setDefaultPrinter(printerSetting)
        } else {
            throw RuntimeException("UnKnow printer type.")
        }
    }

    fun updateEmptyState() {
        // Reads the on-screen switch rather than the session flag; initViews sets the switch, and
        // the user can change it.
        val checkPrintEnable = binding.deviceSetting.statusSwitcherIcon.value
        val isEmpty: Boolean
        val tip: String?
        if (checkPrintEnable) {
            // With printing on, the empty view shows only when the adapter has no rows; otherwise
            // its text is blank.
            isEmpty = adapter.data.isEmpty()
            tip = if (isEmpty) "没有找到任何设备" else ""
        } else {
            // With printing off, the empty view is always shown with a prompt to turn printing on.
            isEmpty = true
            tip = "请开启打印机，系统将自动搜索设备"
        }
        binding.deviceSetting.emptyBinding.tvEmptyMsg.setText(tip)
        binding.deviceSetting.emptyBinding.getRoot().setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
    }

    fun updateConnectStatus(status: Int, printerType: String?, ptData: PrinterSetting?) {
        // Updates whose type differs from the printer's own type are ignored.
        if (ptData == null || ptData.printerType != printerType) {
            return
        }
        ptData.connectStatus = status
        // syncSelection copies the status to every row, so the list shows a single connect state
        // at a time.
        syncSelection(ptData, printerList)
        adapter.notifyDataSetChanged()
    }

    /**
     * 在后台线程中轮询打印机就绪状态。
     *
     * 每秒检查一次连接状态，最多轮询6秒。
     *
     * @param printerSetting 正在连接的打印机
     */
    fun connectInBackground(printerSetting: PrinterSetting) {
        // Sets the busy flag before any other work, so connectPrinter drops taps until the UI
        // thread clears it.
        connecting = true
        PrintManager2.getInstance().resetPrinter()
        // This is the task that connectPrinter cancels by name.
        EventBus.addTask(ConnectPrinterTask())
        // Status 0 marks the row as connecting; the poll later sets 1 for ready or -1 for failed.
        updateConnectStatus(0, printerSetting.printerType,
            printerSetting
        )
        TaskExecutor.getExecutor().execute {
            var connected = false
            var retryMs = 0
            // Checks readiness at about 0, 1, 2, 3, 4 and 5 seconds, sleeping one second after
            // each miss. After the sixth miss retryMs reaches 6000 and the loop ends, and a final
            // check follows at about 6 seconds. The loop also ends early once isLoaded turns
            // false.
            do {
                connected = PrintManager2.getInstance().getPrinter().isReady()
                if (connected) {
                    break  // 已连接，跳出循环
                }

                // 当前打印机未就绪，继续轮询
                SystemClock.sleep(1000)
                retryMs += 1000
            } while (retryMs < 6000 && isLoaded)

            // If the fragment is no longer loaded, only the busy flag is cleared and no UI is
            // touched.
            if (!isLoaded) {
                connecting = false
                return@execute
            }

            if (!connected) {
                // 轮询结束，最后一次检查连接状态
                connected = PrintManager2.getInstance().getPrinter().isReady()
            }

            val reconnected = connected
            // The status, dialog and busy flag are updated on the UI thread, where the adapter is
            // notified.
            runOnUiThread {
                updateConnectStatus(
                    if (reconnected) 1 else -1,
                    printerSetting.printerType, printerSetting
                )
                // 关闭等待框
                dismissLoading()
                connecting = false
            }
        }
    }

    /**
     * 根据指定打印机状态，刷新同列表中的其他打印机状态。
     */
    fun syncSelection(ps: PrinterSetting, dataList: List<PrinterSetting>) {
        // A row is selected only when printerType and id are both non-null and match ps. Every
        // row, selected or not, takes ps's connect status.
        for (setting in dataList) {
            setting.isSelected =
                ps.printerType != null && ps.printerType == setting.printerType && ps.id != null && ps.id == setting.id
            setting.connectStatus = ps.connectStatus
        }
    }

    /**
     * 根据默认打印机配置标记列表中的选中项。
     */
    fun markDefaultSelected(data: List<PrinterSetting>?) {
        // A null or empty list is left untouched.
        if (null == data || data.isEmpty()) {
            return
        }

        // Uses the session's connect type, not the default printer's own type; a null connect type
        // is compared as an empty string.
        var connectType = SessionManager.getInstance().getPrintConfig()
            .getPrinterConnectType()
        if (connectType == null) {
            connectType = ""
        }

        val configPrinter = SessionManager.getInstance().getPrintConfig()
            .getDefaultPrinterSetting()
        // With no default printer every row is cleared. Otherwise a row is selected only when both
        // its type and id match, so rows of different types that share an id stay distinct.
        for (ps in data) {
            if (configPrinter != null) ps.isSelected =
                (connectType == ps.printerType) && (ps.id == configPrinter.id)
            else ps.isSelected = false
        }
    }

    inner class LocalDeviceChangeListenerReceiver : BroadcastReceiver() {
        /**
         * 监听蓝牙和usb的在线状态
         */
        override fun onReceive(context: Context, intent: Intent) {
            // Events that arrive while the fragment is paused or not loaded are ignored.
            if (isPaused || !isLoaded) return

            val action = intent.getAction()
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                onBluetoothStateChanged(intent)
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action || UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
                DefaultPrinterDriver.onUsbStateChanged(this@PrinterSettingFrag, intent)
            }
        }
    }

    /**
     * initViews runs on every view creation, rebuilding the adapter and restoring printer state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }
}
