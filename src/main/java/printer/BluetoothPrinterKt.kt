/*
 * Extension functions on PrinterSettingFrag handle Bluetooth printers. connectBluetoothPrinter
 * first checks that an adapter exists and is enabled. It then stores the setting as the session's
 * default printer and checks printer readiness on a background thread. Back on the main thread, it
 * either reports status 1 or calls connectInBackground. onBluetoothStateChanged reacts to an
 * adapter state broadcast: when Bluetooth turns on, it reloads the printer list and reconnects the
 * stored default if that default is a Bluetooth printer.
 */
package printer

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.util2.TaskExecutor

/**
 * 连接蓝牙打印机。
 * Connect to a Bluetooth printer.
 */
fun PrinterSettingFrag.connectBluetoothPrinter(needInit: Boolean, printerSetting: PrinterSetting) {
    val bluetoothAdapter = PrinterUtils.getBluetoothAdapter()
    if (bluetoothAdapter == null) {
        showToast("当前设备不支持蓝牙")
        return
    }
    if (!bluetoothAdapter.isEnabled) {
        showToast("请打开蓝牙")
        return
    }

    // The default is stored before the background task runs, and the reconnect branch reads it
    // back from the session rather than from printerSetting.
    SessionManager.getInstance().printConfig.defaultPrinterSetting = GsonUtils.deepCopy(printerSetting)
    TaskExecutor.getInstance().runInBackground(Runnable {
        // isLoaded is checked on the background thread and again inside each main-thread task,
        // because the fragment may stop being loaded between the two hops.
        if (isLoaded) {
            // When needInit is false, the reconnect path is always taken, even if the printer
            // reports ready.
            if (needInit && PrintManager2.getInstance().printer.isReady()) {
                TaskExecutor.getInstance().runOnMain(Runnable {
                    if (isLoaded) {
                        updateConnectStatus(
                            1,
                            printerSetting.printerType,
                            printerSetting
                        )
                    }
                })
            } else {
                TaskExecutor.getInstance().runOnMain(Runnable {
                    if (isLoaded) {
                        connectInBackground(
                            SessionManager.getInstance().printConfig.defaultPrinterSetting
                        )
                    }
                })
            }
        }
    })
}

/**
 * 响应蓝牙状态变更。
 * Handle Bluetooth state changes.
 */
fun PrinterSettingFrag.onBluetoothStateChanged(intent: Intent) {
    // A missing extra yields -1, which never equals STATE_ON. Every state other than STATE_ON is
    // ignored.
    val blueState = intent.getIntExtra(
        BluetoothAdapter.EXTRA_STATE,
        -1
    )
    if (BluetoothAdapter.STATE_ON == blueState) {
        loadPrinterList()
        val defaultPrinterSetting = SessionManager.getInstance().printConfig.defaultPrinterSetting
        // Only a stored default of type PRINTER_CONNECT_TYPE_BT is reconnected, with needInit
        // true.
        if (defaultPrinterSetting != null
            && "PRINTER_CONNECT_TYPE_BT" == defaultPrinterSetting.printerType
        ) {
            val type = defaultPrinterSetting.printerType
            connectByType(
                true,
                type,
                defaultPrinterSetting
            )
        }
    }
}
