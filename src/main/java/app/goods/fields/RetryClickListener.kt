/*
 * Retries the last capitation way query for one fixed query type when the dialog's button is
 * clicked.
 */
package app.goods.fields

import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

internal class RetryClickListener(
    private val presenter: StockInputPresenter,
    private val queryType: Int
) : OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        presenter.fetchCapitationWay(queryType)
    }
}
