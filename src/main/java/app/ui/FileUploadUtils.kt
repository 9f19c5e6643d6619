package app.ui

import app.api.ServiceLocator
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import okhttp3.MultipartBody

fun FullView.uploadFile(type: Int, filePart: MultipartBody.Part?, responseFileUploadCallBack: (String) -> Unit) {
    // With no part, no request is made, so the loading indicator is dismissed here.
    filePart ?: run {
        dismissLoading()
        showToast("不能访问文件，请重试")
        return
    }
    // Uploads one multipart part through fileService and hands the first returned string to the
    // callback.
    ServiceLocator.fileService.uploadFile(type, filePart)
        .enqueue(object: ListCallback<String>(true, this) {
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun onListResult(call: CallHolder?, result: MutableList<String>) {
                // Only the first returned string is passed on; an empty list shows a failure toast
                // instead.
                if(result.isNotEmpty()) {
                    responseFileUploadCallBack(result[0])
                } else {
                    showToast("上传文件不成功，请重试")
                }
            }
        })
}
