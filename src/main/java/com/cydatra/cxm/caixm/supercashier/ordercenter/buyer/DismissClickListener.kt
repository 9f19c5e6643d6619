/*
 * Button listener that only closes the alert it is attached to. It serves as the cancel action of
 * the re-enable prompt.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class DismissClickListener : OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        sweetAlertDialog.dismiss()
    }
}
