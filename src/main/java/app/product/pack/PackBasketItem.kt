/*
 * Pairs a product's pack kind and weight with a chosen basket type, name and unit price, plus the
 * dropdown entries of BasketBean that can be picked.
 */
package app.product.pack

import app.model2.BasketBean
import pro.cn.com.common.widget.form.bean.DropEntityItem
import java.math.BigDecimal

class PackBasketItem(
        var id : String,
        var productName : String,
        var packKind : Int,
        var packWeight : BigDecimal?,
        var basketType: Int,
        var basketName : String,
        var basketUnitPrice: BigDecimal,
        var selectList : MutableList<DropEntityItem<BasketBean>>
)
