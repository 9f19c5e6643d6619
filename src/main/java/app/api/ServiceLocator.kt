/*
 * Hands out shared service interfaces, each fetched from the ServiceRegistry manager that
 * MyApplication.getApp() supplies, keyed by the interface's Class. The upper block pairs a private
 * Lazy with a public property for each interface, so the first read of a property asks the
 * registry and every later read returns that cached result. The lower block routes many alternate
 * getter names through lookup, which asks the registry again on every call and caches nothing.
 * Several names share one registry key, so callers holding different getters may reach the same
 * interface type.
 */
package app.api

import api.BatchApi
import api.CategoryApi
import api.StorageApi
import api.SupplierApi
import app.cashier.api.BatchFinanceApi
import app.cashier.api.BatchSettlementApi
import app.cashier.api.CashierStatisticsApi
import app.startup.ServiceRegistry
import com.cydatra.cxm.caixm.base.MyApplication

// 服务定位器
object ServiceLocator {

// 懒加载服务实例（使用lazy实现线程安全的懒加载）
private val lazyStorageApi = lazy {
    // 通过ServiceRegistry获取StorageApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(StorageApi::class.java)
}
/**
 * The first read runs the initializer under the lazy's lock and stores its result. If getManager
 * or getService throws, nothing is stored and the next read tries again. The first read must
 * therefore come after the application object can supply its ServiceRegistry manager.
 */
val storageApi: StorageApi  // 存储服务接口
    get() = lazyStorageApi.value

/**
 * The same pattern repeats for each interface below: the Class literal passed to getService is the
 * registry key, and the property's declared type is whatever that key returns.
 */
private val lazyAccountsActApi = lazy {
    // 通过ServiceRegistry获取AccountsActApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(AccountsActApi::class.java)
}
/**
 * Outside this property, only getDictService reaches the AccountsActApi key, and it does so
 * through an uncached lookup.
 */
val accountsActApi: AccountsActApi  // 账户服务接口
    get() = lazyAccountsActApi.value

private val lazyCustomerApi = lazy {
    // 通过ServiceRegistry获取CustomerApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CustomerApi::class.java)
}
/**
 * The bare name CustomerApi resolves in this file's own scope, so it is a different type from
 * app.cashier.api.CustomerApi, which is held by cashierCustomerApi.
 */
val customerApi: CustomerApi  // 客户服务接口
    get() = lazyCustomerApi.value

private val lazyCustomerCategoryApi = lazy {
    // 通过ServiceRegistry获取CustomerCategoryApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CustomerCategoryApi::class.java)
}
/**
 * Only getServiceD gives an uncached route to this same key.
 */
val customerCategoryApi: CustomerCategoryApi // 客户分类服务接口
    get() = lazyCustomerCategoryApi.value

private val lazyCreditCustomerApi = lazy {
    // 通过ServiceRegistry获取CreditCustomerApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CreditCustomerApi::class.java)
}
/**
 * getBuyerApi, buyerApi, getCreditApi and creditApi resolve this key through lookup;
 * getCreditService does not, because it returns OrderApi.
 */
val creditCustomerApi: CreditCustomerApi
    get() = lazyCreditCustomerApi.value

private val lazyCartMemoOperationApi = lazy {
    // 通过ServiceRegistry获取CartMemoOperationApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CartMemoOperationApi::class.java)
}
/**
 * getDeliverService, getDockService, getServiceF and deliveryApi resolve this key as well, each
 * with a fresh registry call.
 */
val cartMemoOperationApi: CartMemoOperationApi
    get() = lazyCartMemoOperationApi.value

private val lazyCashierProductApi = lazy {
    // 通过ServiceRegistry获取CashierProductApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CashierProductApi::class.java)
}
/**
 * getGoodsApi, goodsApi and getServiceG resolve this key without caching.
 */
val cashierProductApi: CashierProductApi
    get() = lazyCashierProductApi.value

private val lazyPreOrderPrintApi = lazy {
    // 通过ServiceRegistry获取PreOrderPrintApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(PreOrderPrintApi::class.java)
}
/**
 * No getter in the lower block returns PreOrderPrintApi, so this property is its only accessor.
 */
val preOrderPrintApi: PreOrderPrintApi  // 预约单打印服务接口
    get() = lazyPreOrderPrintApi.value

private val lazyCategoryApi = lazy {
    // 通过ServiceRegistry获取CategoryApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CategoryApi::class.java)
}
/**
 * getCategoryApi, categoryApi() and getPrintApi-style wrappers at the end return this cached
 * value, while getCategoryService, getGoodsService, goodsService, getServiceI and serviceI call
 * lookup each time.
 */
val categoryApi: CategoryApi
    get() = lazyCategoryApi.value

private val lazyStallConfigApi = lazy {
    // 通过ServiceRegistry获取StallConfigApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(StallConfigApi::class.java)
}
/**
 * StallConfigApi is the key most shared among the lower getters, about twenty names, and all of
 * those skip this cache.
 */
val stallConfigApi: StallConfigApi
    get() = lazyStallConfigApi.value

private val lazyCartMemoApi = lazy {
    // 通过ServiceRegistry获取CartMemoApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CartMemoApi::class.java)
}
/**
 * getDockOrderService reaches the same CartMemoApi key, but through lookup.
 */
val cartMemoApi: CartMemoApi  // 购物备忘录服务接口
    get() = lazyCartMemoApi.value

private val lazyBatchFinanceApi = lazy {
    // 通过ServiceRegistry获取BatchFinanceApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(BatchFinanceApi::class.java)
}
/**
 * getServiceL is the uncached route to this key.
 */
val batchFinanceApi: BatchFinanceApi
    get() = lazyBatchFinanceApi.value

private val lazyBatchApi = lazy {
    // 通过ServiceRegistry获取BatchApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(BatchApi::class.java)
}
/**
 * BatchApi has no lookup-based getter; getBatchService returns StorageApi, not this type.
 */
val batchApi: BatchApi
    get() = lazyBatchApi.value

private val lazyCashierCustomerApi = lazy {
    // 通过ServiceRegistry获取app.cashier.api.CustomerApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(app.cashier.api.CustomerApi::class.java)
}
/**
 * The fully qualified type name is needed here because the bare CustomerApi already names the
 * other interface used by customerApi.
 */
val cashierCustomerApi: app.cashier.api.CustomerApi
    get() = lazyCashierCustomerApi.value

private val lazyCashierStatisticsApi = lazy {
    // 通过ServiceRegistry获取CashierStatisticsApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CashierStatisticsApi::class.java)
}
/**
 * getStatisticsService resolves the same key, and printApi below also asks the registry for this
 * key.
 */
val cashierStatisticsApi: CashierStatisticsApi
    get() = lazyCashierStatisticsApi.value

private val lazyProductApi = lazy {
    // 通过ServiceRegistry获取ProductApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(ProductApi::class.java)
}
/**
 * This ProductApi is the unqualified one and is separate from api.ProductApi, held by
 * apiProductApi.
 */
val productApi: ProductApi
    get() = lazyProductApi.value

private val lazyOrderReopenApi = lazy {
    // 通过ServiceRegistry获取OrderReopenApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(OrderReopenApi::class.java)
}
/**
 * getOrderDetailService and getPrintRecordApi return this key through lookup.
 */
val orderReopenApi: OrderReopenApi
    get() = lazyOrderReopenApi.value

private val lazyOrderApi = lazy {
    // 通过ServiceRegistry获取OrderApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(OrderApi::class.java)
}
/**
 * OrderApi is the key behind the most lookup getters after StallConfigApi, including getBasketApi,
 * getPrintService, getRepayApi and memoApi.
 */
val orderApi: OrderApi
    get() = lazyOrderApi.value

private val lazyApiProductApi = lazy {
    // 通过ServiceRegistry获取api.ProductApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(api.ProductApi::class.java)
}
/**
 * The api. prefix keeps this key distinct from the unqualified ProductApi used by productApi.
 */
val apiProductApi: api.ProductApi
    get() = lazyApiProductApi.value

private val lazyAdApi = lazy {
    // 通过ServiceRegistry获取AdApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(AdApi::class.java)
}
/**
 * getServiceT is the only other route to AdApi.
 */
val adApi: AdApi
    get() = lazyAdApi.value

private val lazySettlementApi = lazy {
    // 通过ServiceRegistry获取SettlementApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(SettlementApi::class.java)
}
/**
 * getServiceU reaches the same key; getSaleService returns BatchSettlementApi, a different key.
 */
val settlementApi: SettlementApi
    get() = lazySettlementApi.value

private val lazyCashierStatApi = lazy {
    // 通过ServiceRegistry获取CashierStatApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CashierStatApi::class.java)
}
/**
 * getCashierService, getHandOverService, getService, service, getServiceV, getSpendService and
 * handoverApi all resolve this key.
 */
val cashierStatApi: CashierStatApi
    get() = lazyCashierStatApi.value

private val lazySupplierApi = lazy {
    // 通过ServiceRegistry获取SupplierApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(SupplierApi::class.java)
}
/**
 * getServiceW and getSupplierService resolve the same SupplierApi key.
 */
val supplierApi: SupplierApi
    get() = lazySupplierApi.value

/**
 * The key passed here is CashierStatisticsApi, so this lazy asks the registry for the same entry
 * as lazyCashierStatisticsApi, each holding its own call's result.
 */
private val lazyPrintApi = lazy {
    // 通过ServiceRegistry获取PrintApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CashierStatisticsApi::class.java)
}
val printApi: CashierStatisticsApi
    get() = lazyPrintApi.value

/**
 * getLoginService and getServiceY resolve LoginApi through lookup.
 */
private val lazyLoginApi = lazy {
    // 通过ServiceRegistry获取LoginApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(LoginApi::class.java)
}
val loginApi: LoginApi
    get() = lazyLoginApi.value

/**
 * The key passed here is OrderApi, the same one that lazyOrderApi uses, so the declared type below
 * is OrderApi.
 */
private val lazyBasketRecordApi = lazy {
    // 通过ServiceRegistry获取BasketRecordApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(OrderApi::class.java)
}
val basketRecordApi: OrderApi  // 购物篮记录服务接口
    get() = lazyBasketRecordApi.value

