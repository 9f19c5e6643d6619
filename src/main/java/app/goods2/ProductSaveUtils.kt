/*
 * Builds a product save request from the create-product dialog's editor rows and sends it to the
 * add or update API. confirmSave is the entry point: it skips the call while loading and asks for
 * confirmation when an edit renames the product, then calls saveProduct. saveProduct validates the
 * input and turns each selected editor row into a ProductDetail. Each detail gets a unit list from
 * buildUnitList in batch mode or from buildPackUnits otherwise, and both helpers reject bad input
 * by throwing PrintException, which saveProduct shows as a toast before stopping without a
 * request.
 */
@file:JvmName("ProductSaveUtils")

package app.goods2

import android.text.TextUtils
import app.api.ServiceLocator
import app.event.CategoryListRefreshEvent
import app.event.ProductQuery
import app.model2.CategoryProductQuery
import app.model2.ProductDetail
import app.model2.ProductLevelQuery
import app.model2.ProductUnit
import app.product.pack.FeeItem
import app.product.pack.PackItemEditor
import app.util2.DialogUtils
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.GoodsConstants
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogCreateGoodsBinding
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.telvito.calculate.entity.OrderConstant
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import app.exception.PrintException
import java.math.BigDecimal
import java.util.ArrayList

/**
 * 根据子项构建单位列表。
 */
@Throws(PrintException::class)
private fun buildUnitList(
    parent: PackItemEditor,
    detail: ProductDetail,
    childList: List<PackItemEditor>?,
    unitMap: Map<String?, UnitInfo>
): MutableList<ProductUnit>? {
    // With no child rows the detail gets a null unit list, not a list holding only the level-1
    // unit.
    if (childList.isNullOrEmpty()) {
        return null
    }
    val result: MutableList<ProductUnit> = ArrayList()

    // 先处理一级单位。
    val parentUnit = ProductUnit()
    // The level-1 unit always mirrors the detail itself with factor 1. Its price is not checked
    // here because saveProduct checks detail.unitPrice before calling this.
    parentUnit.level = 1
    parentUnit.key = detail.numberUnitKey
    parentUnit.factor = BigDecimal.ONE
    parentUnit.price = detail.unitPrice
    // Unit type comes from the dialog's unit catalogue when the key is in it, and from the editor
    // row otherwise. Every level below repeats this rule.
    val parentUnitInfo = unitMap[parentUnit.key]
    parentUnit.type = if (parentUnitInfo != null) {
        parentUnitInfo.unitType
    } else {
        parent.classTypeUnitType
    }
    result.add(parentUnit)
    // Child i becomes level i + 2, so for three children the levels are 1, 2, 3, 4 in list order.
    // level only advances i by one.
    var i = 0
    val childSize = childList.size
    while (i < childSize) {
        val level = i + 1
        val item = childList[i]
        val unit = ProductUnit()
        unit.level = i + 2
        unit.key = item.classTypeUnitKey
        unit.factor = DecimalUtils.toBigDecimal(item.classTypeCombineFactory)
        unit.price = DecimalUtils.toBigDecimal(item.unitPrice)
        val info = unitMap[unit.key]
        unit.type = if (info != null) {
            info.unitType
        } else {
            item.classTypeUnitType
        }
        // Only child prices are checked against MAX_PRICE. The throw drops the whole save, not
        // just this unit.
        if (DecimalUtils.isGreater(unit.price, GoodsConstants.MAX_PRICE)) {
            throw PrintException("单价不得超过" + GoodsConstants.MAX_PRICE)
        }
        result.add(unit)
        i = level
    }
    return result
}

/**
 * 包装单位。
 */
