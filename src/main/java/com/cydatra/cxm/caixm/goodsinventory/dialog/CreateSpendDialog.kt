/*
 * A full-screen dialog that records either a spend or an income entry, depending on isSpend. It
 * collects an amount, a category, a payment method, a remark, and optionally a time and a supplier
 * batch, then builds a SpendRequest, passes it to the SaveCallback and closes. Payment methods
 * come from PayMethodManager when the dialog is constructed. Categories arrive asynchronously
 * through loadPayMethods, which feeds setCategories, and they are reloaded on RefreshEvent and
 * after a new category is created. The selection lives both in each item's isSelect flag and in
 * selectedCategory. Search typing is debounced through handler message 99, which filterCategories
 * turns into a filtered view of the same category list.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import api.ApiClient
import batch.BatchItem
import bus.EventSubscriber
import bus.Subscription
import callbacks.DismissCallback
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.Constants
import com.cydatra.cxm.caixm.base.bean.ShopConfig
import com.cydatra.cxm.caixm.base.network.NetworkCallback
import com.cydatra.cxm.caixm.base.network.NetworkResponse
import com.cydatra.cxm.caixm.databinding.DialogCreateSpendLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.PaymentMethodAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.SpendCategoryAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SpendCategory
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CarNoFormatter
import com.cydatra.cxm.caixm.utils.DensityUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.FeatureFlags
import com.cydatra.cxm.caixm.utils.InputUtils
import com.cydatra.cxm.caixm.utils.KeyboardUtils
import com.cydatra.cxm.caixm.utils.PayMethodManager
import com.cydatra.cxm.caixm.utils.PaymentType
import event.RefreshEvent
import java.math.BigDecimal
import kotlin.math.ceil
import listener.BatchSelectListener
import listener.SaveCallback
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration
import request.SpendRequest
import ui.RecyclerViewUtils
import ui.UiHandler
import ui.ViewVisibility

/**
 * ClassName:   CreateSpendDialog
 * Description: 创建支出 & 收入对话框
 */
@SuppressLint("NotifyDataSetChanged")
class CreateSpendDialog(val isSpend: Boolean, private val callback: SaveCallback) : FullDialogFragment<DialogCreateSpendLayoutBinding>(true) {
    
    /**
     * Shares the payMethods list with the dialog. A tap leaves exactly the tapped index selected,
     * and resetting the list redraws the items.
     */
    private val paymentMethodAdapter by lazy {
        PaymentMethodAdapter(R.layout.payment_method_item_layout4_agent_fee).apply {
        setList(payMethods)
        setOnItemClickListener { adapter, view, position ->
            payMethods.forEachIndexed { index, paymentMethod ->
                paymentMethod.isSelect = index == position
            }
            setList(payMethods)
        }
    }
    }
    
