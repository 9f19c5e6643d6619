/*
 * Copies the amount typed into a field into the bound SaleItem's ruleValue after every edit,
 * parsed as a decimal; an emptied field sets ruleValue to null.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.cydatra.cxm.caixm.utils.DecimalUtils
import app.sale.model.SaleItem

class AmountWatcher(private val item: SaleItem) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        if (!TextUtils.isEmpty(s.toString())) {
            val ruleValue = DecimalUtils.parseBigDecimal(s.toString())
            item.ruleValue = ruleValue
        } else {
            // Null, not zero, marks that nothing was entered for this item.
            item.ruleValue = null
        }
    }
}
