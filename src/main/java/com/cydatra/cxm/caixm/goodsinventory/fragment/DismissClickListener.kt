/*
 * Dialog button action that only dismisses the dialog it was clicked in and touches no other
 * state.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class DismissClickListener : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        sweetAlertDialog.dismiss()
    }
}
