/*
 * Extension functions for the retail batch stock editor fragment, which handles three page types:
 * 1 is stock-in, 3 edits an existing batch and 4 is a purchase return. setupRecyclerView and
 * initBatchView wire the list, presenter, adapter, bottom buttons and view-model observers.
 * Presenter callbacks feed finance and refund details back into pageParam through
 * applyFinanceResult and applyItemResult. refreshButtons, refreshSummary and refreshRemarkView
 * redraw the page from pageParam and productList. On confirm, a missing keyword is fetched first
 * with fetchUuidThen, and the submit call for the page type runs once the keyword is set.
 */
package app.incoming.editor2

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.SessionManager
import app.model2.PersonalInventoryDetail
import app.model2.ReturnSupplierBean
import app.model2.SimpleSupplierBean
import app.model2.StockEditForm as StockIncomingInputBean
import app.model2.SupplierBean
import com.cydatra.cxm.caixm.goodsinventory.dialog.BatchFeeManageDialog
import com.cydatra.cxm.caixm.goodsinventory.dialog.GoodsListSortDialog
import com.cydatra.cxm.caixm.goodsinventory.retail.BatchIncomingEditorFragment4Retail
import com.cydatra.cxm.caixm.goodsinventory.retail.CreateOrModifyBatchFeeDialog
import com.cydatra.cxm.caixm.goodsinventory.retail.SelectShipperBatchDialog4Retail
import com.cydatra.cxm.caixm.goodsinventory.retail.adapter.GoodsIncomingEditAdapter4Retail
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheHelper
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.GsonUtils as DeepCopyUtils
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.batch.BatchFeeItem
import app.batch.BatchFeeSaveModel
import app.batch.RefundDetail
import app.util2.DateUtils
import app.util2.StringUtils
import app.util2.ViewUtils
import app.util2.throttleClicks
import app.callback3.ResultListener
import app.goods.fields.StatusListener
import app.goods.fields.StockInputPresenter
import app.goods.fields.ValueListener
import app.datepicker.DateTimePickerPopup
import app.datepicker.GoodsSortListener as SelectionListener
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar.ClickCallback as ClickListener
import app.dialog.SaveInventoryDialog
import valritec.KeypadPresenter
import viewlisteners.ViewItemListener
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import java.util.Calendar
import java.util.Date

/**
 * Submit wrappers for the fetchUuidThen callbacks: each checks keyword again and shows the retry
 * toast if it is still empty, so an empty keyword never reaches the submit call.
 */
internal fun BatchIncomingEditorFragment4Retail.submitStockIn() {
  if (TextUtils.isEmpty(keyword)) {
    showToast("请稍候重试")
  } else {
    submitAddStock(keyword)
  }
}

internal fun BatchIncomingEditorFragment4Retail.submitFinanceBatch() {
  if (TextUtils.isEmpty(keyword)) {
    showToast("请稍候重试")
  } else {
    submitEditStock(keyword)
  }
}

internal fun BatchIncomingEditorFragment4Retail.submitReturnBatch() {
  if (TextUtils.isEmpty(keyword)) {
    showToast("请稍候重试")
  } else {
    submitReturnStock(keyword)
  }
}

/**
 * Despite its name, this only posts the fragment's modified flag as a loading event; the cancel
 * button calls it.
 */
internal fun BatchIncomingEditorFragment4Retail.toggleSelectAll(view: View): Unit {
    postLoadingEvent(modified)
}

internal fun BatchIncomingEditorFragment4Retail.openBatchFeeDialog(view: View) {
    // The !! throws if copyList returns null; every supplier in the result is marked checked
    // before the dialog opens.
    var shareSuppliers = DeepCopyUtils.copyList(getSelectedSuppliers())!!
    for (supplier in shareSuppliers) {
        supplier.check = true
    }
    val createBatchFeeDialog =
            CreateOrModifyBatchFeeDialog(shareSuppliers, object : ResultListener {
                override fun onResult(id: Long?, data: BatchFeeSaveModel) {
                    // New fee items get id 0L and the current time as their time value; their
                    // share settings and images come from the dialog's save model.
                    val item = BatchFeeItem(
                            data.amount,
                            data.categoryId,
                            data.createUid,
                            0L,
                            data.method,
                            data.remark,
                            data.categoryName,
                            System.currentTimeMillis(),
                            data.type,
                            data.sendBack
                    )

                    item.isShareAll = data.isShareAll
                    item.updateFlag = data.updateFlag
                    item.shareSupplierList = DeepCopyUtils.copyList(data.shareSupplierList)
                    item.imgs = DeepCopyUtils.copyList(data.imgs)
                    viewModel.addItem(item)
                }
            })
    // Opens the dialog in share-all mode with the adapted supplier list.
    createBatchFeeDialog.shareAll = true
    createBatchFeeDialog.showWithView(binding.root, requireActivity())
}

