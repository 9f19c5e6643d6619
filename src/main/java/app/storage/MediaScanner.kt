/*
 * Asks the system media scanner to scan one path. Constructing the object connects at once,
 * onMediaScannerConnected requests the scan, and onScanCompleted disconnects and then calls the
 * optional callback.
 */
package app.storage

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

class MediaScanner(
    context: Context?,
    private val path: String,
    private val callback: ScanCallback?
) : MediaScannerConnection.MediaScannerConnectionClient {

    interface ScanCallback {
        fun onComplete()
    }

    private val connection = MediaScannerConnection(context, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(path, null)
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        connection.disconnect()
        callback?.onComplete()
    }
}
