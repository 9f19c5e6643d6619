/*
 * Base dialog that inflates its generic ViewBinding as its content and sends every dismissal
 * through a listener, which first calls the subclass's beforeDismiss hook.
 */
package com.cydatra.cxm.caixm.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.cydatra.cxm.caixm.base.bean.WaitDialog

abstract class ViewBindingDialog<VB : ViewBinding>(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Set in onCreate; reading it before the dialog is created throws.
     */
    lateinit var binding: VB
    private var loadingView: WaitDialog? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Chooses the layout from the concrete subclass's VB type argument.
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        loadingView = WaitDialog(context)
        installDismissListener()
    }

    abstract fun beforeDismiss()
    /**
     * Called at the end of onCreate; a later setOnDismissListener call would replace this listener
     * and skip beforeDismiss.
     */
    fun installDismissListener() {
        setOnDismissListener { dialog: DialogInterface ->
            dismissViewBindingDialog(
                this@ViewBindingDialog,
                dialog
            )
        }
    }

    private fun dismissViewBindingDialog(dialog: ViewBindingDialog<*>, di: DialogInterface?) {
        dialog.beforeDismiss()
        if (dialog.loadingView != null) {
            if (dialog.loadingView!!.isShown) {
                dialog.dismiss()
            }
            dialog.loadingView = null
        }
    }
}
