/*
 * Binds a retail stock-incoming edit list with one StockEditForm per row, showing supplier,
 * product, pack tag and numeric input fields built from the item's goodsFieldList. For each field
 * that gets a view, bindGoodsFields builds an InputFieldConfig from the matching ModelInputState.
 * bindInputListeners then tags the views with that config and the item, so the shared touch, click
 * and focus listeners can find both again. Choosing a field goes through selectInput, which
 * rewrites selected and firstInput in the models, refreshes via the presenter, reports to the
 * keypad listener and rebinds the whole list. costMode picks the layout and whether the unit-price
 * and cost blocks show.
 */
package com.cydatra.cxm.caixm.goodsinventory.retail.adapter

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
import androidx.core.content.ContextCompat
import app.batch.ModelInputState
import app.cart.InputFieldConfig
import app.adapter.InsteadSalesSummaryState as EditFormDataBean
import app.adapter.ViewVisibilityState
import app.goods.fields.StockInputPresenter
import app.model2.StockEditForm
import valritec.KeypadPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.FormField
import com.cydatra.cxm.caixm.databinding.GoodsIncomingCostEditItem4retailBinding
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.telvito.calculate.entity.OrderConstant
import java.math.BigDecimal
import pro.cn.com.common.widget.TagView
import viewlisteners.ViewItemListener

/**
 * <pre>
 *     @desc   : 商品入库页面的adapter
 * </pre>
 */
