/*
 * Drives the goods-input screen of a cashier fragment through stateless functions. All state lives
 * in the fragment passed to each call: its binding, currentGoods, tagMap and calculatorPopup.
 * refreshRuleButtons builds one sale-type button per fee rule, then initSaleTypeListener
 * highlights one and wires clicks. A click runs applySaleTypeFields, which restarts the input view
 * with the keys it collects and re-selects the matching button. Keypad and calculator input write
 * field values and reschedule calculation, and validateAndGetSaleOrder turns the inputs into a
 * SaleOrder2. updateSummaryAmount prices that order and refreshes the subtotal and average-weight
 * summary.
 */
package app.cashier.input

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cart.InputFieldConfig
import app.ordercenter.GoodsInputController
import app.ordercenter.OrderResult
import app.cashier.popup.InputController
import app.dialog.CalculatorCallback
import app.dialog.CalculatorPopupWindow
import app.order.model2.CashierCalcRequest
import app.order.model2.SaleOrderResult
import app.util2.TaskExecutor
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.FragmentCashierGoodsInputBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.ExpressionEvaluator
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.OrderCalcUtil
import com.cydatra.cxm.caixm.utils.SoundPlayer
import com.cydatra.cxm.caixm.utils.TtsPlayer
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal
import java.text.MessageFormat
import java.util.ArrayList
import java.util.HashSet
import pro.cn.com.common.log.LogUtil

/**
 * Holds no fields, so every function reads and writes the fragment it is given.
 */
object CashierGoodsInputHelper {

    /**
     * With Gravity.END or TOP the x offset is measured from the right edge, so half the width
     * difference centers the popup horizontally. The y offset is then pushed down by
     * common_length_size_72. For example, a 1000-wide layout with a 600-wide popup gives 200. abs
     * turns a popup wider than the layout, e.g. 500 vs 600 giving -50, into 50.
     */
    fun showCalculatorPopup(fragment: CashierGoodsInputFragment, window: PopupWindow) {
        val binding = fragment.binding as FragmentCashierGoodsInputBinding
        val location = intArrayOf(0, 0)
        binding.layoutInputRoot.getLocationInWindow(location)
        val layoutW = binding.layoutInputRoot.width
        val layoutH = binding.layoutInputRoot.height
        val popupW = fragment.attachedContext.resources.getDimension(R.dimen.calculator_window_width)
        val popupH = fragment.attachedContext.resources.getDimension(R.dimen.calculator_window_height)
        val xOffset = (layoutW - popupW) / 2
        val yOffset = (layoutH - popupH) / 2
        window.showAtLocation(
            binding.layoutInputRoot,
            Gravity.END or Gravity.TOP,
            Math.abs(xOffset).toInt(),
            Math.abs(yOffset).toInt() + fragment.attachedContext.resources.getDimension(R.dimen.common_length_size_72).toInt()
        )
    }

    /**
     * Called with true by showCalculator and with false by the popup's onDismiss, so the mask
     * covers the input only while the calculator is open.
     */
    fun updateCalculatorMask(fragment: CashierGoodsInputFragment, visible: Boolean) {
        val binding = fragment.binding as FragmentCashierGoodsInputBinding
        if (visible) {
            ViewUtils.show(binding.layoutCalculatorMask)
        } else {
            ViewUtils.hide(binding.layoutCalculatorMask)
        }
    }

