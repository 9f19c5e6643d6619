/*
 * Lists the three router kinds, each with a fixed string value that getValue returns.
 */
package app.router;

public enum RouterType {
    ROUTER_MAIN("router_main"),
    ROUTER_SUB_SALE_GOODS("router_sub_sale_goods"),
    ROUTER_CASHIER_SETTLED("router_sub_cashier_settled");


    private String value;

    private RouterType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
