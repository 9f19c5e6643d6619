/*
 * Lets the user edit how one fee is settled for one batch, either as a value for each goods item
 * or as a single value for the whole batch, in a dialog that cannot be cancelled. The Builder
 * packs the fee name, fee code, batch id and goods list into arguments, and onViewCreated checks
 * them before it requests the saved rule from the server. The response sets ruleDictCode and
 * checks a radio button, whose listener switches between the goods grid and the single input
 * field. buildRules turns the current mode's inputs into FeeRuleRelation entries; hasUnfilledRules
 * compares these with the loaded values on close, and submitRules sends them to the server.
 * onDismiss posts the batchFee event only after a successful submit.
 */
package com.cydatra.cxm.caixm.supercashier.settlement.batchsale

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.action.EventMessage
import app.api.ServiceLocator
import app.sale.model.CalcBatchConfig
import app.sale.model.FeeRule
import app.sale.model.FeeRuleRelation
import app.sale.model.SaleItem
import app.ui.ViewProvider
import app.util2.JsonUtil2
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.CodeDescBean
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.LayoutAddSettleAmountDialogBinding
import com.cydatra.cxm.caixm.supercashier.settlement.adapter.SettleAmountGoodsInputAdapter
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import java.math.BigDecimal

/**
 * 新增结算费用弹窗
 */
