/*
 * Computes a local order: the request's item list is assembled into transient order lines and
 * validated. Each line then has its calculation rule looked up and applied, and the resulting line
 * sale amounts are summed. The order's charge fee is added last, and the lines, total, fee and fee
 * remark are packed into the returned CalculationVO. groups is read both for the rule lookup and
 * for groupKeyOf.
 */
package com.telvito.calculate;

import com.telvito.calculate.entity.CalculationVO;
import com.telvito.calculate.entity.DkSaleOrderTransient;
import com.telvito.calculate.entity.DynamicRuleConfigVo;
import com.telvito.calculate.entity.GroupRuleOrderVo;
import com.telvito.calculate.entity.StallCalcTypeConfig;
import com.telvito.calculate.entity.StallConfigGroup;
import com.telvito.calculate.util.BigDecimalUtil;
import com.telvito.calculate.util.CxmCalculationService;
import com.telvito.calculate.util.OrderUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 本地订单计算：按盘口的计算公式算出每个购物车商品的金额，再汇总订单销售金额（含订单附加费）。
 */
public class OrderCalculate {

    public CalculationVO orderPriceCalculation(List<StallConfigGroup> groups, List<StallCalcTypeConfig> configs,
                                               Map stallConfigMap, CalculationVO request) {
        List<DkSaleOrderTransient> transients = CxmCalculationService.assembleOrderTransient(request.getCalculationItemList());
        // Validation runs on all lines before any rule is looked up or applied.
        OrderUtil.validate(transients);
        BigDecimal orderSaleAmount = BigDecimal.ZERO;
        for (DkSaleOrderTransient item : transients) {
            // 商品的计算键即其公式ID，公式所在分组决定包出/补货时换用的公式
            String ruleId = item.getExtend2();
            // The group key found by groupKeyOf, together with the line's include-trade and
            // replenish flags, picks the rule this line is calculated with.
            DynamicRuleConfigVo rule = OrderUtil.getStallCalcTypeConfigByStallId(groups, configs, ruleId, 0,
                    groupKeyOf(groups, ruleId), item.getIsIncludeTrade(), item.getReplenishFlag());
            CxmCalculationService.dynamicCalculation(rule, item);
            // The sale amount is read only after dynamicCalculation has run on this line, so the
            // order of these two calls matters.
            orderSaleAmount = BigDecimalUtil.add(orderSaleAmount, BigDecimalUtil.validate(item.getSaleAmount()));
        }
        BigDecimal chargeOrderFee = request.getChargeOrderFee();
        // The fee is added once per order, after all lines, and not per line.
        orderSaleAmount = BigDecimalUtil.add(orderSaleAmount, BigDecimalUtil.validate(chargeOrderFee));
        // The fee passed here is the raw request value, not the validated one used in the sum.
        return CxmCalculationService.calculationResponseVO(transients, orderSaleAmount, chargeOrderFee,
                request.getChargeOrderFeeRemark());
    }

    /**
     * Returns the parsed key of the first group, in list order, holding a rule whose id equals
     * ruleId. For example, a group with key "3" holding rule "R1" gives 3 for "R1", and an id
     * found in no group gives 0. A null ruleId never matches, and a key that is not an integer
     * makes parseInt throw NumberFormatException.
     */
    private static int groupKeyOf(List<StallConfigGroup> groups, String ruleId) {
        for (StallConfigGroup group : groups) {
            for (GroupRuleOrderVo rule : group.getRules()) {
                if (rule.getId() != null && rule.getId().equals(ruleId)) {
                    return Integer.parseInt(group.getKey());
                }
            }
        }
        return 0;
    }
}
