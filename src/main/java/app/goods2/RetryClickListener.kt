/*
 * Retry button for the network-failure dialog shown by loadProductDetail: tapping it calls
 * loadProductDetail again on the held dialog.
 */
package app.goods2

import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class RetryClickListener(private val dialog: CreateProductDialog) : OnSweetClickListener{
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        dialog.loadProductDetail()
    }
}
