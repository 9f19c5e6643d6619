/*
 * Callback whose result handler is empty, so a request such as the memo unlock sent on dismiss
 * gets no handling here.
 */
package com.cydatra.cxm.caixm.supercashier.home.pay

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.BaseCallback

class OrderCallback : BaseCallback<ComposeStabilityMarker>() {
    // 返回结果无需处理
    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
    }
}
