/*
 * Helpers over the session's shopping cart and the cart headers kept by the status monitor. They
 * pick a batch id for a goods attribute name and fill missing units on goods fields from the
 * fee-group field definitions. They also test whether an order number or a non-temporary customer
 * already has a cart. Finally, they post a stock-update event listing each cart line's batch and
 * batch item ids.
 */
package com.cydatra.cxm.caixm.utils;

import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.home.shoppingcart.OrderCartHeader;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;

import app.action.ListValue;
import app.cart.GoodsStockRequestItem;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.cn.com.common.log.LogUtil;

/**
 * 商品属性工具
 */
public final class OrderGoodsUtil {
    public static final String TAG = "k1";

    /**
     * Returns 0 for an empty cart. Otherwise it returns the batch of the first line whose
     * attribute name is contained in the target: target "red large" matches a line named "large".
     * When nothing matches, it falls back to the first line's batch.
     */
    public static int getBatchIdByGoodsAttr(String targetGoodsAttrName) {
        final List<SaleOrder2> saleOrder2List = SessionManager.getInstance().getShoppingCart().getSaleOrders();
        if (saleOrder2List.isEmpty()) {
            return 0;
        }
        int batchId = -1;
        for (SaleOrder2 saleOrder : saleOrder2List) {
            if (targetGoodsAttrName.contains(saleOrder.getGoodsAttrName())) {
                batchId = saleOrder.getBatchId();
                break;
            }
        }
        if (-1 == batchId) {
            batchId = saleOrder2List.get(0).getBatchId();
        }
        return batchId;
    }


    /**
     * 设置单位
     *
     * @param orderList 购物车订单
     */
    public static void fillUnitsFromFeeGroups(final List<SaleOrder2> orderList) {
        if (orderList == null) return;
        final Map<String, List<FormField>> groupFieldsCache = new HashMap<>();
        for (SaleOrder2 goods : orderList) {
            // Lines of pack kind 7 are skipped and keep their units as they are.
            if (7 == goods.getPackKind()) continue;
            List<FormField> groupFields = groupFieldsCache.get(goods.getFeeGroupRuleKey());
            if (groupFields == null) {
                groupFields = FeeRuleUtils.getGoodsFieldsForGroup(goods.getFeeGroupRuleKey());
            }
            // A fee group with no field definitions leaves that line unchanged.
            if (groupFields != null) {
                fillUnits(goods.getGoodsFieldsList(), toKeyMap(groupFields));
            }
        }
    }

    /**
     * Only fields with a blank unit are filled, taking the unit of the group field with the same
     * key. Fields that already carry a unit, or have no matching key, are left alone. Null or
     * empty inputs do nothing.
     */
    public static void fillUnits(final List<FormField> fields, final Map<String, FormField> keyMap) {
        if (fields == null || fields.isEmpty() || keyMap == null || keyMap.isEmpty()) return;
        for (FormField field : fields) {
            if (StringUtils.isNullOrEmptyOrNull(field.getUnit())) {
                if (keyMap.get(field.getKey()) != null) {
                    field.setUnit(keyMap.get(field.getKey()).getUnit());
                }
            }
        }
    }

    /**
     * A later field with a duplicate key replaces the earlier one. A null list returns null, which
     * fillUnits treats as nothing to fill.
     */
    public static Map<String, FormField> toKeyMap(final List<FormField> fields) {
        if (fields == null) return null;
        Map<String, FormField> keyMap = new HashMap<>();
        for (FormField field : fields) {
            keyMap.put(field.getKey(), field);
        }
        return keyMap;
    }

    /**
     * 判断当前订单号是否存在购物车
     *
     * @param orderNo 订单号
     * @return 是否存在
     */
    public static boolean isOrderNoInCart(String orderNo) {
        // If the order number passes the temporary-customer-name check, the result is false and no
        // cart is scanned.
        boolean temporary = OrderPrintUtils.isTemporaryCustomerName(orderNo);
        if(temporary) {
            return false;
        }
        boolean exist = false;
        final List<OrderCartHeader> carts = PrinterFactory.createStatusMonitor().getCartHeaders();
        if(carts != null && !carts.isEmpty()) {
            for(OrderCartHeader cart : carts) {
                // Plain string equality, so the match is exact and case-sensitive.
                if(orderNo.equals(cart.getSaleOrderResult().getOrderNo())) {
                    exist = true;
                    break;
                }
            }
        }
        return exist;
    }
    
    /**
     * 判断非临客是否已在购物车中
     */
    public static boolean isCustomerInCart(int personId, String customerName) {
        boolean temporary = OrderPrintUtils.isTemporaryCustomerName(customerName);
        if(temporary) {
            return false;
        }
        boolean exist = false;
        final List<OrderCartHeader> carts = PrinterFactory.createStatusMonitor().getCartHeaders();
        if(carts != null && !carts.isEmpty()) {
            for(OrderCartHeader cart : carts) {
                // Headers with no customer, a non-positive person id or a temporary name never
                // count as a match.
                if(cart.getCustomer() == null || cart.getCustomer().getPersonId() <= 0
                   || OrderPrintUtils.isTemporaryCustomerName(cart.getCustomer().getName())) {
                    continue;
                }
                // Both the person id and the exact name must match; the same id under a different
                // name counts as a different customer.
                if(personId == cart.getCustomer().getPersonId()
                   && cart.getCustomer().getName().equals(customerName)) {
                    exist = true;
                    break;
                }
            }
        }
        return exist;
    }

    public static void postStockUpdateEvent(){
        final List<SaleOrder2> items = SessionManager.getInstance().getShoppingCart().getSaleOrders();
        if(items != null && !items.isEmpty()) {
            final List<GoodsStockRequestItem> requestItems = new ArrayList<>(items.size());
            for (SaleOrder2 item : items) {
                // intValue unboxes the ids, so every line must carry both a batch id and a batch
                // item id.
                requestItems.add(new GoodsStockRequestItem(item.getBatchId().intValue(), item.getBatchItemId().intValue()));
            }
            final ListValue value = new ListValue(requestItems);
            // Subscribers receive a ListValue wrapping one request item per cart line, in cart
            // order.
            EventBusHelper.getInstance().post(value);
        } else {
            LogUtil.w(TAG, "Send UpdateStockInfoResultEvent fail, Order item is null or empty.");
        }
    }
}
