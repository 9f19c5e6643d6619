/*
 * Manages a horizontal list of images whose last entry is an "add" tile, and uploads new images
 * picked from the camera or the gallery. Item type 0 holds an image URL and type 1 marks the add
 * tile. A picked image comes back through the result launcher, is read into bytes on a background
 * executor, and is sent as a multipart part to uploadFile with requestCode. The returned URL is
 * inserted just before the add tile, and the counter is refreshed. setupImages must run first,
 * because the other list methods cast the list's adapter to ImageUploadAdapter.
 */
package com.cydatra.cxm.caixm.base.file

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.view.widget.ImageUploadAdapter
import com.cydatra.cxm.caixm.databinding.CommonUploadImgsBinding
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import app.product.UrlItem
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.github.dhaval2404.imagepicker.ImagePicker
import pro.cn.com.common.log.LogUtil
import app.ui.uploadFile
import app.util2.ImageIoUtil
import app.util2.TaskExecutor
import app.util2.ToastUtil
import app.util2.setHorizontalLinearLayoutManager
import java.io.File
import java.io.InputStream
import java.util.UUID

abstract class FileUploadSupportDialogFragment<VB : ViewBinding>(
    private val requestCode: Int,
    fullScreen: Boolean
) : FullDialogFragment<VB>(fullScreen) {
    /* ---------------------------- finds ---------------------------- */

    abstract fun requireBinding(): CommonUploadImgsBinding

    /* ---------------------------- values ---------------------------- */

    fun getImageUrls(): List<String> {
        // Keeping only type-0 items drops the add tile, whose URL is empty.
        return (requireBinding().fileList.adapter as ImageUploadAdapter).data.filter { it.itemType == 0 }.map { it.url }
    }

    /* ---------------------------- methods ---------------------------- */

    @SuppressLint("NotifyDataSetChanged")
    fun setupImages(images: List<String>?) = requireBinding().fileList.run {
        setHorizontalLinearLayoutManager()
        addItemDecoration(
            SpaceItemDecoration(
                0,
                requireContext().resources.getDimension(R.dimen.common_length_size_12).toInt(),
                0,
                0
            )
        )

        val adapter = ImageUploadAdapter(true)
        // Removing by position and then redrawing the whole list keeps the add tile last, and the
        // counter then shows the new count.
        adapter.setOnItemChildClickListener { clickedAdapter, view, pos ->
            if (R.id.ivClean == view.id) {
                clickedAdapter.data.removeAt(pos)
                clickedAdapter.notifyDataSetChanged()
                updateCounter()
            }
        }
        // For example, ["a","b"] becomes [(0,a), (0,b), (1,"")], while null or empty input yields
        // only the add tile.
        adapter.setList(images.orEmpty().map { UrlItem(0, it) }.toMutableList().apply { add(UrlItem(1, "")) })
        adapter.setOnItemClickListener { _, _, pos ->
            if (!isLoaded || isActive) return@setOnItemClickListener
            if (adapter.getItem(pos).itemType == 1) {
                // With nine images the list holds ten items, and the add tile stays visible, but
                // tapping it only shows a toast.
                if (adapter.data.count { it.itemType == 0 } >= 9) {
                    ToastUtil.showShort("最多上传9张")
                    return@setOnItemClickListener
                }
                showChooseDialog()
            } else {
                // Image items always come before the add tile, so pos also indexes the filtered
                // URL array sent in the local broadcast.
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(
                        Intent("com.cydatra.cxm.app.system.detail.imagelist").putExtras(
                            bundleOf(
                                "BUNDLE_IMAGE_LIST" to adapter.data.filter { it.itemType == 0 }
                                    .map { it.url }.toTypedArray(),
                                "BUNDLE_IMAGE_LIST_POSTION" to pos,
                            )
                        )
                    )
            }
        }
        this.adapter = adapter
        updateCounter()
    }

    /**
     * The launcher is registered as a property initializer, which runs while the fragment is
     * constructed, before it is created; showChooseDialog launches it later.
     */
    private val imagePickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onImagePickResult(result)
        }

    fun onImagePickResult(result: ActivityResult) {
        val resultCode: Int = result.resultCode
        val data: Intent? = result.data
        // RESULT_OK uploads the returned URI, and a missing URI shows a toast; a cancel or any
        // other code is ignored silently.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val uri: Uri? = data?.data
                if (uri != null) {
                    uploadFile(uri)
                } else {
                    showToast("未上传文件，请重试")
                }
            }
            // Error result reported by the image picker
            64 -> showToast("请检查相机或授权后重试")
            else -> {}
        }
    }

    /* ---------------------------- methods ---------------------------- */

    private fun uploadFile(useImageData: Uri) {
        // The loading message is shown before the background work, and the read-failure branch
        // below dismisses it.
        showMessage("上传中...")
        TaskExecutor.getInstance().execute {
            // The UUID without dashes gives 32 hex characters, and the part is always named with a
            // .jpg extension whatever the real format is.
            val filename = UUID.randomUUID().toString().replace("-", "")
            var fileData: MultipartBody.Part? = null
            var ins: InputStream? = null
            try {
                // If the resolver returns a null stream, the !! throws, the catch logs it and
                // fileData stays null.
                ins = requireContext().contentResolver.openInputStream(useImageData)!!
                val bytes = ImageIoUtil.readStreamBytes(ins)
                fileData = MultipartBody.Part.createFormData("file", "$filename.jpg", bytes.toRequestBody())
            } catch (e: Exception) {
                LogUtil.e("UploadFile", "Read local file error.", e)
            } finally {
                try {
                    ins?.close()
                } catch (e: Exception) {
                    LogUtil.e("UploadFile", "Close file error.", e)
                }
            }
            // A null fileData covers both an open failure and a read failure, so this one check
            // handles both.
            if (fileData == null) {
                dismissLoading()
                showToast("不能访问文件，请重试")
                return@execute
            }
            // The requestCode given to the constructor is passed through, and each URL the
            // callback receives is appended to the list.
            uploadFile(requestCode, fileData) { addImage(it) }
        }
    }

    fun addImage(url: String) {
        insertImage(url)
        updateCounter()
    }

    /* ---------------------------- methods ---------------------------- */

    fun showChooseDialog() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_choose_upload_file, null)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_choose_image_provider)
            .setView(view)
            .setNegativeButton("取消", null)
            .show()
        try {
            // button2 is the dialog's negative button, and its text is set again after show(),
            // inside a guard that only logs if this fails.
            dialog.findViewById<TextView>(android.R.id.button2)?.text = "取消"
        } catch (e: Exception) {
            LogUtil.d("ShoppingCartFragment", "Set cancel text error.")
        }

        view.findViewById<View>(R.id.lytCameraPick).setOnClickListener {
            // Captured images are saved under cacheDir/ImagePicker, and the picker intent arrives
            // in a callback, which launches it and then closes the chooser.
            ImagePicker.with(requireActivity()).cameraOnly()
                .saveDir(File(requireContext().cacheDir, "ImagePicker"))
                .createIntent {
                    imagePickLauncher.launch(it)
                    dialog.dismiss()
                }
        }
        view.findViewById<View>(R.id.lytGalleryPick).setOnClickListener {
            ImagePicker.with(requireActivity()).galleryOnly()
                .saveDir(File(requireContext().cacheDir, "ImagePicker"))
                .createIntent {
                    imagePickLauncher.launch(it)
                    dialog.dismiss()
                }
        }
    }

    /* ---------------------------- methods ---------------------------- */

    fun updateCounter() {
        requireBinding().apply {
            val adapter = fileList.adapter as ImageUploadAdapter
            // For example, three images and the add tile show "3/9".
            uploadCount.text = "${adapter.data.count { it.itemType == 0 }}/9"
        }
    }

    fun insertImage(url: String) = requireBinding().fileList.run {
        val adapter = adapter as ImageUploadAdapter
        val data = adapter.data
        // Inserting at size-1 puts the image before the add tile, so [a, +] becomes [a, b, +];
        // this relies on the add tile that setupImages appends.
        data.add(data.size - 1, UrlItem(0, url))
        adapter.setList(data)
        // The last position is the add tile, so scrolling there also brings the new image next to
        // it into view.
        scrollToPosition(adapter.data.size - 1)
    }
}
