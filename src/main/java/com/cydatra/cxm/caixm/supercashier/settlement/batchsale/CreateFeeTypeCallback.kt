/*
 * After a new fee item is created, marks the dialog changed, clears its selection and reloads the
 * options for feeType.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.batchsale

import callback.DictCreatedCallback

class CreateFeeTypeCallback(val dialog: AddSettledFeeDialog) : DictCreatedCallback {

    override fun onCreated() {
        dialog.changed = true
        dialog.feeType?.let {
            dialog.showLoading()
            dialog.clearSelection()
            dialog.selectFeeType(it)
        }
    }
}
