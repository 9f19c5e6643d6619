/*
 * Groups print rows and their totals, for all goods and per supplier, with every field optional.
 */
package app.print2

/**
 * localCategoryName is the only var and, being a constructor property, counts in equals and copy.
 */
data class SaleStatPrintList(
    val supplierName: String? = null,
    val carNo: Int? = null,

    var localCategoryName: String? = null,
    val goodsList: List<SaleStatPrintItem>? = null,
    val sumData: SaleStatPrintItem? = null,
    val supplierGoodsList: List<SaleStatPrintItem>? = null,
    val supplierSumData: SaleStatPrintItem? = null
)
