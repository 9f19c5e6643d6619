/*
 * Binds a PackItemEditor to a decimal price input with a unit suffix built from the class-type
 * pack kind and unit name. Text changes go to ClassTypeCombineListener with the item, not into the
 * item itself. A validator rejects prices above GoodsConstants.MAX_PRICE. The first item of a row
 * gets a fixed title width; every other item's root gets a fixed item width.
 */
package app.classtype

import android.text.InputType
import android.view.inputmethod.EditorInfo
import app.base2.BaseItemAdapter
import app.product.pack.PackItemEditor
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.GoodsConstants
import com.cydatra.cxm.caixm.databinding.SalesUnitPriceEditorLayoutBinding
import com.cydatra.cxm.caixm.utils.StringFilters
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import pro.cn.com.common.widget.EditTextChangedListener
import pro.cn.com.common.widget.form.ext.updateTitleWidth
import pro.cn.com.common.widget.form.validator.InputValidate
import pro.cn.com.common.widget.form.validator.InputValidator
import pro.cn.com.common.widget.form.validator.MaxInputValidate

class SalesUnitPriceEditorAdapter(val listener: ClassTypeCombineListener) :
    BaseItemAdapter<PackItemEditor>() {

    override fun itemType() = 0

    override fun layoutId(): Int = R.layout.sales_unit_price_editor_layout

    override fun convert(holder: BaseViewHolder, item: PackItemEditor) {
        holder.setIsRecyclable(false)
        val binding =
            holder.itemView.getBinding<SalesUnitPriceEditorLayoutBinding>()

        binding.tvClassTypeUnitPrice.let {
            // A null unit price shows as empty text.
            it.text = item.unitPrice ?: ""
            val extTitle = InventoryTextUtils.getUnitLabel(
                item.classTypePackKind,
                item.classTypeUnitName
            )
            it.setExtTitle(extTitle)
            it.editText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            it.editText.imeOptions =
                EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
            StringFilters.addSpecialCharFilter(it.editText)
            it.setEditTextChangedListener(object :
                EditTextChangedListener {
                override fun onTextChanged(text: String) {
                    // The item is not changed here; the listener decides what to do with the text
                    // and item.
                    listener.onInputChanged(text, item)
                }
            })
            val list: MutableList<InputValidate> = ArrayList()
            list.add(
                MaxInputValidate(
                    GoodsConstants.MAX_PRICE,
                    "单价不得超过" + GoodsConstants.MAX_PRICE
                )
            )
            it.setValidator(InputValidator(list))
            // firstItemOfRow is nullable, so both null and false take the fixed-width branch.
            if (item.firstItemOfRow == true) {
                it.updateTitleWidth(
                    context.resources.getDimension(R.dimen.common_length_size_112).toInt()
                )
            } else {
                binding.root.run {
                    layoutParams = layoutParams.apply {
                        // The labeled this picks the adapter's context, since inside run and apply
                        // a bare context would resolve to the root view's.
                        width = this@SalesUnitPriceEditorAdapter.context.resources
                            .getDimension(R.dimen.create_goods_item_width).toInt()
                    }
                }
            }
        }
    }

}
