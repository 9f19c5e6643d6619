/*
 * Confirm-button handler for the long sale-details warning dialog: a click prints the PrintSheet
 * that was already fetched, for the given fragment, through printSaleDetailsResponse and does not
 * use the dialog passed in.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext

import com.cydatra.cxm.caixm.supercashier.cashierstatistics.SalesStatisticsProductListFragment4NoDuty
import app.print2.PrintSheet
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

internal class SaleDetailsConfirmListener(
    private val duty: SalesStatisticsProductListFragment4NoDuty,
    private val result: PrintSheet
) :
    OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        printSaleDetailsResponse(duty, result)
    }
}