    /**
     * Each call fetches the manager and the service again, and any exception from either
     * propagates straight to the caller. Whether repeated calls yield the same object depends on
     * the registry.
     */
    private fun <T> lookup(klass: Class<T>): T =
        MyApplication.getApp().getManager(ServiceRegistry::class.java).getService(klass)

    // Getters in the forms the call sites use; each hands out the Retrofit interface whose endpoints its callers reach.
    @JvmStatic fun getAccountApi(): StallConfigApi = lookup(StallConfigApi::class.java)
    @JvmStatic fun getApi(): StallConfigApi = lookup(StallConfigApi::class.java)
    @JvmStatic fun getApiService(): StallConfigApi = lookup(StallConfigApi::class.java)
    fun apiService(): StallConfigApi = lookup(StallConfigApi::class.java)
    /**
     * The property's default JVM getter would be named getApiService and clash with the function
     * above, so its getter is renamed.
     */
    @get:JvmName("apiServiceProperty")
    val apiService: StallConfigApi get() = lookup(StallConfigApi::class.java)
    @JvmStatic fun getAppService(): StallConfigApi = lookup(StallConfigApi::class.java)
    @JvmStatic fun getBasketApi(): OrderApi = lookup(OrderApi::class.java)
    fun basketApi(): OrderApi = lookup(OrderApi::class.java)
    @JvmStatic fun getBasketService(): OrderApi = lookup(OrderApi::class.java)
    @JvmStatic fun getBatchService(): StorageApi = lookup(StorageApi::class.java)
    @JvmStatic fun getBuyerApi(): CreditCustomerApi = lookup(CreditCustomerApi::class.java)
    fun buyerApi(): CreditCustomerApi = lookup(CreditCustomerApi::class.java)
    @JvmStatic fun getBuyerManageService(): app.cashier.api.CustomerApi = lookup(app.cashier.api.CustomerApi::class.java)
    @JvmStatic fun getBuyerService(): CustomerApi = lookup(CustomerApi::class.java)
    @JvmStatic fun getCashierService(): CashierStatApi = lookup(CashierStatApi::class.java)
    @JvmStatic fun getCategoryService(): CategoryApi = lookup(CategoryApi::class.java)
    @JvmStatic fun getCheckoutService(): ProductApi = lookup(ProductApi::class.java)
    @JvmStatic fun getCloudPrinterApi(): OrderApi = lookup(OrderApi::class.java)
    @JvmStatic fun getCommonApi(): StallConfigApi = lookup(StallConfigApi::class.java)
    @JvmStatic fun getCommonService(): StallConfigApi = lookup(StallConfigApi::class.java)
    @JvmStatic fun getConfigService(): StallConfigApi = lookup(StallConfigApi::class.java)
    @JvmStatic fun getCreditApi(): CreditCustomerApi = lookup(CreditCustomerApi::class.java)
    fun creditApi(): CreditCustomerApi = lookup(CreditCustomerApi::class.java)
    @JvmStatic fun getCreditService(): OrderApi = lookup(OrderApi::class.java)
    @JvmStatic fun getCustomerService(): CustomerApi = lookup(CustomerApi::class.java)
    @JvmStatic fun getDeliverService(): CartMemoOperationApi = lookup(CartMemoOperationApi::class.java)
    @JvmStatic fun getDictService(): AccountsActApi = lookup(AccountsActApi::class.java)
    @JvmStatic fun getDockOrderService(): CartMemoApi = lookup(CartMemoApi::class.java)
    @JvmStatic fun getDockService(): CartMemoOperationApi = lookup(CartMemoOperationApi::class.java)
    @JvmStatic fun getEventService(): StallConfigApi = lookup(StallConfigApi::class.java)
    /**
     * No function named getFileService exists, so this getter keeps its default JVM name and needs
     * no rename. It is an instance method reached from Java via INSTANCE.
     */
    val fileService: StallConfigApi get() = lookup(StallConfigApi::class.java)
    @JvmStatic fun getGoodsApi(): CashierProductApi = lookup(CashierProductApi::class.java)
    fun goodsApi(): CashierProductApi = lookup(CashierProductApi::class.java)
    @JvmStatic fun getGoodsService(): CategoryApi = lookup(CategoryApi::class.java)
    /**
     * The rename avoids a clash with getGoodsService() above. The same reason applies to
     * serviceCProperty, serviceIProperty, serviceJProperty, serviceRProperty and serviceSProperty.
     */
    @get:JvmName("goodsServiceProperty")
    val goodsService: CategoryApi get() = lookup(CategoryApi::class.java)
    @JvmStatic fun getHandOverService(): CashierStatApi = lookup(CashierStatApi::class.java)
    @JvmStatic fun getLoginService(): LoginApi = lookup(LoginApi::class.java)
    @JvmStatic fun getNeedlePrintService(): OrderApi = lookup(OrderApi::class.java)
    @JvmStatic fun getOrderDetailService(): OrderReopenApi = lookup(OrderReopenApi::class.java)
    @JvmStatic fun getOrderService(): OrderApi = lookup(OrderApi::class.java)
    @JvmStatic fun getPrestoreService(): OrderApi = lookup(OrderApi::class.java)
    @JvmStatic fun getPrintRecordApi(): OrderReopenApi = lookup(OrderReopenApi::class.java)
    @JvmStatic fun getPrintService(): OrderApi = lookup(OrderApi::class.java)
    @JvmStatic fun getProductService(): api.ProductApi = lookup(api.ProductApi::class.java)
    @JvmStatic fun getPurchaseService(): StorageApi = lookup(StorageApi::class.java)
    @JvmStatic fun getRecordService(): StorageApi = lookup(StorageApi::class.java)
    @JvmStatic fun getRepayApi(): OrderApi = lookup(OrderApi::class.java)
    @JvmStatic fun getRepayService(): OrderApi = lookup(OrderApi::class.java)
    @JvmStatic fun getReportApi(): StallConfigApi = lookup(StallConfigApi::class.java)
    @JvmStatic fun getReportService(): api.ProductApi = lookup(api.ProductApi::class.java)
    @JvmStatic fun getSaleService(): BatchSettlementApi = lookup(BatchSettlementApi::class.java)
    @JvmStatic fun getScanPayService(): ProductApi = lookup(ProductApi::class.java)
    @JvmStatic fun getService(): CashierStatApi = lookup(CashierStatApi::class.java)
    fun service(): CashierStatApi = lookup(CashierStatApi::class.java)
    /**
     * getServiceA returns the StorageApi key, as do getBatchService, getPurchaseService,
     * getRecordService and getStockApi.
     */
    @JvmStatic fun getServiceA(): StorageApi = lookup(StorageApi::class.java)
    @JvmStatic fun getServiceC(): CustomerApi = lookup(CustomerApi::class.java)
    @get:JvmName("serviceCProperty")
    val serviceC: CustomerApi get() = lookup(CustomerApi::class.java)
    @JvmStatic fun getServiceD(): CustomerCategoryApi = lookup(CustomerCategoryApi::class.java)
    @JvmStatic fun getServiceF(): CartMemoOperationApi = lookup(CartMemoOperationApi::class.java)
    @JvmStatic fun getServiceG(): CashierProductApi = lookup(CashierProductApi::class.java)
    @JvmStatic fun getServiceH(): OrderApi = lookup(OrderApi::class.java)
    @JvmStatic fun getServiceI(): CategoryApi = lookup(CategoryApi::class.java)
    @get:JvmName("serviceIProperty")
    val serviceI: CategoryApi get() = lookup(CategoryApi::class.java)
    @JvmStatic fun getServiceJ(): StallConfigApi = lookup(StallConfigApi::class.java)
    @get:JvmName("serviceJProperty")
    val serviceJ: StallConfigApi get() = lookup(StallConfigApi::class.java)
    @JvmStatic fun getServiceL(): BatchFinanceApi = lookup(BatchFinanceApi::class.java)
    @JvmStatic fun getServiceP(): ProductApi = lookup(ProductApi::class.java)
    @JvmStatic fun getServiceR(): OrderApi = lookup(OrderApi::class.java)
    @get:JvmName("serviceRProperty")
    val serviceR: OrderApi get() = lookup(OrderApi::class.java)
    /**
     * getServiceS, serviceS, getProductService, getReportService, getStockService and createApi
     * all resolve api.ProductApi.
     */
    @JvmStatic fun getServiceS(): api.ProductApi = lookup(api.ProductApi::class.java)
    @get:JvmName("serviceSProperty")
    val serviceS: api.ProductApi get() = lookup(api.ProductApi::class.java)
    @JvmStatic fun getServiceT(): AdApi = lookup(AdApi::class.java)
    @JvmStatic fun getServiceU(): SettlementApi = lookup(SettlementApi::class.java)
    @JvmStatic fun getServiceV(): CashierStatApi = lookup(CashierStatApi::class.java)
    @JvmStatic fun getServiceW(): SupplierApi = lookup(SupplierApi::class.java)
    @JvmStatic fun getServiceY(): LoginApi = lookup(LoginApi::class.java)
    @JvmStatic fun getShareService(): StallConfigApi = lookup(StallConfigApi::class.java)
    @JvmStatic fun getSpendService(): CashierStatApi = lookup(CashierStatApi::class.java)
    @JvmStatic fun getStatService(): StallConfigApi = lookup(StallConfigApi::class.java)
    @JvmStatic fun getStatisticsApi(): StallConfigApi = lookup(StallConfigApi::class.java)
    @JvmStatic fun getStatisticsService(): CashierStatisticsApi = lookup(CashierStatisticsApi::class.java)
    @JvmStatic fun getStockApi(): StorageApi = lookup(StorageApi::class.java)
    @JvmStatic fun getStockService(): api.ProductApi = lookup(api.ProductApi::class.java)
    @JvmStatic fun getSupplierService(): SupplierApi = lookup(SupplierApi::class.java)
    /**
     * These non-static functions need INSTANCE when called from Java.
     */
    fun createApi(): api.ProductApi = lookup(api.ProductApi::class.java)
    fun deliveryApi(): CartMemoOperationApi = lookup(CartMemoOperationApi::class.java)
    fun handoverApi(): CashierStatApi = lookup(CashierStatApi::class.java)
    fun memoApi(): OrderApi = lookup(OrderApi::class.java)
    fun updateApi(): ProductApi = lookup(ProductApi::class.java)
    /**
     * The property storageApi already compiles to getStorageApi() on the JVM, so this function is
     * renamed to avoid a platform declaration clash. It returns the lazily cached instance rather
     * than calling lookup.
     */
    @JvmName("storageApiFun") fun getStorageApi() = storageApi
    @JvmName("customerApiFun") fun getCustomerApi() = customerApi
    @JvmName("categoryApiFun") fun getCategoryApi() = categoryApi
    @JvmName("cartMemoApiFun") fun getCartMemoApi() = cartMemoApi
    @JvmName("batchApiFun") fun getBatchApi() = batchApi
    @JvmName("productApiFun") fun getProductApi() = productApi
    @JvmName("orderApiFun") fun getOrderApi() = orderApi
    @JvmName("settlementApiFun") fun getSettlementApi() = settlementApi
    /**
     * This returns printApi, so its inferred type is CashierStatisticsApi.
     */
    @JvmName("printApiFun") fun getPrintApi() = printApi
    /**
     * Kotlin allows a function and a property with the same name. This function's JVM name is
     * categoryApi, which does not clash with the property's getter, getCategoryApi.
     */
    fun categoryApi() = categoryApi
    fun orderApi() = orderApi
}
