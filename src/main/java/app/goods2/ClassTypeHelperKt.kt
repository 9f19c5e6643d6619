/*
 * Builds and edits the rows of the product-grade editor inside CreateProductDialog. Each row is a
 * PackItemEditor in a flat list, and its itemType sets its role. Level rows (type 8) are each
 * followed by their sub-unit rows (type 9), which point back to their owner through parentUUID.
 * editorItems holds the graded layout (mode 1) and packEditorItems holds the sub units of the
 * ungraded layout (mode 0). Loaded data goes from productDetail through fillProductData,
 * createBeanFromProduct and buildSubUnitItems; user actions change the lists in place and then
 * recompute flags and unit names. Most changing functions end by handing a list to an adapter and
 * calling notifyDataSetChanged.
 */
package app.goods2

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ServiceLocator
import app.model2.ProductDetailInfo
import app.model2.ProductDetails
import app.model2.isGoodsChange
import app.product.pack.PackItemEditor
import app.product.pack.StockOptions
import app.util2.DialogUtils
import app.util2.TaskExecutor
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import pro.cn.com.common.widget.form.FormCheckBox
import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.form.bean.OnItemCheckListener

/**
 * 拆包逻辑扩展
 */

fun CreateProductDialog.buildSubUnitItems(
    main: PackItemEditor,
    productVO: ProductDetails
): MutableList<PackItemEditor> {
    // Turns one split-pack level row's server unit list into sub-unit rows and returns them
    // without inserting them; the caller adds them directly after main. Entries are handled in
    // productVO.unitList order, which createBeanFromProduct may already have sorted by level.
    val subList: MutableList<PackItemEditor> = ArrayList()
    val uuid = main.uuid
    val currentUnitList = unitList
    //首先设置拆包单位信息
    val baseProduct = productVO.unitList.find { 1 == it.level }
    if (null != baseProduct) {
        main.unitPrice = BigDecimalUtils.nonNullDecimal(baseProduct.price).toString()
        main.classTypeUnitKey = baseProduct.key ?: ""
        main.classTypeUnitName = baseProduct.unitName ?: ""
        main.classTypeUnitType = baseProduct.type
    }
    //开始遍历子单位
    val enableEditSub = main.enableEdit
    for (sub in productVO.unitList) {
        // A null level counts as 0, so entries with no level or with level 0 or 1 produce no row;
        // for example levels [1, 2, 3] give two sub rows.
        if ((sub.level ?: 0) <= 1) {
            continue
        }
        //创建子单位
        val bean = PackItemEditor(9, isEditMode)
        bean.parentUUID = uuid
        // A null factor or price leaves an empty string rather than "0", so the field shows as
        // blank.
        bean.classTypeCombineFactory = sub.factor?.let { BigDecimalUtils.nonNullDecimal(it).toString() } ?: ""
        bean.unitPrice = sub.price?.let { BigDecimalUtils.nonNullDecimal(it).toString() } ?: ""
        //添加单位列表
        val currentUnits: MutableList<DropEntityItem<UnitInfo>> = ArrayList()
        // Every sub row gets its own new dropdown list built from all of unitList; unitType 1 gets
        // the "(计数)" suffix and any other value, null included, gets "(计重)".
        for (info in currentUnitList) {
            currentUnits.add(
                DropEntityItem<UnitInfo>(
                    info.unitName + (if (1 == info.unitType) "(计数)" else "(计重)"), info
                )
            )
        }
        bean.classTypeUnitList = currentUnits
        //默认选择当前单位
        bean.classTypeUnitKey = sub.key ?: ""
        //查询筛选单位名称
        val targetInfo = currentUnitList.find { it.unitKey == bean.classTypeUnitKey }
        bean.classTypeUnitName = targetInfo?.unitName ?: ""
        //当单位列表查不到时，根据接口返回默认设置
        if (TextUtils.isEmpty(bean.classTypeUnitName) && !TextUtils.isEmpty(sub.unitName)) {
            bean.classTypeUnitName = sub.unitName ?: ""
            bean.classTypeUnitType = sub.type
        }
        bean.enableEdit = enableEditSub
        bean.itemClassType = mode
        //将bean添加到集合中
        subList.add(bean)
    }
    //修改最后一个单位可以添加、删除
    if (subList.size <= 1) {
        val target = subList.firstOrNull()
        if (null != target) {
            target.classTypeCombineEnableDelete = false
            target.classTypeCombineEnableAdd = enableEditSub
            target.classTypeCombineEnableHideAction = false
            target.showSubLine = 1 == mode
        }
    } else {
        val lastPos = subList.size - 1
        for (itr in subList.withIndex()) {
            itr.value.classTypeCombineEnableDelete = true
            itr.value.classTypeCombineEnableAdd = false
            itr.value.classTypeCombineEnableHideAction = lastPos != itr.index
            itr.value.showSubLine = 1 == mode && lastPos == itr.index
        }
    }
    // 设置子单位父单位名称
    var parentName = main.classTypeUnitName
    for (bean in subList) {
        bean.parentUnitName = parentName
        //设置下一级的父单位信息
        parentName = bean.classTypeUnitName
    }
    return subList
}

/**
 * Maps one ProductDetails into a level row (type 8). The fields are copied first because
 * initEditBean runs with isAdd false: it keeps the copied pack kind and unit key and only rebuilds
 * the dropdowns and resolves the unit name from them.
 */
