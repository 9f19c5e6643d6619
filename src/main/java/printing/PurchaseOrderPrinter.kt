/*
 * Prints a stock-in receipt from a PersonalInventoryDetail. The receipt has a header with the
 * stall name, supplier, time, operator and remark. Below that come optional tables for products,
 * expenses and purchase returns, each closed by bold total rows, then the overall purchase total
 * and a cut. Suppliers are collected before anything prints, which decides whether one supplier
 * goes in the header or one per product row. formatReturnQuantity and buildReturnTotals turn
 * number and weight pairs into the text shown in the return table.
 */
package printing

import android.text.TextUtils
import app.model2.GoodsRefundRecord
import app.model2.PersonalInventoryDetail
import app.printer.ReceiptPrinter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal
import app.util2.DateUtils
import app.util2.StringUtils

/**
 * 打印进货单小票
 */
fun ReceiptPrinter.printPurchaseOrder(detail: PersonalInventoryDetail) {
    // 判断是否所有商品品项的供应商是同一供应商
    val supplierSet = LinkedHashSet<String?>()
    val productList = detail.productList
    for (product in productList) {
        val supplierInfo = product.supplier
        if (supplierInfo != null) {
            supplierSet.add(supplierInfo.personName)
        }
    }
    // Counts distinct supplier personName values and skips products that have no supplier. For
    // example, products supplied by A, A and none give the set {A}, so singleSupplier is true and
    // the supplier prints once in the header. A null personName counts as one entry.
    val singleSupplier = supplierSet.size == 0x00000001
    val helper = this.printer
    helper.feedLines(0x00000001)
    helper.setBold(true)
    helper.setAlignment(0x00000002)
    val loginUser = SessionManager.getInstance().getUserInfo().getLoginUser()
    val stall = loginUser.getCxmStall()
    val storeName = if (!stall.getNickname().isNullOrEmpty()) stall.getNickname() else stall.getName()
    helper.printText(storeName)
    helper.feedLines(0x00000002)
    helper.printText("入库单")
    helper.feedLines(0x00000002)
    helper.setBold(false)
    helper.setAlignment(0x00000000)
    helper.feedLines(0x00000000)
    // 供应商
    if (singleSupplier) {
        // The set holds exactly one entry here, so supplierName always becomes that entry. It is
        // null when the supplier has no personName.
        var supplierName: String? = ""
        if (supplierSet.isNotEmpty()) {
            supplierName = supplierSet.first()
        }
        // singleSupplier guarantees some product has a supplier, so first() cannot throw here. The
        // code comes from the first product that has a supplier.
        val supplierInfo = detail.productList.first { it.supplier != null }.supplier
        // Suppliers that share a personName but differ in code count as one, and only the code of
        // the first such product is shown.
        val supplierCode = supplierInfo?.code
        helper.printText("货主：" + PrintOrderUtils.getSupplierDisplayName(supplierCode, supplierName))
    }
    helper.feedLines(0x00000001)
    // 入库时间和操作员
    helper.printText(
        "入库：" + DateUtils.formatDate(detail.createTime) + "  (" + detail.createName + ")"
    )
    helper.feedLines(0x00000001)
    // 备注
    val remark = detail.remark
    // Blank remarks are skipped here. Product remarks below only skip null or empty text, so a
    // whitespace-only product remark still prints.
    if (!remark.isNullOrBlank()) {
        helper.printText("备注：" + detail.remark)
        helper.feedLines(0x00000001)
    }
    // 采购商品- 列表
    val purchaseProductList = detail.productList
    if (!purchaseProductList.isNullOrEmpty()) {
        // 分割线
        printSeparatorLine()
        // 表头
        val headerWidths = intArrayOf(0x0000000F, 0x00000011, 0x00000009, 0x0000000A)
        val headerAligns = intArrayOf(0x00000000, 0x00000000, 0x00000002, 0x00000002)
        val headRow = arrayOf(
            "货品", "入库量", "采购单价", "采购金额"
        )
        helper.printTableRow(headRow, headerWidths, headerAligns)
        val weightUnit = WeightUnitUtils.defaultWeightUnit()
        var idx = 0x00000000
        for (product in purchaseProductList) {
            // Numbering starts at 1, so the first row reads "1.<product name>". The drivers join
            // the cells with ';' and split them again, so a ';' in the name prints as '；'.
            idx++
            var row = arrayOf<String?>(
                idx.toString() + "." + product.productName?.replace(";", "；"), null, null, null
            )
            // PriceTextFormatter builds the quantity cell from the pack kind, the default weight
            // unit, the raw number, unit and weight, and a ready number-plus-unit string. For
            // example, 3 and 箱 give "3箱".
            val amountStr = PriceTextFormatter.formatAmountDefault(
                product.packKind,
                "${product.purchaseNumber}${product.numberUnit}",
                product.purchaseNumber,
                product.numberUnit,
                product.purchaseWeight,
                weightUnit
            )
            row[0x00000001] = amountStr
            row[0x00000002] = BigDecimalUtils.nonNullDecimal(product.purchaseUnitPrice).toString()
            row[0x00000003] = BigDecimalUtils.nonNullDecimal(product.purchaseAmount).toString()
            helper.printTableRow(row, headerWidths, headerAligns)
            // 打印货主
            if (!singleSupplier) {
                val supplierInfo = product.supplier
                if (supplierInfo != null) {
                    helper.printText(
                        "货主：" + PrintOrderUtils.getSupplierDisplayName(supplierInfo.code, supplierInfo.personName)
                    )
                    helper.feedLines(0x00000001)
                }
            }
            // 打印备注
            if (!TextUtils.isEmpty(product.remark)) {
                helper.printText("备注：" + product.remark)
                helper.feedLines(0x00000001)
            }
        }
        helper.feedLines(0x00000001)
        // 合计 = 合计数 + 合计重 + 合计金额
        helper.setBold(true)
        // Totals come from the detail's own total fields, not from the rows above, and use a
        // three-column layout. The first row holds count and amount, and the second puts total
        // weight under the count. Both values print even when zero, unlike the return totals
        // below.
        var strArray = arrayOf(
            "合计",
            "总数:" + BigDecimalUtils.nonNullDecimal(detail.totalPurchaseNumber),
            BigDecimalUtils.nonNullDecimal(detail.totalPurchaseAmount).toString()
        )
        var widths = intArrayOf(0x0000000F, 0x00000014, 0x00000015)
        var aligns = intArrayOf(0x00000000, 0x00000000, 0x00000002)
        helper.printTableRow(strArray, widths, aligns)
        strArray = arrayOf(
            "", "总重:" + BigDecimalUtils.nonNullDecimal(detail.totalPurchaseWeight), ""
        )
        helper.printTableRow(strArray, widths, aligns)
        helper.setBold(false)
    }
    // 支出- 列表
    val detailFinanceVOList = detail.financeList
    if (!detailFinanceVOList.isNullOrEmpty()) {
        // 分割线
        printDottedLine()
        val strArray = arrayOf(
            "支出", "备注", "金额"
        )
        val headerWidths = intArrayOf(0x0000000A, 0x0000001C, 0x0000000A)
        val headerAligns = intArrayOf(0x00000000, 0x00000000, 0x00000002)
        helper.printTableRow(strArray, headerWidths, headerAligns)
        // An empty or null remark shows as "-" so the middle column is never blank. Other remarks
        // pass through StringUtils.truncate with a limit of 40.
        for (item in detail.financeList) {
            val feeName = item.value
            val remark = item.remark
            val row = arrayOf<String?>(
                feeName,
                if (!remark.isNullOrEmpty()) StringUtils.truncate(
                    item.remark, 0x00000028
                ) else "-",
                BigDecimalUtils.nonNullDecimal(item.amount).toString()
            )
            helper.printTableRow(row, headerWidths, headerAligns)
        }
        helper.feedLines(0x00000001)
        helper.setBold(true)
        val row = arrayOf<String?>(
            "合计", "", BigDecimalUtils.nonNullDecimal(detail.sumFinanceAmount).toString()
        )
        helper.printTableRow(row, headerWidths, headerAligns)
        helper.setBold(false)
    }
    // 采购退货记录- 列表
    val purchaseReturnVOList = detail.purchaseReturnRecordVOList
    if (!purchaseReturnVOList.isNullOrEmpty()) {
        // 分割线
        printDottedLine()
        val row = arrayOf<String?>(
            "退货时间", "退货量", "退货金额"
        )
        val headerWidths = intArrayOf(0x00000016, 0x00000010, 0x0000000A)
        val headerAligns = intArrayOf(0x00000000, 0x00000000, 0x00000002)
        helper.printTableRow(row, headerWidths, headerAligns)
        for (item in detail.purchaseReturnRecordVOList) {
            // A fresh three-cell row is built for each record, shadowing the header array above.
            val row = arrayOf<String?>(
                "", "", ""
            )
            row[0x00000000] = DateUtils.formatDate(item.returnTime)
            row[0x00000001] = formatReturnQuantity(item)
            row[0x00000002] = BigDecimalUtils.nonNullDecimal(item.returnAmount).toString()
            helper.printTableRow(row, headerWidths, headerAligns)
        }
        helper.feedLines(0x00000001)
        helper.setBold(true)
        // 合计
        val lines = buildReturnTotals(detail)
        // 合计退货数/重
        val strArray = lines.firstOrNull()
        if (strArray != null) {
            val summaryRow = arrayOf<String?>(
                "合计",
                strArray,
                BigDecimalUtils.nonNullDecimal(detail.totalReturnAmount).toString()
            )
            helper.printTableRow(summaryRow, headerWidths, headerAligns)
        }
        if (lines.size > 0x00000001) {
            val detailRow = arrayOf<String?>(
                "", lines[0x00000001], ""
            )
            helper.printTableRow(detailRow, headerWidths, headerAligns)
        }
        helper.setBold(false)
    }
    // 采购总计
    printSeparatorLine()
    helper.feedLines(0x00000001)
    helper.feedLines(0x00000002)
    helper.setBold(true)
    helper.setAlignment(0x00000002)
    helper.printText(
        "采购总计：" + BigDecimalUtils.nonNullDecimal(detail.sumPurchaseAmount) + "元"
    )
    helper.feedLines(0x00000003)
    helper.cutPaper()
}

