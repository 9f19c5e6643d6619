package strings

/** Text helpers for list rows. */
object StringReplaceUtils {

    /** The label followed by how many there are, e.g. "[图片]2". */
    @JvmStatic
    fun formatWithCount(label: String, count: Int): String = label + count
}
