/*
 * Extension functions on PrinterSettingFrag manage cloud printers. onSysPrinterListLoaded stores
 * the system list, merges its cloud devices into printerList and may auto-connect once.
 * connectByCloud stores the default, shows status 0, and after 300 ms sets searchKeyword, binds
 * the printer on the server and resets PrintManager2's printer. A successful bind calls
 * refreshPrinterList, which syncs selection flags and then either queries the device through
 * queryPrinterStatus and updateConnectState or reports status 1 directly. searchKeyword is the
 * shared state that the delayed task sets and the later steps read.
 */
package printer

import android.annotation.SuppressLint
import android.text.TextUtils
import app.api.ServiceLocator
import app.cashier.model.CloudPrintResponse
import app.cashier.model.CloudPrintResult
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.HttpResult
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2 as ConfigPrinter
import com.cydatra.cxm.caixm.login.bean.PrinterRequest
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import app.exception.PrintException
import app.printer2.PrinterApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util2.TaskExecutor

/**
 * 处理结果。
 * Process result.
 */
fun PrinterSettingFrag.updateConnectState(result: HttpResult) {
    // Status is 1 only when all three hold: the result is a CloudPrintResponse, searchKeyword is
    // the cloud type, and the status string is "0200". Any other HttpResult gives -1.
    val status = if (result is CloudPrintResponse
        && searchKeyword == "PRINTER_CONNECT_TYPE_CLOUD"
        && "0200" == result.status
    ) {
        1
    } else {
        -1
    }
    updateConnectStatus(status, searchKeyword, SessionManager.getInstance().printConfig.defaultPrinterSetting)
}

/**
 * 云打印设备连接。
 * Connect to a cloud print device.
 */
fun PrinterSettingFrag.connectByCloud(printerSetting: PrinterSetting, type: String) {
    val cloudPrinterConfig = printerSetting.cloudPrinter
    if (cloudPrinterConfig != null) {
        // An empty id only shows a toast; nothing is stored and no status changes.
        if (TextUtils.isEmpty(printerSetting.id)) {
            showToast("请刷新页面重试")
        } else {
            val printer = printerSetting.cloudPrinter as ConfigPrinter
            SessionManager.getInstance().printConfig.defaultPrinterSetting = GsonUtils.deepCopy(printerSetting)
            updateConnectStatus(0, type, printerSetting)
            // Status 0 is shown at once, while searchKeyword, the bind request and resetPrinter
            // run only after the 300 ms delay.
            TaskExecutor.getInstance().runDelayed(
                Runnable {
                    searchKeyword = type
                    bindCloudPrinter(printer.id)
                    PrintManager2.getInstance().resetPrinter()
                },
                300L
            )
        }
    } else {
        showToast("请选择打印设备重试")
    }
}

/**
 * 添加云打印设置。
 * Add cloud printer settings.
 */
fun addCloudPrinters(sysPrinters: List<ConfigPrinter>?, target: MutableList<PrinterSetting>) {
    // A null or empty list leaves target unchanged.
    if (sysPrinters != null && !sysPrinters.isEmpty()) {
        outer@ for (deviceInfo in sysPrinters) {
            // 过滤掉非云打印和 ID 为空的设备
            // Skip non-cloud printers and devices with empty IDs
            if (3 != deviceInfo.type
                && 7 != deviceInfo.type
                && 8 != deviceInfo.type
                || TextUtils.isEmpty(deviceInfo.id)
            ) {
                continue
            }

            // 检查是否已存在于选项列表中
            // Check whether it already exists in the option list
            for (item in target) {
                if (deviceInfo.id == item.id) {
                    continue@outer
                }
            }

            val config = PrinterSetting()
            config.id = deviceInfo.id
            config.displayName = deviceInfo.name
            config.printerType = "PRINTER_CONNECT_TYPE_CLOUD"
            config.typeIconResId = R.drawable.printer_type_cloud
            config.cloudPrinter = GsonUtils.deepCopy(deviceInfo)
            target.add(config)
        }
    }
}

/**
 * 查询打印设备状态。
 * Query printer status.
 */
fun PrinterSettingFrag.queryPrinterStatus() {
    try {
        // Only PrintException is caught here and turned into a failure result; any other exception
        // thrown while building the request is not caught.
        val id = SessionManager.getInstance().printConfig.defaultPrinterSetting.cloudPrinter.machineCode
        navigator.print(PrinterApi.getInstance().queryPrinter(id))
            .enqueue(object : Callback<CloudPrintResult> {
                override fun onResponse(
                    call: Call<CloudPrintResult>,
                    response: Response<CloudPrintResult>
                ) {
                    // A body that fails to parse is reported as a failure with a fixed message
                    // rather than left unhandled.
                    try {
                        val result = PrinterApi.getInstance()
                            .parseConnectResult(response.body())
                        updateConnectState(result)
                    } catch (e: Exception) {
                        // 数据解析失败时返回失败结果
                        // Return a failure result when parsing fails
                        updateConnectState(
                            PrinterApi.getInstance().networkError("获取打印机状态失败，请重试")!!
                        )
                    }
                }

                // A transport failure maps to the default network error, which updateConnectState
                // turns into status -1.
                override fun onFailure(call: Call<CloudPrintResult>, t: Throwable) {
                    // 请求失败时返回本地失败结果
                    // Return the local failure result on request failure
                    updateConnectState(
                        PrinterApi.getInstance().defaultNetworkError()
                    )
                }
            })
    } catch (e: PrintException) {
        updateConnectState(PrinterApi.getInstance().networkError(e.message)!!)
    }
}