open class SettleFeeRuleDialog :
    FullDialogFragment<LayoutAddSettleAmountDialogBinding>(true), ViewProvider {

    /**
     * Starts empty so that a missing argument fails the non-empty check in onViewCreated.
     */
    private var feeName: String = ""
    /**
     * Checked for non-empty in onViewCreated, which is why the later requests can use it with !!.
     */
    private var feeCode: String? = null
    /**
     * getInt returns 0 when the key is missing, and onViewCreated rejects any value of 0 or less.
     */
    private var batchId: Int = 0
    /**
     * Saved single value, taken from the first loaded relation; hasUnfilledRules uses it as the
     * baseline in the goods-amount mode.
     */
    private var singleRuleValue: BigDecimal? = null
    private var settleFeeDetail: FeeRule? = null
    /** 规则字典 */
    private var ruleDictCode: String? = null
    /**是否已提交*/
    private var submitted = false
    /**
     * Set only from the server response, so it stays null until the load succeeds;
     * validateBeforeSubmit blocks submitting while it is empty.
     */
    private var calcTypeDictCode: String? = null
    /**
     * The same list is handed to the goods adapter, and buildRules reads each item's ruleValue
     * back from it.
     */
    private val goodsList = arrayListOf<SaleItem>()
    /**
     * Saved per-item values keyed by product id as a string, e.g. "12" -> 1.5; hasUnfilledRules
     * uses them as the sale-count baseline.
     */
    private val productRuleValues = hashMapOf<String, BigDecimal>()

    init {
        // Back press and outside touches do not dismiss the dialog, so it closes only through the
        // close button or after a successful submit.
        isCancelable = false
    }

    override fun shouldAdjustHeight() = true

    class Builder {
        private var feeName: String? = null
        private var feeCode: String? = null
        private var goodsList: ArrayList<SaleItem>? = null
        private var batchId: Int = 0

        fun setFeeName(feeName: String?) = apply { this.feeName = feeName }

        fun setFeeCode(feeCode: String?) = apply { this.feeCode = feeCode }

        fun setBatchId(batchId: Int) = apply { this.batchId = batchId }

        fun setGoodsList(goodsList: ArrayList<SaleItem>?) = apply { this.goodsList = goodsList }

        /**
         * The bundle keys must match the ones onViewCreated reads back; a null goods list is
         * stored as is and later leaves goodsList empty.
         */
        fun build() = SettleFeeRuleDialog().apply {
            arguments = Bundle().apply {
                putString("BUNDLE_FEE_NAME", feeName)
                putString("BUNDLE_FEE_CODE", feeCode)
                putInt("BUNDLE_BATCH_ID", batchId)
                putSerializable("BUNDLE_GOODS_LIST", goodsList)
            }
        }
    }

    fun getContentView(): View = binding.root

    override fun dismiss() {
        super.dismiss()
    }

    override fun getRefreshView(): View = binding.etGoodsAmountRatio

    override fun onDismiss(dialog: DialogInterface) {
        // A close without saving posts nothing, so listeners are told only when the rule was
        // actually stored.
        if (submitted) {
            EventBusHelper.getInstance()
                    .post(
                            EventMessage().also {
                                it.setAction("batchFee")
                            }
                    )
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle == null) {
            dismissAllowingStateLoss()
            return
        }
        // Both dictionary entries are needed, because their titles label the radio buttons and
        // their codes decide the mode throughout the dialog.
        if (FeeRuleUtils.getSettleDict4SaleNum() == null || FeeRuleUtils.getSettleDict4GoodsAmount() == null) {
            showToast("未字典配置，请联系管理员")
            dismissAllowingStateLoss()
            return
        }
        feeName = bundle.getString("BUNDLE_FEE_NAME") ?: ""
        feeCode = bundle.getString("BUNDLE_FEE_CODE")
        batchId = bundle.getInt("BUNDLE_BATCH_ID")
        val bundleGoods = bundle.getSerializable("BUNDLE_GOODS_LIST") as ArrayList<SaleItem>?
        bundleGoods?.let {
            this.goodsList.addAll(it)
        }

        // A missing batch id reads as 0, so it fails here along with an empty name or code.
        if (feeName.isEmpty() || feeCode.isNullOrEmpty() || batchId <= 0) {
            showToast("未获取到批次信息，请重试")
            dismissAllowingStateLoss()
            return
        }

        (findRootViewById(R.id.rbGoodsSaleCount) as RadioButton).text = FeeRuleUtils.getSettleDict4SaleNum().title
        (findRootViewById(R.id.rbGoodsAmountRatio) as RadioButton).text = FeeRuleUtils.getSettleDict4GoodsAmount().title
        binding.tvTitle.text = "${feeName}结算规则"
        // Registered before the rule is loaded, so checking a radio button in the response
        // callback also runs onRateModeChanged, which sets ruleDictCode and shows the matching
        // input.
        binding.rgSettleRule.setOnCheckedChangeListener(::onRateModeChanged)
        // On focus, moves the cursor to the end of any existing text so the user can edit it
        // straight away.
        binding.etGoodsAmountRatio.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && !TextUtils.isEmpty(binding.etGoodsAmountRatio.text.toString())) {
                binding.etGoodsAmountRatio.setSelection(binding.etGoodsAmountRatio.text.toString().length)
            }
        }
        getContentView().findViewById<View>(R.id.ivClose).setOnClickListener {
            // Before the response arrives, ruleDictCode is null, buildRules returns an empty list
            // and the dialog closes without asking.
            val hasNotSubmitted = hasUnfilledRules(buildRules())
            if (hasNotSubmitted) {
                showDialogWithButtons(
                        false,
                        "小秘提醒",
                        "${feeName}结算规则未提交，确定要关闭吗？",
                        "确定",
                        "取消",
                        object : OnSweetClickListener {
                            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                this@SettleFeeRuleDialog.closeDialog()
                            }
                        },
                        null
                )
            } else {
                closeDialog()
            }
        }
        getContentView().findViewById<View>(R.id.tvSubmit).setOnClickListener {
            submitRules()
        }
        showLoading()
        ServiceLocator.getServiceU()
                .getSettlementRule(batchId, feeCode!!)
                .enqueue(object : BaseCallback<FeeRule>() {
                    override fun onResponseResult(holder: CallHolder?, result: FeeRule) {
                        settleFeeDetail = result
                        calcTypeDictCode = result.calcTypeDictCode
                        ruleDictCode = result.ruleDictCode

                        // Saved values are applied only when the server returned relations.
                        // Otherwise ruleDictCode is kept from the result, its radio is checked
                        // below, and an empty one defaults to the sale-count mode.
                        if (settleFeeDetail!!.relateList.size > 0) {
                            when (ruleDictCode) {
                                FeeRuleUtils.getSettleDict4SaleNum().code -> {
                                    binding.rbGoodsSaleCount.isChecked = true
                                    // Cleared first so that values from an earlier response do not
                                    // remain as baseline entries.
                                    productRuleValues.clear()
                                    settleFeeDetail!!.relateList.forEach {
                                        productRuleValues["${it.productId}"] = it.ruleValue
                                    }

                                    // Overwrites each item's ruleValue with its saved value, or
                                    // null when the server sent nothing for that product id.
                                    goodsList.forEach {
                                        it.ruleValue = productRuleValues["${it.id}"]
                                    }
                                }
                                FeeRuleUtils.getSettleDict4GoodsAmount().code -> {
                                    binding.rbGoodsAmountRatio.isChecked = true
                                    // Only the first relation is read in this mode, since
                                    // buildRules sends a single relation for it.
                                    singleRuleValue = settleFeeDetail!!.relateList[0].ruleValue
                                    // A zero or missing value leaves the field empty, although
                                    // singleRuleValue still holds it as the baseline.
                                    if (DecimalUtils.isGreater(singleRuleValue, BigDecimal.ZERO)) {
                                        binding.etGoodsAmountRatio.setText(BigDecimalUtils.nonNullDecimal(singleRuleValue).toString())
                                        binding.etGoodsAmountRatio.requestFocus()
                                    }
                                }
                                else -> {
                                    ruleDictCode = FeeRuleUtils.getSettleDict4SaleNum().code
                                    binding.rbGoodsSaleCount.isChecked = true
                                }
                            }
                        }
                        // Example: no relations and the goods-amount code checks the ratio button;
                        // an empty code checks the sale-count button; no relations and an unknown
                        // code checks neither, so validateBeforeSubmit later rejects the submit.
                        if (settleFeeDetail!!.relateList.size == 0 && ruleDictCode == FeeRuleUtils.getSettleDict4GoodsAmount().code) {
                            binding.rbGoodsAmountRatio.isChecked = true
                        } else if (TextUtils.isEmpty(ruleDictCode) || ruleDictCode == FeeRuleUtils.getSettleDict4SaleNum().code) {
                            ruleDictCode = FeeRuleUtils.getSettleDict4SaleNum().code
                            binding.rbGoodsSaleCount.isChecked = true
                        }

                        // Two goods per row; the second flag is true only when the rule's calc
                        // type equals the code parsed from settlementFeeWeightCodeJson.
                        binding.rvGoods.layoutManager = GridLayoutManager(context, 2)
                        binding.rvGoods.adapter = SettleAmountGoodsInputAdapter(
                                SessionManager.getInstance().config.isEnableWeightTonnage,
                                JsonUtil2.fromJson(SessionManager.getInstance().config.settlementFeeWeightCodeJson, CodeDescBean::class.java).code == result.calcTypeDictCode,
                                goodsList)
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
    }

    /**
     * Sale-count mode gives one relation for each goods item, using that item's own batchId;
     * goods-amount mode gives exactly one relation for the dialog's batch, with the typed text;
     * any other code gives an empty list.
     */
    private fun buildRules(): MutableList<FeeRuleRelation> {
        val ruleList = mutableListOf<FeeRuleRelation>()
        when (ruleDictCode) {
            FeeRuleUtils.getSettleDict4SaleNum().code -> {
                goodsList.forEach {
                    ruleList += FeeRuleRelation(it.batchId, it.id, BigDecimalUtils.nonNullDecimal(it.ruleValue))
                }
            }
            FeeRuleUtils.getSettleDict4GoodsAmount().code -> {
                ruleList += FeeRuleRelation(batchId, DecimalUtils.toBigDecimal(binding.etGoodsAmountRatio.text.toString()))
            }
        }
        return ruleList
    }

    /**
     * 判断是否有未提交的规则
     *
     * @param ruleList 规则列表
     * @return true: 未提交；false：已提交
     */
    private fun hasUnfilledRules(ruleList: List<FeeRuleRelation>): Boolean {
        // Example: saved {"12": 1.5}; item 12 at 1.50 matches after rounding, while item 13 with
        // no saved value and 2 counts as unsaved, and so does any positive value for an unsaved
        // item.
        when (ruleDictCode) {
            FeeRuleUtils.getSettleDict4SaleNum().code -> {
                ruleList.forEach {
                    if (productRuleValues.containsKey("${it.productId}")) {
                        if (!DecimalUtils.isEqualAfterRounding(BigDecimalUtils.nonNullDecimal(productRuleValues["${it.productId}"]), it.ruleValue)) {
                            return true
                        }
                    } else if (DecimalUtils.isGreater(it.ruleValue, BigDecimal.ZERO)) {
                        return true
                    }
                }
            }
            FeeRuleUtils.getSettleDict4GoodsAmount().code -> {
                // ruleList has exactly one entry here, because buildRules branches on the same
                // ruleDictCode.
                if (!DecimalUtils.isEqualAfterRounding(ruleList[0].ruleValue, BigDecimalUtils.nonNullDecimal(singleRuleValue))) {
                    return true
                }
            }
        }
        return false
    }

    private fun submitRules() {
        // Built before validation; if validation fails the list is discarded and only a toast
        // appears.
        val ruleList = buildRules()
        if (validateBeforeSubmit()) {
            showLoading()
            ServiceLocator.getServiceU()
                    .addSettlementRule(CalcBatchConfig(ruleDictCode!!, feeCode!!, batchId, calcTypeDictCode!!, ruleList))
                    .enqueue(object : BaseCallback<Boolean>() {
                        override fun onResponseResult(holder: CallHolder?, ok: Boolean?) {
                            // Must come before the dismiss call so that onDismiss sees the flag
                            // and posts the batchFee event.
                            setSubmitted(true)
                            showToast("提交成功")
                            dismissAllowingStateLoss()
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }
                    })
        }
    }

    /**
     * Switching modes keeps the other mode's inputs; buildRules reads only the mode that
     * ruleDictCode currently names.
     */
    private fun onRateModeChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rbGoodsSaleCount) {
            ruleDictCode = FeeRuleUtils.getSettleDict4SaleNum().code
            binding.rvGoods.visibility = View.VISIBLE
            binding.layoutGoodsAmountRatio.visibility = View.GONE
        } else if (checkedId == R.id.rbGoodsAmountRatio) {
            ruleDictCode = FeeRuleUtils.getSettleDict4GoodsAmount().code
            binding.rvGoods.visibility = View.GONE
            binding.layoutGoodsAmountRatio.visibility = View.VISIBLE
        }
    }

    private fun setSubmitted(submitted: Boolean) {
        this.submitted = submitted
    }

    private fun closeDialog() {
        // Moves focus onto the ratio field before hiding the soft keyboard through it; submitted
        // is still false on this path, so no event is posted.
        binding.etGoodsAmountRatio.requestFocus()
        hideSoftKeyboard(binding.etGoodsAmountRatio)
        dismissAllowingStateLoss()
    }

    private fun validateBeforeSubmit(): Boolean {
        // An empty calc type means the rule has not been loaded from the server.
        if (TextUtils.isEmpty(calcTypeDictCode)) {
            showToast("请刷新页面重试")
            return false
        }

        // Only the two dictionary codes are accepted; a null or unknown ruleDictCode shows a
        // configuration error.
        var isValid: Boolean = when (ruleDictCode) {
            FeeRuleUtils.getSettleDict4SaleNum().code -> true
            FeeRuleUtils.getSettleDict4GoodsAmount().code -> true
            else -> {
                showToast("费用字典配置错误，请联系管理员")
                false
            }
        }

        return isValid
    }

    companion object
}