@Throws(PrintException::class)
private fun buildPackUnits(dialog: CreateProductDialog): MutableList<ProductUnit>? {
    // Batch mode (mode 1) and every pack type other than PACK_TYPE_UNIT_CONVER get no unit list
    // from here.
    if (1 == dialog.mode || dialog.packType != OrderConstant.PACK_TYPE_UNIT_CONVER) {
        return null
    }
    val unitList: MutableList<ProductUnit> = ArrayList()
    val item1Unit = ProductUnit()
    val item2Unit = ProductUnit()
    // 可选的第三级单位。
    val item3Unit = ProductUnit()
    // Each unit key below is looked up in this list by a linear scan, and the first match wins.
    val unitInfoList = dialog.unitList
    item1Unit.level = 1
    item1Unit.factor = BigDecimal.ONE
    var packParent: PackItemEditor? = null
    // The price of level 1 comes from the first row with pack kind 7 and itemType 0. If there is
    // no such row, or its price does not parse, the price is zero.
    for (packItemEditor in dialog.editorItems) {
        if (7 == packItemEditor.classTypePackKind && packItemEditor.itemType == 0) {
            packParent = packItemEditor
            break
        }
    }
    item1Unit.price = DecimalUtils.toBigDecimal(
        packParent?.unitPrice
    ) ?: BigDecimal.ZERO
    var packBase: PackItemEditor? = null
    // Key and type of level 1 come from a different row, the first with pack kind 7 and itemType
    // 5. Without that row level 1 keeps a null key and type.
    for (packItemEditor in dialog.editorItems) {
        if (7 == packItemEditor.classTypePackKind && 5 == packItemEditor.itemType) {
            packBase = packItemEditor
            break
        }
    }
    if (packBase != null) {
        var packBaseUnitInfo: UnitInfo? = null
        for (unitInfo in unitInfoList) {
            if (unitInfo.unitKey == packBase.classTypeUnitKey) {
                packBaseUnitInfo = unitInfo
                break
            }
        }
        item1Unit.type = if (packBaseUnitInfo != null) {
            packBaseUnitInfo.unitType
        } else {
            packBase.classTypeUnitType
        }
        item1Unit.key = packBase.classTypeUnitKey
    }
    val packList: MutableList<PackItemEditor> = ArrayList()
    // Only packEditorItems rows with itemType 9 become lower levels, taken in list order.
    for (packItemEditor in dialog.packEditorItems) {
        if (9 == packItemEditor.itemType) {
            packList.add(packItemEditor)
        }
    }
    // One such row gives a two-level list. None raises an error. Two or more fill levels 2 and 3,
    // and any rows past the second are ignored.
    if (packList.size < 2) {
        if (!packList.isEmpty()) {
            val packOnly = packList[0]
            var level2UnitInfo: UnitInfo? = null
            for (unitInfo in unitInfoList) {
                if (unitInfo.unitKey == packOnly.classTypeUnitKey) {
                    level2UnitInfo = unitInfo
                    break
                }
            }
            item2Unit.type = if (level2UnitInfo != null) {
                level2UnitInfo.unitType
            } else {
                packOnly.classTypeUnitType
            }
            item2Unit.level = 2
            item2Unit.key = packOnly.classTypeUnitKey
            item2Unit.factor = DecimalUtils.toBigDecimal(packOnly.classTypeCombineFactory)
            item2Unit.price = DecimalUtils.toBigDecimal(packOnly.unitPrice)
        } else {
            throw PrintException("拆包单位至少为2级")
        }
    } else {
        val level2Twos = arrayOf(item2Unit, item3Unit)
        var index = 0
        for (level2 in level2Twos) {
            val packLevelItem = packList[index++]
            var level2UnitInfo: UnitInfo? = null
            for (unitInfo in unitInfoList) {
                if (unitInfo.unitKey == packLevelItem.classTypeUnitKey) {
                    level2UnitInfo = unitInfo
                    break
                }
            }
            level2.type = if (level2UnitInfo != null) {
                level2UnitInfo.unitType
            } else {
                packLevelItem.classTypeUnitType
            }
            // index was already incremented, so the first row gets level 2 and the second gets
            // level 3.
            level2.level = index + 1
            level2.key = packLevelItem.classTypeUnitKey
            level2.factor = DecimalUtils.toBigDecimal(packLevelItem.classTypeCombineFactory)
            level2.price = DecimalUtils.toBigDecimal(packLevelItem.unitPrice)
        }
    }
    // item1Unit.factor is always ONE, so in practice this checks the level-2 factor, which is null
    // when its text does not convert.
    if (item1Unit.factor == null || item2Unit.factor == null) {
        throw PrintException("请输入拆包换算")
    }
    // Keys are compared with ==, so two null keys also count as a duplicate.
    if (item1Unit.key == item2Unit.key) {
        throw PrintException("拆包单位不能重复")
    }
    unitList.add(item1Unit)
    unitList.add(item2Unit)
    // Level 3 is added only when it received a non-empty key. With a single pack row it stays
    // blank and is skipped.
    if (!item3Unit.key.isNullOrEmpty()) {
        if (item3Unit.factor == null) {
            throw PrintException("请输入拆包换算")
        }
        if (item2Unit.key == item3Unit.key || item1Unit.key == item3Unit.key) {
            throw PrintException("拆包单位不能重复")
        }
        unitList.add(item3Unit)
    }
    return unitList
}