open class GoodsIncomingEditAdapter4Retail(
    val costMode: Boolean,
    private val mStockInputPresenter: StockInputPresenter,
    private val inputListener: KeypadPresenter.KeypadListener,
    val list:MutableList<StockEditForm>
) :
    BaseQuickAdapter<StockEditForm, BaseViewHolder>(if(costMode) R.layout.goods_incoming_cost_edit_item4retail  else R.layout.goods_incoming_edit_item4retail, list) {
    /**
     * Delete icon and supplier name taps go to the host as child clicks; the adapter does not
     * handle them itself.
     */
    init {
        addChildClickViewIds(R.id.iv_delete)
        addChildClickViewIds(R.id.tvSupplierName)
    }

    /**
     * Receives taps on the unit label of unit-price fields for quantitative packs in cost mode;
     * set through setClickListener and may stay null.
     */
    private var clickListener: ViewItemListener? = null
    /***
     * 进货单位点击
     */
    private val unitClickListener = View.OnClickListener { v: View ->
        val javabean = v.tag as StockEditForm
        // The unit view's tag is the row's StockEditForm, set in bindInputListeners, so the
        // listener gets the model along with the clicked view.
        clickListener?.onItemClick(javabean, v)
    }

    /**
     * Selects the field on ACTION_DOWN, before the EditText reacts to the touch; returning false
     * lets the normal touch handling such as focus and cursor placement continue.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            val config = v.tag as InputFieldConfig
            selectInput(config)

        }
        false
    }

    /**
     * Tapping the field's container rather than the input selects the field the same way.
     */
    private val containerClickListener = View.OnClickListener { v ->
        val config = v.tag as InputFieldConfig
        selectInput(config)
    }
    /**
     * Selects the field if the EditText carries a config, then puts the cursor at the start for a
     * first input and at the end otherwise; without a config it only focuses with the cursor at
     * the end.
     */
    private val inputClickListener = View.OnClickListener { v ->
        if(v is EditText) {
            var firstInput = false
            if(v.tag is InputFieldConfig) {
                val config = v.tag as InputFieldConfig
                selectInput(config)
                firstInput = config.isFirstInput
            }
            focusAndSelect(firstInput,v)
        }
    }

    /**
     * The row model is reached through the container's tag_model_key tag, because the input view
     * itself only holds the config. Gaining focus changes nothing here.
     */
    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) {
                if (v.tag is InputFieldConfig) {
                    val config = v.tag as InputFieldConfig
                    val item = config.containerView.getTag(R.string.tag_model_key)
                    as StockEditForm

                    // 失去焦点后，下次获得焦点时按首次输入处理
                    for (state in item.inputStatusList) {
                        state.firstInput = true
                    }
                }
            }
    }


    /**
     * 额外费用相关的view
     */

    private fun bindExtFeeField(
        inputState: ModelInputState,
        fieldBean: FormField,
        extFeeItemView: View
    ): InputFieldConfig {
        // Builds the config for one field from its saved state and field definition, wiring the
        // views inside the given field layout. An empty saved value is shown as "0". Local edit
        // permission controls both whether the field can be selected and whether its input view is
        // enabled.
        val config = InputFieldConfig()
        config.modelKey = fieldBean.key
        config.isSelected = inputState.selected
        config.isFirstInput = inputState.firstInput
        config.containerView = extFeeItemView.findViewById(R.id.layout_ext_fee_container)
        if (config.containerView.visibility != View.VISIBLE) {
            config.containerView.visibility = View.VISIBLE
        }
        config.inputTitleView = extFeeItemView.findViewById(R.id.tv_title)
        config.unitView = extFeeItemView.findViewById(R.id.tv_ext_fee_unit_title)
        config.unitView.text = fieldBean.unit
        // The unit text is also kept as the tag; bindInputListeners later replaces this tag with
        // the row model.
        config.unitView.tag = fieldBean.unit
        config.inputType = 1
        config.inputView = extFeeItemView.findViewById<View>(R.id.tv_ext_fee_input) as TextView
        config.inputView.text =
            if (TextUtils.isEmpty(inputState.inputValue)) "0" else inputState.inputValue
        // Compares fully qualified class names, so the field type must be exactly
        // java.math.BigDecimal for a decimal point to be allowed.
        config.isEnableDotInput = BigDecimal::class.java.name == fieldBean.type
        config.inputView.visibility = View.VISIBLE
        config.isEnableSelected = fieldBean.isLocalEditEnable
        config.isEditEnable = fieldBean.isLocalEditEnable
        config.inputView.isEnabled = fieldBean.isLocalEditEnable
        if (config.inputView.visibility != View.VISIBLE) {
            config.inputView.visibility = View.VISIBLE
        }
        config.inputView.gravity = Gravity.CENTER
        return config
    }


    /**
     * Makes one field the selected input for its product. Rows that isSameProduct rejects lose
     * every selection, while rows for the same product select the state whose modelKey matches,
     * mark it as first input and clear the others. Example: tapping unit price on row A selects
     * unit price on A and on any other row for the same product, and deselects everything else.
     * The presenter then refreshes the item, the keypad listener receives it, and the full rebind
     * redraws highlights and moves focus.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectInput(v: InputFieldConfig) {
        //选中
        val item = v.containerView.getTag(R.string.tag_model_key)
        as StockEditForm
        val modelKey = v.modelKey
        for (javabean in data) {
            if (!mStockInputPresenter.isSameProduct(javabean, item)) {
                for (state in javabean.inputStatusList) {
                    state.selected = false
                }
                continue
            }
            for (state in javabean.inputStatusList) {
                state.selected = (modelKey == state.modelKey)
                state.firstInput = state.selected
            }
        }

        mStockInputPresenter.refreshBean(item)
        inputListener.onInputCompleted(item)
        notifyDataSetChanged()

    }
    private fun focusAndSelect(
    firstInput: Boolean,
    text: EditText){
        // Puts the cursor at 0 for a first input, or after the last character otherwise; an empty
        // field keeps its default cursor.
        text.requestFocus()
        if (firstInput) {
            text.setSelection(0)
        } else {
            val length = text.getText().toString().length
            if (length > 0)
                text.setSelection(length)
        }
    }

    private fun applySelectionStyle(selected: Boolean, config: InputFieldConfig) {
        // Picks the title, value and unit colours and the container background from the selected
        // or unselected set, and sets the container's selected flag to match.
        val textColorTitle: Int
        val textColorValue: Int
        val textColorUnit: Int
        if (selected) {
            textColorTitle = R.color.input_title_selected
            textColorValue = R.color.input_value_selected
            textColorUnit = R.color.input_unit_selected
            config.containerView.setBackgroundResource(R.drawable.cashier_input_selected)
        } else {
            textColorTitle = R.color.input_title_unselect
            textColorValue = R.color.input_value_unselect
            textColorUnit = R.color.input_unit_unselect
            config.containerView.setBackgroundResource(R.drawable.cashier_input_unselected)
        }
        config.containerView.setSelected(selected)
        config.inputTitleView.setTextColor(
            ContextCompat.getColor(
                context,
                textColorTitle
            )
        )
        config.inputView.setTextColor(ContextCompat.getColor(context, textColorValue))
        config.unitView.setTextColor(ContextCompat.getColor(context, textColorUnit))
    }



    @SuppressLint("ClickableViewAccessibility")
    private fun bindInputListeners(config: InputFieldConfig, javabean: StockEditForm) {
        // The container holds the config as its default tag and the row model under tag_model_key;
        // selectInput and the focus listener read both back.
        config.containerView.tag = config
        config.containerView.setTag(R.string.tag_model_key, javabean)
        config.containerView.setOnClickListener(containerClickListener)

        val inputView = config.inputView
        // Only EditText inputs get touch, click and focus handling; other inputs are selected
        // through their container.
        if (inputView is EditText) {
            inputView.tag = config
            inputView.setOnTouchListener(touchListener) // 屏蔽长按
            inputView.setLongClickable(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 屏蔽悬浮工具栏
                inputView.setCustomInsertionActionModeCallback(actionModeCallback)
            }
            inputView.setCustomSelectionActionModeCallback(actionModeCallback)
            inputView.setOnClickListener(inputClickListener)
            inputView.setOnFocusChangeListener(focusChangeListener)
        }


        config.unitView.tag = javabean
        // The unit label gets a right arrow and a click handler only in cost mode, for
        // quantitative packs, on the GOODS_FIELD_UNIT_PRICE field. Every other case clears both,
        // so a recycled view does not keep them from an earlier bind.
        val listener: View.OnClickListener?
        val unitArrowDrawable: Drawable?
        if (costMode && OrderConstant.PACK_TYPE_QUANTITATIVE == javabean.packType && "GOODS_FIELD_UNIT_PRICE" == config.modelKey) {
            unitArrowDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.icon_gray_right_arrow_vector
            )
            listener = unitClickListener
        } else {
            unitArrowDrawable = null
            listener = null
        }

        config.unitView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            unitArrowDrawable,
            null
        )
        config.unitView.setOnClickListener(listener)
    }

    override fun convert(helper: BaseViewHolder, item: StockEditForm) {
        val container = helper.getBinding(GoodsIncomingCostEditItem4retailBinding::bind)
        // Rows flagged goodsRepeatWarn get an orange background; other rows are reset to white
        // because views are recycled.
        container.root.setBackgroundResource(if(item.goodsRepeatWarn) R.color.orange_bg_color_2 else R.color.white_bg_color_1)
        //序号
        val index = getItemPosition(item)+1
        container.tagIndex.text = index.toString()

        /***
         * 供货商
         */

        container.supplierNameText.text = if ((item.supplierId?:(0L)) > ((0).toLong())) (item.supplierName?:"") else "无货主"
        container.goodsNameText.setText(item.productName)

        // The pack tag shows the pack weight, with a null weight passed through nonNullDecimal
        // first.
        val tvTag = helper.getView<TagView>(R.id.tv_packType)
        InventoryTextUtils.bindTagStatusEnabled(
            context,
            tvTag, item.packType, BigDecimalUtils.nonNullDecimal(
                item.packWeight
            ).toString(), false
        )


        // enableDelete only swaps the icon between red and gray; the tap is still delivered as a
        // child click.
        val checkVisibility = item.enableDelete
        container.deleteIcon.setImageResource(if ( checkVisibility) R.drawable.icon_red_square_delete else R.drawable.icon_gray_delete_product_incoming)

        bindGoodsFields(item, container)
    }


    /**
     * 商品列表展示的UI
     *
     * @param info
     */
    fun bindGoodsFields(
        info: StockEditForm,
        container: GoodsIncomingCostEditItem4retailBinding
    ) {
        // Each field in goodsFieldList is first passed to applyRetailFieldToItem, which fills
        // visibilityState including the targetView to bind. Every field with a target gets a
        // config. Block visibilities and display texts are set next, and listeners and selection
        // styles are applied last.
        val builder: EditFormDataBean = StockDisplayUtils.buildEditFormData(info)
        val visibilityState = ViewVisibilityState()
        val inputFieldConfigs: MutableList<InputFieldConfig> = ArrayList<InputFieldConfig>()
        for (fieldBean in info.goodsFieldList) {
            StockDisplayUtils.applyRetailFieldToItem(
                costMode,
                fieldBean,
                info,
                container,
                visibilityState
            )
            val showView = visibilityState.targetView
            if (null != showView) {

                var inputState: ModelInputState? = null
                for (state in info.inputStatusList) {
                    if (state.modelKey == fieldBean.key) {
                        inputState = state
                        break
                    }
                }
                // A field with no saved state binds with a fresh ModelInputState, which is not
                // added to the item's list.
                if (inputState == null) {
                    inputState = ModelInputState()
                }
                inputFieldConfigs.add(bindExtFeeField(inputState, fieldBean, showView))
            }
        }
        container.inputNumberContainer.layoutExtFeeContainer.visibility = visibilityState.topVisibility
        container.inputNumberContainer2.root.visibility = visibilityState.startVisibility
        container.inputNumberContainer2.layoutExtFeeContainer.visibility = visibilityState.startVisibility
        container.inputNumberContainer3.root.visibility = visibilityState.endVisibility
        container.inputNumberContainer3.layoutExtFeeContainer.visibility = visibilityState.endVisibility

        container.inputWeightContainer.layoutExtFeeContainer.visibility = visibilityState.bottomVisibility

        // In cost mode the first unit-price block always shows and its siblings follow
        // visibilityState; otherwise the block is hidden, though its inner container visibility is
        // still set below.
        if(costMode) {
            container.unitPriceContainer.root.visibility = View.VISIBLE
            container.unitPriceContainer2.root.visibility = visibilityState.iconVisibility
            container.unitPriceContainer3.root.visibility = visibilityState.labelVisibility
            container.unitPriceContainer2.layoutExtFeeContainer.visibility = visibilityState.iconVisibility
            container.unitPriceContainer3.layoutExtFeeContainer.visibility = visibilityState.labelVisibility
        }else{
            container.unitPriceContainer.root.visibility =View.GONE
        }
        container.unitPriceContainer.layoutExtFeeContainer.visibility = visibilityState.centerVisibility

        // Cost blocks follow the same rule as the unit-price blocks.
        if(costMode) {
            container.costContainer.root.visibility = View.VISIBLE
            container.costContainer2.root.visibility = visibilityState.arrowVisibility
            container.costContainer3.root.visibility = visibilityState.closeVisibility
            container.costContainer2.layoutExtFeeContainer.visibility = visibilityState.arrowVisibility
            container.costContainer3.layoutExtFeeContainer.visibility = visibilityState.closeVisibility
        }else{
            container.costContainer.root.visibility =View.GONE
        }
        container.costContainer.layoutExtFeeContainer.visibility = visibilityState.badgeVisibility

        // Display values come from buildEditFormData, computed once at the top from the whole
        // item.
        val purchaseQuantityView = container.inputNumberContainer.tvDisplayValue
        purchaseQuantityView.visibility = builder.purchaseVisibility
        purchaseQuantityView.text = builder.purchaseText

        val saleWeightView = container.inputWeightContainer.tvDisplayValue
        saleWeightView.visibility = builder.saleVisibility
        saleWeightView.text = builder.saleText

        val stockQuantityView = container.unitPriceContainer.tvDisplayValue
        stockQuantityView.visibility = builder.stockVisibility
        stockQuantityView.text = builder.stockText


        val costView = container.costContainer.tvDisplayValue
        costView.visibility = builder.costVisibility
        costView.text = builder.costText

        // A selected EditText requests focus on every bind, which is how the full rebind in
        // selectInput moves the cursor to the newly chosen field.
        for (config in inputFieldConfigs) {
            bindInputListeners(config, info)
            applySelectionStyle(config.isSelected, config)
            val view = config.inputView
            if (config.isSelected && view is EditText) {
                focusAndSelect(config.isFirstInput, view)
            }
        }

    }


    /**
     * Replaces any earlier listener; passing null stops unit-label callbacks.
     */
    fun setClickListener(clickListener: ViewItemListener?) {
        this.clickListener = clickListener
    }


    /**
     * Returning false from onCreateActionMode stops the selection and insertion menus from
     * opening.
     */
    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
    }


}
