/*
 * Supplies the row with type code 10, which shows the create_product_class_type_add layout; it
 * binds no data from its PackItemEditor and only keeps its holder out of recycling.
 */
package app.classtype

import app.base2.BaseItemAdapter
import app.product.pack.PackItemEditor
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R

class CreateClassTypeAddAdapter : BaseItemAdapter<PackItemEditor>() {
    override fun itemType(): Int {
        return 10
    }

    override fun layoutId(): Int {
        return R.layout.create_product_class_type_add
    }

    override fun convert(helper: BaseViewHolder, item: PackItemEditor) {
        helper.setIsRecyclable(false)
    }
}
