/*
 * Stands in for an A4 printer connection that does no I/O: status is always 0, open and close do
 * nothing, and both registered callbacks fire at once with code 0 and "Success.".
 */
package app.printer

import app.printer3.PrinterConnection
import print.order.PrinterInfo

/** A4 打印机空实现 */
class A4StubPrinter : PrinterConnection {
    val info = PrinterInfo()

    init {
        info.name = "A4打印机"
    }

    override fun getStatus(retry: Boolean): Int {
        return 0
    }

    override fun getConnection(): PrinterInfo {
        return info
    }

    override fun open() {
    }

    override fun close() {
    }

    override fun setListener(callback: PrinterConnection.ErrorCallback) {
        callback.onError(0, "Success.")
    }

    override fun connect(synchronize: Boolean, callback: PrinterConnection.ResultCallback) {
        callback.onResult(0, "Success.")
    }
}
