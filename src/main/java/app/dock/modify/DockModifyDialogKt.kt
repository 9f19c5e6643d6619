/*
 * Extension functions on DockModifyPopup drive a form that edits one dock line's sale number,
 * price and weights. initInputStatus decides which rows to show. For each shown row it appends an
 * InputField to inputModels and wires click and touch handlers that pass that field, targetDock
 * and the view to itemClickListener. applyKeyInput edits the selected field's text from keypad
 * actions. applySaleNumber, updatePrice and updateWeight copy values from the popup's calculator
 * into targetDock. The two weight paths first get a sale weight from resolveSaleWeight, then run
 * localCalculate on a one-line order and write the resulting weights and input-model text back.
 */
package app.dock.modify

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import app.dock.modify2.DockModifyPopup
import app.order.model.InputField
import app.order.model2.CashierCalcRequest
import app.order.model2.SaleLine
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.WindowDockModifyBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.OrderCalculateResult
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.FeeUnitFormatter
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.OrderCalcUtil
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal
import java.text.MessageFormat
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.customeEditText.HideImeEditText

/**
 * On ACTION_DOWN this forwards the avgWeight field to itemClickListener. It returns false in every
 * case, so the layout's own touch handling still runs. The find with !! throws unless
 * initInputStatus has already added an avgWeight field, which happens only when that row is shown.
 */
fun DockModifyPopup.onAvgWeightTouch(view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
        itemClickListener.onViewEvent(inputModels.find { it.inputKey == "avgWeight" }!!, targetDock, view)
        return false
    }
    return false
}

/**
 * Click counterpart of the touch handler: it forwards the same saleWeight field whenever the text
 * field is clicked.
 */
fun DockModifyPopup.onSaleWeightClick(view: View) {
    itemClickListener.onViewEvent(inputModels.find { it.inputKey == "saleWeight" }!!, targetDock, view)
}

/**
 * Same pattern as onAvgWeightTouch, for the saleWeight row.
 */
fun DockModifyPopup.onSaleWeightTouch(view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
        itemClickListener.onViewEvent(inputModels.find { it.inputKey == "saleWeight" }!!, targetDock, view)
        return false
    }
    return false
}

fun DockModifyPopup.onIceWeightClick(view: View) {
    itemClickListener.onViewEvent(inputModels.find { it.inputKey == "iceWeight" }!!, targetDock, view)
}

/**
 * Same pattern, for the iceWeight row, which is added only when an ice_exclude fee field exists.
 */
fun DockModifyPopup.onIceWeightTouch(view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
        itemClickListener.onViewEvent(inputModels.find { it.inputKey == "iceWeight" }!!, targetDock, view)
        return false
    }
    return false
}

fun DockModifyPopup.onGrossWeightClick(view: View) {
    itemClickListener.onViewEvent(inputModels.find { it.inputKey == "grossWeight" }!!, targetDock, view)
}

/**
 * Same pattern, for the grossWeight row, which exists only in readOnly mode.
 */
fun DockModifyPopup.onGrossWeightTouch(view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
        itemClickListener.onViewEvent(inputModels.find { it.inputKey == "grossWeight" }!!, targetDock, view)
        return false
    }
    return false
}

/**
 * Applies one keypad action (a digit, ".", or "回删") to the selected field's text. It returns false
 * when nothing is selected or the input is rejected; a rejected input leaves the text unchanged.
 */
