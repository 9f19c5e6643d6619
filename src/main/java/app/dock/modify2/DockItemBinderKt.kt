/*
 * Binds one row of the modify-dock product list, using extension functions on ModifyDockAdapter
 * that all fill the same ModifyDockItemNonFixedBinding layout. bindNonFixedItem fills the shared
 * parts of the row: index, name, pack tag, price, pack status and batch label. The number, weight
 * and number-and-weight binders choose which of the two inputs is editable and which is shown as
 * read-only text. Each editable field goes through bindInputField first and then updateInputUnit.
 * updateInputUnit reads back the hint and text that bindInputField wrote, then sets the unit and
 * the final state.
 */
package app.dock.modify2

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard
import com.cydatra.cxm.caixm.databinding.ModifyDockItemNonFixedBinding
import com.cydatra.cxm.caixm.supercashier.home.dock.modify.ModifyDockAdapter
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.ThrottleClickListener
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.order.model.ProductItem
import app.util2.hide
import app.util2.show
import java.math.BigDecimal

/**
 * 散称
 */
@SuppressLint("SetTextI18n")
    fun ModifyDockAdapter.bindNonFixedItem(holder: BaseViewHolder, item: ProductItem) {
        val binding = holder.itemView.getBinding(ModifyDockItemNonFixedBinding::class.java)
        // The shown index is one-based, so adapter position 0 shows "1".
        binding.tvIndex.text = (getItemPosition(item) + 1).toString()
        binding.tvGoodsName.text = item.productName

        // 使用工具类绑定标签
        InventoryTextUtils.bindTagStatusEnabled(
            context,
            binding.tvPackName,
            item.packKind,
            BigDecimalUtils.nonNullDecimal(item.packWeight).toString(),
            false
        )

        //价格
        binding.layoutPrice.isVisible = item.hasPriceFiled
        // Exactly one of the editable price layout and the read-only price text is visible.
        binding.tvPriceReadOnly.isVisible = !item.hasPriceFiled
        if (item.hasPriceFiled) {
            bindInputField("price", item, binding.layoutPrice)
        } else {
            // Hint and text are both "--" in the same color, so the placeholder looks the same
            // whether or not the text is empty.
            binding.tvPriceReadOnly.hint = "--"
            binding.tvPriceReadOnly.text = "--"
            binding.tvPriceReadOnly.setHintTextColor(
                ContextCompat.getColor(
                    binding.tvPriceReadOnly.context,
                    R.color.black_text_color_1
                )
            )
            binding.tvPriceReadOnly.setTextColor(
                ContextCompat.getColor(
                    binding.tvPriceReadOnly.context,
                    R.color.black_text_color_1
                )
            )
        }
        // Runs in both branches with hasPriceFiled as the enable flag, so a hidden price layout is
        // still given the disabled state.
        updateInputUnit(item.hasPriceFiled,"price", item, binding.layoutPrice)
        // The pack row depends only on the adapter flag memoPackEnabled, not on the item.
        binding.itemPackLayout.isVisible = memoPackEnabled
        binding.ivPackStatus.setImageResource(
            if (item.packStatus) R.drawable.icon_green_selector_checked
            else R.drawable.icon_gray_selector_uncheck
        )

        // The batch label is bound last and decides its own visibility and click handling.
        bindBatchLabel(binding, item)
    }
    /**
     * 一看一摸
     */
    @SuppressLint("SetTextI18n")
    fun ModifyDockAdapter.bindNumberInput(holder: BaseViewHolder, item: ProductItem) {
        val binding = holder.itemView.getBinding(ModifyDockItemNonFixedBinding::class.java)

        // In this mode the count is editable and the weight is read-only text.
        binding.layoutWeight.hide()
        binding.tvWeightReadOnly.show()
        binding.layoutNumber.show()
        binding.tvNumberReadOnly.hide()

        bindInputField("number", item, binding.layoutNumber)
        // A read-only weight is shown only for packKind 1. For example, saleWeight 2.5 shows "2.5"
        // followed by the unit from WeightUnitUtils; any other kind shows "--".
        if (1 == item.packKind) {
            val xx = BigDecimalUtils.nonNullDecimal(item.saleWeight)
            binding.tvWeightReadOnly.text = xx.toString() + WeightUnitUtils.getWeightUnit()
        } else {
            binding.tvWeightReadOnly.text = "--"
        }

        updateInputUnit(true, "number", item, binding.layoutNumber)
        // Applies the selected state from the "number" input model again, after updateInputUnit.
        binding.layoutNumber.setSelectedState(item.getInputModelByKey("number").selected)
    }

    @SuppressLint("SetTextI18n")
    fun ModifyDockAdapter.bindWeightInput(holder: BaseViewHolder, item: ProductItem) {
        val binding = holder.itemView.getBinding(ModifyDockItemNonFixedBinding::class.java)

        // This is the mirror of bindNumberInput: weight is editable and the count is read-only
        // text.
        binding.layoutNumber.hide()
        binding.tvNumberReadOnly.show()
        binding.layoutWeight.show()
        binding.tvWeightReadOnly.hide()

        bindInputField("weight", item, binding.layoutWeight)
        binding.tvNumberReadOnly.text =
            if (DecimalUtils2.isGreater(item.saleNumber, BigDecimal.ZERO)) {
                BigDecimalUtils.nonNullDecimal(item.saleNumber).toString() + item.numberUnit
            } else {
                "--"
            }


        updateInputUnit(true, "weight", item, binding.layoutWeight)
        // The adapter's remark is passed as the unit for gross and tare, and customIceWeightName
        // as the ice label.
        bindWeightSummary(binding, item, this.remark, this.customIceWeightName)
    }

    @SuppressLint("SetTextI18n")
    fun ModifyDockAdapter.bindNumberAndWeightInput(holder: BaseViewHolder, item: ProductItem) {
        val binding = holder.itemView.getBinding(ModifyDockItemNonFixedBinding::class.java)

        //都显示出来
        binding.layoutNumber.show()
        // Both inputs are editable here, so both read-only texts are hidden.
        binding.layoutWeight.show()
        binding.tvNumberReadOnly.hide()
        binding.tvWeightReadOnly.hide()

        // 绑定件数和重量输入字段
        bindInputField("number", item, binding.layoutNumber)
        bindInputField("weight", item, binding.layoutWeight)

        updateInputUnit(true,"number", item, binding.layoutNumber)
        updateInputUnit(true,"weight", item, binding.layoutWeight)

        bindWeightSummary(binding, item, this.remark, this.customIceWeightName)
    }

    fun ModifyDockAdapter.bindBatchLabel(binding: ModifyDockItemNonFixedBinding, item: ProductItem) {
        var tagTextColor = R.color.gray_text_color_1
        var tagText = ""
        var tagVisibility = View.GONE

        var tagClickListenern:ThrottleClickListener? = null

        // When the row is not editable, the label starts hidden with no listener; only a batch
        // with a supplier can make it visible, and then it is not clickable.
        if (editable) {
            tagVisibility = View.VISIBLE
            tagClickListenern =tagClickListener
            // The red "select a batch" prompt appears only when the sale type is 1 (or the stall
            // config allows it) and batchId is not positive; otherwise the label stays gray with
            // no text.
            if (!(1 == item.productSaleType || StallConfig.isSaleTypeOneFourOrFive()) || item.batchId > 0) {
                tagTextColor = R.color.gray_text_color_1
            } else {
                tagTextColor = R.color.red_text_color_1
                tagText = "请选择批次"
            }
        }
        // 如果有批次ID，优先显示批次信息
        if (item.batchId > 0 && !TextUtils.isEmpty(item.supplierName)) {
            tagText = item.supplierName + PrintOrderUtils.formatCarNoFromInt(item.carNo)
            tagVisibility = View.VISIBLE
        }


        // 没有文字时不显示
        if (TextUtils.isEmpty(tagText)) {
            tagVisibility = View.GONE
        }

            binding.tvBatchInfo.text = tagText
            binding.tvBatchInfo.setTextColor(ContextCompat.getColor(binding.tvBatchInfo.context, tagTextColor))
            binding.tvBatchInfo.visibility = tagVisibility
            // The item is stored in the tag so the shared tagClickListener can tell which row was
            // tapped.
            binding.tvBatchInfo.tag = item

            // The listener is attached only while the label is visible, and cleared otherwise, so
            // a recycled row keeps no old handler.
            if (tagVisibility == View.VISIBLE) {
                binding.tvBatchInfo.setOnClickListener(tagClickListenern)
            } else {
                binding.tvBatchInfo.setOnClickListener(null)
        }

    }

    /**
     * 绑定输入框点击事件
     */
    fun ModifyDockAdapter.bindInputField(
        inputKey: String,
        item: ProductItem,
        containerView: InputWithKeyboard
    ) {
        val inputModel = item.getInputModelByKey(inputKey)
        val inputView = containerView.inputView
        // The plain tag holds the input model and the keyed tag holds the item, so the shared
        // clickListener can get both from the clicked view.
        inputView.tag = inputModel
        inputView.setTag(R.string.tag_dock_input_goods, item)
        inputView.text = inputModel.inputValue
        inputView.hint = inputModel.inputHintValue

        inputView.setOnClickListener(clickListener)

        // 检查是否为默认值（hint和text都为0）
        val hinValue = DecimalUtils2.toBigDecimal(inputView.hint.toString())
        val realValue = DecimalUtils2.toBigDecimal(inputView.text.toString())

        val isDefaultValue = DecimalUtils2.isEqualAfterRounding(hinValue, BigDecimal.ZERO) &&
                DecimalUtils2.isEqualAfterRounding(realValue, BigDecimal.ZERO)

        // 设置所有状态
        containerView.setTag(inputModel)
        // The container gets the same tags and listener as the inner input, so a tap on either one
        // reaches clickListener with the same data.
        containerView.setTag(R.string.tag_dock_input_goods, item)
        containerView.setOnClickListener(clickListener)
        containerView.updateAllStates(
            enable = true,
            hasError = isDefaultValue,
            selected = inputModel.selected,
            selfHighlighted = false
        )

    }

    fun  bindWeightSummary(
        binding: ModifyDockItemNonFixedBinding,
        item: ProductItem,
        trunkUnit: String,
        iceName: String) {
        // The gross/tare part is shown when either tare or gross is greater than zero.
        val hasTare = DecimalUtils2.isGreater(item.tareWeight, BigDecimal.ZERO)
        val showTrunkInfo = hasTare || DecimalUtils2.isGreater(item.grossWeight, BigDecimal.ZERO)
        val hasIce = DecimalUtils2.isGreater(item.totalIceWeight, BigDecimal.ZERO)

        // There are four cases. For example, gross 10, tare 1 and no ice gives "毛:10 皮:1", each
        // followed by trunkUnit. The ice-only case uses originSaleWeight and the global weight
        // unit instead.
        val trunkInfo = when {
            hasIce && !showTrunkInfo -> {
                // 有冰重但没有毛重皮重
                "毛:${item.originSaleWeight}${WeightUnitUtils.getWeightUnit()} $iceName:${item.totalIceWeight}${WeightUnitUtils.getWeightUnit()}"
            }
            !hasIce && showTrunkInfo -> {
                // 没有冰重只有毛重皮重
                "毛:${item.grossWeight}$trunkUnit 皮:${item.tareWeight}$trunkUnit"
            }
            hasIce && showTrunkInfo -> {
                // 毛重皮重和冰重都有
                "毛:${item.grossWeight}$trunkUnit 皮:${item.tareWeight}$trunkUnit  $iceName:${item.totalIceWeight}${WeightUnitUtils.getWeightUnit()}"
            }
            else -> {
                // 没有任何详细信息
                ""
            }
        }

        binding.tvTrunkInfo.text = trunkInfo
        // The summary view is hidden when no case produced text.
        binding.tvTrunkInfo.visibility =  if (TextUtils.isEmpty(trunkInfo)) View.GONE else View.VISIBLE
    }



    /**
     * 更新输入框单位和状态
     *
     * @param enalbe 启用状态：true-正常显示，false-disabled状态
     * @param key 输入字段的KEY，用于确定单位：weight-重量单位, number-件数单位, price-价格单位
     * @param item ProductItem对象
     * @param layoutInput InputWithKeyboard布局组件
     */
