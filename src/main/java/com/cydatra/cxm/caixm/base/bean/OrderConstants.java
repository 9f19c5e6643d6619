/*
 * Limits and keys used when placing orders: BigDecimal caps on quantity, unit price, order, spend
 * and settlement amounts, remark limits, receipt price-warning keys and ratio, order type codes
 * and the receipt token lifetime. The 72000000 ms timeout works out to 72000000 / 3600000 = 20
 * hours.
 */
package com.cydatra.cxm.caixm.base.bean;

import java.math.BigDecimal;

/**
 * 下单常量列表
 * */
public interface OrderConstants {

    /**
     * 单次销售最大件数
     * */
    BigDecimal ORDER_MAX_SALE_NUMBER = new BigDecimal("99999.99");

    /**
     * 商品最大单价
     * */
    BigDecimal ORDER_MAX_UNIT_PRICE = new BigDecimal("99999.99");

    /**
     * 单次销售最大金额
     * */
    BigDecimal ORDER_MAX_AMOUNT = new BigDecimal("9999999");

    /**
     * 最大支出金额
     * */
    BigDecimal SPEND_MAX_AMOUNT = new BigDecimal("999999.99");

    /**
     * 单据费误差
     * */
    BigDecimal CHARGE_ORDER_FEE_MAX_ERROR = new BigDecimal("99999.99");

    /** 小票中的价格预警key */
    String PRICE_WARNING_KEY = "inputKey";

    /** 小票中的备注 类型 */
    String TRACE_TYPE_MEMO = "memo";

    /** 小票中价格预警比较对比的价格比例 */
    BigDecimal PRICE_WARNING = new BigDecimal("0.3");

    /**
     * Maximum number of characters allowed in an order remark.
     */
    int ORDER_REMARK_MAX_LENGTH = 200;

    /**
     * 订单备注图片最大张数
     */
    int ORDER_REMARK_PICTURE_MAX_SIZE = 9;

    /**
     * Price-warning type for goods compared by weight.
     */
    String PRICE_WARNING_TYPE_WEIGHT = "byWeight";

    /**
     * Price-warning type for goods compared by piece count.
     */
    String PRICE_WARNING_TYPE_NUMBER = "byNumber";

    /**
     * 买家上次价格key
     */
    String BUYER_LAST_PRICE_KEY = "inputKey";

    /** 即时单（市场挂单） */
    String ORDER_TYPE_NORMAL = "1";

    /** 预订单 */
    String TYPE_RESERVE = "9";

    /** 欠条单 */
    String ORDER_TYPE_IOUS = "5";

    /** 码头报单 */
    String ORDER_TYPE_DOCK = "7";

    /** 小票提单时效(单位毫秒) */
    long ORDER_TOKEN_TIMEOUT = 72000000L;

    /** 商家可设置的结算金额最大值 */
    BigDecimal ORDER_MAX_SETTLEMENT_PRICE = new BigDecimal("9999.99");

}
