package collection

/** List helpers. */
object ListUtils {
    /** A new list of the items, largest first. */
    @JvmStatic
    fun <T : Comparable<T>> sortDescending(items: Collection<T>): List<T> = items.sortedDescending()

    /** The first item, or null for an empty list. */
    @JvmStatic
    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()
}
