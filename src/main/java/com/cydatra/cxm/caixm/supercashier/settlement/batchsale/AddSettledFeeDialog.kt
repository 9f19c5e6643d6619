/*
 * A full-screen dialog that adds a new fee record for a store or batch, or edits an existing one.
 * When it opens, it either requests the record for recordId or loads the fee options for the
 * outcome category. Results arrive in handleMessage, which fills the option grid or the form. The
 * spend and rebate radio buttons set feeType and reload the options, and the confirm button checks
 * the input before calling addFee or updateFee. items holds the full list while the adapter may
 * show a filtered subset, and the isSelect flags mark the choice. On dismiss, a changed dialog
 * posts a "batchFee" EventMessage.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.batchsale

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.api.ServiceLocator
import app.action.EventMessage
import app.action.TargetHolder
import app.action.TypedHolder
import app.sale.model.BatchPaymentRequest
import app.sale.model.BillBase
import app.sale.model.OptionPage as GetSettleFeeItemResult
import app.sale.model.ItemRecord
import app.sale.model.SelectOption
import app.util2.TaskExecutor
import app.util2.setGridLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.CodeTitleBean
import com.cydatra.cxm.caixm.base.file.FileUploadSupportDialogFragment
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.CommonUploadImgsBinding
import com.cydatra.cxm.caixm.databinding.LayoutAddSettleFeeDialogBinding
import com.cydatra.cxm.caixm.supercashier.settlement.BatchFeeTypeManageDialog
import com.cydatra.cxm.caixm.supercashier.settlement.CreateBatchFeeTypeDialog
import com.cydatra.cxm.caixm.supercashier.settlement.adapter.FeeTypeAdapter
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.RawValue as DataResult
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StringFilters
import java.math.BigDecimal
import app.event.RefreshEvent
import kotlin.math.ceil
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration

/**
 * A recordId above zero opens the dialog in edit mode. An empty batchNo sends store-level requests
 * using storeId; otherwise the requests use batchNo and batchType.
 */