fun CreateProductDialog.createBeanFromProduct(productVO: ProductDetails): PackItemEditor {
    val levelItem = PackItemEditor(8, isEditMode)
    levelItem.productId = productVO.productId
    levelItem.unitPrice = BigDecimalUtils.nonNullDecimal(productVO.unitPrice).toString()
    levelItem.avgWeight = BigDecimalUtils.nonNullDecimal(productVO.packWeight).toString()
    levelItem.classTypePackKind = productVO.packKind
    levelItem.classTypeUnitKey = productVO.numberUnitKey ?: ""
    levelItem.classTypeUnitName = productVO.numberUnit
    levelItem.goodsName = productVO.productName
    levelItem.classTypeName = productVO.level
    levelItem.storageType = productVO.storageType
    levelItem.warningNum = productVO.warningNum
    levelItem.goodsImgList = productVO.goodsImgList
    levelItem.remark = productVO.remark
    levelItem.showStore = productVO.showStore
    //判断是否可编辑
    levelItem.enableEdit = !productVO.isGoodsChange()
    //获取周转筐信息
    levelItem.basketType = productVO.basketType
    levelItem.basketName = productVO.basketName
    levelItem.basketPrice = BigDecimalUtils.nonNullDecimal(productVO.basketUnitPrice).toString()
    //判断当前拆包子项是继承或者生成
    if (2 == productVO.saleType && productVO.sellFlag == 1) {
        //当前项继承统一拆包时，子项可以删除
        levelItem.enableEdit4Delete = true
    }
    //拆包模式下未设置计数单位时，按单位级别排序
    if (7 == productVO.packKind && TextUtils.isEmpty(productVO.numberUnitKey)) {
        // Only for split-pack kind 7 with no count-unit key. compareValues puts null levels first,
        // and the sort keeps equal levels in order. The sorted list is assigned back to productVO,
        // so the later buildSubUnitItems call in fillProductData sees this order.
        productVO.unitList = productVO.unitList.sortedWith { a, b ->
            compareValues(a.level, b.level)
        }
    }
    //初始化基础信息
    initEditBean(false, false, levelItem)
    //初始化费用信息
    levelItem.classTypeFeeList = buildClassTypeFeeList(levelItem, productVO)
    //初始化计算方式信息
    levelItem.calculateId = productVO.calculateId
    levelItem.calculateName = formatCalculate(productVO.packKind, productVO.calculateId)
    return levelItem
}

/**
 * Shows the grade section only when the session config allows class types. It offers two choices,
 * mode 0 and mode 1, and checks the one matching the current mode.
 */
fun CreateProductDialog.initClassType() {
    val enableClassTypeMgmt = SessionManager.getInstance().getConfig().enableClassType()
    binding.layoutClassTypeTitle.visibility = if (enableClassTypeMgmt) View.VISIBLE else View.GONE
    binding.layoutClassType.visibility = if (enableClassTypeMgmt) View.VISIBLE else View.GONE
    if (enableClassTypeMgmt) {
        binding.layoutClassTypeTitle.setOnClickListener { v -> showClassTypeHint(v) }
    }
    binding.layoutClassType.setList(
        mutableListOf(
            CheckBoxItem(mode == 0, "不分级", 0),
            CheckBoxItem(mode == 1, "分级", 1)
        )
    )
    //主动获取统一库存配置
    if (!isEditMode && null == productDetail && enableClassTypeMgmt) {
        // Fetches the shared-stock setting only for a new product that has no loaded detail.
        loadProductDetail()
    }
    //设置当前编辑数据
    if (1 == mode || enableClassTypeMgmt) {
        //已有货品数据且为分级模式时，填充当前编辑数据
        val loaded: Boolean = isSplitModeLoaded()
        // Only true when productDetail exists and mode is 1. The header is then filled and the
        // graded layout is built with isAuto false, so the settings adapter is not pushed here.
        if (loaded) {
            val currentEditBean = currentItem
            currentEditBean.mergeStock = productDetail?.uniteStock ?: false
            categoryId = productDetail?.categoryId ?: 0
            val title = if (isEditMode) InventoryTextUtils.getModifyTitle(productDetail?.saleType ?: 0) else "新增货品"
            binding.layoutRoot.setTitle(title)
            binding.etGoodsName.text = productDetail?.productName ?: ""
            switchDisplayMode(1, false)
        }
        // The toggle listener is only installed on this path. The selected item's value is a
        // Number and is turned into the new mode.
        binding.layoutClassType.onItemSelectListener = (object : OnItemCheckListener {
            override fun onCheckChange(isCheck: Boolean, select: CheckBoxItem<*>) {
                switchDisplayMode(select.getTargetValue<Number>().toInt(), true)
            }
        })
    }
}

//加载统一库存配置
fun CreateProductDialog.loadProductDetail() {
    // On success the shared-stock flag goes to getItemFor(1) and, if one exists, to the stock row
    // (type 11). The grid is only redrawn in graded mode, because only that layout shows the stock
    // row.
    ServiceLocator.getServiceS().getLastUniteStock()
        .enqueue(object : BaseCallback<StockOptions>(true, this) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponseResult(call: CallHolder?, result: StockOptions) {
                getItemFor(1).mergeStock = result.uniteStock
                //主动更新统一库存按钮
                val enableEditBean: PackItemEditor? =
                    editorItems.find { 11 == it.itemType }
                enableEditBean?.mergeStock = result.uniteStock
                //分级模式下刷新列表
                if (1 == mode) {
                    gridEditorAdapter.notifyDataSetChanged()
                }
            }

            override fun handException(code: String?, msg: String?) {
                super.handException(code, msg)
                // A server error closes the whole dialog; dismissAllowingStateLoss avoids the
                // exception a plain dismiss throws after the state has been saved.
                dismissAllowingStateLoss()
            }

            override fun onNetworkFail(call: CallHolder, throwable: Throwable) {
                // A network failure offers a retry that calls this function again through
                // RetryClickListener.
                showErrorDialog(
                    "", "网络不稳定，请重试", RetryClickListener(this@loadProductDetail)
                )
            }
        })
}


/**
 * Copies the basket fields of the first productVO into currentItem. It does nothing when
 * productDetail is null or its list is empty.
 */
