// Stand-in for com.github.dhaval2404:imagepicker (not served on Maven Central): only the builder calls
// the cart makes. createIntent hands back the system camera or gallery intent.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import java.io.File

class ImagePicker {
    companion object {
        const val RESULT_ERROR = 64

        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }

    class Builder(private val activity: Activity) {
        private var camera = false
        private var saveDir: File? = null

        fun cameraOnly(): Builder = apply { camera = true }

        fun galleryOnly(): Builder = apply { camera = false }

        fun saveDir(file: File): Builder = apply { saveDir = file }

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = if (camera) Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            else Intent(Intent.ACTION_PICK).setType("image/*")
            onResult(intent)
        }
    }
}
