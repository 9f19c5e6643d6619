package app.classtype

import app.product.pack.PackItemEditor
import pro.cn.com.common.widget.form.bean.CheckBoxItem

/**
 * Edits reported by the goods editor rows (written from CreateProductDialog's listener and the row adapters' calls).
 * The Boolean answers are true to let the action go on.
 */
interface ClassTypeCombineListener {
    fun onInputChanged(input: String, item: PackItemEditor)
    fun onItemRemove(index: Int, editorItem: PackItemEditor): Boolean
    fun onUnitKeySelected(unitKey: String, item: PackItemEditor): Boolean
    fun onItemDelete(itemType: Int, item: PackItemEditor): Boolean
    fun onNameChanged(text: String, item: PackItemEditor)
    fun onUnitChanged(unitKey: String, item: PackItemEditor): Boolean
    fun canSwitchPack(currentKind: Int, item: PackItemEditor): Boolean
    fun onMergeStockChanged(stockMerged: Boolean, select: CheckBoxItem<*>, item: PackItemEditor): Boolean
    fun onAvgWeightChanged(weight: String, item: PackItemEditor)
}
