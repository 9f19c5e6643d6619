/*
 * LitePal-persisted record pairing a fixed key with a changeable sort-by value.
 */
package com.cydatra.cxm.caixm.goodsinventory.bean

import org.litepal.crud.LitePalSupport

class ProductSortByEntity(val key: String, var sortBy: String) : LitePalSupport()
