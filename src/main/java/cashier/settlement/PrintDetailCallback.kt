package cashier.settlement

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.settlement.OldCashierSettlementFrag

/**
 * Minimal callback that hides loading when a cloud settlement print request completes.
 */
class PrintDetailCallback(
    private val frag: OldCashierSettlementFrag
) : BaseCallback<ComposeStabilityMarker>() {

    /**
     * This dismisses the loading that the cloud settlement print shows before enqueuing.
     * onResponseResult does nothing.
     */
    override fun onResponseNoStatus() {
        frag.dismissLoading()
    }

    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
    }
}
