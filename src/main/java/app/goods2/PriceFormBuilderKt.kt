/*
 * Builds a single price row for the dialog's grid. Its unit comes from the first count-type unit,
 * or from the saved product when its pack kind matches packType, and is copied into currentItem.
 * The row is added only while editorItems is empty.
 */
package app.goods2

import app.product.pack.PackItemEditor
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils

public fun CreateProductDialog.buildPriceItems(): Unit {
    if (this.editorItems.isNullOrEmpty()) {
        val detail = this.productVo
        // reuse the saved product's units when its pack kind matches
        val useDetail = (this.isEditMode || this.productVo != null)
                && detail != null
                && this.packType == detail.packKind
        val childUnit = this.secondUnitList.firstOrNull()
        val unitName = (if (useDetail) this.productVo?.numberUnit else childUnit?.unitName) ?: ""
        val unitKey = (if (useDetail) this.productVo?.numberUnitKey else childUnit?.unitKey) ?: ""

        this.currentItem.run {
            classTypeUnitName = unitName
            classTypeUnitKey = unitKey
        }

        val item1 = PackItemEditor(0, this.isEditMode).apply {
            firstItemOfRow = true
        }
        // The saved price is passed through nonNullDecimal before it becomes field text. A null
        // price leaves the field as an empty string.
        if (useDetail) item1.unitPrice = this.productVo?.unitPrice?.let { BigDecimalUtils.nonNullDecimal(it).toString() } ?: ""

        this.editorItems.add(item1)
    }

    this.gridAdapter.setNewInstance(this.editorItems)
}
