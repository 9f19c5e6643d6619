/*
 * Polls the scale controller until it connects, the time runs out or the fragment unloads, then
 * posts ConnectResultTask with the outcome.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device

import android.os.SystemClock
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.base.bean.scale.ScaleSetting
import com.cydatra.cxm.caixm.utils.ScaleController

class ConnectWaitTask(
    private val fragment: BTScaleSettingFragment,
    private val setting: ScaleSetting,
) : Runnable {

    override fun run() {
        var connected: Boolean
        var waitedMs = 0
        // Tries once, then sleeps one second after each failure. After six failures waitedMs
        // reaches 6000 and the loop ends, so with the final check there are seven attempts over
        // about six seconds.
        do {
            connected = ScaleController.getInstance().controller.connectIfNeeded(true)
            if (connected) break
            SystemClock.sleep(1000L)
            waitedMs += 1000
        } while (waitedMs < 6000 && fragment.isLoaded())

        // When the fragment is unloaded, only the flag is cleared and no result is posted.
        if (!fragment.isLoaded()) {
            fragment.isConnecting = false
            return
        }

        val finalConnected = if (connected) true else ScaleController.getInstance().controller.connectIfNeeded(
            true
        )
        TaskExecutor.getInstance().post(ConnectResultTask(
            fragment,
            fragment,
            finalConnected,
            setting
        ))
    }
}
