/*
 * Holds one batch's dictionary codes, batch id and fee-rule relations.
 */
package app.sale.model

class CalcBatchConfig(
    val ruleDictCode: String,
    val financeDictCode: String,
    val batchId: Int,
    val calcTypeDictCode: String,
    val relateList: List<FeeRuleRelation>
)
