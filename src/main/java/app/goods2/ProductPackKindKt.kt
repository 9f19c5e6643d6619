/*
 * Extension functions on CreateProductDialog that switch the dialog between pack kinds and rebuild
 * its editor rows, unit dropdowns and bottom settings to match. initFeeGroups creates one pack
 * group per configured group, picks the starting kind and wires the kind selector, and every later
 * pick goes through selectPackKind to applyPackKind. applyPackKind sets packType, rebuilds the
 * rows for that kind, then calls updateSettingAdapter and updateItemListLayout, which both read
 * packType, so it has to be assigned first. In mode 1 the dialog's own settingItems list is used,
 * while mode 0 uses per-group settings and is the only mode refreshUnitData acts on.
 */
package app.goods2

import android.annotation.SuppressLint
import app.model2.ItemSettingBean
import app.model2.PackagingSelectBean
import app.product.pack.CreateProductTypeLayoutBean
import app.util2.hide
import app.util2.show
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.telvito.calculate.entity.OrderConstant
import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.form.bean.OnItemCheckListener

/**
 * Called by the kind selector listener in initFeeGroups with the group key parsed to Int.
 */
internal fun CreateProductDialog.selectPackKind(packKind: Int) = selectPackKindAndRefresh(packKind)

internal fun CreateProductDialog.updateItemListLayout() {
    // In mode 0 the current item records the active pack type, so after applyPackKind it matches
    // packType.
    if (mode == 0) {
        currentItem.classTypePackKind = packType
    }
    // The single-row item list is only shown in mode 0 for pack kind 7
    if (mode == 0) {
        if (OrderConstant.PACK_TYPE_UNIT_CONVER == packType) {
            binding.list4SingRowItem.show()
        } else {
            binding.list4SingRowItem.hide()
        }
    } else {
        binding.list4SingRowItem.hide()
    }
}

internal fun CreateProductDialog.resetPackState() {
}

/**
 * Mode 1 shares one settingItems list for every kind. Otherwise the list belongs to the pack group
 * whose packType matches, as created in initFeeGroups. With no matching group, a new empty list
 * that no group holds is returned, so anything added to it is not kept and the next call returns
 * another list.
 */
internal fun CreateProductDialog.getSettingListForPackType(): MutableList<ItemSettingBean> {
    if (1 == mode) {
        return settingItems
    }
    val packGroup = packGroups.firstOrNull { it.packType == packType }
    return packGroup?.settingList ?: arrayListOf()
}

/**
 * Fills unit names, keys and dropdown lists for the mode-0 editor rows and the pack-editor list,
 * then redraws both adapters. secondUnitList must hold at least one entry, because its first
 * element is read before hasBaseProduct is checked.
 */
@SuppressLint("NotifyDataSetChanged")
internal fun CreateProductDialog.refreshUnitData() {
    if (mode != 0) return
    // isEditMode alone also counts, even with no productVo; the unit name and key then fall back
    // to "".
    val hasBaseProduct = isEditMode || productVo != null
    val defaultUnit = secondUnitList[0]
    // Example: for a new product the name and key come from the first secondUnitList entry. For an
    // existing one they come from numberUnit and numberUnitKey, with null turned into an empty
    // string.
    var unitName = (if (hasBaseProduct) productVo?.numberUnit else defaultUnit.unitName) ?: ""
    var unitKey = (if (hasBaseProduct) productVo?.numberUnitKey else defaultUnit.unitKey) ?: ""
    if (hasBaseProduct && OrderConstant.PACK_TYPE_UNIT_CONVER == packType) {
        // Prefer the level-1 unit of the product when one exists
        val levelUnit = productVo?.unitList?.firstOrNull { it.level == 1 }
        levelUnit?.let {
            unitName = it.unitName ?: ""
            unitKey = it.key ?: ""
        }
    }
    // The calculation id and display name are copied whenever productVo exists, whatever
    // hasBaseProduct is.
    productVo?.let {
        currentItem.calculateId = it.calculateId
        currentItem.calculateName = formatCalculate(it.packKind, it.calculateId)
    }
    currentItem.classTypeUnitName = unitName
    currentItem.classTypeUnitKey = unitKey
    val detailUnitList = unitList
    editorItems.forEach {
        val sourceList: ArrayList<DropEntityItem<UnitInfo>> = ArrayList()
        // Rows of kind 7 list every unitList entry with a suffix picked by unitType (1 gets the
        // first suffix, any other value the second). Other rows list secondUnitList by bare name.
        // Every row gets the same name and key chosen above.
        if (7 == it.classTypePackKind) {
            detailUnitList.forEach { detailUnit ->
                val countUnit = detailUnit.unitName + if (1 == detailUnit.unitType) "(计数)" else "(计重)"
                sourceList.add(DropEntityItem(countUnit, detailUnit))
            }
        } else {
            secondUnitList.forEach { detailUnit ->
                val countUnit = detailUnit.unitName ?: ""
                sourceList.add(DropEntityItem(countUnit, detailUnit))
            }
        }
        it.classTypeUnitList = sourceList
        it.classTypeUnitName = unitName
        it.classTypeUnitKey = unitKey
    }
    if (OrderConstant.PACK_TYPE_UNIT_CONVER == packType) {
        packEditorItems.forEach { packEditor ->
            val sourceList: ArrayList<DropEntityItem<UnitInfo>> = ArrayList()
            detailUnitList.forEach { detailUnit ->
                val countUnit = detailUnit.unitName + if (1 == detailUnit.unitType) "(计数)" else "(计重)"
                sourceList.add(DropEntityItem(countUnit, detailUnit))
            }
            packEditor.classTypeUnitList = sourceList
        }
        // Only new products get a default unit. findDefaultUnit is given the uuid of the first
        // itemType-5 row, so every pack-editor row gets the same unit, and none is set when no
        // such row exists.
        if (!hasBaseProduct) {
            val mainItem = editorItems.firstOrNull { it.itemType == 5 }
            mainItem?.let { main ->
                packEditorItems.forEach { packEditor ->
                    val selectUnit = findDefaultUnit(main.uuid)
                    packEditor.classTypeUnitKey = selectUnit?.unitKey ?: ""
                    packEditor.classTypeUnitName = selectUnit?.unitName ?: ""
                }
            }
        }
        // This also runs for existing products, so parent unit names follow the main row.
        editorItems.firstOrNull { it.itemType == 5 }?.let { refreshParentUnitNames(it.uuid) }
        listEditorAdapter.setList(packEditorItems)
        listEditorAdapter.notifyDataSetChanged()
    }
    gridAdapter.setList(editorItems)
    gridAdapter.notifyDataSetChanged()
    // scheduleRefresh runs only for products that already exist (edit mode or a productVo).
    if (hasBaseProduct) {
        scheduleRefresh()
    }
}

