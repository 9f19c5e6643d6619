/*
 * Orders ProductBean items by stockNumber in descending order, because o2 is compared against o1.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import app.model2.ProductBean

class StockNumberDescComparator2<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(
            (o2 as ProductBean).stockNumber,
            (o1 as ProductBean).stockNumber
        )
    }
}
