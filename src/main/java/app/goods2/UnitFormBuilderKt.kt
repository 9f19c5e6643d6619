/*
 * Builds the unit editor, made of a unit row offering every loaded unit and a price row. For a
 * matching saved product it also adds one child row per additional saved unit level. Child rows go
 * into packEditorItems for the list adapter and point back to the unit row through parentUUID, and
 * parent names and combine state are refreshed from that uuid. Without saved data, insertUnitItem
 * is called with index 0 and the unit row's uuid instead. Both adapters are rebound on every call.
 */
package app.goods2

import android.annotation.SuppressLint
import app.model2.ProductDetails
import app.product.pack.PackItemEditor
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import pro.cn.com.common.widget.form.bean.DropEntityItem

@SuppressLint("NotifyDataSetChanged")
internal fun CreateProductDialog.buildUnitItems(): Unit {
    val detail: ProductDetails?
    val useDetail: Boolean
    val childUnit: UnitInfo?
    val unitKey: String
    val unitName: String
    val unitItem: PackItemEditor
    val priceItem: PackItemEditor
    val childItems: MutableList<PackItemEditor>

    if (this.editorItems.isNullOrEmpty()) {
        detail = this.productVo
        // reuse the saved product's units when its pack kind matches
        useDetail = (this.isEditMode || this.productVo != null)
                && detail != null
                && this.packType == detail.packKind
        // Unlike the other builders, the default unit comes from unitList, which holds both count
        // and weight units.
        childUnit = this.unitList.firstOrNull()
        // If the saved product's packKind differs from packType, the saved numberUnit is ignored
        // and the first loaded unit is used. If neither source has a value, the field is an empty
        // string.
        unitKey = (if (useDetail) this.productVo?.numberUnitKey else childUnit?.unitKey) ?: ""
        unitName = (if (useDetail) this.productVo?.numberUnit else childUnit?.unitName) ?: ""
        unitItem = PackItemEditor(5, this.isEditMode).apply {
            classTypeUnitList = this@buildUnitItems.unitList.mapTo(mutableListOf()) {
                // Each label gets the count marker when unitType is 1 and the weight marker for
                // any other type. For example, a count unit named 箱 shows as 箱(计数).
                DropEntityItem(it.unitName + if (1 == it.unitType) "(计数)" else "(计重)", it)
            }
            classTypeUnitKey = unitKey
            classTypeUnitName = unitName
            // Child rows later copy both edit flags from this row, so the lock applies across the
            // whole pack.
            enableEdit = !this@buildUnitItems.hasGoodsChange()
            if (isModifyState) {
                if (productVo?.let { it.saleType == 2 && it.sellFlag == 1 } == true) {
                    enableEdit4Delete = true
                }
            } else {
                enableEdit4Delete = true
            }
            firstItemOfRow = true
        }
        priceItem = PackItemEditor(0, this.isEditMode).apply {
            classTypeUnitKey = unitKey
            classTypeUnitName = unitName
        }

        childItems = mutableListOf()

        if (useDetail) {
            // the level-1 unit is the base unit of the pack
            this.productVo?.unitList?.firstOrNull { 1 == it.level }?.let { child ->
                unitItem.classTypeUnitKey = child.key ?: ""
                unitItem.classTypeUnitName = child.unitName ?: ""
                unitItem.classTypeUnitType = child.type

                // The level-1 entry overrides the numberUnit values set above. Its own price, not
                // productVo.unitPrice, fills the price row.
                priceItem.unitPrice = child.price?.let { BigDecimalUtils.nonNullDecimal(it).toString() } ?: ""
            }
            // After sorting by level, the lowest level sits at index 0 and is skipped. Saved
            // levels 1, 2 and 3 therefore yield two child rows, for levels 2 and 3.
            this.productVo?.unitList?.sortedWith(Comparator { u0, u1 -> compareValues(u0.level, u1.level) })?.forEachIndexed { index, child ->
                if (index > 0) {
                    childItems += PackItemEditor(9, this.isEditMode).apply {
                        parentUUID = unitItem.uuid
                        classTypeUnitList = this@buildUnitItems.unitList.mapTo(mutableListOf()) {
                            DropEntityItem(it.unitName + if (1 == it.unitType) "(计数)" else "(计重)", it)
                        }
                        classTypeUnitKey = child.key ?: ""
                        classTypeUnitName = child.unitName ?: ""
                        classTypeUnitType = child.type

                        classTypeCombineFactory = child.factor?.let { BigDecimalUtils.nonNullDecimal(it).toString() } ?: ""
                        unitPrice = child.price?.let { BigDecimalUtils.nonNullDecimal(it).toString() } ?: ""
                        enableEdit = unitItem.enableEdit
                        enableEdit4Delete = unitItem.enableEdit4Delete
                        itemClassType = this@buildUnitItems.mode
                    }
                }
            }
        }

        // currentItem is copied after the level-1 override so that it matches the unit actually
        // shown in the row.
        this.currentItem.run {
            classTypeUnitName = unitItem.classTypeUnitName
            classTypeUnitKey = unitItem.classTypeUnitKey
        }

        editorItems.add(unitItem)
        editorItems.add(priceItem)
        if (useDetail) {
            packEditorItems.addAll(childItems)
            this.refreshParentUnitNames(unitItem.uuid)
            this.refreshCombineState(unitItem.uuid)

            listAdapter.run {
                setList(packEditorItems)
                notifyDataSetChanged()
            }
        } else this.insertUnitItem(0, unitItem.uuid)
    }

    gridAdapter.setNewInstance(editorItems)
    listAdapter.setNewInstance(packEditorItems)
}
