/*
 * Retry action for the error dialog shown when the gross-profit request fails; each tap calls
 * loadGrossProfit again on the held dialog.
 */
package app.goods2

import com.cydatra.cxm.caixm.goodsinventory.productmgmt.ProductDetailsDialog
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class RetryProfitListener(val dialog: ProductDetailsDialog) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        dialog.loadGrossProfit()
    }

}