fun DockModifyPopup.applyKeyInput(action: String): Boolean {
    val selectedInputField = findSelectedModel() ?: return false
    // The first keystroke on a field replaces its preset value instead of appending to it.
    if (selectedInputField.isFirstInput) {
        selectedInputField.inputValue = ""
        selectedInputField.isFirstInput = false
    }
    val oldValue = selectedInputField.inputValue
    // An empty or "0" value is treated as a blank slate, so the limit and decimal-place checks
    // below are skipped.
    if (TextUtils.isEmpty(oldValue) || "0" == oldValue) {
        if ("回删" == action) {
            // "回删" on a blank value restores "0" only when the field has a hint; otherwise the
            // value stays empty. Either way it returns true.
            if (!TextUtils.isEmpty(selectedInputField.inputHintValue)) {
                selectedInputField.inputValue = "0"
            }
            return true
        }
        // "." on a blank value becomes "0.", so the text never starts with a bare point.
        if ("." == action) {
            if (canInputDecimal()) {
                selectedInputField.inputValue = "0$action"
            }
            return true
        }
        // Any other action replaces the value, so "0" followed by "7" gives "7", not "07".
        selectedInputField.inputValue = action
        return true
    }
    // "回删" drops the last character: "12.5" becomes "12.", and a single character such as "8"
    // falls back to "0".
    if ("回删" == action) {
        val temp = if (oldValue.length == 1) {
            "0"
        } else {
            oldValue.substring(0, oldValue.length - 1)
        }
        selectedInputField.inputValue = temp
    }
    // The candidate text (old value plus action) is checked against the configured maximum. If it
    // is over the limit, the method returns false before the value is changed.
    val newValue = BigDecimalUtils.toBigDecimal(oldValue + action)
    if (BigDecimalUtils.isGreater(
            newValue,
            SessionManager.getInstance().config.goodsFieldEnableMaxInputValue
        )
    ) {
        return false
    }
    // A second decimal point is refused through canInputDecimal.
    if ("." == action) {
        if (canInputDecimal()) {
            selectedInputField.inputValue = oldValue + action
        } else {
            return false
        }
    } else if ("回删" != action) {
        // Caps the digits after the point at config.accuracy. With accuracy 2, "1.25" plus "3"
        // gives the tail "253", which has 3 digits, so the input is rejected.
        val temp = oldValue + action
        val index = temp.indexOf('.')
        if (-1 != index) {
            val tail = temp.substring(index + 1)
            if (tail.length > SessionManager.getInstance().config.accuracy) {
                return false
            }
        }
        selectedInputField.inputValue = oldValue + action
    }
    return true
}

/**
 * Returns the sale weight to apply, or null when gross is below tare. Here the local calculator is
 * targetDock, while this.calculator is the popup's own calculator.
 */
fun DockModifyPopup.resolveSaleWeight(): BigDecimal? {
    val calculator = targetDock
    // True when initInputStatus added a gross or tare row, which it does only in readOnly mode
    // with a matching fee field.
    val tareWeightDock = inputModels.count { it.inputKey == "grossWeight" || it.inputKey == "tareWeight" } > 0
    if (readOnly && tareWeightDock) {
        // Net weight is gross minus tare from the popup's calculator; for example, 10 minus 2
        // gives 8.
        var saleWeight = this.calculator.grossWeight.subtract(this.calculator.tareWeight)

        // A negative net weight shows a toast and yields null; both callers then return false.
        if (BigDecimalUtils.isLess(saleWeight, BigDecimal.ZERO)) {
            showToast("毛重必须大于等于皮重")
            return null
        }

        val defaultWeightUnit = WeightUnitUtils.getWeightUnit()
        val gzWeightUnit = FeeRuleUtils.getTareUnit() ?: ""

        // If the default unit is empty or differs from the tare field's unit, the net weight is
        // multiplied by the configured exchange factor between the two units. The product goes
        // through saveTwoDecimalAllCellingBigDecimal.
        if (TextUtils.isEmpty(defaultWeightUnit) || gzWeightUnit != defaultWeightUnit) {
            saleWeight = BigDecimalUtils.saveTwoDecimalAllCellingBigDecimal(
                saleWeight.multiply(
                    SessionManager.getInstance().config.getWeightUnitExChange(defaultWeightUnit, gzWeightUnit)
                )
            )
        }

        // Writes the derived weight back to both saleWeight and originSaleWeight of the popup's
        // calculator.
        this.calculator.saleWeight = saleWeight
        this.calculator.originSaleWeight = saleWeight
        return saleWeight
    } else {
        // With editable packs, weight is count times average pack weight; for example, 3 × 2.5
        // gives 7.5.
        return if (canEditPack()) {
            DecimalUtils2.validate(DecimalUtils2.multiply2(this.calculator.saleNumber, this.calculator.realPackWeight))
        } else {
            // Otherwise the dock's existing originSaleWeight is returned unchanged.
            calculator.originSaleWeight
        }
    }
}