fun CreateProductDialog.fillBasketInfo() {
    if (null != productDetail) {
        val productVO: ProductDetails = productDetail!!.productVOList.firstOrNull() ?: return
        val item = currentItem
        item.basketType = productVO.basketType
        item.basketName = productVO.basketName
        item.basketPrice =
            BigDecimalUtils.nonNullDecimal(productVO.basketUnitPrice).toString()
    }
}

/**
 * 填充产品信息
 */
@SuppressLint("NotifyDataSetChanged")
fun CreateProductDialog.fillProductData() {
    //首先找到7类型项的位置
    val index: Int = localItems.indexOfFirst { 7 == it.itemType }
    // The type-7 header row in localItems is where the loaded rows are attached. Without it the
    // function returns at once and skips even updateSettingAdapter and scheduleRefresh.
    if (-1 == index) {
        return
    }
    // When no detail is loaded, only the settings adapter update and scheduleRefresh run.
    if (null != productDetail) {
        binding.etGoodsName.text = productDetail!!.productName
        val packBean = productDetail!!.productVOList.firstOrNull()
        if (null != packBean) {
            val item = currentItem
            item.productId = productDetail!!.productId
            item.mergeStock = productDetail!!.uniteStock
            item.showStore = packBean.showStore
            item.storageType = packBean.storageType
            item.remark = packBean.remark
            item.goodsImgList = packBean.goodsImgList
            //判断是否可编辑
            item.enableEdit = !packBean.isGoodsChange()
            // A new item can always delete its children. In modify state that is only allowed when
            // saleType is 2 and sellFlag is 1; otherwise the flag keeps its current value.
            if (item.isModifyState) {
                //判断当前拆包子项是继承或者生成
                if (2 == packBean.saleType && packBean.sellFlag == 1) {
                    //当前项继承统一拆包时，子项可以删除
                    item.enableEdit4Delete = true
                }
            } else {
                item.enableEdit4Delete = true
            }

            //最后设置分类值信息
            if (productDetail!!.categoryId > 0) {
                // Only a positive category id is applied; 0 or a negative id leaves the current
                // category selection unchanged.
                selectCategory(
                    productDetail!!.categoryId,
                    packBean.categoryName
                )
            }
        }
        //处理子类信息
        val levelItems: MutableList<PackItemEditor> = ArrayList()
        // Each productVO adds its level row followed directly by its sub rows, which keeps every
        // sub row right after its owner. For example, a split VO with two child units and then a
        // plain VO give [L1, S, S, L2].
        for (packBean in productDetail!!.productVOList) {
            val levelItem: PackItemEditor = createBeanFromProduct(packBean)
            levelItems.add(levelItem)
            if (7 == levelItem.classTypePackKind) {
                //拆包时才需要添加子项列表，否则不需要
                val subUnits: List<PackItemEditor> = buildSubUnitItems(levelItem, packBean)
                levelItems.addAll(subUnits)
            }
        }
        //添加到7类型项后面
        localItems.addAll(index + 1, levelItems)
        //最后刷新一遍显示状态
        refreshSwitchPackFlags()
        // The rows go in right after the header, and the pack-switch flags are refreshed before
        // the adapter gets the list.
        gridAdapter.setNewInstance(localItems)
        gridAdapter.notifyDataSetChanged()
    }
    updateSettingAdapter()
    scheduleRefresh()
}

//显示提示内容
private fun CreateProductDialog.showClassTypeHint(v: View) {
    DialogUtils.showDialog(
        getActivity(), "提示",
        "如果货品需要分成多个等级销售，可选择“分级”，如：精品、一般、次级；大、中、小",
        "确认", null
    )
}

