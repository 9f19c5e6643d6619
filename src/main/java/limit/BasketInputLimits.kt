package limit

import checkout.CheckoutPresenter
import java.math.BigDecimal

// The limits above which a basket count or unit price input is marked in error (the checkout's basket limits).
object BasketInputLimits {
    fun maxUnitPrice(): BigDecimal = CheckoutPresenter.MAX_UNIT_PRICE
    fun maxCount(): BigDecimal = CheckoutPresenter.MAX_QUANTITY
}