    /**
     * Acts only when the tapped view is tv_name. Flags are cleared on the full categories list,
     * but the new selection is read from the adapter's data, so the position still maps to the
     * right item while a search filter is showing a subset.
     */
    private val categoryAdapter by lazy {
        SpendCategoryAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            if (view.id == R.id.tv_name) {
                categories.forEach { it.isSelect = false }
                    val data = (adapter as SpendCategoryAdapter).data
                data[position].isSelect = true
                    selectedCategory = data[position]
                adapter.notifyDataSetChanged()
            }
        }
    }
    }
    
    /**
     * Remembers the chosen category across reloads, and updateSelection re-matches it by id
     * against freshly loaded objects.
     */
    private var selectedCategory: SpendCategory? = null
    /**
     * Stays null until a batch is picked, and is passed unchanged into SpendRequest.
     */
    private var selectedBatchId: Long? = null
    /**
     * Read once at construction, so a flag change only applies to dialogs opened afterwards.
     */
    private val batchEnabled = FeatureFlags.isBatchFeature() || FeatureFlags.isBatchOrderFeature()
    
    private val categories = mutableListOf<SpendCategory>()
    /**
     * Preselects the default pay method, or the first entry if the default is absent. An empty
     * list leaves nothing selected, which onConfirmClick rejects.
     */
    private val payMethods = PayMethodManager.getPayMethods(false).toMutableList().apply {
        val selectedPayMethod = find { it.payMethod == PayMethodManager.getDefaultPayMethod() }
        if (selectedPayMethod != null) {
            selectedPayMethod.isSelect = true
        } else {
            firstOrNull()?.isSelect = true
        }
    }

    companion object

    override fun handleMessage(msg: Message): Boolean {
        // Message 99 is posted by scheduleSearch, and obj carries the keyword, which may be null.
        if (99 == msg.`what`) {
            filterCategories(msg.obj as String?)
            return true
        }
        return super.handleMessage(msg)
    }

    override fun subscriptions(): MutableList<Subscription?>? {
        // The RefreshEvent subscription is appended to whatever the base class returns, and a new
        // list is created if that is null.
        val subscriptions = super.subscriptions() ?: mutableListOf()
        subscriptions.add(EventBusHelper.get().subscribe(object : EventSubscriber<RefreshEvent>(RefreshEvent::class.java){
            override fun onEvent(event: RefreshEvent) {
                refresh()
                loadPayMethods(isSpend)
            }
        }))

        return subscriptions
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and adapters must exist before the data loads, because setCategories and
        // updateListHeight touch binding and categoryAdapter.
        initViews()
        initListeners()
        refresh()
        loadPayMethods(isSpend)
        updateBatchVisibility(isSpend)
    }
    
    private fun initViews() {
        // 设置标题 & 支出项 & 时间说明
        if (isSpend) {
            binding.titleBar.setMiddleTitle("新增支出")
            binding.tvCategoryTitle.text = "支出项"
            binding.tvCategoryManage.text = "支出项管理"
            binding.tvAddCategory.text = "添加支出项"
            binding.tvTimeTitle.text = "支出时间"

        } else {
            binding.titleBar.setMiddleTitle("新增收入")
            binding.tvCategoryTitle.text = "收入项"
            binding.tvCategoryManage.text = "收入项管理"
            binding.tvAddCategory.text = "添加收入项"

            binding.tvTimeTitle.text = "收入时间"
        }

        // 时间
        if (ShopConfig.getInstance().config.enableSpendTime()){
            ViewVisibility.show(binding.grpSpendTime)
            binding.spendTimeView.setViewProxy(this)
        } else {
            ViewVisibility.hide(binding.grpSpendTime)
        }
        
        // 设置输入框
        binding.etAmount.apply {
            setHint(SpannableString("请输入金额").apply {
                // Sizes only the hint at 20dp, leaving the typed text at its normal size.
                setSpan(AbsoluteSizeSpan(20, true), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
        }

        with(binding.paymentMethodList) {
            RecyclerViewUtils.setLinearLayout(this)
            addItemDecoration(SpaceItemDecoration(0, resources.getDimension(R.dimen.common_length_size_8).toInt(), 0, 0))
            adapter = paymentMethodAdapter
        }

        with(binding.spendCategoryList) {
            // Seven columns, which must match the divisor of 7 in updateListHeight.
            RecyclerViewUtils.setGridLayout(this, 7)
            addItemDecoration(GridSpaceItemDecoration(DensityUtils.dpToPx(requireContext(), 8f), false).setEndFromSize(0))
            adapter = categoryAdapter
        }

        // On first creation selectedBatchId is still null, so the clear icon starts hidden.
        binding.ivClearBatch.visibility = if (selectedBatchId == null) View.GONE else View.VISIBLE
        // The delayed focus runs after the dialog's initial layout, and focusAndScrollToSelected
        // bails out if the dialog is no longer active by then.
        UiHandler.get().postDelayed(
            { focusAndScrollToSelected() },
            600)
    }

    private fun focusAndScrollToSelected() {
        if (!isDialogActive()) return

        binding?.etAmount?.getEditTextView()?.apply {
                requestFocus()
            KeyboardUtils.show(getHostContext(), this)
            }

        // indexOfFirst returns -1 when no method is selected, and the takeIf skips scrolling in
        // that case.
        paymentMethodAdapter.data.indexOfFirst { it.isSelect }.takeIf { it != -1 }?.let {
            binding.paymentMethodList.scrollToPosition(it)
        }
    }
    
    private fun initListeners() {
        binding.remarkInput.apply {
            setMaxInputLength(80)
            InputUtils.applyInputFilter(getEditText())
            getEditText().hint = "请输入费用备注"
        }

        InputUtils.applyAmountFilter(binding.etAmount.getEditTextView())

        binding.titleBar.apply {
            setLeftOnClickListener { onCancelClick(it) }
            setRightOnClickListener { onConfirmClick(it) }
        }

        binding.tvCategoryManage.setOnClickListener {  onCategoryManageClick(it)}
        binding.tvBatch.setOnClickListener {onBatchClick(it)}
        binding.ivClearBatch.setOnClickListener { onClearBatchClick(it) }
        binding.tvAddCategory.setOnClickListener {onAddCategoryClick(it)}
        binding.searchView.apply {
            getEditText().hint = "搜索" + if (isSpend) "支出项" else "收入项"
            setSearchTextChangedListener { scheduleSearch(it) }
        }
    }

    // 延迟 300ms 过滤列表，连续输入时只处理最后一次
    private fun scheduleSearch(keyword: String?){
        getHandler().removeMessages(99)
        with(Message.obtain()) {
            what = 99
            obj = keyword
            getHandler().sendMessageDelayed(this, 300L)
        }
    }

    private fun onCancelClick(view: View){
        clearFocus()
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View){
            clearFocus()

        // Checks run in a fixed order: zero amount, over the maximum, no categories, invalid
        // remark characters, then missing selections. The first failure shows a toast and stops.
        if (BigDecimalUtils.isEqual(BigDecimalUtils.parseAmount(binding.etAmount.text),
                BigDecimal.ZERO)){
            showToast("请输入${getTypeLabel()}项金额")
            return
        }

        if (BigDecimalUtils.isGreaterThan(BigDecimalUtils.parseAmount(binding.etAmount.text),
                Constants.SPEND_MAX_AMOUNT)){
            showToast("最大金额不能超过${Constants.SPEND_MAX_AMOUNT}")
            return
        }

        // Tests the full loaded list, not the filtered view.
        if (categories.isEmpty()) {
            showToast("请新增并选择一个${getTypeLabel()}项")
            return
        }

        if (!InputUtils.isValidInput(binding.remarkInput.getEditTextString())) {
            showToast("不支持特殊字符")
            return
        }

        // The selection is taken from the isSelect flags, not from selectedCategory.
        val category = categories.find { it.isSelect }
        val payMethod = payMethods.find { it.isSelect }
        if (category == null || payMethod == null) {
            showToast("请选择" + getTypeLabel() + "项和支付方式")
            return
        }

        SpendRequest(
            BigDecimalUtils.parseAmount(binding.etAmount.text),
            category.id,
            category.value,
            ShopConfig.getInstance().userInfo.empId,
            payMethod.payMethod,
            binding.remarkInput.getEditTextString(),
            selectedBatchId
        ).apply {
            // The time is attached even when the time row is hidden.
            this.replenishCreateTime = binding.spendTimeView.getTime()
            // The request is handed over before dismissal, and the dialog does not wait for any
            // save result.
            callback.onSave(this)
        }
        dismissAllowingStateLoss()
    }

    private fun onCategoryManageClick(view: View){
        SpendCategoryManageDialog(isSpend).showIn(binding.root, getHostContext())
    }

    private fun onBatchClick(view: View){
        SelectBatchManageDialog(BatchSelectCallback())
            .showIn(binding.root, getHostContext())
    }

    private fun onClearBatchClick(view: View){
        clearBatch()
    }

    private fun onAddCategoryClick(view: View){
        // Uses the same "agentPayDict" dictionary and type code that loadPayMethods queries, so
        // CreateDictCallback's reload picks up the new entry.
        CreateDictDialog(
            "agentPayDict",
            if (isSpend) PaymentType.spendType().code else PaymentType.incomeType().code,
            if (isSpend) "支出项" else "收入项",
            CreateDictCallback()
        )
            .showIn(binding.root, getHostContext())
    }

    /**
     * Resets the id, label and clear icon together so they stay consistent.
     */
    private fun clearBatch(){
        selectedBatchId = null
        binding.tvBatch.text = ""
        binding.ivClearBatch.visibility = View.GONE
    }

    fun clearSelectedCategory(){
        // Clears the flag on the remembered object. After a reload that object may not be in the
        // current list.
        selectedCategory?.isSelect = false
        selectedCategory = null
        categoryAdapter.notifyDataSetChanged()
    }

    private inner class BatchSelectCallback: BatchSelectListener{
        override fun onBatchSelected(item: BatchItem) {
            // The label is the supplier name plus the formatted car number, and the id is
            // converted to Long for the request.
            binding.tvBatch.text = item.supplierName + " " + CarNoFormatter.format(item.carNo)
            selectedBatchId = item.id.toLong()
            binding.ivClearBatch.visibility = View.VISIBLE
        }
    }

    private inner class CreateDictCallback: DismissCallback{
        /**
         * Clearing the selection before the asynchronous reload completes means the following
         * updateSelection selects the first category.
         */
        override fun onDismiss() {
            refresh()
            clearSelectedCategory()
            loadPayMethods(isSpend)
        }
    }
     /**
      * Queries the "agentPayDict" dictionary with the spend or income code, sending "" if the code
      * is null. Results go to setCategories, and payMethods is not touched.
      */
     fun loadPayMethods( isSpend: Boolean){
        val code = (if (isSpend) PaymentType.spendType() else PaymentType.incomeType()).code
        ApiClient.getInstance().queryDict("agentPayDict", code ?: "", true)
            .enqueue(object : NetworkCallback<SpendCategory>(true, this){
            override fun onResponseNoStatus() {
                dismissLoading()
            }
            override fun onSuccess(response: NetworkResponse, result: List<SpendCategory>) {
                setCategories(result)
            }
        })
    }

     fun getTypeLabel(): String{
        return if (isSpend) "支出" else "收入"
    }
    
    override fun canDismissOnTouchOutside(): Boolean {
        return false
    }

     /**
      * Keeps the same list instance and replaces its contents, then recalculates height and
      * selection before handing the list to the adapter. Passing the full list also drops any
      * active search filter.
      */
     fun setCategories(list: List<SpendCategory>){
        categories.clear()
        if (!list.isNullOrEmpty()){
            categories.addAll(list)
        }
        updateListHeight(categories.size)
        updateSelection()
        categoryAdapter.setList(categories)
    }

    private fun updateSelection(){
        // For example, if selectedCategory has id 5 and the list holds ids 3, 5, 9, only 5 is
        // flagged. If the list holds 3 and 9, the count is 0 and 3 becomes selected. On an empty
        // list nothing is flagged; the first branch leaves selectedCategory null, while the else
        // branch keeps the old reference with its flag cleared.
        if (selectedCategory == null){
            categories.firstOrNull()?.apply {
                isSelect = true
            selectedCategory = this
            }
        } else {
            val newSelectedId = selectedCategory?.id
            var selectCount = 0
            for (category in categories) {
                category.isSelect = category.id == newSelectedId
                selectCount += if (category.isSelect) 1 else 0
            }

            if (selectCount == 0){
                selectedCategory?.isSelect = false
                categories.firstOrNull()?.apply {
                    isSelect = true
                selectedCategory = this
                }
            }
        }
    }

    private fun filterCategories(keyword: String?){
        if (!isDialogActive()) {
            return
        }
        // An empty or null keyword restores the full list. Otherwise the match is a
        // case-insensitive substring on value, and items with a null value are excluded. Selection
        // flags are left unchanged.
        if (keyword.isNullOrEmpty()){
            categoryAdapter.setList(categories)
        } else {
            val filteredCategories = categories.filter { category ->
                category.value?.let { it.contains(keyword, true) } ?: false
            }
            categoryAdapter.setList(filteredCategories)
        }
        updateListHeight(categoryAdapter.data.size)
        categoryAdapter.notifyDataSetChanged()
    }

    private fun updateBatchVisibility(isSpend: Boolean){
        // The batch row appears only for spends, and only when one of the batch feature flags is
        // on.
        if (batchEnabled && isSpend){
            ViewVisibility.show(binding.layoutBatchInfo)
        } else {
            ViewVisibility.hide(binding.layoutBatchInfo)
        }
    }

    private fun updateListHeight(size: Int){
        // Rows are seven items wide, each one common_length_size_50 tall, with at most five rows.
        // For example, 8 items give ceil(8/7) = 2 rows, while 35 or more give 5 rows and the list
        // scrolls. Zero items give a height of 0.
        with(binding.spendCategoryList.layoutParams){
            // 更新高度的逻辑
            height = if (size > 35) {
                // 最多显示 5 行
                (requireContext().resources.getDimension(R.dimen.common_length_size_50) * 5).toInt()
            } else {
                // 根据实际需要的行数来调整高度
                val rows = ceil(size * 1.0 / 7)
                (requireContext().resources.getDimension(R.dimen.common_length_size_50) * rows).toInt()
            }
            // Assigning the params back makes the view apply the new height.
            binding.spendCategoryList.layoutParams = this
        }
    }
}
