/*
 * Callback for settlement share requests whose result handler does nothing, so a successful
 * response has no effect here.
 */
package cashier.settlement

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder

/**
 * No-op callback for settlement sharing requests.
 */
class ShareSettlementCallback : BaseCallback<ComposeStabilityMarker>() {
    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {}
}
