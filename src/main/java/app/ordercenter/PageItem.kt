package app.ordercenter

import app.widget.HandAccFragCallback

/**
 * isSelected starts false; key, title and page are fixed once built.
 */
class PageItem(val key: String, val title: String, val page: HandAccFragCallback) {
    var isSelected = false
}
