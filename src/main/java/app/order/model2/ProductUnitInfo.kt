/*
 * Parameters for querying a product's unit types. Only purchaseUnitType, from and productId can be
 * changed after the object is built.
 */
package app.order.model2

import java.math.BigDecimal

/**
 * 描述　　: 查询产品单位类型所需参数
 */
 class ProductUnitInfo(val costUnitPrice: BigDecimal? = null,
                              var purchaseUnitType: Int?=null,
                              val unitKey: String? = null,
                              val unitList: List<ProductUnitInfo2>? = null,
                              ) {
    var from:Int = 0
    /**
     * 产品id
     */
    var productId: Int = 0
}