/**
 * Builds a single-line calculation request from targetDock's identity fields and the popup
 * calculator's weights, then runs the local order calculation for the user's stall. Any exception
 * yields null and is logged.
 */
fun DockModifyPopup.localCalculate(showExceptionToast: Boolean = true): OrderCalculateResult? {
    try {
        val request = CashierCalcRequest()
        val saleLine = SaleLine()
        saleLine.id = targetDock.id
        // The dock id fills both id and batchItemId.
        saleLine.batchItemId = targetDock.id
        saleLine.productName = targetDock.productName
        saleLine.packKind = targetDock.packKind
        saleLine.packWeight = targetDock.packWeight
        saleLine.calculationKey = targetDock.calculationKey
        saleLine.saleNumber = targetDock.saleNumber
        saleLine.saleWeight = calculator.saleWeight

        saleLine.grossWeight = calculator.grossWeight
        saleLine.tareWeight = calculator.tareWeight
        saleLine.ice_exclude = calculator.iceExclude
        // originSaleWeight receives the same value as saleWeight, so the calculation starts from
        // the current sale weight.
        saleLine.originSaleWeight = calculator.saleWeight
        request.calculationItemList.add(saleLine)
        // A stallsId that does not parse as an Int throws here and is handled by the catch below.
        return OrderCalcUtil.calculateOrder(SessionManager.getInstance().userInfo.stallsId.toInt(), request)
    } catch (e: Exception) {
        // The toast is optional, so callers such as applySaleNumber can fail silently.
        if (showExceptionToast) {
            showToast(e.message)
        }
        LogUtil.w("DockModifyDialog", "localCalculate fail.", e)
        return null
    }
}

/**
 * Commits a new sale number to targetDock and recomputes its weights. It returns false only when
 * resolveSaleWeight rejects the input; a failed calculation still returns true.
 */
fun DockModifyPopup.applySaleNumber(): Boolean {
    val nextSaleWeight = resolveSaleWeight() ?: return false
    // Only these modes write the resolved weight into the popup's calculator; otherwise
    // resolveSaleWeight just returns the dock's own originSaleWeight.
    if (readOnly || canEditPack()) {
        calculator.saleWeight = nextSaleWeight
    }
    val calculator = targetDock
    calculator.saleNumber = this.calculator.saleNumber

    val inputSaleNumber = calculator.getInputModelByKey("number")
    // Hint and value are both set, so the number row shows the committed count.
    inputSaleNumber.inputHintValue = DecimalUtils2.validate(calculator.saleNumber).toString()
    inputSaleNumber.inputValue = DecimalUtils2.validate(calculator.saleNumber).toString()
    // The calculation runs without a toast. If it fails, the dock's sale weight is zeroed and the
    // weight row below then shows 0.
    val orderCalculateResult = localCalculate(false)
    if (null == orderCalculateResult) {
        calculator.saleWeight = BigDecimal.ZERO
    } else {
        // Gross and tare are kept only in readOnly mode, where those rows exist; otherwise they
        // are cleared to zero.
        if (readOnly) {
            calculator.grossWeight = this.calculator.grossWeight
            calculator.tareWeight = this.calculator.tareWeight
        } else {
            calculator.grossWeight = BigDecimal.ZERO
            calculator.tareWeight = BigDecimal.ZERO
        }
        calculator.iceExclude = this.calculator.iceExclude


        // The request holds exactly one line, so the first result item is this dock.
        val calculatedItem = orderCalculateResult.orderItemLst[0]
        calculator.originSaleWeight = (calculatedItem.originSaleWeight)
        calculator.saleWeight = (calculatedItem.saleWeight)

        // Ice weight is original minus sale weight, clamped at zero: 10 and 9.2 give 0.8, while 10
        // and 10.5 give 0.
        val totalIceWeight = DecimalUtils2.subtract2(calculator.originSaleWeight, calculator.saleWeight)

        calculator.totalIceWeight = DecimalUtils2.validate(
            if (BigDecimalUtils.isLess(totalIceWeight, BigDecimal.ZERO)) BigDecimal.ZERO else totalIceWeight
        )
    }
    val inputSaleWeight = calculator.getInputModelByKey("weight")
    inputSaleWeight.inputHintValue = DecimalUtils2.validate(calculator.saleWeight).toString()
    inputSaleWeight.inputValue = DecimalUtils2.validate(calculator.saleWeight).toString()
    return true
}

