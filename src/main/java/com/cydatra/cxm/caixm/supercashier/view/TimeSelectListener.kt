package com.cydatra.cxm.caixm.supercashier.view

/** Told by TimeAddPopupWindow: the time on the wheels, the confirmed time, and a cancel. */
interface TimeSelectListener {
    fun onTimeChanged(time: Long)
    fun onTimeConfirmed(time: Long)
    fun onDismiss()
}
