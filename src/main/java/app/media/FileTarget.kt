/*
 * Gives Glide a file target that does nothing. Every lifecycle and load callback is empty, no
 * request is kept, and the requested size is Glide's original-size marker. The class is open so
 * that subclasses can override onResourceReady to receive the downloaded file.
 */
package app.media

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.Target as ResourceTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition
import java.io.File

open class FileTarget : ResourceTarget<File> {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {}
    override fun onLoadStarted(placeholder: Drawable?) {}
    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onLoadFailed(errorDrawable: Drawable?) {}
    override fun setRequest(request: Request?) {}
    override fun getRequest(): Request? = null
    /**
     * Int.MIN_VALUE is Glide's original-size value, so the file is requested without scaling.
     */
    override fun getSize(cb: SizeReadyCallback) { cb.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE) }
    override fun removeCallback(cb: SizeReadyCallback) {}
    override fun onStart() {}
    override fun onStop() {}
    override fun onDestroy() {}
}
