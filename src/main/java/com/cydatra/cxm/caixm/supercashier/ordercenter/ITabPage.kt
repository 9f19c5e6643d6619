package com.cydatra.cxm.caixm.supercashier.ordercenter

import android.os.Bundle

/** A container's sub-page that takes the tab arguments its container is given. */
interface ITabPage {
    fun onTabPageArgs(bundle: Bundle?)
}
