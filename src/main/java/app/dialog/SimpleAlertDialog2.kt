/*
 * Shows a message dialog whose right button and close icon both just dismiss it, with no callback
 * to the caller.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cydatra.cxm.caixm.R

class SimpleAlertDialog2(
    context: Context,
    msgList: String
) : Dialog(context, R.style.simple_alert_dialog) {

    private val message = msgList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_dialog4editinventory)
        // The text is set in onCreate, so it is in place when the dialog first appears.
        findViewById<TextView>(R.id.tvContent).text = message
        findViewById<View>(R.id.btn_right).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }
}
