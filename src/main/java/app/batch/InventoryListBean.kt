/*
 * Wraps a mutable list of inventory records under the name pageList.
 */
package app.batch

data class InventoryListBean(
    val pageList: MutableList<InventoryRecordBean>
) {
}
