// The adapter's data setter is internal to the BRVAH library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cydatra.cxm.caixm.activity.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydatra.cxm.caixm.base.BaseMarker
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.DialogSelectCompanyBinding
import com.cydatra.cxm.caixm.login.bean.StallRelation
import app.api.ServiceLocator
import login.LoginCallback

/**
 * Full-screen dialog for choosing one company. A non-empty companyList is shown at once; otherwise
 * the list is fetched from the login service. The chosen StallRelation goes to itemSelectListener
 * after dismissal is requested.
 */
class SelectCompanyDialog(private val mContext: Context, private val companyList: List<StallRelation>?, private val itemSelectListener: LoginCallback) : FullDialogFragment<DialogSelectCompanyBinding>(), BaseMarker {
    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Each call builds a new adapter, so a later call replaces the displayed list instead of
     * adding to it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showCompanies(companies: List<StallRelation>) {
        binding.listContent.layoutManager = LinearLayoutManager(mContext)
        binding.listContent.adapter = SelectCompanyAdapter().apply {
            setList(companies)
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as StallRelation
                // Only react when a different company than the current selection is chosen
                if ((adapter.data.find { (it as StallRelation).selected } as StallRelation?)?.stallId != item.stallId) {
                    // Every flag is cleared before the new one is set, so at most one item stays
                    // selected. For example, tapping B while A is checked leaves only B checked.
                    this.data.forEach {
                        it.selected = false
                    }
                    item.selected = true
                    notifyDataSetChanged()
                    // Dismissal is requested before the listener runs. Allowing state loss keeps
                    // this from throwing if the host's state was already saved.
                    dismissAllowingStateLoss()
                    itemSelectListener.onResult(item)
                }
            }
        }
    }

    /**
     * Shows the loader first, then lists the organisation's stalls asynchronously. A result is
     * rendered through showCompanies.
     */
    private fun loadCompanies() {
        showLoading()
        ServiceLocator.getLoginService().listOrgStalls().enqueue(
            object : ListCallback<StallRelation>(true, this) {
                override fun onListResult(call: CallHolder, result: MutableList<StallRelation>) {
                    showCompanies(result)
                }

                // Here the loader is hidden only when the response carries no status.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutClose.setOnClickListener {
            onCancelClick(it)
        }
        // An empty list counts the same as null, so a caller that passes an empty list also
        // triggers a fetch.
        if (companyList.isNullOrEmpty())
            loadCompanies()
        else
            showCompanies(companyList)
    }
}