@SuppressLint("NotifyDataSetChanged")
fun CreateProductDialog.switchDisplayMode(mode: Int, isAuto: Boolean) {
    // Saves the new mode first, because the helpers called below read mode. Graded mode uses a
    // vertical list with no item decoration and hides the pack-kind selector. Ungraded mode shows
    // the selector, applies packType and uses a two-column grid with the decoration.
    this.mode = mode
    if (1 == mode) {
        //分级模式，隐藏统计类型选择
        binding.editorList.setPadding(
            0,
            requireContext().resources
                .getDimension(R.dimen.common_length_size_16).toInt(),
            0,
            requireContext().resources
                .getDimension(R.dimen.common_length_size_12).toInt()
        )
        // This local binding is the pack-kind FormCheckBox, so the dialog's binding must be
        // written as this.binding below.
        val binding: FormCheckBox = binding.layoutPackKind
        ViewUtils.hide(binding)
        //判断当前是否需要新添加对象
        if (editorItems.isEmpty()) {
            val topBean: PackItemEditor = PackItemEditor(7, isEditMode)
            //添加默认等级项，删除时判断一下,确保有1个等级
            val levelBeans: MutableList<PackItemEditor> = ArrayList()
            // initEditBean with reset true ignores any existing level rows and takes the default
            // pack kind and unit.
            val levelBean: PackItemEditor = PackItemEditor(8, isEditMode)
            //初始化配置，根据计数单位
            initEditBean(
                true, true, levelBean
            )
            levelBeans.add(levelBean)
            //最后添加底部等级项
            val bottomBean: PackItemEditor = PackItemEditor(10, isEditMode)
            //生成统一库存信息
            val stockBean: PackItemEditor = PackItemEditor(11, isEditMode)
            //统一库存继承当前编辑项的设置
            val currentEditBean: PackItemEditor = currentItem
            stockBean.mergeStock = currentEditBean.mergeStock
            // The starting lock comes from hasGoodsChange. In modify state with a non-empty
            // product list, it is recomputed: for saleType 2, any VO with sellFlag 2 locks the
            // row; otherwise, any VO for which isGoodsChange is true locks it.
            stockBean.enableEdit = !hasGoodsChange()
            if (stockBean.isModifyState) {
                if (null != productDetail) {
                    val packList = productDetail!!.productVOList
                    if (!packList.isNullOrEmpty()) {
                        var hasEdit = false
                        if (2 == productDetail!!.saleType) {
                            //周期售，每个id直接判断
                            hasEdit = packList.any { it.sellFlag == 2 }
                        } else {
                            //非周期售，考虑统一库存，一个id直接判断全部
                            hasEdit = packList.any { it.isGoodsChange() }
                        }
                        stockBean.enableEdit = !hasEdit
                    }
                }
            }
            //添加到默认集合内
            editorItems.add(stockBean)
            editorItems.add(topBean)
            // A default level row is only added for a new product with no loaded detail; in other
            // cases this block adds no level row.
            if (!isEditMode && null == productDetail) {
                //初始化新的时才设置
                editorItems.addAll(levelBeans)
            }
            editorItems.add(bottomBean)
        }
        // Deleting is only allowed while more than one level row exists. deleteLevel and
        // addPackItem repeat this rule after they change the list.
        val levelItems: List<PackItemEditor> = editorItems.filter { 8 == it.itemType }
        if (levelItems.size > 1) {
            //大于1个时，可删除
            levelItems.forEach { it.enableDelete = true }
        } else {
            levelItems.forEach { it.enableDelete = false }
        }
        this.binding.editorList.setLayoutManager(LinearLayoutManager(context))
        // Graded mode removes the decoration. Ungraded mode removes it and adds it again, so
        // switching twice does not add it a second time.
        if (null != itemDecoration) {
            this.binding.editorList.removeItemDecoration(
                itemDecoration!!
            )
        }
    } else {
        //不分级模式，显示统计类型选择
        this.binding.editorList.setPadding(
            requireContext().resources
                .getDimension(R.dimen.common_length_size_20).toInt(),
            requireContext().resources
                .getDimension(R.dimen.common_length_size_16).toInt(),
            requireContext().resources
                .getDimension(R.dimen.common_length_size_20).toInt(),
            requireContext().resources
                .getDimension(R.dimen.common_length_size_12).toInt()
        )
        val binding: FormCheckBox = binding.layoutPackKind
        ViewUtils.show(binding)
        val packKind: Int = packType
        applyPackKind(packKind)
        this.binding.editorList.setLayoutManager(GridLayoutManager(context, 2))
        if (null != itemDecoration) {
            this.binding.editorList.removeItemDecoration(
                itemDecoration!!
            )
        }
        this.binding.editorList.addItemDecoration(itemDecoration!!)
    }
    // isAuto is true only when the user taps the toggle; the initial build in initClassType passes
    // false.
    if (isAuto) {
        //当手动切换时，主动推送处理
        updateSettingAdapter()
    }
    // Both modes give editorItems to gridAdapter, then the list height is recalculated.
    gridAdapter.setNewInstance(editorItems)
    gridAdapter.notifyDataSetChanged()
    updateItemListLayout()
}

@SuppressLint("NotifyDataSetChanged")
fun CreateProductDialog.changePackKind(packKind: Int, item: PackItemEditor): Boolean {
    //判断一下当前选择是否与原数据相同，如果相同则提示
    if (packKind == item.classTypePackKind) {
        // Picking the same kind only shows a toast, and it still returns true.
        showToast("请重新选择一个类型")
        return true
    }
    //首先判断当前是否为统一库存模式
    val mergeStock = editorItems.find { 11 == it.itemType }?.mergeStock ?: false
    // The shared-stock state comes from the stock row and is false when there is none. Switching
    // to split pack is rejected with false while stock is shared.
    if (7 == packKind) {
        //切换到拆包时，需要校验一下库存
        if (mergeStock) {
            //共用库存时不支持拆包
            showToast("拆包货品不能共用库存")
            return false
        }
        //拆包时计数和计重单位都支持
        val units: MutableList<DropEntityItem<UnitInfo>> = ArrayList()
        // A split row offers every unit with its count or weight suffix; leaving split pack below
        // brings back the plain secondUnitList names.
        for (info in unitList) {
            val text = info.unitName + (if (1 == info.unitType) "(计数)" else "(计重)")
            units.add(DropEntityItem(text, info))
        }
        item.classTypeUnitList = units
        //切换后，需要自动增加一个子单位项
        val index = editorItems.indexOfFirst { it.uuid == item.uuid }
        if (-1 != index) {
            insertUnitItem(
                index + 1,
                editorItems[index].uuid
            )
        }
    } else if (7 == item.classTypePackKind) {
        //如果之前是拆包模式时，需要移除子项
        editorItems.removeAll { it.parentUUID == item.uuid }
        //重新显示所有默认单位
        val units: MutableList<DropEntityItem<UnitInfo>> = ArrayList()
        for (info in secondUnitList) {
            units.add(DropEntityItem(info.unitName, info))
        }
        item.classTypeUnitList = units
    }
    // Fees are cleared on any actual change of kind.
    item.classTypeFeeList.clear()
    item.classTypePackKind = packKind
    //共用库存时，其他等级项统一使用第一项的统计类型
    if (mergeStock) {
        // With shared stock, every level row after the first copies the first row's kind and loses
        // its fees. Changing the first row therefore spreads to the others, while a new kind
        // picked on a later row is replaced by the first row's kind.
        val levelItems = editorItems.filter { 8 == it.itemType }
        if (levelItems.size > 1) {
            val first = levelItems.first()
            for ((index, itr) in levelItems.withIndex()) {
                if (0 == index) {
                    continue
                }
                itr.classTypePackKind = first.classTypePackKind
                itr.classTypeFeeList.clear()
            }
        }
    }
    //更新所有等级项的单位标识
    val items = editorItems.filter { 8 == it.itemType }
    // Every level row recomputes its count-unit and average-weight flags, including rows whose
    // kind was just copied.
    items.forEach { updateUnitFlags(it) }
    gridEditorAdapter.notifyDataSetChanged()
    return true
}

/**
 * With shared stock, every level row after the first loses its pack switch. This function only
 * clears the flag; it never sets it back to true when stock is not shared.
 */
