package util

import android.content.res.Resources
import kotlin.math.roundToInt

/** A dp value as whole pixels, with the system display density. */
fun Float.toPxInt(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
