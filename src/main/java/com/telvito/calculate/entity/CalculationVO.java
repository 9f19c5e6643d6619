/*
 * Request and result of an order calculation, with accessors generated by Lombok; OrderCalculate
 * reads the item list, the charge fee and its remark. stallId and buyerUid are ints, so they read
 * 0 when unset, while the boxed fields read null.
 */
package com.telvito.calculate.entity;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 订单计算的请求和结果
 */
@Getter
@Setter
public class CalculationVO {
    private int stallId;
    private int buyerUid;
    private Long deliveryTime;
    private List<String> imgs;
    private String remark;
    private Boolean validateStock;
    private Integer saleId;
    private String orderNo;
    private BigDecimal chargeOrderFee;
    private String chargeOrderFeeRemark;
    private BigDecimal orderSaleAmount;
    private List<CalculationItemVO> calculationItemList;
}
