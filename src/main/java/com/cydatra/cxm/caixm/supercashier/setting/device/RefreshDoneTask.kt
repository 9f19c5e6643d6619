/*
 * Runs one second after a pull-to-refresh and calls showPaymentSuccess only while the fragment is
 * loaded.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device

import app.ui.CheckableView as Checkable

class RefreshDoneTask(private val checkable: Checkable, private val fragment: BTScaleSettingFragment) :
    Runnable {
    override fun run() {
        if (checkable.isLoaded()) {
            fragment.showPaymentSuccess()
        }
    }

}
