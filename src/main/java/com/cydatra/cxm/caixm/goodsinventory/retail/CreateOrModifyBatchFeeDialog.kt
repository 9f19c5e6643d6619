/*
 * Presents a dialog that creates or edits one batch fee and returns it as a BatchFeeSaveModel
 * through callback. The fee type drives everything: type 2 shows payment methods and loads
 * categories from listAgentPayTypes, while type 1 hides them and receives dictionary categories as
 * message 2017 in handleMessage. Category choice, payment choice, amount, remark, images and
 * shared suppliers are gathered from the views and from SupplierSelectionState events, then
 * validated and packed in submit. editingBill, hideSettleEntry and callback must be set before the
 * view is created, because onViewCreated and submit read them.
 */
package com.cydatra.cxm.caixm.goodsinventory.retail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import api.ServiceLocator
import app.action.TargetHolder
import app.action.TypedHolder
import app.batch.BatchFeeItem
import app.batch.BatchFeeSaveModel
import app.callback3.ResultListener
import app.checkout.model.PayMethodOption
import app.event.RefreshEvent2
import app.event.SupplierSelectionState
import app.model2.SimpleSupplierBean
import app.event.RefreshEvent
import app.sale.model.OptionPage
import app.sale.model.SelectOption
import app.util2.TaskExecutor
import app.util2.setGridLayoutManager
import app.util2.setHorizontalLinearLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.OrderConstants
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.file.FileUploadSupportDialogFragment
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.CommonUploadImgsBinding
import com.cydatra.cxm.caixm.databinding.DialogCreateBatchFeeLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.PaymentMethodAdapter
import com.cydatra.cxm.caixm.goodsinventory.dialog.SpendCategoryManageDialog
import com.cydatra.cxm.caixm.goodsinventory.retail.adapter.BatchFeeCategoryAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.FeeCategory
import com.cydatra.cxm.caixm.supercashier.settlement.BatchFeeTypeManageDialog
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.DeepCopyUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StringFilters
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration
import java.math.BigDecimal
import kotlin.math.ceil

/**
 * The single-selection flags live on the shared FeeCategory and PayMethodOption objects, so
 * adapters are redrawn with notifyDataSetChanged or setList after flags change.
 */
