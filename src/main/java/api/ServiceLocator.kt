/*
 * Gives process-wide access to two registry-backed services through lazy properties. Each provider
 * gets the application instance, takes its service registry and requests one interface, so each
 * lookup runs only on the first read.
 */
package api

import app.api.SaleStatApi
import app.startup.ServiceRegistry
import com.cydatra.cxm.caixm.base.MyApplication

object ServiceLocator {
    @JvmField
    val statService: Lazy<BatchApi> = lazy(StatServiceProvider())

    @JvmField
    val printService: Lazy<SaleStatApi> = lazy(PrintServiceProvider())

    /**
     * Triggers the print service lookup on the first call and returns the cached instance
     * afterwards.
     */
    @JvmStatic
    fun getPrintService(): SaleStatApi = printService.value

    private class StatServiceProvider : Function0<BatchApi> {
        override fun invoke(): BatchApi {
            val app = MyApplication.Companion2.getInstance()
            return app.getManager(ServiceRegistry::class.java).getService(BatchApi::class.java)
        }
    }

    private class PrintServiceProvider : Function0<SaleStatApi> {
        override fun invoke(): SaleStatApi {
            val app = MyApplication.Companion2.getInstance()
            return app.getManager(ServiceRegistry::class.java).getService(SaleStatApi::class.java)
        }
    }
}
