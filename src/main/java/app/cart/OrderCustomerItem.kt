/*
 * Extends a cashier order with list state for display: completion, deletion, packing, selection,
 * grouping by customer and totals. getMemoNo returns the private extend5 when it is positive and
 * memoNo otherwise. A customer counts as selected when the selection state is full or half, but
 * shows as ticked only when it is full.
 */
package app.cart

import android.text.SpannableStringBuilder
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import order.model.SelectionState
import java.math.BigDecimal

open class  OrderCustomerItem : CashierOrder() {


    var completeStatus: Boolean = false
    var deleteState: Int = 0    //删除状态
    private var memoNo: Int = 0

    /**
     * Example: extend5 = 3 returns 3, while extend5 = 0 falls back to memoNo.
     */
    override fun getMemoNo(): Int {
        if (extend5 > 0) return extend5
        return memoNo
    }

    var newCountByCustomer: Int = 0
    var spannableStyle: List<SpannableStringBuilder>? = null
    var isSelectItem: Boolean = false  //  item是否选中
    var orderSaleWeight: BigDecimal = BigDecimal.ZERO //订单总重量

    /**
     * Decided from orderType through OrderPrintUtils, not from a stored flag.
     */
    override fun isDockOrder(): Boolean {
        return OrderPrintUtils.isTargetPackKind(orderType)
    }


    var packStatus: Boolean = false    //打包状态

    var isFirstGroupByUser: Boolean = false

    var userSelectStatus: SelectionState = SelectionState.UnSelected  //用户的勾选状态

    private var extend5: Int = 0

    /**
     * Every read passes through BigDecimalUtils.validate.
     */
    var orderGoodsAmount: BigDecimal? = null  //订单货款合计
        get() = BigDecimalUtils.validate(field)


    fun isSelectUser(): Boolean {
        return userSelectStatus == SelectionState.FullSelected
                || userSelectStatus == SelectionState.HalfSelected
    }

    fun showUserSelect(): Boolean {
        return userSelectStatus == SelectionState.FullSelected
    }

}
