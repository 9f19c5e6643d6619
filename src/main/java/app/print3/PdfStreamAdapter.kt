/*
 * Feeds an already rendered document stream to the Android print framework. onLayout accepts the
 * job only when scaleToFit is true, and then reports one document named ORDER. onWrite runs
 * writeStream on TaskExecutor, which copies the whole stream into the destination descriptor. The
 * stream is closed after the first write attempt, so each adapter can serve only one write.
 */
package app.print3

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import app.util2.TaskExecutor

import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class PdfStreamAdapter(val inputStream: InputStream, val scaleToFit: Boolean) :
    PrintDocumentAdapter() {
    companion object {
        fun writeStream(
            fd: ParcelFileDescriptor?,
            adapter: PdfStreamAdapter,
            callback: WriteResultCallback?
        ) {
            var os: OutputStream? = null
            try {
                os = FileOutputStream(fd?.fileDescriptor)
                adapter.inputStream.copyTo(os)
                // The pages requested in onWrite are not passed in, so success always reports
                // every page.
                callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception during opening or copying is reported to the callback with its
                // message.
                callback?.onWriteFailed(e.message)
            } finally {
                // Both streams are closed whether the copy succeeded or failed.
                try {
                    adapter.inputStream.close()
                    os?.close()
                } catch (ignored: IOException) {
                    ignored.printStackTrace()
                }
            }
        }
    }

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        metadata: Bundle?
    ) {
        if (!scaleToFit) {
            callback?.onLayoutFailed("暂不支持此尺寸")
            return
        }
        // Respond to cancellation request
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            callback?.onLayoutCancelled()
            return
        }
        val docInfo: PrintDocumentInfo =
            PrintDocumentInfo.Builder("ORDER").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build()
        callback?.onLayoutFinished(
            docInfo, false
        )
    }

    override fun onWrite(
        pages: Array<out PageRange>?, destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?, callback: WriteResultCallback?
    ) {
        TaskExecutor.getInstance().execute { writeStream(destination, this, callback) }
    }
}
