/*
 * Fills the dialog's grid with two editor rows. Their unit comes from the first count-type unit,
 * or from the saved product when its pack kind matches packType. That unit, plus the saved weight
 * and price in the matching case, is also copied into currentItem. Rows are built only while
 * editorItems is empty, but the grid adapter is rebound on every call.
 */
package app.goods2

import app.product.pack.PackItemEditor
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import pro.cn.com.common.widget.form.bean.DropEntityItem

internal fun CreateProductDialog.buildPackItems(): Unit {
    if (this.editorItems.isNullOrEmpty()) {
        val detail = this.productVo
        // reuse the saved product's units when its pack kind matches
        val useDetail = (this.isEditMode || this.productVo != null)
                && detail != null
                && this.packType == detail.packKind
        // loadUnitList fills secondUnitList with count-type units only, so if that list is still
        // empty this is null and the unit name and key fall back to empty strings.
        val childUnit = this.secondUnitList.firstOrNull()
        val unitName = (if (useDetail) this.productVo?.numberUnit else childUnit?.unitName) ?: ""
        val unitKey = (if (useDetail) this.productVo?.numberUnitKey else childUnit?.unitKey) ?: ""

        this.currentItem.run {
            classTypeUnitName = unitName
            classTypeUnitKey = unitKey
        }

        val item1 = PackItemEditor(1, this.isEditMode).apply {
            classTypeUnitList = this@buildPackItems.secondUnitList.mapTo(mutableListOf()) {
                DropEntityItem(it.unitName ?: "", it)
            }
            classTypeUnitName = unitName
            classTypeUnitKey = unitKey
            if (useDetail) avgWeight = this@buildPackItems.productVo?.packWeight?.let { BigDecimalUtils.nonNullDecimal(it).toString() } ?: ""
            // Editing is locked whenever hasGoodsChange returns true. In modify state,
            // enableEdit4Delete is set only for the saleType 2 with sellFlag 1 case; otherwise it
            // keeps its default.
            enableEdit = !this@buildPackItems.hasGoodsChange()
            if (isModifyState) {
                if (productVo?.let { it.saleType == 2 && it.sellFlag == 1 } == true) {
                    enableEdit4Delete = true
                }
            } else {
                enableEdit4Delete = true
            }
        }
        val item2 = PackItemEditor(0, this.isEditMode).apply {
            classTypeUnitName = unitName
            classTypeUnitKey = unitKey
            if (useDetail) unitPrice = this@buildPackItems.productVo?.unitPrice?.toString() ?: ""
        }

        editorItems.add(item1)
        editorItems.add(item2)
    }

    this.gridAdapter.setNewInstance(this.editorItems)
}