@SuppressLint("NotifyDataSetChanged")
class AddSettledFeeDialog(private val recordId: Long?, private val storeId: Long?,
                          private val batchNo: String?, private val batchType: Int?):
    FileUploadSupportDialogFragment<LayoutAddSettleFeeDialogBinding>(3, true) {

    companion object {

        /**
         * Caps the grid height at this many rows. With 7 columns, more than 35 options scroll
         * inside five rows.
         */
        private const val MAX_ROWS = 5
        /**
         * Spacing in dp, converted to px for the grid item decoration.
         */
        private const val GRID_SPACE = 8
    }

    /**
     * Code of the current category, taken from FeeRuleUtils outcome or income. It is null until
     * onViewCreated or applyFeeType sets it, and the manage and create buttons refuse to open
     * while it is null.
     */
    var feeType: String? = null

    /**
     * Set after a successful save, a RefreshEvent or a created item. onDismiss posts the event
     * only when this is true. It is public so CreateFeeTypeCallback can set it.
     */
    var changed = false
    /**
     * Both this and isEdit become true only when recordId is above zero.
     */
    private var hasDetailId = false
    private var isEdit = false
    /**
     * The record loaded for editing. When it is non-null, confirm calls updateFee instead of
     * addFee and the title uses the edit wording.
     */
    private var bill: BillBase? = null
    /**
     * Kept across list reloads so ensureSelection can match the choice again by code.
     */
    private var selectedItem: SelectOption? = null

    /**
     * The unfiltered list from the last load. filterItems hands subsets of it to the adapter.
     */
    private val items = ArrayList<SelectOption>()

    private val adapterLazy = lazy {
        FeeTypeAdapter().apply {
            // The adapter is created on first access through feeTypeAdapter. Only clicks on the
            // name view change the selection.
            this.setOnItemClickListener() { adapter, view, position ->
                if (view.id == R.id.tv_name) {
                    // Clears every flag first so that only one option is selected. Filtered lists
                    // hold the same objects as items, so a click made while filtering still marks
                    // the entry that confirm looks up.
                    items.forEach { it.isSelect = false }
                    (adapter as FeeTypeAdapter).data[position].apply {
                        isSelect = true
                        selectedItem = this
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    val feeTypeAdapter: FeeTypeAdapter
        get() = adapterLazy.value
    /**
     * Supplies the image-upload section of this layout to the base class.
     */
    override fun requireBinding(): CommonUploadImgsBinding = binding.layoutUploadFile

    override fun shouldHideKeyboard(): Boolean = false

    override fun shouldAdjustHeight(): Boolean = false


    override fun getRefreshView(): View {
        return binding.etSpendPrice.editTextView
    }

    /**
     * Keeps the base class subscriptions and adds one. On a RefreshEvent it marks the dialog
     * changed and reloads the options for the current feeType.
     */
    override fun createSubscriptions(): MutableList<TargetHolder>? {
        val subscriptions = super.createSubscriptions() ?: ArrayList()
        val subscription = EventBusHelper.getInstance().subscribe(object :
            TypedHolder<RefreshEvent>(RefreshEvent::class.java) {
            override fun onEvent(event: RefreshEvent) {
                changed = true
                feeType?.let {
                    showLoading()
                    selectFeeType(it)
                }
            }
        })
        subscriptions.add(subscription)
        return subscriptions
    }

    /**
     * Clears the mark so the next ensureSelection falls back to the first option of the reloaded
     * list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedItem?.apply { isSelect = false }
        selectedItem = null
        feeTypeAdapter.notifyDataSetChanged()
    }


    private fun setupViews() {
        // Each switch sets the icons, feeType and title, then reloads the options. applyFeeType
        // depends on this listener firing whenever it changes which button is checked.
        binding.switchSaleRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.btnSpend) {
                binding.btnSpend.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_minus_white), null, null, null)
                binding.btnRebate.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_plus_black), null, null, null)
                feeType = FeeRuleUtils.getOutComeCode().code
                updateFeeTitle(FeeRuleUtils.getOutComeCode())
                showLoading()
                selectFeeType(feeType!!)
            } else {
                binding.btnSpend.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_minus_black), null, null, null)
                binding.btnRebate.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_plus_white), null, null, null)
                feeType = FeeRuleUtils.getInComeCode().code
                updateFeeTitle(FeeRuleUtils.getInComeCode())
                showLoading()
                selectFeeType(feeType!!)
            }
        }
        // Limits the remark to 80 characters and blocks emoji.
        binding.multiEditText.setMaxInputLength(80)
        val editText = binding.multiEditText.editText
        StringFilters.addEmojiFilter(editText)
        editText.hint = "请输入费用备注"
        StringFilters.addSpecialCharFilter(binding.etSpendPrice.getEditTextView())
        binding.layoutRoot.setLeftOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }
        binding.layoutRoot.setRightOnClickListener {
            hideKeyboard()
            // An amount that equals zero after rounding is rejected before any other check.
            if (DecimalUtils.isEqualAfterRounding(DecimalUtils.toBigDecimal(binding.etSpendPrice.text), BigDecimal.ZERO)) {
                showToast("请输入金额")
                return@setRightOnClickListener
            }
            // The selection is read from items, not from the adapter, so a selected option hidden
            // by the search filter still counts.
            val item = items.firstOrNull { it.isSelect }
            if (item != null) {
                val amount = DecimalUtils.toBigDecimal(binding.etSpendPrice.text)
                val comment = binding.multiEditText.editTextString
                val imgs = getImageUrls()
                if (bill != null) {
                    updateFee(amount, comment, item, bill!!, imgs)
                } else {
                    addFee(amount, comment, item, imgs)
                }
            } else {
                showToast("请选择费用项")
            }
        }
        // The management dialog gets 1 for outcome and 2 for any other category, plus the feeType
        // code.
        binding.tvMgmtTitle.setOnClickListener {
            if (feeType == null) {
                showToast("请重新选中费用类型")
                return@setOnClickListener
            }
            if (isOutcomeType()) {
                BatchFeeTypeManageDialog(1, feeType!!).showWithView(binding.root, hostActivity)
            } else {
                BatchFeeTypeManageDialog(2, feeType!!).showWithView(binding.root, hostActivity)
            }
        }
        binding.tvAddTitle.setOnClickListener {
            if (feeType == null) {
                showToast("请重新选中费用类型")
                return@setOnClickListener
            }
            if (isOutcomeType()) {
                // A created item triggers CreateFeeTypeCallback, which reloads this dialog's
                // options.
                CreateBatchFeeTypeDialog(1, feeType!!, CreateFeeTypeCallback(this)).showWithView(binding.root, hostActivity)
            } else {
                CreateBatchFeeTypeDialog(2, feeType!!, CreateFeeTypeCallback(this)).showWithView(binding.root, hostActivity)
            }
        }
        // Debounces the search. Each change removes the pending message 99 and posts it again with
        // a 300 ms delay, so filtering runs only after typing pauses.
        binding.layoutSpendCategorySearch.setSearchTextChangedListener {
            handler.removeMessages(99)
            val message = Message.obtain()
            message.what = 99
            message.obj = it
            handler.sendMessageDelayed(message, 300)
        }
    }

    private fun setupRecycler() {
        // A 20dp span keeps the hint smaller than the typed amount.
        binding.etSpendPrice.setHint(SpannableString("请输入金额").apply {
            setSpan(AbsoluteSizeSpan(20, true), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        binding.spendCategoryList.apply {
            // Seven columns, the same count that updateListHeight divides by.
            setGridLayoutManager(7)
            addItemDecoration(GridSpaceItemDecoration(PrinterUtils.dp2px(requireContext(), GRID_SPACE.toFloat()), false).setEndFromSize(0))
            adapter = feeTypeAdapter
        }
    }

    private fun setFeeItems(list: List<SelectOption>) {
        // Clears the search without firing its callback so the full new list is shown. It then
        // replaces items, resizes the grid and restores the selection before updating the adapter.
        binding.layoutSpendCategorySearch.clearTextNoInvokeCallBack(false)
        items.clear()
        if (list.isNotEmpty()) {
            items.addAll(list)
        }
        updateListHeight(items.size)
        ensureSelection()
        feeTypeAdapter.setList(items)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterItems(query: String?) {
        if (!isLoaded()) return
        val adapter = feeTypeAdapter
        if (query.isNullOrEmpty()) {
            adapter.setList(items)
        } else {
            // A case-insensitive substring match on value. Options with a null value never match.
            adapter.setList(items.filter { it.value?.contains(query, true) == true }.toMutableList())
        }
        updateListHeight(adapter.data.size)
        adapter.notifyDataSetChanged()
    }

    /**
     * Flags each option whose code equals the previous choice. If none matches, it selects the
     * first option. With no previous choice, the first option is selected. With an empty list, the
     * old choice is unflagged but stays in selectedItem.
     */
    private fun ensureSelection() {
        val selected = selectedItem
        if (selected == null) {
            items.firstOrNull()?.apply {
                isSelect = true
                selectedItem = this
            }
        } else {
            val code = selected.code
            items.forEach {
                it.isSelect = (it.code == code)
            }
            if (items.count { it.isSelect } == 0) {
                selectedItem?.isSelect = false
                items.firstOrNull()?.apply {
                    isSelect = true
                    selectedItem = this
                }
            }
        }
    }

    /**
     * Height is the row height times the row count. For example, 10 options give ceil(10/7) = 2
     * rows, 40 options exceed 35 and are capped at 5 rows, and 0 options give height 0.
     */
    private fun updateListHeight(adapterCount: Int) {
        with(binding.spendCategoryList) {
            val params = layoutParams as ViewGroup.LayoutParams
            val height = if (adapterCount > MAX_ROWS * 7) {
                (requireContext().resources.getDimension(R.dimen.common_length_size_50)
                        * MAX_ROWS).toInt()
            } else {
                (requireContext().resources.getDimension(R.dimen.common_length_size_50)
                        * ceil(adapterCount * 1.0 / 7)).toInt()
            }
            params.height = height
            layoutParams = params
        }
    }

    // ---------- 增改、获取详情 ----------

    fun addFee(amount: BigDecimal, remark: String, item: SelectOption, imgs: List<String>) {
        if (TextUtils.isEmpty(batchNo)) {
            // The store-level request sends storeId with no batch fields. The else branch sends
            // batchNo and batchType with no storeId. A null item code is sent as an empty string
            // in both.
            ServiceLocator.getServiceL().addBatchFinance(BatchPaymentRequest(storeId, null, null,
                item.code ?: "", BigDecimalUtils.nonNull(amount).toString(), remark, imgs.toMutableList())).enqueue(object :
                BaseCallback<Boolean?>(true, this@AddSettledFeeDialog) {
                override fun onResponseResult(callHolder: CallHolder?, result: Boolean?) {
                    changed = true
                    showToast("添加成功")
                    dismissAllowingStateLoss()
                }

                // On a response without status, only the loading view is hidden. The dialog stays
                // open with its input.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
        } else {
            ServiceLocator.getServiceL().addStorageFinance(BatchPaymentRequest(null, batchNo,
                batchType, item.code ?: "", BigDecimalUtils.nonNull(amount).toString(), remark, imgs.toMutableList())).enqueue(object :
                BaseCallback<Boolean?>(true, this@AddSettledFeeDialog) {
                override fun onResponseResult(callHolder: CallHolder?, result: Boolean?) {
                    changed = true
                    showToast("添加成功")
                    dismissAllowingStateLoss()
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
        }
    }

    /**
     * Sends the record id with the new code, amount, remark and images. Success marks the dialog
     * changed and closes it, the same as in addFee.
     */
    fun updateFee(amount: BigDecimal, remark: String, item: SelectOption, target: BillBase, imgs: List<String>) {
        ServiceLocator.getServiceL()
            .updateBatchFinance(ItemRecord(target.id.toLong(), item.code ?: "", BigDecimalUtils.nonNull(amount).toString(), remark, imgs))
            .enqueue(object :
            BaseCallback<Boolean?>(true, this@AddSettledFeeDialog) {
            override fun onResponseResult(callHolder: CallHolder?, result: Boolean?) {
                changed = true
                showToast("修改成功")
                dismissAllowingStateLoss()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    fun fillForm(target: BillBase) {
        // The category goes first so the radio button, title and option list match the record
        // before the amount, remark and images are filled. The cursor is placed after the amount.
        applyFeeType(target.type)
        binding.etSpendPrice.setText(BigDecimalUtils.nonNull(target.amount).toString())
        binding.etSpendPrice.setLastSelection()
        if (!TextUtils.isEmpty(target.remark)) {
            binding.multiEditText.editText.setText(target.remark ?: "")
        }
        setupImages(target.imgList)
    }

    // ---------- 状态/辅助逻辑 ----------

    fun isOutcomeType() = FeeRuleUtils.getOutComeCode().code == feeType

    /**
     * Callers show loading before calling this, since the options arrive later through the helper.
     */
    fun selectFeeType(type: String) {
        helper.requestDictDataList(type)
    }

    fun applyFeeType(type: String) {
        // An unknown code shows an error and closes the dialog.
        val category = FeeRuleUtils.findSettleDictByCode(type)
        if (category != null) {
            updateFeeTitle(category)
            var isOut = false
            var isIn = false
            var changed = false
            if (FeeRuleUtils.getOutComeCode().code == category.code) {
                isOut = true
            } else if (FeeRuleUtils.getInComeCode().code == category.code) {
                isIn = true
            }
            // Checking a button that was not checked fires the radio listener, which loads the
            // options itself. The direct load below runs only when the button was already checked
            // or the code is neither category, which avoids a second request.
            if (isOut) {
                changed = !binding.btnSpend.isChecked
                binding.btnSpend.isChecked = true
            } else if (isIn) {
                changed = !binding.btnRebate.isChecked
                binding.btnRebate.isChecked = true
            }
            if (!changed) {
                feeType = category.code
                showLoading()
                selectFeeType(feeType!!)
            }
        } else {
            showToast("数据配置错误，请联系管理员")
            dismissAllowingStateLoss()
        }
    }

    fun updateFeeTitle(category: CodeTitleBean) {
        // The title depends only on whether bill is set.
        binding.layoutRoot.setMiddleTitle("${if (bill == null) "新增" else "修改"}货主费用")
    }

    // ---------- 生命周期 ----------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both codes are required because the radio listener and the add-mode default dereference
        // them.
        if (FeeRuleUtils.getOutComeCode() == null || FeeRuleUtils.getInComeCode() == null) {
            showToast("费用类型配置不正确，请重试")
            dismissAllowingStateLoss()
            return
        }
        // Edit mode requests the record. The form is filled later from handleMessage.
        if (recordId != null && recordId > 0) {
            showLoading()
            hasDetailId = true
            isEdit = hasDetailId
            helper.requestBatchFinance(recordId)
        }
        updateDialogTitle(isEdit)
        setupRecycler()
        setupViews()
        // Add mode defaults to the outcome category and loads its options directly, with no
        // images.
        if (!isEdit) {
            feeType = FeeRuleUtils.getOutComeCode().code
            showLoading()
            selectFeeType(feeType!!)
            setupImages(null)
        }
        // After 600 ms, focuses the amount field and shows the keyboard if the binding still
        // exists.
        TaskExecutor.getInstance().postDelayed({
            if (binding != null) {
                val target = binding.etSpendPrice.editTextView
                target.requestFocus()
                KeyboardUtils2.showSoftInput(hostActivity, binding.etSpendPrice.editTextView)
            }
        }, 600)
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to the full screen with a transparent, undimmed background. Touches
        // outside the dialog do not cancel it.
        dialog?.window?.let { window ->
            window.attributes.gravity = Gravity.CENTER
            window.attributes.width = PrinterUtils.getScreenWidth(MyApplication.application)
            window.attributes.height = PrinterUtils.getScreenHeight(MyApplication.application)
            window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent)))
            window.setDimAmount(0f)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun handleMessage(msg: Message): Boolean {
        val what = msg.what
        // Message 99 carries the search text posted by the debounce in setupViews.
        if (99 == what) {
            filterItems(msg.obj as String?)
        }
        // When the base class handles the message, 2017 resets the search and shows the full list,
        // and 2037 closes the dialog.
        if (super.handleMessage(msg)) {
            if (!isLoaded()) return true
            when (what) {
                2017 -> {
                    binding.layoutSpendCategorySearch.clearTextNoInvokeCallBack(false)
                    feeTypeAdapter.setList(items)
                }

                2037 -> dismissAllowingStateLoss()
            }
            return true
        }
        when (what) {
            2017 -> {
                // A null pageList is treated as an empty list.
                val result = msg.obj as GetSettleFeeItemResult
                if (msg.obj is GetSettleFeeItemResult) {
                    val items = result.pageList
                    setFeeItems(items ?: ArrayList())
                    return true
                }
            }

            2037 -> {
                // A record that fails to convert closes the dialog.
                val target = (msg.obj as DataResult).convert(BillBase::class.java)
                if (target == null) {
                    dismissAllowingStateLoss()
                    return true
                }
                bill = target
                selectedItem = SelectOption().apply {
                    code = target.code
                    attribute = target.type
                }
                syncSelectedItem()
                fillForm(target)
                return true
            }
        }
        return super.handleMessage(msg)
    }

    /**
     * Points selectedItem at the first loaded option whose code matches bill. It does nothing when
     * bill is null or no option matches.
     */
    fun syncSelectedItem() {
        val target = bill ?: return
        items.forEach {
            if (target.code == it.code) {
                selectedItem = it
                return
            }
        }
    }

    fun updateDialogTitle(show: Boolean) {
        binding.layoutRoot.setMiddleTitle(if (show) "修改货主费用" else "新增货主费用")
    }

    /**
     * The "batchFee" event is posted only when a save or an item change happened while the dialog
     * was open.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (changed) {
            EventBusHelper.getInstance()
                .post(EventMessage().apply { type = "batchFee" })
        }
        super.onDismiss(dialog)
    }
}
