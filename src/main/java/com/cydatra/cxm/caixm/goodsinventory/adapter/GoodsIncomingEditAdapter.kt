/*
 * Renders one editable row per StockEditForm for incoming goods and tracks which input field is
 * selected across every row. convert fills the row header and then calls bindCostFields.
 * bindCostFields asks StockDisplayUtils which containers each field maps to, builds an
 * InputFieldConfig for each field through createInputField, applies the collected visibilities,
 * and then wires and styles each config. Touching or clicking a field calls selectItem, which
 * rewrites the selected and firstInput flags held in each form's inputStatusList, tells the
 * presenter and keypad listener, and rebinds the whole list. Listeners find their data through
 * view tags that bindInputViews sets: the InputFieldConfig goes in the default tag and the
 * StockEditForm goes under R.string.tag_model_key.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.ActionMode
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.FormField
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostEditItemBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.telvito.calculate.entity.OrderConstant
import app.adapter.ViewVisibilityState as CategoryInventorySpec
import app.model2.StockEditForm
import app.batch.ModelInputState
import app.cart.InputFieldConfig
import app.goods.fields.StockInputPresenter
import viewlisteners.ViewItemListener
import valritec.KeypadPresenter
import pro.cn.com.common.widget.TagView
import java.math.BigDecimal

/**
 * The layout is chosen by showCost, but convert always binds through
 * GoodsIncomingCostEditItemBinding, so both layouts are expected to contain the views that binding
 * looks up.
 */
