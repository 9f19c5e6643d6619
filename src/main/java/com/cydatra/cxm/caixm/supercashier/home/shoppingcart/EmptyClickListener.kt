/*
 * Supplies a click listener for the sweet alert dialog that does nothing, for buttons that need a
 * listener but no action.
 */
package com.cydatra.cxm.caixm.supercashier.home.shoppingcart

import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

internal class EmptyClickListener : OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        // intentionally does nothing
    }
}
