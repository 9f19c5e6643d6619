// Stand-in for the image picker library's (obfuscated) entry the H5 pages use: a_2.a.a(activity)
// gives a builder; j(dir) sets the save folder, h() picks from the gallery, e() takes a photo,
// g { intent -> } hands over the intent to launch.
package app.switchmap

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import java.io.File

class a_2 {
    class Factory {
        fun a(activity: Activity): Builder = Builder()
    }

    class Builder {
        private var gallery = false

        fun j(dir: File): Builder = this

        fun h(): Builder { gallery = true; return this }

        fun e(): Builder { gallery = false; return this }

        fun g(onIntent: (Intent) -> Unit) {
            onIntent(if (gallery) Intent(Intent.ACTION_GET_CONTENT).setType("image/*") else Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        }
    }

    companion object {
        @JvmField
        val a = Factory()
    }
}
