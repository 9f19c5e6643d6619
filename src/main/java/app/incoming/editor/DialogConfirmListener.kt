/*
 * Click handler for a dialog button that posts an ExitCheckEvent carrying false on the app's event
 * bus when clicked.
 */
package app.incoming.editor

import app.event.ExitCheckEvent
import com.cydatra.cxm.caixm.utils.EventBusHelper as EventBus
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class DialogConfirmListener : OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        EventBus.getInstance().post(ExitCheckEvent(false))
    }
}
