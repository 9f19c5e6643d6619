/*
 * Extension functions that drive the batch incoming editor screen: they wire click handlers, build
 * the list adapter and input presenter, and copy loaded detail data into pageParam before
 * refreshing the header, remark and time labels from it. initBatchList assigns listView, adapter
 * and stockInputPresenter, which initListeners and refreshTotals then use, so it has to run first.
 * Save clicks branch on type 1, 3 or 4; when remark is empty a fetch runs first and the matching
 * retry function submits afterwards. An entry time picked in the date popup is kept in startTime
 * and, when the session setting allows, stored under the BATCH_REPLENISH_TIME config key and
 * restored by initCreateTimeSection.
 */
package app.incoming.editor

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.goodsinventory.adapter.GoodsIncomingEditAdapter
import com.cydatra.cxm.caixm.goodsinventory.dialog.BatchFeeManageDialog
import com.cydatra.cxm.caixm.goodsinventory.dialog.GoodsListSortDialog
import com.cydatra.cxm.caixm.goodsinventory.dialog.ModifyPlateNumberDialog
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingEditorFragment
import com.cydatra.cxm.caixm.goodsinventory.fragment.EditBatchSupplierDialog
import com.cydatra.cxm.caixm.goodsinventory.retail.CreateOrModifyBatchFeeDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrinterFactory
import app.batch.BatchFeeItem
import app.batch.CarSupplierInfo
import app.batch.RefundDetail
import app.model2.AgentBatchDetail
import app.goods.fields.StockInputPresenter
import app.goods.fields.ResultListener
import app.goods.fields.StatusListener
import app.datepicker.DateTimePickerPopup
import app.listener.RecordUpdateListener
import app.util2.DateUtils
import app.util2.StringUtils
import app.util2.ViewUtils
import app.util2.throttleClicks
import strings.StringReplaceUtils
import collection.ListUtils
import valritec.KeypadPresenter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

fun BatchIncomingEditorFragment.showPlateNumberDialog(v: View) {
    ModifyPlateNumberDialog(pageParam.plateNumber).showWithView(binding.root, hostActivity)
}

/**
 * Any other type value matches no branch and the click does nothing. With an empty remark the data
 * is fetched again through fetchIncomingIfIdle, and the retry callback decides whether to submit.
 */
fun BatchIncomingEditorFragment.onSaveButtonClick(v: View) {
    when (type) {
        1 -> {
            if (TextUtils.isEmpty(remark)) {
                showLoading()
                fetchIncomingIfIdle(true) { retrySubmitIncoming() }
            } else {
                submitAddStock(remark)
            }
        }
        3 -> {
            if (TextUtils.isEmpty(remark)) {
                showLoading()
                fetchIncomingIfIdle(true) { retryEditIncoming() }
            } else {
                submitPurchase(remark)
            }
        }
        4 -> {
            if (TextUtils.isEmpty(remark)) {
                showLoading()
                fetchIncomingIfIdle(true) { retryReturnSave() }
            } else {
                submitReturn(remark)
            }
        }
    }
}

/**
 * Runs after the refetch and submits only if remark is now non-empty; otherwise it just shows a
 * toast, so it never starts another fetch.
 */
fun BatchIncomingEditorFragment.retrySubmitIncoming() {
    if (!TextUtils.isEmpty(remark)) submitAddStock(remark) else showToast("请稍候重试")
}

fun BatchIncomingEditorFragment.retryEditIncoming() {
    if (!TextUtils.isEmpty(remark)) submitPurchase(remark) else showToast("请稍候重试")
}

fun BatchIncomingEditorFragment.retryReturnSave() {
    if (!TextUtils.isEmpty(remark)) submitReturn(remark) else showToast("请稍候重试")
}

fun BatchIncomingEditorFragment.onSecondaryActionClick(v: View) {
    postLoading(modified)
}

/**
 * Opens the fee dialog with an empty starting list and share-all preset; the saved result reaches
 * viewModel.addItem through BatchFeeSaveListener.
 */
