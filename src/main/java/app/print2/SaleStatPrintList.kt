package app.print2

/**
 * Every parameter defaults to null, so a no-argument constructor also exists.
 */
data class SaleStatPrintList(
    val supplierName: String? = null,
    val carNo: Int? = null,

    var localCategoryName: String? = null,
    val goodsList: List<CashierBasketTotal>? = null,
    val sumData: CashierBasketTotal? = null,
    val supplierGoodsList: List<CashierBasketTotal>? = null,
    val supplierSumData: CashierBasketTotal? = null
)
