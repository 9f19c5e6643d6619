/*
 * Confirm-button listener for the long sale detail sheet dialog: it keeps the fragment and the
 * fetched sheet until the click, then hands both to printSaleDetailsResponse to print.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext

import app.print2.PrintSheet
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ProductSaleStatFragment
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class PrintDetailsConfirmListener(
    private val fragment: ProductSaleStatFragment,
    private val sheet: PrintSheet
) : OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        printSaleDetailsResponse(fragment, sheet)
    }
}