internal fun BatchIncomingEditorFragment4Retail.openGoodsSortDialog(view: View) {
    // 只有启用且状态为5的货品参与排序
    val sortableProducts = productList
        .filter { it.productStatus != 0 && it.batchStatus == 5 }

    val productCopies = sortableProducts
        .toMutableList()

    GoodsListSortDialog(true, productCopies, object : SelectionListener {
        override fun onSelectionChanged(items: List<StockIncomingInputBean>) {
            // Products that were not offered for sorting are kept and appended after the sorted
            // ones. For example, with products A (sortable), B (disabled) and C (sortable), a
            // dialog result of [C, A] gives [C, A, B].
            val nonInvalidProducts = productList
                .filter { !(it.productStatus != 0 && it.batchStatus == 5) }

            productList.clear()
            productList.addAll(items)
            productList.addAll(nonInvalidProducts)

            adapter.setList(productList)

            // After reordering, the presenter is pointed at the new first product and the list
            // scrolls to the top so that product is in view.
            stockInputPresenter.showFirstProduct(productList)
            scrollToTop()
        }
    }).showInActivity(requireActivity())
}

internal fun BatchIncomingEditorFragment4Retail.openRemarkDialog(view: View) {
    editRemark()
}

/**
 * Build order matters: the presenter is created and stored in stockInputPresenter before the
 * adapter, because the adapter's constructor takes it. The adapter starts with an empty list and
 * is filled later through setList.
 */
internal fun BatchIncomingEditorFragment4Retail.setupRecyclerView() {
    binding.listContent.mode = PullToRefreshBase.Mode.DISABLED
    listView = binding.listContent.refreshableView
    hostView = binding.layoutTouchView

    goodsInputView = KeypadPresenter(context)

    val inventoryPresenter = StockInputPresenter(
            pageType,
            pageParam.batchSaleType,
            pageParam.goodsManageType,
            this,
            goodsInputView
    )
    // Finance detail results go through onFinanceSelected to applyFinanceResult, and refund detail
    // results go through onItemSelected to applyItemResult.
    inventoryPresenter.secondaryListener = (object : ValueListener {
        override fun onValue(vo: PersonalInventoryDetail) {
            onFinanceSelected(vo)
        }
    })
    inventoryPresenter.resultListener = (object : StatusListener {
        override fun onStatus(vo: RefundDetail) {
            onItemSelected(vo)
        }
    })
    stockInputPresenter = inventoryPresenter

    adapter = GoodsIncomingEditAdapter4Retail(
            costMode,
            stockInputPresenter,
            inputListener,
            ArrayList()
    )

    adapter.setClickListener(object : ViewItemListener {
        override fun onItemClick(item: StockIncomingInputBean, view: View) {
            showPriceTypePopup(item, view)
        }
    })
    adapter.setOnItemChildClickListener { quickAdapter, view, position ->
        onItemChildClick(quickAdapter, view, position)
    }
    // The totals footer goes at index 0, and refreshSummary writes into its tv_num, tv_weight and
    // tv_cost views.
    adapter.addFooterView(totalBinding.getRoot(), 0)

    refreshRemarkView()
    refreshCreateTimeVisibility()
}
internal fun BatchIncomingEditorFragment4Retail.onItemChildClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int,
) {
    val item = adapter.data[position] as StockIncomingInputBean
    val clickId = view.id
    if (clickId == R.id.iv_delete) {
        // The supplier id is read before requestDelete so onSupplierChanged still gets the deleted
        // item's supplier.
        val key = item.supplierId
        stockInputPresenter.requestDelete(item)
        onSupplierChanged(key)
    } else if (clickId == R.id.tvSupplierName) {
        // Supplier changes are refused when stock has already changed (enableDelete false) or when
        // the product is disabled (productStatus 0).
        if (!item.enableDelete) {
            showTip("货品库存已变更，无法修改")
            return
        }
        if (item.productStatus == 0) {
            showTip("货品已停用，无法修改")
            return
        }
        // Records the item being edited before the shipper dialog opens.
        editingStore = item
        var supplierList: MutableList<SupplierBean> = ArrayList()
        // If the item has no supplier list, it is filled from the session's goods mapping, keyed
        // by the product id as a string. If that lookup gives null, the dialog opens with no
        // suppliers.
        if (item.supplierList.isNullOrEmpty()) {
            item.supplierList = SessionManager.getInstance().wareHouseManager.goodsListMapping.get(item.productId.toString()) as MutableList<ReturnSupplierBean>?
        }
        if (item.supplierList != null) {
            for (supplier in item.supplierList) {
                supplierList.add(SupplierBean(
                        supplier.supplierId,
                        supplier.supplierName,
                        CacheHelper.getInstance().toPinyinFirst(supplier.supplierName),
                        false,
                        pageParam.goodsManageType)
                )
            }
        }

        // The second flag is false only on the return page (type 4); an item without a supplier id
        // passes 0L as the current selection.
        val dialog = SelectShipperBatchDialog4Retail(true, 4 != pageType, false, item.supplierId ?: 0L, supplierList)
        dialog.showWithView(binding.getRoot(), requireActivity())
    }
}

