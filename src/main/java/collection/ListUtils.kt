package collection

/** List helpers. */
object ListUtils {
    /** A new list of the items, largest first. */
    @JvmStatic
    fun <T : Comparable<T>> sortDescending(items: Collection<T>): List<T> = items.sortedDescending()

    /** The list's first item, or null when it is empty. */
    @JvmStatic
    fun <T> getFirstItem(items: List<T>): T? = items.firstOrNull()
}
