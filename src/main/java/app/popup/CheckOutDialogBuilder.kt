/*
 * Collects checkout values through chained setters and packs them into the arguments Bundle of a
 * new CheckOutSimpleModeDialog. Each with-method only stores its value and returns the same
 * builder. Calls can therefore come in any order, and a later call to the same setter overwrites
 * the earlier value. build reads whatever is stored at the moment it is called.
 */
package app.popup

import android.os.Bundle
import app.cart.CustomerInfo
import app.order.model2.BasketItem
import app.order2.OrderListItem
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog

class CheckOutDialogBuilder {
    private var orderNo: String? = null
    /**
     * Defaults to false, so build writes false when withShoppingCart is never called; object
     * fields that are never set go into the Bundle as null.
     */
    private var fromShoppingCart: Boolean = false
    private var postOrderInfo: OrderListItem? = null
    private var creditInfo: CustomerInfo? = null
    private var originBasketList: ArrayList<BasketItem>? = null

    fun withCreditInfo(creditInfo: CustomerInfo?): CheckOutDialogBuilder {
        this.creditInfo = creditInfo
        return this
    }

    fun withShoppingCart(fromShoppingCart: Boolean): CheckOutDialogBuilder {
        this.fromShoppingCart = fromShoppingCart
        return this
    }

    fun withOrderNo(orderNo: String): CheckOutDialogBuilder {
        this.orderNo = orderNo
        return this
    }

    fun withOriginBasket(originReceiveBasket: ArrayList<BasketItem>): CheckOutDialogBuilder {
        this.originBasketList = originReceiveBasket
        return this
    }

    fun withPostOrderInfo(postOrderInfo: OrderListItem?): CheckOutDialogBuilder {
        this.postOrderInfo = postOrderInfo
        return this
    }

    /** A reopened order goes to the dialog as its post order (the dialog tells it by its type). */
    fun withReopenOrderInfo(reopenOrderInfo: OrderListItem?): CheckOutDialogBuilder = withPostOrderInfo(reopenOrderInfo)

    /**
     * Each call creates a fresh dialog and Bundle from the current fields, so one builder can
     * produce several dialogs with the same arguments.
     */
    fun build(): CheckOutSimpleModeDialog {
        val dialog: CheckOutSimpleModeDialog = CheckOutSimpleModeDialog()
        val bundle = Bundle()
        bundle.putString("bundle_order_no", this.orderNo)
        bundle.putBoolean("bundle_order_is_shoppingcart", this.fromShoppingCart)
        bundle.putSerializable("bundle_credit_info", this.creditInfo)
        bundle.putSerializable("bundle_post_order_info", this.postOrderInfo)
        bundle.putSerializable("bundle_origin_basket_list", this.originBasketList)
        dialog.setArguments(bundle)
        return dialog
    }
}
