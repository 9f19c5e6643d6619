/*
 * Stores and reads objects in the session's shared cache buffer under keys scoped to the logged-in
 * employee, so entries of different users do not collide. The generic methods back typed helpers
 * for a customer page, a seller list, buyer categories and a per-buyer map of last orders. The
 * map's methods are synchronized on the class, so the map is created only once.
 */
package com.cydatra.cxm.caixm.utils;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import app.cart.CustomerInfo;
import app.cart.CustomerPage;
import app.order.model2.PersonInfo;
import app.order.model3.ProductState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缓存管理工具
 */
public final class CacheUtil {

    /**
     * Every key is prefixed with the current employee id and an underscore: empId 42 with key
     * "BUYER_LAST_ORDER" becomes "42_BUYER_LAST_ORDER". The four basic methods must build the same
     * prefix, or entries go missing.
     */
    public static void putCache(String key, Object cache) {
        SessionManager.getInstance().getCacheBuffer().put(SessionManager.getInstance().
                getUserInfo().getEmpId() + "_" + key, cache);
    }

    /**
     * The cast is unchecked, so a stored value of another type fails with ClassCastException only
     * where the caller assigns the result. A missing key returns null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getCache(String key) {
        return (T) SessionManager.getInstance().getCacheBuffer().
                get(SessionManager.getInstance().getUserInfo().getEmpId() + "_" + key);
    }

    public static boolean containsCache(String key) {
        return SessionManager.getInstance().getCacheBuffer()
                .containsKey(SessionManager.getInstance().getUserInfo().getEmpId() + "_" + key);
    }

    public static void removeCache(String key) {
        SessionManager.getInstance().getCacheBuffer().remove(SessionManager.getInstance().
                getUserInfo().getEmpId() + "_" + key);
    }

    /**
     * Empties the cached page's list in place rather than removing the entry, so every holder of
     * that CustomerPage sees the empty list.
     */
    public static void clearCustomerPageList() {
        CustomerPage customerPage = getCache("cache_alias_customer");
        if (customerPage != null && customerPage.getPageList() != null && !customerPage.getPageList().isEmpty()) {
            customerPage.getPageList().clear();
        }
    }

    /**
     * A linear scan that returns the first customer with the matching person id. Ids of zero or
     * below return null without reading the cache.
     */
    public static CustomerInfo findCustomerByPersonId(int uid) {
        if(uid <= 0) return null;
        CustomerPage customerPage = getCache("cache_alias_customer");
        if (customerPage != null && customerPage.getPageList() != null && !customerPage.getPageList().isEmpty()) {
            for(CustomerInfo customer : customerPage.getPageList()) {
                if(customer.getPersonId() == uid) {
                    return customer;
                }
            }
        }
        return null;
    }

    public static List<PersonInfo> getSellCacheList() {
        return getCache("CACHE_SELL_LIST_KEY");
    }
    
    /**
     * 清空常购分类记录
     */
    public static void clearBuyerCategoryList() {
        final List list = getCache("BUYER_CATEGORY_LIST");
        if(list != null) {
            list.clear();
        }
    }
    
    public static synchronized void clearBuyerLastOrder() {
        final Map<Long, ProductState> caches = getCache("BUYER_LAST_ORDER");
        if(caches != null) {
            caches.clear();
        }
    }
      
    public static synchronized ProductState getBuyerLastOrder(long saleBuyerId) {
        Map<Long, ProductState> caches = getCache("BUYER_LAST_ORDER");
        if(caches == null) return null;
        return caches.get(saleBuyerId);
    }
    
    /**
     * Creates the map on the first put and stores it in the cache. Later calls change that cached
     * map directly, so the else branch needs no putCache.
     */
    public static synchronized void putBuyerLastOrder(long saleBuyerId, ProductState last) {
        Map<Long, ProductState> caches = getCache("BUYER_LAST_ORDER");
        if(caches == null) {
            caches = new HashMap<Long, ProductState>();
            caches.put(saleBuyerId, last);
            putCache("BUYER_LAST_ORDER", caches);
        } else {
            caches.put(saleBuyerId, last);
        }
    }
}
