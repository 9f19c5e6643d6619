/*
 * Shows short toasts from any thread by posting a task to a Handler on the main looper. The one
 * shared instance comes from getInstance, which reads it from a holder object.
 */
package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

class ToastHelper {

    fun showToast(context: Context, message: String?) {
        mainHandler.post(ShowToastTask(context, message))
    }

    class ShowToastTask(private val context: Context, private val message: String?) : Runnable {
        override fun run() {
            // Uses the application context rather than the caller's, although the task still holds
            // the passed context until it runs.
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    private object SingletonHolder {
        private val instance = ToastHelper()

        fun getInstance(): ToastHelper {
            return instance
        }
    }

    companion object {
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        fun getInstance(): ToastHelper = SingletonHolder.getInstance()
    }
}
