/*
 * Consumes back-key events, both down and up, so the dialog ignores back; other keys pass through.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return (keyCode == KeyEvent.KEYCODE_BACK)
    }
}
