/*
 * Holds one personal inventory batch as a serializable value: its products, fee lists, purchase,
 * cost and return totals, and feature flags. Only productList is a var, so the product list can be
 * swapped after construction.
 */
package app.model2

import java.io.Serializable
import java.math.BigDecimal

/**
 * payStatus defaults to false, but required parameters follow it, so a positional call must still
 * pass it, and omitting it needs named arguments for the rest. The return fields and lists are
 * nullable, so readers must handle null.
 */
data class PersonalInventoryDetail(
	val batchId: Int,
	val batchSaleType: Int,
	val costTimeCheckFlag: Boolean,//是否开启“清成本”，true：是，false：否
	val createName: String,//创建人姓名
	val createTime: Long,
	var productList: List<PersonalProductDetail>,
	val financeList: List<BatchFeeDetailModel>?,
	val remark: String?,
	val sumFinanceAmount: BigDecimal,//金额汇总
	val sumPurchaseAmount: BigDecimal,//金额汇总
	val totalPurchaseAmount: BigDecimal,//采购金额合计
	val totalPurchaseNumber: BigDecimal,//采购数量
	val totalPurchaseWeight: BigDecimal,//采购重量
	val totalCostAmount: BigDecimal,//总自确认金额
	val capitationFlag: Boolean,//是否开启签单人头费
	val capitationWay: Int?,

	val payStatus: Boolean = false,//包厢支付状态：false,true

	val personalBatchFinanceList: List<BatchFinanceFee>?,

	val totalReturnNumber: BigDecimal?,//退货数量
	val totalReturnWeight: BigDecimal?,//退货重量
	val totalReturnAmount: BigDecimal?,//退货金额
	val purchaseReturnRecordVOList: List<GoodsRefundRecord>?//退货记录
) : Serializable
