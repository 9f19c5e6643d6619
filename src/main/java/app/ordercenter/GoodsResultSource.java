/*
 * Adds getResult, which produces the order, to ValidationSource's validate check.
 */
package app.ordercenter;

/**
 * 物品订单结果源
 */

public interface GoodsResultSource extends ValidationSource {

    OrderResult getResult();
}