@SuppressLint("NotifyDataSetChanged")
internal fun CreateProductDialog.selectPackKindAndRefresh(packKind: Int) {
    applyPackKind(packKind)
    hideKeyboard()
}

/**
 * Builds one pack group per configured group key, with empty row and setting lists, and picks the
 * starting kind: the product's packKind when editing, otherwise the first group's key. Group keys
 * must parse as Int, because toInt throws otherwise.
 */
internal fun CreateProductDialog.initFeeGroups() {
    val groupList = GsonUtils.copyList(SessionManager.getInstance().stallOrderConfig.stallConfigGroupLst)
    groupList.forEach {
        packGroups.add(CreateProductTypeLayoutBean(it.groupKey.toInt(), arrayListOf(), arrayListOf()))
    }
    // Example: editing a product with packKind 3 gives "3", which selects the group whose groupKey
    // is "3". Edit mode with no productVo gives an empty string, which matches no group.
    val selectPackType = if (isEditMode || productVo != null) productVo?.packKind?.toString() ?: "" else groupList.firstOrNull()?.groupKey ?: ""
    val selectCheckedItems: ArrayList<CheckBoxItem<String>> = ArrayList()
    var hasSelected = false
    groupList.forEach {
        if (selectPackType == it.groupKey) {
            // applyPackKind runs inside the loop, once for each matching group, before the
            // remaining groups are added.
            applyPackKind(it.groupKey.toInt())
            storeItems.add(PackagingSelectBean(true, it))
            hasSelected = true
        } else {
            storeItems.add(PackagingSelectBean(false, it))
        }
        selectCheckedItems.add(CheckBoxItem(selectPackType == it.groupKey, it.groupName ?: "", it.groupKey))
    }
    // Fall back to the first group when none matched
    if (!hasSelected && storeItems.isNotEmpty()) {
        applyPackKind(storeItems[0].feeTag.groupKey.toInt())
        storeItems[0].isSelect = true
    }
    binding.layoutPackKind.setList(selectCheckedItems)
    // The listener ignores checked and applies the selected item's group key on every change.
    binding.layoutPackKind.onItemSelectListener = (object : OnItemCheckListener {
        override fun onCheckChange(checked: Boolean, select: CheckBoxItem<*>) {
            selectPackKind(DecimalUtils.toInt(select.getTargetValue<String>()))
        }
    })
}

internal fun CreateProductDialog.updateSettingAdapter() {
    // New products take the default settings. When the product's packKind equals the active
    // packType, or in mode 1, settings are filled from the dialog (mode 1) or from productVo. Any
    // other case, such as switching an existing product to another kind, falls back to the
    // defaults.
    if (!isEditMode && productVo == null && productDetail == null) {
        addDefaultBottomSettings(getSettingListForPackType(), packType)
    } else if (productVo != null && productVo!!.packKind == packType || mode == 1) {
        if (mode == 1) {
            addBottomSettingsFromDialog(getSettingListForPackType())
        } else {
            addBottomSettingsFromDetails(productVo, getSettingListForPackType(), packType)
        }
    } else {
        addDefaultBottomSettings(getSettingListForPackType(), packType)
    }
    // This passes the same list the branch above filled, because getSettingListForPackType returns
    // the stored list for the current packType.
    createGoodsSettingAdapter.setNewInstance(getSettingListForPackType())
}

internal fun CreateProductDialog.applyPackKind(packKind: Int) {
    // Once split mode is loaded only packType changes, and the rows, settings and item-list layout
    // keep their current state.
    if (isSplitModeLoaded()) {
        packType = packKind
        return
    }
    resetPackState()
    packType = packKind
    // Kinds other than 1, 2, 3, 5 and 7 build no rows but still refresh the settings and the
    // layout.
    when (packKind) {
        1 -> buildPackItems()
        2 -> buildSingleUnitItems()
        3 -> buildWeightItems()
        5 -> buildPriceItems()
        7 -> buildUnitItems()
    }
    if (mode == 0) {
        editorItems.forEach { it.classTypePackKind = packKind }
    }
    updateSettingAdapter()
    updateItemListLayout()
}