fun BatchIncomingEditorFragment.onAddFeeClick(v: View) {
    CreateOrModifyBatchFeeDialog(ArrayList(), BatchFeeSaveListener(this)).apply {
        shareAll = true
        hideSettleEntry = true
    }.showWithView(binding.root, requireActivity())
}

fun BatchIncomingEditorFragment.onRemarkClick(v: View) {
    showRemarkInput()
}

fun BatchIncomingEditorFragment.initBatchList() {
    refreshList.mode = PullToRefreshBase.Mode.DISABLED
    listView = refreshList.refreshableView
    extraView = binding.layoutTouchView
    goodsInputView = KeypadPresenter(context)

    // The presenter reports a loaded batch detail through primaryListener and a return detail
    // through resultListener; each callback copies the data into pageParam and refreshes the
    // labels.
    stockInputPresenter = StockInputPresenter(type, pageParam.batchSaleType, pageParam.goodsManageType, this, goodsInputView).also { presenter ->
        presenter.primaryListener = ResultListener { applyDetailToFragment(it) }
        presenter.resultListener = StatusListener { applyReturnDetail(it) }
    }
    adapter = GoodsIncomingEditAdapter(showCost, stockInputPresenter, inputListener).also { adp ->
        adp.setItemClickListener { editForm, view -> showPriceTypeDialog(editForm, view) }
    }
    adapter.addFooterView(totalBinding.root, 0)
    // The size check keeps a click on a stale row position from indexing past the end of products.
    adapter.setOnItemChildClickListener { _, view, position ->
        if (view.id == R.id.iv_delete && products.size > position) {
            stockInputPresenter.requestDelete(products[position])
        }
    }

    refreshRemarkText()
    initCreateTimeSection()
}

/**
 * Each call replaces batchFeeList with a freshly converted list, so fees from an earlier load do
 * not pile up; a null remark becomes an empty string, which makes the remark label show its
 * placeholder.
 */
fun BatchIncomingEditorFragment.applyDetailToFragment(detail: AgentBatchDetail) {
    pageParam.apply {
        remark = detail.remark ?: ""
        supplierName = detail.supplierName
        carNo = detail.carNo
        capitationWay = detail.capitationWay
        batchFeeList = detail.toBatchFeeItems()
    }
    refreshRemarkText()
    refreshSupplierText()
    // viewModel gets its own ArrayList holding the same fee items, so adding or removing entries
    // there leaves pageParam.batchFeeList unchanged.
    viewModel.setGoods(ArrayList<BatchFeeItem>().also { pageParam.batchFeeList?.let { first -> it.addAll(first) } })
    initCapitationWay()
}

/**
 * Only the first entry of itemList supplies the supplier; when itemList is null the previous
 * supplierId and supplierName stay in place.
 */
fun BatchIncomingEditorFragment.applyReturnDetail(detail: RefundDetail) {
    pageParam.apply {
        remark = detail.remark ?: ""
        detail.itemList?.let { 
            ListUtils.getFirstItem(it)?.let { firstItem ->
                supplierId = firstItem.supplierId?.toLong()
                supplierName = firstItem.supplierName
            }
        }
    }
    refreshRemarkText()
}

fun BatchIncomingEditorFragment.setRemarkAndRefresh(text: String) {
    pageParam.remark = text
    refreshRemarkText()
}

/**
 * A time above zero is shown formatted, with the clear icon visible; zero or a negative value is
 * shown as the current-time label with the icon gone. startTime keeps the raw value either way.
 */
fun BatchIncomingEditorFragment.setCreateTime(time: Long) {
    startTime = time
    if (time > 0) {
        val timeStr = "入库时间:${DateUtils.formatDateTime(time)}"
        binding.tvBatchCreateTime.text = timeStr
        binding.ivCleanDate.visibility = View.VISIBLE
    } else {
        binding.tvBatchCreateTime.text = "入库时间: 当前时间"
        binding.ivCleanDate.visibility = View.GONE
    }
}

