package app.action

import app.cart.BatchListByItemEntity

/**
 * A batch picked for a goods item (batchItemId) in the select-batch dialog; status is the position
 * the dialog was opened with.
 */
class BatchSelectedEvent(val batchItemId: Int, val batch: BatchListByItemEntity) : BaseEvent {
    var status: Int = 0

    fun setPosition(position: Int) {
        status = position
    }
}