/**
 * 从 packFeeList 中根据 key 找到对应项的 value，找不到返回 null。
 */
private fun findValueByKey(key: String, packFeeList: List<FeeItem>): Any? {
    // Returns the value of the first item whose key matches. If no item matches, or the matching
    // item's value is null, the result is null.
    var target: FeeItem? = null
    for (item in packFeeList) {
        if (key == item.key) {
            target = item
            break
        }
    }
    return target?.value
}


/**
 * Every failed check shows a toast and returns before showLoading, so nothing is sent. On success
 * the dialog dismisses itself.
 */
fun CreateProductDialog.saveProduct() {
    val name = binding.etGoodsName.text
    if (TextUtils.isEmpty(name)) {
        showToast("请输入货品名称")
        return
    }

    // 分类id，-1时按0处理
    val categoryId = if (-1 == this.categoryId) 0 else this.categoryId
    // 是否是批量添加
    val isBatchAdd = 1 == mode
    // editorItems holds all row kinds. The code below tells them apart by itemType.
    val editorList = editorItems

    // 过滤出要保存的货品分类
    val selectedClassList = if (isBatchAdd) {
        // In batch mode every itemType 8 row is saved as its own level. Otherwise only currentItem
        // is saved, with its productId taken from productVo.
        val rootEditorItems = ArrayList<PackItemEditor>()
        for (packItemEditor in editorList) {
            if (8 == packItemEditor.itemType) {
                rootEditorItems.add(packItemEditor)
            }
        }
        rootEditorItems
    } else {
        val currentItem = this.currentItem
        currentItem!!.productId = if (productVo == null) null else productVo!!.productId
        mutableListOf(currentItem)
    }

    if (selectedClassList.isEmpty()) {
        showToast("请添加货品后重试")
        return
    }

    // 货品的id
    val productId = if (isEditMode && isBatchAdd)
        // A top-level product id is sent only for a batch edit. A single-item edit carries its id
        // inside the detail.
        currentItem!!.productId else null

    // 是否多级。
    val isMultiClassType = isBatchAdd

    // 获取共用库存。
    var uniteStock: Boolean? = null
    // Shared stock is read from the first itemType 11 row and stays null when there is none.
    for (packItemEditor in editorList) {
        if (11 == packItemEditor.itemType) {
            uniteStock = packItemEditor.mergeStock
            break
        }
    }

    // currentItem is dereferenced in batch mode too. Its storage type, defaulting to 1, and the
    // first level's warning count are shared by every level when stock is shared.
    var storageType = currentItem!!.storageType
    if (storageType == null) {
        storageType = 1
    }
    val warningNum = selectedClassList.first().warningNum
    val addPackSubList = ArrayList<PackItemEditor>()
    for (packItemEditor in editorList) {
        if (9 == packItemEditor.itemType) {
            addPackSubList.add(packItemEditor)
        }
    }
    // Groups itemType 9 rows by parentUUID so that each level later picks its own children by its
    // uuid.
    val subEditorItems: MutableMap<String?, MutableList<PackItemEditor>> = HashMap()
    for (subItem in addPackSubList) {
        val parentUUID = subItem.parentUUID
        var list = subEditorItems[parentUUID]
        if (list == null) {
            list = ArrayList()
            subEditorItems[parentUUID] = list
        }
        list.add(subItem)
    }
    // associateBy keeps the last UnitInfo when two share a unitKey.
    val unitMap: Map<String?, UnitInfo> = unitList.associateBy { it.unitKey }
    val productSaveItemList = ArrayList<ProductDetail>()
    try {
        for (packItemEditor in selectedClassList) {
            // Any invalid level aborts the whole save, even after earlier details were built.
            if (isBatchAdd && TextUtils.isEmpty(packItemEditor.classTypeName)) {
                showToast("请输入等级名称")
                return
            }
            val packKind = if (isBatchAdd) packItemEditor.classTypePackKind else packType
            if (1 == packKind && TextUtils.isEmpty(packItemEditor.avgWeight)) {
                showToast("请输入定装货品规格")
                return
            }
            val detail = ProductDetail()

            // 销售类型
            detail.saleType = saleType

            // 货品id
            detail.productId = if (isEditMode) packItemEditor.productId else null

            // 货品名称
            detail.productName = name

            // 货品级别
            detail.level = packItemEditor.classTypeName

            // 包装类型
            detail.packKind = if (isBatchAdd) packItemEditor.classTypePackKind else packType

            // 货品规格
            if (detail.packKind == 1) {
                // Pack weight is set only for pack kinds 1 and 2. Only kind 1 requires avgWeight
                // to be entered.
                detail.packWeight = DecimalUtils.toBigDecimal(packItemEditor.avgWeight)
            } else if (detail.packKind == 2) {
                detail.packWeight = DecimalUtils.toBigDecimal(packItemEditor.avgWeight)
            }
            // 货品所属分类
            detail.categoryId = categoryId
            // 货品单价
            detail.unitPrice = DecimalUtils.toBigDecimal(packItemEditor.unitPrice)
            if (DecimalUtils.isGreater(detail.unitPrice, GoodsConstants.MAX_PRICE)) {
                showToast("单价不得超过" + GoodsConstants.MAX_PRICE)
                return
            }
            if (detail.packKind == 1) {
                detail.numberUnitKey = packItemEditor.classTypeUnitKey
            } else if (detail.packKind == 2) {
                detail.numberUnitKey = packItemEditor.classTypeUnitKey
            } else if (detail.packKind == 7) {
                detail.numberUnitKey = packItemEditor.classTypeUnitKey
            }
            // Each fee value is converted through its string form. A missing key gives a null
            // field.
            val tradeFee = findValueByKey("tradeFee", packItemEditor.classTypeFeeList)
            detail.tradeFee = if (tradeFee != null) DecimalUtils.toBigDecimal(tradeFee.toString()) else null
            val billFee = findValueByKey("billFee", packItemEditor.classTypeFeeList)
            detail.billFee = if (billFee != null) DecimalUtils.toBigDecimal(billFee.toString()) else null
            val packFee = findValueByKey("packFee", packItemEditor.classTypeFeeList)
            detail.packFee = if (packFee != null) DecimalUtils.toBigDecimal(packFee.toString()) else null
            val iceWeight = findValueByKey("ice_exclude", packItemEditor.classTypeFeeList)
            detail.iceWeight = if (iceWeight != null) DecimalUtils.toBigDecimal(iceWeight.toString()) else null
            detail.isIncludeTrade =
                findValueByKey("is_include_trade", packItemEditor.classTypeFeeList) as Boolean?

            detail.basketType = packItemEditor.basketType

            // With shared stock in batch mode every level gets the same storage type and warning
            // count. Otherwise each row keeps its own.
            if (isBatchAdd && true == uniteStock) {
                detail.storageType = storageType
                detail.warningNum = warningNum
            } else {
                detail.storageType = packItemEditor.storageType
                detail.warningNum = packItemEditor.warningNum
            }
            detail.unitList = if (isMultiClassType) //分类单位
                // buildUnitList runs with detail.unitPrice still set, so the level-1 unit keeps
                // the price even when the next step clears it.
                buildUnitList(
                    packItemEditor,
                    detail,
                    subEditorItems[packItemEditor.uuid],
                    unitMap
                ) else buildPackUnits(
                this
            )
            detail.showStore = packItemEditor.showStore
            detail.remark = packItemEditor.remark
            detail.goodsImgList = packItemEditor.goodsImgList
            // Tested on the row's own classTypePackKind even outside batch mode, where
            // detail.packKind came from packType.
            if (7 == packItemEditor.classTypePackKind) {
                // 拆包货品，单价上送为空
                detail.unitPrice = null
            }
            // A null calculateId is sent as an empty string.
            detail.calculateId = packItemEditor.calculateId ?: ""
            productSaveItemList.add(detail)
        }
    } catch (e: PrintException) {
        // A PrintException from either unit builder ends up here, and its message becomes the
        // toast.
        showToast(e.message)
        return
    }
    if (true == uniteStock) {
        // 是否有拆包货品
        val splitIndex = selectedClassList.indexOfFirst { 7 == it.classTypePackKind }
        // These checks run after all details are built, so a failure here also discards them.
        val splitItemMap: MutableMap<Int?, MutableList<PackItemEditor>> = HashMap()
        if (-1 != splitIndex) {
            showToast("拆包货品不能共用库存")
            return
        }

        // 分别是套装 拆包 或者定装
        for (packItemEditor in selectedClassList) {
            // Groups levels by pack kind. Two levels with kinds 1 and 2 form two groups and are
            // rejected.
            val packKind = packItemEditor.classTypePackKind
            var list = splitItemMap[packKind]
            if (list == null) {
                list = ArrayList()
                splitItemMap[packKind] = list
            }
            list.add(packItemEditor)
        }
        if (splitItemMap.size > 1) {
            showToast("共用库存不支持多种包装类型")
            return
        }

        // 套装 拆包 或者定装 单位
        val splitItemUnitMap: MutableMap<String?, MutableList<PackItemEditor>> = HashMap()
        // Likewise, levels with unit keys "a" and "b" form two groups, so shared stock needs one
        // common unit.
        for (packItemEditor in selectedClassList) {
            val classTypeUnitKey = packItemEditor.classTypeUnitKey
            var list = splitItemUnitMap[classTypeUnitKey]
            if (list == null) {
                list = ArrayList()
                splitItemUnitMap[classTypeUnitKey] = list
            }
            list.add(packItemEditor)
        }
        if (splitItemUnitMap.size > 1) {
            showToast("共用库存不支持多种单位类型")
            return
        }
    }
    // The loading state set here is what confirmSave checks to ignore repeated taps until the
    // request finishes.
    showLoading()
    val addSubmitInfo = ProductLevelQuery(productId, isMultiClassType, uniteStock, productSaveItemList)
    if (isEditMode) {
        // Edit mode updates the product. On success it shows a toast, refreshes category lists and
        // closes the dialog.
        ServiceLocator.updateApi().updateProduct(addSubmitInfo)
            .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                public override fun onResponseResult(
                    callHolder: CallHolder?,
                    result: ComposeStabilityMarker
                ) {
                    this@saveProduct.showToast("货品已修改")
                    EventBusHelper.getInstance().post(CategoryListRefreshEvent())
                    this@saveProduct.dismissAllowingStateLoss()
                }

                // On this path only the loading indicator is cleared. The dialog stays open with
                // its input.
                public override fun onResponseNoStatus() {
                    this@saveProduct.dismissLoading()
                }
            })
    } else {
        // On success of an add, the event also carries the server's headId, uniteStock and
        // productIdList along with the normalized local categoryId.
        ServiceLocator.createApi().addProduct(addSubmitInfo)
            .enqueue(object : BaseCallback<CategoryProductQuery>() {
                public override fun onResponseResult(
                    callHolder: CallHolder?,
                    data: CategoryProductQuery
                ) {
                    this@saveProduct.showToast("货品已新增")
                    EventBusHelper.getInstance().post(CategoryListRefreshEvent())
                    EventBusHelper.getInstance().post(
                        ProductQuery(
                            data.headId, data.uniteStock, categoryId,
                            data.productIdList
                        )
                    )
                    this@saveProduct.dismissAllowingStateLoss()
                }

                public override fun onResponseNoStatus() {
                    this@saveProduct.dismissLoading()
                }
            })
    }
}

