/*
 * Retry action for the error dialog shown when the buyer credit request fails; each tap calls
 * loadCreditAmount again on the held dialog.
 */
package app.goods2

import com.cydatra.cxm.caixm.goodsinventory.productmgmt.ProductDetailsDialog
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class RetryCreditListener(val dialog: ProductDetailsDialog) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        dialog.loadCreditAmount()
    }

}