fun BatchIncomingEditorFragment.setAmountText(text: String) {
    binding.layoutBottomButton.tvPurchasingTotal.text = text
    // Text longer than seven characters drops to 24sp: "12345.67" has eight characters and gets
    // 24sp, while "999.99" stays at 28sp.
    binding.layoutBottomButton.tvPurchasingTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (text.length > 7) 24f else 28f)
}

fun BatchIncomingEditorFragment.showTimePicker() {
    // The earliest selectable time is three months back from now, at 01:00:00.000 on that day.
    val calendar = Calendar.getInstance().apply {
        add(Calendar.MONTH, -3)
        set(Calendar.HOUR_OF_DAY, 1)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val minStartDate = calendar.time.time

    val dateWidth = binding.layoutDatePick.width
    // Before the anchor is laid out its width is 0, so it is measured unconstrained to get a
    // usable width.
    val popupWidth = if (dateWidth <= 0) {
        binding.layoutDatePick.measure(0, 0)
        binding.layoutDatePick.measuredWidth
    } else dateWidth

    val maxDp = 378f
    // Half the gap between what PrinterUtils.dp2px returns for 378 and the anchor width, clamped
    // at zero and then negated, becomes the x offset. For example, 1134 against a 900 px anchor
    // gives diff 117 and offset -117; an anchor wider than 1134 gives offset 0.
    val diff = (PrinterUtils.dp2px(context, maxDp) - popupWidth) / 2
    val dx = if (diff >= 0) diff else 0

    DateTimePickerPopup.Builder(requireActivity())
        .setAnchor(binding.layoutDatePick)
        .setListener(object : DateTimePickerPopup.DateSelectionListener {
            override fun onDateSelected(date: Date) {
                // A selection that arrives after the fragment is no longer loaded is dropped, so
                // the binding is not touched.
                if (!isLoaded) return
                setCreateTime(date.time)
                // The time is stored only while this session setting is on; initCreateTimeSection
                // reads the same key back under the same check.
                if (SessionManager.getInstance().config.enableBringLastSelectTime()) {
                    PrinterFactory.createScannerDriver().saveConfig(LocalConfig().apply {
                        key = "BATCH_REPLENISH_TIME"
                        value = date.time.toString()
                    })
                }
            }
        })
        .setTime(minStartDate)
        .setXOffset(dx * -1)
        .build()
        .registerSwitchReceiver()
}

fun BatchIncomingEditorFragment.showSupplierDialog() {
    val model = CarSupplierInfo()
    model.apply {
        // A missing car number or supplier becomes 0 or an empty name, so the dialog always
        // receives concrete values.
        carNo = pageParam.carNo ?: 0
        supplierId = (pageParam.supplierId?.toLong() ?: 0L)
        supplierName = pageParam.supplierName ?: ""
        this.saleType = pageParam.goodsManageType
    }
    EditBatchSupplierDialog(model, object : RecordUpdateListener {
        override fun onRecordUpdated(supplierId: Long, supplierName: String, carNo: Int) {
            if (!isLoaded) return
            // A non-positive supplierId leaves the stored id as it was, while the name and car
            // number are always overwritten with the dialog's values.
            if (supplierId > 0) {
                pageParam.supplierId = supplierId
            }
            pageParam.supplierName = supplierName
            pageParam.carNo = carNo
            refreshSupplierText()
        }
    }).showInActivity(requireActivity())
}

fun BatchIncomingEditorFragment.refreshSupplierText() {
    // Type 4 screens hide the batch and plate views in initListeners, and nothing here is updated
    // for them.
    if (4 == type) return
    binding.tvPlateNumber.text = pageParam.plateNumber.ifEmpty { "车牌号" }
    val supplierText: String
    val carNoText: String
    if (!TextUtils.isEmpty(pageParam.supplierName)) {
        supplierText = pageParam.supplierName!!
        // The batch line appears only when a supplier name exists; a null car number is padded as
        // 0.
        carNoText = "批次：" + PrintOrderUtils.padCarNo(false, (pageParam.carNo ?: 0).toString())
    } else {
        supplierText = ""
        carNoText = ""
    }
    // Other sale types keep whatever title updateTitleAndButtons set.
    if (pageParam.batchSaleType == 1) binding.tvTitle.text = supplierText
    binding.tvBatch.text = carNoText
}

fun BatchIncomingEditorFragment.refreshRemarkText() {
    // Long remarks are shortened by StringUtils.truncate with a limit of 8, and an empty remark
    // shows the placeholder label.
    binding.layoutBottomButton.tvRemark.text = if (TextUtils.isEmpty(pageParam.remark)) "备注" else StringUtils.truncate(pageParam.remark, 8)
}

fun BatchIncomingEditorFragment.updateTitleAndButtons() {
    var title = ""
    var saveText = ""
    // 8 and 0 are the values of View.GONE and View.VISIBLE, so the cancel button is shown only for
    // type 3; any type other than 1, 3 and 4 ends up with an empty title and button text.
    var fabGone = 8

    when (type) {
        1 -> {
            title = if (pageParam.batchSaleType == 1) pageParam.supplierName ?: "" else "入库单"
            saveText = "确定"
        }
        3 -> {
            title = if (pageParam.batchSaleType == 1) pageParam.supplierName ?: "" else "修改入库单"
            saveText = "保存"
            fabGone = 0
        }
        4 -> {
            // A null returnId counts as 0 and so selects the second title.
            title = if ((pageParam.returnId ?: 0) > 0) "修改退货" else "采购退货"
            saveText = "保存"
            binding.layoutBottomButton.tvPurchasingTotalTag.text = "退货总计"
        }
    }
    binding.tvTitle.text = title
    binding.layoutBottomButton.tvConfirm.text = saveText
    binding.layoutBottomButton.tvCancel.visibility = fabGone
    // For types other than 4 with batch sale type 1, this replaces tvTitle with the supplier name,
    // or with an empty string when there is none.
    refreshSupplierText()
}

fun BatchIncomingEditorFragment.refreshTotals() {
    // Totals are recomputed from the whole products list on each call rather than adjusted step by
    // step.
    val summary = stockInputPresenter.summarizeTotals(type, products)
    totalBinding.root.findViewById<TextView>(R.id.tv_num).text = BigDecimalUtils.nonNullDecimal(summary.number).toString()
    totalBinding.root.findViewById<TextView>(R.id.tv_weight).text = BigDecimalUtils.nonNullDecimal(summary.weight).toString()

    if (showCost) {
        totalBinding.root.findViewById<TextView>(R.id.tv_cost).text = BigDecimalUtils.nonNullDecimal(summary.cost).toString()
    }
    // The bottom total combines the goods cost with the fee total parsed back from tvTotalSpend's
    // text through BigDecimalUtils.add2, so that label must already hold the current fee sum when
    // this runs.
    val totalAmount = BigDecimalUtils.add2(summary.cost, DecimalUtils.toBigDecimal(binding.layoutBottomButton.tvTotalSpend.text.toString()))
    setAmountText(BigDecimalUtils.nonNullDecimal(totalAmount).toString())
}

fun BatchIncomingEditorFragment.showRemarkInput() {
    showCustomDialog(4, 100, "", pageParam.remark, "请输入备注内容") { result ->
        if (!isLoaded) return@showCustomDialog
        // A result equal to the hint text counts as no remark.
        val resultText = if ("请输入备注内容" == result) "" else result
        binding.layoutBottomButton.tvRemark.text = resultText
        // setRemarkAndRefresh rewrites tvRemark through refreshRemarkText, so the label ends up
        // truncated or showing the placeholder rather than the raw text set just above.
        setRemarkAndRefresh(resultText)
    }
}

fun BatchIncomingEditorFragment.resetCreateTime() {
    // Clearing also deletes the stored time, so the next initCreateTimeSection shows the
    // current-time label instead of restoring it.
    setCreateTime(0L)
    PrinterFactory.createScannerDriver().removeConfig("BATCH_REPLENISH_TIME")
}

/**
 * Converts each finance record into a BatchFeeItem that carries its record id; a null categoryId
 * becomes an empty string and a null financeList yields an empty list. Images go into a new
 * mutable list, or stay null.
 */
private fun AgentBatchDetail.toBatchFeeItems(): MutableList<BatchFeeItem> {
    val list = ArrayList<BatchFeeItem>()
    financeList?.forEach { account ->
        list.add(BatchFeeItem(account.amount, account.categoryId ?: "", account.createUid, account.id, account.method, account.remark, account.value, null, account.financeType, account.sendBack).also {
            it.imgs = account.imgs?.toMutableList()
        })
    }
    return list
}

fun BatchIncomingEditorFragment.initCreateTimeSection() {
    // Only type 1 shows and wires the entry-time picker; for other types this function leaves
    // startTime untouched.
    val enabled = type == 1
    binding.layoutDatePick.visibility = if (enabled) View.VISIBLE else View.GONE
    if (enabled) {
        binding.layoutDatePick.setOnClickListener(this::onCreateTimeClick)
        binding.layoutCleanDate.setOnClickListener(this::onResetTimeClick)
        binding.ivCleanDate.setOnClickListener(this::onClearTimeClick)
        // The cached value is used only when the setting is on and a config entry exists; a
        // missing entry or an empty value gives 0, which setCreateTime shows as the current time.
        val cacheTime = SessionManager.getInstance().config.enableBringLastSelectTime().let { 
            if (it) PrinterFactory.createScannerDriver().loadConfig("BATCH_REPLENISH_TIME") else null
        }?.let { if (!TextUtils.isEmpty(it.value)) DecimalUtils.toLong(it.value) else 0L } ?: 0L
        setCreateTime(cacheTime)
    }
}

private fun BatchIncomingEditorFragment.onCreateTimeClick(v: View) {
    showTimePicker()
}

private fun BatchIncomingEditorFragment.onResetTimeClick(v: View) {
    resetCreateTime()
}

private fun BatchIncomingEditorFragment.onClearTimeClick(v: View) {
    resetCreateTime()
}

fun BatchIncomingEditorFragment.initListeners() {
    // 添加供应商表头和车牌号（非退货单）
    if (4 == type) {
        ViewUtils.hide(binding.tvBatch)
        ViewUtils.hide(binding.ivEditBatch)
        ViewUtils.hide(binding.plateNumberLayout)
    } else {
        binding.layoutEditBatch.setOnClickListener(this::onSupplierClick)
    }

    binding.tvGoodsSort.setOnClickListener(this::onSortClick)
    binding.plateNumberLayout.setOnClickListener(this::showPlateNumberDialog)
    binding.layoutBottomButton.tvConfirm.setOnClickListener(this::onSaveButtonClick)
    binding.layoutBottomButton.tvCancel.setOnClickListener(this::onSecondaryActionClick)

    // Both views share one throttled handler, which clears the loading flag before opening the fee
    // management dialog.
    throttleClicks(binding.layoutBottomButton.layoutModifySpend, binding.layoutBottomButton.ivModifySpend) {
        viewModel.getLoading().postValue(false)
        BatchFeeManageDialog(true).showWithView(binding.root, requireActivity())
    }

    binding.layoutBottomButton.tvAddSpend.setOnClickListener(this::onAddFeeClick)
    binding.layoutBottomButton.remarkLayout.setOnClickListener(this::onRemarkClick)

    setupViews()

    listView.layoutManager = GridLayoutManager(context, 1)
    (listView.itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.supportsChangeAnimations = false
    listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    // listView and adapter come from initBatchList, so that must have run before this.
    listView.adapter = adapter

    initAddInput()
}

private fun BatchIncomingEditorFragment.onSupplierClick(v: View) {
    showSupplierDialog()
}

private fun BatchIncomingEditorFragment.onSortClick(v: View) {
    // Only products with a nonzero productStatus and batchStatus 5 are offered for sorting;
    // SortResultListener keeps all the others after them.
    val modifyItemList = products.filter { it.productStatus != 0 && it.batchStatus == 5 }
    val options = GoodsListSortDialog(false, modifyItemList.toMutableList(), SortResultListener(this))
    options.showInActivity(requireActivity())
}