/**
 * Returns early while a save is loading, so that repeated taps do not submit twice.
 */
fun CreateProductDialog.confirmSave() {
    if (isLoading()) {
        return
    }
    hideKeyboard()
    var oldName = ""
    // mode 0 takes the previous name from productVo, and any other mode takes it from
    // productDetail. A missing name compares as "".
    if (mode == 0) {
        val productName = productVo?.productName
        if (productName != null) {
            oldName = productName
        }
    } else {
        val productName = productDetail?.productName
        if (productName != null) {
            oldName = productName
        }
    }

    // Only edit mode can count as a rename. The field's current text is compared with oldName.
    val isChangeName: Boolean = isEditMode &&
            binding.etGoodsName.text != oldName
    // Every branch ends in saveProduct. A rename only puts a confirmation dialog in front, and
    // cancelling that dialog saves nothing.
    if (hasGoodsChange()) {
        // 编辑且有修改
        if (isChangeName) {
            // The cancel listener is null, so only the confirm button triggers the save.
            DialogUtils.showTwoButtonDialog(
                hostContext(),
                "确定要修改吗？",
                "该货品已经售卖，修改名称会更新已售卖订单",
                "取消",
                "确定修改",
                null,
                object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        this@confirmSave.saveProduct()
                    }
                }
            )
            return
        } else if (!isChangeName) {
            // 编辑且无修改
            saveProduct()
            return
        }
    } else {
        saveProduct()
    }
}
