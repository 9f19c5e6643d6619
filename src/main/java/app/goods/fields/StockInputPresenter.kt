/*
 * Turns server records or catalogue picks into editable StockEditForm rows, each holding form
 * fields and a matching list of input states keyed by product. dispatchAction picks a loading path
 * by bizType, and each row loader ends in applyProducts or applyDetailProducts, which hand the
 * built rows to the view. Keypad input reaches applyInputValue. It writes the typed value into the
 * row or one of its pack unit beans, then recomputes the linked price, cost or weight field.
 * Selection lives in each row's inputStatusList and in the keypad presenter's current item, and
 * selectInputStatus updates both before calling view.showItem. summarizeTotals adds number, weight
 * and cost over all rows.
 */
package app.goods.fields

import android.text.TextUtils
import app.api.ServiceLocator
import app.batch.BatchInfo
import app.batch.ModelInputState
import app.batch.ModifyProductListItem
import app.batch.ProductReturnItem
import app.batch.ProductUnitInfo
import app.batch.RefundDetail
import app.batch.RefundDetailItem
import app.batch.WeightCost
import valritec.CashierView
import valritec.KeypadPresenter
import com.cydatra.cxm.caixm.base.bean.FormField
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import com.telvito.calculate.entity.OrderConstant
import app.util2.DialogUtils
import event.CapitationWayEvent
import app.event.RefreshEvent
import java.math.BigDecimal
import app.model2.AddStockVo
import app.model2.AgentBatchDetail
import app.model2.EditStockVo
import app.model2.LastBatchProducts
import app.model2.LastProduct
import app.model2.PersonalInventoryDetail
import app.model2.PersonalProductDetail
import app.model2.ProductUnit
import app.model2.ProductUnitBean
import app.model2.StockEditForm
import app.product.pack.CategoryProductItem
import app.ui.CheckableView

/**
 * bizType picks the workflow: 1, 3 and 4 have branches, and other values fall through most of
 * them. stockMode 2 identifies rows by uuid instead of productId. Every call on view is skipped
 * while view is null.
 */
