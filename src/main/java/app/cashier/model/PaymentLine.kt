/*
 * One payment on a receipt (its amount, method and title), all held as text.
 */
package app.cashier.model

/**
 *
 * 支付方式和金额
 *
 */
data class PaymentLine(

        val paymentAmount: String,//支付金额
        val paymentMethod: String,//支付方式

        val paymentTitle: String//支付标题
) {
    /**
     * Prints a fixed label rather than the class name.
     */
    override fun toString(): String =
            "CouldPrinterPaymentAmountEntity(paymentAmount=" + paymentAmount + ", paymentMethod=" + paymentMethod +
                    ", paymentTitle=" + paymentTitle + ")"
}
