/*
 * Maps a list position to one of two alternating row background color resources.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import app.adapter.sales.IntTransform
import com.cydatra.cxm.caixm.R

class AlternateRowColorProvider(
    private val parent: StockManageByBatchFragment
) : IntTransform {

    override fun transform(position: Int): Int {
        // The phase follows productList size: with 4 items position 0 is green, and with 5 items
        // it is white.
        return if (parent.productList.size % 2 == 0) {
            if (position % 2 == 0) R.color.green_bg_color_3 else R.color.white_bg_color_1
        } else {
            if (position % 2 == 0) R.color.white_bg_color_1 else R.color.green_bg_color_3
        }
    }
}