fun  updateInputUnit(
    enalbe: Boolean,
    key: String,
    item: ProductItem, layoutInput: InputWithKeyboard
) {
     // The unit is chosen by key: an unknown key gives an empty unit, and a null priceUnitName
     // gives "".
     val itemUnitUnit = when (key) {
        "weight" -> WeightUnitUtils.getWeightUnit()
        "number" -> item.numberUnit
        "price" -> item.priceUnitName ?: ""
        else -> ""
    }

    // Reads the hint and text that bindInputField has just set, and repeats the same zero check.
    val hinValue = DecimalUtils2.toBigDecimal(layoutInput.inputView.hint?.toString())
    val realValue = DecimalUtils2.toBigDecimal(layoutInput.inputView.text?.toString())
    val isDefaultValue = DecimalUtils2.isEqualAfterRounding(hinValue, BigDecimal.ZERO) &&
            DecimalUtils2.isEqualAfterRounding(realValue, BigDecimal.ZERO)

    layoutInput.unitView.text = itemUnitUnit
    // Replaces the states set in bindInputField, using the caller's enable flag and the selected
    // value from the input model.
    layoutInput.updateAllStates(
        enable = enalbe,
        hasError = isDefaultValue,
        selected = item.getInputModelByKey(key).selected,
        selfHighlighted = false
    )
}
