/*
 * Builds the SaleOrder2 submitted for a goods entry; validation is inherited from
 * BaseGoodsController, and getResult itself runs no checks. getResult creates the order, copies
 * the goods item's identity, price and type data into it, assembles the list of fee fields, and
 * sets the order number if there is one. The field list starts from the fields configured for the
 * fee group and gains optional cost-price and average-weight fields. It then loses forbidden,
 * basket and truck-weight keys and takes the entered values. Finally it receives defaults, a
 * unitKey field, unit rules and an originSaleWeight copy, and refund-related keys are stripped.
 */
package app.ordercenter;

import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.LocalConfig;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.FeeRuleUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrinterFactory;
import com.cydatra.cxm.caixm.utils.WeightUnitUtils;

import app.cart.SaleGoodsItem;
import app.cashier.popup.GoodsFieldFiller;
import app.cashier.popup.InputController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import pro.cn.com.common.log.LogUtil;

/**
 * 已确定分类和规格后，录入重量、件数等信息后提交
 */
public class GoodsInputController extends BaseGoodsController implements GoodsResultSource {

    public static final String LOG_TAG2 = "j";

    /**
     * These keys apply only with the truck scale: filterTruckWeight drops them when it is off, and
     * isIncludedField lowers the missing-input log for them from error to warning.
     */
    public List<String> excludedKeys = Arrays.asList("tareWeight", "grossWeight");


    public GoodsInputController(String feeGroupRuleKey, GoodsFieldFiller viewController,
                                InputController inputModelProvider) {

        super(feeGroupRuleKey, viewController, inputModelProvider);
    }

    public final boolean isIncludedField(FormField control) {
        return !excludedKeys.contains(control.getKey());
    }

    /**
     * fillBaseInfo must run before fillGoodsFields, because fillGoodsFields reads the fee group
     * key from the order, and fillBaseInfo is what sets it.
     */
    @Override
    public OrderResult getResult(){
        SaleOrder2 order = new SaleOrder2();
        SaleGoodsItem goodsItem = inputViews.getGoodsItem();
        fillBaseInfo(goodsItem, order);
        fillGoodsFields(goodsItem, order);
        fillOrderNo(goodsItem, order);
        OrderResult result = new OrderResult();
        result.setOrder(order);
        return result;
    }

    public final void fillGoodsFields(SaleGoodsItem goodsItem, SaleOrder2 order) {
        List<FormField> goodsFieldsList = FeeRuleUtils.getGoodsFieldsForGroup(order.getFeeGroupRuleKey());
        FormField form = FeeRuleUtils.createCostUnitPriceField(goodsItem.getSaleType());
        if (form != null) {
            goodsFieldsList.add(form);
        }
        order.setReturnPurchaseUnitType(goodsItem.getPurchaseUnitType());
        order.setReturnUnitKey(goodsItem.getReturnUnitKey());
        order.setReturnPurchaseUnitPrice(goodsItem.getReturnPurchaseUnitPrice());
        // The average weight field is added only when the local config entry exists and its value
        // parses as true; Boolean.parseBoolean treats any other text, including null, as false.
        LocalConfig configEntity = PrinterFactory.createScannerDriver().loadConfig("CONFIG_KEY_ENABLE_AVG_WEIGHT");
        if (configEntity != null && Boolean.parseBoolean(configEntity.getValue())) {
            //添加平均重量
            FormField formField = FeeRuleUtils.createAvgWeightField(goodsItem);
            goodsFieldsList.add(formField);
        }
        //排除禁止录入的项目
        List<String> ignoreKeyArray = FeeRuleUtils.getForbiddenInputKeys();
        // ignoreKeyArray is kept after the filtering, because the same keys are added back later
        // with default values.
        goodsFieldsList = FeeRuleUtils.excludeKeys(goodsFieldsList, ignoreKeyArray);

        // 若未绑定果筐，则忽略筐数相关配置项
        if(!goodsItem.hasBasket()){
            goodsFieldsList = FeeRuleUtils.filterBasketKeys(goodsItem, goodsFieldsList);
        }
        // 未启用车载称时，去掉皮重和毛重
        goodsFieldsList = filterTruckWeight(goodsFieldsList);
        for (FormField field : goodsFieldsList) {
            // Only fields with an input model on the form take the entered value; the others keep
            // their current value. The log level shows whether that is expected: a warning for the
            // truck-weight keys, an error for anything else.
            if (inputViews.getFieldModel(field.getKey()) != null) {
                //获取输入的信息
                field.setValue(String.valueOf(inputModelProvider.getInputValue(field.getKey())));
            } else {
                if (isIncludedField(field)) {
                    LogUtil.e(LOG_TAG2,
                            "viewController.getInputModel null => " + field.getKey());
                } else {
                    LogUtil.w(LOG_TAG2, "viewController.getInputModel null => " + field.getKey());
                }
            }
        }
        // 补足被排除项的默认值
        boolean hasBasket = SessionManager.getInstance().getShoppingCart().isOrderRefunding()?false:!SessionManager.getInstance().getConfig().isEnableBasket()? false:
                goodsItem.hasBasket();
        // hasBasket above is false while refunding or when baskets are disabled in config, and
        // otherwise follows the item. Forbidden keys are added back with goods defaults, but a key
        // on the basket-forbidden list is added only when hasBasket is true.
        List<String> fillKeys = FeeRuleUtils.getBasketForbiddenKeys();
        for (String key : ignoreKeyArray) {
            if (hasBasket || !fillKeys.contains(key)) {
                FormField field = new FormField();
                field.setKey(key);
                String value = FeeRuleUtils.getGoodsDefaultValue(key, goodsItem);
                field.setValue(value);
                goodsFieldsList.add(field);
            }
        }
        // The unitKey field is added before applyUnitRules runs, so the unit rules see it.
        if (7 == goodsItem.getPackKind() && goodsItem.getUnitSaleValue() != null) {
            FormField field = new FormField();
            field.setKey("unitKey");
            field.setValue(goodsItem.getUnitSaleValue().getKey());
            goodsFieldsList.add(field);
        }
        FeeRuleUtils.applyUnitRules(goodsItem, goodsFieldsList, WeightUnitUtils.getCurrentUnit());
        FormField originSaleWeightField = FeeRuleUtils.findFieldByKey("originSaleWeight", goodsFieldsList);
        FormField undarriWeightField = FeeRuleUtils.findFieldByKey("saleWeight", goodsFieldsList);
        // Whenever saleWeight exists, originSaleWeight ends up with the same value: an existing
        // field is overwritten and a missing one is added. Without saleWeight, an existing
        // originSaleWeight keeps its value.
        if (originSaleWeightField != null) {
            //有 originSaleWeight 字段,判断undarriWeight是否存在,存在则以saleWeight字段值为准
            if (undarriWeightField != null) {
                originSaleWeightField.setValue(undarriWeightField.getValue());
            }
        } else {
            //没有 originSaleWeight 字段
            if (undarriWeightField != null) {
                FormField formField = new FormField();
                formField.setKey("originSaleWeight");
                formField.setValue(undarriWeightField.getValue());
                goodsFieldsList.add(formField);
            }
        }
        // 退款订单去掉筐和重量相关字段
        if (SessionManager.getInstance().getShoppingCart().isOrderRefunding()){
            // For refunds this runs last, so basket and weight keys added above as defaults or
            // copies are removed as well. Removing through the iterator avoids a
            // ConcurrentModificationException.
            List<String> removeKays = FeeRuleUtils.getBasketAndWeightKeys();
            Iterator<FormField> iterator = goodsFieldsList.iterator();
            while (iterator.hasNext()) {
                FormField field = iterator.next();
                if (removeKays.contains(field.getKey())) {
                    iterator.remove();
                }
            }
        }
        order.setGoodsFieldsList(goodsFieldsList);
    }

