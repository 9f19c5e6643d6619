/*
 * Runs a background loop that, while the task is running, a user is logged in and printers connect
 * over WIFI, checks the printer connection status every five seconds and logs whether it is OK. It
 * returns true once any condition fails; canRun requires a login.
 */
package app.print.task

import android.os.SystemClock
import wb.Task
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.PrintManager2
import pro.cn.com.common.log.LogUtil

open class KeepPrinterConnectTask : Task<Boolean>() {

    override fun runTask(): Boolean {
        LogUtil.d(TAG, "KeepPrinterConnectTask start.")
        // All three conditions are checked again after each sleep, so the loop ends within about
        // five seconds of a logout or connection-type change.
        while (running && SessionManager.getInstance().isLogin
                && "PRINTER_CONNECT_TYPE_WIFI" == SessionManager.getInstance().printConfig.printerConnectType) {
            // A status of 0 counts as OK; the result is only logged and changes nothing else.
            val checkPrinterOK = PrintManager2.getInstance().printer.connection.getStatus(true) == 0
            LogUtil.d(TAG, "checkPrinterOK: " + checkPrinterOK)
            SystemClock.sleep(5 * 1000L)
        }
        LogUtil.d(TAG, "KeepPrinterConnectTask end.")
        return true
    }

    override fun canRun(): Boolean {
        return SessionManager.getInstance().isLogin
    }

    init {
        taskName = "KeepPrinterConnectTask"
    }

    companion object {
        private val TAG = KeepPrinterConnectTask::class.java.simpleName
    }
}
