/*
 * Turns a dialog into an Intent callback: invoking it launches the Intent through the fragment's
 * result launcher, and then dismisses the dialog.
 */
package com.cydatra.cxm.caixm.supercashier.home.shoppingcart

import android.content.Intent
import androidx.appcompat.app.AlertDialog

class IntentLauncherAlertDialog(
    private val fragment: ShoppingCartFragment,
    private val dialog: AlertDialog
) : (Intent) -> Unit {
    fun launchIntent(intent: Intent) {
        fragment.resultLauncher.launch(intent)
        dialog.dismiss()
    }

    override fun invoke(intent: Intent) {
        launchIntent(intent)
    }
}
