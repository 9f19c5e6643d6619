/*
 * Defines the five goods-manager operations, all in the "GOODS_MANAGER" module, each with a code
 * that equals its constant name. The fields are public and non-final, so they can be changed at
 * runtime.
 */
package app.action;

public enum GoodsManagerOperation {
    STOCK_MANAGE_CASHIER_SETTING_SAVE("STOCK_MANAGE_CASHIER_SETTING_SAVE", "GOODS_MANAGER"),
    RETAIL_GOODS_MODIFY("RETAIL_GOODS_MODIFY", "GOODS_MANAGER"),
    RETAIL_GOODS_STOCK_DETAILS("RETAIL_GOODS_STOCK_DETAILS", "GOODS_MANAGER"),
    AGENT_GOODS_MODIFY("AGENT_GOODS_MODIFY", "GOODS_MANAGER"),
    AGENT_GOODS_STOCK_DETAILS("AGENT_GOODS_STOCK_DETAILS", "GOODS_MANAGER");

    public String code;
    public String module;

    GoodsManagerOperation(String code, String module) {
        this.code = code;
        this.module = module;
    }

    /**
     * Returns a new array on each call, listing all five constants in declaration order.
     */
    public static GoodsManagerOperation[] getAll() {
        return new GoodsManagerOperation[]{
                STOCK_MANAGE_CASHIER_SETTING_SAVE,
                RETAIL_GOODS_MODIFY,
                RETAIL_GOODS_STOCK_DETAILS,
                AGENT_GOODS_MODIFY,
                AGENT_GOODS_STOCK_DETAILS
        };
    }

    public String getCode() {
        return code;
    }

    public String getModule() {
        return module;
    }
}
