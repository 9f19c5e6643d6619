package density

import kotlin.math.roundToInt

/** Pixel helpers. */
object DensityUtils {
    /** A pixel dimension (as from Resources.getDimension) rounded to whole pixels. */
    @JvmStatic
    fun roundToPx(px: Float): Int = px.roundToInt()

    /** A pixel dimension in dp of the current display. */
    @JvmStatic
    fun pxToDp(px: Float): Int = (px / android.content.res.Resources.getSystem().displayMetrics.density).roundToInt()
}