@SuppressLint("NotifyDataSetChanged")
class CreateOrModifyBatchFeeDialog constructor(allSupplierList: MutableList<SimpleSupplierBean>) :
    FileUploadSupportDialogFragment<DialogCreateBatchFeeLayoutBinding>(3, true) {

    /**
     * Read once in initListeners; when true the share-supplier row is hidden and never gets a
     * click listener, so changing it after view creation has no effect.
     */
    var hideSettleEntry: Boolean = false
    /**
     * Remembered choice that ensureSelectedCategory reconciles with each freshly loaded list by
     * categoryId; submit itself reads the isSelect flags instead.
     */
    private var selectedCategory: FeeCategory? = null
    /**
     * lateinit: must be assigned, directly or through the two-argument constructor, before submit
     * runs, or the access throws.
     */
    lateinit var callback: ResultListener
    /**
     * Null means create mode; non-null locks the fee type and prefills amount, payment method,
     * remark, images and sharing from this bill.
     */
    var editingBill: BatchFeeItem? = null

    /**
     * Kept untouched; openSupplierSelect deep-copies it before setting check flags.
     */
    private val supplierList: MutableList<SimpleSupplierBean> = allSupplierList

    /**
     * True by default, which marks every supplier as checked when the selection dialog opens.
     */
    var shareAll: Boolean = true
    /**
     * Replaced by the bill's list in edit mode and refilled from SupplierSelectionState events;
     * submit deep-copies it into the model.
     */
    var shareSupplierList: MutableList<SimpleSupplierBean> = mutableListOf()
        private set
    /**
     * Full, unfiltered list for the current type; the adapter may show only a search-filtered
     * subset of the same objects.
     */
    private val categories = mutableListOf<FeeCategory>()
    private var feeType: Int = 2
    private val payMethods: MutableList<PayMethodOption> = mutableListOf<PayMethodOption>()

    /**
     * Keeps exactly one payment method selected: a click sets isSelect only on the clicked
     * position and resets the list to redraw.
     */
    private val paymentAdapter: PaymentMethodAdapter by lazy {
        PaymentMethodAdapter(R.layout.payment_method_item_layout4batch_fee).also {
            it.setList(payMethods)
            it.setOnItemClickListener { _, _, position ->
                for ((index, payMethod) in payMethods.withIndex()) {
                    payMethod.isSelect = index == position
                }
                it.setList(payMethods)
            }
        }
    }

    /**
     * Only clicks on the name view select. The item is read from adapter.data because the shown
     * list may be filtered, and clearing flags on categories also clears them on filtered items,
     * since filter keeps the same objects.
     */
    val categoryAdapter: BatchFeeCategoryAdapter by lazy {
        BatchFeeCategoryAdapter().also {
            it.setOnItemClickListener { adapter, view, position ->
                if (view.id == R.id.tv_name) {
                    for (c in categories) {
                        c.isSelect = false
                    }
                    val item = (adapter as BatchFeeCategoryAdapter).data[position]
                    item.isSelect = true
                    selectedCategory = item
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Preselects the default pay method if it is in the filtered list, otherwise the first entry;
     * with an empty list nothing is selected and a type 2 submit is refused.
     */
    init {
        payMethods.clear()
        payMethods.addAll(OrderPrintBuilder.instance.getFilteredPayMethodList(false))
        val option =
            payMethods.firstOrNull { it.payMethod == OrderPrintBuilder.instance.getDefaultPayMethod2() }
        option?.isSelect = true
        if (option == null) {
            payMethods.firstOrNull()?.isSelect = true
        }
    }

    constructor(allSupplierList: MutableList<SimpleSupplierBean>, callback: ResultListener) : this(
        allSupplierList
    ) {
        this.callback = callback
    }


    /**
     * Message 99 is checked before super so the debounced search is never consumed by the base
     * class; 2017 carries the dictionary page requested for type 1 in loadCategories.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (99 == msg.what) {
            filterCategories(msg.obj as String?)
            return true
        }
        if (super.handleMessage(msg)) {
            return true
        }

        if (2017 == msg.what) {
            val pageList = msg.obj as OptionPage
            if (msg.obj is OptionPage) {
                // A null page list becomes empty, so showCategories clears the grid.
                val items = toFeeItems(pageList.pageList ?: arrayListOf())
                restoreSelectedCategory(items)
                showCategories(items)
                return true
            }
        }
        return false
    }

    /**
     * Tags each item as feeType 1 so submit's type check passes, and turns the option id into a
     * string so it compares with the string categoryId of bills.
     */
    fun toFeeItems(list: List<SelectOption>): MutableList<FeeCategory> {
        val items = mutableListOf<FeeCategory>()
        for (option in list) {
            val item = FeeCategory()
            item.feeType = 1
            item.value = option.value
            item.categoryId = option.id.toString()
            items.add(item)
        }
        return items
    }

    /**
     * Wires input filters, title-bar buttons, type switching, supplier sharing and the search box;
     * called after initViews from onViewCreated.
     */
    private fun initListeners() {
        binding.multiEditText.editText.also { et ->
            StringFilters.addEmojiFilter(et)
            et.hint = "请输入费用备注"
        }
        StringFilters.addSpecialCharFilter(binding.etSpendPrice.getEditTextView())
        binding.layoutRoot.setLeftOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }
        binding.layoutRoot.setRightOnClickListener {
            hideKeyboard()
            submit()
        }
        // Opens the category manager matching the current type; its changes come back through the
        // refresh events subscribed in createSubscriptions.
        binding.tvMgmtTitle.setOnClickListener {
            if (2 == feeType) {
                SpendCategoryManageDialog(true).showWithView(binding.root, getHostActivity())
            } else {
                val code = FeeRuleUtils.getInComeCode().code
                BatchFeeTypeManageDialog(2, code).showWithView(
                    binding.root,
                    getHostActivity()
                )
            }
        }
        binding.btnFee0.setOnClickListener { changeFeeType(2) }
        binding.btnFee1.setOnClickListener { changeFeeType(1) }
        binding.layoutShareSupplier.also {
            if (hideSettleEntry) {
                it.visibility = View.GONE
            } else {
                it.setOnClickListener {
                    openSupplierSelect()
                }
            }
        }
        binding.layoutSpendCategorySearch.setSearchTextChangedListener {
            // Debounce the search: filtering runs 300 ms after the last change
            handler.removeMessages(99)
            val msg = Message.obtain()
            msg.what = 99
            msg.obj = it
            handler.sendMessageDelayed(msg, 300)
        }
    }

    /**
     * Create mode goes through changeFeeType, which styles and loads; edit mode cannot, because
     * changeFeeType returns early when editingBill is set, so it styles and loads directly.
     */
    private fun initViews() {
        val newEntity = editingBill == null
        binding.multiEditText.setMaxInputLength(80)
        if (newEntity) {
            changeFeeType(feeType)
        } else {
            updateTypeStyle(feeType)
            showLoading()
            //重新加载一遍支出类型
            loadCategories(feeType)
        }
        binding.etSpendPrice.let {
            val hint = "请输入金额"
            val ss = SpannableString(hint)
            // 20 dip, applied over the whole hint text only.
            val ass = AbsoluteSizeSpan(20, true)
            ss.setSpan(ass, 0, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.setHint(ss)
        }
        binding.paymentMethodList.also {
            it.setHorizontalLinearLayoutManager()
            it.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    it.resources.getDimension(R.dimen.common_length_size_8)
                        .toInt(), 0, 0
                )
            )
            it.adapter = paymentAdapter
        }
        binding.spendCategoryList.also {
            // Seven columns, matching the divisor in updateCategoryListHeight.
            it.setGridLayoutManager(8 - 1)
            it.addItemDecoration(
                GridSpaceItemDecoration(PrinterUtils.dp2px(requireContext(), 8F), false)
                    .setEndFromSize(0)
            )
            it.adapter = categoryAdapter

        }
        if (editingBill != null) {
            binding.etSpendPrice.setText("${editingBill!!.amount}")
            binding.etSpendPrice.setLastSelection()
            // Replaces the default selection from init with the bill's method; if no option
            // matches, none stays selected.
            for (p in payMethods) {
                p.isSelect = p.payMethod == editingBill?.method
            }
            paymentAdapter.setList(payMethods)
            binding.multiEditText.setEditText(editingBill!!.remark ?: "")
            setImages(editingBill!!.imgs)
        }
        if (newEntity) {
            setImages(null)
        }
        // Runs after 600 ms so the list has laid out before scrolling; the target checks isLoaded
        // because the dialog may already be gone.
        TaskExecutor.getInstance().postDelayed({
            scrollToSelectedPayMethod()
        }, 600)
    }

    /**
     * Focuses the amount field with the soft keyboard and brings the selected payment method into
     * view; does nothing when none is selected.
     */
    private fun scrollToSelectedPayMethod() {
        if (!isLoaded()) {
            return
        }
        binding?.etSpendPrice?.getEditTextView()?.also {
            it.requestFocus()
            KeyboardUtils2.showSoftInput(getHostActivity(), it)
        }

        val selectedIndex =
            paymentAdapter.data.indexOfFirst { it.isSelect }
        if (-1 != selectedIndex) {
            binding.paymentMethodList.scrollToPosition(selectedIndex)
        }
    }

    /**
     * Clears the search box without firing its callback so the grid shows the whole new list;
     * height and selection are set before the adapter receives the list.
     */
    private fun showCategories(list: List<FeeCategory>) {
        binding.layoutSpendCategorySearch.clearTextNoInvokeCallBack(false)
        categories.clear()
        if (list.isNotEmpty()) {
            categories.addAll(list)
        }
        updateCategoryListHeight(categories.size)
        ensureSelectedCategory()
        categoryAdapter.setList(categories)
    }

    /**
     * Case-insensitive substring match on value, e.g. "fee" keeps "Fee A" and "Other fee"; empty
     * text restores the full list. Height follows the visible count.
     */
    private fun filterCategories(text: String?) {
        if (!isLoaded()) {
            return
        }
        if (text.isNullOrEmpty()) {
            categoryAdapter.setList(categories)
        } else {
            categoryAdapter.setList(categories.filter {
                it.value?.contains(text, ignoreCase = true) == true
            })
        }
        updateCategoryListHeight(categoryAdapter.data.size)
        categoryAdapter.notifyDataSetChanged()
    }

    /**
     * Edit mode only: points selectedCategory at the newly loaded object with the bill's
     * categoryId so ensureSelectedCategory can mark it; without a match the previous choice is
     * kept.
     */
    fun restoreSelectedCategory(list: List<FeeCategory>) {
        if (null == editingBill) {
            return
        }
        val newSelected = list.firstOrNull {
            it.categoryId == editingBill!!.categoryId
        }
        if (null == newSelected) {
            return
        }
        selectedCategory = newSelected
    }

    /**
     * Ensures at most one category is flagged: the remembered one if its id is non-empty and
     * present, otherwise the first item. With an empty list nothing changes and the old selection
     * stays.
     */
    private fun ensureSelectedCategory() {
        if (null == selectedCategory) {
            categories.firstOrNull()?.also {
                it.isSelect = true
                selectedCategory = it
            }
        } else {
            val selectId = selectedCategory?.categoryId
            var selectedCount = 0
            for (c in categories) {
                c.isSelect = (!TextUtils.isEmpty(selectId) && c.categoryId == selectId)
                if (c.isSelect) {
                    selectedCount++
                }
            }
            if (0 == selectedCount) {
                selectedCategory?.isSelect = false
                categories.firstOrNull()?.also {
                    it.isSelect = true
                    selectedCategory = it
                }
            }
        }
    }

    /**
     * Checks in order: categories present and of the current type, nonzero amount, amount within
     * the maximum, a category flagged, then a payment method for type 2 only. The first failure
     * shows a toast and stops.
     */
    private fun submit() {
        if (categories.isEmpty()) {
            showToast("请重新选择费用项")
            return
        }
        // The list can still hold the other type's items if a load is pending or failed; instead
        // of saving, it reloads the current type.
        if (feeType != categories[0].feeType) {
            showToast("请重新选择费用项")
            showLoading()
            //重新加载一遍支出类型
            loadCategories(feeType)
            return
        }
        if (DecimalUtils.isEqualAfterRounding(
                DecimalUtils.toBigDecimal(binding.etSpendPrice.getText()),
                BigDecimal.ZERO
            )
        ) {
            showToast("请输入费用金额")
            return
        }
        if (DecimalUtils.isGreater(
                DecimalUtils.toBigDecimal(binding.etSpendPrice.getText()),
                OrderConstants.SPEND_MAX_AMOUNT
            )
        ) {
            showToast("最大金额不能超过${OrderConstants.SPEND_MAX_AMOUNT}")
            return
        }
        val selectedCategory = categories.firstOrNull { it.isSelect }
        if (null == selectedCategory) {
            showToast("请选择一个费用项")
            return
        }
        val selectedPayMethod = payMethods.firstOrNull { it.isSelect }
        // Type 1 needs no payment method, but any flagged method is still sent in the model.
        if (2 == feeType && selectedPayMethod == null) {
            showToast("请选择一个支付方式")
            return
        }

        // Stays null when creating, so the receiver sees a new fee.
        var billId: Long? = null
        if (editingBill?.id != null) {
            billId = editingBill?.id
        }
        val money = DecimalUtils.toBigDecimal(binding.etSpendPrice.getText())

        val model = BatchFeeSaveModel(
            id = billId,
            amount = money,
            categoryId = selectedCategory.categoryId,
            categoryName = selectedCategory.value,
            createUid = SessionManager.getInstance().userInfo.empId,
            method = selectedPayMethod?.payMethod,
            remark = binding.multiEditText.editText.text.toString(),
            sendBack = null,
            type = feeType
        )

        model.isShareAll = shareAll

        model.updateFlag = true
        // Copied so later selection events cannot change the model already handed to callback.
        model.shareSupplierList = DeepCopyUtils.deepCopy(shareSupplierList)
        model.imgs = getImageUrls().toMutableList()
        // localCreateId is null when creating; the dialog closes right after handing over the
        // model.
        callback.onResult(editingBill?.localCreateId, model)
        dismissAllowingStateLoss()
    }

    /**
     * Sizes the grid to whole rows of seven, capped at five rows. E.g. 10 items give ceil(10/7) =
     * 2 rows of the 50 dimen; 36 items exceed 35 and get 5 rows with scrolling; 0 items give
     * height 0.
     */
    private fun updateCategoryListHeight(size: Int) {
        val targetView: View = binding.spendCategoryList
        val layoutParams = targetView.layoutParams
        layoutParams.height = if (size > 5 * 7) {
            (resources.getDimension(R.dimen.common_length_size_50) * 5).toInt()
        } else {
            (resources.getDimension(R.dimen.common_length_size_50) * ceil(size * 1.0 / 7)).toInt()
        }
        targetView.layoutParams = layoutParams
    }

    /**
     * Gives the base upload support the nested image-upload layout.
     */
    override fun requireBinding(): CommonUploadImgsBinding {
        return binding.layoutUploadFile
    }

    /**
     * Type 0 here matches the only type the SupplierSelectionState subscription accepts. deepCopy
     * must return non-null or the !! throws.
     */
    fun openSupplierSelect() {
        val list = DeepCopyUtils.deepCopy(supplierList)!!
        for (supplier in list) {
            if (shareAll) {
                supplier.check = true
            } else {
                supplier.check =
                    shareSupplierList.indexOfFirst { it.personId == supplier.personId } != -1
            }
        }
        SelectMultipleSupplierDialog(0, list).showInActivity(requireActivity())
    }

    fun setImages(list: List<String>?) {
        setupImages(list)
    }

    /**
     * Edit state is copied before initViews and initListeners because both read feeType and the
     * sharing fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (editingBill != null) {
            feeType = editingBill!!.type
            binding.layoutRoot.setMiddleTitle("修改费用")
            shareAll = editingBill!!.isShareAll
            this.shareSupplierList = editingBill!!.shareSupplierList ?: ArrayList()
            updateShareText()
        }
        initViews()
        initListeners()
    }

    /**
     * In edit mode the type is fixed; the toast appears only when another type is requested, and
     * nothing reloads.
     */
    fun changeFeeType(type: Int) {
        if (null != editingBill) {
            if (feeType != type) {
                showToast("费用类型无法修改，请删除后重新添加")
            }
            return
        }
        this.feeType = type
        updateTypeStyle(type)
        showLoading()
        loadCategories(type)
    }

    /**
     * Type 2 highlights btnFee0 and shows the payment list; type 1 swaps both buttons' backgrounds
     * and text colors and hides it.
     */
    fun updateTypeStyle(type: Int) {
        var layoutStyle = View.VISIBLE
        var bg0 = R.drawable.bg_gradient_green_12_radius
        var bg1 = R.drawable.bg_gray_12_radius
        var textColor0 = R.color.white_text_color_1
        var textColor1 = R.color.gray_text_color_1
        if (1 == type) {
            layoutStyle = View.GONE
            val temp = bg0
            bg0 = bg1
            bg1 = temp
            val tempC = textColor0
            textColor0 = textColor1
            textColor1 = tempC
        }
        binding.paymentMethodList.visibility = layoutStyle
        binding.btnFee0.setBackgroundResource(bg0)
        binding.btnFee0.setTextColor(ContextCompat.getColor(requireContext(), textColor0))
        binding.btnFee1.setBackgroundResource(bg1)
        binding.btnFee1.setTextColor(ContextCompat.getColor(requireContext(), textColor1))
        binding.tvFeeTypeTips.text =
            (if (1 == type) "需要与货主结算" else "不与货主结算，计入今日支出")
    }

    fun updateShareText() {
        binding.tvShareSupplier.text = PrintOrderUtils.getSupplierLabel(shareAll, shareSupplierList)
    }

    /**
     * Type 1 results arrive asynchronously through handleMessage as message 2017; type 2 results
     * come in this callback, tagged feeType 2 so submit's type check passes.
     */
    fun loadCategories(type: Int) {
        if (1 == type) {
            getHelper().requestDictDataList(FeeRuleUtils.getInComeCode().code)
        } else {
            ServiceLocator.getPrintService().listAgentPayTypes().enqueue(object :
                ListCallback<FeeCategory>(true, this) {
                override fun onListResult(call: CallHolder?, result: List<FeeCategory>) {
                    result.forEach {
                        it.feeType = 2
                    }
                    restoreSelectedCategory(result)
                    showCategories(result)
                }

                // Closes the loading indicator opened by every caller of loadCategories.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
        }
    }

    /**
     * Both refresh events reload categories of the current type; supplier selections are accepted
     * only for type 0, the type openSupplierSelect opens with.
     */
    override fun createSubscriptions(): MutableList<TargetHolder> {
        val list = super.createSubscriptions() ?: ArrayList()
        list.add(EventBusHelper.getInstance()
            .subscribe(object : TypedHolder<RefreshEvent2>(RefreshEvent2::class.java) {
                override fun onEvent(event: RefreshEvent2) {
                    showLoading()
                    //重新加载一遍支出类型
                    loadCategories(feeType)
                }
            }))
        list.add(EventBusHelper.getInstance()
            .subscribe(object : TypedHolder<RefreshEvent>(RefreshEvent::class.java) {
                override fun onEvent(event: RefreshEvent) {
                    showLoading()
                    //重新加载一遍支出类型
                    loadCategories(feeType)
                }
            }))
        list.add(EventBusHelper.getInstance()
            .subscribe(object : TypedHolder<SupplierSelectionState>(SupplierSelectionState::class.java) {
                override fun onEvent(event: SupplierSelectionState) {
                    if (event.type == 0) {
                        shareAll = event.isChecked
                        shareSupplierList.clear()
                        shareSupplierList.addAll(DeepCopyUtils.deepCopy(event.selectSupplierList))
                        updateShareText()
                    }
                }
            }))
        return list
    }

    /**
     * Keeps the soft keyboard that scrollToSelectedPayMethod opens for the amount field.
     */
    override fun shouldHideKeyboard(): Boolean {
        return false
    }

}
