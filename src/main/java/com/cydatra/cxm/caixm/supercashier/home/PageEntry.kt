package com.cydatra.cxm.caixm.supercashier.home

import app.widget.FilterHost

/**
 * A sub-page of the cashier home: its container view, its key and the page.
 */
class PageEntry {
    var resId: Int = 0
    var key: String? = null
    var page: FilterHost? = null
}
