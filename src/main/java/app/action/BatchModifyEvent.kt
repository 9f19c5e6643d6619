package app.action

/**
 * A cart line was loaded back into the input for editing: its batch and batch item ids.
 */
class BatchModifyEvent(val batchId: Int, val batchItemId: Int) : BaseEvent