/**
 * Copies the remark, fee list and capitation way into pageParam. The page supplier is set only
 * when all products share one supplier id.
 */
internal fun BatchIncomingEditorFragment4Retail.applyFinanceResult(data: PersonalInventoryDetail) {
    pageParam.remark = if (data.remark == null) "" else data.remark
    pageParam.batchFeeList = convertFinanceList(data)
    pageParam.capitationWay = data.capitationWay
    // The set holds distinct supplier ids in order. Size 1 means every product with a supplier has
    // the same id, for example ids [7, 7] give {7}.
    val supplierSet = LinkedHashSet<Long?>()
    for (product in data.productList) {
        if (product.supplier != null) {
            supplierSet.add(product.supplier.personId)
        }
    }
    if (supplierSet.size == 1) {
        val productInfo = data.productList.firstOrNull()
        // The page supplier comes from the first product, so if that product has no supplier,
        // pageParam keeps its old supplier even when the set has one id.
        if (productInfo != null && productInfo.supplier != null) {
            pageParam.supplierId = productInfo.supplier.personId
            pageParam.supplierName = productInfo.supplier.personName
        }
    }
    refreshRemarkView()

    // Fee items are copied into a fresh list before being handed to the view model; a null fee
    // list gives an empty list.
    val feeItems: MutableList<BatchFeeItem> = ArrayList()

    if (pageParam.batchFeeList != null) {
        for (item in pageParam.batchFeeList) {
            feeItems.add(item)
        }
    }

    viewModel.setGoods(feeItems)
    initCapitationWay()
}

/**
 * Same single-supplier rule as applyFinanceResult, applied to the refund item list. Only a
 * non-null item list is scanned, and supplier ids are converted to Long.
 */
internal fun BatchIncomingEditorFragment4Retail.applyItemResult(data: RefundDetail) {
    pageParam.remark = if (data.remark == null) "" else data.remark
    if (data.itemList != null) {
        val supplierSet = LinkedHashSet<Long?>()
        for (item in data.itemList) {
            if (item.supplierId != null) {
                supplierSet.add(item.supplierId.toLong())
            }
        }
        if (supplierSet.size == 1) {
            val info = data.itemList.firstOrNull()
            if (info != null) {
                pageParam.supplierId = if (info.supplierId == null) null else info.supplierId.toLong()
                pageParam.supplierName = info.supplierName
            }
        }
    }
    refreshRemarkView()
}

internal fun BatchIncomingEditorFragment4Retail.setPageRemark(text: String) {
    pageParam.remark = text
    refreshRemarkView()
}

