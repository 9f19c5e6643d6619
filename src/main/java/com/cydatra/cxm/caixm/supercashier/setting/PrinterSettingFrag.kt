/*
 * A settings screen that turns receipt printing on or off, lists the printers found on the device
 * and fetched from the server, and connects to the one the user taps. Printing state is read from
 * and written to ShopConfig's printConfig, and choices are saved through LocalConfigDao so they
 * survive restarts. Each connection is sent by its printer-type string to a connector object
 * (inner, Bluetooth, WiFi, USB, cloud, laser desktop). A broadcast receiver forwards Bluetooth
 * state and USB attach/detach events while the screen is visible. initView must run first, because
 * it creates the DAO and adapter that the other methods use.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.RouteEvent
import com.cydatra.cxm.caixm.base.bean.ShopConfig
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting
import com.cydatra.cxm.caixm.base.network.ApiCall
import com.cydatra.cxm.caixm.base.network.ResultCallback
import com.cydatra.cxm.caixm.databinding.FragmentPrinterSettingBinding
import com.cydatra.cxm.caixm.login.bean.PrinterPageResponse
import com.cydatra.cxm.caixm.supercashier.setting.adapter.PrinterAdapter
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.DaoFactory
import com.cydatra.cxm.caixm.utils.DensityUtils
import com.cydatra.cxm.caixm.utils.PrinterHelper
import d4.BaseRouteView
import e4.LocalConfigDao
import e8.BluetoothPrinter
import e8.CloudPrinter
import e8.InnerPrinter
import e8.LaserDesktopPrinter
import e8.UsbPrinter
import e8.WifiPrinter
import fb.TaskDispatcher
import g4.PrinterStatusEvent
import hb.Base64Util
import hb.JsonUtils
import hb.UiHandler
import java.nio.charset.StandardCharsets
import l5.ApiClient
import n3.RefreshEvent
import o9.PixelUtils
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

@SuppressLint("NotifyDataSetChanged")
class PrinterSettingFrag : BaseFrag<FragmentPrinterSettingBinding>(), BaseRouteView {

    /**
     * Non-null exactly while registered with the context; registerDeviceReceiver and
     * unregisterDeviceReceiver use it to avoid registering or unregistering twice.
     */
    private var deviceChangeReceiver: LocalDeviceChangeListenerReceiver? = null

    /**
     * The same list instance is handed to the adapter, so loadPrinters clears and refills it in
     * place rather than replacing it.
     */
    val printerList: MutableList<PrinterSetting> = ArrayList()
    var firstLoad = true

    private lateinit var localConfigDAO: LocalConfigDao
    var searchKeyword: String? = null
    lateinit var adapter: PrinterAdapter
    /**
     * Fires on every toggle of the print switch: it updates the in-memory flag, persists it and
     * refreshes the texts, and on enable it reloads printers and reconnects the saved default.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        ShopConfig.getInstance().printConfig.isEnablePrint = isChecked
        //持久化到本地。
        val localConfig = LocalConfig()
        // Stored as the string "true" or "false".
        localConfig.key = "LOCAL_ENABLE_PRINT"
        localConfig.value = isChecked.toString()
        localConfigDAO.save(localConfig)

        (findViewById(R.id.tv_switch_title) as TextView).text = if (isChecked) "关闭打印机" else "开启打印机"

        // Reads the checkbox, which already holds the new isChecked value here.
        updateEmptyTitle()

        // Turning printing off only saves the flag and updates the texts; no connector is called
        // in that case.
        if (isChecked) {
            loadPrinters()
            if (ShopConfig.getInstance().printConfig.defaultPrinterSetting != null) {
                connectPrinterByType(
                    ShopConfig.getInstance().printConfig.defaultPrinterSetting.printerType,
                    ShopConfig.getInstance().printConfig.defaultPrinterSetting
                )
            }
        }
    }

    override fun navigateBack() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onRouteEvent(router: RouteEvent) {
        // A route event can arrive before initView; without this guard, loadPrinters would touch
        // the uninitialized adapter.
        if (!this::adapter.isInitialized)
            return

        loadPrinters()
        if (ShopConfig.getInstance().printConfig.defaultPrinterSetting != null) {
            connectPrinterByType(
                ShopConfig.getInstance().printConfig.defaultPrinterSetting.printerType,
                ShopConfig.getInstance().printConfig.defaultPrinterSetting
            )
        }
        // Hiding the screen unregisters the receiver, so it is registered again here; the call
        // does nothing if one is already registered.
        registerDeviceReceiver()
    }

    override fun initView() {
        // Must exist before the listener below can fire, because the listener saves through it.
        localConfigDAO = DaoFactory.createLocalConfigDao()
        (findViewById(R.id.chk_switch) as CheckBox).isChecked =
            ShopConfig.getInstance().printConfig.isEnablePrint
        (findViewById(R.id.chk_switch) as CheckBox).setOnCheckedChangeListener(checkedChangeListener)
        adapter = PrinterAdapter(printerList)
        adapter.setOnItemClickListener { _, _, position ->
            val printerSetting = adapter.data[position]
            connectPrinter(printerSetting)
        }
        // Only pulling from the top triggers a refresh.
        pullToRefreshView.mode = PullToRefreshBase.Mode.PULL_FROM_START
        pullToRefreshView.refreshableView.adapter = adapter
        //添加间距
        val spaceItemDecoration = SpaceItemDecoration(
            0,
            0,
            PixelUtils.round(
                requireContext().resources.getDimension(R.dimen.common_length_size_16)
            ),
            0
        )
        pullToRefreshView.refreshableView.addItemDecoration(spaceItemDecoration)
        initPrinterState()
    }

    fun initPrinterState() {
        loadPrinters()
        //如果未开启打印机功能，不进行连接。
        if (!ShopConfig.getInstance().printConfig.isEnablePrint) {
            updateEmptyTitle()
            return
        }

        val printerSetting: PrinterSetting? = ShopConfig.getInstance().printConfig.defaultPrinterSetting
        //自动连接之前连接过的打印机。
        if (printerSetting != null && "PRINTER_CONNECT_TYPE_CLOUD" != printerSetting.printerType) {
            val printerType: String = ShopConfig.getInstance().printConfig.defaultPrinterSetting.printerType

            connectByType(true, printerType, printerSetting)
        }

        // Reached only when printing is enabled, so with printing off no device receiver is
        // registered on start.
        registerDeviceReceiver()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Nothing here registers the receiver again when the screen is shown; onRouteEvent
            // does that.
            unregisterDeviceReceiver()
        }
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        MyApplication.getEventBus().of(RefreshEvent::class.java).onRefresh(true, 0)
        // With printing off, loadPrinters returns at once and never starts the cloud request whose
        // callback ends the refresh, so the refresh is finished here instead.
        if (!ShopConfig.getInstance().printConfig.isEnablePrint) {
            finishRefresh()
        }
        // false skips the loading dialog, since the pull indicator is already showing.
        loadPrinters(false)
        if (ShopConfig.getInstance().printConfig.defaultPrinterSetting != null) {
            connectPrinterByType(
                ShopConfig.getInstance().printConfig.defaultPrinterSetting.printerType,
                ShopConfig.getInstance().printConfig.defaultPrinterSetting
            )
        }
    }

    /**
     * 加载本地所有打印机并标记默认选中的打印机，随后请求云打印机列表。
     *
     */
    fun loadPrinters(
        withLoading: Boolean = true
    ) {
        // When printing is off the list is left as it was.
        if (!ShopConfig.getInstance().printConfig.isEnablePrint) return
        if (printerList.isNotEmpty()) {
            printerList.clear()
        }
        // The order of these calls sets the display order: A4 (only if enabled), then inner,
        // Bluetooth, USB and LAN.
        if (ShopConfig.getInstance().config.isEnableA4Printer) {
            printerList.addAll(DensityUtils.getA4Printer())
        }
        printerList.addAll(DensityUtils.getInnerPrinter())
        printerList.addAll(DensityUtils.getBTDeviceList(requireActivity()))
        printerList.addAll(DensityUtils.getUSBDeviceList())
        printerList.addAll(DensityUtils.getLanDeviceList())
        //标记默认选中的打印机。
        updateSelection(printerList)
        // Local printers are shown before the cloud request below returns.
        adapter.notifyDataSetChanged()
        if (withLoading)
            showLoading()
        fetchPrinterList()

        // At this point the empty state reflects only the local entries.
        updateEmptyTitle()
    }

    fun connectPrinter(printerSetting: PrinterSetting) {
        val printerType = printerSetting.printerType
        // Any queued task named ConnectPrinterTask is cancelled before the new connection starts.
        TaskDispatcher.cancel("ConnectPrinterTask")
        connectPrinterByType(printerType, printerSetting)

        //select the selected printer.
        updateSelection(printerList)
        adapter.notifyDataSetChanged()

        //save the selected printer to localConfig.
        val defaultPrinter = ShopConfig.getInstance().printConfig.defaultPrinterSetting
        val localConfig = LocalConfig()
        localConfig.key = "LOCAL_DEFAULT_PRINTER"
        // Saved value is the default printer serialized to JSON, encoded as UTF-8 bytes, then
        // Base64.
        localConfig.value = JsonUtils.toJson(defaultPrinter).toByteArray(StandardCharsets.UTF_8)
            .let { Base64Util.encode(it) }
        localConfigDAO.save(localConfig)
    }

    fun fetchPrinterList() {
        ApiClient.getInstance().getCloudPrinters().enqueue(object: ResultCallback<PrinterPageResponse>(true, this) {
            override fun onResponseResult(call: ApiCall, result: PrinterPageResponse) {
                CloudPrinter.handleCloudPrinters(this@PrinterSettingFrag, result.pageList)
            }

            // The success callback does not end the refresh or hide loading itself; these two
            // calls do that here.
            override fun onResponseNoStatus() {
                this@PrinterSettingFrag.finishRefresh()
                this@PrinterSettingFrag.hideLoading()
            }
        })
    }

    fun connectPrinterByType(type: String, printerSetting: PrinterSetting) {
        // A user-initiated connection always passes isAutoConnect = false.
        connectByType(false, type, printerSetting)
    }

    /**
     * Only the Bluetooth and WiFi connectors receive isAutoConnect. For example, type
     * "PRINTER_CONNECT_TYPE_BT" goes to BluetoothPrinter.connect. Any type not listed throws
     * RuntimeException, so callers must pass one of the six known strings.
     */
    fun connectByType(isAutoConnect: Boolean, type: String, printerSetting: PrinterSetting) {
        when {
            "PRINTER_CONNECT_TYPE_INNER" == type -> {
                //内置
                InnerPrinter.connect(this@PrinterSettingFrag, printerSetting)
            }

            "PRINTER_CONNECT_TYPE_BT" == type -> {
                //蓝牙
                BluetoothPrinter.connect(this@PrinterSettingFrag, isAutoConnect, printerSetting)
            }

            "PRINTER_CONNECT_TYPE_WIFI" == type -> {
                //局域网
                WifiPrinter.connect(this@PrinterSettingFrag, isAutoConnect, printerSetting)
            }

            "PRINTER_CONNECT_TYPE_USB" == type -> {
                //USB
                UsbPrinter.connect(this@PrinterSettingFrag, printerSetting)
            }
            "PRINTER_CONNECT_TYPE_CLOUD" == type -> {
                //云打印
                CloudPrinter.connect(this@PrinterSettingFrag, printerSetting, type)
            }
            "PRINTER_CONNECT_TYPE_LASER_DESKTOP" == type -> {
                LaserDesktopPrinter.connect(this@PrinterSettingFrag, printerSetting)
            }
            else -> {
                throw RuntimeException("UnKnow printer type.")
            }
        }
    }

    /**
     * Three states: switch off shows the hint to enable printing; switch on with an empty list
     * shows the no-devices text; switch on with printers clears the text and hides the empty
     * layout.
     */
    fun updateEmptyTitle() {
        val isEnable = (findViewById(R.id.chk_switch) as CheckBox).isChecked

        val title = if(isEnable)
            if(printerList.isNotEmpty()) ""
            else "没有找到任何打印设备"
        else
            "开启打印机后，系统会自动搜索打印设备"

        (findViewById(R.id.tv_empty_title) as TextView).text = title
        findViewById(R.id.layout_disable_printer).visibility =
            if (!isEnable || printerList.isEmpty()) View.VISIBLE else View.GONE
    }

    fun updateConnectStatus(status: Int, printerType: String?, printerSetting: PrinterSetting?) {
        // Ignores stale updates, e.g. a USB setting reported with printerType BT, and null
        // settings.
        if(printerSetting == null || printerSetting.printerType != printerType) return

        printerSetting.connectStatus = status
        // Copies the new status onto the list entry with the same type and id and clears
        // isSelected on all others.
        markSelected(printerSetting, printerList)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        unregisterDeviceReceiver()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is released with the view, while the receiver is removed only on hide or in
        // onDestroy.
        adapter.release()
    }

    inner class LocalDeviceChangeListenerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Drops broadcasts that arrive after the fragment is no longer alive.
            if (!isAlive()) return
            val action = intent.action
            when {
                BluetoothAdapter.ACTION_STATE_CHANGED == action -> {
                    BluetoothPrinter.onStateChanged(this@PrinterSettingFrag, intent)
                }

                UsbManager.ACTION_USB_DEVICE_ATTACHED == action || UsbManager.ACTION_USB_DEVICE_DETACHED == action -> {
                    UsbPrinter.onDeviceChanged(this@PrinterSettingFrag, intent)
                }

                else -> {}
            }
        }
    }

    fun registerDeviceReceiver() {
        // Without a Bluetooth adapter, no receiver is registered at all, so USB attach and detach
        // events are not received either.
        if (DensityUtils.getBluetoothAdapter() == null) {
            return
        }
        if (deviceChangeReceiver != null) {
            return
        }
        val filter = IntentFilter()
        deviceChangeReceiver = LocalDeviceChangeListenerReceiver()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        requireContext().registerReceiver(deviceChangeReceiver, filter)
    }

    private fun unregisterDeviceReceiver() {
        if (deviceChangeReceiver == null) {
            return
        }
        requireContext().unregisterReceiver(deviceChangeReceiver)
        deviceChangeReceiver = null
    }

    /**
     * Checks once per second: the loop checks at ms 0, 1000, … 5000, then exits when ms reaches
     * 6000, followed by one last check. That makes at most seven checks over about six seconds. It
     * also stops early when the fragment is no longer alive.
     */
    private fun waitAndConnectDefault(printerSetting: PrinterSetting) {
        var connected: Boolean
        var ms = 0
        do {
            connected = PrinterHelper.getInstance().getPrinterManager().isConnected()
            if (connected) {
                break
            }
            SystemClock.sleep(1000L)
            ms += 1000
        } while (ms < 6000 && isAlive())
        if (!isAlive()) {
            return
        }
        if (!connected) {
            connected = PrinterHelper.getInstance().getPrinterManager().isConnected()
        }
        // The result updates the adapter, so it is posted to the UI thread.
        runOnUiThread {
            onDefaultConnectResult(connected, printerSetting)
        }
    }

    private fun onDefaultConnectResult(connected: Boolean, printerSetting: PrinterSetting) {
        // Status codes here: 1 means connected and -1 means failed; 0 is set while waiting (see
        // connectDefaultPrinter).
        updateConnectStatus(if (connected) 1 else -1, printerSetting.printerType, printerSetting)
        hideLoading()
    }

    fun connectDefaultPrinter(printerSetting: PrinterSetting) {
        // The order is: reset the connection, post a status event, mark the entry as connecting
        // (0), and only then start waiting.
        PrinterHelper.getInstance().resetConnection()
        TaskDispatcher.dispatch(PrinterStatusEvent())
        updateConnectStatus(0, printerSetting.printerType, printerSetting)
        // 在后台等待连接结果
        UiHandler.getInstance().execute {
            waitAndConnectDefault(printerSetting)
        }
    }

    /**
     * An entry matches only when both the type and the id are non-null and equal, so entries with
     * a null id are never selected. Only the matched entry takes over connectStatus.
     */
    fun markSelected(printerSetting: PrinterSetting, printerList: List<PrinterSetting>) {
        for(item in printerList) {
            item.isSelected =
                (printerSetting.printerType != null && printerSetting.printerType == item.printerType &&
                printerSetting.id != null && printerSetting.id == item.id)
            if (item.isSelected) {
                item.connectStatus = printerSetting.connectStatus
            }
        }
    }

    fun updateSelection(oldPrinterSettingList: List<PrinterSetting>?) {
        // Null or empty lists are left untouched.
        if (oldPrinterSettingList.isNullOrEmpty()) return

        // A null printerConnectType becomes "", which matches only entries whose printerType is
        // "".
        val selectedType = if(ShopConfig.getInstance().printConfig.printerConnectType != null)
            ShopConfig.getInstance().printConfig.printerConnectType
        else ""
        val selectedPrinter = ShopConfig.getInstance().printConfig.defaultPrinterSetting


        for (printerSetting in oldPrinterSettingList) {
            if (selectedPrinter != null) {
                // Unlike markSelected, this compares ids with ==, so a null id on both the entry
                // and the default printer still counts as a match.
                printerSetting.isSelected = selectedType == printerSetting.printerType && printerSetting.id == selectedPrinter.id
            } else {
                printerSetting.isSelected = false
            }
        }
    }

}
