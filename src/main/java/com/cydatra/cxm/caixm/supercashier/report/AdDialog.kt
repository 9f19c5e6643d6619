/*
 * Full-screen dialog that loads a given URL in a web view and bridges the page to native code
 * through AndroidH5Handler. When the page sends a "takePhoto" action, the request's type is stored
 * and an image picker is started through the activity-result launcher. The chosen image is
 * re-encoded as JPEG and uploaded through TaskExecutor. The uploaded path and the same type are
 * then sent back to the page with postMessage. The page can close the dialog or hide the native
 * close button, and the launcher is unregistered on dismiss.
 */
package com.cydatra.cxm.caixm.supercashier.report

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.databinding.DialogAdLayoutBinding
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.ActionListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.PageCloseListener
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import permission.PermissionHelper
import app.switchmap.a_2
import app.ui.uploadFile
import app.util2.ImageIoUtil
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import jsbridge.AppLifecycleHook
import pro.cn.com.common.log.LogUtil
import app.model2.AddStockVo
import photo.PhotoUploadRequest as PhotoRequest
import java.io.File
import java.io.InputStream
import java.util.UUID

class AdDialog(private val url: String) : BaseFragmentDialog<DialogAdLayoutBinding>() {

    private lateinit var androidH5Handler: AndroidH5Handler
    /**
     * This is registered as a field initializer so that registration happens before the fragment
     * is created, as the Activity Result API requires. Every picker result, whatever its code,
     * goes to handleImageResult.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        handleImageResult(result)
    }
    /**
     * Type of the last photo request, defaulting to 1. It selects the picker mode, decides whether
     * a failure code leads to a camera permission request, and is sent back to the page in
     * AddStockVo.
     */
    private var pickerType = 1

    private fun initWebView() {
        val webView = binding.webViewLayout.webView
        androidH5Handler = AndroidH5Handler(this, mBaseDialogView, webView)
        // Only the "takePhoto" action is handled; any other action string is ignored.
        androidH5Handler.mActionListener = (object : ActionListener {
            override fun onAction(action: String, jsonObj: String) {
                if ("takePhoto" == action) {
                    val photoRequest: PhotoRequest = JsonUtil2.fromJson(jsonObj, PhotoRequest::class.java)
                    openImagePicker(photoRequest)
                }
            }
        })
        androidH5Handler.mOnCloseListener = (object : PageCloseListener {
            override fun onClose() {
                // isLoaded() guards both callbacks, so bridge calls that arrive while it returns
                // false leave the dialog and the close button untouched.
                if (isLoaded()) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onPageCompleted() {
                if (isLoaded()) {
                    binding.closeLayout.visibility = View.GONE
                }
            }
        })
        // 生命周期订阅
        lifecycle.addObserver(androidH5Handler)
        OrderPrintUtils.initX5WebView(webView)
        // The page reaches the handler as the JavaScript object "h5Handler". The interface is
        // added before loadUrl so that it is present when the page starts.
        webView.addJavascriptInterface(androidH5Handler, "h5Handler")
        webView.loadUrl(url)
        binding.closeLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun shouldShowPrintPopup() = false

    /**
     * context?.run skips the picker entirely when the fragment has no context. The builder gets an
     * "ImagePicker" folder under the cache directory; a pickerType of 2 selects h() and any other
     * value selects e(). The value handed to the g callback is launched with launcher, so its
     * result returns through handleImageResult.
     */
    private fun openImagePicker(photoRequest: PhotoRequest) {
        pickerType = photoRequest.type
        context?.run {
            val builder = a_2.a.a(requireActivity())
                .j(File(cacheDir, "ImagePicker"))
            if (2 == pickerType) {
                builder.h()
            } else {
                builder.e()
            }
            builder.g {
                launcher.launch(it)
            }
        }
    }

    /**
     * Result codes other than RESULT_OK and 64, such as a cancel, fall through the when and do
     * nothing. A successful result with no data Uri shows a retry toast instead of uploading.
     */
    private fun handleImageResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val data = result.data
                val uri: Uri? = data?.data
                uri?.run {
                    uploadImage(uri)
                } ?: run {
                    showToast("未上传文件，请重试")
                }
            }

            // 64：图片选择器返回的错误码
            64 -> {
                // Only camera mode (pickerType 1) is tied to a missing CAMERA permission, which is
                // then requested with request code 0. Nothing retries afterwards, so the page has
                // to send the photo action again.
                if (1 == pickerType && !PermissionHelper.hasPermission(requireContext(), Manifest.permission.CAMERA)) {
                    showToast("请开启相机权限后重试")
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), 0)
                } else {
                    showToast("未上传文件，请稍后重试")
                }
            }
        }
    }

    /**
     * The loading message is shown on the calling thread, while reading, encoding and uploading
     * run through TaskExecutor.
     */
    private fun uploadImage(uri: Uri) {
        showMessage("上传中...")
        TaskExecutor.getInstance().execute {
            uploadFile(uri)
        }
    }

    /**
     * The multipart "file" part is named with a random UUID stripped of its hyphens plus ".jpg",
     * so the 36-character UUID becomes a 32-character name. If openInputStream returns null, the
     * !! throws and the catch logs it. In that case, or on any read or encode error, filePart
     * stays null and the user sees a toast. The stream is closed in finally in every case.
     */
    private fun uploadFile(uri: Uri) {
        // 本地文件
        val uuid = UUID.randomUUID().toString()
        var targetName = uuid
        targetName = targetName.replace("-", "")
        val suffix = ".jpg"
        var inputStream: InputStream? = null
        var filePart: MultipartBody.Part? = null
        try {
            inputStream = requireContext().contentResolver.openInputStream(uri)!!
            val jpegData = ImageIoUtil.decodeStreamToJpeg(inputStream, 2 * 1024 * 1024)
            val body: RequestBody = jpegData.toRequestBody()
            filePart = MultipartBody.Part.createFormData("file", targetName + suffix, body)
        } catch (e: Exception) {
            LogUtil.e("UploadFile", "Read local file error.", e)
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                LogUtil.e("UploadFile", "Close file error.", e)
            }
        }
        if (filePart == null) {
            dismissLoading()
            showToast("不能访问文件，请重试")
            return
        }
        // The first argument 3 is passed through as given. On success the callback receives the
        // stored path and pairs it with the current pickerType.
        uploadFile(3,
            filePart, { path ->
                val addStockVo = AddStockVo(pickerType, path)
                val json = JsonUtil2.toJson(addStockVo)
                // Each double quote becomes a backslash followed by a quote before the JSON is
                // passed as the postMessage argument, so {"a":1} turns into {\"a\":1}.
                val certificateJson = json.replace("\"", "\\\"")
                AppLifecycleHook.callJsFunction(binding.webViewLayout.webView, "postMessage", certificateJson)
            })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Unregistering releases the launcher's registration, so no later picker result is
        // delivered to this dialog after it closes.
        launcher.unregister()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // The window is centred and sized to the full screen width and height from
            // PrinterUtils, with a transparent background and no dim. This runs on every onStart,
            // so the size is reapplied each time the dialog becomes visible.
            window?.run {
                attributes.gravity = Gravity.CENTER
                attributes.width = PrinterUtils.getScreenWidth(requireContext())
                attributes.height = PrinterUtils.getScreenHeight(requireContext())
                setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent)))
                setDimAmount(0f)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

}
