package app.action

/**
 * Marks the goods item (batch and batch item) that is selected in the cashier's goods list.
 */
class GoodsSelectEvent(val batchId: Int, val batchItemId: Int) : BaseEvent