class StockInputPresenter(
    private val bizType: Int,
    private val stockMode: Int,
    private val subType: Int,
    private var view: CashierView?,
    private val inputView: KeypadPresenter
) : CheckableView {
    
    /**
     * Optional callbacks. primaryListener gets the record from loadRecordProducts,
     * secondaryListener the personal storage detail from loadDetailProducts, and resultListener
     * the return detail from loadReturnDetail.
     */
    var primaryListener: ResultListener? = null
    var secondaryListener: ValueListener? = null
    var resultListener: StatusListener? = null
    // When set, price and cost fields are built for each product
    private val batchEnabled: Boolean =
        ((stockMode == 2 || (stockMode == 1 && subType == 2)) &&
                PermissionManager.getInstanceOrNull().hasCode02013003()) ||
                bizType == 4

    /**
     * Both checks report true only while the view can still return an activity. This presenter is
     * passed as the second argument of every BaseCallback created here.
     */
    override fun isLoaded(): Boolean = hasValidContext()
    override fun isPageShown(): Boolean = hasValidContext()

    /**
     * In stockMode 2 rows match by uuid, the same mode in which productKey appends uuid to
     * productId. In other modes they match by productId.
     */
    fun isSameProduct(one: StockEditForm, other: StockEditForm): Boolean {
        return if (2 == stockMode) one.uuid == other.uuid else one.productId == other.productId
    }

    /**
     * Stores the returned capitation way in the shared warehouse manager and posts a
     * CapitationWayEvent. A null result changes nothing.
     */
    fun fetchCapitationWay(queryType: Int) {
        ServiceLocator.getServiceA().getLastCapitationWay(queryType)
            .enqueue(object : BaseCallback<Int>(true, this) {
                override fun onResponseResult(call: CallHolder, result: Int?) {
                    val type = result ?: return
                    SessionManager.getInstance().wareHouseManager.capitationWay = type
                    EventBusHelper.getInstance().post(CapitationWayEvent(type))
                }

                // Each network failure shows a new OK dialog, and its RetryClickListener calls
                // this method again with the same queryType.
                override fun onNetworkFail(statusCode: String?, error: String?) {
                    DialogUtils.showOkDialog(
                        view?.getActivity(),
                        "小秘提示",
                        "网络不稳定，请重试",
                        "确认",
                        RetryClickListener(this@StockInputPresenter, queryType)
                    )
                }
            })
    }

    /**
     * Every field is built with its description shown and editing enabled. The key becomes the
     * modelKey that applyInputValue and StockDisplayUtils.setInputValueByKey match on.
     */
    private fun buildDisplayField(key: String, value: String, desc: String, unit: String): FormField {
        val data = FormField().apply {
            this.key = key
            this.value = value
            this.desc = desc
            this.unit = unit
            isShowDesc = true
            isEditEnable = true
        }
        return data
    }

    /**
     * Builds the shared price and cost fields for rows that are not pack unit rows. These keys
     * carry no productKey suffix, unlike number and weight keys. applyInputValue tests with
     * contains, so both key forms still reach the right branch.
     */
    private fun buildPriceFields(item: StockEditForm): ArrayList<FormField> {
        val dataList = ArrayList<FormField>()
        when (item.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                // The price is per weight unit when purchaseUnitType is 2 and per number unit
                // otherwise; for example, type 0 with numberUnit box gives the unit text for yuan
                // per box.
                val unit = if (2 == item.purchaseUnitType) WeightUnitUtils.getWeightUnit()
                           else item.numberUnit
                val unitText = "元/${unit}"
                val value = BigDecimalUtils.nonNullDecimal(item.unitPriceInputValue).toString()
                dataList.add(buildDisplayField("GOODS_FIELD_UNIT_PRICE", value, "采购单价", unitText))
            }
            // Pack unit rows get per-unit price and cost fields from buildFieldList instead.
            OrderConstant.PACK_TYPE_UNIT_CONVER -> { }
            else -> {
                val unitText = "元/${WeightUnitUtils.getWeightUnit()}"
                val value = BigDecimalUtils.nonNullDecimal(item.unitPriceInputValue).toString()
                dataList.add(buildDisplayField("GOODS_FIELD_UNIT_PRICE", value, "采购单价", unitText))
            }
        }
        if (OrderConstant.PACK_TYPE_UNIT_CONVER != item.packType) {
            val value = BigDecimalUtils.nonNullDecimal(item.costInputValue).toString()
            dataList.add(buildDisplayField("GOODS_FIELD_COST", value, "采购金额", ""))
        }
        return dataList
    }

    /**
     * Maps personal storage details to list items, using the current global weight unit for every
     * row and converting unit lists with toGoodsUnits.
     */
    private fun toDetailItems(goodsList: List<PersonalProductDetail>): ArrayList<ModifyProductListItem> {
        val list = ArrayList<ModifyProductListItem>()
        for (detail in goodsList) {
            val temp = ModifyProductListItem(
                detail.id, detail.productStatus, detail.productName, detail.packWeight,
                detail.packKind, detail.purchaseNumber, detail.purchaseWeight, detail.purchaseUnitPrice,
                detail.purchaseAmount, detail.numberUnit, WeightUnitUtils.getWeightUnit(), detail.stockModifyFlag,
                toGoodsUnits(detail.unitList), detail.purchaseUnitType
            )
            temp.headId = detail.headId
            temp.uniteStock = detail.uniteStock
            // A supplier whose code equals the system default marker becomes supplierId 0 with the
            // fixed no-owner name. toReturnItems uses the same convention for a null or zero
            // supplierId.
            if ("系统默认" == detail.supplier?.code) {
                temp.supplierId = 0L
                temp.supplierName = "无货主"
            } else {
                temp.supplierId = detail.supplier?.personId
                temp.supplierName = detail.supplier?.personName
            }
            temp.remark = detail.remark
            list.add(temp)
        }
        return list
    }

    /**
     * Maps return items with productStatus fixed at 1 and stockModifyFlag fixed at false. In
     * applyDetailProducts these rows therefore always get fields and stay deletable. A null list
     * gives an empty result, and a null packWeight becomes zero.
     */
    private fun toReturnItems(detailItems: List<RefundDetailItem>?): ArrayList<ModifyProductListItem> {
        val list = ArrayList<ModifyProductListItem>()
        detailItems?.forEach { detail ->
            val temp = ModifyProductListItem(
                detail.productId.toLong(), 1, detail.productName, detail.packWeight ?: BigDecimal.ZERO,
                detail.packKind, detail.returnNumber, detail.returnWeight, detail.returnUnitPrice,
                detail.amount, detail.numberUnit, WeightUnitUtils.getWeightUnit(), false,
                toReturnUnits(detail.unitList), detail.returnUnitType
            )
            temp.headId = detail.headId?.toLong()
            temp.uniteStock = detail.uniteStock
            // For example, a supplierId of null or 0 gives 0L and the no-owner name, while 12
            // keeps 12 and its supplierName.
            if (detail.supplierId == null || 0 == detail.supplierId?.toInt()) {
                temp.supplierId = 0L
                temp.supplierName = "无货主"
            } else {
                temp.supplierId = detail.supplierId?.toLong()
                temp.supplierName = detail.supplierName
            }
            list.add(temp)
        }
        return list
    }

    /**
     * Copies server units into ProductUnitInfo, passing price, stock and purchaseAmount in that
     * positional order. A null list yields an empty list.
     */
    private fun toGoodsUnits(units: List<ProductUnit>?): ArrayList<ProductUnitInfo> {
        val list = ArrayList<ProductUnitInfo>()
        units?.forEach { unit ->
            list.add(
                ProductUnitInfo(
                    unit.unitName, unit.type, unit.level, unit.key,
                    unit.factor, unit.price,
                    unit.stock, unit.purchaseAmount
                )
            )
        }
        return list
    }

    /**
     * Same shape as toGoodsUnits, but the return unit price, return number and return amount fill
     * the same three positions.
     */
    private fun toReturnUnits(units: List<ProductReturnItem>?): ArrayList<ProductUnitInfo> {
        val list = ArrayList<ProductUnitInfo>()
        units?.forEach { unit ->
            list.add(
                ProductUnitInfo(
                    unit.unitName, unit.type, unit.level, unit.key,
                    unit.factor, unit.returnUnitPrice,
                    unit.returnNumber, unit.returnAmount
                )
            )
        }
        return list
    }

    /**
     * Loads one purchase return and turns its items into rows. It passes the raw detail to
     * resultListener and calls setLoading2. Either failure callback unchecks the view, and
     * onResponseNoStatus dismisses the loading indicator.
     */
    private fun loadReturnDetail(returnId: Int) {
        view?.showLoading()
        ServiceLocator.getServiceS().viewPurchaseReturn(returnId)
            .enqueue(object : BaseCallback<RefundDetail>(true, this) {
                override fun onResponseResult(call: CallHolder, result: RefundDetail) {
                    applyDetailProducts(toReturnItems(result.itemList))
                    resultListener?.onStatus(result)
                    view?.setLoading2(true)
                }

                override fun handException(statusCode: String?, errorMessage: String?) {
                    // The base handling runs first, then the view's checked state is cleared.
                    super.handException(statusCode, errorMessage)
                    view?.setChecked(false)
                }

                override fun onNetworkFail(statusCode: String?, error: String?) {
                    super.onNetworkFail(statusCode, error)
                    view?.setChecked(false)
                }

                override fun onResponseNoStatus() {
                    view?.dismissLoading()
                }
            })
    }

    /**
     * Routes the first load by bizType. For 4 it loads a return when returnId is positive. For 1
     * it copies the last batch or only posts a refresh. For 3 it loads a record by modifyUUID,
     * using the personal storage request when batchSaleType is 2. Other values do nothing.
     */
    fun dispatchAction(param: BatchInfo) {
        when (bizType) {
            4 -> {
                // A null returnId counts as 0, so null or 0 sends no request and 15 loads return
                // 15.
                val returnId = param.returnId ?: 0
                if (returnId > 0) {
                    loadReturnDetail(param.returnId!!)
                }
            }
            1 -> {
                if (param.isTakeLastBatch) {
                    // supplierId must be set whenever isTakeLastBatch is true, because of the
                    // non-null assertion.
                    loadTakeLastBatch(
                        param.supplierId!!, param.batchSaleType, param.isTakeLastBatchStock
                    )
                } else {
                    EventBusHelper.getInstance().post(RefreshEvent())
                }
                // Runs whether or not the last batch is taken, but only when batch pricing is
                // enabled.
                if (batchEnabled) {
                    fetchCapitationWay(param.batchSaleType)
                }
            }
            3 -> {
                if (2 == param.batchSaleType) {
                    loadDetailProducts(param.modifyUUID)
                } else {
                    loadRecordProducts(param.modifyUUID)
                }
            }
        }
    }

    /**
     * The bizType argument shadows the constructor property and decides which stock vo holds the
     * pack units. The edited field is the state whose modelKey equals fieldKey, otherwise the
     * currently selected state. With neither, nothing changes. The branches below test with
     * contains, so a full key such as GOODS_FIELD_NUMBER_12 reaches the number branch.
     */
    fun applyInputValue(bizType: Int, item: StockEditForm, fieldKey: String?) {
        var inputState: ModelInputState? = null
        if (fieldKey != null) {
            for (state in item.inputStatusList) {
                if (state.modelKey == fieldKey) {
                    inputState = state
                    break
                }
            }
        }
        if (inputState == null) {
            inputState = findSelectedStatus(item)
            if (inputState == null) return
        }
        val modelKey = inputState.modelKey
        val inputValue = DecimalUtils.parseBigDecimal(inputState.inputValue)
        // Rebuilds the suffix used in buildFieldList. For example, productId 12 with uuid ab gives
        // 12ab in stockMode 2 and 12 otherwise, so per-unit keys such as GOODS_FIELD_COST_12_u1
        // can be matched.
        val productKey = if (2 == stockMode) item.productId.toString() + item.uuid
                         else item.productId.toString()
        // The pack unit list is only looked up for pack type 7
        val unpackList = {
            when (bizType) {
                // bizType 1 reads addStockVo, and 3 or 4 read editStockVo, which must be set when
                // this is called. Other types yield null, so no unit is updated.
                1 -> item.addStockVo?.unpackListVo!!
                3, 4 -> item.editStockVo?.unpackListVo!!
                else -> null
            }
        }
        when {
            // The branch order (price, then cost, then quantity) decides which role a key is
            // given.
            modelKey.contains("GOODS_FIELD_UNIT_PRICE") -> {
                if (OrderConstant.PACK_TYPE_UNIT_CONVER == item.packType) {
                    unpackList()?.forEach { unit ->
                        if (modelKey.contains("GOODS_FIELD_UNIT_PRICE_${productKey}_${unit.key}")) {
                            unit.price = inputValue!!
                        }
                    }
                } else {
                    item.unitPriceInputValue = inputValue
                }
            }
            modelKey.contains("GOODS_FIELD_COST") -> {
                if (OrderConstant.PACK_TYPE_UNIT_CONVER == item.packType) {
                    unpackList()?.forEach { unit ->
                        if (modelKey.contains("GOODS_FIELD_COST_${productKey}_${unit.key}")) {
                            unit.costValue = inputValue!!
                        }
                    }
                } else {
                    item.costInputValue = inputValue
                }
            }
            else -> {
                // Quantity keys depend on pack type. PACK_TYPE_QUANTITATIVE accepts only a number,
                // PACK_TYPE_FREE a number or a weight, PACK_TYPE_UNIT_CONVER a per-unit number,
                // and every other type only a weight.
                when (item.packType) {
                    OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                        if (modelKey.contains("GOODS_FIELD_NUMBER")) {
                            item.numberInputValue = inputValue
                        }
                    }
                    OrderConstant.PACK_TYPE_FREE -> {
                        if (modelKey.contains("GOODS_FIELD_NUMBER")) {
                            item.numberInputValue = inputValue
                        } else if (modelKey.contains("GOODS_FIELD_WEIGHT")) {
                            item.weightInputValue = inputValue
                        }
                    }
                    OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                        unpackList()?.forEach { unit ->
                            if (modelKey.contains("GOODS_FIELD_NUMBER_${productKey}_${unit.key}")) {
                                unit.number = inputValue!!
                            }
                        }
                    }
                    else -> {
                        if (modelKey.contains("GOODS_FIELD_WEIGHT")) {
                            item.weightInputValue = inputValue
                        }
                    }
                }
            }
        }
        // Recalculation runs even when no branch above stored anything, and then uses the values
        // already held by the row.
        updateInputByType(inputState, item, bizType)
    }

    /**
     * Clears the old row's selection, selects the first field of the first row, then resets the
     * view's list. An empty list does nothing.
     */
    fun showFirstProduct(items: List<StockEditForm>) {
        if (items.isEmpty()) return
        clearSelection()
        selectInputStatus(true, items[0])
        view?.clearList()
    }

    // Selects the first input field when selectAll is set, otherwise moves on to the next one
    fun selectInputStatus(selectAll: Boolean, item: StockEditForm) {
        // Runs first so the keypad presenter already points at this row when its states change.
        refreshBean(item)
        if (!selectAll) {
            // Advancing wraps around. With three states and the second selected, the third becomes
            // selected; with the third selected, the first does. firstInput always follows
            // selected. If no state is selected, or there is only one state, nothing changes.
            var selectedIndex = -1
            var index = 0
            for (state in item.inputStatusList) {
                if (state.selected) {
                    selectedIndex = index
                    break
                }
                index++
            }
            if (selectedIndex >= 0 && item.inputStatusList.size > 1) {
                var nextIndex = selectedIndex + 1
                if (nextIndex >= item.inputStatusList.size) nextIndex = 0
                index = 0
                for (state in item.inputStatusList) {
                    state.selected = nextIndex == index
                    state.firstInput = nextIndex == index
                    index++
                }
            }
        } else if (item.inputStatusList.size > 0) {
            var index = 0
            for (state in item.inputStatusList) {
                state.selected = index == 0
                state.firstInput = index == 0
                index++
            }
        }
        // Redraws the row only after the keypad presenter has been told about it.
        view?.showItem(item)
    }

    /**
     * Same as showFirstProduct, but selects the first field of the last row.
     */
    fun showLastProduct(items: List<StockEditForm>) {
        if (items.isEmpty()) return
        clearSelection()
        selectInputStatus(true, items[items.lastIndex])
        view?.clearList()
    }

    /**
     * Moves the selection after keypad navigation. If item is not in items, the search starts at
     * row 0. If its last field is selected, the search starts at the following row. Otherwise it
     * stays on the same row. The first row at or after the start that has input states wins;
     * failing that, the first such row in the whole list.
     */
    fun reselectProduct(item: StockEditForm?, items: List<StockEditForm>) {
        if (item != null) {
            var selectIndex = indexOfProduct(item, items)
            var nextItem: StockEditForm? = null
            var isIndexed = false
            if (selectIndex < 0) {
                selectIndex = 0
            } else if (isSelectionAtEnd(item)) {
                selectIndex++
            }
            if (selectIndex >= 0 && selectIndex < items.size) {
                var index = 0
                for (product in items) {
                    if (index >= selectIndex && product.inputStatusList.isNotEmpty()) {
                        selectIndex = index
                        nextItem = product
                        break
                    }
                    index++
                }
            }
            // Wrap-around example: with rows 0 to 2 and the last field of row 2 selected,
            // selectIndex becomes 3. The forward scan is skipped and the first row with fields is
            // chosen.
            if (nextItem == null || selectIndex >= items.size) {
                var index = 0
                for (product in items) {
                    if (product.inputStatusList.isNotEmpty()) {
                        selectIndex = index
                        nextItem = product
                        break
                    }
                    index++
                }
            }
            if (nextItem != null) {
                // isIndexed also serves as selectAll. When true, the old selection is cleared, the
                // new row's first field is selected and the tab moves. When false, selection steps
                // to the next field of the same row.
                if (!isSameProduct(nextItem, item)) {
                    clearSelection()
                    isIndexed = true
                }
                selectInputStatus(isIndexed, nextItem)
                view?.clearList()
                if (isIndexed) {
                    view?.setTabIndex(selectIndex)
                }
            }
        }
    }

    /**
     * Makes the row the keypad presenter's current item, which clearSelection and getSelectedItem
     * read later.
     */
    fun refreshBean(item: StockEditForm) {
        inputView.currentItem = item
        inputView.notifyItemChanged(item)
    }

    /**
     * Builds add-stock rows from last-batch products. Each row gets an AddStockVo seeded with the
     * stored number and weight. It also gets one ProductUnitBean per unit, with price reset to
     * zero and number taken from stock. itemType is 1 without batch pricing and 0 with it.
     */
    private fun applyProducts(products: List<LastProduct>) {
        val goodsList = ArrayList<StockEditForm>()
        products.forEach { product ->
            val item = StockEditForm()
            item.itemType = if (!batchEnabled) 1 else 0
            item.productId = product.productId
            item.headId = product.headId
            item.uniteStock = product.uniteStock
            item.productName = product.productName
            item.packType = product.packKind
            item.packWeight = product.packWeight
            item.numberUnit = product.numberUnit ?: ""
            // purchaseUnitType 0 rather than 2 makes the price field, where buildPriceFields
            // consults it, use the number unit.
            if (batchEnabled && 1 == product.packKind) {
                item.purchaseUnitType = 0
            }

            val addVo = AddStockVo(product.packKind, product.numberUnit ?: "")
            addVo.number = product.stockNumber ?: BigDecimal.ZERO
            addVo.weight = product.stockWeight ?: BigDecimal.ZERO
            product.unitList?.forEach { unit ->
                unit.price = BigDecimal.ZERO
                ProductUnitBean().let {
                    it.unitName = unit.unitName ?: ""
                    it.key = unit.key ?: ""
                    it.type = unit.type ?: 1
                    it.level = unit.level ?: 0
                    it.factor = unit.factor ?: BigDecimal.ONE
                    it.price = BigDecimal.ZERO
                    it.number = unit.stock ?: BigDecimal.ZERO
                    addVo.unpackListVo.add(it)
                }
            }
            item.unpackList.addAll(product.unitList ?: ArrayList())
            item.addStockVo = addVo
            // Fields must be built after addStockVo and unpackList are set, because buildFieldList
            // reads unpackList for pack unit rows. The input states are then copied from those
            // fields in the same order.
            item.goodsFieldList.addAll(buildFieldList(batchEnabled, item))
            item.inputStatusList.addAll(buildInputStatusList(item.goodsFieldList))
            goodsList.add(item)
        }
        view?.showItems(goodsList)
    }

    /**
     * Builds edit rows from stored detail items. Unlike applyProducts, it keeps saved prices and
     * amounts and fills an EditStockVo. Each unit is copied twice: once as an editable
     * ProductUnitBean and once as a ProductUnit that buildFieldList reads. enableDelete is the
     * inverse of stockModifyFlag, so deleteProduct refuses a changed row unless forced.
     */
    fun applyDetailProducts(products: List<ModifyProductListItem>) {
        val goodsList = ArrayList<StockEditForm>()
        products.forEach { product ->
            val item = StockEditForm()
            item.itemType = if (!batchEnabled) 1 else 0
            item.productId = product.productId
            item.headId = product.headId
            item.uniteStock = product.uniteStock
            item.productName = product.productName
            item.packType = product.packKind
            item.packWeight = product.packWeight
            item.numberUnit = product.numberUnit ?: ""
            item.enableDelete = !product.stockModifyFlag
            item.productStatus = product.productStatus
            item.batchStatus = product.batchStatus
            item.supplierId = product.supplierId
            item.supplierName = product.supplierName

            val editVo = EditStockVo()
            editVo.numberUnit = product.numberUnit ?: ""
            editVo.packType = product.packKind
            editVo.number = product.purchaseNumber ?: BigDecimal.ZERO
            editVo.weight = product.purchaseWeight ?: BigDecimal.ZERO
            editVo.unitPrice = product.purchaseUnitPrice ?: BigDecimal.ZERO
            editVo.costAmount = product.purchaseAmount ?: BigDecimal.ZERO
            // A null purchaseUnitType becomes 0, so the price field falls back to the number unit.
            item.purchaseUnitType = product.purchaseUnitType ?: 0
            product.unitList?.forEach { unit ->
                ProductUnitBean().let {
                    it.unitName = unit.unitName ?: ""
                    it.key = unit.key ?: ""
                    it.type = unit.type ?: 1
                    it.level = unit.level ?: 0
                    it.factor = unit.factor ?: BigDecimal.ONE
                    it.number = unit.stock ?: BigDecimal.ZERO
                    it.price = unit.price ?: BigDecimal.ZERO
                    it.costValue = unit.purchaseAmount ?: BigDecimal.ZERO
                    editVo.unpackListVo.add(it)
                }
                ProductUnit().let {
                    it.unitName = unit.unitName
                    it.key = unit.key
                    it.type = unit.type
                    it.level = unit.level
                    it.factor = unit.factor
                    it.price = unit.price
                    it.stock = unit.stock
                    it.purchaseAmount = unit.purchaseAmount
                    item.unpackList.add(it)
                }
            }
            item.editStockVo = editVo
            item.goodsFieldList.addAll(buildFieldList(batchEnabled, item))
            item.inputStatusList.addAll(buildInputStatusList(item.goodsFieldList))
            item.remark = product.remark
            goodsList.add(item)
        }
        view?.showItems(goodsList)
    }

    /**
     * Creates one row for a product picked from the catalogue without showing it. For bizType 4
     * the first supplier becomes the row's supplier, and an empty or null list leaves it unset.
     * bizType 1 gets an AddStockVo, and 3 or 4 an EditStockVo, each holding the converted units.
     * Other values get neither, so pack unit input then updates no unit.
     */
    fun createBeanFromSelection(bizType: Int, bean: CategoryProductItem): StockEditForm {
        val item = StockEditForm()
        item.productId = bean.productId
        item.headId = bean.headId
        item.uniteStock = bean.uniteStock
        item.productName = bean.productName
        item.numberUnit = bean.numberUnit ?: ""
        item.packType = bean.packKind
        item.packWeight = bean.packWeight
        item.supplierList = bean.supplierList?.toMutableList()
        if (4 == bizType) {
            val supplierList = item.supplierList
            if (supplierList != null) {
                supplierList.firstOrNull()?.let {
                    item.supplierId = it.supplierId
                    item.supplierName = it.supplierName
                }
            }
        }
        val unpackBeanList = ArrayList<ProductUnit>()
        val unpackVoList = ArrayList<ProductUnitBean>()
        bean.unitList?.forEach { unit ->
            unpackBeanList.add(PrintOrderUtils.copyUnit(unit))
            unpackVoList.add(PrintOrderUtils.convertToUnitVo(unit))
        }
        item.unpackList = unpackBeanList
        if (1 == bizType) {
            val addVo = AddStockVo(bean.packKind, bean.numberUnit ?: "")
            addVo.unpackListVo.addAll(unpackVoList)
            item.addStockVo = addVo
        } else if (3 == bizType || 4 == bizType) {
            val editVo = EditStockVo(bean.packKind)
            editVo.unpackListVo.addAll(unpackVoList)
            editVo.numberUnit = bean.numberUnit ?: ""
            item.editStockVo = editVo
        }
        item.goodsFieldList.addAll(buildFieldList(batchEnabled, item))
        item.inputStatusList.addAll(buildInputStatusList(item.goodsFieldList))
        return item
    }

    /**
     * Chooses recalculation by pack type. Pack types not named here are not recalculated.
     */
    private fun updateInputByType(inputState: ModelInputState, item: StockEditForm, bizType: Int) {
        val modelKey = inputState.modelKey
        when (item.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> recalcFromNumber(modelKey, item)
            OrderConstant.PACK_TYPE_FREE, OrderConstant.PACK_TYPE_NONE, OrderConstant.PACK_TYPE_OUTSKIRT -> recalcCost(modelKey, item)
            OrderConstant.PACK_TYPE_UNIT_CONVER -> recalcPackUnits(bizType, modelKey, item)
        }
    }

    /**
     * Keeps price and cost consistent for weighed rows. A cost edit sets the price from
     * calcAverageCost(cost, weight); any other edit sets the cost from calcAmount(price, weight).
     * For example, weight 4 with cost 20 uses calcAverageCost(20, 4). The derived value is also
     * written into the matching input state so the keypad shows it.
     */
    private fun recalcCost(modelKey: String, item: StockEditForm) {
        if (modelKey.contains("GOODS_FIELD_COST")) {
            val inputValue = item.weightInputValue ?: BigDecimal.ZERO
            // With a zero or missing weight, the price stays as it was.
            if (DecimalUtils.isGreater(inputValue, BigDecimal.ZERO)) {
                val costValue = item.costInputValue ?: BigDecimal.ZERO
                val amount = item.weightInputValue ?: BigDecimal.ZERO
                item.unitPriceInputValue = StockDisplayUtils.calcAverageCost(costValue, amount)
                val value = BigDecimalUtils.nonNullDecimal(item.unitPriceInputValue).toString()
                StockDisplayUtils.setInputValueByKey("GOODS_FIELD_UNIT_PRICE", value, item.inputStatusList)
            }
        } else {
            val priceValue = item.unitPriceInputValue ?: BigDecimal.ZERO
            val amount = item.weightInputValue ?: BigDecimal.ZERO
            item.costInputValue = StockDisplayUtils.calcAmount(priceValue, amount)
            val value = BigDecimalUtils.nonNullDecimal(item.costInputValue).toString()
            StockDisplayUtils.setInputValueByKey("GOODS_FIELD_COST", value, item.inputStatusList)
        }
    }

    /**
     * Per-unit version for pack unit rows, matching keys exactly rather than by contains. A cost
     * edit on a unit with number above zero sets its price from calcAverageCost(cost, number). A
     * number or price edit sets its cost from calcAmount(number, price). Only units whose key
     * matches change.
     */
    private fun recalcPackUnits(bizType: Int, modelKey: String, item: StockEditForm) {
        // An unknown bizType uses an empty list, so nothing is recalculated.
        val unpackList = when (bizType) {
            1 -> item.addStockVo?.unpackListVo!!
            3, 4 -> item.editStockVo?.unpackListVo!!
            else -> ArrayList<ProductUnitBean>()
        }
        val productKey = if (2 == stockMode) item.productId.toString() + item.uuid else item.productId.toString()
        if (modelKey.contains("GOODS_FIELD_COST")) {
            unpackList.forEach { unit ->
                if (modelKey == "GOODS_FIELD_COST_${productKey}_${unit.key}") {
                    val amount = unit.number
                    if (DecimalUtils.isGreater(amount, BigDecimal.ZERO)) {
                        val costValue = unit.costValue
                        unit.price = StockDisplayUtils.calcAverageCost(costValue, amount)
                        val priceKey = "GOODS_FIELD_UNIT_PRICE_${productKey}_${unit.key}"
                        val priceValue = BigDecimalUtils.nonNullDecimal(unit.price).toString()
                        StockDisplayUtils.setInputValueByKey(priceKey, priceValue, item.inputStatusList)
                    }
                }
            }
        } else {
            unpackList.forEach { unit ->
                if (modelKey == "GOODS_FIELD_NUMBER_${productKey}_${unit.key}"
                    || modelKey == "GOODS_FIELD_UNIT_PRICE_${productKey}_${unit.key}"
                ) {
                    val amount = unit.number
                    val priceValue = unit.price
                    unit.costValue = StockDisplayUtils.calcAmount(amount, priceValue)
                    val costKey = "GOODS_FIELD_COST_${productKey}_${unit.key}"
                    val costValue = BigDecimalUtils.nonNullDecimal(unit.costValue).toString()
                    StockDisplayUtils.setInputValueByKey(costKey, costValue, item.inputStatusList)
                }
            }
        }
    }

    /**
     * Weight is always reset to number times packWeight first. The priced amount is the number, or
     * that weight when purchaseUnitType is 2. For example, number 3, packWeight 2 and type 2 price
     * an amount of 6. A cost edit then uses calcAverageCost(cost, 6), and other edits use
     * calcAmount(price, 6).
     */
    private fun recalcFromNumber(modelKey: String, item: StockEditForm) {
        item.weightInputValue = BigDecimalUtils.multiply2(item.numberInputValue, item.packWeight)
        if (modelKey.contains("GOODS_FIELD_COST")) {
            val inputValue = item.numberInputValue ?: BigDecimal.ZERO
            // The guard tests the number, so a zero or missing number leaves the price untouched.
            if (DecimalUtils.isGreater(inputValue, BigDecimal.ZERO)) {
                var amount = item.numberInputValue ?: BigDecimal.ZERO
                if (2 == item.purchaseUnitType) {
                    amount = BigDecimalUtils.multiply2(amount, item.packWeight)
                }
                val costValue = item.costInputValue ?: BigDecimal.ZERO
                item.unitPriceInputValue = StockDisplayUtils.calcAverageCost(costValue, amount)
                val value = BigDecimalUtils.nonNullDecimal(item.unitPriceInputValue).toString()
                StockDisplayUtils.setInputValueByKey("GOODS_FIELD_UNIT_PRICE", value, item.inputStatusList)
            }
        } else {
            var amount = item.numberInputValue ?: BigDecimal.ZERO
            if (2 == item.purchaseUnitType) {
                amount = BigDecimalUtils.multiply2(amount, item.packWeight)
            }
            val priceValue = item.unitPriceInputValue ?: BigDecimal.ZERO
            item.costInputValue = StockDisplayUtils.calcAmount(priceValue, amount)
            val value = BigDecimalUtils.nonNullDecimal(item.costInputValue).toString()
            StockDisplayUtils.setInputValueByKey("GOODS_FIELD_COST", value, item.inputStatusList)
        }
    }

    /**
     * True only while a view exists and returns an activity.
     */
    private fun hasValidContext(): Boolean = view?.getActivity() != null

    /**
     * Unselects every field of the keypad presenter's current row, which is the previously shown
     * row. Callers then select fields on the new row.
     */
    private fun clearSelection() {
        inputView.getCurrentItem()?.let { bean ->
            for (state in bean.inputStatusList) {
                state.selected = false
            }
        }
    }

    fun requestDelete(item: StockEditForm) {
        deleteProduct(false, item)
    }

    /**
     * force skips the enableDelete check. Without it, a row with changed stock only produces a
     * message. Otherwise the row is passed to view.updateItem.
     */
    fun deleteProduct(force: Boolean, item: StockEditForm) {
        if (!force && !item.enableDelete) {
            view?.showMessage3("货品库存已变更，无法删除")
            return
        }
        view?.updateItem(item)
    }

    /**
     * Linear search using isSameProduct, so the match rule follows stockMode. Returns -1 when the
     * row is absent.
     */
    fun indexOfProduct(target: StockEditForm, items: List<StockEditForm>): Int {
        var index = 0
        for (product in items) {
            if (isSameProduct(target, product)) return index
            index++
        }
        return -1
    }

    /**
     * Loads an existing record by uuid. A null or empty uuid shows a toast and unchecks the view
     * without sending a request. Items are mapped inline like toDetailItems, but batchStatus comes
     * from the record status and no supplier is set. The rows then go to applyDetailProducts and
     * the raw result to primaryListener.
     */
    private fun loadRecordProducts(uuid: String?) {
        if (TextUtils.isEmpty(uuid)) {
            view?.showToast("请刷新页面后重试")
            view?.setChecked(false)
            return
        }
        view?.showLoading()
        ServiceLocator.getServiceA().viewStuff(uuid!!)
            .enqueue(object : BaseCallback<AgentBatchDetail>(true, this) {
                override fun onResponseResult(call: CallHolder, result: AgentBatchDetail) {
                    val products = ArrayList<ModifyProductListItem>()
                    result.productList.forEach { detail ->
                        val temp = ModifyProductListItem(
                            detail.id, detail.productStatus, detail.productName, detail.packWeight,
                            detail.packKind, detail.purchaseNumber, detail.purchaseWeight, detail.purchaseUnitPrice,
                            detail.purchaseAmount, detail.numberUnit, WeightUnitUtils.getWeightUnit(), detail.stockModifyFlag,
                            toGoodsUnits(detail.unitList), detail.purchaseUnitType
                        ).apply {
                            headId = detail.headId
                            uniteStock = detail.uniteStock
                            batchStatus = detail.status
                            remark = detail.remark
                        }
                        products.add(temp)
                    }
                    applyDetailProducts(products)
                    primaryListener?.onResult(result)
                }

                override fun handException(statusCode: String?, errorMessage: String?) {
                    super.handException(statusCode, errorMessage)
                    view?.setChecked(false)
                }

                override fun onNetworkFail(statusCode: String?, error: String?) {
                    super.onNetworkFail(statusCode, error)
                    view?.setChecked(false)
                }

                override fun onResponseNoStatus() {
                    view?.dismissLoading()
                }
            })
    }

    /**
     * Same request flow as loadRecordProducts, but uses the personal storage request and
     * toDetailItems, reports to secondaryListener and calls setLoading2.
     */
    private fun loadDetailProducts(uuid: String?) {
        if (TextUtils.isEmpty(uuid)) {
            view?.showToast("请刷新页面后重试")
            view?.setChecked(false)
            return
        }
        view?.showLoading()
        ServiceLocator.getServiceA().viewPersonalStorage(uuid!!)
            .enqueue(object : BaseCallback<PersonalInventoryDetail>(true, this) {
                override fun onResponseResult(call: CallHolder, result: PersonalInventoryDetail) {
                    applyDetailProducts(toDetailItems(result.productList))
                    secondaryListener?.onValue(result)
                    view?.setLoading2(true)
                }

                override fun handException(statusCode: String?, errorMessage: String?) {
                    super.handException(statusCode, errorMessage)
                    view?.setChecked(false)
                }

                override fun onNetworkFail(statusCode: String?, error: String?) {
                    super.onNetworkFail(statusCode, error)
                    view?.setChecked(false)
                }

                override fun onResponseNoStatus() {
                    view?.dismissLoading()
                }
            })
    }

    /**
     * A productStatus of 0 yields no fields, so such a row has no input states and reselectProduct
     * skips it. Keys end with productKey, and pack unit keys add the unit key, as in
     * GOODS_FIELD_NUMBER_12_u1. When details is true, pack unit rows get per-unit price and cost
     * fields, and other rows get the shared ones from buildPriceFields.
     */
    private fun buildFieldList(details: Boolean, item: StockEditForm): ArrayList<FormField> {
        if (item.productStatus == 0) {
            return ArrayList()
        }
        val productKey = if (2 == stockMode) item.productId.toString() + item.uuid
                         else item.productId.toString()
        var dataList = ArrayList<FormField>()
        when (item.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                val value = BigDecimalUtils.nonNullDecimal(item.numberInputValue).toString()
                dataList.add(buildDisplayField("GOODS_FIELD_NUMBER_$productKey", value, "入库数量", item.numberUnit))
            }
            OrderConstant.PACK_TYPE_FREE -> {
                val value = BigDecimalUtils.nonNullDecimal(item.numberInputValue).toString()
                dataList.add(buildDisplayField("GOODS_FIELD_NUMBER_$productKey", value, "入库数量", item.numberUnit))
                val weight = BigDecimalUtils.nonNullDecimal(item.weightInputValue).toString()
                dataList.add(buildDisplayField("GOODS_FIELD_WEIGHT_$productKey", weight, "入库重量", WeightUnitUtils.getWeightUnit()))
            }
            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                for (unit in item.unpackList) {
                    // Units of type 1 get the quantity heading, and every other or null type gets
                    // the weight heading. The unit's stock is the starting value.
                    val headText = if (unit.type != null && 1 == unit.type) "入库数量" else "入库重量"
                    val value = BigDecimalUtils.nonNullDecimal(unit.stock).toString()
                    // unit.key and unitName must be non-null for pack unit rows.
                    dataList.add(buildDisplayField("GOODS_FIELD_NUMBER_${productKey}_${unit.key!!}", value, headText, unit.unitName!!))
                    if (details) {
                        val price = BigDecimalUtils.nonNullDecimal(unit.price).toString()
                        dataList.add(buildDisplayField("GOODS_FIELD_UNIT_PRICE_${productKey}_${unit.key!!}", price, "采购单价", "元/${unit.unitName}"))
                        val amount = BigDecimalUtils.nonNullDecimal(unit.purchaseAmount).toString()
                        dataList.add(buildDisplayField("GOODS_FIELD_COST_${productKey}_${unit.key!!}", amount, "采购金额", ""))
                    }
                }
            }
            else -> {
                val value = BigDecimalUtils.nonNullDecimal(item.weightInputValue).toString()
                dataList.add(buildDisplayField("GOODS_FIELD_WEIGHT_$productKey", value, "入库重量", WeightUnitUtils.getWeightUnit()))
            }
        }
        if (details) {
            dataList.addAll(buildPriceFields(item))
        }
        return dataList
    }

    /**
     * Creates one state per field in the same order, with value and hint both starting from the
     * field value. selectInputStatus steps through fields in this order.
     */
    private fun buildInputStatusList(fields: ArrayList<FormField>): Collection<ModelInputState> {
        val states = ArrayList<ModelInputState>()
        for (field in fields) {
            val state = ModelInputState()
            state.modelKey = field.key
            state.inputValue = field.value
            state.inputHintValue = field.value
            states.add(state)
        }
        return states
    }

    /**
     * Copies products of the supplier's last batch into add rows. It returns early without a live
     * activity, both before the request and when the reply arrives. Duplicate names only raise a
     * toast. A null or empty product list adds no rows, and onResponseNoStatus also posts a
     * RefreshEvent.
     */
    private fun loadTakeLastBatch(supplierId: Long, batchSaleType: Int, takeLastBatchStock: Boolean) {
        if (!hasValidContext()) return
        view?.showLoading()
        ServiceLocator.getServiceA().listBatchProducts(supplierId, batchSaleType, takeLastBatchStock)
            .enqueue(object : BaseCallback<LastBatchProducts>(true, this) {
                override fun onResponseResult(call: CallHolder, result: LastBatchProducts) {
                    if (!hasValidContext()) return
                    val products = result.productList
                    val duplicates = result.duplicateProductList
                    if (duplicates != null && !duplicates.isEmpty()) {
                        view?.showToast("存在重名货品，请新增并添加")
                    }
                    if (products != null && !products.isEmpty()) {
                        applyProducts(products)
                    }
                    view?.setLoading2(true)
                }

                override fun onResponseNoStatus() {
                    view?.dismissLoading()
                    EventBusHelper.getInstance().post(RefreshEvent())
                }
            })
    }

    fun getSelectedItem(): StockEditForm? = inputView.getCurrentItem()

    /**
     * Returns the first selected state. After selectInputStatus runs, at most one state of the row
     * is selected.
     */
    private fun findSelectedStatus(item: StockEditForm): ModelInputState? {
        for (state in item.inputStatusList) {
            if (state.selected) return state
        }
        return null
    }

    /**
     * Pack unit rows add every unit's number and cost but no weight; other rows add number, weight
     * and cost. For example, a free row with 2, 5 and 30, plus a pack unit row whose units have
     * numbers 1 and 3 and costs 10 and 20, gives number 6, weight 5 and cost 60.
     */
    fun summarizeTotals(bizType: Int, items: List<StockEditForm>): WeightCost {
        var totalNumber = BigDecimal.ZERO
        var totalWeight = BigDecimal.ZERO
        var totalCost = BigDecimal.ZERO
        for (item in items) {
            if (OrderConstant.PACK_TYPE_UNIT_CONVER == item.packType) {
                val units = StockDisplayUtils.getUnpackListForType(bizType, item)
                for (unit in units) {
                    totalNumber = BigDecimalUtils.add2(unit.number, totalNumber)
                    totalCost = BigDecimalUtils.add2(unit.costValue, totalCost)
                }
            } else {
                totalNumber = BigDecimalUtils.add2(item.numberInputValue, totalNumber)
                totalWeight = BigDecimalUtils.add2(item.weightInputValue, totalWeight)
                totalCost = BigDecimalUtils.add2(item.costInputValue, totalCost)
            }
        }
        return WeightCost(totalNumber, totalWeight, totalCost)
    }

    /**
     * True when the row has no fields or its last field is selected, which tells reselectProduct
     * to move on to the next row. With one field, that field's selection decides.
     */
    fun isSelectionAtEnd(item: StockEditForm): Boolean {
        if (item.inputStatusList.isEmpty()) return true
        val lastIndex = item.inputStatusList.size
        return if (1 == lastIndex) {
            item.inputStatusList[0].selected
        } else {
            item.inputStatusList[lastIndex - 1].selected
        }
    }
}
