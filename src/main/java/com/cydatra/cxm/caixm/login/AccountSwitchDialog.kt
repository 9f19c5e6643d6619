/*
 * Shows the accounts in a dialog with pulling turned off and the first account preselected. On
 * submit it takes the first checked account and asks for confirmation in a two-button dialog. When
 * the user confirms, ConfirmClickListener calls selectAccount, which passes the personId to the
 * callback and dismisses. The activity is held through a SoftReference that is cleared before
 * dismissal, which stops any later confirmation.
 */
package com.cydatra.cxm.caixm.login

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.DialogUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.ViewBindingDialog
import com.cydatra.cxm.caixm.databinding.DialogReplaceLoginBinding
import com.cydatra.cxm.caixm.login.bean.PersonItem
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import java.lang.ref.SoftReference

@StabilityInferred(parameters = 0)
class AccountSwitchDialog(
    context: Activity,
    private val maxAccounts: Int,
    private val accounts: List<PersonItem>,
    private val callback: AccountSelectListener,
) : ViewBindingDialog<DialogReplaceLoginBinding>(context, R.style.simple_alert_dialog) {

    /**
     * Cleared in beforeDismiss; once get() returns null, the submit button shows no confirmation.
     */
    private var activityRef: SoftReference<Activity>? = null

    init {
        activityRef = SoftReference(context)
    }

    override fun beforeDismiss() {
        activityRef?.clear()
    }

    fun bindButtons() {
        binding.layoutClose.setOnClickListener {
            dismiss()
        }
        binding.btnSubmit.setOnClickListener {
            // Only the first item with checked set is used; if no item is checked, the click does
            // nothing.
            val selectedPerson = accounts.firstOrNull { it.checked }
            if (activityRef?.get() != null && selectedPerson != null) {
                DialogUtils.showTwoButtonDialog(
                    activityRef?.get(),
                    "确认要替换【${selectedPerson.personName}】收银员吗？",
                    "",
                    "取消",
                    "确定",
                    null,
                    ConfirmClickListener(this, selectedPerson),
                )
            }
        }
    }

    /**
     * Reached only through ConfirmClickListener, so the callback fires after the user confirms,
     * and before the dialog closes.
     */
    fun selectAccount(item: PersonItem) {
        callback.onAccountSelected(item.personId)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty list closes the dialog before binding, which also keeps accounts[0] below from
        // throwing.
        if (accounts.isEmpty()) {
            dismiss()
            return
        }

        binding.tvDialogTip.text =
            "最多支持${maxAccounts}个收银员同时使用，请选择要替换的收银员"

        val pullView = binding.listContent
        // The list only scrolls; pull-to-refresh gestures are disabled.
        pullView.mode = PullToRefreshBase.Mode.DISABLED
        pullView.setHasPullUpFriction(false)

        val recyclerView = (pullView.refreshableView as RecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // The first account is preselected
        accounts[0].checked = true
        // The adapter gets the same PersonItem objects, so the checked flag set above is what it
        // displays.
        val adapter = OnlineAccountAdapter(context, accounts)
        (pullView.refreshableView as RecyclerView).adapter = adapter

        // Listeners are bound after the list is set up and only when accounts is not empty.
        bindButtons()
    }

    fun interface AccountSelectListener {
        fun onAccountSelected(accountId: Int)
    }

    /**
     * Routes the confirm button of the confirmation dialog back to this dialog with the person
     * chosen at the time of the click.
     */
    private class ConfirmClickListener(
        private val dialog: AccountSwitchDialog,
        private val selectedPerson: PersonItem,
    ) : OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            dialog.selectAccount(selectedPerson)
        }
    }
}
