package app.pay

/**
 * Mutable payment form fields that start at zero or empty; amount is kept as text.
 */
class PaymentFormState {
    var yearCount = 0
    var productName = ""
    var productRemark = ""
    var receiverName = ""
    var amount = ""
}
