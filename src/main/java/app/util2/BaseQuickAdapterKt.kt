/*
 * Extension helpers that resolve color and drawable resources through the adapter's own context
 * with ContextCompat, so adapter code needs no separate Context.
 */
package app.util2

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter

fun BaseQuickAdapter<*, *>.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes);
}

fun BaseQuickAdapter<*, *>.getDrawable(@DrawableRes drawableRes: Int): Drawable?{
    return ContextCompat.getDrawable(context, drawableRes);
}
