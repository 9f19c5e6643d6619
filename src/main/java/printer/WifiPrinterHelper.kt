/*
 * Saves a deep copy of the chosen setting as the default printer, then either reports the printer
 * as connected or starts a background connection with the stored copy.
 */
package printer

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PrintManager2

/**
 * 连接局域网(WIFI)打印机：与蓝牙一样先存为默认打印机，启动时已就绪则只显示已连接，否则后台连接。
 */
object WifiPrinterHelper {
    @JvmStatic
    fun connectWifiPrinter(fragment: PrinterSettingFrag, startUp: Boolean, printerSetting: PrinterSetting) {
        SessionManager.getInstance().printConfig.defaultPrinterSetting = GsonUtils.deepCopy(printerSetting)
        // A background connection starts unless both hold: this is start-up and the shared printer
        // already reports ready. In that case only the status is updated, with 1 and the caller's
        // own setting, not the copy.
        if (startUp && PrintManager2.getInstance().printer.isReady) {
            fragment.updateConnectStatus(1, printerSetting.printerType, printerSetting)
        } else {
            fragment.connectInBackground(SessionManager.getInstance().printConfig.defaultPrinterSetting)
        }
    }
}
