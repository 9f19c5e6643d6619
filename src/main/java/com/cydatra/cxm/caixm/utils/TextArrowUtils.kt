/*
 * Kotlin extension functions that put an arrow icon at the end of a TextView, with a boolean
 * choosing which drawable to use. Each call sets all four compound drawables, so any start, top or
 * bottom drawable set earlier is cleared.
 */
package com.cydatra.cxm.caixm.utils

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cydatra.cxm.caixm.R

/**
 * 功能：给TextView设置上下、向右箭头。
 */

/**
 * TextView灰色上下箭头
 */
fun TextView.setGrayUpDownArrow(isUpArrow: Boolean) {
    // true selects the up arrow and false selects the down arrow.
    val drawableRes = if (isUpArrow) R.drawable.icon_gray_up_arrow_vector else R.drawable.icon_gray_down_arrow_vector
    // The relative variant puts the end drawable on the right in left-to-right layouts and on the
    // left in right-to-left ones, sized to its intrinsic bounds.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null, null, ContextCompat.getDrawable(context, drawableRes), null
    )
}

/**
 * TextView白色上下箭头
 */
fun TextView.setWhiteUpDownArrow(isUpArrow: Boolean) {
    val drawableRes = if (isUpArrow) R.drawable.icon_white_up_arrow_vector else R.drawable.icon_white_down_arrow_vector
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null, null, ContextCompat.getDrawable(context, drawableRes), null
    )
}

/**
 * TextView灰色向右箭头
 */
fun TextView.setGrayRightArrow(isActive: Boolean) {
    // An inactive state shows the disabled arrow instead of the gray one.
    val drawableRes = if (isActive) R.drawable.icon_gray_right_arrow_vector else R.drawable.icon_disable_right_arrow_vector
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,  //头
        null,  //上
        ContextCompat.getDrawable(context, drawableRes),  //尾
        null //下
    )
}