fun CreateProductDialog.refreshSwitchPackFlags() {
    // 根据是否为统一库存模式，调整拆包项的开关是否生效
    if (editorItems.size <= 1) {
        return
    }
    val res = editorItems.find { 11 == it.itemType }
    val mergeStock = res?.mergeStock ?: false
    //在统一库存模式下，只允许第一个生效，其他都不生效
    if (mergeStock) {
        val enableBeans = editorItems.filter { 8 == it.itemType }
        enableBeans.forEachIndexed { index, itr ->
            if (0 == index) {
                //第一个默认生效
                return@forEachIndexed
            }
            itr.enableSwitchPack = false
        }
    }
}

/**
 * Adds one sub row. In mode 0 the uuid argument is ignored, and the row is appended to
 * packEditorItems with the type-5 row as parent. In mode 1 the row goes into the clicked row's
 * group in editorItems. If no insert position is found, nothing happens.
 */
@SuppressLint("NotifyDataSetChanged")
fun CreateProductDialog.addUnitLevel(uuid: String) {
    var parentUUID = ""
    var insertIndex = -1
    if (mode == 0) {
        val editItems = packEditorItems
        //不分级模式下，最多3级单位
        val count = editItems.count { 9 == it.itemType }
        // Two existing sub rows plus the main unit already make three levels, so a third sub row
        // is refused.
        if (count >= 2) {
            showToast("最多3级单位")
            return
        }
        //找到最后一个9类型的位置插入
        insertIndex = editItems.indexOfLast { 9 == it.itemType }
        if (-1 == insertIndex) {
            // With no sub rows yet, insertIndex 0 becomes position 1 after the +1 below.
            insertIndex = 0
        }
        //父单位id为5类型项的uuid
        parentUUID = editorItems.find { 5 == it.itemType }?.uuid ?: ""
    } else {
        val editItems = editorItems
        //找到当前位置的父亲节点
        val pos = editorItems.indexOfFirst { it.uuid == uuid }
        if (-1 != pos) {
            // The clicked row is expected to be a sub row, so its parentUUID names the level row
            // that owns the group.
            parentUUID = editItems[pos].parentUUID
            var nextLevelPos = -1
            for (i in pos + 1 until editItems.size) {
                val type = editItems[i].itemType
                if (8 == type) {
                    nextLevelPos = i
                    break
                }
            }
            if (-1 != nextLevelPos) {
                // Inserts just before the next level row. For example, in [11, 7, L1, S1, L2, 10]
                // clicking S1 at index 3 finds L2 at index 4, so insertIndex is 3 and the new row
                // goes in at 4, after S1.
                insertIndex = nextLevelPos - 1
            } else {
                //未查询到，则加到最后一个子项后面
                insertIndex = editItems.indexOfLast { 9 == it.itemType }
                if (-1 == insertIndex) {
                    insertIndex = pos
                }
            }
        }
        if (-1 != insertIndex) {
            if (editItems.isNotEmpty()) {
                // The group's size is checked only after a position is found; a group with two
                // children is refused.
                val count = editorItems.count { it.parentUUID == parentUUID }
                if (count >= 2) {
                    showToast("最多3级单位")
                    return
                }
            }
        }
    }
    if (-1 != insertIndex) {
        // The row is inserted, then the add/delete flags are recomputed and the adapter is reset,
        // then the form scrolls by 64dp.
        insertUnitItem(insertIndex + 1, parentUUID)
        refreshCombineState(parentUUID)
        // 滚动
        scrollFormBy(PrinterUtils.dp2px(context, 64.0f))
    }
}

@SuppressLint("NotifyDataSetChanged")
fun CreateProductDialog.deleteLevel(uuid: String) {
    // Starts at 0 and is replaced by the real index of the uuid.
    var pos = 0
    val editItems = editorItems

    // The lock check only applies when the uuid is found. A row that cannot be edited can still be
    // deleted if enableEdit4Delete is set.
    val currentEditBean = editItems.find { it.uuid == uuid }
    if (null != currentEditBean) {
        //能编辑或者包括开单时删除
        if (!currentEditBean.enableEdit && !currentEditBean.enableEdit4Delete) {
            showToast("该货品等级已产生数据，不可删除")
            return
        }
    }

    val levelCount = editItems.count { 8 == it.itemType }
    // At least one level row must remain.
    if (levelCount <= 1) {
        showToast("需至少保留一个货品等级")
        return
    }
    pos = editItems.indexOfFirst { it.uuid == uuid }
    if (-1 != pos) {
        val currentEditBean = editItems.removeAt(pos)
        // Removing a split-pack level row also removes its sub rows, matched by parentUUID, so no
        // orphan sub rows are left.
        if (7 == currentEditBean.classTypePackKind) {
            //移除所有子项数据
            editItems.removeAll { it.parentUUID == currentEditBean.uuid }
        }
        //更新一下是否可删除标识
        val items = editorItems.filter { 8 == it.itemType }
        if (items.size > 1) {
            items.forEach { it.enableDelete = true }
        } else {
            items.forEach { it.enableDelete = false }
        }
        gridAdapter.setNewInstance(editItems)
        gridAdapter.notifyDataSetChanged()
    }
}

/**
 * 初始化当前数据
 *
 * @param reset 为true时不继承已有等级项，使用默认值
 */
