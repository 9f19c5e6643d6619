/*
 * Defines the cart and home-cash operations, each with a string code and a module name. Every
 * constant's code matches its constant name. Module is one of two values, "SHOPPING_CART" or
 * "HOME_CASH", given explicitly rather than taken from the name prefix, so CASH_TRACE_TIME belongs
 * to "SHOPPING_CART". getAll hands out the full set as a new array.
 */
package app.action;

public enum CartOperation {
    SHOPPING_CART_RECEIVE_BASKET("SHOPPING_CART_RECEIVE_BASKET", "SHOPPING_CART"),
    SHOPPING_CART_SELECT_BUYER_BY_NAME("SHOPPING_CART_SELECT_BUYER_BY_NAME", "SHOPPING_CART"),
    SHOPPING_CART_SELECT_BUYER_BY_PHONE("SHOPPING_CART_SELECT_BUYER_BY_PHONE", "SHOPPING_CART"),
    HOME_CASH_CREDIT_ALERT("HOME_CASH_CREDIT_ALERT", "HOME_CASH"),
    HOME_CASH_SIGN("HOME_CASH_SIGN", "HOME_CASH"),
    HOME_CASH_SHARE_BILL("HOME_CASH_SHARE_BILL", "HOME_CASH"),
    HOME_CASH_CHECKOUT("HOME_CASH_CHECKOUT", "HOME_CASH"),
    CASH_TRACE_TIME("CASH_TRACE_TIME", "SHOPPING_CART"),
    POST_ORDER_INVALIDATE("POST_ORDER_INVALIDATE", "SHOPPING_CART"),
    ORDER_TOKEN_CHECKOUT_ALREADY("ORDER_TOKEN_CHECKOUT_ALREADY", "SHOPPING_CART"),
    TRUNK_WEIGHT_SWITCH("TRUNK_WEIGHT_SWITCH", "SHOPPING_CART"),
    MULTIPLE_ADD_NEW_TAB("MULTIPLE_ADD_NEW_TAB", "SHOPPING_CART"),
    MULTIPLE_DEL_TAB("MULTIPLE_DEL_TAB", "SHOPPING_CART"),
    DELETE_GOODS("DELETE_GOODS", "SHOPPING_CART"),
    ADD_OR_UPDATE_DOCK_ORDER("ADD_OR_UPDATE_DOCK_ORDER", "SHOPPING_CART"),
    HANG_ORDER("HANG_ORDER", "SHOPPING_CART"),
    ADD_TRICYCLE_FEE("ADD_TRICYCLE_FEE", "SHOPPING_CART"),
    EDIT_GOODS("EDIT_GOODS", "SHOPPING_CART"),
    GOODS_INPUT_BACK2SHOPPING_CART("GOODS_INPUT_BACK2SHOPPING_CART", "SHOPPING_CART"),
    PACKING_FIXED_GOODS_SALE_BY_WEIGHT("PACKING_FIXED_GOODS_SALE_BY_WEIGHT", "SHOPPING_CART"),
    GOODS_SALE_BY_REPLENISH("GOODS_SALE_BY_REPLENISH", "SHOPPING_CART"),
    GOODS_INPUT_NEXT_KEY("GOODS_INPUT_NEXT_KEY", "SHOPPING_CART"),
    GOODS_INPUT_SWITCH_BASKET("GOODS_INPUT_SWITCH_BASKET", "SHOPPING_CART"),
    GOODS_LAST_PRICE("GOODS_LAST_PRICE", "SHOPPING_CART");

    /**
     * Public and non-final, so any caller can reassign code or module on the shared constant, and
     * every later reader sees the change.
     */
    public String code;
    public String module;

    CartOperation(String code, String module) {
        this.code = code;
        this.module = module;
    }

    /**
     * Lists all 24 constants in declaration order, the same contents as values(). A new array is
     * built on each call, so callers can change their copy without affecting others.
     */
    public static CartOperation[] getAll() {
        return new CartOperation[]{
                SHOPPING_CART_RECEIVE_BASKET,
                SHOPPING_CART_SELECT_BUYER_BY_NAME,
                SHOPPING_CART_SELECT_BUYER_BY_PHONE,
                HOME_CASH_CREDIT_ALERT,
                HOME_CASH_SIGN,
                HOME_CASH_SHARE_BILL,
                HOME_CASH_CHECKOUT,
                CASH_TRACE_TIME,
                POST_ORDER_INVALIDATE,
                ORDER_TOKEN_CHECKOUT_ALREADY,
                TRUNK_WEIGHT_SWITCH,
                MULTIPLE_ADD_NEW_TAB,
                MULTIPLE_DEL_TAB,
                DELETE_GOODS,
                ADD_OR_UPDATE_DOCK_ORDER,
                HANG_ORDER,
                ADD_TRICYCLE_FEE,
                EDIT_GOODS,
                GOODS_INPUT_BACK2SHOPPING_CART,
                PACKING_FIXED_GOODS_SALE_BY_WEIGHT,
                GOODS_SALE_BY_REPLENISH,
                GOODS_INPUT_NEXT_KEY,
                GOODS_INPUT_SWITCH_BASKET,
                GOODS_LAST_PRICE
        };
    }

    /**
     * Returns the current field value, which is the constant's own name unless someone has
     * reassigned the public field.
     */
    public String getCode() {
        return code;
    }

    public String getModule() {
        return module;
    }
}