/**
 * 刷新打印设备列表并更新连接状态。
 * Refresh the printer list and update the connect state.
 */
@SuppressLint("NotifyDataSetChanged")
fun PrinterSettingFrag.refreshPrinterList() {
    if (SessionManager.getInstance().printConfig.defaultPrinterSetting != null
        && SessionManager.getInstance().printConfig.defaultPrinterSetting.cloudPrinter != null
    ) {
        val cloudPrinter = SessionManager.getInstance().printConfig.defaultPrinterSetting.cloudPrinter
        if (cloudPrinter != null && SessionManager.getInstance().sysPrinterList != null) {
            val sysPrinterList = SessionManager.getInstance().sysPrinterList
            if (!sysPrinterList.isEmpty()) {
                // 选中与默认云打印机机器码相同的设备
                // Select the device with the default cloud printer's machine code
                for (printer in SessionManager.getInstance().sysPrinterList) {
                    // Every entry's flag is rewritten, so exactly the entries whose machineCode
                    // matches the default's are selected and all others are cleared.
                    printer.selected = printer.machineCode == cloudPrinter.machineCode
                }
            }
        }
    }
    if (SessionManager.getInstance().printConfig.defaultPrinterSetting != null) {
        markDefaultSelected(printerList)
        adapter.notifyDataSetChanged()
        // Status 0 is shown first; in cloud mode it is then replaced by the query result or by 1.
        updateConnectStatus(0, searchKeyword, SessionManager.getInstance().printConfig.defaultPrinterSetting)
        if (SessionManager.getInstance().printConfig.defaultPrinterSetting.cloudPrinter != null
            && "PRINTER_CONNECT_TYPE_CLOUD" == searchKeyword
        ) {
            // Devices of type 7 or 8 skip the network query and are reported as connected (1);
            // other types, such as 3, are queried.
            if (7 != SessionManager.getInstance().printConfig.defaultPrinterSetting.cloudPrinter.type
                && 8 != SessionManager.getInstance().printConfig.defaultPrinterSetting.cloudPrinter.type
            ) {
                queryPrinterStatus()
            } else {
                updateConnectStatus(
                    1,
                    searchKeyword,
                    SessionManager.getInstance().printConfig.defaultPrinterSetting
                )
            }
        }
    }
}

/**
 * 系统打印设备列表加载完成。
 * Handle the loaded system printer list.
 */
@SuppressLint("NotifyDataSetChanged")
fun PrinterSettingFrag.onSysPrinterListLoaded(list: List<ConfigPrinter>?) {
    // The received list is saved to StallConfigManager before merging, even when it is null or
    // empty.
    SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).updateSysPrinterList(list)
    if (list != null && !list.isEmpty()) {
        addCloudPrinters(list, printerList)
    }
    markDefaultSelected(printerList)
    if (needAutoConnect) {
        // The flag is cleared before connecting, so only the first load after it is set
        // auto-connects.
        needAutoConnect = false
        val defaultPrinterSetting = SessionManager.getInstance().printConfig.defaultPrinterSetting
        if (defaultPrinterSetting != null
            && "PRINTER_CONNECT_TYPE_CLOUD" == defaultPrinterSetting.printerType
        ) {
            val printerType = defaultPrinterSetting.printerType
            connectByCloud(defaultPrinterSetting, printerType)
        }
    }
    adapter.notifyDataSetChanged()
    updateEmptyState()
}

/**
 * 绑定云打印设备。
 * Bind a cloud print device.
 */
fun PrinterSettingFrag.bindCloudPrinter(id: String) {
    val request = PrinterRequest(id)
    ServiceLocator.getServiceJ().updatePrinterConfig(request)
        .enqueue(object : BaseCallback<ComposeStabilityMarker?>() {
            // A success result refreshes the list; a no-status reply only dismisses the loading
            // view; network failures and handled exceptions set status -1 with the current
            // keyword.
            override fun onResponseResult(holder: CallHolder, result: ComposeStabilityMarker?) {
                refreshPrinterList()
            }

            override fun onResponseNoStatus() {
                this@bindCloudPrinter.dismissLoading()
            }

            override fun onNetworkFail(holder: CallHolder, t: Throwable?) {
                super.onNetworkFail(holder, t)
                this@bindCloudPrinter.updateConnectStatus(
                    -1,
                    this@bindCloudPrinter.searchKeyword,
                    SessionManager.getInstance().printConfig.defaultPrinterSetting
                )
            }

            override fun handException(msg: String, code: String?) {
                super.handException(msg, code)
                this@bindCloudPrinter.updateConnectStatus(
                    -1,
                    this@bindCloudPrinter.searchKeyword,
                    SessionManager.getInstance().printConfig.defaultPrinterSetting
                )
            }
        })
}
