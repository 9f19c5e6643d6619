/*
 * Fetches the unit library and stores every unit on the dialog, plus the count-type subset. It
 * then either fills the saved product data or refreshes the units. A network failure ends the
 * loading state and offers a retry, while a server exception closes the dialog.
 */
package app.goods2

import android.annotation.SuppressLint
import app.api.ServiceLocator
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * 加载商品的单位列表
 */
public fun CreateProductDialog.loadUnitList(): Unit {
    this.showLoading()
    ServiceLocator.getApiService().listUnitLibrary(true).enqueue(object : ListCallback<UnitInfo>(true, this) {
        @SuppressLint("NotifyDataSetChanged")
        override fun onListResult(call: CallHolder?, result: List<UnitInfo>): Unit {
            // Results are appended rather than replaced, so each successful load adds to whatever
            // the two lists already hold.
            this@loadUnitList.unitList.addAll(result)
            // only count-type units
            this@loadUnitList.secondUnitList.addAll(result.filter { it.unitType == 1 })

            // When split mode has loaded, the saved product is filled in. Otherwise the units are
            // refreshed only if at least one count-type unit arrived.
            if (this@loadUnitList.isSplitModeLoaded()) {
                this@loadUnitList.fillProductData()
            } else {
                this@loadUnitList.checkUnitList()
            }
        }

        override fun handException(msg: String?, json: String?): Unit {
            super.handException(msg, json)
            this@loadUnitList.dismissAllowingStateLoss()
        }

        override fun onNetworkFail(call: CallHolder, t: Throwable): Unit {
            this@loadUnitList.dismissLoading()
            this@loadUnitList.showErrorDialog("", "网络不稳定，请重试", object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog): Unit {
                    // The retry reloads only if isLoaded is still true at the moment the dialog
                    // button is pressed.
                    if (this@loadUnitList.isLoaded) {
                        this@loadUnitList.loadUnitList()
                    }
                }
            })
        }

        override fun onResponseNoStatus(): Unit {
            this@loadUnitList.dismissLoading()
        }
    })
}

public fun CreateProductDialog.checkUnitList(): Unit {
    if (!this.secondUnitList.isNullOrEmpty()) {
        this.refreshUnitData()
    }
}
