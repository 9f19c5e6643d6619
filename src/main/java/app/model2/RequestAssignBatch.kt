/*
 * Carries a non-null list of batch ids, which may be empty.
 */
package app.model2

data class RequestAssignBatch(
    val batchIds:List<Long>
)
