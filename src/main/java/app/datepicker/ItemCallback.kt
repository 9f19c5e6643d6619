package app.datepicker

import app.batch.BatchListItem

/** Told the batch picked in SelectBatchManageDialog. */
interface ItemCallback {
    fun onItem(item: BatchListItem)
}
