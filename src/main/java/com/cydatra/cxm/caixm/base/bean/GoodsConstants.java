/*
 * Shared limits and string codes for goods: category flags and a category count cap, a cap on
 * sub-items in combined goods, a price ceiling, a name length limit, and operation codes for
 * stock, purchase and statistics records.
 */
package com.cydatra.cxm.caixm.base.bean;

import java.math.BigDecimal;

public interface GoodsConstants {

    /**
     * 商品类别
     * */
    int GOODS_CLASS_TYPE_NONE = 0;
    int GOODS_CLASS_TYPE_YES = 1;
    int GOODS_CLASS_TYPE_MAX_SIZE = 35;

    int GOODS_COMBINE_SUB_MAX_SIZE = 3;
    /**
     * BigDecimal equals also compares scale, so 9999.990 is not equal to this constant, while
     * compareTo returns 0 for it.
     */
    BigDecimal MAX_PRICE = new BigDecimal("9999.99");
    int GOODS_NAME_MAX_LENGTH = 30;//商品名称最大长度

    String STOCK_OPERATE_TYPE_BATCH_INVENTORY = "BATCH_INVENTORY";
    String STOCK_OPERATE_TYPE_BATCH_INVENTORY_LOST = "BATCH_INVENTORY_LOST";
    String STOCK_OPERATE_TYPE_CALL_OUT = "CALL_OUT";
    String GOODS_ADD_STOCK_PURCHASE = "PURCHASE";//进货
    String GOODS_ADD_STOCK_PURCHASE_RETURN = "PURCHASE_RETURN";//退货
    String GOODS_PURCHASE_TYPE_RETURN = "RETURN";//退货
    String GOODS_PURCHASE_TYPE_PAYMENT = "PAYMENT";//支付货款
    String GOODS_PROFIT_STAT = "goods";//统计条件：商品、分类、品牌
    String GOODS_PURCHASE_TYPE_CREDIT = "CREDIT";//赊账
    String GOODS_CREDIT_STAT = "5";//统计条件：供货商
}
