/*
 * Holds a fragment with its key and title, plus a changeable badge count.
 */
package app.listener

import androidx.fragment.app.Fragment

class PageEntry(
    val pageKey: String,
    val pageTitle: String,
    val fragment: Fragment,
) {
    /**
     * Starts null and is the only mutable property.
     */
    var badgeCount: Int? = null
}
