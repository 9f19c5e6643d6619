/*
 * Collects one expense or income entry (amount, a category from the server's "agentPayDict" list,
 * a payment method, an optional batch, a note, a time and images), builds a RequestAgentPayBean
 * from it and passes it to the given OnItemSelectListener on save. onViewCreated sets up the
 * views, shows loading and requests the categories, and applyDictItems puts the result into
 * spendCategories, keeps or resets the selection and resizes the grid. Search text is debounced
 * through handler message 99 into filterDictItems, which narrows only the adapter's list and
 * leaves spendCategories whole. Child dialogs report back through the nested callbacks, and the
 * RefreshEvent2 subscription reloads the list. Selection is held in the isSelect flags of the
 * shared option objects, together with selectedCategory and selectedBatchId.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog.spend

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import app.api.ServiceLocator
import app.batch.BatchListItem
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.OrderConstants
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.file.FileUploadSupportDialogFragment
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.CommonUploadImgsBinding
import com.cydatra.cxm.caixm.databinding.DialogCreateSpendLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.PaymentMethodAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.SpendCategoryAdapter
import com.cydatra.cxm.caixm.goodsinventory.dialog.CreateDictDialog
import com.cydatra.cxm.caixm.goodsinventory.dialog.SelectBatchManageDialog
import com.cydatra.cxm.caixm.goodsinventory.dialog.SpendCategoryManageDialog
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SelectableOption
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.StringFilters
import callback.DictCreatedCallback
import app.event.RefreshEvent2
import app.action.TargetHolder
import app.action.TypedHolder
import listener.OnItemSelectListener
import app.checkout.model.PayMethodOption
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration
import app.model2.RequestAgentPayBean
import app.datepicker.ItemCallback
import app.util2.TaskExecutor
import app.util2.ViewUtils
import app.util2.setGridLayoutManager
import app.util2.setHorizontalLinearLayoutManager
import java.math.BigDecimal

/**
 * 新增支出或收入
 */
