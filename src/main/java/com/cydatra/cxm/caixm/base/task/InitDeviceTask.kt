/*
 * Brings up the scale, receipt printer and label printer at startup as a WorkManager worker. Each
 * device is first reset through its manager, then connection work is handed to TaskDispatcher when
 * its settings and Bluetooth allow. Only the receipt printer path also blocks this thread while it
 * waits for a ready printer.
 */
package com.cydatra.cxm.caixm.base.task

import android.content.Context
import android.os.SystemClock
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.print.task.ConnectLabelPrintTask
import app.print.task.ConnectPrinterTask
import app.print.task.ConnectScaleTask
import app.startup.PrinterDeviceManager
import app.task.TaskDispatcher
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.LabelPrinterManager
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ScaleController
import pro.cn.com.common.log.LogUtil

class InitDeviceTask(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        private val TAG: String = InitDeviceTask::class.java.simpleName
    }

    override fun doWork(): Result {
        // Each step has its own try, so an exception in one device's setup is logged and the next
        // still runs; the work always ends as success.
        try {
            initScale()
        } catch (e: Exception) {
            LogUtil.e(TAG, "initScale fail.", e)
        }

        try {
            initPrinter()
        } catch (e: Exception) {
            LogUtil.e(TAG, "initPrinter fail.", e)
        }

        try {
            initLabelPrinter()
        } catch (e: Exception) {
            LogUtil.e(TAG, "initLabelPrinter fail.", e)
        }

        return Result.success()
    }

    fun initLabelPrinter() {
        // The label printer is reset even when it is disabled; a connect task is dispatched only
        // if it is enabled, a setting id is configured and Bluetooth is on.
        LabelPrinterManager.getInstance().resetPrinter()
        if (!LabelPrinterManager.getInstance().isPrinterEnabled()) {
            return
        }

        val labelPrintId = SessionManager.getInstance().labelPrintConfig.labelPrintSetting.id
        if (labelPrintId.isNullOrEmpty()) {
            return
        }

        if (!PrinterUtils.isBluetoothEnabled()) {
            return
        }

        TaskDispatcher.dispatch(ConnectLabelPrintTask())
    }

    fun initPrinter() {
        PrintManager2.getInstance().resetPrinter()
        // Printer discovery runs on TaskExecutor, so this method goes on without waiting for the
        // scan to finish.
        TaskExecutor.getInstance().execute {
            val scanner = MyApplication.getApplication().getManager(PrinterDeviceManager::class.java)

            scanner.stopScanning()
            scanner.getPrinters(true,  2000)
        }
        // Bluetooth printers connect only when printing is enabled and Bluetooth is on; any other
        // connect type dispatches ConnectPrinterTask without those checks.
        if ("PRINTER_CONNECT_TYPE_BT" == SessionManager.getInstance().printConfig.printerConnectType) {
            if (PrinterUtils.isPrintEnabled() && PrinterUtils.isBluetoothEnabled()) {
                TaskDispatcher.dispatch(ConnectPrinterTask())
            }
        } else {
            TaskDispatcher.dispatch(ConnectPrinterTask())
        }
        if (!PrinterUtils.isPrintEnabled()) {
            return
        }
        // Wait for the printer connection with growing delays
        var delay = 500L
        // After an initial 500 ms, up to six checks follow with waits of 500, 1000, up to 3000 ms.
        // A printer that never becomes ready holds this thread for about 11 s in total, while a
        // ready one gets a status query and ends the loop.
        SystemClock.sleep(delay)
        for (i in 0..5) {
            SystemClock.sleep(delay)
            if (PrintManager2.getInstance().getPrinter().isReady()) {
                PrintManager2.getInstance().getPrinter().getConnection().getStatus(true)
                break
            } else {
                delay += 500L
            }
        }
    }

    fun initScale() {
        // The same gate as initLabelPrinter, applied to the scale and its setting id.
        ScaleController.getInstance().resetController()
        if (!ScaleController.getInstance().isScaleEnabled()) {
            return
        }

        val id = SessionManager.getInstance().scaleConfig.scaleSetting.id
        if (id.isNullOrEmpty()) {
            return
        }

        if (!PrinterUtils.isBluetoothEnabled()) {
            return
        }

        TaskDispatcher.dispatch(ConnectScaleTask())
    }
}
