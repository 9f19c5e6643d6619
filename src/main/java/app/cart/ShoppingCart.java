/*
 * Holds one cart: a SaleOrderResult whose detail list carries the sale lines, the chosen customer,
 * reopen and refund flags and a truck-weight switch. getOriginOrder and getSaleOrders create a
 * missing order first, while hasOrders and the clear methods only read or reset an order that
 * already exists. clearAllData keeps the original order number while reopening or refunding, so
 * those flags must be set before it is called. shoppingCartEnableEdit combines customer, lines,
 * order type and config to decide whether the cart may be edited.
 */
package app.cart;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrinterFactory;

import app.order.model2.SaleOrderResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 购物车实体
 */
public class ShoppingCart {

    private long createTime;
    private SaleOrderResult originOrder;//只要购物车实体初始化就有本地订单体
    private CustomerInfo customerModel;//客户实体
    private boolean orderReopening;
    private boolean orderRefunding;
    public boolean needResetShopping = false;
    private boolean enableTruckWeight;

    /**
     * Creates a missing order so getOriginOrder never returns null; a new line list is a
     * CopyOnWriteArrayList, so iterating it works on a snapshot while lines are added or removed.
     */
    private void innerCheck() {
        if (originOrder == null) {
            originOrder = new SaleOrderResult();
        }
        if (originOrder.getOriginItemList() == null) {
            originOrder.setDkSaleOrderDetailVoLst(new CopyOnWriteArrayList<>());
        }
    }

    /**
     * Drops the customer and resets the existing order in place rather than replacing it, so
     * anyone holding the same SaleOrderResult sees the reset. The order type goes back to "1" and
     * the amounts to zero. Nothing is created when the order was never set up.
     */
    public void clearAllData() {
        customerModel = null;
        if (originOrder != null) {
            originOrder.setIdempotentToken("");
            originOrder.setIdempotentTokenCreateTime(0L);
            originOrder.setPostOrderNo("");
            originOrder.setOrderNo("");
            originOrder.setRemark("");
            if (originOrder.getImgs() != null)
                originOrder.getImgs().clear();
            originOrder.setSalerName("");
            originOrder.setSaleId(0);
            originOrder.setReserverPersonName("");
            originOrder.setReserverPersonPhone("");
            // While the cart is reopening or refunding, originOrderNo is left as it is, so it
            // still names the order being reopened or refunded.
            if (!isOrderReopening() && !isOrderRefunding()) {
                originOrder.setOriginOrderNo("");
            }
            originOrder.setOrderType("1");
            originOrder.setOrderSaleAmount(BigDecimal.ZERO);
            originOrder.setChargeOrderFree(BigDecimal.ZERO);
            originOrder.setChargeOrderFeeRemark("");
            if (originOrder.getDkSaleOrderDetailVoLst() != null)
                originOrder.getDkSaleOrderDetailVoLst().clear();
            originOrder.setDeliveryTime(0L);
        }
    }

    /**
     * Empties only the lines and the sale amount; the customer, remark, order numbers and tokens
     * stay.
     */
    public void clearAllGoodsData() {
        if (originOrder != null) {
            originOrder.setOrderSaleAmount(BigDecimal.ZERO);
            if (originOrder.getDkSaleOrderDetailVoLst() != null)
                originOrder.getDkSaleOrderDetailVoLst().clear();
        }
    }

    public long getCreateTime() {
        return createTime;
    }

    @Nullable
    public CustomerInfo getCustomerModel() {
        return customerModel;
    }

    public SaleOrderResult getOriginOrder() {
        innerCheck();
        return originOrder;
    }

    public List<SaleOrder2> getSaleOrders() {
        innerCheck();
        return originOrder.getDkSaleOrderDetailVoLst();
    }


    /**
     * 查看当前购物车中是否有销售产品
     *
     * @return true—有产品，false—无产品
     */
    public boolean hasOrders() {
        // Unlike getSaleOrders, does not create the order, so calling it on an untouched cart has
        // no side effect.
        return originOrder != null && originOrder.getDkSaleOrderDetailVoLst() != null && !originOrder.getDkSaleOrderDetailVoLst().isEmpty();
    }

    public boolean isEnableTruckWeight() {
        // True only when this cart's flag and the session config both enable truck weight.
        return enableTruckWeight && SessionManager.getInstance().getConfig().isEnableTruckWeight();
    }

    public boolean isOrderRefunding() {
        return orderRefunding;
    }

    public boolean isOrderReopening() {
        return orderReopening;
    }

    /**
     * Posts an app-local broadcast carrying the int under BUNDLE_GOODS_STATUS; only receivers
     * registered with LocalBroadcastManager in this process get it.
     */
    public void sendShoppingCartGoodsStatusChange(int enableEdit) {
        Intent intent = new Intent("com.cydatra.cxm.action.goods.status.change");
        intent.putExtra("BUNDLE_GOODS_STATUS", enableEdit);
        LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(intent);
    }

    public void setOriginOrder(SaleOrderResult originOrder) {
        this.originOrder = originOrder;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public ShoppingCart setCustomerModel(CustomerInfo customerInfo) {
        this.customerModel = customerInfo;
        return this;
    }

    public void setEnableTruckWeight(boolean enableTruckWeight) {
        this.enableTruckWeight = enableTruckWeight;
    }

    public void setOrderRefunding(boolean orderRefunding) {
        this.orderRefunding = orderRefunding;
    }

    public void setOrderReopening(boolean orderReopening) {
        this.orderReopening = orderReopening;
    }

    /**
     * Because && binds tighter than ||, with multiple carts enabled the result is true whenever
     * the status monitor count is below 20, whatever the customer and lines are. Otherwise editing
     * needs no customer or a temporary one, no lines, and an order type that isTargetPackKind
     * rejects. getOriginOrder may create an empty order as a side effect.
     */
    public boolean shoppingCartEnableEdit() {
        //智能购物车
        if (SessionManager.getInstance().getConfig().isEnableMultipleShoppingCart()) {
            //如果没有设置客户或者客户是零散客户,并且购物车里面没有商品
            return (getCustomerModel() == null || OrderPrintUtils.isTemporaryCustomerName(getCustomerModel().getName()))
                    && !hasOrders() && !OrderPrintUtils.isTargetPackKind(getOriginOrder().getOrderType())
                    || PrinterFactory.createStatusMonitor().count() < 20;
        } else {
            return (getCustomerModel() == null || OrderPrintUtils.isTemporaryCustomerName(getCustomerModel().getName()))
                    && !hasOrders() && !OrderPrintUtils.isTargetPackKind(getOriginOrder().getOrderType());
        }
    } // end shoppingCartEnableEdit method
}
