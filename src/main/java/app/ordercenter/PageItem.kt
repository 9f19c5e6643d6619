package app.ordercenter

import app.widget.HandAccFragCallback

/**
 * selected starts false; key, name and page are fixed once built.
 */
class PageItem(val key: String, val name: String, val page: HandAccFragCallback) {
    var selected = false
}
