package app.action

/**
 * The row picked in the sale statistics filter list: mode (type) 1 a batch, 2 a goods category;
 * batchId (id) holds the batch or category id, -1 when there is none; name and carNumber (carNo)
 * label it, "" and 0 (no car number) for the whole list.
 */
class BatchSelectEvent @JvmOverloads constructor(
    val mode: Int,
    val batchId: Int,
    val name: String = "",
    val carNumber: Int = 0
) : BaseEvent {
    val type: Int get() = mode
    val id: Int get() = batchId
    val carNo: Int get() = carNumber
}
