/*
 * Toggles Android view visibility and selection through extension and top-level functions. The
 * vararg forms skip null entries, and the ViewUtils object forwards to the same functions.
 */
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
    // There is no INVISIBLE state here: false always means GONE, so a hidden view takes no layout
    // space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

public fun showOrHide(view: View?, show: Boolean) {
    view?.setVisible(show)
}

public fun showOrHideAll(show: Boolean, vararg views: View?) {
    if (show) {
        showAll(*views)
    } else {
        hideAll(*views)
    }
}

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
/**
 * Resolves a color resource id to a color int through the view's own context.
 */
public fun View.getColor(colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}

/**
 * The same helpers for callers that write ViewUtils.show(view); null views are skipped.
 */
object ViewUtils {
    fun show(view: View?) { view?.show() }
    fun hide(view: View?) { view?.hide() }
    /**
     * gone matches hide, showIf matches setVisible, and showAllIf matches showOrHideAll.
     */
    fun gone(view: View?) { view?.hide() }
    fun setVisible(view: View?, visible: Boolean) { view?.setVisible(visible) }
    fun showIf(view: View?, visible: Boolean) { view?.setVisible(visible) }
    fun showAll(vararg views: View?) { app.util2.showAll(*views) }
    fun hideAll(vararg views: View?) { app.util2.hideAll(*views) }
    fun showOrHideAll(show: Boolean, vararg views: View?) { app.util2.showOrHideAll(show, *views) }
    fun showAllIf(show: Boolean, vararg views: View?) { app.util2.showOrHideAll(show, *views) }
    fun setSelectedAll(selected: Boolean, vararg views: View?) { app.util2.setSelectedAll(selected, *views) }
}
