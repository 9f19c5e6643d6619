/*
 * Shows a full-screen form for a new supplier: name, phone, address, remark and a sale type of 1
 * or 2. It submits the form to the supplier service, and on success it posts a refresh event with
 * the returned id and closes. The Builder packs the sale type and two flags into the fragment
 * arguments, and onViewCreated reads them back before it binds the listeners. manageType is shared
 * state: tab clicks change it through selectSaleType, which also toggles the restock section, and
 * the submit handler reads it.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogAddSupplierBinding
import com.cydatra.cxm.caixm.utils.KeyboardUtils2 as SoftKeyboardUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import com.cydatra.cxm.caixm.utils.StringFilters

import app.event.RefreshEvent4 as SupplierRefreshEvent

import app.supplier.SupplierSaleForm

import app.api.ServiceLocator

import app.util2.TaskExecutor

/**
 * 新增货主弹窗
 * */
class AddSupplierDialog : FullDialogFragment<DialogAddSupplierBinding>(true) {

    // 货主的销售类型，1 或 2
    private var manageType: Int = 0

    /**
     * Returns false to the base dialog class instead of its default answer.
     */
    override fun shouldAdjustHeight(): Boolean {
        return false
    }

    private fun bindClickListeners() {
        // Hides the keyboard before dismissing. dismissAllowingStateLoss lets the dialog close
        // even after the host has saved its instance state.
        binding.rootLayout.setLeftOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }
        binding.rootLayout.setRightOnClickListener {
            // Both name checks return before showLoading, so invalid input never shows the loader
            // or sends a request.
            val name = binding.formName.editText.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                showToast("请输入货主姓名")
                return@setRightOnClickListener
            }
            // The name is rejected whenever StringFilters.isEmojiAllowed returns false for it.
            if(!StringFilters.isEmojiAllowed(name)) {
                showToast("货主姓名不能包含特殊字符")
                return@setRightOnClickListener
            }
            val phone = binding.formPhone.editText.text.toString().trim()
            val address = binding.formAddress.editText.text.toString().trim()
            val remark = binding.formRemark.editText.text.toString().trim()
            // The restock value is read on every submit but only attached to the form when the
            // type is 2.
            val transferGoods = binding.formRestockStatus.value
            showLoading()
            val info = SupplierSaleForm(manageType, name, phone, address, remark)
            if (2 == manageType) {
                info.transferGoods = transferGoods
            }
            // 记录提交时的类型，回调时使用
            val type = manageType
            val callService = ServiceLocator.getSupplierService().addSupplier(info)
            callService.enqueue(object : BaseCallback<Int>() {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                // The Int the service returns is used as the new supplier's id.
                override fun onResponseResult(holder: CallHolder, any: Int) {
                    handleResult(holder, any)
                }

                private fun handleResult(holder: CallHolder, id: Int) {
                    hideKeyboard()
                    showToast("添加成功")
                    // The event carries the validated name, the id widened to Long, flag true, the
                    // source tag "addSupplier" and the type captured at submit.
                    val event = SupplierRefreshEvent()
                    event.setName(name)
                    event.setId(id.toLong())
                    event.setFlag(true)
                    event.setFrom("addSupplier")
                    event.setType(type)
                    // The event is posted before dismissing, so subscribers receive it while the
                    // dialog is still attached.
                    EventBusHelper.getInstance().post(event)
                    dismissAllowingStateLoss()
                }
            })
        }
        // Tabs 1 and 3 both pick type 1, and tabs 2 and 4 both pick type 2.
        binding.saleTypeTab.tab1.setOnClickListener {
            selectSaleType(1)
        }
        binding.saleTypeTab.tab3.setOnClickListener {
            selectSaleType(1)
        }
        binding.saleTypeTab.tab2.setOnClickListener {
            selectSaleType(2)
        }
        binding.saleTypeTab.tab4.setOnClickListener {
            selectSaleType(2)
        }
    }

    /**
     * Hands the name field to the base class as its refresh view.
     */
    override fun getRefreshView(): View {
        return binding.formName.editText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments are treated as an empty bundle, so every key falls back to its
        // default.
        val bundle = arguments ?: Bundle()
        val isEnableSwitch = bundle.getBoolean("ENABLE_SWITCH_SALE_TYPE", false)
        binding.saleTypeTab.root.visibility = if (isEnableSwitch) View.VISIBLE else View.GONE
        // A missing key gives -1. For example, default 2 with switching on sets type 2 and
        // highlights its tab; no default with switching on sets type 1 without calling
        // selectSaleType; no default with switching off leaves 0.
        val defaultType = bundle.getInt("DEFAULT_MANAGE_TYPE", -1)
        if (defaultType > 0) {
            manageType = defaultType
            if (isEnableSwitch) {
                selectSaleType(manageType)
            }
        } else if (isEnableSwitch) {
            manageType = 1
        }
        if (bundle.getBoolean("ENABLE_UPDATE_TITLE", false)) {
            // Receives the raw default, which is -1 when no sale type was passed.
            updateTitle(defaultType)
        }
        bindClickListeners()
        // Name, phone and address move on to the next field, and remark ends with Done.
        binding.formName.editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
        binding.formPhone.editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
        binding.formAddress.editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
        binding.formRemark.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.formPhone.editText.inputType = InputType.TYPE_CLASS_NUMBER

        // The first pattern of each pair matches characters outside the Basic Multilingual Plane.
        // For the name, the second pattern permits only letters, digits, CJK characters,
        // underscore, dash, dot and brackets, while address and remark accept any text.
        StringFilters.addKeywordFilter(binding.formName.editText, "[^\\u0000-\\uFFFF]", "^[a-zA-Z0-9\\u4e00-\\u9fa5\\_\\-\\.\\)\\]\\(\\[]*\$")
        StringFilters.addKeywordFilter(binding.formAddress.editText, "[^\\u0000-\\uFFFF]", ".*")
        StringFilters.addKeywordFilter(binding.formRemark.editText, "[^\\u0000-\\uFFFF]", ".*")
        // The subtitle names the shift's expenses when duty mode is on, and the day's expenses
        // otherwise.
        val prefix = if (SessionManager.getInstance().config.isEnableDuty) {
            "当班支出"
        } else {
            "当日支出"
        }
        binding.tvRestockStatusSubTitle.text = "给该货主的所有付款，计入${prefix}"
        // 弹窗弹出后延迟给EditText赋予焦点并弹出键盘
        TaskExecutor.getInstance().postDelayed({
            // The check skips focusing when the dialog has lost its activity before the delayed
            // task runs.
            if (hostActivity != null) {
                binding.formName.editText.requestFocus()
                SoftKeyboardUtils.showSoftInput(activityContext, binding.formName.editText)
            }
        }, 300L)
        // Runs after manageType is resolved, so the restock section matches the initial type even
        // when selectSaleType was not called.
        updateRestockVisibility()
    }

    /**
     * Any type other than 1 or 2 still updates manageType and the restock visibility but leaves
     * both tab highlights as they are.
     */
    private fun selectSaleType(type: Int) {
        manageType = type
        if (type == 1) {
            binding.saleTypeTab.layoutAgentSelected.visibility = View.VISIBLE
            binding.saleTypeTab.layoutRetailSelected.visibility = View.GONE
        } else if (type == 2) {
            binding.saleTypeTab.layoutAgentSelected.visibility = View.GONE
            binding.saleTypeTab.layoutRetailSelected.visibility = View.VISIBLE
        }
        updateRestockVisibility()
    }

    // 类型为 2 时才显示
    private fun updateRestockVisibility() {
        binding.layoutRestockStatus.visibility = if (2 == manageType) View.VISIBLE else View.GONE
    }

    private fun updateTitle(type: Int) {
        // The sale type's display name comes from StockDisplayUtils and is wrapped into the
        // "新增%s货主" title.
        val sourceName = StockDisplayUtils.getSourceTypeName(type)
        val title = String.format("新增%s货主", sourceName)
        binding.rootLayout.setMiddleTitle(title)
    }

    /**
     * Checks the chosen options and stores them under the argument keys that onViewCreated reads.
     */
    class Builder {

        private var switchEnabled: Boolean = false // 是否允许切换销售类型

        private var updateTitleEnabled: Boolean = false // 是否更新标题

        private var saleType: Int = 0 // 默认销售类型，只能为 1 或 2

        fun setSaleType(saleType: Int): Builder {
            this.saleType = saleType
            return this
        }

        fun setEnableSwitchSaleType(switchEnabled: Boolean): Builder {
            this.switchEnabled = switchEnabled
            return this
        }

        fun setEnableUpdateTitle(updateTitleEnabled: Boolean): Builder {
            this.updateTitleEnabled = updateTitleEnabled
            return this
        }

        fun build(): AddSupplierDialog {
            // With switching off and saleType 0 this throws. With switching on and saleType 0, no
            // default key is written and the dialog starts on type 1.
            if (!switchEnabled && saleType <= 0) {
                throw RuntimeException("禁止切换销售类型则必须传递销售类型")
            }
            val fragment = AddSupplierDialog()
            val bundle = Bundle()
            if (saleType > 0) {
                // Any positive value other than 1 or 2, such as 3, throws whether or not switching
                // is enabled.
                if (1 == saleType || 2 == saleType) {
                    bundle.putInt("DEFAULT_MANAGE_TYPE", saleType)
                } else {
                    throw RuntimeException("商行销售类型不正确，请刷新重试")
                }
            }
            // Both flags are always written, so the dialog never relies on their fallback values
            // when built here.
            bundle.putBoolean("ENABLE_SWITCH_SALE_TYPE", switchEnabled)
            bundle.putBoolean("ENABLE_UPDATE_TITLE", updateTitleEnabled)
            fragment.arguments = bundle
            return fragment
        }
    }
}
