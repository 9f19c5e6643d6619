/*
 * Shows a message dialog with left, right and close buttons. The left and right buttons call their
 * callback, if one was given, and then dismiss, while close only dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar.ClickCallback

class SaveInventoryDialog(
    context: Context,
    msgList: String,
    val leftListener: ClickCallback?,
    val rightListener: ClickCallback?
) : Dialog(context, R.style.simple_alert_dialog) {

    private val message = msgList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_dialog4saveinventory)
        findViewById<TextView>(R.id.tvContent).text = message
        // The callback runs before dismiss, so it still sees the dialog showing.
        findViewById<View>(R.id.btn_left).setOnClickListener {
            leftListener?.onClick()
            dismiss()
        }
        findViewById<View>(R.id.btn_right).setOnClickListener {
            rightListener?.onClick()
            dismiss()
        }
        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }
}
