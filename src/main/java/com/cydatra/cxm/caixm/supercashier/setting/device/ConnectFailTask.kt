/*
 * Posted by ScaleConnectRunnable when the direct attempt fails or is skipped; if the fragment is
 * still loaded, it starts waitForScaleReady with the current session scale setting.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device

import app.ui.CheckableView as Checkable
import com.cydatra.cxm.caixm.base.bean.SessionManager

class ConnectFailTask(
    private val checkable: Checkable,
    private val fragment: BTScaleSettingFragment,
) : Runnable {

    override fun run() {
        if (!checkable.isLoaded()) return
        fragment.waitForScaleReady(SessionManager.getInstance().scaleConfig.scaleSetting)
    }
}