internal fun BatchIncomingEditorFragment4Retail.showCreateTime(time: Long) {
    // The chosen time is stored in lastPersonId. A value of 0 or less means no fixed time: the
    // label shows the current-time text and the clear icon is hidden.
    lastPersonId = time
    if (time > 0) {
        binding.tvBatchCreateTime.setText("入库时间:" + DateUtils.formatDateTime(time))
        binding.ivCleanDate.setVisibility(View.VISIBLE)
    } else {
        binding.tvBatchCreateTime.setText("入库时间: 当前时间")
        binding.ivCleanDate.setVisibility(View.GONE)
    }
}

internal fun BatchIncomingEditorFragment4Retail.showAmountText(text: String) {
    binding.layoutBottomButton.purchasingTotalText.setText(text)
    // Long totals use a smaller font: "12345.67" has 8 characters and is shown at 24sp, while
    // "1234.56" has 7 and stays at 28sp.
    val textSize = (if (text.length > 7) 24 else 28).toFloat()
    binding.layoutBottomButton.purchasingTotalText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
}

internal fun BatchIncomingEditorFragment4Retail.showTimePicker() {
    // The earliest selectable time is three months back at 01:00:00.000 on that day.
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, -3)
    calendar.set(Calendar.HOUR_OF_DAY, 1)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    var minDate = calendar.getTime().time
    var width: Int = binding.layoutDatePick.getWidth()
    // Before layout the width is still 0, so the view is measured with unspecified specs (0, 0) to
    // get a usable width.
    if (width <= 0) {
        binding.layoutDatePick.measure(0, 0)
        width = binding.layoutDatePick.getMeasuredWidth()
    }
    // Centres the picker, which is 378dp wide, under the anchor. For example, if dp2px returns
    // 1134 and the anchor is 300px wide, the offset is 417; a negative result becomes 0, and the
    // value passed is negated to shift the popup left.
    val popupOffset = (PrinterUtils.dp2px(getContext(), 378f) - width) / 2
    val xOffset = if (popupOffset < 0) 0 else popupOffset
    DateTimePickerPopup.Builder(requireActivity())
            .setAnchor(binding.layoutDatePick)
            .setListener(object : DateTimePickerPopup.DateSelectionListener {
                override fun onDateSelected(selectedDate: Date) {
                    showCreateTime(selectedDate.getTime())
                    // When carrying over the last chosen time is enabled, the selection is saved
                    // under INVENTORY_REPLENISH_TIME. refreshCreateTimeVisibility reads it back,
                    // and resetCreateTime removes it.
                    if (SessionManager.getInstance().config.enableBringLastSelectTime()) {
                        //保存上次选择的补货时间
                        val config = LocalConfig()
                        config.key = "INVENTORY_REPLENISH_TIME"
                        config.value = selectedDate.getTime().toString()
                        PrinterFactory.createScannerDriver().saveConfig(config)
                    }
                }
            })
            .setTime(minDate)
            .setXOffset(xOffset * -1)
            .build().registerSwitchReceiver()
}

internal fun BatchIncomingEditorFragment4Retail.refreshRemarkView() {
    // A blank remark shows the placeholder label; otherwise the remark goes through
    // StringUtils.truncate with a limit of 4.
    binding.layoutBottomButton.remarkText.setText(
            if (pageParam.remark.isBlank()) "备注" else StringUtils.truncate(
                    pageParam.remark, 4
            )
    )
}

internal fun BatchIncomingEditorFragment4Retail.refreshButtons() {
    // 按页面类型设置标题、确认按钮文字及其可见性
    var enterTitle: String = ""
    var enterText: String = ""
    var enterVisibility: Int = View.GONE
    // Only page type 3 shows the cancel button. Page type 4 also relabels the total as the return
    // total. Any other page type gets an empty title and confirm text.
    when (pageType) {
        3 -> {
            enterText = "保存"
            enterVisibility = View.VISIBLE
            if (pageParam.batchSaleType == 1) {
                enterTitle = pageParam.supplierName ?: ""
            } else {
                enterTitle =  "修改入库单"
            }
        }

        4 -> {
            enterText = "保存"
            // A null returnId counts as 0, so only a positive id shows the modify-return title;
            // otherwise the new-return title is shown.
            enterTitle = if ((pageParam.returnId
                    ?: 0) > 0
            ) "修改退货" else "采购退货"
            binding.layoutBottomButton.purchasingTotalTagText.setText("退货总计")
        }

        1 -> {
            enterText = "确定"
            if (pageParam.batchSaleType == 1) {
                enterTitle = pageParam.supplierName ?: ""
            } else {
                enterTitle =  "入库单"
            }
        }

    }
    binding.tvTitle.setText(enterTitle)
    binding.layoutBottomButton.confirmText.setText(enterText)
    binding.layoutBottomButton.cancelText.setVisibility(enterVisibility)
}

