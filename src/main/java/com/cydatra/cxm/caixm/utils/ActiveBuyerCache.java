package com.cydatra.cxm.caixm.utils;

import com.cydatra.cxm.caixm.base.bean.SessionManager;

import app.cart.CustomerInfo;

/**
 * The buyers in use at the cashier: the buyer the shopping cart is open for.
 */
public final class ActiveBuyerCache {

    private static final ActiveBuyerCache INSTANCE = new ActiveBuyerCache();

    public static ActiveBuyerCache getInstance() {
        return INSTANCE;
    }

    public boolean contains(int buyerUid) {
        CustomerInfo buyer = SessionManager.getInstance().getShoppingCart().getCustomerModel();
        return buyer != null && buyer.getPersonId() == buyerUid;
    }
}
