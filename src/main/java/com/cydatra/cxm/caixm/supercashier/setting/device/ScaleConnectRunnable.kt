/*
 * Makes the first connect attempt, started by connectScale through TaskExecutor.execute. A success
 * posts ConnectSuccessTask; a failure or a false enable posts ConnectFailTask, which starts the
 * waiting loop.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device

import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.base.bean.scale.ScaleSetting
import com.cydatra.cxm.caixm.utils.ScaleController

class ScaleConnectRunnable(
    private val fragment: BTScaleSettingFragment,
    private val enable: Boolean,
    private val setting: ScaleSetting,
) : Runnable {

    override fun run() {
        // When the fragment is not loaded, nothing is posted.
        if (fragment.isLoaded()) {
            // A false enable short-circuits, so the controller is not called.
            val connected = enable && ScaleController.getInstance().controller.connectIfNeeded(true)
            if (connected) {
                TaskExecutor.getInstance().post(ConnectSuccessTask(
                    fragment,
                    fragment,
                    setting
                ))
            } else {
                TaskExecutor.getInstance().post(ConnectFailTask(
                    fragment,
                    fragment
                ))
            }
        }
    }
}