internal fun BatchIncomingEditorFragment4Retail.refreshSummary() {
    // The bottom amount is the products' cost plus the value currently shown in totalSpendText.
    // For example, cost 100 and a shown spend of 20 display "120". Update totalSpendText before
    // calling this, or the sum uses the old value.
    val item = stockInputPresenter.summarizeTotals(pageType, productList)
    totalBinding.getRoot().findViewById<TextView>(R.id.tv_num)
            .setText(BigDecimalUtils.nonNullDecimal(item.number).toString() + "")
    totalBinding.getRoot().findViewById<TextView>(R.id.tv_weight)
            .setText(BigDecimalUtils.nonNullDecimal(item.weight).toString() + "")
    // The cost cell of the footer is written only in cost mode.
    if (costMode) {
        totalBinding.getRoot().findViewById<TextView>(R.id.tv_cost)
                .setText(BigDecimalUtils.nonNullDecimal(item.cost).toString() + "")
    }
    showAmountText(
            BigDecimalUtils.nonNullDecimal(
                    BigDecimalUtils.add2(
                            item.cost,
                            DecimalUtils.toBigDecimal(binding.layoutBottomButton.totalSpendText.getText().toString())
                    )
            ).toString() + ""
    )
}

internal fun BatchIncomingEditorFragment4Retail.onFinanceSelected(data: PersonalInventoryDetail): Unit {
        applyFinanceResult(data)
}

internal fun BatchIncomingEditorFragment4Retail.onItemSelected(data: RefundDetail): Unit {
        applyItemResult(data)
}

internal fun BatchIncomingEditorFragment4Retail.editRemark(): Unit {
    showCustomDialog(
            4,
            100,
            "",
            pageParam.remark,
            "请输入备注内容"
    ) { input -> onRemarkInput(input) }
}

internal fun BatchIncomingEditorFragment4Retail.onRemarkInput(value: String): Unit {
    // Input that arrives after the fragment is no longer loaded is ignored. Input equal to the
    // hint text is treated as an empty remark.
    if (!isLoaded()) {
        return
    }
    var remark = value
    if ("请输入备注内容" == value) {
        remark = ""
    }
    binding.layoutBottomButton.remarkText.text=remark
    setPageRemark(remark)
}

internal fun BatchIncomingEditorFragment4Retail.checkFinanceFee(): Boolean {
    // Outside cost mode there is nothing to check. In cost mode, fees with type 2 and sendBack
    // true are listed, one line per fee with its name and amount.
    if (!costMode) {
        return true
    }
    val builder = StringBuilder()
    for (item in viewModel.getGoodsList()) {
        if (2 == item.type && item.sendBack == true) {
            builder.append(item.value + " " + BigDecimalUtils.nonNullDecimal(item.amount) + "元\n")
        }
    }
    // If any such fee exists, a confirmation dialog opens and false is returned, so onConfirmClick
    // stops. The first button ends fee editing and opens the fee manager. The second button
    // submits the edit directly, fetching the keyword first if it is empty, without running
    // checkCapitationWay again.
    if (builder.isNotEmpty()) {
        SaveInventoryDialog(
                requireActivity(), builder.toString(),
                object : ClickListener {
                    override fun onClick() {
                        viewModel.getEditing().postValue(false)
                        BatchFeeManageDialog(false).showWithView(
                                binding.root,
                                requireActivity())
                    }
                },
                object : ClickListener {
                    override fun onClick() {
                        if (TextUtils.isEmpty(keyword)) {
                            showLoading()
                            fetchUuidThen(true) {
                                if (TextUtils.isEmpty(keyword)) {
                                    showToast("请稍候重试")
                                } else {
                                    submitEditStock(keyword)
                                }
                            }
                        } else {
                            submitEditStock(
                                    keyword
                            )
                        }
                    }
                }).show()
        return false
    }
    return true
}

