/*
 * Extension functions for the product management fragment that read and write the stall setting
 * for showing disabled products. loadShowDisabledSetting stores the result as a tag on tvSortFlag:
 * an empty string for an empty result, "hasValue" otherwise. A null tag means the setting has not
 * been loaded yet. showSortWindow reads that tag to set its switch. Toggling the switch calls
 * saveShowDisabledSetting, which on success reloads products and the setting and closes the popup.
 */
package app.incoming.editor

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.api.ServiceLocator
import app.renew.model.ConfigCheck
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.ProductManageSortWindowBinding
import com.cydatra.cxm.caixm.goodsinventory.fragment.ProductManagementFragment
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import kotlin.math.roundToInt

/**
 * 保存是否显示 停用货品 的配置 成功后刷新列表并关闭弹窗
 */
fun ProductManagementFragment.saveShowDisabledSetting(isChecked: Boolean) {
    showLoading()
    // The value sent is the inverse of the switch, so checking it sends false.
    ServiceLocator.getServiceJ()
        .updateStallConfig(ConfigCheck("SHOW_DISABLED_PRODUCT_FALSE", !isChecked))
        .enqueue(object : BaseCallback<ComposeStabilityMarker?>() {
            // Both failure paths only hide the loading indicator; the popup stays open and the
            // switch keeps its new position.
            override fun handException(message: String?, type: String?) {
                super.handException(message, type)
                dismissLoading()
            }

            override fun onNetworkFail(message: String?, type: String?) {
                super.onNetworkFail(message, type)
                dismissLoading()
            }


            override fun onResponseResult(
                call: CallHolder,
                response: ComposeStabilityMarker?
            ) {
                // Reloading the setting refreshes the tvSortFlag tag, so the next popup opens in
                // the saved state.
                loadProducts()
                loadShowDisabledSetting()
                showToast("配置已保存")
                getCustomPopWindow()?.dissmiss()
                setPopWindow(null)
            }
        })
}

/**
 * 读取是否 显示 停用的 货品 的配置
 */
fun ProductManagementFragment.loadShowDisabledSetting() {
    ServiceLocator.getServiceJ()
        .getStallConfigView("SHOW_DISABLED_PRODUCT_FALSE")
        .enqueue(object : BaseCallback<String>() {
            override fun onResponseResult(call: CallHolder, result: String) {
                if (TextUtils.isEmpty(result)) {
                    getBinding().tvSortFlag.tag = ""
                } else {
                    getBinding().tvSortFlag.tag = "hasValue"
                }
            }
        })
}

/**
 * 展示 是否显示 停用货品 的设置弹窗
 */
fun ProductManagementFragment.showSortWindow(locationAnchor: View) {
    if (isActive) {
        return
    }
    val tag = getBinding().tvSortFlag.tag
    // A null tag means the setting has not been loaded yet, so there is nothing to show in the
    // switch.
    if (tag == null) {
        showToast("请下拉刷新后重试")
        return
    }
    // 创建弹出窗口的布局
    val popView = ProductManageSortWindowBinding.inflate(LayoutInflater.from(getHostContext()))

    // The switch is on when the tag is empty, matching the inverted value sent when saving.
    popView.chkSwitch.isChecked = TextUtils.isEmpty(tag.toString())
    // The listener is attached after the initial isChecked, so filling in the switch does not
    // trigger a save.
    popView.chkSwitch.setOnCheckedChangeListener { _, isChecked ->
        saveShowDisabledSetting(isChecked)
    }
    // 创建弹出窗口
    if (getCustomPopWindow() != null) {
        getCustomPopWindow()!!.dissmiss()
    }
    setPopWindow(
        CustomPopWindow.PopupWindowBuilder(getHostContext()).setView(popView.root)
            .size(
                resources.getDimension(R.dimen.common_length_size_400).roundToInt(),
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            .create()
    )
    popView.root.tag = getCustomPopWindow()
    //计算偏移量
    val xOff = resources.getDimension(R.dimen.common_length_size_8).roundToInt()
    // 显示弹出窗口
    getCustomPopWindow()?.showAsDropDown(locationAnchor, xOff, 0, Gravity.END)
}