fun CreateProductDialog.initEditBean(isAdd: Boolean, reset: Boolean, editBean: PackItemEditor) {
    // The pack-kind dropdown is built from storeItems, with each groupKey parsed to Int as the
    // option value; toInt throws on a key that is not numeric.
    val packList: MutableList<DropEntityItem<Int>> = ArrayList()
    for (bean in storeItems) {
        packList.add(
            DropEntityItem(bean.feeTag.groupName, bean.feeTag.groupKey.toInt())
        )
    }
    editBean.classTypePackList = packList
    // Only new rows get a default kind and unit; reset decides whether they copy the last level
    // row or use the base defaults. The fallbacks are 0 and an empty key.
    if (isAdd) {
        //统计模式初始化
        editBean.classTypePackKind = getDefaultPackKind(reset) ?: 0
        //单位初始化
        editBean.classTypeUnitKey = getDefaultUnitKey(reset) ?: ""
    }
    // The unit options depend on the kind. Split pack lists all units with suffixes; other kinds
    // list secondUnitList with plain names.
    if (7 == editBean.classTypePackKind) {
        //拆包时计数和计重单位都支持,主动标识
        val units: MutableList<DropEntityItem<UnitInfo>> = ArrayList()
        for (info in unitList) {
            val text = info.unitName + (if (1 == info.unitType) "(计数)" else "(计重)")
            units.add(DropEntityItem(text, info))
        }
        editBean.classTypeUnitList = units
    } else {
        //添加单位处理
        val units: MutableList<DropEntityItem<UnitInfo>> = ArrayList()
        for (info in secondUnitList) {
            units.add(DropEntityItem(info.unitName, info))
        }
        editBean.classTypeUnitList = units
    }
    //存一下不满足时的默认名称
    val defaultName = editBean.classTypeUnitName

    //查询筛选单位名称
    val targetInfo = editBean.classTypeUnitList.find { it.targetValue.unitKey == editBean.classTypeUnitKey }
    editBean.classTypeUnitName = targetInfo?.title ?: ""
    //当单位列表查不到时，根据接口返回默认设置
    if (TextUtils.isEmpty(editBean.classTypeUnitName) && !TextUtils.isEmpty(
            defaultName
        )
    ) {
        // When the key has no match, the earlier name is kept, for example the server name copied
        // by createBeanFromProduct.
        editBean.classTypeUnitName = defaultName
    }

    //更新状态信息
    updateUnitFlags(editBean)
}

//更新标识状态，根据统计类型标识是否支持计数单位和平均重量
fun CreateProductDialog.updateUnitFlags(editBean: PackItemEditor) {
    //支持数量单位的模式
    editBean.classTypeEnableCountUnit = intArrayOf(1, 2, 7).contains(editBean.classTypePackKind)
    // Kinds 1, 2 and 7 enable the count unit and only 1 and 2 enable average weight. So a split
    // row (7) has a count unit but no average weight, and kind 0 has neither.
    editBean.classTypeEnableAvgWeight = intArrayOf(1, 2).contains(editBean.classTypePackKind)
}

/**
 * Recomputes the add/delete/action flags of a parent's sub rows with the same rules as
 * buildSubUnitItems. Here the single row's add button depends on the parent being found in
 * editorItems and being editable. In mode 0 every type-9 row in packEditorItems counts, whatever
 * its parent.
 */
fun CreateProductDialog.refreshCombineState(targetParentUUID: String) {
    val items: List<PackItemEditor> = if (mode == 0) {
        //不分级模式时，直接取所有组合项
        packEditorItems.filter { 9 == it.itemType }
    } else {
        editorItems.filter { it.parentUUID == targetParentUUID }
    }
    val parentEditBean = editorItems.find { it.uuid == targetParentUUID }

    if (items.size <= 1) {
        val target = items.firstOrNull()
        if (null != target) {
            target.classTypeCombineEnableDelete = false
            target.classTypeCombineEnableAdd = null != parentEditBean && parentEditBean.enableEdit
            target.classTypeCombineEnableHideAction = false
            target.showSubLine = 1 == mode
        }
    } else {
        val lastPos = items.size - 1
        for (itr in items.withIndex()) {
            itr.value.classTypeCombineEnableDelete = true
            itr.value.classTypeCombineEnableAdd = false
            itr.value.classTypeCombineEnableHideAction = lastPos != itr.index
            itr.value.showSubLine = 1 == mode && lastPos == itr.index
        }
    }
    // 更新下适配器
    if (1 == mode) {
        //更新适配器
        gridAdapter.setNewInstance(editorItems)
        gridAdapter.notifyDataSetChanged()
    } else {
        //给子列表添加数据
        listAdapter.setNewInstance(packEditorItems)
        listAdapter.notifyDataSetChanged()
    }
}

/**
 * Rebuilds the chain of parent unit names under a main row. The first name comes from
 * secondUnitList by key, which gives the plain name without a suffix, and falls back to the row's
 * stored name. Nothing changes if the main row is not in editorItems.
 */
fun CreateProductDialog.refreshParentUnitNames(mainUnitID: String) {
    val secondUnitList = secondUnitList
    if (1 == mode) {
        val list = editorItems.filter { it.uuid == mainUnitID || it.parentUUID == mainUnitID }
        //找到主项
        val mainItem = list.find { it.uuid == mainUnitID }
        if (null != mainItem) {
            //存在主项
            val currentKey = mainItem.classTypeUnitKey
            val rawItem = secondUnitList.find { it.unitKey == currentKey }
            //设置第一级名称
            var parentUnitName = rawItem?.unitName ?: mainItem.classTypeUnitName
            // Children are taken in list order. Only the last child, if it is a sub row, shows the
            // sub line.
            val items = list.filter { it.parentUUID == mainUnitID }
            for ((index, itr) in items.withIndex()) {
                itr.parentUnitName = parentUnitName
                //设置下一项的名称
                parentUnitName = itr.classTypeUnitName
                itr.showSubLine = 9 == itr.itemType && index == items.size - 1
            }
        }
    } else {
        val mainItem = editorItems.find { it.uuid == mainUnitID }
        if (null != mainItem) {
            val currentKey = mainItem.classTypeUnitKey
            val rawItem = secondUnitList.find { it.unitKey == currentKey }
            //设置第一级名称
            var parentUnitName = rawItem?.unitName ?: mainItem.classTypeUnitName
            // In mode 0 every row of packEditorItems is chained in order, whatever its type or
            // parent, and the sub line is left unchanged.
            val packItems = packEditorItems
            for (itr in packItems) {
                itr.parentUnitName = parentUnitName
                //设置下一项的名称
                parentUnitName = itr.classTypeUnitName
            }
        }
    }
}

