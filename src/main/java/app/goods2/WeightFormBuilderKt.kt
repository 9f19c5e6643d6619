/*
 * Builds three grid rows for weight-based items: a unit picker, a row carrying the saved pack
 * weight and a row carrying the saved price. Their unit comes from the first count-type unit, or
 * from the saved product when the pack kinds match. All three rows share that unit name and key,
 * which are also copied into currentItem. Rows are built only while editorItems is empty, and the
 * grid adapter is rebound every time.
 */
package app.goods2

import app.product.pack.PackItemEditor
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import pro.cn.com.common.widget.form.bean.DropEntityItem

public fun CreateProductDialog.buildWeightItems(): Unit {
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
            classTypeUnitName = unitName
            classTypeUnitKey = unitKey
            // A null saved price yields an empty field rather than zero.
            if (useDetail) unitPrice = this@buildWeightItems.productVo?.unitPrice?.let { BigDecimalUtils.nonNullDecimal(it).toString() } ?: ""

            firstItemOfRow = true
        }

        val item2 = PackItemEditor(5, this.isEditMode).apply {
            classTypeUnitList = this@buildWeightItems.secondUnitList.mapTo(mutableListOf()) {
                DropEntityItem(it.unitName ?: "", it)
            }
            classTypeUnitName = unitName
            classTypeUnitKey = unitKey

            firstItemOfRow = true
        }
        val item4 = PackItemEditor(6, this.isEditMode).apply {
            classTypeUnitName = unitName
            classTypeUnitKey = unitKey
            if (useDetail) avgWeight = this@buildWeightItems.productVo?.packWeight?.let { BigDecimalUtils.nonNullDecimal(it).toString() } ?: ""
        }

        // The add order differs from the build order, so the list puts the picker first, the
        // weight row second and the price row last.
        this.editorItems.add(item2)
        this.editorItems.add(item4)
        this.editorItems.add(item1)
    }

    this.gridAdapter.setNewInstance(this.editorItems)
}
