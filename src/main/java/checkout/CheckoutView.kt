/*
 * Lets a presenter drive the checkout screen without knowing its class. It covers state queries
 * (loaded, active, order data, QR code, buyer), the basket items and three amounts, dialogs and
 * discount popups, and direct access to the amount texts, discount layouts, pay-method list,
 * number keyboard and scroll view. Refresh calls redraw parts of the screen. Three members have
 * default bodies, so implementers may leave them out.
 */
package checkout

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.cart.PlainPayMethodAmount
import app.order.model2.BasketItem
import app.order2.BuyerCreditBasketItem
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import com.cydatra.cxm.caixm.base.view.widget.paymethod.PayMethodListView4Checkout
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel
import java.math.BigDecimal

/**
 * The checkout screen as CheckoutPresenter drives it; CheckOutSimpleModeDialog implements it.
 */
interface CheckoutView {
    fun getCheckoutActivity(): Activity?
    fun requireContext(): Context
    fun isLoaded(): Boolean
    /**
     * The default isSpeechSuppressed is the negation of this, so an implementation that overrides
     * only isActive also controls speech.
     */
    fun isActive(): Boolean
    fun showToast(msg: String)
    fun showTip(error: String)
    fun dismissAllowingStateLoss()
    fun hasOrderData(): Boolean
    fun isQrcodeEnabled(): Boolean
    fun isBuyerMissing(): Boolean
    /**
     * The nullable return type lets an implementation report no scan pay method, and callers must
     * handle null.
     */
    fun getScanPayMethod(): PlainPayMethodAmount?
    fun onQrcodeScanned(qrcode: String)
    fun getBasketItemsCopy(): List<BasketItem>
    fun getPayableAmount(): BigDecimal
    fun getDueAfterPrestore(): BigDecimal
    fun getPrestoreAmount(): BigDecimal
    fun showDiscountPopup()
    fun showDiscountPopupDefault()
    fun showDiscountPopupForOverlay()
    fun <T : View> findViewById(id: Int): T
    /**
     * The default calls findViewById with T inferred as View, so an implementer needs to supply
     * only findViewById.
     */
    fun findView(id: Int): View? = findViewById(id)
    fun showAlertDialog(nearBottomView: Boolean, title: String, content: String, yesText: String, noText: String, yesTask: OnSweetClickListener, cancelTask: OnSweetClickListener)
    /** Nothing is spoken once the screen is no longer active. */
    fun isSpeechSuppressed(): Boolean = !isActive()
    /** The basket panel opens when the basket configs answer (CheckoutPresenter.onBasketsLoaded). */
    fun showBasketPanel() {}
    fun getPrestoreWarningView(): TextView
    fun getPrestoreAmountView(): TextView
    fun getReceivableView(): TextView
    fun getActualAmountView(): TextView
    fun getCreditAmountView(): TextView
    fun getLayoutCalLeft2(): PayMethodListView4Checkout
    fun getDiscountBasicLayout(): LinearLayout
    fun getDiscountTensLayout(): LinearLayout
    fun getDiscountOrOverchargeLayout(): View
    fun getDiscountModeView(): TextView
    fun getDiscountOrOverchargeView(): TextView
    fun getOverchargeModeView(): TextView
    fun getQuickDiscountLayout(): View
    fun getNumberInputPanel(): NumberKeyboardPanel
    fun getRootScrollView(): ScrollView
    fun getReceiveBasketView(): View
    fun reloadBasketConfig()
    fun showBasketStatus(baskets: List<BuyerCreditBasketItem>)
    fun updateDiscountButtons()
    fun refreshRemainingText()
    fun refreshPrestoreStatus()
}
