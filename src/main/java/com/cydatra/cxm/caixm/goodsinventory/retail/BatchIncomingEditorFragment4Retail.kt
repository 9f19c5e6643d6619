/*
 * Shows an editable list of incoming stock items for a retail batch page, with a header and total
 * layout picked from pageType and cost mode. Items reach the screen through the CashierView
 * callbacks showItems, updateItem and showItem, which keep productList and the adapter in step.
 * Keypad input flows through inputListener into submitStore, which applies the value, refreshes
 * the summary and recomputes duplicate warnings. Event-bus subscriptions react to item selection,
 * capitation-way changes and supplier picks. Supplier checks compare against the session's
 * selected supplier list and set the editing flag on the activity-scoped view model, which is
 * cleared when the fragment is destroyed.
 */
package com.cydatra.cxm.caixm.goodsinventory.retail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.batch.BatchInfo
import valritec.CashierView
import valritec.KeypadPresenter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.FragmentBatchIncomingEditor4retailBinding
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostHeader4retailBinding
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostTotalLayout4retailBinding
import com.cydatra.cxm.caixm.databinding.GoodsIncomingHeader4retailBinding
import com.cydatra.cxm.caixm.databinding.GoodsIncomingRefundHeader4retailBinding
import com.cydatra.cxm.caixm.databinding.GoodsIncomingTotalLayout4retailBinding
import com.cydatra.cxm.caixm.goodsinventory.retail.adapter.GoodsIncomingEditAdapter4Retail
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.GoodsInventoryViewModel
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.telvito.calculate.entity.OrderConstant
import app.dialog.CalculatorPopupWindow
import app.incoming.editor2.*
import event.CapitationWayEvent
import app.event.ExitCheckEvent
import app.event.PersonInfo
import app.event.SelectItemEvent
import app.action.TypedHolder as EventSubscriber
import app.action.TargetHolder as Subscription
import app.model2.SimpleSupplierBean
import app.model2.StockEditForm
import app.goods.fields.StockInputPresenter
import app.util2.ToastUtil

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class BatchIncomingEditorFragment4Retail(val pageType: Int, val pageParam: BatchInfo) :
    BaseFrag<FragmentBatchIncomingEditor4retailBinding>(), CashierView {

    /**
     * A true value jumps to the first row and false jumps to the last, based on the adapter's
     * current data size.
     */
    override fun setLoading2(visibility: Boolean) {
        if (visibility) listView.scrollToPosition(0) else listView.scrollToPosition(
            adapter.data.size - 1
        )
    }

    /**
     * Set to true only by markModified, through deletions or keypad edits made while the edit
     * panel is visible; it is never reset here.
     */
    var modified = false                                //是否修改过列表
        private set

    /**
     * The form that receives supplier picks from PersonInfo events; while null, a pick only
     * updates the editing flag and list notifications.
     */
    var editingStore: StockEditForm? = null

    override fun setTabIndex(index: Int) {
        listView.scrollToPosition(index)
    }

    //滚动到列表第一项
    fun scrollToTop() {
        listView.scrollToPosition(0)
    }

    override fun clearList() {
        adapter.notifyDataSetChanged()
    }

    /**
     * addHeaderView runs after refreshButtons and initBatchView and is the first access to the
     * lazy header, so the header choice uses the final pageType and costMode.
     */
    override fun onInitData() {
        setupRecyclerView()
        refreshButtons()
        initBatchView()
        addHeaderView()
        refreshSpendSection()
        stockInputPresenter.dispatchAction(pageParam)
        fetchUuidThen(false, null)
    }

    /**
     * Extends the base subscription list, or starts an empty one when the base returns null, with
     * three typed event handlers.
     */
    override fun createSubscribes(): MutableList<Subscription>? {
        val list = super.createSubscribes() ?: mutableListOf()
        list.add(EventBusHelper.instance.subscribe(object :
            EventSubscriber<SelectItemEvent>(SelectItemEvent::class.java) {
            override fun onEvent(event: SelectItemEvent) {
                IncomingEditorUi.applySelectItem(this@BatchIncomingEditorFragment4Retail, event)
                checkPageSupplier()
            }
        }))
        list.add(EventBusHelper.instance.subscribe(object :
            EventSubscriber<CapitationWayEvent>(CapitationWayEvent::class.java) {
            override fun onEvent(event: CapitationWayEvent) {
                this@BatchIncomingEditorFragment4Retail.updateCapitationWayText()
            }
        }))
        list.add(EventBusHelper.instance.subscribe(object :
            EventSubscriber<PersonInfo>(PersonInfo::class.java) {
            override fun onEvent(event: PersonInfo) {
                applySupplierSelection(event.personId, event.personName)
                refreshRepeatWarnings()
            }
        }))
        return list
    }


    /**
     * Sets the editing flag only when the view model already holds goods and the person is absent
     * from the selected suppliers. For example, with selected ids [5, 8], picking 9 gives
     * indexOfFirst -1 and posts true.
     */
    fun applySupplierSelection(personId: Long, personName: String) {
        val currentSuppliers = viewModel.getGoods().value

        if (!currentSuppliers.isNullOrEmpty()) {
            val selectSupplierList = SessionManager.getInstance().wareHouseManager.selectedSupplierList
            val existsInSelectedList = selectSupplierList.indexOfFirst { it.personId == personId }

            if (existsInSelectedList == -1) {
                viewModel.getEditing().postValue(true)
            }
        }

        // Update store supplier
        editingStore?.let { store ->
            store.supplierId = personId
            store.supplierName = personName
            adapter.notifyDataSetChanged()
        }

        // Notify list change
        IncomingEditorUi.notifyListChanged(this)

    }

    /**
     * These lateinit views and presenters must be assigned before any callback touches them, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var listView: RecyclerView
    lateinit var adapter: GoodsIncomingEditAdapter4Retail
    lateinit var stockInputPresenter: StockInputPresenter
    var pendingInput: CalculatorPopupWindow? = null
    lateinit var goodsInputView: KeypadPresenter
    lateinit var hostView: View

    override fun showItem(data: StockEditForm) {
        updateAddButtonBackground(data)
        setRemarkText(data.remark ?: "")
    }

    override fun showMessage3(message: String) {
        ToastUtil.instance.updateToast(message)
    }

    /**
     * Records the change both on this fragment and on the session-wide warehouse manager.
     */
    fun markModified() {
        modified = true
        SessionManager.getInstance().wareHouseManager.setHasModify()
    }

    /**
     * An update counts as a user edit only while the stock edit panel is visible. The value is
     * applied first so that the summary and repeat warnings read the new figures.
     */
    fun submitStore(data: StockEditForm, packCustomer: String?) {
        if (binding.layoutGoodsStockEditPanel.root.visibility == View.VISIBLE) markModified()


        stockInputPresenter.applyInputValue(pageType, data, packCustomer)
        refreshSummary()
        updateRepeatWarnings()
    }

    // 输入监听
    val inputListener = object : KeypadPresenter.KeypadListener {
        override fun onInputUpdated(stockEditForm: StockEditForm) {
            submitStore(stockEditForm, null)
        }

        override fun onInputCompleted(completedInput: StockEditForm) {
            hideKeyboard(binding.root)
            IncomingEditorUi.setKeypadVisible(this@BatchIncomingEditorFragment4Retail, false)
            binding.layoutBottomButton.root.post {
                val index =
                    stockInputPresenter.indexOfProduct(completedInput, productList)
                setTabIndex(index)
            }
            showItem(completedInput)
        }
    }

    /**
     * Evaluated on first access. pageType 4 is checked before costMode, because costMode is also
     * true for page 4, and a refund page would otherwise get the cost header.
     */
    private val headerBindingLazy = lazy {
        when {
            4 == pageType -> {
                // 退货页面
                GoodsIncomingRefundHeader4retailBinding.inflate(LayoutInflater.from(context))
            }

            costMode -> {
                GoodsIncomingCostHeader4retailBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
            }      // Cost Header
            else -> {
                GoodsIncomingHeader4retailBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
            }             // Standard Header
        }
    }

    private val headerBinding: ViewBinding get() = headerBindingLazy.value

    /**
     * Because costMode includes page 4, refund pages use the cost total layout.
     */
    private val totalBindingLazy = lazy {
        if (costMode) {
            GoodsIncomingCostTotalLayout4retailBinding.inflate(LayoutInflater.from(context))
        } else {
            GoodsIncomingTotalLayout4retailBinding.inflate(LayoutInflater.from(context))
        }
    }

    val totalBinding: ViewBinding get() = totalBindingLazy.value

    val productList = mutableListOf<StockEditForm>()
    var lastPersonId: Long = 0L
    val extraParams = mutableMapOf<String, String>()
    var keyword = ""
    var flagged = false

    /**
     * Initialized at construction, before either lazy binding is first read.
     */
    val costMode: Boolean =
        PermissionManager.getInstanceOrNull().hasCode02013003() || 4 == pageType

    /**
     * Works in two passes. The first counts rows per key and the second flags every row whose key
     * occurs more than once. A conversion-pack row for product 12 and supplier 3 keys as "12-3",
     * while other rows add the unit price, as in "12-3-9.50", so two such rows at different prices
     * are not duplicates.
     */
    fun updateRepeatWarnings() {
        val keyCounts = mutableMapOf<String, Int>()
        adapter.data.forEach {
            val batch = if (OrderConstant.PACK_TYPE_UNIT_CONVER == it.packType) {
                it.productId.toString() + "-" + it.supplierId
            } else {
                // 商品ID+供应商+单价 重复
                it.productId.toString() + "-" + it.supplierId + "-" + BigDecimalUtils.nonNullDecimal(it.unitPriceInputValue)
            }


            keyCounts[batch] = keyCounts[batch]?.plus(1) ?: 1
        }

        adapter.data.forEach {
            val batch = if (OrderConstant.PACK_TYPE_UNIT_CONVER == it.packType) {
                it.productId.toString() + "-" + it.supplierId
            } else {
                // 商品ID+供应商+单价
                it.productId.toString() + "-" + it.supplierId + "-" + BigDecimalUtils.nonNullDecimal(it.unitPriceInputValue)
            }

            // Elvis binds tighter than the comparison, so this reads as (count ?: 0) > 1.
            val goodsRepeatWarn = keyCounts[batch] ?: 0 > 1
            // Mark as changed when the repeat warning flips
            it.hasChange = it.goodsRepeatWarn != goodsRepeatWarn

            if (4 == pageType) {
                // 如果是退货页面,则只改变 packType 为 7 的警告
                if (OrderConstant.PACK_TYPE_UNIT_CONVER == it.packType) {
                    it.goodsRepeatWarn = goodsRepeatWarn
                }
            } else {
                it.goodsRepeatWarn = goodsRepeatWarn
            }
        }

        viewModel.getLoading().postValue(true)
    }

    /**
     * Does the same selected-supplier check as applySupplierSelection for a nullable id, then
     * always recomputes the warnings.
     */
    fun onSupplierChanged(newSupplierId: Long?) {
        val currentSuppliers = viewModel.getGoods().value

        if (!currentSuppliers.isNullOrEmpty()) {
            val selectSupplierList = SessionManager.getInstance().wareHouseManager.selectedSupplierList
            val existsInSelectedList = selectSupplierList.indexOfFirst { it.personId == newSupplierId }

            if (existsInSelectedList == -1) {
                viewModel.getEditing().postValue(true)
            }
        }

        updateRepeatWarnings()
    }

    /**
     * The supplier check is skipped when the page has no supplier id, but the warnings are
     * recomputed in every case.
     */
    fun checkPageSupplier() {
        val pageSupplierId = pageParam.supplierId

        if (pageSupplierId != null) {
            val currentSuppliers = viewModel.getGoods().value

            if (!currentSuppliers.isNullOrEmpty()) {
                val selectSupplierList = SessionManager.getInstance().wareHouseManager.selectedSupplierList
                val existsInSelectedList = selectSupplierList.indexOfFirst { it.personId == pageSupplierId }

                if (existsInSelectedList == -1) {
                    viewModel.getEditing().postValue(true)
                }
            }
        }

        updateRepeatWarnings()
    }

    fun refreshRepeatWarnings() {
        updateRepeatWarnings()
    }


    override fun setChecked(canSubmit: Boolean) {
        postLoadingEvent(canSubmit)
    }

    /**
     * Broadcasts whether the page can be submitted, as an ExitCheckEvent on the shared event bus.
     */
    fun postLoadingEvent(canSubmit: Boolean) {
        EventBusHelper.instance.post(
            ExitCheckEvent(canSubmit)
        )
    }

    /**
     * Scoped to the activity, so the editing, loading and goods data are shared with the other
     * fragments there.
     */
    val viewModel: GoodsInventoryViewModel by activityViewModels()


    fun initViews() {
        // The remark row appears only on page types 1 and 3. Its click listener is attached only
        // in that case.
        val showRemark = pageType == 1 || pageType == 3
        binding.layoutGoodsStockEditPanel.layoutRemark.visibility =
            if (showRemark) View.VISIBLE else View.GONE

        if (showRemark) {
            binding.layoutGoodsStockEditPanel.tvStockRemark.hint = "单品备注"
            binding.layoutGoodsStockEditPanel.layoutRemark.setOnClickListener { showRemarkDialog() }
        }

        binding.layoutGoodsStockEditPanel.layoutStockKeyboard.numberInputPanel.setClickedListener {
            IncomingEditorUi.applyRemarkText(this, it)
        }

        binding.layoutGoodsStockEditPanel.layoutStockKeyboard.nextText.setOnClickListener {
            val currentBean =
                stockInputPresenter.getSelectedItem()
            stockInputPresenter.reselectProduct(currentBean, productList)
        }

        binding.layoutGoodsStockEditPanel.layoutStockKeyboard.keyboardCommitText.text = "完成"
        binding.layoutGoodsStockEditPanel.layoutStockKeyboard.keyboardCommitText.setOnClickListener {
            IncomingEditorUi.setKeypadVisible(this, true)
        }

        goodsInputView.setInputListener(inputListener)
    }

    /**
     * Removes duplicates by personId and keeps the first entry of each, so [A(1), B(2), C(1)]
     * becomes [A, B]. Each entry scans the result list, so cost grows with the square of the list
     * size.
     */
    fun getSelectedSuppliers(): List<SimpleSupplierBean> {
        val entries = SessionManager.getInstance().wareHouseManager.selectedSupplierList
        val ret = mutableListOf<SimpleSupplierBean>()
        entries.forEach {
            if (ret.find { t -> t.personId == it.personId } == null) {
                ret.add(it)
            }
        }
        return ret
    }


    /**
     * productList holds the same objects as items, so filling in missing suppliers from pageParam
     * also changes the rows the adapter shows. A null, zero or blank supplier counts as missing.
     */
    override fun showItems(items: MutableList<StockEditForm>) {
        if (productList.isNotEmpty()) {
            productList.clear()
        }
        productList.addAll(items)
        productList.forEach {
            if (it.supplierId == null || 0L == it.supplierId || TextUtils.isEmpty(it.supplierName)) {
                it.supplierName = pageParam.supplierName
                it.supplierId = pageParam.supplierId
            }
        }

        adapter.setList(items)

        IncomingEditorUi.notifyListChanged(this)
        refreshTitle()
    }


    /**
     * Clears the shared view model's items and edit mode so that the next screen using it does not
     * see this batch.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearItems()
        viewModel.exitEditMode()
    }

    /**
     * 显示头信息
     */
    private fun addHeaderView() {
        binding.layoutEditTableHeader.addView(headerBinding.root)
        refreshTitle()
    }

    /**
     * Shows the count of distinct products, for example "货品(3种)" for three rows, and falls back to
     * "货品" when the list is empty.
     */
    fun refreshTitle() {
        val title = if (productList.isNotEmpty()) "货品(${productList.size}种)" else "货品"
        headerBinding.root.findViewById<TextView>(R.id.tv_num).text = title
        refreshSummary()
    }

    /**
     * Treats the change as a removal by uuid. An unknown uuid leaves the list as it is, but the
     * page is still marked modified and the adapter is reset to productList.
     */
    override fun updateItem(change: StockEditForm) {
        //删除时标记为已修改
        markModified()
        val targetIndex = productList.indexOfFirst { it.uuid == change.uuid }
        if (-1 != targetIndex) {
            productList.removeAt(targetIndex)
        }
        refreshTitle()
        adapter.setList(productList)
        IncomingEditorUi.notifyListChanged(this)

    }

}
