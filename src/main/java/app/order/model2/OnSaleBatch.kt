/*
 * Serializable leaf node for a supplier batch in a tree adapter, with list-position flags and a
 * plate number.
 */
package app.order.model2

import java.io.Serializable
import com.chad.library.adapter.base.entity.node.BaseNode

data class OnSaleBatch(
    var id: Int, var supplierName: String, var carNo: Int, var isSelect: Boolean = false
) : BaseNode(), Serializable {
    /**
     * Properties declared in the body are left out of the data-class equals and hashCode.
     */
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var supplierNameFirstSpell: String = ""

    var plateNumber : String = ""
    /**
     * Returning null makes this node a leaf with no children.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }

    /**
     * Leaves out the position flags, supplierNameFirstSpell and plateNumber.
     */
    override fun toString(): String {
        return "OnSaleBatch(id=$id, supplierName=$supplierName, carNo=$carNo, isSelect=$isSelect)"
    }
}