/**
 * Copies the edited price into the dock's unitPrice and refreshes the price row's hint and value.
 * It always returns true.
 */
fun DockModifyPopup.updatePrice(): Boolean {
    val calculator = targetDock
    calculator.unitPrice = this.calculator.salePrice
    val inputPrice = calculator.getInputModelByKey("price")
    inputPrice.inputHintValue = DecimalUtils2.validate(calculator.unitPrice).toString()
    inputPrice.inputValue = DecimalUtils2.validate(calculator.unitPrice).toString()
    return true
}

/**
 * Commits edited weights to targetDock. Unlike applySaleNumber, a failed calculation shows a toast
 * and returns false before the dock is changed.
 */
fun DockModifyPopup.updateWeight(): Boolean {
    val nextSaleWeight = resolveSaleWeight() ?: return false
    if (readOnly || canEditPack()) {
        calculator.saleWeight = nextSaleWeight
    }
    val orderCalculateResult = localCalculate() ?: return false
    val calculator = targetDock
    if (readOnly) {
        calculator.grossWeight = this.calculator.grossWeight
        calculator.tareWeight = this.calculator.tareWeight
    } else {
        calculator.grossWeight = BigDecimal.ZERO
        calculator.tareWeight = BigDecimal.ZERO
    }
    // The average pack weight is kept only when packs are editable; otherwise it is cleared.
    if (canEditPack()) {
        calculator.realPackWeight = this.calculator.realPackWeight
    } else {
        calculator.realPackWeight = BigDecimal.ZERO
    }
    // The original weight comes from the popup's own sale weight, not from the result; the result
    // supplies only the post-calculation sale weight.
    calculator.originSaleWeight = this.calculator.saleWeight
    calculator.iceExclude = this.calculator.iceExclude
    val dock = orderCalculateResult.orderItemLst[0]
    calculator.saleWeight = (dock.saleWeight)
    // The same clamp as in applySaleNumber: a negative difference is stored as zero ice weight.
    val totalIceWeight = DecimalUtils2.subtract2(calculator.originSaleWeight, calculator.saleWeight)
    calculator.totalIceWeight = (
            DecimalUtils2.validate(if (BigDecimalUtils.isLess(totalIceWeight, BigDecimal.ZERO)) BigDecimal.ZERO else totalIceWeight)
            )

    val inputModel = calculator.getInputModelByKey("weight")
    inputModel.inputHintValue = DecimalUtils2.validate(calculator.saleWeight).toString()
    inputModel.inputValue = DecimalUtils2.validate(calculator.saleWeight).toString()
    return true
}

/**
 * Allows a point only while a field is selected and its text is empty or has no "." yet.
 */
