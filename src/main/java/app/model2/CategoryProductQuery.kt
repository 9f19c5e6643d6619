/*
 * Immutable query holding optional head, unite-stock flag, category, and product ids.
 */
package app.model2

class CategoryProductQuery(
        val headId:Long?,
        val uniteStock:Boolean?,
        val categoryId:Int?,
        val productIdList:List<Long>)
