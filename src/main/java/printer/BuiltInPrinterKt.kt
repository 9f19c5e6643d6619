/*
 * Stores a copy of the given setting as the session's default printer and connects it in the
 * background, but only on a device PrinterUtils reports as a Sunmi model; other devices get a
 * toast.
 */
package printer

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils

/**
 * 设置内置打印机。
 * Set the built-in printer.
 */
fun PrinterSettingFrag.setBuiltInPrinter(printerSetting: PrinterSetting) {
    val isSunmiModel = PrinterUtils.isSunmiModel()
    if (!isSunmiModel) {
        showToast("当前设备不支持内置打印机")
    } else {
        SessionManager.getInstance()
            .printConfig.defaultPrinterSetting = GsonUtils.deepCopy<PrinterSetting?>(printerSetting)
        connectInBackground(SessionManager.getInstance().printConfig.defaultPrinterSetting)
    }
}
