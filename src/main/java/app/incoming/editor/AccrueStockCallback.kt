/*
 * Callback for the analytics request sent when the accumulate button is clicked; it ignores every
 * result, business error and network failure, so the request never changes the editor.
 */
package app.incoming.editor

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingEditorFragment

internal class AccrueStockCallback(
    fragment: BatchIncomingEditorFragment?,
) : BaseCallback<ComposeStabilityMarker>(true, fragment) {
    override fun onResponseResult(callData: CallHolder?, t: ComposeStabilityMarker?) = Unit

    override fun handException(errorCode: String?, errorMsg: String?) = Unit

    override fun onNetworkFail(errorCode: String?, errorMsg: String?) = Unit
}
