package holder

import android.view.View
import android.widget.TextView
import app.order2.BuyerCreditBasketItem
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard

// One basket input field on the checkout screen (inputType 0: count, 1: unit price), as CheckoutPresenter fills it.
class BasketInputViewHolder {
    lateinit var model: BuyerCreditBasketItem
    lateinit var inputWithKeyboard: InputWithKeyboard
    lateinit var nameView: TextView
    lateinit var inputView: TextView
    lateinit var creditView: TextView
    lateinit var layout: View
    var inputType = 0
    var saveInputValue: String = ""
}
