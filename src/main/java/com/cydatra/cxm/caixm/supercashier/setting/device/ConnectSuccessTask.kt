/*
 * Posted after a direct connect succeeds. It marks status 1 when the fragment is loaded and leaves
 * isConnecting and the loading view untouched.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device

import app.ui.CheckableView as Checkable
import com.cydatra.cxm.caixm.base.bean.scale.ScaleSetting

class ConnectSuccessTask(
    private val checkable: Checkable,
    private val fragment: BTScaleSettingFragment,
    private val setting: ScaleSetting,
) : Runnable {

    override fun run() {
        if (!checkable.isLoaded()) return
        fragment.applyConnectStatus(1, setting.type, setting)
    }
}
