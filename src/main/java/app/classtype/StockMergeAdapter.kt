/*
 * Binds the stock-sharing row of a PackItemEditor as a two-option check group, "not shared" and
 * "shared", with the checked option taken from item.mergeStock. Non-editable rows show the current
 * choice as read-only text. Before any check change, canSwitchPack(1, item) on the
 * ClassTypeCombineListener decides whether the change is intercepted. Each change goes to
 * onMergeStockChanged, and the item itself is not updated here.
 */
package app.classtype

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.CreateProductClassTypeStockMergeBinding
import app.base2.BaseItemAdapter
import app.product.pack.PackItemEditor
import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.bean.OnItemCheckBeforeListener
import pro.cn.com.common.widget.form.bean.OnItemCheckListener

class StockMergeAdapter(val listener: ClassTypeCombineListener) :
    BaseItemAdapter<PackItemEditor>() {

    override fun itemType() = 11

    override fun layoutId() = R.layout.create_product_class_type_stock_merge

    override fun convert(helper: BaseViewHolder, item: PackItemEditor) {
        helper.setIsRecyclable(false)
        val viewBinding = helper.itemView.getBinding<CreateProductClassTypeStockMergeBinding>()

        // Exactly one option starts checked, because the two flags are mergeStock and its
        // negation.
        viewBinding.layoutContent.setList(
            listOf(
                CheckBoxItem(!item.mergeStock, "不共用", false),
                CheckBoxItem(item.mergeStock, "共用", true)
            )
        )
        viewBinding.layoutContent.setReadOnly(!item.enableEdit)
        viewBinding.layoutContent.setReadValue(if (item.mergeStock) "共用" else "不共用")
        viewBinding.layoutContent.onItemCheckBeforeListener = (object :
            OnItemCheckBeforeListener {
            override fun checkBeforeIntercept(): Boolean {
                return listener.canSwitchPack(1, item)
            }
        })
        viewBinding.layoutContent.onItemSelectListener = (object : OnItemCheckListener {
            override fun onCheckChange(state: Boolean, select: CheckBoxItem<*>) {
                listener.onMergeStockChanged(state, select, item)
            }
        })
    }
}