@SuppressLint("NotifyDataSetChanged")
fun CreateProductDialog.deleteItem(targetUUID: String) {
    // Removes one sub row and then refreshes its group. Graded mode refuses locked rows and
    // refuses to remove the group's last child; ungraded mode only checks the lock.
    val parentUUID: String
    if (1 == mode) {
        val editItems = editorItems
        val pos = editItems.indexOfFirst { it.uuid == targetUUID }
        if (-1 == pos) {
            return
        }
        val currentEditBean = editItems[pos]
        // The siblings include the target itself, so two siblings allow a delete that leaves one.
        val items = editItems.filter { it.parentUUID == currentEditBean.parentUUID }
        //判断当前是否可编辑
        if (!currentEditBean.enableEdit) {
            showToast("该货品已产生数据，不可删除")
            return
        }
        //校验一下数量,至少有一个
        if (items.size <= 1) {
            showToast("拆包至少保留一个子单位")
            return
        }
        editItems.removeAll { it.uuid == targetUUID }
        parentUUID = currentEditBean.parentUUID
    } else {
        val packItems = packEditorItems
        val pos = packItems.indexOfFirst { it.uuid == targetUUID }
        if (-1 == pos) {
            return
        }
        val currentEditBean = packEditorItems[pos]
        //判断当前是否可编辑
        if (!currentEditBean.enableEdit) {
            showToast("该货品已产生数据，不可删除")
            return
        }
        //小单位项
        packEditorItems.removeAll { it.uuid == targetUUID }
        parentUUID = currentEditBean.parentUUID
    }
    // 刷新父单位名称和组合状态
    refreshParentUnitNames(parentUUID)
    refreshCombineState(parentUUID)
}

@SuppressLint("NotifyDataSetChanged")
fun CreateProductDialog.addPackItem() {
    val editItems = editorItems
    val count = editItems.count { 8 == it.itemType }
    // No more than 35 level rows are allowed.
    if (count >= 35) {
        showToast("最多添加35条")
        return
    }
    //插入到添加按钮（10类型项）之前
    var insertIndex: Int
    // The new row goes before the add row (10). Without it, the row goes after the last level row,
    // then after the header (7); if neither exists, nothing is added.
    var pos = editItems.indexOfFirst { 10 == it.itemType }
    if (-1 == pos) {
        //没有添加按钮时，插入到最后一个8类型项之后
        insertIndex = editItems.indexOfLast { 8 == it.itemType }
        if (-1 == insertIndex) {
            pos = editItems.indexOfFirst { 7 == it.itemType }
            // 不存在7或者其他时，禁止新增
            insertIndex = if (-1 == pos) -1 else pos
        }
    } else {
        // pos - 1 followed by the +1 below puts the row at pos, right before the add row. For
        // example, [11, 7, L, 10] gives insert position 3.
        insertIndex = pos - 1
    }
    if (-1 != insertIndex) {
        pos = insertIndex + 1
        val levelItem = PackItemEditor(8, isEditMode)
        //初始化当前配置，根据计数单位
        initEditBean(
            true, count == 0, levelItem
        )
        editItems.add(pos, levelItem)
        //拆包时主动在新项后添加一个子单位项
        if (7 == levelItem.classTypePackKind) {
            // A split-pack row gets one sub row directly after it; ++pos moves past the level row
            // just inserted.
            insertUnitItem(++pos, levelItem.uuid)
        }
        //更新一下是否可删除标识
        val items = editItems.filter { 8 == it.itemType }
        if (items.size > 1) {
            items.forEach { it.enableDelete = true }
        } else {
            items.forEach { it.enableDelete = false }
        }
        // 统一库存时只有第一项可切换统计类型
        refreshSwitchPackFlags()
        // 更新适配器
        gridAdapter.setNewInstance(editItems)
        gridAdapter.notifyDataSetChanged()

        //添加完成后需要滚动
        scrollFormBy(
            if (7 == levelItem.classTypePackKind) PrinterUtils.dp2px(
                context, 140.0f
            ) else null
        )
    }
}

fun CreateProductDialog.scrollFormBy(offset: Int?) {
    // Scrolls after a 100 ms delay, and only if isLoaded() is true; a null offset uses the
    // common_length_size_76 dimension.
    TaskExecutor.getInstance().postDelayed({
        if (isLoaded()) {
            binding.layoutContentList.smoothScrollBy(
                0,
                offset ?: resources.getDimension(R.dimen.common_length_size_76).toInt()
            )
        }
    }, 100)
}

/**
 * Without reset, the unit key is copied from the last level row, even when that key is empty.
 * Otherwise it is the first secondUnitList entry, or null when that list is empty.
 */
fun CreateProductDialog.getDefaultUnitKey(reset: Boolean): String? {
    var defaultKey: String? = null
    if (!reset) {
        val items = editorItems.filter { 8 == it.itemType }
        //如果当前已经有数据时，继承上一项最后的单位信息
        if (items.isNotEmpty()) {
            defaultKey = items.last().classTypeUnitKey
            return defaultKey
        }
    }
    //第二单位列表的第一个做默认
    val defaultBean = secondUnitList.firstOrNull()
    return defaultBean?.unitKey
}

/**
 * Without reset, the kind is copied from the last level row. Otherwise it is the store item whose
 * groupKey is 1, then the first store item, or null, which initEditBean turns into 0.
 */
fun CreateProductDialog.getDefaultPackKind(reset: Boolean): Int? {
    //判断是否已有等级项，如果有，继承最后一项属性
    if (!reset) {
        val items = editorItems.filter { 8 == it.itemType }
        if (items.isNotEmpty()) {
            return items.last().classTypePackKind
        }
    }
    val firstItem =
        storeItems.find { 1 == it.feeTag.groupKey.toInt() }
    //优先选择计数类型
    val defaultItem = firstItem ?: storeItems.firstOrNull()
    return defaultItem?.feeTag?.groupKey?.toInt()
}

