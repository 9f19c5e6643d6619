/*
 * Turns a calculation summary into a result object with a code of "200", the order sale amount and
 * one SaleOrder2 per SaleLine, in the summary's order. For each line, the converting constructor
 * copies scalar values onto the item. It then builds a goodsFieldsList of named FormField string
 * entries. Some entries are always written, and others only when the source value is non-null or
 * greater than zero, so list length varies per line. The no-argument constructor leaves every
 * field unset.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;

import app.order.model2.OrderSaleSummary;
import app.order.model2.SaleLine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderCalculateResult extends HttpResult{
    private String               originUUID;
    /**
     * Null unless the converting constructor found at least one calculation item; a null or empty
     * item list leaves it null rather than empty, so callers must null-check.
     */
    private List<SaleOrder2> orderItemLst;
    private BigDecimal           orderSaleAmount;

    public OrderCalculateResult(){
    }

    public List<SaleOrder2> getOrderItemLst(){
        return orderItemLst;
    }

    public BigDecimal getOrderSaleAmount(){
        // The stored amount is copied from the summary without a check; callers get it only
        // through this wrapper.
        return BigDecimalUtils.nonNullDecimal(orderSaleAmount);
    }

    public String getOriginUUID(){
        return originUUID;
    }

    public void setOriginUUID(String originUUID){
        this.originUUID = originUUID;
    }

    /**
     * The summary must be non-null. Its amount is stored as given, and the item list is read three
     * times here.
     */
    public OrderCalculateResult(OrderSaleSummary summary){
        this.setCode("200");
        this.orderSaleAmount = summary.getOrderSaleAmount();
        if(summary.getCalculationItemList() != null && !summary.getCalculationItemList().isEmpty()){
            // Presized to the item count, since exactly one SaleOrder2 is added per SaleLine.
            this.orderItemLst = new ArrayList<>(summary.getCalculationItemList().size());
            Iterator<SaleLine> iterator = summary.getCalculationItemList().iterator();

            while(iterator.hasNext()){
                SaleLine line = iterator.next();
                SaleOrder2 item = new SaleOrder2();
                item.setId(line.getId());
                item.setSaleType(line.getSaleType());
                item.setBatchId(line.getBatchId());
                item.setBatchItemId(line.getBatchItemId());
                item.setPackKind(line.getPackKind());
                item.setGoodsAttrName(line.getProductName());
                item.setSupplierName(line.getSupplierName());
                item.setCarNo(line.getCarNo());
                item.setRemark(line.getRemark());
                // Without a salerUid the item keeps whatever saleId SaleOrder2 starts with.
                if(line.getSalerUid() != null){
                    item.setSaleId(line.getSalerUid());
                }

                item.setNumberUnit(line.getNumberUnit());
                item.setFeeGroupRuleKey(line.getCalculationKey());
                item.setIsIncludeTrade(line.isIncludeTrade());
                item.setPackWeight(line.getPackWeight());
                item.setUnitBillFee(line.getUnitBillFee());
                item.setUnitPackPrice(line.getUnitPackPrice());
                item.setTradeFee(line.getTradeFee());
                item.setWeighingFee(line.getWeighingFee());
                item.setSaleNumber(line.getSaleNumber());
                item.setSaleWeight(line.getSaleWeight());
                item.setOriginSaleWeight(line.getOriginSaleWeight());
                item.setUnitPrice(line.getUnitPrice());
                // extend3 is used twice: as the item's price unit here, and as the unit attached
                // to the unitPrice form field below.
                item.setUnitPriceUnit(line.getExtend3());
                item.setGoodsAmount(line.getGoodsAmount());
                item.setReplenishFlag(line.getReplenishFlag());
                // Each item gets its own new list. The entries from unitKey to saleWeight, plus
                // unitPrice and originSaleWeight, call toString with no null check. So the line
                // must carry non-null values for them, or a NullPointerException aborts the whole
                // conversion.
                item.setGoodsFieldsList(new ArrayList<>());
                item.getGoodsFieldsList().add(new FormField("unitKey", line.getUnitKey()));
                item.getGoodsFieldsList().add(new FormField("packWeight", line.getPackWeight().toString()));
                item.getGoodsFieldsList().add(new FormField("unitBillFee", line.getUnitBillFee().toString()));
                item.getGoodsFieldsList().add(new FormField("unitPackPrice", line.getUnitPackPrice().toString()));
                item.getGoodsFieldsList().add(new FormField("unitTradeFee", line.getUnitTradeFee().toString()));
                item.getGoodsFieldsList().add(new FormField("saleNumber", line.getSaleNumber().toString()));
                item.getGoodsFieldsList().add(new FormField("saleWeight", line.getSaleWeight().toString()));
                FormField field = new FormField("unitPrice", line.getUnitPrice().toString());
                field.setUnit(line.getExtend3());
                item.getGoodsFieldsList().add(field);
                // String.valueOf on a boolean gives "true" or "false".
                item.getGoodsFieldsList().add(new FormField("isIncludeTrade", String.valueOf(line.isIncludeTrade()).intern()));
                // A missing return purchase unit type is stored as 0 rather than left null.
                item.setReturnPurchaseUnitType(line.getReturnPurchaseUnitType() == null?0:line.getReturnPurchaseUnitType().intValue());
                item.setReturnUnitKey(line.getReturnUnitKey());
                // && binds tighter than ||, so the field is added when a price is present, or the
                // key is non-empty, or the type is above zero. Example: type 0, no price, empty
                // key adds nothing. Type 2 with no price adds costUnitPrice and sets a null return
                // price.
                if(line.getReturnPurchaseUnitPrice() != null || !TextUtils.isEmpty(line.getReturnUnitKey()) || line.getReturnPurchaseUnitType() != null && line.getReturnPurchaseUnitType().intValue() > 0){
                    item.getGoodsFieldsList().add(new FormField("costUnitPrice", BigDecimalUtils.nonNullDecimal(line.getReturnPurchaseUnitPrice()).toString()));
                    item.setReturnPurchaseUnitPrice(line.getReturnPurchaseUnitPrice());
                }

                // Zero or negative real pack, tare and gross weights are skipped. Tare and gross
                // carry the line's weightUnit as their field unit.
                if(DecimalUtils.isGreater(line.getRealPackWeight(), BigDecimal.ZERO)){
                    item.getGoodsFieldsList().add(new FormField("realPackWeight", BigDecimalUtils.nonNullDecimal(line.getRealPackWeight()).toString()));
                }

                if(DecimalUtils.isGreater(line.getTareWeight(), BigDecimal.ZERO)){
                    field = new FormField("tareWeight", line.getTareWeight().toString());
                    field.setUnit(line.getWeightUnit());
                    item.getGoodsFieldsList().add(field);
                }

                if(DecimalUtils.isGreater(line.getGrossWeight(), BigDecimal.ZERO)){
                    field = new FormField("grossWeight", line.getGrossWeight().toString());
                    field.setUnit(line.getWeightUnit());
                    item.getGoodsFieldsList().add(field);
                }

                // Independent of the weighingFee copied onto the item earlier; only this non-null
                // value becomes a form field.
                if(line.getWeighing_fee() != null){
                    item.getGoodsFieldsList().add(new FormField("weighing_fee", line.getWeighing_fee().toString()));
                }

                item.setUnitType(line.getUnitType());
                if(line.getIce_exclude() != null){
                    item.getGoodsFieldsList().add(new FormField("ice_exclude", line.getIce_exclude().toString()));
                }

                // Written for every line, before the optional basket and additional fee entries.
                item.getGoodsFieldsList().add(new FormField("originSaleWeight", line.getOriginSaleWeight().toString()));
                // Basket entries appear only for a positive basketType. Then all three are
                // written, with a missing unit price or count written as "0".
                if(line.getBasketType() != null && line.getBasketType().intValue() > 0){
                    item.getGoodsFieldsList().add(new FormField("basketType", line.getBasketType().toString()));
                    item.getGoodsFieldsList().add(new FormField("basketUnitPrice", line.getBasketUnitPrice() == null?"0":line.getBasketUnitPrice().toString()));
                    item.getGoodsFieldsList().add(new FormField("basketCount", line.getBasketCount() != null?line.getBasketCount().toString():"0"));
                }

                // Each of the ten additional fees adds its own entry only when non-null, in order
                // from 1 to 10.
                if(line.getAdditional_fee1() != null){
                    item.getGoodsFieldsList().add(new FormField("additional_fee1", line.getAdditional_fee1().toString()));
                }

                if(line.getAdditional_fee2() != null){
                    item.getGoodsFieldsList().add(new FormField("additional_fee2", line.getAdditional_fee2().toString()));
                }

                if(line.getAdditional_fee3() != null){
                    item.getGoodsFieldsList().add(new FormField("additional_fee3", line.getAdditional_fee3().toString()));
                }

                if(line.getAdditional_fee4() != null){
                    item.getGoodsFieldsList().add(new FormField("additional_fee4", line.getAdditional_fee4().toString()));
                }

                if(line.getAdditional_fee5() != null){
                    item.getGoodsFieldsList().add(new FormField("additional_fee5", line.getAdditional_fee5().toString()));
                }

                if(line.getAdditional_fee6() != null){
                    item.getGoodsFieldsList().add(new FormField("additional_fee6", line.getAdditional_fee6().toString()));
                }

                if(line.getAdditional_fee7() != null){
                    item.getGoodsFieldsList().add(new FormField("additional_fee7", line.getAdditional_fee7().toString()));
                }

                if(line.getAdditional_fee8() != null){
                    item.getGoodsFieldsList().add(new FormField("additional_fee8", line.getAdditional_fee8().toString()));
                }

                if(line.getAdditional_fee9() != null){
                    item.getGoodsFieldsList().add(new FormField("additional_fee9", line.getAdditional_fee9().toString()));
                }

                if(line.getAdditional_fee10() != null){
                    item.getGoodsFieldsList().add(new FormField("additional_fee10", line.getAdditional_fee10().toString()));
                }

                // ice weight comes from the first positive of fee1, fee10, ice_exclude
                if(DecimalUtils.isGreater(line.getAdditional_fee1(), BigDecimal.ZERO)){
                    // Example: fee1 = 0 and fee10 = 2.5 skips fee1 and takes 2.5. Negative values
                    // are passed over the same way as zero.
                    item.setIceWeight(line.getAdditional_fee1());
                }else if(DecimalUtils.isGreater(line.getAdditional_fee10(), BigDecimal.ZERO)){
                    item.setIceWeight(line.getAdditional_fee10());
                }else if(DecimalUtils.isGreater(line.getIce_exclude(), BigDecimal.ZERO)){
                    item.setIceWeight(line.getIce_exclude());
                }

                // Reached whether or not an ice weight was chosen; with no positive candidate,
                // setIceWeight is never called.
                item.setPackStatus(line.getPackStatus());
                this.orderItemLst.add(item);
            }

        }
    }
}
