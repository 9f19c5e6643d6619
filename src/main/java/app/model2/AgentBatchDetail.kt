/*
 * Carries one batch's detail as a single Serializable value: identity and creator, supplier and
 * sale settings, product lines, optional fee and purchase-return lists, and BigDecimal totals for
 * purchase, sale, stock and return.
 */
package app.model2

import java.io.Serializable
import java.math.BigDecimal

/**
 * Only capitationFlag is mutable and has a default, so every other argument must be passed. The
 * generated equals compares BigDecimal fields including scale, so totals of 1.0 and 1.00 make two
 * details unequal.
 */
data class AgentBatchDetail(
    val uuid: String,
    val batchId: Int,
    val carNo: Int,
    val createName: String,
    val createTime: Long,
    val createUid: Long,
    val productList: MutableList<ProductBean>,
    val batchSaleType: Int,
    val salerName: String?,
    val supplierId: Long?,
    val supplierName: String,
    val totalPurchaseNumber: BigDecimal,
    val totalPurchaseWeight: BigDecimal,
    val totalSaleNumber: BigDecimal,
    val totalSaleWeight: BigDecimal,
    val totalStockNumber: BigDecimal,
    val totalStockWeight: BigDecimal,
    val plateNumber: String?,
    val remark: String?,
    var capitationFlag: Boolean? = false,//是否计报销
    val sumFinanceAmount: BigDecimal,
    val sumPurchaseAmount: BigDecimal,


    val totalPurchaseAmount: BigDecimal,
    val totalCostAmount: BigDecimal,
    val capitationWay: Int?,
    val financeList: MutableList<AgentBatchFeeModel>?,
    val totalReturnNumber: BigDecimal?,
    val totalReturnWeight: BigDecimal?,
    val totalReturnAmount: BigDecimal?,
    val purchaseReturnRecordVOList: MutableList<GoodsRefundRecord>?
    ) : Serializable
