/*
 * Stores a copy of the chosen setting as the session's default printer, then connects that stored
 * default in the background.
 */
package printer

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag
import com.cydatra.cxm.caixm.utils.GsonUtils

/**
 * 设置默认打印机。
 * Set the default printer.
 */
fun PrinterSettingFrag.setDefaultPrinter(printerSetting: PrinterSetting) {
    SessionManager.getInstance().printConfig.defaultPrinterSetting = GsonUtils.deepCopy(printerSetting)
    // The stored default is passed here rather than printerSetting itself.
    connectInBackground(SessionManager.getInstance().printConfig.defaultPrinterSetting)
}
