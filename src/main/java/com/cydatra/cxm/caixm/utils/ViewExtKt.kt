/*
 * Adds two View extensions: one sends an analytics event and ignores its outcome, and one shows or
 * hides a view by permission code.
 */
package com.cydatra.cxm.caixm.utils

import android.view.View
import app.api.ServiceLocator
import app.ui.CheckableView
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder

fun CheckableView.postShopEvent(event: AnalyticsEvent) {
    // All three callback methods are empty, so a success, an error code or a network failure has
    // no effect on the view.
    ServiceLocator.getApiService().recordBuriedPointLog(event).enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this@postShopEvent) {
        override fun onResponseResult(call: CallHolder, response: ComposeStabilityMarker?) {}
        override fun handException(errorCode: String, msg: String) {}
        override fun onNetworkFail(call: CallHolder, t: Throwable) {}
    })
}

fun View.setPermissionVisibility(permissionCode: String) {
    // GONE rather than INVISIBLE, so a view without the permission also takes no layout space.
    visibility = if (PermissionManager.getInstance().hasPermissionCode(permissionCode)) View.VISIBLE else View.GONE
}
