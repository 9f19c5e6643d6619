package density

import kotlin.math.roundToInt

/** Pixel helpers. */
object DensityUtils {
    /** A pixel dimension (as from Resources.getDimension) rounded to whole pixels. */
    @JvmStatic
    fun roundToPx(px: Float): Int = px.roundToInt()
}
