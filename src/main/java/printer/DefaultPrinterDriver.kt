/*
 * Every connect first stores a deep copy of the given setting as the default and then connects in
 * the background with that stored copy. On a USB state change, the printer list is reloaded and
 * the saved default is reconnected only when its type is the USB constant.
 */
package printer

import android.content.Intent
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting
import com.cydatra.cxm.caixm.supercashier.setting.device.PrinterSettingFrag
import com.cydatra.cxm.caixm.utils.GsonUtils

/**
 * USB 打印机：连接时存为默认打印机并后台连接；USB 插拔时重载列表，默认是 USB 打印机则重连。
 */
object DefaultPrinterDriver {
    @JvmStatic
    fun connectUsbPrinter(fragment: PrinterSettingFrag, printerSetting: PrinterSetting) {
        // The deep copy stops later changes to the caller's setting object from changing the saved
        // default.
        SessionManager.getInstance().printConfig.defaultPrinterSetting = GsonUtils.deepCopy(printerSetting)
        fragment.connectInBackground(SessionManager.getInstance().printConfig.defaultPrinterSetting)
    }

    @JvmStatic
    fun onUsbStateChanged(fragment: PrinterSettingFrag, intent: Intent) {
        // The list is reloaded before the default is checked, whatever the intent carries.
        fragment.loadPrinterList(false)
        val ps = SessionManager.getInstance().printConfig.defaultPrinterSetting
        // Putting the constant first means a null printerType gives false instead of throwing.
        if (ps != null && "PRINTER_CONNECT_TYPE_USB" == ps.printerType) {
            // Reconnecting copies the stored default again and sets that copy as the new default.
            connectUsbPrinter(fragment, ps)
        }
    }
}
