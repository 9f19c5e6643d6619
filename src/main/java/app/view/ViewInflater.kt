/*
 * Inflates a layout using this ViewGroup for its layout params without attaching it, so the caller
 * adds the view.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate2(@LayoutRes layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)
