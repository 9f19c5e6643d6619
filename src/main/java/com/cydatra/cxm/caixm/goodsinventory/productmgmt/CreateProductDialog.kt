/*
 * Provides a full-screen dialog for creating or editing a product made of pack-level editor items,
 * with a settings list, a category popup and a list of recommended products. The constructors pick
 * `mode`: 1 when the edited detail has levels, 0 otherwise. `mode` decides which `PackItemEditor`
 * objects `editorItems`, `currentItem` and `listEditorItems` return. Edits from both editor
 * adapters go through `editListener` into those objects, and many then call `scheduleRefresh`.
 * That call posts a delayed message whose handler rebuilds the settings-row texts from the
 * editors. Event-bus handlers write results from the setting sub-dialogs back into the editors,
 * matched by uuid, and refresh the same rows.
 */
package com.cydatra.cxm.caixm.goodsinventory.productmgmt

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.TargetHolder
import app.action.TypedHolder
import app.classtype.ClassTypeCombineListener
import app.event.CategoryItem
import app.event.CreateProductShopSettingEvent
import app.event.FeeChangedEvent
import app.event.GoodsListState
import app.event.GoodsSummaryState
import app.event.InventoryModeEvent
import app.goods2.addPackItem
import app.goods2.addUnitLevel
import app.goods2.chooseProduct
import app.goods2.confirmSave
import app.goods2.deleteItem
import app.goods2.changePackKind
import app.goods2.deleteLevel
import app.goods2.fillBasketInfo
import app.goods2.getSettingListForPackType
import app.goods2.needsSurchargeSetting
import app.goods2.initClassType
import app.goods2.initDialogView
import app.goods2.initFeeGroups
import app.goods2.initGoodsCategory
import app.goods2.lazyCategoryPopWindow
import app.goods2.loadUnitList
import app.goods2.refreshSwitchPackFlags
import app.goods2.selectCategory
import app.goods2.refreshParentUnitNames
import app.goods2.setUnitPriceInput
import app.model2.CategoryBean
import app.model2.ItemSettingBean
import app.model2.PackagingSelectBean
import app.model2.ProductBean
import app.model2.ProductDetailInfo
import app.model2.ProductDetails
import app.model2.isGoodsChange
import app.product.pack.PackItemEditor
import app.product.pack.CreateProductTypeLayoutBean
import app.product.ProductPackInfo
import callbacks.ItemsCallback
import app.util2.DialogUtils
import app.util2.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.base.view.form.ProductListSortDialog
import com.cydatra.cxm.caixm.databinding.DialogCreateGoodsBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.CreateGoodsSettingAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.GoodsCategoryPopListAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.RecommendProductAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt.CreateGoodsEditorAdapter
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting.BasketSettingDialog
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting.CalculateTypeSettingDialog
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting.InventorySettingDialog
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting.ShopSettingDialog
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting.SurchargeSettingDialog
import com.cydatra.cxm.caixm.goodsinventory.view.SimpleItemDecoration
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GoodsConverter
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.bean.HorizontalItemDecoration

/**
 * All the state below lives on the fragment instance; in mode 1 the editors sit in `localItems`
 * and one `singleItem`, and in mode 0 they are looked up by `packType`.
 */
@SuppressLint("NotifyDataSetChanged")
class CreateProductDialog() : FullDialogFragment<DialogCreateGoodsBinding>(true) {
    /**
     * Stays -1 unless one of the category constructors sets it.
     */
    var categoryId = -1
    var categoryName = ""//商品分类名称 即类别名称
    var enterType = "" //进入页面类型
        private set

    /**
     * Starts at 1; the constructors overwrite it from the edited detail or from an argument, or
     * set it to 2 when `StallConfig.isStallTypeFive()` is true.
     */
    var saleType = 1

    /**
     * In mode 0, `editorItems` returns the `editorList` of the first group whose `packType` equals
     * the `packType` field.
     */
    val packGroups: MutableList<CreateProductTypeLayoutBean> = ArrayList()
    /**
     * Only the two-argument edit constructor changes this from 2.
     */
    private var sourceType = 2
    /**
     * Key used both for the `packGroups` lookup and for the per-pack editors in `packItemMap`.
     */
    var packType = -1
    var storeItems: MutableList<PackagingSelectBean> = ArrayList()
        private set
    /**
     * Searched by `unitKey` in `onUnitKeySelected` and `onUnitChanged` to resolve a unit name;
     * with no match the editor gets an empty name.
     */
    val unitList: MutableList<UnitInfo> by lazy { ArrayList<UnitInfo>() }
    val secondUnitList: MutableList<UnitInfo> by lazy { ArrayList<UnitInfo>() }
    val settingItems: MutableList<ItemSettingBean> = ArrayList()// 设置项

    lateinit var goodsCategoryPopListAdapter: GoodsCategoryPopListAdapter
    var itemDecoration: RecyclerView.ItemDecoration? = null
        private set
    lateinit var createGoodsSettingAdapter: CreateGoodsSettingAdapter
    var titleView: TextView? = null
    /**
     * Only the five-argument constructor initialises this, so reading it after any other
     * constructor throws `UninitializedPropertyAccessException`.
     */
    lateinit var mSelectedProductIdList: MutableList<Long>

