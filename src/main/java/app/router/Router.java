/*
 * Names a navigation target by pairing a key with a RouterType. The factories fix the type at
 * creation, while the setters can change either field later.
 */
package app.router;

public class Router {
    private String key;
    private RouterType type;

    private Router(String key, RouterType type) {
        this.key = key;
        this.type = type;
    }

    /**
     * Each factory differs only in the RouterType it assigns to the given key.
     */
    public static Router createMainMenuRouter(String key) {
        return new Router(key, RouterType.ROUTER_MAIN);
    }

    public static Router createSaleGoodsRouter(String key) {
        return new Router(key, RouterType.ROUTER_SUB_SALE_GOODS);
    }

    public static Router createSettledRouter(String key) {
        return new Router(key, RouterType.ROUTER_CASHIER_SETTLED);
    }


    public String getKey() {
        return key;
    }

    public RouterType getType() {
        return type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(RouterType type) {
        this.type = type;
    }
}
