/*
 * Static helpers shared by the receipt builders: sign checks on BigDecimal amounts, the stall's
 * display name taken from the session's logged-in user, and conversion of a cart basket summary
 * into the print model's BasketInfo with every amount turned into a string. The class is open and
 * its companion functions are @JvmStatic, so subclasses such as ReceiptBuilder call them
 * unqualified and Java code can call them statically.
 */
package app.printer.receipt2

import android.text.TextUtils
import app.model.BasketDetailInfo
import app.model.BasketInfo
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import java.math.BigDecimal

open class PrintHelper {

    companion object {

        @JvmStatic
        fun isZero(decimal: BigDecimal?) : Boolean {
            return if (null == decimal) {
                false
            } else {
                DecimalUtils.isEqualAfterRounding(decimal, BigDecimal.ZERO)
            }
        }

        @JvmStatic
        fun getStallName(): String {
            // The nickname is preferred. The formal name is used when the nickname is null or
            // empty, and a null result becomes an empty string.
            var name = SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname
            if (TextUtils.isEmpty(name)) {
                name = SessionManager.getInstance().userInfo.loginUser.cxmStall.name
            }
            return name ?: ""
        }

        @JvmStatic
        fun isPositive(decimal: BigDecimal?) : Boolean {
            return DecimalUtils.isGreater(decimal, BigDecimal.ZERO)
        }

        @JvmStatic
        fun buildBasketSummary(basketInfo: app.cart.BasketInfo?) : BasketInfo? {
            basketInfo ?: return null

            val basketOut = BasketInfo()

            basketOut.totalAmount = "${OrderPrintUtils.normalizeDecimal(basketInfo.totalBasketAmount)}"
            val basketList = arrayListOf<BasketDetailInfo>()

            if (null != basketInfo.basketList && basketInfo.basketList.size > 0) {
                for ((_, basketName, basketCount, basketUnitPrice, basketAmount) in basketInfo.basketList) {
                    val basketDetail = BasketDetailInfo()
                    basketDetail.name = basketName
                    basketDetail.amount = "$basketAmount"
                    basketDetail.unitPrice = "$basketUnitPrice"
                    basketDetail.count = "$basketCount"
                    basketList.add(basketDetail)
                }
            }

            basketOut.basketList = basketList
            return basketOut
        }
    }
}