internal fun BatchIncomingEditorFragment4Retail.resetCreateTime(): Unit {
    // Shows the current-time label and deletes the saved replenish time, so the next page load
    // also starts from the current time.
    showCreateTime(0L)
    //清除上次选择的补货时间
    PrinterFactory.createScannerDriver().removeConfig("INVENTORY_REPLENISH_TIME")
}

/**
 * Turns each finance record into a fee item; the item's time value is null. A missing category id
 * becomes "". Records with no suppliers are shared with all and get no share list.
 */
internal fun convertFinanceList(data: PersonalInventoryDetail): MutableList<BatchFeeItem> {
    val items: MutableList<BatchFeeItem> = ArrayList()
    if (data.financeList != null) {
        for (finance in data.financeList) {
            val categoryId = if (finance.categoryId == null) "" else finance.categoryId
            val item = BatchFeeItem(
                    finance.amount, categoryId, finance.createUid,
                    finance.id, finance.method, finance.remark,
                    finance.value, null as Long?, finance.financeType,
                    finance.sendBack)
            val bindSuppliers: MutableList<SimpleSupplierBean> = ArrayList()
            val suppliers = if (finance.supplierList == null) ArrayList() else finance.supplierList
            item.imgs = finance.imgs?.toMutableList()
            if (!suppliers.isEmpty()) {
                // Products without a supplier count as owner 0L, which matches the 0L placeholder
                // that unnamed or system-default suppliers map to.
                val ownerIds = data.productList.map {
                    if (it.supplier == null) 0L else it.supplier.personId
                }
                val supplierIds: MutableList<Long?> = ArrayList()
                for (supplier in suppliers) {
                    supplierIds.add(supplier.personId)
                    // Only a supplier with a non-zero id, a non-empty name and a code other than
                    // "系统默认" keeps its own entry; any other supplier becomes the 0L no-owner
                    // entry.
                    if (0L != supplier.personId && !TextUtils.isEmpty(supplier.personName) && "系统默认" != supplier.code) {
                        bindSuppliers.add(SimpleSupplierBean(supplier.personId, supplier.personName))
                    } else {
                        bindSuppliers.add(SimpleSupplierBean(0L, "无货主"))
                    }
                }
                // isShareAll is true when the fee's suppliers cover every product owner. For
                // example, owners [7, 0] with suppliers [7] give false, and with suppliers [7, 0]
                // give true.
                item.isShareAll = supplierIds.containsAll(ownerIds)
                item.shareSupplierList = bindSuppliers
            } else {
                item.isShareAll = true
            }
            items.add(item)
        }
    }

    return items
}

internal fun BatchIncomingEditorFragment4Retail.refreshCreateTimeVisibility(): Unit {
        // Only stock-in pages (type 1) show and wire the time picker row.
        val enableReplenishTime = pageType == 1
        binding.layoutDatePick.setVisibility(if (enableReplenishTime) View.VISIBLE else View.GONE)
        if (enableReplenishTime) {
            binding.layoutDatePick.setOnClickListener({ view -> onCreateTimeClick(view) })
            binding.layoutCleanDate.setOnClickListener({ view -> onClearCreateTimeClick(view) })
            binding.ivCleanDate.setOnClickListener({ view -> onResetCreateTimeClick(view) })
            // When carry-over is enabled, the saved replenish time is loaded. A missing config or
            // empty value gives 0, which shows the current-time label.
            val config = if (SessionManager.getInstance().config.enableBringLastSelectTime()) PrinterFactory.createScannerDriver().loadConfig("INVENTORY_REPLENISH_TIME") else null
            val lastTime = if (config != null && !TextUtils.isEmpty(config.value)) DecimalUtils.toLong(config.value) else 0L
            showCreateTime(lastTime)
        }
    }

internal fun BatchIncomingEditorFragment4Retail.onCreateTimeClick(view: View): Unit {
        showTimePicker()
    }

internal fun BatchIncomingEditorFragment4Retail.onClearCreateTimeClick(view: View): Unit {
        resetCreateTime()
    }