fun DockModifyPopup.canInputDecimal(): Boolean {
    val selectedInputField = findSelectedModel() ?: return false
    val inputValue = selectedInputField.inputValue
    return TextUtils.isEmpty(inputValue) || !inputValue.contains(".")
}

/**
 * Shows or hides each input row from targetDock's state and the fee rules. For each shown row it
 * appends a matching InputField, sets a two-colour title with the unit in parentheses, binds its
 * text view and attaches handlers. Calling it twice appends duplicate fields, and the handlers'
 * find then uses the first one.
 */
@SuppressLint("SetTextI18n", "ClickableViewAccessibility")
fun DockModifyPopup.initInputStatus() {
    // 毛重
    var isRefresh = false
    val grossWeightLayout: View = binding.layoutGrossWeight
    val gzField = FeeRuleUtils.findGoodsFieldByGroup(targetDock.calculationKey, "grossWeight")
    // The gross row needs readOnly mode, a grossWeight fee field and a selected weight model; the
    // !! below relies on this check.
    val isShowLayout = readOnly && null != gzField && targetDock.getInputModelByKey("weight").selected
    grossWeightLayout.visibility = if (isShowLayout) View.VISIBLE else View.GONE
    if (isShowLayout) {
        // Field order in inputModels follows the order in which rows are shown here.
        inputModels.add(
            InputField(
                "grossWeight", DecimalUtils2.validate(
                    targetDock.grossWeight
                ).toString(), "", false
            )
        )

        binding.tvGrossTitle.text = Html.fromHtml(
            MessageFormat.format(
                "<font color=\"{0}\">{1}</font><font color=\"{2}\">{3}</font>",
                "#333333",
                gzField!!.desc,
                "#666666",
                "(" + gzField.unit + ")"
            )
        )

        val tvGrossWeight: HideImeEditText = binding.tvGrossWeight
        updateEditText("grossWeight", tvGrossWeight)
        tvGrossWeight.setOnClickListener { onGrossWeightClick(it) }
        grossWeightLayout.setOnTouchListener { view, motionEvent -> onGrossWeightTouch(view, motionEvent) }
        // A shown gross or tare row sets isRefresh, which hides the plain sale weight row below.
        isRefresh = true
    }

    val tareWeightLayout: View = binding.layoutTareWeight
    val pzField = FeeRuleUtils.findGoodsFieldByGroup(targetDock.calculationKey, "tareWeight")
    // Tare follows the same three conditions as gross, using the tareWeight fee field.
    val showTareWeight = readOnly && null != pzField && targetDock.getInputModelByKey("weight").selected
    tareWeightLayout.visibility = if (showTareWeight) View.VISIBLE else View.GONE
    if (showTareWeight) {
        inputModels.add(
            InputField(
                "tareWeight", DecimalUtils2.validate(
                    targetDock.tareWeight
                ).toString(), "", false
            )
        )
        binding.tvTareTitle.text = Html.fromHtml(
            MessageFormat.format(
                "<font color=\"{0}\">{1}</font><font color=\"{2}\">{3}</font>",
                "#333333",
                pzField!!.desc,
                "#666666",
                "(" + pzField.unit + ")"
            )
        )

        val tvTareWeight: HideImeEditText = binding.tvTareWeight
        updateEditText("tareWeight", tvTareWeight)
        tvTareWeight.setOnClickListener { onTareWeightClick(it) }
        tareWeightLayout.setOnTouchListener { view, motionEvent -> onTareWeightTouch(view, motionEvent) }
        isRefresh = true
    }

    val tvSaleNumberTitleLayout: View = binding.layoutSaleNumber
    // The number row depends only on whether the number model is selected.
    val showSaleNumber = targetDock.getInputModelByKey("number").selected
    tvSaleNumberTitleLayout.visibility = if (showSaleNumber) View.VISIBLE else View.GONE
    if (showSaleNumber) {
        inputModels.add(
            InputField(
                "saleNumber",
                DecimalUtils2.validate(targetDock.saleNumber).toString(), "", false
            )
        )

        binding.tvSaleNumberTitle.text = Html.fromHtml(
            MessageFormat.format(
                "<font color=\"{0}\">{1}</font><font color=\"{2}\">{3}</font>",
                "#333333",
                "数量",
                "#666666",
                "(" + targetDock.numberUnit + ")"
            )
        )

        val tvSaleNumber: HideImeEditText = binding.tvSaleNumber
        updateEditText("saleNumber", tvSaleNumber)
        tvSaleNumber.setOnClickListener { onSaleNumberClick(it) }
        tvSaleNumberTitleLayout.setOnTouchListener { view, motionEvent -> onSaleNumberTouch(view, motionEvent) }
    }

    val tvSalePriceTitleLayout: View = binding.layoutSalePrice
    val showSalePrice = targetDock.getInputModelByKey("price").selected
    tvSalePriceTitleLayout.visibility = if (showSalePrice) View.VISIBLE else View.GONE
    if (showSalePrice) {
        inputModels.add(
            InputField(
                "salePrice",
                DecimalUtils2.validate(targetDock.unitPrice).toString(), "", false
            )
        )

        binding.tvSalePriceTitle.text = Html.fromHtml(
            MessageFormat.format(
                "<font color=\"{0}\">{1}</font><font color=\"{2}\">{3}</font>",
                "#333333",
                "单价",
                "#666666",
                if (TextUtils.isEmpty(targetDock.priceUnitName)) "" else "(" + targetDock.priceUnitName + ")"
            )
        )

        val tvSalePrice: HideImeEditText = binding.tvSalePrice
        updateEditText("salePrice", tvSalePrice)
        tvSalePrice.setOnClickListener { onSalePriceClick(it) }
        tvSalePriceTitleLayout.setOnTouchListener { view, motionEvent -> onSalePriceTouch(view, motionEvent) }
    }


    val tvAvgWeightTitleLayout: View = binding.layoutAvgWeight
    // The average weight row appears only when packs are editable and weight is selected.
    val showAvgWeight: Boolean = canEditPack() && targetDock.getInputModelByKey("weight").selected
    tvAvgWeightTitleLayout.visibility = if (showAvgWeight) View.VISIBLE else View.GONE
    if (showAvgWeight) {
        inputModels.add(
            InputField(
                "avgWeight",
                DecimalUtils2.validate(targetDock.realPackWeight).toString(), "", false
            )
        )

        binding.tvAvgWeightTitle.text = Html.fromHtml(
            MessageFormat.format(
                "<font color=\"{0}\">{1}</font><font color=\"{2}\">{3}</font>",
                "#333333",
                "均重",
                "#666666",
                "(" + WeightUnitUtils.getWeightUnit() + "/" + targetDock.numberUnit + ")"
            )
        )

        val tvSaleAvgWeight: HideImeEditText = binding.tvAvgWeight
        updateEditText("avgWeight", tvSaleAvgWeight)
        tvSaleAvgWeight.setOnClickListener { onAvgWeightClick(it) }
        tvAvgWeightTitleLayout.setOnTouchListener { view, motionEvent -> onAvgWeightTouch(view, motionEvent) }
    }


    // 重量
    val saleWeightTitleLayout: View = binding.layoutSaleWeight
    // The plain weight row is used only when neither the gross/tare rows nor the average-weight
    // row take over weight input.
    val showSaleWeight = !isRefresh
            && !canEditPack()
            && targetDock.getInputModelByKey("weight").selected
    saleWeightTitleLayout.visibility = if (showSaleWeight) View.VISIBLE else View.GONE
    if (showSaleWeight) {
        inputModels.add(
            InputField(
                "saleWeight",
                DecimalUtils2.validate(targetDock.originSaleWeight).toString(), "", false
            )
        )

        binding.tvSaleWeightTitle.text = Html.fromHtml(
            MessageFormat.format(
                "<font color=\"{0}\">{1}</font><font color=\"{2}\">{3}</font>",
                "#333333",
                "重量",
                "#666666",
                "(" + WeightUnitUtils.getWeightUnit() + ")"
            )
        )

        val tvSaleWeight: HideImeEditText = binding.tvSaleWeight
        updateEditText("saleWeight", tvSaleWeight)
        tvSaleWeight.setOnClickListener { onSaleWeightClick(it) }
        saleWeightTitleLayout.setOnTouchListener { view, motionEvent -> onSaleWeightTouch(view, motionEvent) }
    }

    // 冰重
    val tvIceWeightTitleLayout: View = binding.layoutIceWeight
    val iceField = FeeRuleUtils.findGoodsFieldByGroup(targetDock.calculationKey, "ice_exclude")
    // Unlike gross and tare, the ice row does not require readOnly mode.
    val showIceWeight = null != iceField && targetDock.getInputModelByKey("weight").selected
    tvIceWeightTitleLayout.visibility = if (showIceWeight) View.VISIBLE else View.GONE
    if (showIceWeight) {
        inputModels.add(
            InputField(
                "iceWeight",
                DecimalUtils2.validate(targetDock.iceExclude).toString(), "", false
            )
        )

        // The ice row's label comes from the session's customIceWeight, and its unit comes from
        // the fee field's unit rule.
        val title = SessionManager.getInstance().customIceWeight.showName
        binding.tvIceTitle.text = Html.fromHtml(
            MessageFormat.format(
                "<font color=\"{0}\">{1}</font><font color=\"{2}\">{3}</font>",
                "#333333",
                title,
                "#666666",
                "(" + FeeUnitFormatter.resolveUnitByRule(iceField!!.unitRule, targetDock.numberUnit, WeightUnitUtils.getWeightUnit()) + ")"
            )
        )

        val tvIceWeight: HideImeEditText = binding.tvIceWeight
        updateEditText("iceWeight", tvIceWeight)
        tvIceWeight.setOnClickListener { onIceWeightClick(it) }
        tvIceWeightTitleLayout.setOnTouchListener { view, motionEvent -> onIceWeightTouch(view, motionEvent) }
    }
}


