/*
 * Holds one sold line of an order as read-only values: buyer, operator, creation time, sale type,
 * unit, and quantity, price and weight.
 */
package app.order.model2

import java.math.BigDecimal

/**
 * As a data class, equality compares all eight fields, and BigDecimal equality counts scale, so
 * 1.0 and 1.00 differ.
 */
data class OrderListItem(
        /** 销售客户 */
        val buyerName: String,
        /** 操作员 */
        val createName: String,
        /** 开单时间 */
        val createTime: Long,
        /** 销售方式 */
        val goodsSaleType: String,
        /** 销售单位*/
        val numberUnitName: String,
        /** 商品数量 */
        val saleNumber: BigDecimal,
        /** 商品售价*/
        val saleUnitPrice: BigDecimal,
        /** 商品重量*/
        val saleWeight: BigDecimal

        )