    /**
     * A null order returns zero without touching the session. Otherwise the single order is priced
     * through OrderCalcUtil for the cart's customer and the user's stall.
     */
    fun calcOrderAmount(order: SaleOrder2?): BigDecimal {
        if (order == null) {
            return BigDecimal.ZERO
        }
        val customerModel = SessionManager.getInstance().shoppingCart.customerModel
        var cashierCountInfo = BigDecimal.ZERO
        val saleOrderResult: CashierOrder = SaleOrderResult()
        // The calculator works on an order list, so the one order is wrapped in a one-element
        // list.
        saleOrderResult.dkSaleOrderDetailVoLst = listOf(order)
        // This runs outside the try, so an exception from prepareOrder reaches the caller, while
        // failures from here on are only printed.
        OrderCalcUtil.prepareOrder(true, customerModel, saleOrderResult)
        try {
            val maitStallId = SessionManager.getInstance().userInfo.stallsId.toInt()
            // If converting stallsId or calculating throws, cashierCountInfo stays at its zero
            // start value.
            cashierCountInfo = OrderCalcUtil.calculateOrder(
                maitStallId,
                CashierCalcRequest(saleOrderResult)
            ).orderSaleAmount
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return BigDecimalUtils.validate(cashierCountInfo)
    }

    /**
     * Validates the current input and returns the built order, or null. With showMsg false,
     * warnings are ignored and only hard failures yield null.
     */
    fun validateAndGetSaleOrder(fragment: CashierGoodsInputFragment, showMsg: Boolean): SaleOrder2? {
        val binding = fragment.binding as FragmentCashierGoodsInputBinding
        val goodsInputController = GoodsInputController(
            binding.goodsInputView.saleType,
            binding.goodsInputView.goodsFieldManager,
            binding.goodsInputView.goodsValueStore
        )
        var orderResult: OrderResult? = null
        try {
            val operationResult = goodsInputController.validate()
            // When validation fails and showMsg is false, nothing returns here. orderResult stays
            // null and the check below returns null without a message.
            if (!operationResult.isOK) {
                if (showMsg) {
                    showSaleMessage(fragment, 
                        false,
                        operationResult.isToast(),
                        true,
                        operationResult.msg,
                        null
                    )
                    return null
                }
            } else {
                orderResult = goodsInputController.result
                // With showMsg true, a warning also returns null even though an order was built.
                // That order is handed to showSaleMessage instead of the caller.
                if (showMsg && !TextUtils.isEmpty(operationResult.warnMsg)) {
                    showSaleMessage(fragment, 
                        true,
                        operationResult.isToast(),
                        true,
                        operationResult.warnMsg,
                        orderResult.order
                    )
                    return null
                }
            }
        } catch (e: Exception) {
            // An exception leaves orderResult null, so it ends in the generic rule-configuration
            // message below.
            LogUtil.e("CashierGoodsInputFragment", "submit fail.", e)
        }

        // Reached on silent failure, on an exception, or when the controller produced no order.
        // The message appears only when showMsg is true.
        if (orderResult == null || orderResult.order == null) {
            if (showMsg) {
                showSaleMessage(fragment, 
                    false,
                    false,
                    true,
                    "计费规则配置不正确, 请重试",
                    null
                )
            }
            return null
        }
        return orderResult.order
    }

    /**
     * Rebuilds the sale-type buttons from the fee rule found by the goods' packKind. Each button
     * has the rule map's key as its tag and that key's value as its text.
     */
    fun refreshRuleButtons(fragment: CashierGoodsInputFragment, autoClickFirst: Boolean) {
        if (fragment.currentGoods == null) {
            return
        }
        val layoutBtnList = fragment.findViewById2<View>(R.id.layout_btn_list) as ViewGroup
        // Old buttons are removed before the lookups. If no fee tag or rule map is found, the row
        // stays empty and the scale and remark buttons are not refreshed.
        if (layoutBtnList.childCount > 0) {
            layoutBtnList.removeAllViews()
        }
        val tagString = fragment.currentGoods!!.packKind.toString()
        val feeTag = FeeRuleUtils.findFeeTagAndRule(tagString)
        if (feeTag == null) {
            LogUtil.w("CashierGoodsInputFragment", "FeeTagAndRule not found.")
            return
        }
        val ruleMap = feeTag.ruleMap
        if (ruleMap == null || ruleMap.isEmpty()) {
            LogUtil.w("CashierGoodsInputFragment", "RuleMap is null.")
            return
        }
        val keySet = ruleMap.keys
        val btnSize = keySet.size
        var defSelectedIndex = -1
        var index = 0
        // The buttons follow the map's key iteration order, and that order decides the first,
        // middle and last styling.
        for (key in keySet) {
            val button = Button(fragment.context)
            if (key == (fragment.binding as FragmentCashierGoodsInputBinding).goodsInputView.saleType) {
                defSelectedIndex = index
            }
            // The index is incremented before the selector is chosen, so the when sees 1-based
            // positions. With three keys the positions 1, 2 and 3 get first, middle and last; with
            // one key the single selector wins.
            index++
            val selector = when {
                1 == btnSize -> R.drawable.goods_sale_type_single_selector
                1 == index -> R.drawable.goods_sale_type_first_selector
                index == btnSize -> R.drawable.goods_sale_type_last_selector
                else -> R.drawable.goods_sale_type_middle_selector
            }
            button.setBackgroundResource(selector)
            button.text = ruleMap[key]
            button.tag = key
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            layoutBtnList.addView(button)
        }
        val childCount = layoutBtnList.childCount
        var selectedIndex = defSelectedIndex
        // When the input view's current saleType matches no key, the first button is highlighted
        // instead.
        if (-1 == defSelectedIndex) {
            selectedIndex = 0
        }
        // The click listeners are attached here, so this call has to come before performClick
        // below.
        initSaleTypeListener(fragment, selectedIndex)
        // This always clicks child 0, even when another button was highlighted as the default. The
        // click reaches applySaleTypeFields with that button's key.
        if (autoClickFirst && childCount > 0) {
            (fragment.findViewById2<View>(R.id.layout_btn_list) as ViewGroup).getChildAt(0).performClick()
        }
        fragment.updateBtScaleStatus()
        fragment.updateRemarkButton()
    }

    /**
     * Does nothing when there are no buttons. Highlighting is skipped for a detached fragment, but
     * the listeners are still attached.
     */
    fun initSaleTypeListener(fragment: CashierGoodsInputFragment, index: Int) {
        val layoutBtnList = fragment.findViewById2<View>(R.id.layout_btn_list) as ViewGroup
        val childCount = layoutBtnList.childCount
        if (childCount > 0) {
            if (!fragment.isDetached) {
                selectRuleButton(fragment, index)
            }
            // One listener instance is shared by every button. The clicked view's tag tells the
            // buttons apart.
            val listener = View.OnClickListener { view -> onRuleButtonClick(fragment, view) }
            for (i in 0..<childCount) {
                layoutBtnList.getChildAt(i).setOnClickListener(listener)
            }
        }
    }

    /**
     * The tag is turned into a String by concatenation. In Kotlin a null tag would become "null".
     */
    fun onRuleButtonClick(fragment: CashierGoodsInputFragment, view: View) {
        if (fragment.currentGoods != null) {
            applySaleTypeFields(fragment, "" + view.tag)
        }
    }

    /**
     * With no goods chosen it warns by toast and speech. With no selected field the key is ignored
     * silently, with no sound.
     */
    fun handleKeyAction(fragment: CashierGoodsInputFragment, action: String) {
        if (fragment.currentGoods == null) {
            fragment.showToast("请先选择货品")
            TtsPlayer.getInstance().speak("请先选择货品")
            return
        }
        val binding = fragment.binding as FragmentCashierGoodsInputBinding
        if (!binding.goodsInputView.hasSelection()) {
            return
        }
        if (!TextUtils.isEmpty(action)) {
            SoundPlayer.getInstance().playSound(action)
        }
        // Calculation is rescheduled only when inputDigit reports that the value took the key. The
        // validation below runs either way.
        if (binding.goodsInputView.inputDigit(action)) {
            fragment.scheduleCalculate()
        }
        fragment.resetValidation()
        // The saleWeight field is re-validated only when the fragment has no remark.
        if (!fragment.hasRemark()) {
            val inputFieldConfig = binding.goodsInputView.goodsFieldManager.findFieldModel("saleWeight")
            if (inputFieldConfig != null) {
                fragment.validateInput(inputFieldConfig)
            }
        }
    }

    // Returns true when the stored formula no longer matches the current input value.
    fun checkFormulaValueChanged(fragment: CashierGoodsInputFragment, inputKey: String): Boolean {
        // tagMap stores per-key text that is either a formula or a plain value. An empty entry
        // stores the current value and returns true. A formula that evaluates equal to the value
        // returns false and stays stored. A mismatch replaces it with the value and returns true.
        // For example, "2+3" against "5" gives false; against "6" it stores "6" and gives true. A
        // later call then evaluates "6" as a formula, which matches, so it gives false.
        var changed = true
        val binding = fragment.binding as FragmentCashierGoodsInputBinding
        val formula = fragment.tagMap.get(inputKey) as String?
        val value = binding.goodsInputView.goodsValueStore.getInputValue(inputKey)
        if (TextUtils.isEmpty(formula)) {
            fragment.tagMap[inputKey] = value
        } else {
            try {
                val evaluate = ExpressionEvaluator.evaluate(formula!!)
                val result = BigDecimal(evaluate.toString())
                if (!DecimalUtils2.isEqual(DecimalUtils2.toDecimal(value), result)) {
                    fragment.tagMap[inputKey] = value
                    return changed
                }
            } catch (e: Exception) {
                // On an evaluation error the raw value replaces the formula, but execution still
                // reaches changed = false, so the call returns false.
                LogUtil.e("CashierGoodsInputFragment", "resetFormulaValueChanged error.", e)
                fragment.tagMap[inputKey] = value
            }
            changed = false
        }
        return changed
    }

    /**
     * Opens the accumulation calculator for saleNumber or saleWeight only. The shared tagMap is
     * passed to the popup, so it sees the formula or value left by checkFormulaValueChanged.
     */
    fun showCalculator(fragment: CashierGoodsInputFragment, currentView: InputFieldConfig) {
        val inputKey = currentView.modelKey
        if (!arrayOf<String?>("saleNumber", "saleWeight").contains(inputKey)) {
            fragment.showToast("仅支持数量、重量累加")
            return
        }
        LogUtil.d("TAG", "showCalculator inputKey $inputKey")
        val maxValue = currentView.maxValue
        // The return value is ignored; the call only brings tagMap up to date. A null key has
        // already returned at the contains check, since the array holds only the two names.
        checkFormulaValueChanged(fragment, inputKey!!)
        val binding = fragment.binding as FragmentCashierGoodsInputBinding
        val calculatorWindow = CalculatorPopupWindow(
            true, false, binding.layoutInputRoot,
            fragment.requireActivity(),
            fragment.tagMap,
            inputKey,
            object : CalculatorCallback {
                override fun onResult(result: BigDecimal): Boolean {
                    // maxValue is captured when the popup opens. A result above it is refused with
                    // false and writes nothing.
                    if (DecimalUtils2.isGreaterThan(result, maxValue)) {
                        fragment.showToast("最大值不能超过$maxValue")
                        return false
                    }
                    val binding = fragment.binding as FragmentCashierGoodsInputBinding
                    val nonNullDecimal = BigDecimalUtils.validate(
                        result
                    )
                    // An accepted result goes through the same recalculate and re-validate steps
                    // as keypad input in handleKeyAction.
                    binding.goodsInputView.setFieldValue(nonNullDecimal.toString(), currentView)
                    fragment.scheduleCalculate()
                    fragment.resetValidation()
                    if (!fragment.hasRemark()) {
                        val inputFieldConfig = binding.goodsInputView.goodsFieldManager.findFieldModel("saleWeight")
                        if (inputFieldConfig != null) {
                            fragment.validateInput(inputFieldConfig)
                        }
                    }
                    // On success and on dismiss the fragment's reference is cleared, so
                    // calculatorPopup points at an open popup only.
                    fragment.calculatorPopup = null
                    return true
                }

                override fun onDismiss() {
                    updateCalculatorMask(fragment, false)
                    fragment.calculatorPopup = null
                }
            }) { window ->
            showCalculatorPopup(fragment, window)
        }
        calculatorWindow.setResultListener { message ->
            val inputTips = fragment.getRemarkTag()
            // The message is appended to the existing remark with "；" between them: remark "A" and
            // message "B" give "A；B", an empty remark gives "B". Anything past 200 characters is
            // cut off.
            val tips = inputTips + (if (TextUtils.isEmpty(inputTips)) "" else "；") + message
            if (tips.length > 200) {
                fragment.setRemark(tips.substring(0, 200))
            } else {
                fragment.setRemark(tips)
            }
            calculatorWindow.showToast("填入成功")
        }
        // The popup is stored on the fragment before registerSwitchReceiver, which is called
        // through that stored reference.
        fragment.calculatorPopup = calculatorWindow
        updateCalculatorMask(fragment, true)
        val popupWindow = fragment.calculatorPopup
        popupWindow?.registerSwitchReceiver()
    }

    /**
     * Collects the input keys to pass to startSale for this sale type, then highlights the
     * matching button. When there are no buttons nothing happens at all.
     */
    fun applySaleTypeFields(fragment: CashierGoodsInputFragment, saleType: String) {
        val layoutBtnList = fragment.findViewById2<View>(R.id.layout_btn_list) as ViewGroup
        if (layoutBtnList.childCount > 0) {
            var totalBasketPropList: MutableCollection<String> = HashSet<String>()
            // Goods with a basket under an enabled basket setting use getForbiddenInputKeys. Every
            // other case, including basket disabled, uses getBasketForbiddenKeys.
            if (SessionManager.getInstance().config.isEnableBasket) {
                // onRuleButtonClick checks currentGoods before calling here, and the !! relies on
                // that.
                val goodsInfo = fragment.currentGoods
                if (goodsInfo!!.hasBasket()) {
                    val basketPropList: MutableList<String> =
                        FeeRuleUtils.getForbiddenInputKeys()
                    totalBasketPropList.addAll(basketPropList)
                } else {
                    val packPropList: MutableList<String> =
                        FeeRuleUtils.getBasketForbiddenKeys()
                    totalBasketPropList.addAll(packPropList)
                }
            } else {
                val packPropList: MutableList<String> =
                    FeeRuleUtils.getBasketForbiddenKeys()
                totalBasketPropList.addAll(packPropList)
            }
            val shoppingCart = SessionManager.getInstance().shoppingCart
            if (!shoppingCart.isEnableTruckWeight) {
                // buildSkipKeys' result replaces the whole set. It is copied to a mutable set so
                // the refund keys can still be added.
                totalBasketPropList = fragment.buildSkipKeys(totalBasketPropList).toMutableSet()
            }
            val isRefund = SessionManager.getInstance().shoppingCart.isOrderRefunding
            if (isRefund) {
                val refundProps: MutableList<String> =
                    FeeRuleUtils.getForbiddenPostOrderKeys()!!
                totalBasketPropList.addAll(refundProps)
            }
            val binding = fragment.binding as FragmentCashierGoodsInputBinding
            // An empty list is passed as the default buttons for startSale.
            val defButton = ArrayList<String>(0)
            binding.goodsInputView.startSale(saleType, defButton, totalBasketPropList)
            selectRuleKeyButton(fragment, saleType)
        }
    }

    /**
     * Highlights the button at idx by position; an out-of-range idx selects nothing and skips the
     * scroll. Only views whose exact class is Button get recolored, since javaClass equality
     * excludes subclasses.
     */
    fun selectRuleButton(fragment: CashierGoodsInputFragment, idx: Int) {
        val layoutBtnList = fragment.findViewById2<View>(R.id.layout_btn_list) as ViewGroup
        val childCount = layoutBtnList.childCount
        val checkColor = ContextCompat.getColor(fragment.requireContext(), R.color.white)
        val unCheckColor = ContextCompat.getColor(fragment.requireContext(), R.color.black)
        var childView: View? = null
        for (i in 0..<childCount) {
            val child = layoutBtnList.getChildAt(i)
            val selected = i == idx
            child.isSelected = selected
            if (child.javaClass == Button::class.java) {
                (child as Button).setTextColor(if (selected) checkColor else unCheckColor)
            }
            if (selected) {
                childView = child
            }
        }
        if (childView != null) {
            val _childView = childView
            // The scroll is posted to run later, so isLoaded is checked when it runs, not when it
            // is posted.
            TaskExecutor.getInstance().post(Runnable {
                if (fragment.isLoaded()) {
                    var childW = _childView.width
                    // A button not yet laid out reports width 0, so it is measured unconstrained
                    // to get a width.
                    if (childW <= 0) {
                        _childView.measure(0, 0)
                        childW = _childView.measuredWidth
                    }
                    // This scrolls so the button before the selected one sits at the left edge,
                    // assuming equal widths. Width 120 and idx 3 give 240; idx 0 gives -120,
                    // clamped to 0.
                    var scrollPos = childW * (idx - 1)
                    if (scrollPos < 0) {
                        scrollPos = 0
                    }
                    val binding = fragment.binding as FragmentCashierGoodsInputBinding
                    binding.saleTypeScroll.scrollTo(scrollPos, 0)
                }
            })
        }
    }

    /**
     * Highlights buttons whose tag equals ruleKey and does not scroll. It then refreshes the scale
     * and remark buttons, reschedules calculation and resets validation.
     */
    fun selectRuleKeyButton(fragment: CashierGoodsInputFragment, ruleKey: String) {
        val layoutBtnList = fragment.findViewById2<View>(R.id.layout_btn_list) as ViewGroup
        val childCount = layoutBtnList.childCount
        val checkColor = ContextCompat.getColor(fragment.requireContext(), R.color.white)
        val unCheckColor = ContextCompat.getColor(fragment.requireContext(), R.color.black)
        var matchCount = 0
        for (i in 0..<childCount) {
            val child = layoutBtnList.getChildAt(i)
            val selected = ruleKey == child.tag
            if (selected) {
                matchCount++
            }
            child.isSelected = selected
            if (child.javaClass == Button::class.java) {
                (child as Button).setTextColor(if (selected) checkColor else unCheckColor)
            }
        }
        // When no tag matches, the first button is shown as selected, but the input view keeps
        // whatever sale type startSale received.
        if (matchCount == 0 && childCount > 0) {
            val button = layoutBtnList.getChildAt(0)
            button.isSelected = true
            if (button.javaClass == Button::class.java) {
                (button as Button).setTextColor(checkColor)
            }
        }
        fragment.updateBtScaleStatus()
        fragment.updateRemarkButton()
        fragment.scheduleCalculate()
        fragment.resetValidation()
    }

    /**
     * Runs only for a loaded fragment with goods. Goods with packKind 2 get an average-weight
     * summary; any other packKind clears the summary text.
     */
    fun updateAverageWeightSummary(fragment: CashierGoodsInputFragment) {
        if (fragment.isLoaded() && fragment.currentGoods != null) {
            if (2 == fragment.currentGoods?.packKind) {
                val binding = fragment.binding as FragmentCashierGoodsInputBinding
                val saleNumberConfig = binding.goodsInputView.goodsFieldManager.findFieldModel("saleNumber")
                val saleWeightConfig = binding.goodsInputView.goodsFieldManager.findFieldModel("saleWeight")
                var avgWeightDecimal = BigDecimal.ZERO
                var result = ""
                // Without a saleWeight field the summary text stays empty. With one, it shows "--"
                // until an average can be computed.
                if (saleWeightConfig != null) {
                    result = "均重:--"
                }
                if (saleNumberConfig != null && saleWeightConfig != null) {
                    val saleNumber =
                        DecimalUtils2.toDecimal(binding.goodsInputView.goodsValueStore.getInputValue("saleNumber"))
                    val iceExclude =
                        DecimalUtils2.toDecimal(binding.goodsInputView.goodsValueStore.getInputValue("ice_exclude"))
                    // The ice allowance is per piece: weight 50, ice_exclude 0.5 and number 10
                    // give 50 − 5 = 45, and divide2 then gives 4.5 each.
                    val weightExludeIce =
                        DecimalUtils2.toDecimal(binding.goodsInputView.goodsValueStore.getInputValue("saleWeight"))
                            .subtract(iceExclude.multiply(saleNumber))
                    if (DecimalUtils2.isGreaterThan(saleNumber, BigDecimal.ZERO)
                        && DecimalUtils2.isGreaterThan(weightExludeIce, BigDecimal.ZERO)
                    ) {
                        avgWeightDecimal = BigDecimalUtils.divide2(
                            weightExludeIce,
                            saleNumber
                        )
                        result = "均重:" + BigDecimalUtils.validate(avgWeightDecimal)
                    }
                    // realPackWeight is written whenever both fields exist. If number or net
                    // weight was not positive, it gets the zero start value.
                    if (SessionManager.getInstance().config.isEnableAvgWeight) {
                        fragment.currentGoods!!
                            .goodsFieldValueMapping.put(
                                "realPackWeight",
                                BigDecimalUtils.validate(avgWeightDecimal).toString()
                            )
                    }
                }
                fragment.setSummaryTextWithAmount(result, avgWeightDecimal)
            } else {
                fragment.setSummaryText("")
            }
        }
    }

    /**
     * A null order counts as zero. The subtotal is only visible when local calculation is enabled
     * in the config.
     */
    fun updateSummaryAmount(fragment: CashierGoodsInputFragment, orderResult: SaleOrder2?) {
        var totalAmount: BigDecimal? = null
        if (orderResult != null) {
            totalAmount = calcOrderAmount(orderResult)
        }
        if (totalAmount == null) {
            totalAmount = BigDecimal.ZERO
        }
        val visibility =
            if (SessionManager.getInstance().config.isEnableCalculateFromLocal) View.VISIBLE else View.GONE
        // The val gives the lambda a non-null value, since the var totalAmount is still typed as
        // nullable.
        val amount = totalAmount
        // The amount is computed on the calling thread, and only the view update is handed to
        // runOnUiThread.
        fragment.runOnUiThread(Runnable {
            updateSummaryAmountView(
                fragment, visibility, amount
            )
        })
    }

    /**
     * Stops without change when there are no goods or no subtotal view. A zero amount shows "--";
     * any other amount is formatted by WeightUnitUtils.
     */
    fun updateSummaryAmountView(
        fragment: CashierGoodsInputFragment,
        visibility: Int,
        amount: BigDecimal
    ) {
        if (fragment.currentGoods == null) {
            return
        }
        val tvSummaryAmount =
            fragment.findViewById2<View>(R.id.tv_summary_amount) as TextView?
        if (tvSummaryAmount == null) {
            return
        }
        tvSummaryAmount.setVisibility(visibility)
        val tvAmount: String?
        if (DecimalUtils2.isEqual(amount, BigDecimal.ZERO)) {
            tvAmount = "--"
        } else {
            tvAmount = WeightUnitUtils.format(BigDecimalUtils.validate(amount))
        }
        tvSummaryAmount.setText("小计:" + tvAmount)
        // Every subtotal refresh also refreshes the average-weight summary.
        updateAverageWeightSummary(fragment)
    }

    /**
     * Returns an error text, or "" for valid or unchecked input. Only configs with inputType 1 are
     * checked. A set validateReg is applied as a whole-string match on the raw value, which must
     * not be null.
     */
    fun validateInputField(config: InputFieldConfig?, input: InputController): String {
        var isValidate = false
        var errMsg = ""
        if (config != null && 1 == config.inputType) {
            val validateReg = config.validateReg
            if (!TextUtils.isEmpty(validateReg)) {
                val value = input.getInputValue(config.modelKey)
                isValidate = Regex(validateReg).matches(value!!)
            } else {
                val inputValue = input.getDecimalValue(config.modelKey)
                // compareTo ignores scale, so 5.0 against a limit of 5 counts as equal and passes.
                if ((inputValue.compareTo(config.minValue) < 0)
                    || (inputValue.compareTo(config.maxValue) > 0)
                ) {
                    if (inputValue.compareTo(config.maxValue) > 0) {
                        // The configured template gets the title view's tag as {0} and the limit
                        // as {1}. With max 999, an input of 1200 reports the max tip with "999".
                        errMsg = MessageFormat.format(
                            SessionManager.getInstance().config.goodsInputMaxValueValidateTip,
                            "" + config.inputTitleView.tag, config.maxValue.toString()
                        )
                    } else if (inputValue.compareTo(config.minValue) < 0) {
                        errMsg = MessageFormat.format(
                            SessionManager.getInstance().config.goodsInputMinValueValidateTip,
                            "" + config.inputTitleView.tag, config.minValue.toString()
                        )
                    } else {
                        isValidate = true
                    }
                } else {
                    isValidate = true
                }
            }
            if (!isValidate) {
                return errMsg
            }
            return ""
        }
        return ""
    }

}