@StabilityInferred(parameters = 0)
class GoodsIncomingEditAdapter(
    private val showCost: Boolean,
    private val mStockInputPresenter: StockInputPresenter,
    private val inputListener: KeypadPresenter.KeypadListener
) : BaseQuickAdapter<StockEditForm, BaseViewHolder>(
    if (showCost) R.layout.goods_incoming_cost_edit_item else R.layout.goods_incoming_edit_item
) {

    /**
     * Receives clicks on the unit-price arrow. While it is null, those clicks do nothing.
     */
    private var itemClickListener: ViewItemListener? = null

    /**
     * The unit view's tag holds the row's StockEditForm, which bindInputViews sets before it
     * attaches this listener.
     */
    private val unitPriceClickListener = View.OnClickListener { view ->
        val stockEditForm = view.tag as StockEditForm
        itemClickListener?.onItemClick(stockEditForm, view)
    }

    init {
        // Delete taps are reported through BaseQuickAdapter's child-click callback rather than
        // handled here.
        addChildClickViewIds(R.id.iv_delete)
    }

    /**
     * Selects the field on finger-down. It returns false so the EditText still handles the touch
     * itself, for example to take focus.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { view, motionEvent ->
        if (MotionEvent.ACTION_DOWN == motionEvent.action) {
            val inputFieldConfig = view.tag as InputFieldConfig
            selectItem(inputFieldConfig)
        }
        false
    }


    /**
     * A tap anywhere on a field's container selects that field, even when its input is not an
     * EditText.
     */
    private val containerClickListener = View.OnClickListener { view ->
        val inputFieldConfig = view.tag as InputFieldConfig
        selectItem(inputFieldConfig)
    }
    /**
     * isFirstInput is the value copied into the config when the row was bound. selectItem updates
     * ModelInputState, not this config, so the cursor placement follows the state from the last
     * bind.
     */
    private val inputClickListener = View.OnClickListener { view ->
        if (view is EditText) {
            var firstInput = false
            val tag = view.tag
            if (tag is InputFieldConfig) {
                selectItem(tag)
                firstInput = tag.isFirstInput
            }
            focusInput(firstInput, view)
        }
    }

    /**
     * With firstInput the cursor goes to the start of the text; otherwise it goes to the end. For
     * example, "12.5" puts the cursor at 4. Empty text keeps its current selection.
     */
    fun focusInput(firstInput: Boolean, text: EditText) {
        text.requestFocus()
        if (firstInput) {
            text.setSelection(0)
        } else {
            val length = text.text.toString().length
            if (length > 0) {
                text.setSelection(length)
            }
        }
    }

    /**
     * When an input loses focus, every field of its row is marked firstInput again. The next bind
     * copies that flag into isFirstInput, so a refocused field starts with its cursor at 0.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        val tag = view.tag
        if (!hasFocus) {
            if (tag is InputFieldConfig) {
                val viewTag = tag.containerView.getTag(R.string.tag_model_key)
                val stockEditForm = viewTag as StockEditForm
                for (modelInputState in stockEditForm.inputStatusList) {
                    modelInputState.firstInput = true
                }
            }
        }
    }

    /**
     * A single shared instance suppresses the copy/paste and insertion menus on every input.
     */
    private val actionModeCallback: ActionMode.Callback = EmptyActionModeCallback()

    override fun convert(helper: BaseViewHolder, item: StockEditForm) {
        val binding = helper.getBinding(GoodsIncomingCostEditItemBinding::bind)
        // The index shown is 1-based: the first item in data shows "1".
        binding.tagIndex.text = (getItemPosition(item) + 1).toString()
        binding.goodsNameText.text = item.productName
        val tv_packType = helper.getView<TagView>(R.id.tv_packType)
        InventoryTextUtils.bindTagStatusEnabled(
            context, tv_packType, item.packType, BigDecimalUtils.nonNullDecimal(
                item.packWeight
            ).toString(), false
        )

        // Only the icon changes with enableDelete; the child-click registration stays in place
        // either way.
        val enableDelete = item.enableDelete
        binding.deleteIcon.setImageResource(
            if (enableDelete) R.drawable.icon_red_square_delete else R.drawable.icon_gray_delete_product_incoming
        )

        bindCostFields(item, binding)

    }

    /**
     * Builds a fresh config from the saved state and the field definition, and looks up its views
     * by fixed IDs inside the given container. An empty inputValue is shown as "0". Decimal entry
     * is enabled only when field.type equals the BigDecimal class name, and selection and editing
     * both follow isLocalEditEnable.
     */
    fun createInputField(
        inputState: ModelInputState,
        field: FormField,
        containerView: View
    ): InputFieldConfig {
        val inputFieldConfig = InputFieldConfig()
        inputFieldConfig.modelKey = field.key
        inputFieldConfig.isSelected = inputState.selected
        inputFieldConfig.isFirstInput = inputState.firstInput
        // The config's containerView is the inner layout_ext_fee_container found under the passed
        // view, not the passed view itself. That inner view is what receives the tags and the
        // selection background.
        inputFieldConfig.containerView =
            containerView.findViewById<View?>(R.id.layout_ext_fee_container)
        if (inputFieldConfig.containerView.visibility != View.VISIBLE) {
            inputFieldConfig.containerView.visibility = View.VISIBLE
        }
        inputFieldConfig.inputTitleView = containerView.findViewById<TextView?>(R.id.tv_title)
        inputFieldConfig.unitView =
            containerView.findViewById<TextView?>(R.id.tv_ext_fee_unit_title)
        inputFieldConfig.unitView.text = field.unit
        inputFieldConfig.unitView.tag = field.unit
        inputFieldConfig.inputType = 1
        // The input is stored as a TextView. bindInputViews and bindCostFields check separately
        // whether it is an EditText.
        inputFieldConfig.inputView = containerView.findViewById<View>(R.id.tv_ext_fee_input) as TextView
        inputFieldConfig.inputView.text = if (TextUtils.isEmpty(inputState.inputValue)) {
            "0"
        } else {
            inputState.inputValue
        }
        inputFieldConfig.isEnableDotInput = BigDecimal::class.java.name == field.type
        inputFieldConfig.inputView.setVisibility(View.VISIBLE)
        inputFieldConfig.isEnableSelected = field.isLocalEditEnable
        inputFieldConfig.isEditEnable = field.isLocalEditEnable
        inputFieldConfig.inputView.isEnabled = field.isLocalEditEnable
        if (inputFieldConfig.inputView.visibility != View.VISIBLE) {
            inputFieldConfig.inputView.visibility = View.VISIBLE
        }
        inputFieldConfig.inputView.gravity = Gravity.CENTER
        return inputFieldConfig
    }

    fun bindCostFields(item: StockEditForm, binding: GoodsIncomingCostEditItemBinding) {
        val inputErpData = StockDisplayUtils.buildEditFormData(item)
        // A new spec is made on every bind. Each applyFieldToItem call writes into it, so the
        // visibilities read after the loop reflect all fields of the row.
        val categoryInventorySpec =
            CategoryInventorySpec() // create temporarily to collect visibility info
        val configList = mutableListOf<InputFieldConfig>()

        for (field in item.goodsFieldList) {
            StockDisplayUtils.applyFieldToItem(
                showCost,
                field,
                item,
                binding,
                categoryInventorySpec
            )
            // A field that has no target view gets no config, so it is never wired, styled or
            // focused.
            val containerView = categoryInventorySpec.targetView ?: continue

            // A field with no saved state gets a default ModelInputState, which is not added to
            // inputStatusList.
            val inputState =
                item.inputStatusList.firstOrNull { it.modelKey == field.key } ?: ModelInputState()
            val inputFieldConfig = createInputField(inputState, field, containerView)
            configList.add(inputFieldConfig)
        }

        // These run after the loop because the spec is only complete once every field has been
        // applied.
        binding.inputNumberContainer.layoutExtFeeContainer.setVisibility(categoryInventorySpec.topVisibility)
        binding.inputNumberContainer2.root.setVisibility(categoryInventorySpec.startVisibility)
        binding.inputNumberContainer2.layoutExtFeeContainer.setVisibility(categoryInventorySpec.startVisibility)
        binding.inputNumberContainer3.root.setVisibility(categoryInventorySpec.endVisibility)
        binding.inputNumberContainer3.layoutExtFeeContainer.setVisibility(categoryInventorySpec.endVisibility)

        binding.inputWeightContainer.layoutExtFeeContainer.setVisibility(categoryInventorySpec.bottomVisibility)

        // When cost is hidden, only the outer unit-price root is set to GONE, which hides its
        // nested containers with it.
        if (showCost) {
            binding.unitPriceContainer.root.setVisibility(View.VISIBLE)
            binding.unitPriceContainer2.root.setVisibility(categoryInventorySpec.iconVisibility)
            binding.unitPriceContainer3.root.setVisibility(categoryInventorySpec.labelVisibility)
            binding.unitPriceContainer2.layoutExtFeeContainer.setVisibility(categoryInventorySpec.iconVisibility)
            binding.unitPriceContainer3.layoutExtFeeContainer.setVisibility(categoryInventorySpec.labelVisibility)
        } else {
            binding.unitPriceContainer.root.setVisibility(View.GONE)
        }
        binding.unitPriceContainer.layoutExtFeeContainer.setVisibility(categoryInventorySpec.centerVisibility)

        if (showCost) {
            binding.costContainer.root.setVisibility(View.VISIBLE)
            binding.costContainer2.root.setVisibility(categoryInventorySpec.arrowVisibility)
            binding.costContainer3.root.setVisibility(categoryInventorySpec.closeVisibility)
            binding.costContainer.layoutExtFeeContainer.setVisibility(categoryInventorySpec.badgeVisibility)
            binding.costContainer2.layoutExtFeeContainer.setVisibility(categoryInventorySpec.arrowVisibility)
            binding.costContainer3.layoutExtFeeContainer.setVisibility(categoryInventorySpec.closeVisibility)
        } else {
            binding.costContainer.root.setVisibility(View.GONE)
        }

        // The hint texts and their visibilities come from buildEditFormData, computed once from
        // the item at the start of this method.
        val goodsIncomingNumberHint = binding.inputNumberContainer.tvDisplayValue
        goodsIncomingNumberHint.setVisibility(inputErpData.purchaseVisibility)
        goodsIncomingNumberHint.text = inputErpData.purchaseText

        val goodsIncomingWeightHint = binding.inputWeightContainer.tvDisplayValue
        goodsIncomingWeightHint.setVisibility(inputErpData.saleVisibility)
        goodsIncomingWeightHint.text = inputErpData.saleText

        val goodsIncomingPriceHint = binding.unitPriceContainer.tvDisplayValue
        goodsIncomingPriceHint.setVisibility(inputErpData.stockVisibility)
        goodsIncomingPriceHint.text = inputErpData.stockText

        val goodsIncomingCostHint = binding.costContainer.tvDisplayValue
        goodsIncomingCostHint.setVisibility(inputErpData.costVisibility)
        goodsIncomingCostHint.text = inputErpData.costText


        // Wiring and styling come after the visibility changes. A selected EditText is also given
        // focus, so after selectItem rebinds the list, focus lands on the newly selected field.
        for (inputFieldConfig in configList) {
            bindInputViews(inputFieldConfig, item)
            setSelectedStyle(inputFieldConfig.isSelected, inputFieldConfig)
            if (inputFieldConfig.isSelected && inputFieldConfig.inputView is EditText) {
                focusInput(
                    inputFieldConfig.isFirstInput,
                    inputFieldConfig.inputView as EditText
                )
            }
        }
    }

    fun setItemClickListener(itemClickListener: ViewItemListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Puts the config and the form onto the container's tags, which the listeners above read back.
     * On EditText inputs it turns off long-press and the action-mode menus. The insertion callback
     * can only be set from API 23 (M) on, while the selection callback is set on every version.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindInputViews(inputFieldConfig: InputFieldConfig, stockEditForm: StockEditForm) {
        inputFieldConfig.containerView.tag = inputFieldConfig
        inputFieldConfig.containerView.setTag(R.string.tag_model_key, stockEditForm)
        inputFieldConfig.containerView.setOnClickListener(containerClickListener)
        if (inputFieldConfig.inputView is EditText) {
            val editText = inputFieldConfig.inputView as EditText
            editText.tag = inputFieldConfig
            editText.setOnTouchListener(touchListener)
            editText.isLongClickable = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                editText.customInsertionActionModeCallback = actionModeCallback
            }
            editText.customSelectionActionModeCallback = actionModeCallback
            editText.setOnClickListener(inputClickListener)
            editText.onFocusChangeListener = focusChangeListener
        }

        // This replaces the unit string that createInputField stored in the same tag, because
        // unitPriceClickListener reads the form from here.
        inputFieldConfig.unitView.tag = stockEditForm
        // The arrow and its click handler appear only when cost is shown, the pack type is
        // quantitative and the field is GOODS_FIELD_UNIT_PRICE. In every other case both are
        // cleared, so a recycled view does not keep them.
        val drawableEnd: Drawable?
        val clickListener: View.OnClickListener?
        if (showCost && OrderConstant.PACK_TYPE_QUANTITATIVE == stockEditForm.packType && inputFieldConfig.modelKey == "GOODS_FIELD_UNIT_PRICE") {
            drawableEnd = ContextCompat.getDrawable(context, R.drawable.icon_gray_right_arrow_vector)
            clickListener = unitPriceClickListener
        } else {
            drawableEnd = null
            clickListener = null
        }
        inputFieldConfig.unitView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableEnd, null)
        inputFieldConfig.unitView.setOnClickListener(clickListener)
    }

    /**
     * Example with rows A and B: a tap on B's unit-price field sets B's unit-price state to
     * selected and firstInput. B's other states become unselected with firstInput false, and all
     * of A's states become unselected with their firstInput left as it was.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(inputFieldConfig: InputFieldConfig) {
        val containerView =
            inputFieldConfig.containerView.getTag(R.string.tag_model_key) as StockEditForm
        val uuid = containerView.uuid
        val modelKey = inputFieldConfig.modelKey

        for (stockEditForm in data) {
            if (stockEditForm.uuid == uuid) {
                for (modelInputState in stockEditForm.inputStatusList) {
                    modelInputState.selected = modelKey == modelInputState.modelKey
                    modelInputState.firstInput = modelInputState.selected
                }
            } else {
                for (modelInputState in stockEditForm.inputStatusList) {
                    modelInputState.selected = false
                }
            }
        }

        // Both callbacks receive the tapped row's form. notifyDataSetChanged then rebinds every
        // row, so every row's styling and focus are redrawn.
        mStockInputPresenter.refreshBean(containerView)
        inputListener.onInputCompleted(containerView)
        notifyDataSetChanged()
    }




    /**
     * Applies the background, the view's selected state and three text colours together, chosen
     * only by isSelected. Because both branches set every value, a recycled view never keeps the
     * other state's look.
     */
    fun setSelectedStyle(isSelected: Boolean, inputFieldConfig: InputFieldConfig) {
        val inputTitleResId: Int
        val valueTextColorRes: Int
        val unitColorRes: Int
        if (isSelected) {
            inputTitleResId = R.color.input_title_selected
            valueTextColorRes = R.color.input_value_selected
            unitColorRes = R.color.input_unit_selected
            inputFieldConfig.containerView
                .setBackgroundResource(R.drawable.cashier_input_selected)
        } else {
            inputTitleResId = R.color.input_title_unselect
            valueTextColorRes = R.color.input_value_unselect
            unitColorRes = R.color.input_unit_unselect
            inputFieldConfig.containerView
                .setBackgroundResource(R.drawable.cashier_input_unselected)
        }
        inputFieldConfig.containerView.isSelected = isSelected
        inputFieldConfig.inputTitleView.setTextColor(
            ContextCompat.getColor(
                context,
                inputTitleResId
            )
        )
        inputFieldConfig.inputView
            .setTextColor(ContextCompat.getColor(context, valueTextColorRes))
        inputFieldConfig.unitView
            .setTextColor(ContextCompat.getColor(context, unitColorRes))
    }

    /**
     * Returning false from onCreateActionMode cancels the action mode, so no text menu is ever
     * shown.
     */
    class EmptyActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}
    }
}
