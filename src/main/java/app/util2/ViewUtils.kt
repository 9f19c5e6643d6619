package app.util2

import android.view.View

import androidx.core.content.ContextCompat

public fun View.show() {
    setVisible(true)
}
public fun View.hide() {
    setVisible(false)
}
public fun View.setVisible(visible: Boolean) {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = if (visible) View.VISIBLE else View.GONE
}

public fun showOrHideAll(show: Boolean, vararg views: View?) {
    if (show) {
        showAll(*views)
    } else {
        hideAll(*views)
    }
}

/**
 * Null entries are skipped, so optional views can be passed directly.
 */
public fun showAll(vararg views: View?) {
    for (v in views) {
        v?.show()
    }
}

public fun hideAll(vararg views: View?) {
    for (v in views) {
        v?.hide()
    }
}

public fun setSelectedAll(selected: Boolean, vararg views: View?) {
    for (v in views) {
        v?.isSelected = selected
    }
}
public fun View.getColor(colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}