@SuppressLint("NotifyDataSetChanged")
@Suppress("DEPRECATION")
class CreateSpendDialog(
    val expense: Boolean,
    private val callback: OnItemSelectListener
) : FileUploadSupportDialogFragment<DialogCreateSpendLayoutBinding>(
    3, true
) {

    /**
     * Null means no batch. Only SupplierSelectionCallback sets it and clearBatch resets it, and it
     * is passed as is into the request on save.
     */
    private var selectedBatchId: Long? = null
    /**
     * Points at an entry of spendCategories whose isSelect is true. updateSelection uses its id to
     * keep the same category selected when the list is reloaded.
     */
    private var selectedCategory: SelectableOption? = null
    /**
     * Evaluated once when the dialog is constructed. updateBatchInfoVisibility also requires
     * expense, so the batch row appears only for expenses under these sale types.
     */
    private val hasBatchInfo: Boolean =
        StallConfig.isSaleTypeOneFourOrFive() || StallConfig.isSaleTypeThree()

    /**
     * Always the full, unfiltered server list. The adapter may hold a filtered sublist of the same
     * objects, so isSelect changes made through either list are seen by both.
     */
    private val spendCategories: MutableList<SelectableOption> = ArrayList<SelectableOption>()
    private val paymentMethods: List<PayMethodOption>

    /**
     * Marks the pay method equal to getDefaultPayMethod2() as selected, or the first entry when
     * there is no such method. With an empty list nothing is marked, and onSaveClick then refuses
     * to save.
     */
    init {
        val list = ArrayList<PayMethodOption>()
        list.addAll(OrderPrintBuilder.getFilteredPayMethodList(false))
        val defaultMethod = list.firstOrNull { it.payMethod == OrderPrintBuilder.getDefaultPayMethod2() }
        if (defaultMethod != null) {
            defaultMethod.isSelect = true
        } else {
            val first = list.firstOrNull()
            first?.isSelect = true
        }
        paymentMethods = list
    }

    private val paymentMethodAdapter: PaymentMethodAdapter by lazy {
        val adapter = PaymentMethodAdapter(R.layout.payment_method_item_layout4_agent_fee)
        adapter.setList(paymentMethods)
        // Single choice: the flag is true only at the clicked index and false everywhere else.
        // setList is then called again so the adapter redraws every row.
        adapter.setOnItemClickListener { _, _, position ->
            paymentMethods.forEachIndexed { index, method ->
                method.isSelect = (index == position)
            }
            adapter.setList(paymentMethods)
        }
        adapter
    }

    private val spendCategoryAdapter: SpendCategoryAdapter by lazy {
        val adapter = SpendCategoryAdapter()
        // Only clicks on the name view change the selection. Flags are cleared across all of
        // spendCategories, not only the visible rows. The position is an index into the adapter's
        // current data, which may be the filtered list.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (view.id == R.id.tv_name) {
                spendCategories.forEach {
                    it.isSelect = false
                }
                val item = (adapter as SpendCategoryAdapter).data[position]
                item.isSelect = true
                selectedCategory = item
                adapter.notifyDataSetChanged()
            }
        }
        adapter
    }

    private fun setupListeners() {
        // The note is capped at 80 characters and filtered for emoji. The amount field gets the
        // special-character filter.
        binding.multiEditText.setMaxInputLength(80)
        StringFilters.addEmojiFilter(binding.multiEditText.editText)
        binding.multiEditText.editText.hint = "请输入费用备注"
        StringFilters.addSpecialCharFilter(binding.etSpendPrice.editTextView)

        binding.layoutRoot.setLeftOnClickListener(View.OnClickListener { v: View -> this.onCancelClick(v) })
        binding.layoutRoot.setRightOnClickListener(View.OnClickListener { v: View -> this.onSaveClick(v) })
        binding.tvSpendCategoryManage.setOnClickListener { v: View -> this.onManageCategoryClick(v) }
        binding.tvSelectBatch.setOnClickListener { v: View -> this.onSelectBatchClick(v) }
        binding.layoutCloseBatch.setOnClickListener { v: View -> this.onClearBatchClick(v) }
        binding.tvAddSpendType.setOnClickListener { v: View -> this.onAddCategoryClick(v) }
        binding.layoutSpendCategorySearch.editText.hint = "搜索" + (if (expense) "支出项" else "收入项")
        binding.layoutSpendCategorySearch.setSearchTextChangedListener { v: String -> this.onSearchTextChanged(v) }
    }

    private fun onSaveClick(view: View) {
        hideKeyboard()
        // Checks run in this order: an amount equal to zero after rounding, an amount above
        // SPEND_MAX_AMOUNT, an empty category list, the note check, then a missing category or pay
        // method. The first failure shows a toast and returns, so the dialog stays open.
        if (DecimalUtils.isEqualAfterRounding(
                DecimalUtils.toBigDecimal(binding.etSpendPrice.text),
                BigDecimal.ZERO
            )
        ) {
            showToast("请输入" + typeLabel() + "项金额")
            return
        }
        if (DecimalUtils.isGreater(
                DecimalUtils.toBigDecimal(binding.etSpendPrice.text),
                OrderConstants.SPEND_MAX_AMOUNT
            )
        ) {
            showToast("最大金额不能超过" + OrderConstants.SPEND_MAX_AMOUNT)
            return
        }
        if (spendCategories.isEmpty()) {
            showToast("请新增并选择一个" + typeLabel() + "项")
            return
        }
        if (!StringFilters.isEmojiAllowed(binding.multiEditText.editTextString)) {
            showToast("不支持特殊字符")
            return
        }
        // The isSelect flags on the full list decide the category, not the selectedCategory field.
        val category = spendCategories.firstOrNull { it.isSelect }
        val method = paymentMethods.firstOrNull { it.isSelect }
        if (category == null || method == null) {
            showToast("请选择" + typeLabel() + "项和支付方式")
            return
        }
        val decimal = DecimalUtils.toBigDecimal(binding.etSpendPrice.text)
        val note = binding.multiEditText.editTextString
        val images = getImageUrls()
        val requestAgentPayBean =
            RequestAgentPayBean(
                decimal!!,
                selectedBatchId,
                category.id,
                method.payMethod,
                note
            )
        // The time is read from binding.layoutSelectTime even when the time row is hidden.
        requestAgentPayBean.replenishCreateTime = binding.layoutSelectTime.time
        requestAgentPayBean.imgs = images
        // The listener receives the bean before the dialog is dismissed.
        callback.onItemSelect(requestAgentPayBean)
        dismissAllowingStateLoss()
    }

    private fun onManageCategoryClick(view: View) {
        // This dialog does not reload on its own here. Changes made in the manage dialog come back
        // through the RefreshEvent2 subscription.
        SpendCategoryManageDialog(this.expense).showWithView(binding.root, getHostActivity())
    }

    private fun onSelectBatchClick(view: View) {
        SelectBatchManageDialog(SupplierSelectionCallback(this)).showWithView(
            binding.root,
            getHostActivity()
        )
    }

    /**
     * Public, so the batch can also be cleared from outside. It resets the id, empties the label
     * and hides the clear button.
     */
    fun clearBatch() {
        selectedBatchId = null
        binding.tvSelectBatch.text = ""
        binding.layoutCloseBatch.visibility = View.GONE
    }

    private fun onClearBatchClick(view: View) {
        clearBatch()
    }

    private class SupplierSelectionCallback(private val dialog: CreateSpendDialog) : ItemCallback {
        override fun onItem(item: BatchListItem) {
            // Label example: supplier name "A" and car number 3 give "A " followed by whatever
            // formatCarNoFromInt returns for 3.
            val batchLabel =
                item.supplierName + " " + PrintOrderUtils.formatCarNoFromInt(item.carNo)
            dialog.binding.tvSelectBatch.text = batchLabel
            dialog.selectedBatchId = item.id.toLong()
            dialog.binding.layoutCloseBatch.visibility = View.VISIBLE
        }
    }

    private fun onAddCategoryClick(view: View) {
        val expenseType =
            if (expense
            ) FeeRuleUtils.getOutComeCode()
            else FeeRuleUtils.getInComeCode()
        // Uses the same dictionary type and in/out code that loadDictItems queries, so a newly
        // created item shows up in the reload.
        CreateDictDialog("agentPayDict", expenseType.code, if (expense) "支出项" else "收入项",
            CreateDictCallback(
                this
            )
        ).showWithView(binding.root, getHostActivity())
    }

    private class CreateDictCallback(private val dialog: CreateSpendDialog) : DictCreatedCallback {
        override fun onCreated() {
            // Order: show loading, drop the current selection so that updateSelection picks the
            // first item of the new list, then reload.
            dialog.refreshData()
            dialog.resetSelection()
            dialog.loadDictItems(dialog.expense)
        }
    }

    // 搜索防抖：300ms 内的新输入会取消上一次的过滤
    private fun onSearchTextChanged(text: String) {
        // Removing the pending message 99 first means only the text typed last, after 300 ms
        // without input, reaches filterDictItems through handleMessage.
        handler.removeMessages(99)
        val message = Message.obtain()
        message.what = 99
        message.obj = text
        handler.sendMessageDelayed(message, 300L)
    }

    private fun onCancelClick(view: View) {
        hideKeyboard()
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        if (expense) {
            binding.layoutRoot.setMiddleTitle("新增支出")
            binding.spendCategoryTag.text = "支出项"
            binding.tvSpendCategoryManage.text = "支出项管理"
            binding.tvAddSpendType.text = "添加支出项"
            binding.tvCreateTime.text = "支出时间"
        } else {
            binding.layoutRoot.setMiddleTitle("新增收入")
            binding.spendCategoryTag.text = "收入项"
            binding.tvSpendCategoryManage.text = "收入项管理"
            binding.tvAddSpendType.text = "添加收入项"
            binding.tvCreateTime.text = "收入时间"
        }
        // The time picker row is shown only when the config enables spend time. Otherwise
        // binding.layoutSelectTime is never given the view proxy.
        if (SessionManager.getInstance().config.enableSpendTime()) {
            ViewUtils.show(binding.grpSpendTime)
            binding.layoutSelectTime.viewProxy = this
        } else {
            ViewUtils.hide(binding.grpSpendTime)
        }
        // The hint text is drawn at 20dp across its whole length, independent of the size of
        // entered text.
        binding.etSpendPrice.setHint(SpannableString("请输入金额").let {
            it.setSpan(
                AbsoluteSizeSpan(20, true),
                0,
                it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it
        })
        binding.paymentMethodList.let { rv ->
            rv.setHorizontalLinearLayoutManager()
            rv.addItemDecoration(
                SpaceItemDecoration(
                    0, rv.resources.getDimension(
                        R.dimen.common_length_size_8
                    ).toInt(), 0, 0
                )
            )
            rv.adapter = paymentMethodAdapter
        }
        binding.spendCategoryList.let { rv ->
            rv.setGridLayoutManager(7)
            rv.addItemDecoration(
                GridSpaceItemDecoration(
                    PrinterUtils.dp2px(
                        requireContext(),
                        8f
                    ), false
                ).setEndFromSize(0)
            )
            rv.adapter = spendCategoryAdapter
        }
        // Keeps the clear-batch button in step with selectedBatchId when the views are set up
        // again.
        binding.layoutCloseBatch.visibility = if (selectedBatchId == null) View.GONE else View.VISIBLE
        // Runs 600 ms later. focusAndScroll returns early when isLoaded is false.
        TaskExecutor.getInstance().postDelayed({ this.focusAndScroll() }, 600)
    }

    private fun focusAndScroll() {
        if (!isLoaded) {
            return
        }
        binding?.etSpendPrice?.editTextView?.let { edit: EditText ->
            edit.requestFocus()
            KeyboardUtils2.showKeyboard(getHostActivity(), edit)
        }
        // Scrolls so the preselected pay method is visible even when it sits past the first screen
        // of the horizontal list.
        val selectedIndex = paymentMethodAdapter.data.indexOfFirst { it.isSelect }
        if (-1 != selectedIndex) {
            binding.paymentMethodList.scrollToPosition(selectedIndex)
        }
    }

    /**
     * Subscriptions from the superclass are kept and this one is added. A null result from super
     * gives a new list.
     */
    override fun createSubscriptions(): MutableList<TargetHolder> {
        val holders = super.createSubscriptions() ?: ArrayList<TargetHolder>()
        holders.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<RefreshEvent2>(
            RefreshEvent2::class.java
        ) {
            // Unlike CreateDictCallback, this keeps selectedCategory, so updateSelection tries to
            // reselect the same id after the reload.
            override fun onEvent(event: RefreshEvent2) {
                refreshData()
                loadDictItems(expense)
            }
        }))
        return holders
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetSelection() {
        selectedCategory?.isSelect = false
        selectedCategory = null
        spendCategoryAdapter.notifyDataSetChanged()
    }

    override fun shouldHideKeyboard(): Boolean {
        return false
    }

    // Shows the loading state while the items are (re)loaded; loadDictItems' callback dismisses it.
    private fun refreshData() = showLoading()

    private fun typeLabel(): String {
        return if (expense) "支出" else "收入"
    }

    /**
     * The parameter is shadowed by the code object. A null code is sent as an empty string.
     */
    fun loadDictItems(expenseType: Boolean) {
        val expenseType =
            if (expenseType) FeeRuleUtils.getOutComeCode()
            else FeeRuleUtils.getInComeCode()
        ServiceLocator.getServiceV().listDictionaries(
            "agentPayDict",
            expenseType.code ?: "",
            true
        ).enqueue(
            object : ListCallback<SelectableOption?>(
                true, this
            ) {
                // A result goes to applyDictItems. onResponseNoStatus only dismisses the loading
                // state.
                override fun onListResult(
                    call: CallHolder,
                    result: MutableList<SelectableOption?>
                ) {
                    applyDictItems(result)
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Replaces the whole list, sizes the grid to the full count and fixes the flags before
     * setList, so the adapter draws the new selection. Any active search filter is replaced by the
     * full list.
     */
    private fun applyDictItems(list: MutableList<SelectableOption?>) {
        spendCategories.clear()
        if (!list.isEmpty()) {
            spendCategories.addAll(list as MutableList<SelectableOption>)
        }
        updateListHeight(spendCategories.size)
        updateSelection()
        spendCategoryAdapter.setList(spendCategories)
    }

    override fun handleMessage(msg: Message): Boolean {
        // Message 99 comes only from onSearchTextChanged. All other messages go to the superclass.
        if (99 == msg.what) {
            filterDictItems(msg.obj as String?)
            return true
        }
        return super.handleMessage(msg)
    }

    /**
     * Returns early when isLoaded is false. Matching is a case-insensitive substring match on
     * value, and entries with a null value never match. The grid height follows the filtered
     * count.
     */
    private fun filterDictItems(s: String?) {
        if (!isLoaded) {
            return
        }
        if (s.isNullOrEmpty()) {
            spendCategoryAdapter.setList(spendCategories)
        } else {
            spendCategoryAdapter.setList(spendCategories.filter { it.value?.contains(s, true) == true })
        }
        updateListHeight(spendCategoryAdapter.data.size)
        spendCategoryAdapter.notifyDataSetChanged()
    }

    private fun updateSelection() {
        // With no earlier selection, the first item is selected. An empty list leaves
        // selectedCategory null.
        if (selectedCategory == null) {
            val first = spendCategories.firstOrNull()
            if (first != null) {
                first.isSelect = true
                selectedCategory = first
            }
        } else {
            val id = selectedCategory?.id
            // The count rewrites every flag as it goes: true only where the id equals the
            // remembered id. It then counts the matches.
            val selected: Int = spendCategories.count { g ->
                g.isSelect = g.id == id
                g.isSelect
            }
            // No match means the remembered category is no longer in the list. Its old object is
            // unflagged and the first item is selected instead.
            if (selected == 0) {
                selectedCategory?.isSelect = false
                val first = spendCategories.firstOrNull()
                if (first != null) {
                    first.isSelect = true
                    selectedCategory = first
                }
            }
        }
    }

    private fun updateBatchInfoVisibility(show: Boolean) {
        // Called with expense, so the batch row is hidden for income entries.
        if (hasBatchInfo && show) {
            ViewUtils.show(binding.layoutBatchInfo)
        } else {
            ViewUtils.hide(binding.layoutBatchInfo)
        }
    }

    /**
     * Tells the upload base class which image-upload layout to use.
     */
    override fun requireBinding(): CommonUploadImgsBinding {
        return binding.layoutUploadFile
    }

    // 每行 7 个，最多显示 5 行
    private fun updateListHeight(count: Int) {
        val layoutParams = binding.spendCategoryList.layoutParams
        // Example: 10 items give ceil(10/7) = 2 rows, so the height is twice
        // common_length_size_50. Above 35 items the height stays at 5 rows and the rest scroll.
        val height: Int = if (count > 35) {
            (requireContext().resources
                .getDimension(R.dimen.common_length_size_50) * 5).toInt()
        } else {
            val h = Math.ceil(count * 1.0 / 7)
            (requireContext().resources
                .getDimension(R.dimen.common_length_size_50) * h).toInt()
        }
        layoutParams.height = height
        binding.spendCategoryList.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initViews must run before setupListeners and loading because it attaches the adapters.
        // refreshData shows loading before the request that dismisses it.
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        refreshData()
        loadDictItems(expense)
        updateBatchInfoVisibility(expense)
        setupImages(null)
    }

    companion object
}
