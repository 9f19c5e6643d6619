/*
 * Holds one page of CategoryBean items with page number, size and totals.
 */
package app.model2

import java.io.Serializable

data class GoodsCategoryListBean(
		val pageList : MutableList<CategoryBean>,
		val pageNo : Int,
		val pageSize : Int,
		val totalPage : Int,
		val totalSize : Int
):Serializable
