package strings

/** Text helpers for list rows. */
object StringReplaceUtils {

    /** The label followed by how many there are, e.g. "[图片]2". */
    @JvmStatic
    fun formatWithCount(label: String, count: Int): String = label + count

    /** Whether the text holds the part; a null text holds nothing. */
    @JvmStatic
    fun contains(text: String?, part: String): Boolean = text?.contains(part) == true
}