fun CreateProductDialog.isSplitModeLoaded(): Boolean {
    //已有货品数据且为分级模式
    return null != productDetail && 1 == mode
}

/**
 * Builds a sub row for the given parent and inserts it at index into editorItems (mode 1) or
 * packEditorItems. index must be between 0 and the list size. Callers recompute the combine flags
 * and refresh the adapter themselves; this only refreshes the parent unit names.
 */
fun CreateProductDialog.insertUnitItem(index: Int, targetParentUUID: String) {
    val units = unitList
    //找寻索引
    val items = if (1 == mode) editorItems else packEditorItems
    val subUnit = PackItemEditor(9, isEditMode)
    subUnit.parentUUID = targetParentUUID
    val unitsBean: MutableList<DropEntityItem<UnitInfo>> = ArrayList()
    for (bean in units) {
        unitsBean.add(
            DropEntityItem(
                bean.unitName + (if (1 == bean.unitType) "(计数)" else "(计重)"), bean
            )
        )
    }
    subUnit.classTypeUnitList = unitsBean
    //设置当前单位
    //当默认单位已与前面项重复时，则找一个不重复的
    val defaultInfo: UnitInfo? = findDefaultUnit(targetParentUUID)
    // The unit name is the plain unitName without the suffix shown in the dropdown; an empty unit
    // list leaves an empty key and name.
    subUnit.classTypeUnitKey = defaultInfo?.unitKey ?: ""
    subUnit.classTypeUnitName = defaultInfo?.unitName ?: ""
    subUnit.classTypeUnitType = defaultInfo?.unitType
    subUnit.itemClassType = mode
    //插入到指定位置
    items.add(index, subUnit)
    //刷新一下父单位名称
    refreshParentUnitNames(targetParentUUID)
}

/**
 * Picks a default unit for a new sub row that avoids repeating the parent's unit or the last
 * sibling's unit. It starts from the unit after the reference row in unitList; the reference is
 * the last sibling if there is one, otherwise the parent. It falls back to index 0.
 */
fun CreateProductDialog.findDefaultUnit(targetParentUUID: String): UnitInfo? {
    val excludeKeys: MutableList<String?> = ArrayList()
    val units = unitList
    var nextIndex = 0
    if (1 == mode) {
        //筛选一下数据源
        val preItems = editorItems.filter { 8 == it.itemType || 9 == it.itemType }
        //找到主项
        val currentEditBean = preItems.find { it.uuid == targetParentUUID }
        //找不到主单位时默认切换单位
        if (null == currentEditBean) {
            // In graded mode, a parent that is not found among the level and sub rows simply gets
            // the first unit.
            return units.firstOrNull()
        }
        //主项一定会加
        excludeKeys.add(currentEditBean.classTypeUnitKey)
        //找到父单位里最后一项
        val subEditBean = preItems.findLast { it.parentUUID == targetParentUUID }
        //找不到子项，说明是第一个加号默认
        if (null == subEditBean) {
            //先查询当前默认值的下一个数据
            val pos = units.indexOfFirst { it.unitKey == currentEditBean.classTypeUnitKey }
            if (-1 != pos && pos + 1 <= units.size - 1) {
                //在列表中查到且不是最后一个，默认选择下一个
                nextIndex = pos + 1
            }
        } else {
            //已有子项时，需要后移一个默认值
            excludeKeys.add(subEditBean.classTypeUnitKey)
            //根据单位列表上一个位置加一个默认值
            val pos = units.indexOfFirst { it.unitKey == subEditBean.classTypeUnitKey }
            //当前不是最后一个则默认下一个
            if (-1 != pos && pos + 1 <= units.size - 1) {
                nextIndex = pos + 1
            }
        }
    } else {
        //拆包项处理
        //设置子单位
        val subEditBeans: List<PackItemEditor> = packEditorItems.filter { 9 == it.itemType }
        //从默认单位中找到一个没有的
        excludeKeys.add(currentItem.classTypeUnitKey)
        if (subEditBeans.isEmpty()) {
            //没有任何单位项时，从上一项的下一个开始加
            val pos = units.indexOfFirst { it.unitKey == currentItem.classTypeUnitKey }
            if (-1 != pos && pos + 1 <= units.size - 1) {
                //下边有单位且不是最后一个时需要切换位置
                nextIndex = pos + 1
            }
        } else {
            //当存在子项时，从最后一个子项开始查找
            val itemEditBean: PackItemEditor = subEditBeans.last()
            excludeKeys.add(itemEditBean.classTypeUnitKey)
            val pos = units.indexOfFirst { it.unitKey == itemEditBean.classTypeUnitKey }
            //存在index并且不是最后一个时才切换
            if (-1 != pos && pos + 1 <= units.size - 1) {
                //下边有单位且不是最后一个时需要切换位置
                nextIndex = pos + 1
            }
        }
    }
    //基数+索引查找默认的单位，结束
    val target = if (nextIndex < units.size) {
        units[nextIndex]
    } else {
        units.firstOrNull()
    }
    //如果当前默认的与exclude相同，则从开始找一个没有的
    val targetKey = target?.unitKey ?: ""
    // If the candidate is excluded, the first unit that is not excluded is used, or null. For
    // units [A, B, C] with parent B and no child, the result is C. With parent A and child B, it
    // is C. With units [A, B], parent A and child B, B is last, so the candidate is A; A is
    // excluded and nothing else is left, so the result is null.
    if (excludeKeys.contains(targetKey)) {
        // 选择第一个不在excludeKeys中的单位
        return units.firstOrNull { it.unitKey !in excludeKeys }
    }
    return target
}
