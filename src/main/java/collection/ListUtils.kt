package collection

/** List helpers. */
object ListUtils {
    /** A new list of the items, largest first. */
    @JvmStatic
    fun <T : Comparable<T>> sortDescending(items: Collection<T>): List<T> = items.sortedDescending()
}
