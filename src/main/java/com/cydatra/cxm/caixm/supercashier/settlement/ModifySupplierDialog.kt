/*
 * A full-screen dialog that edits one supplier. onViewCreated checks the supplier id argument and
 * starts loadSupplier, whose success callback runs applySupplier to fill the form, install the
 * input filters and wire the buttons. The right button then calls submitChanges, which builds a
 * SupplierPersonForm from the fields, sends it, and on success posts a RefreshEvent4 carrying the
 * new name. supplierId and supplierInfo are the state shared between loading and submitting.
 * Builder creates instances and passes the id and title flag as a Bundle.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.internal.StabilityInferred
import app.api.ServiceLocator
import app.event.RefreshEvent4
import app.goods.model.SupplierInfo
import app.supplier.SupplierPersonForm
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogModifySupplierBinding
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.StringFilters

@StabilityInferred(parameters = 0)
class ModifySupplierDialog : FullDialogFragment<DialogModifySupplierBinding>(true) {

    /**
     * Holds the result of GsonUtils.deepCopy and is set only after a load succeeds; submitChanges
     * will not send while it is null.
     */
    private var supplierInfo: SupplierInfo? = null

    /**
     * Parsed from the string argument in onViewCreated and 0 until then; submitChanges treats any
     * value <= 0 as missing.
     */
    private var supplierId = 0

    /**
     * Called only from applySupplier, so the buttons do nothing until the supplier has loaded.
     */
    private fun setupButtons() {
        binding.confirmLayout.setLeftOnClickListener {
            cancelAndDismiss()
        }
        binding.confirmLayout.setRightOnClickListener {
            submitChanges()
        }
    }

    private fun cancelAndDismiss() {
        hideKeyboard3()
        dismissAllowingStateLoss()
    }

    /**
     * The name field's editText is the view used to hide the keyboard, whichever field has focus.
     */
    private fun hideKeyboard3() {
        hideSoftKeyboard(binding.nameInput.editText)
    }

    fun submitChanges() {
        // The do/while(false) lets a missing id or supplier break out to the shared retry toast
        // and dismiss below, while a validation failure returns early and leaves the dialog open
        // for correction.
        do {
            if (supplierId <= 0) {
                break
            }
            if (null == supplierInfo) {
                break
            }
            // The predicate trim removes every character up to and including a space, so control
            // characters are stripped as well.
            val name = binding.nameInput.editText.getText()
                .toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(name)) {
                showToast("名字不能为空")
                return
            }
            // The request is sent only when this check returns true; otherwise a toast is shown
            // and the dialog stays open.
            if (StringFilters.isEmojiAllowed(name)) {
                val mobile = binding
                    .phoneInput.editText.getText().toString().trim()
                val address = binding
                    .addressInput.editText.getText().toString().trim()
                val remark = binding
                    .remarkInput.editText.getText().toString().trim()
                // The switch is read in every case, but its value goes into the form only for
                // saleType 2, the only case where applySupplier shows the switch.
                val clear = binding.restockStatusSwitch.value
                // Hidden again by onResponseNoStatus in the callback below.
                showLoading()
                val phoneForm = SupplierPersonForm(
                    supplierId, name, mobile, address, remark
                )
                supplierInfo?.also {
                    if (it.saleType == 2) {
                        phoneForm.transferGoods = clear
                    }
                }
                ServiceLocator.getServiceW().updateSupplier(phoneForm)
                    .enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }

                        override fun onResponseResult(
                            call: CallHolder, result: ComposeStabilityMarker
                        ) {
                            hideKeyboard3()
                            showToast("修改成功")
                            val refreshEvent = RefreshEvent4()
                            refreshEvent.setAction("modifySupplier")
                            refreshEvent.setSuccess(true)
                            // Uses the name captured before the request, not the field's current
                            // text.
                            refreshEvent.setSupplierName(name)
                            refreshEvent.setSupplierId(supplierId.toLong())
                            refreshEvent.setSaleType(supplierInfo?.saleType ?: -1)
                            EventBusHelper.getInstance().post(refreshEvent)
                            // The dialog closes only on this success path; otherwise the form
                            // stays open.
                            dismissAllowingStateLoss()
                        }
                    })
                return
            } else {
                showToast("货主姓名不能包含特殊字符")
                return
            }
        } while (false)
        // Reached only through a break above, that is, with no id or no loaded supplier.
        showToast("请刷新页面重试")
        dismissAllowingStateLoss()
    }

    override fun shouldAdjustHeight(): Boolean {
        return false;
    }

    override fun getRefreshView(): View {
        return binding.nameInput.editText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = this.arguments
        if (args == null) {
            dismissAllowingStateLoss()
            return
        }

        val supplierId = args.getString(
            "MODIFY_SUPPLIER_ID", ""
        )
        if (TextUtils.isEmpty(supplierId)
            || !TextUtils.isDigitsOnly(supplierId)
        ) {
            showTip("未找到货主信息，请重试")
            dismissAllowingStateLoss()
            return
        }
        // The !! holds because the empty and digits-only checks above passed.
        this.supplierId = supplierId!!.toInt()
        // Read before loadSupplier starts, so applySupplier sees the flag.
        enableUpdateTitle = args.getBoolean(
            "ENABLE_UPDATE_TITLE", false
        )
        // IME_ACTION_NEXT moves the keyboard through name, phone and address; remark ends with
        // DONE.
        binding.nameInput.editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT

        binding.phoneInput.editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT

        binding.addressInput.editText.imeOptions =
            EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT

        binding.remarkInput.editText.imeOptions = EditorInfo.IME_ACTION_DONE

        binding.phoneInput.editText.inputType = InputType.TYPE_CLASS_NUMBER
        val config = SessionManager.getInstance().config
        binding.restockStatusSubtitleText.text =
            "给该货主的所有付款，计入${if (config.isEnableDuty) "当班支出" else "当日支出"}"
        // Paired with onResponseNoStatus in loadSupplier.
        showLoading()
        loadSupplier(this.supplierId)
    }

    private var enableUpdateTitle = false

    fun loadSupplier(supplierId: Int) {
        val call = ServiceLocator.getServiceW().getSupplierAccount(supplierId)
        call.enqueue(object : BaseCallback<SupplierInfo>(true, this) {
            override fun onResponseResult(call: CallHolder?, result: SupplierInfo) {
                // The deep copy, not the response object, is applied to the form and stored. The
                // !! throws if the copy returns null.
                val supplier = GsonUtils.deepCopy(result)!!
                applySupplier(supplier)
                supplierInfo = supplier
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun handException(network: String?, code: String?) {
                super.handException(network, code)
                // On an error response or network failure, the dialog closes after the base
                // handling runs.
                dismissAllowingStateLoss()
            }

            override fun onNetworkFail(network: String?, code: String?) {
                super.onNetworkFail(network, code)
                dismissAllowingStateLoss()
            }

        })
    }

    /**
     * With enableUpdateTitle set, a saleType of 0 or below dismisses the dialog before any field
     * is filled or any button is wired. A positive value other than 1 or 2 leaves the title
     * unchanged.
     */
    fun applySupplier(supplierInfo: SupplierInfo) {
        if (enableUpdateTitle) {
            val saleType = supplierInfo.saleType
            if (saleType > 0) {
                setTitleBySaleType(saleType)
            } else {
                showTip("请刷新后重试")
                dismissAllowingStateLoss()
                return
            }
        }

        binding.nameInput.editText.setText(
            supplierInfo.supplierName
        )
        binding.phoneInput.editText.setText(
            supplierInfo.phone ?: ""
        )
        binding.addressInput.editText.setText(
            supplierInfo.address ?: ""
        )
        binding.remarkInput.editText.setText(
            supplierInfo.remark ?: ""
        )
        // A null transferGoods shows the switch as off.
        binding.restockStatusSwitch.value = supplierInfo.transferGoods ?: false

        // The same non-BMP pattern is passed for each field. The name field also gets a pattern
        // that limits it to Latin letters, digits, CJK ideographs and _ - . ( ) [ ], while address
        // and remark get ".*".
        StringFilters.addKeywordFilter(
            binding.nameInput.editText, "[^\\u0000-\\uFFFF]",
            "^[a-zA-Z0-9\\u4e00-\\u9fa5\\_\\-\\.\\)\\]\\(\\[]*\$"
        )

        StringFilters.addKeywordFilter(
            binding.addressInput.editText, "[^\\u0000-\\uFFFF]", ".*"
        )

        StringFilters.addKeywordFilter(
            binding.remarkInput.editText, "[^\\u0000-\\uFFFF]", ".*"
        )

        // Shown for saleType 2 only, the same case in which submitChanges sends transferGoods.
        binding.restockStatusLayout.setVisibility(
            if (2 == supplierInfo.saleType)
                View.VISIBLE else View.GONE)

        setupButtons()
    }

    private fun setTitleBySaleType(saleType: Int) {
        if (2 == saleType) {
            binding.confirmLayout.setMiddleTitle("修改自营货主")
        } else if (1 == saleType) {
            binding.confirmLayout.setMiddleTitle("修改代卖货主")
        }
    }

    companion object

    @StabilityInferred(parameters = 0)
    class Builder {

        private var supplierId: String? = null

        private var enableUpdateTitle = false

        fun setSupplierId(supplierId: String?): Builder {
            this.supplierId = supplierId
            return this
        }

        fun setEnableUpdateTitle(enableUpdateTitle: Boolean): Builder {
            this.enableUpdateTitle = enableUpdateTitle
            return this
        }

        /**
         * A null or empty id is left out of the bundle, so onViewCreated reads the "" default and
         * dismisses.
         */
        fun build(): ModifySupplierDialog {
            val dialog = ModifySupplierDialog()
            val args = Bundle()
            if (!TextUtils.isEmpty(supplierId)) {
                args.putString("MODIFY_SUPPLIER_ID", supplierId)
            }
            args.putBoolean("ENABLE_UPDATE_TITLE", enableUpdateTitle)
            dialog.setArguments(args)
            return dialog
        }
    }
}