    /**
     * 1 when the edited detail reports `existLevel`, otherwise 0; the new-product constructors
     * leave it at 0.
     */
    var mode = 0
    var productDetail: ProductDetailInfo? = null //用于编辑的商品详情
        private set
    var productVo: ProductDetails? = null //用于编辑的单个商品详情
        private set
    var isEditMode = false
        private set

    /**
     * Property initialisers run before this body, so `singleItem` was built while `isEditMode` was
     * still false; it is rebuilt after `isEditMode` is set so that it carries the edit flag. In
     * mode 0 `productVOList` must be non-empty, or index 0 throws.
     */
    constructor(productDetail: ProductDetailInfo, sourceType: Int) : this() {
        if (productDetail.existLevel) {
            mode = 1
            this.productDetail = productDetail
            saleType = this.productDetail!!.saleType
        } else {
            mode = 0
            productVo = productDetail.productVOList[0]
            saleType = productVo!!.saleType
        }
        this.sourceType = sourceType
        isEditMode = true
        singleItem = PackItemEditor(8, isEditMode)
    }

    /**
     * Same mode choice as the edit constructor, but `isEditMode` stays false, `sourceType` stays 2
     * and `singleItem` is not rebuilt.
     */
    constructor(productDetail: ProductDetailInfo) : this() {
        if (productDetail.existLevel) {
            mode = 1
            this.productDetail = productDetail
            saleType = this.productDetail!!.saleType
        } else {
            mode = 0
            productVo = productDetail.productVOList[0]
            saleType = productVo!!.saleType
        }
    }

    constructor(categoryId: Int, categoryName: String, enterType: String) : this() {
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.enterType = enterType
        if (StallConfig.isStallTypeFive()) {
            saleType = 2
        }
    }

    /**
     * The ids are copied into a new `ArrayList`, so later changes to the caller's list do not
     * reach `mSelectedProductIdList`.
     */
    constructor(
        categoryId: Int,
        categoryName: String,
        saleType: Int,
        enterType: String,
        selectedProductIdList: List<Long>
    ) : this() {
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.enterType = enterType
        this.saleType = saleType
        mSelectedProductIdList = ArrayList()
        mSelectedProductIdList.addAll(selectedProductIdList)
    }

    /**
     * Set and cleared by the two overrides before they delegate, so `isLoading` mirrors the
     * parent's loading indicator.
     */
    private var loading = false // 保存请求进行中
    fun isLoading() = loading
    override fun showLoading() { loading = true; super.showLoading() }
    override fun dismissLoading() { loading = false; super.dismissLoading() }

    override fun shouldHideKeyboard(): Boolean {

        return false
    }

    override fun shouldAdjustHeight(): Boolean {
        return true
    }

