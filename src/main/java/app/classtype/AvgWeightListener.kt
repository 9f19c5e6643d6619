/*
 * Writes each text change of the average-weight input straight into the item's avgWeight field.
 */
package app.classtype

import app.product.pack.PackItemEditor
import pro.cn.com.common.widget.EditTextChangedListener

internal class AvgWeightListener(private val item: PackItemEditor) : EditTextChangedListener {
    override fun onTextChanged(text: String) {
        item.avgWeight = text
    }
}