/**
 * Builds the return quantity cell. When number and weight are both above zero it gives
 * "number(weight)", so 3 and 7.5 give "3(7.5)". Otherwise whichever is above zero prints alone,
 * and "0" prints when neither is.
 */
fun formatReturnQuantity(data: GoodsRefundRecord): String {
    val sb = StringBuilder()
    if (DecimalUtils.isGreater(
            data.returnNumber,
            BigDecimal.ZERO
        ) && DecimalUtils.isGreater(data.returnWeight, BigDecimal.ZERO)
    ) {
        sb.append(BigDecimalUtils.nonNullDecimal(data.returnNumber).toString())
        sb.append('(')
        sb.append(BigDecimalUtils.nonNullDecimal(data.returnWeight).toString())
        sb.append(')')
    } else if (DecimalUtils.isGreater(data.returnNumber, BigDecimal.ZERO)) {
        sb.append(BigDecimalUtils.nonNullDecimal(data.returnNumber).toString())
    } else if (DecimalUtils.isGreater(data.returnWeight, BigDecimal.ZERO)) {
        sb.append(BigDecimalUtils.nonNullDecimal(data.returnWeight).toString())
    } else {
        sb.append("0")
    }
    return sb.toString()
}

/**
 * Follows the same four cases as formatReturnQuantity but returns labeled "总数:" and "总重:" strings
 * as separate entries, so the weight can go on its own row. The fallback is a bare "0" with no
 * label.
 */
fun buildReturnTotals(data: PersonalInventoryDetail): List<String> {
    val list = ArrayList<String>()
    if (DecimalUtils.isGreater(
            data.totalReturnNumber,
            BigDecimal.ZERO
        ) && DecimalUtils.isGreater(data.totalReturnWeight, BigDecimal.ZERO)
    ) {
        list.add("总数:" + BigDecimalUtils.nonNullDecimal(data.totalReturnNumber))
        list.add("总重:" + BigDecimalUtils.nonNullDecimal(data.totalReturnWeight))
    } else if (DecimalUtils.isGreater(data.totalReturnNumber, BigDecimal.ZERO)) {
        list.add("总数:" + BigDecimalUtils.nonNullDecimal(data.totalReturnNumber))
    } else if (DecimalUtils.isGreater(data.totalReturnWeight, BigDecimal.ZERO)) {
        list.add("总重:" + BigDecimalUtils.nonNullDecimal(data.totalReturnWeight))
    } else {
        list.add("0")
    }
    return list
}
