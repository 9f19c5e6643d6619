/*
 * Drives an editing screen for the stock-form entries of one batch. It keeps its own working list
 * in `products`, mirrors that list into `adapter`, and updates the header label and totals after
 * every change. onInitData runs a fixed sequence of setup helpers, hands pageParam to
 * stockInputPresenter and requests data; full lists arrive through showItems and single removals
 * through updateItem. Keypad input reaches inputListener, which either applies a value through
 * submitProduct or closes the editor and scrolls to the finished entry. Any user change goes
 * through markModified, which sets `modified` and also flags the session's warehouse manager.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.action.TargetHolder
import app.action.TypedHolder
import app.batch.BatchInfo
import app.dialog.CalculatorPopupWindow
import app.event.ExitCheckEvent
import app.event.ModifyPlateNumberEvent
import event.CapitationWayEvent as RefreshCapitationEvent
import app.event.SelectItemEvent
import app.goods.fields.StockInputPresenter
import app.incoming.editor.fetchIncomingIfIdle
import app.incoming.editor.handleEditEvent
import app.incoming.editor.handleScanValue
import app.incoming.editor.initBatchList
import app.incoming.editor.initListeners
import app.incoming.editor.refreshCapitationText
import app.incoming.editor.refreshSpendSection
import app.incoming.editor.refreshTotals
import app.incoming.editor.setEditorVisible
import app.incoming.editor.setRemarkText
import app.incoming.editor.showRemarkDialog
import app.incoming.editor.refreshAddInputBackground
import app.incoming.editor.updateSelectedStatus
import app.incoming.editor.updateTitleAndButtons
import app.model2.StockEditForm
import app.util2.ToastUtil
import valritec.CashierView
import valritec.KeypadPresenter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.FragmentBatchIncomingEditorBinding
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostHeaderBinding
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostTotalLayoutBinding
import com.cydatra.cxm.caixm.databinding.GoodsIncomingHeaderBinding
import com.cydatra.cxm.caixm.databinding.GoodsIncomingTotalLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.GoodsIncomingEditAdapter
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.GoodsInventoryViewModel
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PermissionManager

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class BatchIncomingEditorFragment(
    val type: Int,
    val pageParam: BatchInfo
) : BaseFrag<FragmentBatchIncomingEditorBinding>(), CashierView {

    /**
     * Only markModified assigns this, and nothing in this class sets it back to false.
     */
    var modified: Boolean = false
        private set
    lateinit var adapter: GoodsIncomingEditAdapter
    var helper: CalculatorPopupWindow? = null
    lateinit var listView: RecyclerView

    var startTime: Long = 0
    var ready: Boolean = false

    // 有成本权限或类型为4时显示成本
    val showCost: Boolean =
        (2 == pageParam.goodsManageType && PermissionManager.getInstance().hasCode02013003()) || 4 == type

    val viewModel by activityViewModels<GoodsInventoryViewModel>()
    lateinit var stockInputPresenter: StockInputPresenter
    lateinit var goodsInputView: KeypadPresenter

    var remark: String = ""
    // 附加字段信息存储
    val extras = mutableMapOf<String, String>()

    // 表头与底部汇总布局 (成本视图与常规视图区分)
    val headerBinding by lazy {
        // The header layout depends on showCost, which is fixed when the fragment is built, so the
        // choice never changes afterwards. The two binding classes share no type here, so callers
        // use only root, and updateTitle looks up tv_num by id, which both layouts need to
        // contain.
        if (showCost) GoodsIncomingCostHeaderBinding.inflate(LayoutInflater.from(context))
        else GoodsIncomingHeaderBinding.inflate(LayoutInflater.from(context))
    }
    val totalBinding by lazy {
        if (showCost) GoodsIncomingCostTotalLayoutBinding.inflate(LayoutInflater.from(context))
        else GoodsIncomingTotalLayoutBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The fragment's own copy of the entries. showItems replaces its contents and updateItem
     * removes entries from it, so the count in the header always comes from this list rather than
     * from the adapter.
     */
    val products = mutableListOf<StockEditForm>()
    lateinit var extraView: View

    // 数字键盘点击回调
    val inputListener = object : KeypadPresenter.KeypadListener {
        // The scroll is posted so that it runs after the editor has been hidden and the layout has
        // settled. The index of the input is looked up when the posted block runs, not at the
        // moment input completes.
        override fun onInputCompleted(input: StockEditForm) {
            hideKeyboard(binding.root)
            setEditorVisible(false)
            binding.layoutBottomButton.root.post {
                setTabIndex(stockInputPresenter.indexOfProduct(input, products))
            }
            showItem(input)
        }

        // Each intermediate keypad update is applied straight away with no comment, so totals
        // follow typing live.
        override fun onInputUpdated(store: StockEditForm) {
            submitProduct(store, null)
        }
    }

    /**
     * List setup and listeners come before the header and divider are attached, and the data
     * request runs last, after the presenter has received pageParam.
     */
    override fun onInitData() {
        initBatchList()
        updateTitleAndButtons()
        initListeners()
        addHeaderView()
        listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        refreshSpendSection()
        stockInputPresenter.dispatchAction(pageParam)
        fetchIncomingIfIdle(false, null)
    }

    /**
     * Loading scrolls to the top; when it ends, the list scrolls to the last row, for example
     * position 4 when the adapter holds 5 rows.
     */
    override fun setLoading2(isLoading: Boolean) {
        when {
            isLoading -> listView.scrollToPosition(0)
            else -> listView.scrollToPosition(adapter.data.size - 1)
        }
    }

    override fun setTabIndex(currIdx: Int) {
        listView.scrollToPosition(currIdx)
    }

    override fun createSubscribes(): MutableList<TargetHolder>? {
        // Starts from the parent's holders, or from an empty list if the parent returns null, and
        // appends one holder per event type.
        val bus = super.createSubscribes() ?: mutableListOf()

        bus.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<SelectItemEvent>(SelectItemEvent::class.java) {
            override fun onEvent(t: SelectItemEvent) {
                this@BatchIncomingEditorFragment.handleEditEvent(t)
            }
        }))

        bus.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<RefreshCapitationEvent>(RefreshCapitationEvent::class.java) {
            override fun onEvent(t: RefreshCapitationEvent) {
                this@BatchIncomingEditorFragment.refreshCapitationText()
            }
        }))

        bus.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<ModifyPlateNumberEvent>(ModifyPlateNumberEvent::class.java) {
            override fun onEvent(t: ModifyPlateNumberEvent) {
                markModified()
                pageParam.plateNumber = t.plateNumber
                // An empty plate number shows the fixed placeholder label instead of blank text.
                binding.tvPlateNumber.text = if (t.plateNumber.isEmpty()) "车牌号" else t.plateNumber
            }
        }))
        return bus
    }

    /**
     * Removes only the first entry whose productId matches. When nothing matches, the list is
     * unchanged, but the screen is still marked modified and refreshed.
     */
    override fun updateItem(target: StockEditForm) {
        markModified()
        // 移除商品记录并刷新视图
        val idx = products.indexOfFirst { it.productId == target.productId }
        if (-1 != idx) products.removeAt(idx)

        updateTitle()
        adapter.setList(products)
        updateSelectedStatus()
    }

    /**
     * Called once from onInitData, because a view that already has a parent cannot be added again.
     */
    fun addHeaderView() {
        binding.layoutEditTableHeader.addView(headerBinding.root)
        updateTitle()
    }

    /**
     * setChecked routes its flag here, so the check state goes out as an ExitCheckEvent on the
     * event bus.
     */
    fun postLoading(isLoading: Boolean) {
        EventBusHelper.getInstance().post(ExitCheckEvent(isLoading))
    }

    override fun showItem(input: StockEditForm) {
        refreshAddInputBackground(input)
        setRemarkText(input.remark ?: "")
    }

    override fun showMessage3(msg: String) {
        ToastUtil.getInstance().updateToast(msg)
    }

    fun markModified() {
        modified = true
        SessionManager.getInstance().wareHouseManager.setHasModify()
    }

    fun updateTitle() {
        // For example, 3 entries give "货品(3种)" and an empty list gives "货品". Totals are refreshed
        // every time the label is refreshed.
        val label = if (products.isNotEmpty()) "货品(${products.size}种)" else "货品"
        headerBinding.root.findViewById<TextView>(R.id.tv_num).text = label
        refreshTotals()
    }

    override fun clearList() {
        adapter.notifyDataSetChanged()
    }

    override fun setChecked(checked: Boolean) {
        postLoading(checked)
    }

    /**
     * After this call, `products` holds copies of the references in productList, while the adapter
     * is given productList itself.
     */
    override fun showItems(productList: MutableList<StockEditForm>) {
        if (products.isNotEmpty()) {
            products.clear()
        }
        products.addAll(productList)
        adapter.setList(productList)
        updateSelectedStatus()
        updateTitle()
    }

    /**
     * viewModel is scoped to the activity and outlives this fragment, so its items and edit mode
     * are cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearItems()
        viewModel.exitEditMode()
    }

    fun setupViews() {
        // The remark row exists only for types 1 and 3; for every other type it is hidden and gets
        // no click handler.
        val showRemark = type == 1 || type == 3
        binding.layoutGoodsStockEditPanel.layoutRemark.visibility = if (showRemark) View.VISIBLE else View.GONE
        if (showRemark) {
            binding.layoutGoodsStockEditPanel.tvStockRemark.setHint("单品备注")
            // 点击备注弹出对话框
            binding.layoutGoodsStockEditPanel.layoutRemark.setOnClickListener { showRemarkDialog() }
        }

        binding.layoutGoodsStockEditPanel.layoutStockKeyboard.numberInputPanel.setClickedListener { this.handleScanValue(it) }

        // 重新选取或增加货品
        binding.layoutGoodsStockEditPanel.layoutStockKeyboard.nextText.setOnClickListener {
            // The currently selected item is passed back with the full list, so the presenter can
            // reselect from it.
            val lastInput = stockInputPresenter.getSelectedItem()
            stockInputPresenter.reselectProduct(lastInput, products)
        }

        binding.layoutGoodsStockEditPanel.layoutStockKeyboard.keyboardCommitText.text = "完成"
        binding.layoutGoodsStockEditPanel.layoutStockKeyboard.keyboardCommitText.setOnClickListener { setEditorVisible(true) }

        goodsInputView.setInputListener(inputListener)
    }

    /**
     * A change counts as a modification only while the edit panel is visible. The value is applied
     * with the screen's type, and the totals are recomputed afterwards.
     */
    fun submitProduct(store: StockEditForm, comment: String?) {
        if (binding.layoutGoodsStockEditPanel.root.visibility == View.VISIBLE) markModified()

        stockInputPresenter.applyInputValue(type, store, comment)

        refreshTotals()
    }

    fun scrollToTop() {
        listView.scrollToPosition(0)
    }
}
