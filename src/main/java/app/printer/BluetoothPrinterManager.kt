/*
 * Puts a BluetoothWeightScale behind the PrinterController interface. setAddress connects by
 * device address, and setPrintCount starts or stops reading. Results come back as ApiResult
 * messages to a main-looper handler, which passes state changes to the ConnectionStateListener and
 * data to the BarcodeListener, so this class calls both listeners only on the main thread. A
 * listener set after an event misses it, because the handler skips null listeners.
 */
package app.printer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import androidx.compose.runtime.internal.StabilityInferred

import app.cashier.api.BarcodeListener
import app.cashier.api.ConnectionStateListener
import app.cashier.api.PrinterController
import app.util2.TaskExecutor
import apiresult.ApiResult
import bluetooth.BluetoothWeightScale
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.utils.PrinterUtils

@StabilityInferred(parameters = 0)
class BluetoothPrinterManager : PrinterController {

    private var connectionListener: ConnectionStateListener? = null
    private var dataListener: BarcodeListener? = null

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages whose obj is not an ApiResult are ignored. So are result types other than
            // 1, 2 and 4, and connection states other than 0, 1 and 2.
            val result = msg.obj as? ApiResult ?: return
            when (result.type) {
                // 连接状态：0 未连接，1 正在连接，2 已连接
                1 -> when (result.state) {
                    1 -> logMessage("正在连接...")
                    2 -> {
                        connectionListener?.onStateChanged(true)
                        logMessage("已连接")
                    }
                    0 -> {
                        connectionListener?.onStateChanged(false)
                        logMessage("未连接")
                    }
                }
                // A null data field skips both logging and the listener call.
                2 -> result.data?.also {
                    logMessage(it)
                    dataListener?.onDataReceived(it)
                }
                4 -> logMessage(result.message)
            }
        }
    }

    /**
     * This must stay below handler because Kotlin initializes properties in declaration order.
     * Moved above it, BluetoothWeightScale would receive a null handler.
     */
    private val bluetoothManager: BluetoothWeightScale = BluetoothWeightScale(MyApplication.getContext(), handler)

    override fun setAddress(address: String) {
        val adapter = PrinterUtils.getBluetoothAdapter()
        val device = adapter?.getRemoteDevice(address)
        // A null adapter also yields a null device, so the method logs and returns without
        // connecting. getRemoteDevice rejects malformed addresses by throwing.
        if (device == null) {
            Log.e("BT", "蓝牙设备未找到")
            return
        }
        bluetoothManager.connect(device)
    }

    override fun setPrintCount(count: Int) {
        // Only 0 and 1 act, and other counts do nothing. Reading starts on TaskExecutor instead of
        // the caller's thread, while stopping runs synchronously.
        when (count) {
            0 -> bluetoothManager.stopReading()
            1 -> TaskExecutor.getInstance().execute {
                bluetoothManager.startReading()
            }
        }
    }

    override fun setStateListener(listener: ConnectionStateListener) {
        connectionListener = listener
    }

    override fun connectIfNeeded(connect: Boolean): Boolean {
        return bluetoothManager.isConnected(connect)
    }

    override fun disconnect() {
        bluetoothManager.disconnect()
    }

    override fun setCallback(callback: BarcodeListener?) {
        dataListener = callback
    }

    override fun release() {
        dataListener = null
        // Drops queued results so no listener callback is delivered from messages posted before
        // release.
        handler.removeCallbacksAndMessages(null)
        disconnect()
    }

    private fun logMessage(msg: String) {
    }

    companion object
}
