package app.cart;

/**
 * Declares nothing of its own. All behaviour comes from OrderCustomerItem.
 */
@SuppressWarnings("unused")
public class SimpleBasketItem extends OrderCustomerItem {
}
