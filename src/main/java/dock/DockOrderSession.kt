package dock

import android.app.Application
import app.init.AppLifecycleCallback

/**
 * The memo numbers a batch's "handle dock" hands to the dock order centre. Emptied at logout.
 */
class DockOrderSession : AppLifecycleCallback {
    var orderNoList: List<String>? = null

    override fun init(application: Application) {}

    override fun release(application: Application) {
        orderNoList = null
    }
}
