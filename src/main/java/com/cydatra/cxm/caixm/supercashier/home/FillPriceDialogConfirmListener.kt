/*
 * Confirm handler for the dialog that submitFillPrice shows on error code 7007: it posts
 * FlagWithCount(true), as a successful save does, then dismisses the price dialog.
 */
package com.cydatra.cxm.caixm.supercashier.home

import app.action.FlagWithCount
import com.cydatra.cxm.caixm.utils.EventBusHelper
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/** 点击确认按钮,关闭弹框 */
class FillPriceDialogConfirmListener(private val dialog: FillPriceDialog) : OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        EventBusHelper.getInstance().post(FlagWithCount(true))
        dialog.dismiss()
    }
}
