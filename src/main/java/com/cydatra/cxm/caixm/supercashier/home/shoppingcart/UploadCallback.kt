/*
 * Receives the result of a file upload from the cart's remark dialog and posts the first returned
 * relative URL as an ImageUrl event.
 */
package com.cydatra.cxm.caixm.supercashier.home.shoppingcart

import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.utils.EventBusHelper
import app.image.ImageUrl
import pro.cn.com.common.log.LogUtil

class UploadCallback(
    private val fragment: ShoppingCartFragment,
    private val token: String
) : ListCallback<String>(true, fragment) {

    override fun onListResult(callHolder: CallHolder?, result: List<String>) {
        // check if remark dialog has been reset or not
        if (token != fragment.uploadDialogToken) {
            LogUtil.w(ShoppingCartFragment.TAG, "Remark dialog is changed, forbidden to upload file.")
            return
        }

        if (result.isNotEmpty()) {
            val relativeUrl = result[0]
            EventBusHelper.getInstance().post(ImageUrl(relativeUrl))
        } else {
            fragment.showToast("上传文件不成功，请重试")
        }
    }

    override fun onResponseNoStatus() {
        fragment.dismissLoading()
    }

}
