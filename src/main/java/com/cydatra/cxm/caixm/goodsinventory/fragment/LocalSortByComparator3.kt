/*
 * Orders ProductBean items ascending by localSortBy; elements that are not ProductBean throw
 * ClassCastException at the cast.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import app.model2.ProductBean

class LocalSortByComparator3<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(
            (o1 as ProductBean).localSortBy,
            (o2 as ProductBean).localSortBy
        )
    }
}
