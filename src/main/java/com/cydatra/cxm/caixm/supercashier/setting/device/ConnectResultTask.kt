/*
 * Final step of the wait path. If the fragment is loaded, it shows status 1 or -1, dismisses
 * loading and clears isConnecting; otherwise it leaves the flag as it is.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device

import app.ui.CheckableView as Checkable
import com.cydatra.cxm.caixm.base.bean.scale.ScaleSetting

class ConnectResultTask(
    private val checkable: Checkable,
    private val fragment: BTScaleSettingFragment,
    private val connected: Boolean,
    private val setting: ScaleSetting,
) : Runnable {

    override fun run() {
        if (!checkable.isLoaded()) return
        fragment.applyConnectStatus(if (connected) 1 else -1, setting.type, setting)
        fragment.dismissLoading()
        fragment.isConnecting = false
    }
}