    /**
     * Adds six subscriptions to the parent's list, or to a new list when the parent returns null.
     * The handlers touch `createGoodsSettingAdapter`, which is assigned only in `initSettingList`.
     */
    override fun createSubscriptions(): MutableList<TargetHolder> {
        val list = super.createSubscriptions() ?: ArrayList()
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<GoodsListState>(GoodsListState::class.java) {
            override fun onEvent(event: GoodsListState) {
                // Events are matched to editors by event id == editor `uuid`. With duplicate ids
                // the last entry wins, and editors without a match keep their old basket values.
                val map = event.goodsList.associateBy { it.id }
                for (item in listEditorItems) {
                    map[item.uuid]?.let { basket ->
                        item.basketType = basket.basketType
                        item.basketName = basket.basketName
                        item.basketPrice = BigDecimalUtils.format(basket.basketUnitPrice).toString()
                    }
                }
                refreshBasketText()
                createGoodsSettingAdapter.notifyDataSetChanged()
            }
        })
        )
        // Only `currentItem` gets the storage type; in mode 1 that is `singleItem`, and no
        // per-level editor is updated.
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<InventoryModeEvent>(InventoryModeEvent::class.java) {
            override fun onEvent(event: InventoryModeEvent) {
                currentItem.storageType = event.storageType
                refreshStorageText()
                createGoodsSettingAdapter.notifyDataSetChanged()
            }
        })
        )
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<FeeChangedEvent>(FeeChangedEvent::class.java) {
            override fun onEvent(event: FeeChangedEvent) {
                refreshIncludeTrade()
                createGoodsSettingAdapter.notifyDataSetChanged()
            }
        })
        )
        // Writes `showStore` to every type-3 settings row, every list editor and `currentItem`.
        // This handler neither schedules a refresh nor notifies the list when no type-3 row
        // exists.
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<CreateProductShopSettingEvent>(CreateProductShopSettingEvent::class.java) {
            override fun onEvent(event: CreateProductShopSettingEvent) {
                val settingAdapter: CreateGoodsSettingAdapter = createGoodsSettingAdapter
                for (itemSettingBean in settingAdapter.data) {
                    if (itemSettingBean.settingType == 3) {
                        itemSettingBean.showStore = event.showStore
                        itemSettingBean.content = event.content
                        settingAdapter.notifyDataSetChanged()
                    }
                }

                for (editorItem in listEditorItems) {
                    editorItem.showStore = event.showStore
                }

                currentItem.showStore = event.showStore
            }
        })
        )
        // Only a selected category is applied; touching `popWindow` here creates it if it was
        // never shown.
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<CategoryItem>(CategoryItem::class.java) {
            override fun onEvent(result: CategoryItem) {
                if (result.isSelected) {
                    selectCategory(result.categoryId, result.categoryName
                    )
                    popWindow.dissmiss()
                }
            }
        })
        )
        // Copies `calculateType` and `calculateName` onto editors with a matching uuid, then
        // rebuilds only the calculate-row text.
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<GoodsSummaryState>(GoodsSummaryState::class.java) {
            override fun onEvent(event: GoodsSummaryState) {
                val map = event.goodsList.associateBy { it.id }

                for (item in listEditorItems) {
                    map[item.uuid]?.let { calculateItem ->
                        item.calculateId = calculateItem.calculateType
                        item.calculateName = calculateItem.calculateName
                    }
                }
                refreshCalculateText()
                createGoodsSettingAdapter.notifyDataSetChanged()
            }
        })
        )

        return list
    }


    /**
     * Reacts only to the debounced refresh message and only while `isActive()`; every message is
     * still passed on to `super`.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (MSG_REFRESH_BASKET == msg.what && isActive()) {
            // The surcharge row's presence is settled before the text refreshers walk
            // `createGoodsSettingAdapter.data`.
            refreshSurchargeSetting()
            refreshIncludeTrade()
            refreshStorageText()
            refreshBasketText()
            refreshCalculateText()
            createGoodsSettingAdapter.notifyDataSetChanged()
        }

        return super.handleMessage(msg)
    }

    /**
     * The cancel button is always wired. The confirm button and all list setup happen only when
     * the stall config has groups; otherwise the dialog dismisses itself with a toast.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutRoot.setLeftOnClickListener { v: View? -> onCancelClick(v) }
        val configGroupLst = SessionManager.getInstance().getStallOrderConfig().getStallConfigGroupLst()
        if (configGroupLst != null && !configGroupLst.isEmpty()) {
            binding.layoutRoot.setRightOnClickListener { v: View? -> onConfirmClick(v) }
            // `initSettingList` must run before any refresh or event handler touches
            // `createGoodsSettingAdapter`, and `setupRecyclerViews` attaches the editor adapters
            // before the helpers after it fill them.
            initClassType()
            initSettingList()
            initFeeGroups()
            setupRecyclerViews()
            initGoodsCategory()
            initDialogView()
            fillBasketInfo()
            loadUnitList()
        } else {
            dismissAllowingStateLoss()
            ToastUtil.showShort("请配置包装类型")
        }
    }

    private fun onCancelClick(v: View?) {
        hideKeyboard()
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(v: View?) {
        confirmSave()
    }

    /**
     * Shared child-click handler for both editor adapters; the delete and add-level buttons pass
     * their target through the view tag.
     */
    private fun onEditorChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.getId()
        if (id == R.id.tvClassTypeAdd || id == R.id.layoutClassTypeAdd) {
            addPackItem()
            scheduleRefresh()
        } else if (id == R.id.layoutClassTypeDelete) {
            // The tag must be a `String`, or this cast throws `ClassCastException`.
            val flag = view.getTag() as String
            deleteLevel(flag)
            scheduleRefresh()
        } else if (id == R.id.layoutCombineSubAdd) {
            val flag = view.getTag() as String
            // Adding or deleting a sub-unit does not call `scheduleRefresh` here.
            addUnitLevel(flag)
        } else if (id == R.id.layoutCombineSubDelete) {
            val flag = view.getTag() as String
            deleteItem(flag)
        } else if (id == R.id.layoutStockMergeTitle) {
            DialogUtils.showDialog(
                getHostActivity(),
                "提示",
                "入库时若各个等级货品分开入库，请选择“不共用”，若作为一个货品入库请选择“共用”",
                "确认",
                null
            )
        } else if (id == R.id.tvGoodsSort) {
            // Builds the name shown in the sort dialog, e.g. goods name "Apple" and class name "A"
            // give "Apple-A", and an empty class name gives just "Apple".
            val productItems = editorItems.filter { 8 == it.itemType }
            val goodsName = binding.etGoodsName.text
            for (item in productItems) {
                val appendName = if (item.classTypeName.length > 0) "-" else ""
                item.sortProductName = goodsName + appendName + item.classTypeName
            }
            val dialog = ProductListSortDialog("等级排序", productItems, object : ItemsCallback {
                override fun onItemsChanged(items: List<ProductPackInfo>) {
                    if (!isActive()) {
                        return
                    }

                    // In mode 1 this is `localItems` itself, so the edits below change the live
                    // list. In mode 0 it is the group's list, or a throwaway empty list when no
                    // group matches.
                    val itemList: MutableList<PackItemEditor> = editorItems
                    var productIndex = itemList.indexOfFirst { 8 == it.itemType }

                    // When no itemType 8 editor exists, the new order is ignored.
                    if (-1 != productIndex) {
                        // 子项按父项分组，重新排序后跟随父项插回
                        val subMap = itemList.filter { 9 == it.itemType }.groupBy { it.parentUUID }

                        // Sorted items go back in starting at the first itemType 8 slot. E.g. [11,
                        // 8a, 9a1, 8b], with 8a of pack kind 7 and the order [8b, 8a], becomes
                        // [11, 8b, 8a, 9a1]. Children are put back only under parents whose
                        // `classTypePackKind` is 7.
                        itemList.removeAll { 8 == it.itemType || 9 == it.itemType }

                        for (item in items) {
                            // The cast assumes the sort dialog hands back the same
                            // `PackItemEditor` objects it was given.
                            val editor = item as PackItemEditor
                            itemList.add(productIndex, editor)
                            productIndex++

                            if (7 == editor.classTypePackKind) {
                                val subList = subMap[editor.uuid]
                                if (!subList.isNullOrEmpty()) {
                                    itemList.addAll(productIndex, subList)
                                    productIndex += subList.size
                                }
                            }
                        }

                        gridEditorAdapter.setList(itemList)
                        scheduleRefresh()
                    }
                }
            })
            dialog.showInActivity(requireActivity())
        }
    }

    /**
     * Creates `createGoodsSettingAdapter`; this is the only place that lateinit field is assigned.
     */
    fun initSettingList() {
        binding.settingList.setLayoutManager(LinearLayoutManager(getContext()))
        binding.settingList.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
        createGoodsSettingAdapter = CreateGoodsSettingAdapter()
        binding.settingList.setAdapter(createGoodsSettingAdapter)
        createGoodsSettingAdapter.setOnItemClickListener { adapter, view, position -> this.onSettingItemClick(adapter, view, position) }
    }

    /**
     * Routes a row by `settingType`: 0 surcharge, 1 inventory, 2 basket, 3 shop, 4 calculate; any
     * other value does nothing.
     */
    private fun onSettingItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (createGoodsSettingAdapter.data[position].settingType) {
            0 -> SurchargeSettingDialog(
                binding.etGoodsName.text,
                listEditorItems
            )
                .showWithView(binding.root, requireActivity())

            1 -> {
                // The merge flag is read from the first itemType 11 editor and counts as false
                // when none exists. The dialog's first flag is also true in mode 0.
                val flag = editorItems.firstOrNull { 11 == it.itemType }?.mergeStock ?: false
                val settingDialog = InventorySettingDialog(
                    flag || 0 == mode,
                    flag,
                    binding.etGoodsName.text,
                    currentItem
                        .storageType ?: 1, listEditorItems
                )
                settingDialog.showWithView(binding.root, requireActivity())
            }

            2 -> BasketSettingDialog(
                binding.etGoodsName.text,
                listEditorItems
            )
                .showWithView(binding.root, requireActivity())

            // The current `showStore` reaches the dialog only through its arguments bundle.
            3 -> ShopSettingDialog().apply {
                arguments = bundleOf("showStore" to currentItem.showStore)
            }.showWithView(binding.root, requireActivity())

            4 -> CalculateTypeSettingDialog(
                binding.etGoodsName.text,
                listEditorItems
            )
                .showWithView(binding.root, requireActivity())

            else -> {}
        }
    }

    /**
     * The editor grid uses 2 columns with a horizontal decoration whose `rowCount` is also 2. Both
     * editor adapters share one child-click handler, and through their constructor they share
     * `editListener`.
     */
    fun setupRecyclerViews() {
        val decoration = HorizontalItemDecoration(
            getResources().getDimension(R.dimen.common_length_size_28).toInt(),
            0,
            0,
            getResources().getDimension(R.dimen.common_length_size_16).toInt()
        )
        decoration.rowCount = 2
        itemDecoration = decoration
        binding.editorList.setLayoutManager(GridLayoutManager(getContext(), 2))
        binding.editorList.addItemDecoration(itemDecoration!!)
        binding.editorList.setAdapter(gridEditorAdapter)
        binding.list4SingRowItem.setLayoutManager(LinearLayoutManager(getContext()))
        binding.list4SingRowItem.setAdapter(listEditorAdapter)
        val adapters: Array<CreateGoodsEditorAdapter> = arrayOf(gridEditorAdapter, listEditorAdapter)

        for (editorAdapter in adapters) {
            editorAdapter.setOnItemChildClickListener { adapter, view, position ->
                this@CreateProductDialog.onEditorChildClick(adapter, view, position)
            }
        }
    }

    // 延迟刷新设置项内容，合并短时间内的多次修改
    fun scheduleRefresh() {
        // Dropping the pending message before posting a new one means a burst of calls yields one
        // refresh 100 ms after the last call, e.g. calls at 0, 50 and 90 ms refresh once at about
        // 190 ms.
        handler.removeMessages(MSG_REFRESH_BASKET)
        handler.sendEmptyMessageDelayed(MSG_REFRESH_BASKET, 100L)
    }

    /**
     * Works only in mode 1. It compares whether a type-0 row exists with whether a surcharge is
     * needed and acts only when they differ: it inserts the row at the front when needed and
     * missing, and removes it when present and not needed.
     */
    fun refreshSurchargeSetting() {
        if (1 == mode) {
            val list = getSettingListForPackType()
            val surcharge = needsSurchargeSetting(null)
            val index = list.indexOfFirst { it.settingType == 0 }
            if ((index != -1) != surcharge) {
                if (surcharge) {
                    val itemSettingBean = ItemSettingBean()
                    itemSettingBean.settingType = 0
                    itemSettingBean.leftIcon = R.drawable.icon_surcharge
                    itemSettingBean.title = "附加费设置"
                    itemSettingBean.content = "去设置"
                    list.add(0, itemSettingBean)
                    return
                }
                list.removeAll { it.settingType == 0 }
            }
        }
    }

    /**
     * Fills each type-0 row with the fee text and takes `isIncludeTrade` from the first fee of
     * `currentItem` with itemType 1. It is null when there is no such fee, and the cast throws if
     * that value is not a `Boolean`.
     */
    fun refreshIncludeTrade() {
        for (itemSettingBean in createGoodsSettingAdapter.data) {
            if (itemSettingBean.settingType == 0) {
                itemSettingBean.content = buildFeeText()
                val tradeFeeItem = currentItem.classTypeFeeList.firstOrNull { 1 == it.itemType }
                itemSettingBean.isIncludeTrade = tradeFeeItem?.value as Boolean?
            }
        }
    }

    fun refreshCalculateText() {
        for (itemSettingBean in createGoodsSettingAdapter.data) {
            if (itemSettingBean.settingType == 4) {
                itemSettingBean.content = buildCalculateText()
            }
        }
    }

    fun refreshBasketText() {
        for (itemSettingBean in createGoodsSettingAdapter.data) {
            if (itemSettingBean.settingType == 2) {
                itemSettingBean.content = buildBasketText()
            }
        }
    }

    fun refreshStorageText() {
        for (itemSettingBean in createGoodsSettingAdapter.data) {
            if (itemSettingBean.settingType == 1) {
                itemSettingBean.content = storageDescription
            }
        }
    }

    /**
     * In mode 1 each entry is prefixed with its level name. A missing basket price counts as zero,
     * a missing type as 0 and a missing name as "不押筐".
     */
    fun buildBasketText(): String {
        val sb = StringBuilder()


        for (item in listEditorItems) {
            if (1 == mode) {
                sb.append(item.classTypeName)
                sb.append(' ')
            }

            val basketPrice = item.basketPrice
            val price: BigDecimal = basketPrice?.let { DecimalUtils.parseBigDecimal(it) } ?: BigDecimal.ZERO

            sb.append(
                GoodsConverter.buildBasketLabel(
                    item.basketType ?: 0,
                    item.basketName ?: "不押筐",
                    price
                )
            )
            sb.append(" | ")
        }

        // Removes the trailing " | ", so two entries read "A … | B …" and an empty editor list
        // gives "".
        if (sb.length > 3) {
            sb.delete(sb.length - 3, sb.length)
        }

        return sb.toString()
    }

    /**
     * In mode 1 it lists "name serial" for each level whose formatted serial is non-empty, but
     * only if some level has a `calculateId`. Mode 0 shows the single serial of `currentItem`.
     */
    fun buildCalculateText(): String {
        val sb = StringBuilder()

        if (1 == mode) {
            val items = listEditorItems
            val index = items.indexOfFirst { !TextUtils.isEmpty(it.calculateId) }
            if (-1 != index) {
                for (item in items) {
                    val serial = formatCalculate(item.classTypePackKind, item.calculateId)
                    if (!TextUtils.isEmpty(serial)) {
                        sb.append(item.classTypeName).append(' ').append(serial).append(" | ")
                    }
                }

                if (sb.length > 3) {
                    sb.delete(sb.length - 3, sb.length)
                }
            } else {
                sb.append("去设置")
            }
        } else {
            val item = this.currentItem
            val serial = formatCalculate(item.classTypePackKind, item.calculateId)
            sb.append(serial)
        }

        // Covers the case where ids exist but every formatted serial is empty; the row then reads
        // "去设置".
        if (sb.trim().length == 0) {
            sb.append("去设置")
        }

        return sb.toString()
    }

    fun formatCalculate(packKind: Int, id: String?): String {
        return GoodsConverter.formatSerialNumber(packKind, id)
    }

    /**
     * Mode 1 with storage type 2 and merged stock shows the oversell tip of the first itemType 8
     * editor, or nothing when there is none. Unmerged stock lists each level's warning. Any other
     * storage type shows the allow-oversell text. Mode 0 uses `currentItem`, treating a null
     * storage type as 1.
     */
    val storageDescription: String
        get() {
            val sb = StringBuilder()

            if (1 == mode) {
                if (2 == currentItem.storageType) {
                    val unitItem = editorItems.firstOrNull { 11 == it.itemType }
                    if (unitItem?.mergeStock ?: false) {
                        val packEditorItem = editorItems.firstOrNull { 8 == it.itemType }
                        if (packEditorItem != null) {
                            sb.append(
                                InventoryTextUtils.getOverSellTip(
                                    packEditorItem.storageType ?: 1,
                                    packEditorItem.warningNum,
                                    packEditorItem.classTypePackKind,
                                    packEditorItem.classTypeUnitName
                                )
                            )
                        }
                    } else {
                        sb.append("不允许库存超卖  | ")
                        val units = listEditorItems
                        for (item in units) {
                            val classTypePackKind = item.classTypePackKind
                            // Pack kinds 1, 2 and 7 show the level's own unit name; every other
                            // kind shows `WeightUnitUtils.getDefaultUnit()`.
                            val u = if (1 == classTypePackKind || 2 == classTypePackKind || 7 == classTypePackKind) {
                                item.classTypeUnitName
                            } else {
                                WeightUnitUtils.getDefaultUnit()
                            }

                            sb.append(item.classTypeName).append("-库存预警:")
                                .append(BigDecimalUtils.format(item.warningNum)).append(u)
                                .append(" | ")
                        }
                        // Trims the last " | ", so "…A-库存预警:5kg | " ends at "5kg". With no levels,
                        // the fixed prefix keeps its trailing separator.
                        if (!units.isEmpty() && sb.length > 3) {
                            sb.delete(sb.length - 3, sb.length)
                        }
                    }
                } else {
                    sb.append("允许库存超卖")
                }
            } else {
                val currentItem: PackItemEditor = currentItem
                val overSellTip = InventoryTextUtils.getOverSellTip(
                    currentItem.storageType ?: 1,
                    currentItem.warningNum,
                    currentItem.classTypePackKind,
                    currentItem.classTypeUnitName
                )
                sb.append(overSellTip)
            }

            return sb.toString()
        }

    /**
     * Each fee's value is cast by key: "is_include_trade" must hold a `Boolean` and every other
     * key a `String`, or the cast throws. In mode 1, levels whose fee content is empty are
     * skipped.
     */
    fun buildFeeText(): String {
        val sb = StringBuilder()

        if (1 == mode) {
            val items = listEditorItems
            val lastIndex = items.size - 1
            items.forEachIndexed { index, item ->
                val content = StringBuilder()
                for (subFeeItem in item.classTypeFeeList) {
                    if ("is_include_trade" == subFeeItem.key) {
                        val includeTrade = subFeeItem.value as Boolean
                        if (includeTrade) {
                            content.append("包出门")
                            content.append("  ")
                        }
                    } else {
                        content.append(subFeeItem.title)
                        content.append(':')
                        val feeValue = subFeeItem.value as String
                        content.append(DecimalUtils.parseBigDecimal(feeValue))
                        content.append("  ")
                    }
                }

                if (content.length > 0) {
                    // The separator goes before every entry but the first, so two items give "A - fee:1
                    // |  B - fee:2".
                    if (sb.length > 0) {
                        sb.append("  |  ")
                    }
                    sb.append(item.classTypeName).append(" - ")
                        .append(content.trim())
                }
            }
        } else {

            for (subFeeItem in currentItem.classTypeFeeList) {
                if ("is_include_trade" == subFeeItem.key) {
                    val flag = subFeeItem.value as Boolean
                    if (flag) {
                        sb.append("包出门")
                        sb.append("  ")
                    }
                } else {
                    sb.append(subFeeItem.title)
                    sb.append(':')
                    val feeValue = subFeeItem.value as String
                    sb.append(DecimalUtils.parseBigDecimal(feeValue))
                    sb.append("  ")
                }
            }
        }


        // Trimming removes the trailing double spaces; when nothing was appended, the "去设置" prompt
        // is shown instead.
        var result = sb.toString().trim()

        if (result.isEmpty()) {
            result = "去设置"
        }

        return result
    }

    /**
     * One listener serves both editor adapters; each callback mutates the `PackItemEditor` it is
     * given, and several then debounce a settings refresh.
     */
    private var editListener = object : ClassTypeCombineListener {
        override fun onInputChanged(input: String, item: PackItemEditor) {
            setUnitPriceInput(input, item)
        }

        // The refresh is scheduled whether or not `changePackKind` accepted the change.
        override fun onItemRemove(index: Int, editorItem: PackItemEditor): Boolean {
            val flag = changePackKind(index, editorItem)
            scheduleRefresh()
            return flag
        }

        // Resolves the unit name from the first `unitList` match and copies it into the editor's
        // fee units. For pack kind 7 it refreshes the parent, using `parentUUID` for itemType 9
        // children. Always returns true.
        override fun onUnitKeySelected(unitKey: String, item: PackItemEditor): Boolean {
            item.classTypeUnitKey = unitKey
            var unitName: String? = null
            for (bean in unitList) {
                if (bean.unitKey == unitKey) {
                    unitName = bean.unitName
                    break
                }
            }
            item.classTypeUnitName = unitName ?: ""
            if (7 == item.classTypePackKind) {
                val itemUuid = if (9 == item.itemType) {
                    item.parentUUID
                } else {
                    item.uuid
                }
                refreshParentUnitNames(itemUuid)
            }

            for (feeItem in item.classTypeFeeList) {
                feeItem.numberUnit = item.classTypeUnitName
            }

            // In mode 0 one unit applies to everything: `currentItem` and every editor of the
            // current pack group receive the same key and name.
            if (mode == 0) {
                val currentItem: PackItemEditor = currentItem
                currentItem.classTypeUnitKey = item.classTypeUnitKey
                currentItem.classTypeUnitName = item.classTypeUnitName
                for (feeItem in currentItem.classTypeFeeList) {
                    feeItem.numberUnit = item.classTypeUnitName
                }

                for (packItem in editorItems) {
                    packItem.classTypeUnitKey = item.classTypeUnitKey
                    packItem.classTypeUnitName = item.classTypeUnitName
                    for (feeItem in packItem.classTypeFeeList) {
                        feeItem.numberUnit = item.classTypeUnitName
                    }
                }
                listEditorAdapter.notifyDataSetChanged()
            }

            gridEditorAdapter.notifyDataSetChanged()
            scheduleRefresh()


            return true
        }

        // Deletion is allowed when the editor is editable or matches one of the listed type/kind
        // pairs; otherwise a toast explains why and false is returned.
        override fun onItemDelete(itemType: Int, item: PackItemEditor): Boolean {
            if (item.enableEdit || (1 == item.itemType && 1 == item.classTypePackKind)
                || (2 == itemType && 1 == item.classTypePackKind)
                || (2 == itemType && 2 == item.classTypePackKind)
            ) {

                // With the `itemType` argument 1 and switching disabled, only the first itemType 8
                // editor may pass once more than one itemType 8 editor exists.
                if (1 == itemType && !item.enableSwitchPack) {
                    val productCount = editorItems.filter { 8 == it.itemType }.size

                    val product = editorItems.firstOrNull { 8 == it.itemType }
                    if (productCount > 1 && product != null) {
                        if (item.uuid != product.uuid) {
                            showToast("共用库存不支持多种包装类型")
                            return false
                        }
                    }

                }

                hideKeyboard()

                return true
            } else {
                showToast("该货品等级已产生数据，不可删除")
                return false
            }

        }

        override fun onNameChanged(text: String, item: PackItemEditor) {
            item.classTypeName = text
            scheduleRefresh()
        }

        // Unlike `onUnitKeySelected`, this refreshes parent names for every pack kind and does not
        // touch fee units; in mode 1 it redraws the grid, otherwise the list.
        override fun onUnitChanged(unitKey: String, item: PackItemEditor): Boolean {
            item.classTypeUnitKey = unitKey
            var unitName: String? = null
            for (bean in unitList) {
                if (bean.unitKey == unitKey) {
                    unitName = bean.unitName
                    break
                }
            }
            item.classTypeUnitName = unitName ?: ""
            val itemUuid = if (9 == item.itemType) {
                item.parentUUID
            } else {
                item.uuid
            }
            refreshParentUnitNames(itemUuid)
            if (1 == mode) {
                gridEditorAdapter.notifyDataSetChanged()
            } else {
                listEditorAdapter.notifyDataSetChanged()
            }
            scheduleRefresh()
            return true
        }

        // Mode 0 always allows the switch. In mode 1 only a switch to kind 1 is checked, and only
        // while stock is not merged. It is refused when any itemType 8 editor has kind 7 or the
        // itemType 8 editors span more than one kind, e.g. kinds {1, 2} form 2 groups and fail,
        // while all kind 1 passes.
        override fun canSwitchPack(currentKind: Int, item: PackItemEditor): Boolean {
            if (0 == mode) {
                return true
            }
            if (1 == currentKind) {
                val unitItem = editorItems.firstOrNull { 11 == it.itemType }
                if (unitItem == null || !unitItem.mergeStock) {
                    // 拆包货品不能共用库存
                    val disablePack = editorItems.indexOfFirst {
                        8 == it.itemType && 7 == it.classTypePackKind
                    }
                    if (-1 != disablePack) {
                        showToast("拆包货品不能共用库存")
                    } else {
                        val productItems = editorItems.filter { 8 == it.itemType }

                        val packKindGroupMap = productItems.groupBy { it.classTypePackKind }

                        if (packKindGroupMap.size <= 1) {
                            return true
                        }
                        showToast("共用库存不支持多种包装类型")
                    }
                    return false
                }
                return true
            }
            return true
        }

        // The old and new flags are both read from the first itemType 11 editor, so the lists are
        // rebuilt only when this change moved that editor's flag. Always returns true.
        override fun onMergeStockChanged(
            stockMerged: Boolean,
            select: CheckBoxItem<*>,
            item: PackItemEditor
        ): Boolean {
            val oldMergeStock = editorItems.firstOrNull { 11 == it.itemType }?.mergeStock ?: false

            item.mergeStock = select.getTargetValue<Boolean>()
            val newMergeStock = editorItems.firstOrNull { 11 == it.itemType }?.mergeStock ?: false
            if (newMergeStock != oldMergeStock) {
                val list = editorItems

                if (newMergeStock) {
                    // Turning merging on recomputes switch flags only when there is more than one
                    // editor; turning it off re-enables switching on every editor.
                    if (list.size > 1) {
                        refreshSwitchPackFlags()
                    }
                } else {
                    for (editorItem in list) {
                        editorItem.enableSwitchPack = true
                    }
                }
                gridEditorAdapter.setList(list)
                gridEditorAdapter.notifyDataSetChanged()
                scheduleRefresh()
            }
            return true
        }

        // The weight is written to both the editor and `currentItem`.
        override fun onAvgWeightChanged(weight: String, item: PackItemEditor) {
            item.avgWeight = weight

            currentItem.avgWeight = weight
        }
    }

    /**
     * Property initialisers run in order, so `editListener` above is already assigned when this
     * adapter is built.
     */
    val gridEditorAdapter: CreateGoodsEditorAdapter = CreateGoodsEditorAdapter(editListener)//网格展示编辑项


    val listEditorAdapter: CreateGoodsEditorAdapter = CreateGoodsEditorAdapter(editListener)//列表展示编辑项

    val popWindow: CustomPopWindow by lazyCategoryPopWindow() //弹出类别选择窗
    val productList: MutableList<ProductBean> = ArrayList()
    val optionList: MutableList<CategoryBean> = ArrayList() // 类别弹窗的选项

    /**
     * Built on first access; that first access also gives `recommendList` its layout manager,
     * decoration and adapter, so it needs a live binding, and the decoration is added only once.
     */
    val recommendAdapter: RecommendProductAdapter by lazy {
        val adapter = RecommendProductAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            chooseProduct(adapter.data[position])
        }
        binding.recommendList.layoutManager = LinearLayoutManager(requireContext())
        binding.recommendList.addItemDecoration(
            SimpleItemDecoration(
                requireContext(),
                RecyclerView.VERTICAL,
                ContextCompat.getDrawable(requireContext(), R.drawable.simple_item_decoration_bg2)
            )
        )
        binding.recommendList.adapter = adapter
        adapter
    }

    /**
     * Backing list for `editorItems` in mode 1.
     */
    val localItems: MutableList<PackItemEditor> = ArrayList()
    val packEditorItems: MutableList<PackItemEditor> = ArrayList() // 拆包
    /**
     * Per-`packType` editors for mode 0, created on demand by `getItemFor`.
     */
    private var packItemMap: MutableMap<Int, PackItemEditor> = LinkedHashMap()
    private var singleItem = PackItemEditor(8, isEditMode) //单个编辑项

    val gridAdapter: CreateGoodsEditorAdapter get() {
        return gridEditorAdapter
    }

    val listAdapter: CreateGoodsEditorAdapter get() {
        return listEditorAdapter
    }

    /**
     * In mode 0 with no matching group, each call returns a new empty list, so changes made to it
     * are not kept.
     */
    val editorItems: MutableList<PackItemEditor> get() {
        if (1 != mode) {
            return packGroups.firstOrNull { it.packType == packType }?.editorList ?: ArrayList()
        }
        return localItems
    }

    val currentItem: PackItemEditor
        get() = getItemFor(mode)

    /**
     * Mode 1 always returns `singleItem`. Otherwise the editor is cached per `packType`, e.g. the
     * first call for pack type 3 creates it and later calls return the same object.
     */
    fun getItemFor(mode: Int): PackItemEditor {
        if (1 == mode) {
            return singleItem
        } else {
            var item = packItemMap[packType]
            if (item == null) {
                item = PackItemEditor(8, isEditMode)
                packItemMap[packType] = item
            }
            return item
        }
    }

    /**
     * Always false outside edit mode. A single `productVo` decides alone; otherwise any changed
     * entry in the detail's `productVOList` makes it true.
     */
    fun hasGoodsChange(): Boolean {
        if (!isEditMode) {
            return false
        }
        val vo = productVo
        if (null == vo) {
            val detail = productDetail ?: return false
            for (productVoItem in detail.productVOList) {
                if (productVoItem.isGoodsChange()
                ) {
                    return true
                }
            }
        } else return vo.isGoodsChange()

        return false
    }

    /**
     * Mode 1 gives a new filtered list of the itemType 8 editors, and mode 0 a one-element list
     * holding `currentItem`.
     */
    val listEditorItems: List<PackItemEditor>
        get() = if (1 == mode) {
            localItems.filter { 8 == it.itemType }
        } else mutableListOf(currentItem)

    companion object {
        // Message id shared by `scheduleRefresh` and `handleMessage` for the debounced settings
        // refresh.
        private const val MSG_REFRESH_BASKET = 99
    }
}