/**
 * Same pattern as onAvgWeightTouch, for the tareWeight row.
 */
fun DockModifyPopup.onTareWeightTouch(view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
        itemClickListener.onViewEvent(inputModels.find { it.inputKey == "tareWeight" }!!, targetDock, view)
        return false
    }
    return false
}

fun DockModifyPopup.onTareWeightClick(view: View) {
    itemClickListener.onViewEvent(inputModels.find { it.inputKey == "tareWeight" }!!, targetDock, view)
}

fun DockModifyPopup.onSaleNumberClick(view: View) {
    itemClickListener.onViewEvent(inputModels.find { it.inputKey == "saleNumber" }!!, targetDock, view)
}

/**
 * Same pattern, for the saleNumber row.
 */
fun DockModifyPopup.onSaleNumberTouch(view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
        itemClickListener.onViewEvent(inputModels.find { it.inputKey == "saleNumber" }!!, targetDock, view)
        return false
    }
    return false
}

fun DockModifyPopup.onSalePriceClick(view: View) {
    itemClickListener.onViewEvent(inputModels.find { it.inputKey == "salePrice" }!!, targetDock, view)
}

/**
 * Same pattern, for the salePrice row.
 */
fun DockModifyPopup.onSalePriceTouch(view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
        itemClickListener.onViewEvent(inputModels.find { it.inputKey == "salePrice" }!!, targetDock, view)
        return false
    }
    return false
}


/**
 * Click counterpart of onAvgWeightTouch, attached to the average weight text field.
 */
fun DockModifyPopup.onAvgWeightClick(view: View) {
    itemClickListener.onViewEvent(inputModels.find { it.inputKey == "avgWeight" }!!, targetDock, view)
}
