/*
 * Caches API service objects by class for the service locator. init preloads three services from
 * named tags that NetworkInitializer registered. getService returns a cached object, or resolves
 * one through NetworkManager according to the class's supertype and caches it. release clears the
 * cache.
 */
package app.startup;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.api.BaseApi;
import app.api.BaseProductApi;
import app.api.ProductApi;
import app.cashier.api.CashierStatisticsApi;
import netclient.NetworkManager;
import netclient.ServiceLocator;
import printer.ApiService;

public class ServiceRegistry implements AppInitializer, ServiceLocator {
    public final Map<Class, Object> services = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getService(Class<T> klass) {
        Object service = services.get(klass);
        // On a cache miss the supertype picks the tag: BaseApi types use the unify tag,
        // BaseProductApi types the long-timeout tag, and all other types the default locator.
        if (service == null) {
            synchronized (services) {
                if (BaseApi.class.isAssignableFrom(klass)) {
                    service = NetworkManager.getLocator("TAG_CXM_UNIFY").getService(klass);
                } else if (BaseProductApi.class.isAssignableFrom(klass)) {
                    service = NetworkManager.getLocator("TAG_UNIFY_CXM_LONG_TIME").getService(klass);
                } else {
                    service = NetworkManager.getDefaultLocator().getService(klass);
                }
                services.put(klass, service);
            }
        }
        return (T) service;
    }

    @Override
    public void init(Application app) {
        ApiService apiService = NetworkManager.getLocator("TAG_CLOUD_PRINTER").getService(ApiService.class);
        services.put(ApiService.class, apiService);
        ProductApi productApi = NetworkManager.getLocator("TAG_UNIFY_CXM_LONG_TIME").getService(ProductApi.class);
        services.put(ProductApi.class, productApi);
        CashierStatisticsApi statisticsApi = NetworkManager.getLocator("TAG_CLOUD_PAY").getService(CashierStatisticsApi.class);
        services.put(CashierStatisticsApi.class, statisticsApi);
    }

    @Override
    public void release(Application app) {
        // After clearing, the three preloaded classes are resolved again by the supertype rules,
        // not by the tags init used.
        services.clear();
    }
}
