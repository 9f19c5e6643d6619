/*
 * Builds the one-row price form for single-unit items. It uses the first count-type unit, or the
 * saved product's unit when the pack kinds match, and mirrors that unit into currentItem. The row
 * is created once, while editorItems is empty, and the grid adapter is reset on each call.
 */
package app.goods2

import app.product.pack.PackItemEditor
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils

internal fun CreateProductDialog.buildSingleUnitItems(): Unit {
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
        // The saved price is normalised by nonNullDecimal before display. A missing price gives an
        // empty field rather than zero.
        if (useDetail) item1.unitPrice = this.productVo?.unitPrice?.let { BigDecimalUtils.nonNullDecimal(it).toString() } ?: ""

        this.editorItems.add(item1)
    }

    this.gridAdapter.setNewInstance(this.editorItems)
}
