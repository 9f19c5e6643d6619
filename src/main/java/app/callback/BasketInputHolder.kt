package app.callback

import android.view.View
import android.widget.TextView
import app.order2.BuyerCreditBasketItem
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard

// 筐数输入相关的数据与视图
class BasketInputHolder(
    val model: BuyerCreditBasketItem,
    var saveInputValue: String,
    val containerView: View,
    val inputView: InputWithKeyboard,
    val tvBasketInput: TextView
)
