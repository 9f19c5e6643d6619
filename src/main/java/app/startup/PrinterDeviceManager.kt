/*
 * Finds LAN printers for the app. startScan claims the discovering flag and runs discoverDevices
 * on a TaskExecutor thread. That thread scans with LanScanner, turns each reply text into a
 * PrinterSetting through buildPrinterSettings and matchFirst, and then replaces the contents of
 * printers. getPrinters reads that shared list from the caller's thread; it can start a scan first
 * and then poll the flag until it clears or a limit is reached. The flag keeps at most one
 * discovery running at a time, and release frees the scanner.
 */
package app.startup

import android.app.Application
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import app.lan.LanScanner
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting
import com.cydatra.cxm.caixm.utils.NetworkUtil
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

@StabilityInferred(parameters = 0)
class PrinterDeviceManager: AppInitializer {

    /**
     * Set true by a successful compareAndSet in startScan and set false by discoverDevices only
     * after it has published its results; getPrinters polls it while waiting.
     */
    private val discovering = AtomicBoolean(false)
    private val scanner = LanScanner(MyApplication.getApplication())
    /**
     * Written on the executor thread and read by callers of getPrinters. The copy-on-write list
     * lets readers iterate while it is being replaced, but between clear and addAll a reader can
     * see it empty.
     */
    private val printers: CopyOnWriteArrayList<PrinterSetting> = CopyOnWriteArrayList()
    private val deviceModel: String = Build.MODEL
    private val deviceBrand: String = Build.BRAND

    fun getDeviceModel() = deviceModel
    fun stopScanning() {
        scanner.stop()
    }

    fun isXiaomi() = "Xiaomi".equals(deviceBrand, true)

    /**
     * Returns the live shared list, not a copy. With no LAN connection it returns a new empty list
     * and does not scan. With refresh, the counter starts at 10, so it waits for at most limit -
     * 10 polls of 10 ms each: a limit of 310 waits about 3 s, and a limit of 10 or less returns at
     * once with whatever the previous scan left.
     */
    fun getPrinters(refresh: Boolean, limit: Int): List<PrinterSetting> {
        if (!NetworkUtil.isLanConnected(MyApplication.getApplication())) return ArrayList()
        if (refresh) {
            startScan()
            var times = 10
            while(discovering.get() && times < limit) {
                SystemClock.sleep(10)
                times++
            }
        }
        return printers
    }

    fun startScan() {
        // A call made while a discovery is already running only logs and returns, so callers
        // waiting in getPrinters share the scan in progress.
        if (!discovering.compareAndSet(false, true)) {
            Log.w("DeviceManager", "startDeviceDiscovery is running.")
            return
        }
        discovering.set(true)
        TaskExecutor.getInstance().execute { discoverDevices() }
    }

    private fun discoverDevices() {
        Log.d("DeviceManager", "startDeviceDiscovery start.")
        val msgList = scanner.scan(2 * 1000)!!
        var settings = buildPrinterSettings(msgList)
        //保持纸小票指定的打印机优先。
        if ("PRINTER_CONNECT_TYPE_WIFI" == SessionManager.getInstance().getPrintConfig().getPrinterConnectType()) {
            val defaultPrinterSetting = SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting()
            val defaultPrinterId = defaultPrinterSetting?.id
            if (!TextUtils.isEmpty(defaultPrinterId) && settings.none { it.id == defaultPrinterId }) {
                val msgList1 = scanner.scan(2 * 1000)!!
                settings = buildPrinterSettings(msgList1)
            }
        }
        // Results are published before the flag is cleared, so a getPrinters caller that sees
        // false reads the new list.
        printers.clear()
        printers.addAll(settings)
        discovering.set(false)
        Log.d("DeviceManager", "startDeviceDiscovery end.")
    }

    private fun buildPrinterSettings(msgList: List<String>): List<PrinterSetting> {
        val settings: MutableList<PrinterSetting> = ArrayList()
        for (deviceMsg in msgList) {
            val ip: String?
            val id: String?
            run {
                val ipPattern = "(\\d+\\.\\d+\\.\\d+\\.\\d+)"
                ip = matchFirst(ipPattern, deviceMsg)
                val macPattern = "([0-9a-zA-Z]{2}[:-][0-9a-zA-Z]{2}[:-][0-9a-zA-Z]{2}[:-][0-9a-zA-Z]{2}[:-][0-9a-zA-Z]{2}[:-][0-9a-zA-Z]{2})"
                id = matchFirst(macPattern, deviceMsg)
            }
            // Replies with no MAC-like match are dropped. The ip can still be empty, because
            // matchFirst returns an empty string when nothing matches.
            if (TextUtils.isEmpty(id)) continue
            val setting = PrinterSetting()
            setting.id = id
            setting.ip = ip
            setting.typeIconResId = R.drawable.printer_type_lan
            setting.printerType = "PRINTER_CONNECT_TYPE_WIFI"
            val parts = deviceMsg.split("\n")
            var name = if (parts.size > 1) parts[1] else null
            if (name == null) name = "斯普瑞特"
            setting.displayName = name + "(" + id + ")"
            settings.add(setting)
        }
        return settings
    }

    /**
     * Compiles the pattern on each call and returns the whole first match, or an empty string when
     * nothing matches.
     */
    private fun matchFirst(pattern: String, input: String): String {
        val matcher = Pattern.compile(pattern).matcher(input)
        return if (matcher.find()) matcher.group(0)!! else ""
    }

    override fun init(context: Application) {
    }

    override fun release(context: Application) {
        scanner.release()
    }

    companion object {
    }
}
