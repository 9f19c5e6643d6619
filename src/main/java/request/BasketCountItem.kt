package request

/**
 * One basket type and its count, as sent in UpdateBasketRequest (written from BasketMgmtDialog).
 */
class BasketCountItem {
    var basketType: Int = 0
    var basketCount: Int = 0
}
