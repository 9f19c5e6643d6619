/*
 * A popup anchored to a view lets the user edit a product item's gross, tare, sale and ice
 * weights, count, price and average weight with an on-screen number keypad. When the content is
 * set up, it prepares input status, copies the item's values into inputModels, wires the keypad
 * and commit button, and selects the first field. Each key press goes to the selected InputField;
 * its parsed amount is written into the DockWeights calculator, and the matching EditText is
 * redrawn. The commit button dispatches on the item's own selected input key and calls the
 * Committable only when that update returns true.
 */
package app.dock.modify2

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.dock.modify.applyKeyInput
import app.dock.modify.applySaleNumber
import app.dock.modify.initInputStatus
import app.dock.modify.updatePrice
import app.dock.modify.updateWeight
import app.order.model.InputField
import app.order.model.ProductItem
import collection.ListUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.ViewBindingPopup
import com.cydatra.cxm.caixm.databinding.WindowDockModifyBinding
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import java.math.BigDecimal

class DockModifyPopup(
    activity: Activity,
    private val canEdit: Boolean,
    val readOnly: Boolean,
    val targetDock: ProductItem,
    private var anchorView: View?,
    private val inputListener: Committable,
) : ViewBindingPopup<WindowDockModifyBinding>(activity), DockModifyEventListener {
    /**
     * One InputField per editable key, matched by inputKey strings such as "grossWeight".
     * selectFirstInput picks its first element. If it is empty, nothing is selected and keypad
     * input is ignored.
     */
    val inputModels: MutableList<InputField> = mutableListOf()
    /**
     * showAbove, offsetX and offsetY are computed fresh in registerSwitchReceiver each time it
     * runs.
     */
    private var showAbove: Boolean = false
    private var offsetX: Int = 0
    private var offsetY: Int = 0

    /**
     * Seeded from targetDock once, at construction. Keypad edits go into this calculator rather
     * than back into targetDock. Its salePrice starts from the item's unitPrice.
     */
    val calculator = DockWeights(
        targetDock.grossWeight, targetDock.tareWeight,
        targetDock.saleWeight, targetDock.iceExclude,
        targetDock.originSaleWeight, targetDock.saleNumber, targetDock.unitPrice,
        targetDock.realPackWeight)

    init {
        // The fixed height is what registerSwitchReceiver compares against the screen height to
        // decide whether to flip the popup above the anchor.
        width = context.resources.getDimension(R.dimen.common_length_size_434).toInt()
        height = context.resources.getDimension(R.dimen.common_length_size_377).toInt()

        isOutsideTouchable = true
        // 设置外部点击关闭
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Both a row layout and its EditText map to the same key, so tapping either selects that
     * field. Other view ids are ignored, and avgWeight is never selected from here.
     */
    val itemClickListener = object : ViewItemCallback {
        override fun onViewEvent(inputModel: InputField, item: ProductItem, view: View) {
            when (view.id) {
                R.id.layoutGrossWeight, R.id.tvGrossWeight -> {
                    selectField("grossWeight", binding.tvGrossWeight)
                }
                R.id.layoutTareWeight, R.id.tvTareWeight -> {
                    selectField("tareWeight", binding.tvTareWeight)
                }
                R.id.layoutSaleWeight, R.id.tvSaleWeight -> {
                    selectField("saleWeight", binding.tvSaleWeight)
                }
                R.id.layoutSaleNumber, R.id.tvSaleNumber -> {
                    selectField("saleNumber", binding.tvSaleNumber)
                }
                R.id.layoutSalePrice, R.id.tvSalePrice -> {
                    selectField("salePrice", binding.tvSalePrice)
                }
                R.id.layoutIceWeight, R.id.tvIceWeight -> {
                    selectField("iceWeight", binding.tvIceWeight)
                }
            }
        }
    }

    /**
     * activeInput and activeEditText are always assigned together, so selectField can redraw the
     * previous field in its unselected style with activeEditText!!.
     */
    private var activeInput: InputField? = null
    private var activeEditText: EditText? = null

    private fun bindClickListeners() {

        binding.layoutNumberInput.setClickedListener {
            onKeyboardSubmit(it)
        }
        binding.tvCommit.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        // Dispatches on targetDock's selected input model, not on this popup's inputModels. A null
        // key or any other key does nothing.
        when (targetDock.getSelectedInputModel()?.inputKey) {
            "weight" -> {
                if (updateWeight()) {
                    inputListener.commit()
                }
            }
            "price" -> {
                if (updatePrice()) {
                    inputListener.commit()
                }
            }
            "number" -> {
                if (applySaleNumber()) {
                    inputListener.commit()
                }
            }

        }
    }

    private fun onKeyboardSubmit(key: String) {
        // Keys pressed while no field is selected are dropped.
        if (hasSelectedInput()) {
            applyInput(key)
        }
    }

    override fun registerSwitchReceiver() {
        super.registerSwitchReceiver()
        // Without a binding there is nothing to show, so the popup closes instead.
        if (bindingOrNull == null) {
            dismiss()
            return
        }
        val location = IntArray(2)
        // anchorView must be non-null here; onDismiss clears it, so a call after dismissal throws.
        anchorView!!.getLocationInWindow(location)
        var anchorWidth = anchorView!!.width / 2
        val targetKey = targetDock.getSelectedInputModel()?.inputKey ?: ""
        if ("weight" == targetKey) {
            anchorWidth = context.resources.getDimension(R.dimen.common_length_size_100).toInt()
        }
        // For example, an anchor at x=500 with width 200 gives anchorWidth 100 and offsetX 400.
        // For the "weight" key, a fixed dimension replaces half the width.
        offsetX = location[0] - anchorWidth
        offsetY = location[1] + context.resources.getDimension(R.dimen.common_length_size_38).toInt()
        // For example, an anchor y of 900, plus a 38px gap, gives 938; with a popup height of 377
        // and a screen of 1200, 1315 > 1200, so the popup flips above. That swaps in the
        // down-arrow background and adjusts the header and keypad margins.
        showAbove = offsetY + height > PrinterUtils.getScreenHeight(context)
        if (showAbove) {
            offsetY = location[1] + (context.resources.getDimension(R.dimen.common_length_size_46) / 2).toInt() -
                    context.resources.getDimension(R.dimen.common_length_size_357).toInt()
            binding.layoutRoot.background = ContextCompat.getDrawable(context, R.drawable.icon_bg_arrow_down)
            val headerLayout = binding.layoutHeader
            val headerParam = headerLayout.layoutParams as ViewGroup.MarginLayoutParams
            headerParam.topMargin = context.resources.getDimension(R.dimen.common_length_size_14).toInt()
            val layoutNumber = binding.layoutNumber
            val layoutParam = layoutNumber.layoutParams as ViewGroup.MarginLayoutParams
            layoutParam.bottomMargin = context.resources.getDimension(R.dimen.common_length_size_40).toInt()
        }
        showAtLocation(anchorView, Gravity.START or Gravity.TOP, offsetX, offsetY)
    }

    /**
     * The previous field is deselected and redrawn first. If no model has targetKey, nothing ends
     * up selected and activeInput still points at the deselected one.
     */
    fun selectField(targetKey: String, editText: EditText) {
        activeInput?.run {
            selected = false
            isFirstInput = false
            updateEditText(inputKey, activeEditText!!)
        }
        val byKey = inputModels.firstOrNull { it.inputKey == targetKey }
        byKey?.run {
            activeInput = this
            activeEditText = editText
            isFirstInput = true
            selected = true
            updateEditText(targetKey, editText)
        }
    }

    /**
     * True only when editing is allowed, the popup is not read-only, and the item's packKind is 2.
     */
    fun canEditPack(): Boolean = canEdit && !readOnly && 2 == targetDock.packKind

    /**
     * Covers every key used by inputModels, including avgWeight. Any other key throws, so an
     * unknown inputKey in the models fails at the first redraw that looks it up.
     */
    fun editTextFor(key: String): EditText {
        return when (key) {
            "grossWeight" -> binding.tvGrossWeight
            "tareWeight" -> binding.tvTareWeight
            "saleWeight" -> binding.tvSaleWeight
            "iceWeight" -> binding.tvIceWeight
            "saleNumber" -> binding.tvSaleNumber
            "salePrice" -> binding.tvSalePrice
            "avgWeight" -> binding.tvAvgWeight
            else -> throw RuntimeException("UnSupport key $key")
        }
    }

    private fun inputAmount(field: InputField): BigDecimal {
        // An empty entry falls back to the hint. For example, an empty value with hint "1.50"
        // yields 1.50.
        val value = if (TextUtils.isEmpty(field.inputValue)) field.inputHintValue else field.inputValue
        return DecimalUtils2.toBigDecimal(value)
    }

    /**
     * selectField and selectFirstInput deselect before selecting, so at most one model is selected
     * through them.
     */
    fun findSelectedModel(): InputField? = inputModels.firstOrNull { it.selected }

    /**
     * The saleWeight field shows originSaleWeight and the salePrice field shows unitPrice. Keys
     * not listed keep their current inputValue.
     */
    private fun refreshInputValues() {
        inputModels.forEach {
            when (it.inputKey) {
                "grossWeight" -> it.inputValue = DecimalUtils.nonNullDecimal(targetDock.grossWeight).toString()
                "tareWeight" -> it.inputValue = DecimalUtils.nonNullDecimal(targetDock.tareWeight).toString()
                "saleWeight" -> it.inputValue = DecimalUtils.nonNullDecimal(targetDock.originSaleWeight).toString()
                "iceWeight" -> it.inputValue = DecimalUtils.nonNullDecimal(targetDock.iceExclude).toString()
                "saleNumber" -> it.inputValue = DecimalUtils.nonNullDecimal(targetDock.saleNumber).toString()
                "salePrice" -> it.inputValue = DecimalUtils.nonNullDecimal(targetDock.unitPrice).toString()
                "avgWeight" -> it.inputValue = DecimalUtils.nonNullDecimal(targetDock.realPackWeight).toString()
            }
        }
    }

    fun hasSelectedInput(): Boolean = inputModels.any { it.selected }

    fun applyInput(key: String):Boolean {
        // Runs before the selected field is read, so the amount pushed to the calculator reflects
        // whatever state that call leaves.
        applyKeyInput(key)
        inputModels.forEach {
            if (it.selected) {
                when (it.inputKey) {
                    "grossWeight" -> {
                        calculator.grossWeight = inputAmount(it)
                        updateEditText(it.inputKey, binding.tvGrossWeight)
                    }
                    "tareWeight" -> {
                        calculator.tareWeight = inputAmount(it)
                        updateEditText(it.inputKey, binding.tvTareWeight)
                    }
                    "saleWeight" -> {
                        // The saleWeight field writes originSaleWeight, matching the value
                        // refreshInputValues loaded into it.
                        calculator.originSaleWeight = inputAmount(it)
                        updateEditText(it.inputKey, binding.tvSaleWeight)
                    }
                    "iceWeight" -> {
                        calculator.iceExclude = inputAmount(it)
                        updateEditText(it.inputKey, binding.tvIceWeight)
                    }
                    "saleNumber" -> {
                        calculator.saleNumber = inputAmount(it)
                        updateEditText(it.inputKey, binding.tvSaleNumber)
                    }
                    "salePrice" -> {
                        calculator.salePrice = inputAmount(it)
                        updateEditText(it.inputKey, binding.tvSalePrice)
                    }
                    "avgWeight" -> {
                        calculator.realPackWeight = inputAmount(it)
                        updateEditText(it.inputKey, binding.tvAvgWeight)
                    }
                }
                // forEach is inline, so this returns from applyInput itself. Only the first
                // selected model is applied, and false means none was selected.
                return true
            }
        }
        return false
    }

    private fun selectFirstInput() {
        // Inside the inner run, selected and inputKey refer to the previously selected model.
        // After it, they refer to the first model again.
        ListUtils.firstOrNull(inputModels)?.run {
            findSelectedModel()?.run {
                selected = false
                updateEditText(inputKey, editTextFor(inputKey))
            }
            selected = true
            isFirstInput = true
            activeInput = this
            activeEditText = editTextFor(inputKey)
            updateEditText(inputKey, editTextFor(inputKey))
        }
    }

    /**
     * Sets the hint, text, background and text color from the model's selected flag. A key with no
     * model leaves the EditText unchanged.
     */
    fun updateEditText(key: String, editText: EditText) {
        val byKey = inputModels.firstOrNull { it.inputKey == key }
        byKey?.let {
            editText.hint = it.inputHintValue
            editText.setText(it.inputValue)
            editText.background = ContextCompat.getDrawable(context,
                if (it.selected) R.drawable.cashier_input_selected else R.drawable.cashier_input_unselected)
            editText.setTextColor(ContextCompat.getColor(context,
                if (it.selected) R.color.input_value_selected else R.color.input_value_unselect))
        }
    }

    override fun onDismiss() {
        // Dropping the reference here is why registerSwitchReceiver needs the anchor to be set
        // again before it runs.
        anchorView = null
        super.onDismiss()
    }

    override fun initContentView() {
        super.initContentView()
        // selectFirstInput redraws from inputValue, so the values must be refreshed before the
        // first field is selected and drawn.
        initInputStatus()
        refreshInputValues()
        bindClickListeners()
        selectFirstInput()
    }
}