internal fun BatchIncomingEditorFragment4Retail.onResetCreateTimeClick(view: View): Unit {
        resetCreateTime()
    }

internal fun BatchIncomingEditorFragment4Retail.initBatchView(): Unit {
    binding.layoutBottomButton.confirmText.setOnClickListener { view -> onConfirmClick(view) }
    binding.layoutBottomButton.cancelText.setOnClickListener { view -> toggleSelectAll(view) }


    var views = arrayOf<View>(
        binding.layoutBottomButton.gotoModifyFeeText,
        binding.layoutBottomButton.modifySpendLayout,
        binding.layoutBottomButton.modifySpendIcon
    )
    // All three fee-summary views open the fee manager through throttled clicks, after fee editing
    // is switched off.
    throttleClicks(*views) {
        viewModel.getEditing().postValue(false)
        BatchFeeManageDialog(false).showWithView(
            binding.root,
            requireActivity()
        )
    }
    binding.layoutBottomButton.addSpendText.setOnClickListener { view -> openBatchFeeDialog(view) }
    binding.tvGoodsSort.setOnClickListener { view -> openGoodsSortDialog(view) }
    binding.layoutBottomButton.remarkLayout.setOnClickListener({ view -> openRemarkDialog(view) })
    initViews()
    // A one-column grid is used as the list layout.
    listView.setLayoutManager(GridLayoutManager(getContext(), 1))
    val animator = listView.getItemAnimator()
    if (animator is SimpleItemAnimator) {
        (animator as SimpleItemAnimator).setSupportsChangeAnimations(false)
    }
    listView.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
    listView.setAdapter(adapter)
    // When editing turns on and there are fees, the warning is shown in cost mode and every fee is
    // set to share with all. When editing turns off, the warning is hidden.
    viewModel.getEditing().observe(viewLifecycleOwner, Observer<Boolean> { editing ->
        if (editing) {
            val list = viewModel.getGoods().getValue()
            if (list == null) {
                return@Observer
            }
            if (list.isEmpty()) {
                return@Observer
            }
            if (costMode && binding.layoutBottomButton.warningLayout.getVisibility() != View.VISIBLE) {
                ViewUtils.show(binding.layoutBottomButton.warningLayout)
            }
            for (fee in list) {
                fee.isShareAll = true
            }
        } else {
            if (View.GONE != binding.layoutBottomButton.warningLayout.getVisibility()) {
                ViewUtils.hide(binding.layoutBottomButton.warningLayout)
            }
        }
    })
    // On every loading event, the repeat warning is shown if any adapter item has goodsRepeatWarn
    // set, and hidden otherwise.
    viewModel.getLoading().observe(viewLifecycleOwner, Observer<Boolean> { _ ->
        val repeatedItem = adapter.data.firstOrNull { it.goodsRepeatWarn }
                binding.layoutBottomButton.goodsRepeatWarningLayout.visibility = if (repeatedItem != null) View.VISIBLE else View.GONE
            })
    initAccrueButton()
}

internal fun BatchIncomingEditorFragment4Retail.onConfirmClick(view: View) {
    // 没有单号时先获取，获取后再提交
    when (pageType) {
        3 -> {
            if (!checkCapitationWay()) {
                return
            }
            if (!checkFinanceFee()) {
                return
            }
            // With no keyword, loading is shown and one is fetched; the submit call then runs in
            // the callback, and the wrapper checks the keyword again.
            if (TextUtils.isEmpty(keyword)) {
                showLoading()
                fetchUuidThen(true) {
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("请稍候重试")
                    } else {
                        submitFinanceBatch()
                    }
                }
            } else {
                submitEditStock(
                    keyword
                )
            }
        }
        1 -> {
            if (TextUtils.isEmpty(keyword)) {
                showLoading()
                fetchUuidThen(true) {
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("请稍候重试")
                    } else {
                        submitStockIn()
                    }
                }
            } else {
                submitAddStock(keyword)
            }
        }
        4 -> {
            if (TextUtils.isEmpty(keyword)) {
                showLoading()
                fetchUuidThen(true) {
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("请稍候重试")
                    } else {
                        submitReturnBatch()
                    }
                }
            } else {
                submitReturnStock(keyword)
            }
        }
    }
}
