@file:JvmName("ServiceLocator")

package app.api

import api.BatchApi
import api.CategoryApi
import api.StorageApi
import api.SupplierApi
import app.cashier.api.BatchFinanceApi
import app.cashier.api.CashierStatisticsApi
import app.startup.ServiceRegistry
import com.cydatra.cxm.caixm.base.MyApplication

// 服务定位器

// 懒加载服务实例（使用lazy实现线程安全的懒加载）
private val lazyStorageApi = lazy {
    // 通过ServiceRegistry获取StorageApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(StorageApi::class.java)
}
/**
 * Each getter reads a lazy in the default synchronized mode, so after one successful
 * ServiceRegistry lookup every thread gets the same cached instance. The first read calls
 * MyApplication.getApp(), so these properties must not be read before the application is
 * available. If a lookup throws, nothing is cached and the next read tries again. Because of the
 * file's JvmName, Java callers use ServiceLocator.getStorageApi() and the like.
 */
val storageApi: StorageApi  // 存储服务接口
    get() = lazyStorageApi.value

private val lazyAccountsActApi = lazy {
    // 通过ServiceRegistry获取AccountsActApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(AccountsActApi::class.java)
}
val accountsActApi: AccountsActApi  // 账户服务接口
    get() = lazyAccountsActApi.value

private val lazyCustomerApi = lazy {
    // 通过ServiceRegistry获取CustomerApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CustomerApi::class.java)
}
/**
 * Customer lookups are split across customerApi, customerCategoryApi, creditCustomerApi and
 * cashierCustomerApi. Each is a separate type with its own lazy.
 */
val customerApi: CustomerApi  // 客户服务接口
    get() = lazyCustomerApi.value

private val lazyCustomerCategoryApi = lazy {
    // 通过ServiceRegistry获取CustomerCategoryApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CustomerCategoryApi::class.java)
}
val customerCategoryApi: CustomerCategoryApi // 客户分类服务接口
    get() = lazyCustomerCategoryApi.value

private val lazyCreditCustomerApi = lazy {
    // 通过ServiceRegistry获取CreditCustomerApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CreditCustomerApi::class.java)
}
val creditCustomerApi: CreditCustomerApi
    get() = lazyCreditCustomerApi.value

private val lazyCartMemoOperationApi = lazy {
    // 通过ServiceRegistry获取CartMemoOperationApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CartMemoOperationApi::class.java)
}
val cartMemoOperationApi: CartMemoOperationApi
    get() = lazyCartMemoOperationApi.value

private val lazyCashierProductApi = lazy {
    // 通过ServiceRegistry获取CashierProductApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CashierProductApi::class.java)
}
val cashierProductApi: CashierProductApi
    get() = lazyCashierProductApi.value

private val lazyPreOrderPrintApi = lazy {
    // 通过ServiceRegistry获取PreOrderPrintApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(PreOrderPrintApi::class.java)
}
val preOrderPrintApi: PreOrderPrintApi  // 预约单打印服务接口
    get() = lazyPreOrderPrintApi.value

private val lazyCategoryApi = lazy {
    // 通过ServiceRegistry获取CategoryApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CategoryApi::class.java)
}
val categoryApi: CategoryApi
    get() = lazyCategoryApi.value

private val lazyStallConfigApi = lazy {
    // 通过ServiceRegistry获取StallConfigApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(StallConfigApi::class.java)
}
val stallConfigApi: StallConfigApi
    get() = lazyStallConfigApi.value

private val lazyCartMemoApi = lazy {
    // 通过ServiceRegistry获取CartMemoApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CartMemoApi::class.java)
}
val cartMemoApi: CartMemoApi  // 购物备忘录服务接口
    get() = lazyCartMemoApi.value

private val lazyBatchFinanceApi = lazy {
    // 通过ServiceRegistry获取BatchFinanceApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(BatchFinanceApi::class.java)
}
/**
 * BatchFinanceApi comes from app.cashier.api while BatchApi comes from api, so they are two
 * separate lookups.
 */
val batchFinanceApi: BatchFinanceApi
    get() = lazyBatchFinanceApi.value

private val lazyBatchApi = lazy {
    // 通过ServiceRegistry获取BatchApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(BatchApi::class.java)
}
val batchApi: BatchApi
    get() = lazyBatchApi.value

private val lazyCashierCustomerApi = lazy {
    // 通过ServiceRegistry获取app.cashier.api.CustomerApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(app.cashier.api.CustomerApi::class.java)
}
/**
 * This is app.cashier.api.CustomerApi, a different type from the one behind customerApi. It has
 * its own lazy and its own registry lookup, so the two never share an instance.
 */
val cashierCustomerApi: app.cashier.api.CustomerApi
    get() = lazyCashierCustomerApi.value

private val lazyCashierStatisticsApi = lazy {
    // 通过ServiceRegistry获取CashierStatisticsApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CashierStatisticsApi::class.java)
}
/**
 * CashierStatisticsApi is imported from app.cashier.api and is a different type from
 * CashierStatApi below. Each is cached separately.
 */
val cashierStatisticsApi: CashierStatisticsApi
    get() = lazyCashierStatisticsApi.value

private val lazyProductApi = lazy {
    // 通过ServiceRegistry获取ProductApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(ProductApi::class.java)
}
val productApi: ProductApi
    get() = lazyProductApi.value

private val lazyOrderReopenApi = lazy {
    // 通过ServiceRegistry获取OrderReopenApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(OrderReopenApi::class.java)
}
val orderReopenApi: OrderReopenApi
    get() = lazyOrderReopenApi.value

private val lazyOrderApi = lazy {
    // 通过ServiceRegistry获取OrderApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(OrderApi::class.java)
}
val orderApi: OrderApi
    get() = lazyOrderApi.value

private val lazyApiProductApi = lazy {
    // 通过ServiceRegistry获取api.ProductApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(api.ProductApi::class.java)
}
/**
 * The qualified api.ProductApi keeps this apart from the ProductApi behind productApi. Each type
 * is looked up and cached on its own.
 */
val apiProductApi: api.ProductApi
    get() = lazyApiProductApi.value

private val lazyAdApi = lazy {
    // 通过ServiceRegistry获取AdApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(AdApi::class.java)
}
val adApi: AdApi
    get() = lazyAdApi.value

private val lazySettlementApi = lazy {
    // 通过ServiceRegistry获取SettlementApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(SettlementApi::class.java)
}
val settlementApi: SettlementApi
    get() = lazySettlementApi.value

private val lazyCashierStatApi = lazy {
    // 通过ServiceRegistry获取CashierStatApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(CashierStatApi::class.java)
}
val cashierStatApi: CashierStatApi
    get() = lazyCashierStatApi.value

private val lazySupplierApi = lazy {
    // 通过ServiceRegistry获取SupplierApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(SupplierApi::class.java)
}
val supplierApi: SupplierApi
    get() = lazySupplierApi.value

private val lazyPrintApi = lazy {
    // 通过ServiceRegistry获取PrintApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(PrintApi::class.java)
}
val printApi: PrintApi
    get() = lazyPrintApi.value

private val lazyLoginApi = lazy {
    // 通过ServiceRegistry获取LoginApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(LoginApi::class.java)
}
val loginApi: LoginApi
    get() = lazyLoginApi.value

private val lazyBasketRecordApi = lazy {
    // 通过ServiceRegistry获取BasketRecordApi服务实例
    MyApplication.getApp().getManager(ServiceRegistry::class.java)
        .getService(BasketRecordApi::class.java)
}
val basketRecordApi: BasketRecordApi  // 购物篮记录服务接口
    get() = lazyBasketRecordApi.value
