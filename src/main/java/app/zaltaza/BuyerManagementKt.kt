/*
 * Drives the buyer-management filter. refreshFilterState loads a stall setting into keyword, and
 * showFilterDialog only opens the dialog once keyword is non-null. On submit, the dialog callback
 * stores page and category. It then either writes the disabled-customer setting through
 * applyDisabledFilter or just refreshes the list, and finally updates the filter bar from
 * hasActiveFilter. applyDisabledFilter saves the setting, reloads the buyer list and calls
 * refreshFilterState again so keyword follows the saved value.
 */
package app.zaltaza

import android.text.TextUtils
import android.view.LayoutInflater
import app.api.ServiceLocator
import app.callback.SubmitDialogState
import app.renew.model.ConfigCheck
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FilterBuyerManageBinding
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerManageFilterDialog
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerManagementFragment

internal fun BuyerManagementFragment.showFilterDialog() {
    if (isActive()) return
    // A null keyword means the setting has not been loaded yet, so the user is asked to pull to
    // refresh instead.
    if (keyword == null) {
        showToast("请下拉刷新后重试")
        return
    }

    // The first argument is true when the loaded setting was empty, because keyword is "" in that
    // case and "hasValue" otherwise.
    val state = SubmitDialogState(
        TextUtils.isEmpty("$keyword"),
        page,
        selectedCategory,
        { isDisabledCustomerFilter, page, category ->
            this.page = page
            this.selectedCategory = category
            // A non-null choice means the disabled-customer option was set, which needs a server
            // write; otherwise only the list is reloaded.
            if (isDisabledCustomerFilter != null) {
                applyDisabledFilter(isDisabledCustomerFilter)
            } else {
                refreshList()
            }
            // The bar status is updated after the new page and category are stored, so it reflects
            // the submitted values.
            binding.filterBar.updateStatus(hasActiveFilter())
            true
        },
    )

    BuyerManageFilterDialog(
        FilterBuyerManageBinding.inflate(LayoutInflater.from(getContext())),
        state
    ).showInActivity(requireActivity())
}

fun BuyerManagementFragment.refreshFilterState() {
    ServiceLocator.apiService.getStallConfigView("SHOW_DISABLED_CUSTOMER_FALSE")
        .enqueue(object : BaseCallback<String>(true, this@refreshFilterState) {
            override fun onResponseResult(call: CallHolder?, result: String) {
                // A non-empty flag value is kept as a marker that the setting exists
                keyword = if (TextUtils.isEmpty(result)) "" else "hasValue"
            }
        })
}

fun BuyerManagementFragment.hasActiveFilter(): Boolean {
    // Example: page 1 with no category gives false; any other page or a chosen category gives
    // true.
    return page != 1 || selectedCategory != null
}

fun BuyerManagementFragment.applyDisabledFilter(show: Boolean) {
    showLoading()
    // The stored flag is the inverse of show, and the loading indicator shown above stays up until
    // a callback runs.
    ServiceLocator.apiService.updateStallConfig(ConfigCheck("SHOW_DISABLED_CUSTOMER_FALSE", !show))
        .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseResult(call: CallHolder?, response: ComposeStabilityMarker?) {
                fetchBuyerList()
                refreshFilterState()
            }

            // Both failure paths run the base handling first, then dismiss the loading indicator.
            override fun onNetworkFail(errCode: String?, errMsg: String?) {
                super.onNetworkFail(errCode, errMsg)
                dismissLoading()
            }

            override fun handException(errorCode: String?, errorMsg: String?) {
                super.handException(errorCode, errorMsg)
                dismissLoading()
            }
        })
}
