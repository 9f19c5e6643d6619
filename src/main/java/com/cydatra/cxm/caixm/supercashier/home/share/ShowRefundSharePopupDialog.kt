package com.cydatra.cxm.caixm.supercashier.home.share

/** Shown after a refund with the refunded amount: the return order (status 25) printed and shared as an order's. */
class ShowRefundSharePopupDialog(
    amount: String,
    orderNo: String,
    showPrint: Boolean,
    buyerName: String?
) : ShowOrderSharePopupDialog(amount, orderNo, 25, showPrint, buyerName)