    /**
     * Goods id, attribute id and batch item id all take the item's batch item id, and the
     * attribute name takes the goods name. The order type falls back to "1" when isTargetPackKind
     * rejects the item's type, and the unit type is set only when a unit sale value exists.
     */
    public final void fillBaseInfo(SaleGoodsItem goodsItem, SaleOrder2 order) {
        order.setNumberUnit(goodsItem.getCountUnit());
        String basketPriceValue = FeeRuleUtils.getGoodsDefaultValue("basketUnitPrice", goodsItem);
        order.setBasketUnitPrice(DecimalUtils.toBigDecimal(basketPriceValue));
        order.setGoodsId(goodsItem.getBatchItemId());
        order.setGoodsAttrId(goodsItem.getBatchItemId());
        order.setSaleType(goodsItem.getSaleType());
        order.setBatchId(goodsItem.getBatchId());
        order.setBatchItemId(goodsItem.getBatchItemId());
        order.setCarNo(goodsItem.getCarNo());
        order.setPackWeight(goodsItem.getPackWeight());
        order.setPackKind(goodsItem.getPackKind());
        order.setGoodsName(goodsItem.getGoodsName());
        order.setGoodsAttrName(goodsItem.getGoodsName());
        order.setSupplierName(goodsItem.getSupplierName());
        order.setFeeGroupRuleKey(feeGroupRuleKey);
        if (OrderPrintUtils.isTargetPackKind(goodsItem.getOrderType())) {
            order.setOrderType(goodsItem.getOrderType());
        } else {
            order.setOrderType("1");
        }
        order.setSaleId(goodsItem.getSalerUid());
        if (goodsItem.getUnitSaleValue() != null) {
            order.setUnitType(goodsItem.getUnitSaleValue().getType());
        }
    }

    /**
     * A null or empty order number leaves the order's own value untouched.
     */
    public final void fillOrderNo(SaleGoodsItem goodsItem, SaleOrder2 order) {
        if (!TextUtils.isEmpty(goodsItem.getOrderNo())) {
            order.setOrderNo(goodsItem.getOrderNo());
        }
    }

    /**
     * 处理是否启用车载称的字段
     *
     */
    public final List<FormField> filterTruckWeight(List<FormField> goodsFieldsList) {
        // With the truck scale enabled, the same list is returned. Otherwise the method returns a
        // new list without tareWeight and grossWeight, with the other fields in their original
        // order.
        if (!SessionManager.getInstance().getShoppingCart().isEnableTruckWeight()) {
            List<FormField> newFields = new ArrayList<>(goodsFieldsList.size());
            for (FormField field : goodsFieldsList) {
                if (!excludedKeys.contains(field.getKey())) {
                    newFields.add(field);
                }
            }
            return newFields;
        }
        return goodsFieldsList;
    }
}
