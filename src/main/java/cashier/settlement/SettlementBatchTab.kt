/*
 * Bundles one settlement tab's key, selection flag, page URL, web view, header, batch-name label
 * and optional tab-strip views.
 */
package cashier.settlement

import android.view.View
import android.widget.TextView
import com.cydatra.cxm.webview.view.X5WebViewLayout

class SettlementBatchTab(
    val key: String,
    var selected: Boolean,
    var webUrl: String,
    val webViewLayout: X5WebViewLayout,
    val headerView: View,
    val batchInfo: TextView,
    val tabViews: TabViewHolder?
)
