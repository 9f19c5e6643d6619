/*
 * Prepares a cashier order for submission and runs the local price calculation. prepareOrder
 * changes the order in place. It copies pack weight and basket unit price into each line's form
 * fields, stamps the buyer id, totals the sale numbers and, if configured, strips fields.
 * calculateOrder turns the request into the calculation library's input and runs it with the stall
 * fee configuration held in the session. It then turns the result back into an
 * OrderCalculateResult.
 */
package com.cydatra.cxm.caixm.utils;

import com.alibaba.fastjson.JSON;
import com.telvito.calculate.OrderCalculate;
import com.telvito.calculate.entity.CalculationVO;
import com.telvito.calculate.entity.StallCalcTypeConfig;
import com.telvito.calculate.entity.StallConfigGroup;
import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import com.cydatra.cxm.caixm.login.bean.StallFeeConfig;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.OrderCalculateResult;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;

import app.cart.CustomerInfo;
import app.order.model2.CashierCalcRequest;
import app.order.model2.OrderSaleSummary;

import app.util2.JsonUtil2;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class OrderCalcUtil {
    /**
     * 整理待提交订单：补充商品字段、设置买家并汇总销售数量
     */
    public static void prepareOrder(boolean verificationWeight, CustomerInfo customer, CashierOrder preOrder) {
        List<SaleOrder2> saleOrder2List = preOrder.getDkSaleOrderDetailVoLst();
        final int buyerId;
        if (customer == null) {
            buyerId = 0;
        } else {
            buyerId = customer.getPersonId();
        }

        // 销售数量合计
        BigDecimal goodNumber = BigDecimal.ZERO;
        // 订单数量
        BigDecimal saleNumber;
        for (SaleOrder2 saleOrder2 : saleOrder2List) {
            if (verificationWeight) {
                // 清除原始数据
                saleOrder2.setOriginJson(null);
                final List<FormField> fields = saleOrder2.getGoodsFieldsList();
                if (fields != null) {
                    // Pack weight is copied only for pack kind 1 with a weight above zero, and
                    // only when no "packWeight" field exists, so an existing value is never
                    // overwritten.
                    if (1 == saleOrder2.getPackKind()) {
                        if (DecimalUtils.isGreater(saleOrder2.getPackWeight(), BigDecimal.ZERO)) {
                            final FormField packWeightField = FeeRuleUtils.findFieldByKey("packWeight", fields);
                            if (packWeightField == null) {
                                final FormField appendField = new FormField();
                                appendField.setValue(saleOrder2.getPackWeight().toString());
                                appendField.setKey("packWeight");
                                fields.add(appendField);
                            }
                        }
                    }

                    if (DecimalUtils.isGreater(saleOrder2.getBasketUnitPrice(), BigDecimal.ZERO)) {
                        final FormField basketPriceField = FeeRuleUtils.findFieldByKey("basketUnitPrice", fields);
                        // The field is built even when one already exists, but it is added only
                        // when none is found, so an existing basketUnitPrice field keeps its
                        // value.
                        final FormField appendField = new FormField();
                        appendField.setValue(saleOrder2.getBasketUnitPrice().toString());
                        appendField.setKey("basketUnitPrice");
                        if (basketPriceField == null) {
                            fields.add(appendField);
                        }
                    }
                    FeeRuleUtils.syncSaleWeightFromOrigin(fields);
                }
                saleOrder2.setBuyerUid(buyerId);

                saleNumber = saleOrder2.getSaleNumber();
                // Example: lines with sale numbers 3 and 2.5 give an order sale number of 5.5.
                goodNumber = goodNumber.add(saleNumber);
            }
        }
        preOrder.setOrderSaleNumber(goodNumber);

        // 订单类型为 1 时置空订单号
        if ("1".equals(preOrder.getOrderType())) {
            preOrder.setOrderNo(null);
        }
        // Filtering runs last, so the fields appended above are filtered too.
        if(SessionManager.getInstance().getConfig().isEnableFilterGoodsFields4PostOrder()) {
            filterGoodsFields(preOrder);
        }
    }

    // 过滤商品非必传字段
    public static void filterGoodsFields(CashierOrder preOrder) {
        final List<SaleOrder2> orders = preOrder.getDkSaleOrderDetailVoLst();
        if(orders == null) return;
        for(SaleOrder2 order : orders) {
            FeeRuleUtils.filterFieldsForPostOrder(order);
        }
    }

    /**
     * Throws whatever the conversion or the calculation library throws. The session must already
     * hold the stall fee configuration and StallConfigManager, because their results are used
     * without null checks.
     */
    public static OrderCalculateResult calculateOrder(int stallId, CashierCalcRequest request) throws Exception {
        final StallFeeConfig s = SessionManager.getInstance().getStallOrderConfig();
        final List<StallConfigGroup> feeGroups = s.getStallConfigGroup4LocalCalcu();
        final List<StallCalcTypeConfig> feeCalcs = s.getStallCalcTypeConfigLst();
        // 盘口配置信息
        final Map stallFeeCalcMap = SessionManager.getInstance()
                .getSessionManage(StallConfigManager.class).getConfigMap();
        // The request is serialised with JsonUtil2 and parsed with fastjson, so fields carry over
        // between the two unrelated types by JSON name. stallId then overrides any value the
        // request held.
        final String calcRequestJson = JsonUtil2.toJson(request);
        final CalculationVO calculationVO = JSON.parseObject(calcRequestJson, CalculationVO.class);
        calculationVO.setStallId(stallId);
        final OrderCalculate calculate = new OrderCalculate();
        final CalculationVO calculationVO1 = calculate.orderPriceCalculation(feeGroups,
                feeCalcs, stallFeeCalcMap, calculationVO);
        // The reverse conversion into the app's summary type, again matched by JSON field name.
        final OrderSaleSummary orderSaleSummary = JsonUtil2.fromJson(JSON.toJSONString(calculationVO1),
                OrderSaleSummary.class);
        OrderCalculateResult response = new OrderCalculateResult(orderSaleSummary);
        final List<SaleOrder2> items = response.getOrderItemLst();
        if (items != null && !items.isEmpty()) {
            for (SaleOrder2 item : items) {
                // Lines without fee details keep their basket values. The others get basket count
                // and unit price copied from the calculated fee onto the line itself.
                if(item.getDkOrderFee() == null) continue;
                item.setBasketCount(item.getDkOrderFee().getBasketCount());
                item.setBasketUnitPrice(item.getDkOrderFee().getBasketUnitPrice());
            }
        }
        // Every normal return is marked "200", since the result comes from a local calculation.
        response.setCode("200");
        return response;
    }
}
