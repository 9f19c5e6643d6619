/*
 * Carries a product list and a list of strings, plus the inherited HttpResult fields.
 */
package app.model2

import com.cydatra.cxm.caixm.base.bean.HttpResult

data class LastBatchProducts(
    val duplicateProductList: MutableList<String>,
    val productList: MutableList<LastProduct>
): HttpResult()
