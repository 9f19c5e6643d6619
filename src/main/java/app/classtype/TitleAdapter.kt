/*
 * Renders a static title row, item type 7, from its layout; convert binds no data and only marks
 * the holder non-recyclable.
 */
package app.classtype

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import app.base2.BaseItemAdapter
import app.product.pack.PackItemEditor

class TitleAdapter : BaseItemAdapter<PackItemEditor>() {

    override fun itemType() = 7

    override fun layoutId() = R.layout.create_product_class_type_title

    override fun convert(
        helper: BaseViewHolder,
        item: PackItemEditor
    ) {
        helper.setIsRecyclable(false)
    }

}
