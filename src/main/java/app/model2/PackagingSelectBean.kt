/*
 * Mutable pair that marks whether one FeeTagAndRule is currently selected.
 */
package app.model2

import com.cydatra.cxm.caixm.base.bean.FeeTagAndRule

data class PackagingSelectBean(var isSelect: Boolean, var feeTag: FeeTagAndRule)
