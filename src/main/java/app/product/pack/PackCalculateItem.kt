/*
 * Pairs a product's pack data with a chosen calculation type and name, plus dropdown entries that
 * wrap CalculateInfo with those same two fields.
 */
package app.product.pack

import pro.cn.com.common.widget.form.bean.DropEntityItem
import java.math.BigDecimal

class PackCalculateItem(
        var id : String,
        var productName : String,
        var packKind : Int,
        var packWeight : BigDecimal?,
        var calculateType : String,
        var calculateName : String,
        var selectList : MutableList<DropEntityItem<CalculateInfo>>
)
