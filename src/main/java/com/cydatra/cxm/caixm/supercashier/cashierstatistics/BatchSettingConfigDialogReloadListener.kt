/*
 * Retries loading when the error dialog's button is clicked, by calling fetchConfigMap on the
 * dialog it wraps.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class BatchSettingConfigDialogReloadListener(private val dialog: BatchSettingConfigDialog) :
    OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        dialog.fetchConfigMap()
    }
}
