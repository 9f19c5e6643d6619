package com.cydatra.cxm.caixm.utils

import android.content.Context

object DensityUtils {
    /** px to dp with the context's display density. */
    @JvmStatic
    fun px2dp(context: Context, px: Float): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()

    /** A length in px rounded to whole pixels (device settings' list spacing). */
    @JvmStatic
    fun toIntPixels(px: Float): Int = Math.round(px)

    @JvmStatic
    fun roundToInt(px: Float): Int = Math.round(px)

    @JvmStatic
    fun round(px: Float): Int = Math.round(px)
}
