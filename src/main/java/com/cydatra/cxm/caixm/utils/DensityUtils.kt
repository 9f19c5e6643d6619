package com.cydatra.cxm.caixm.utils

import android.content.Context

object DensityUtils {
    /** px to dp with the context's display density. */
    @JvmStatic
    fun px2dp(context: Context, px: Float): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
