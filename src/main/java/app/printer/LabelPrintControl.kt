/*
 * Adapts a PrinterProtocol device, created by PrinterHelper from an id, to the PrinterConnection
 * interface that label layouts draw through. Every command goes through the nullable device, so
 * before connect succeeds or after release each call does nothing. labelPrintType "2" in the
 * session config selects the larger pair of extra barcode arguments.
 */
package app.printer

import app.cashier.api.NumberCopies
import app.cashier.api.Position
import app.cashier.api.PrintText
import app.cashier.api.PrinterConnection
import app.cashier.api.Size
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import printer.command.PrinterProtocol
import printer.helper.PrinterHelper
import pro.cn.com.common.log.LogUtil

/**
 * 默认标签打印机
 */
class LabelPrintControl : PrinterConnection {
    private var device: PrinterProtocol? = null

    override fun connect(id: String) {
        // If setup throws, the error is only logged and device keeps whatever value it had before,
        // possibly null.
        try {
            PrinterHelper.setApplication(MyApplication.Companion.getApplication())
            device = PrinterHelper.createPrinter(id)
        } catch (e: Exception) {
            LogUtil.e("DefaultLabelPrintControl", "connectToDevice error", e)
        }
    }

    override fun print(pos: Position) {
        device?.sendBarcode(
            pos.xPos,
            pos.yPos,
            if ("2" == SessionManager.getInstance().config.labelPrintType) "640" else "480",
            if ("2" == SessionManager.getInstance().config.labelPrintType) "4" else "2"
        )
    }

    override fun setStatusListener(size: Size) {
        device?.apply {
            sendSize(size.width, size.height)
            sendClear()
        }
    }

    override fun setDataListener(text: PrintText) {
        device?.printText(text.xPos, text.yPos, text.font, text.rotation, text.width, text.height, text.codeData)
    }

    override fun disconnect() {
        device?.isConnected()
    }

    override fun isConnected(): Boolean {
        // A missing device yields -1, so only the status codes 0 and 4 count as connected.
        val status = device?.queryStatus() ?: -1
        return status == 0 || status == 4
    }

    override fun setEnabled(enabled: Boolean) {
        device?.sendBold(if (enabled) 1 else 0)
    }

    override fun setCallback(label: NumberCopies) {
        device?.sendPrint(label.strNum, label.strCopies)
    }

    override fun release() {
        device?.isConnected()
        // Clearing device turns every later command into a no-op until connect runs again.
        device = null
    }
}
