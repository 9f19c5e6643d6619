/*
 * Fills the product details dialog with its statistics panels, an expandable list of product
 * levels and a grid of report shortcuts. initGoodsStat is the entry point. It checks permission
 * and stall type, starts the credit and gross-profit requests, and wires the click handlers that
 * open report pages. It then calls appendFooter and initActionList. The dialog's dirty flag is
 * shared by appendFooter and toggleFooter and decides whether the list shows every entry of
 * productVOList or only the first. A failed request shows an error dialog whose retry listener
 * calls the same load function again.
 */
package app.goods2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.ProductDetailBottomLoadMoreBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt.ProductDetailsActionAdapter
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.ProductDetailsDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.StallConfig
import app.model2.ProductDetailInfo
import app.model2.H5Params
import app.product.pack.CreditInfo
import app.product.pack.GrossProfitInfo
import app.api.ServiceLocator
import app.util2.DateUtils
import app.util2.hide
import app.util2.show
import java.util.Calendar

// --- Extension functions ---

fun ProductDetailsDialog.appendFooter(detail: ProductDetailInfo) {
    // The footer exists only with two or more levels. With one level or none, any earlier footer
    // is removed and the list contents are left as they were.
    if (detail.productVOList.size > 1) {
        binding.goodsList.setPadding(0, 0, 0, 0)
        // When dirty is already true the full list is left as shown, so a repeated call keeps
        // the expanded state.
        if (!dirty) {
            listAdapter.setList(mutableListOf(detail.productVOList.first()))
        }
        // A new footer binding replaces any earlier one, and its text and arrow start from the
        // current dirty value.
        bottomLoadMoreBinding = ProductDetailBottomLoadMoreBinding.inflate(layoutInflater).apply {
            loadMoreText.text = if (dirty) "收起" else "更多等级"
            flagImage.setImageResource(if (dirty) R.drawable.icon_gray_up_arrow_vector_light else R.drawable.icon_gray_down_arrow_vector_light)
            root.setOnClickListener { toggleFooter(detail) }
        }
        // The binding was assigned just above, so the non-null assertion holds here.
        listAdapter.setFooterView(bottomLoadMoreBinding?.root!!)
    } else {
        listAdapter.removeAllFooterView()
    }
}


/**
 * Requests the buyer credit total for existLevelProductId and singleProductId. The callback is
 * built with true and this dialog, and the returned amount passes through
 * BigDecimalUtils.nonNullDecimal before it is written to the label.
 */
fun ProductDetailsDialog.loadCreditAmount() {
    ServiceLocator.getReportService().getBuyerCreditTotal(existLevelProductId, singleProductId).enqueue(object :
        BaseCallback<CreditInfo>(true, this) {
        override fun onResponseResult(callHolder: CallHolder, result: CreditInfo) {
            binding.buyerSummary.buyerCreditAmount.text =
                BigDecimalUtils.nonNullDecimal(result.creditAmount).toString()
        }

        override fun onNetworkFail(code: String, message: String) {
            // The retry button calls this same method again, so each failed attempt can be retried
            // from a fresh error dialog with no limit on the number of tries.
            showErrorDialog("", "网络不稳定，请重试", RetryCreditListener(this@loadCreditAmount))
        }
    })
}

/**
 * Requests gross profit over a range that starts one calendar month before dayAtZero, at midnight,
 * and ends at the value from DateUtils.startOfNextDayMillis. It is called from initGoodsStat only
 * when saleType is 2 and gross profit may be viewed, and again from RetryProfitListener.
 */
fun ProductDetailsDialog.loadGrossProfit() {
    // dayAtZero is derived by DateUtils from the stall's businessHours and the dialog's
    // createTime.
    val dayAtZero =
        DateUtils.dayStartAtHour(SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours, createTime);
    val calendar: Calendar = Calendar.getInstance()
    calendar.setTime(dayAtZero)
    // Calendar clamps the day of month here. From 31 March the result is the last day of February,
    // and from 15 March it is 15 February.
    calendar.add(Calendar.MONTH, -1)
    // The time fields are zeroed afterwards, so fromDate is local midnight of that earlier day,
    // for example 15 February 00:00:00.000, whatever hour dayAtZero had.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val fromDate: Long = calendar.timeInMillis
    // startOfNextDayMillis returns a nullable Long, and the assertion in the request call throws
    // NullPointerException if it is null.
    val toDate: Long? = DateUtils.startOfNextDayMillis(dayAtZero)
    ServiceLocator.getReportService()
        .getProfitTotal(existLevelProductId, singleProductId, fromDate, toDate!!)
        .enqueue(object : BaseCallback<GrossProfitInfo>(true, this) {
            override fun onResponseResult(callHolder: CallHolder, result: GrossProfitInfo) {
                binding.buyerSummary.profitAmount.text =
                    BigDecimalUtils.nonNullDecimal(result.grossProfitAmount).toString()
            }

            override fun onNetworkFail(code: String, message: String) {
                // As with the credit request, each failure offers a retry that calls
                // loadGrossProfit again.
                showErrorDialog("", "网络不稳定，请重试", RetryProfitListener(this@loadGrossProfit))
            }
        })
}


/**
 * Builds the four report shortcuts only when permission 02.008.001 is granted and productDetail is
 * set. Otherwise the method returns without touching the action list, so that list keeps whatever
 * adapter it already had.
 */
fun ProductDetailsDialog.initActionList(detail: ProductDetailInfo) {
    if (!PermissionManager.getInstance().hasPermissionCode("02.008.001")) {
        return
    }

    // detail is passed in, but the dialog's own productDetail must also be non-null for the list
    // to be built.
    if (productDetail == null) {
        return
    }

    val actions = mutableListOf<H5Params>()

    // The two purchase entries share one report title and differ only in the record type passed to
    // buildPurchaseReportUrl.
    actions.add(
        H5Params(
            "入库记录",
            "进货明细表",
            SingletonHolder.getInstance().buildPurchaseReportUrl(
                existLevelProductId,
                singleProductId,
                "PURCHASE",
                detail.productName
            )
        )
    )
    actions.add(
        H5Params(
            "采购退货记录",
            "进货明细表",
            SingletonHolder.getInstance().buildPurchaseReportUrl(
                existLevelProductId,
                singleProductId,
                "PURCHASE_RETURN",
                detail.productName
            )
        )
    )
    // Sales records pass two order types, PAYMENT and CREDIT, while the sales-return entry passes
    // only RETURN. Both sales entries also pass the stall's businessHours.
    actions.add(
        H5Params(
            "销售记录",
            "销售订单明细表",
            SingletonHolder.getInstance().buildSalesReportUrl(
                existLevelProductId,
                singleProductId,
                mutableListOf(*arrayOf("PAYMENT", "CREDIT")),
                detail.productName,
                SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours
            )
        )
    )

    actions.add(
        H5Params(
            "销售退货记录",
            "销售订单明细表",
            SingletonHolder.getInstance().buildSalesReportUrl(
                existLevelProductId,
                singleProductId,
                mutableListOf(*arrayOf("RETURN")),
                detail.productName,
                SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours
            )
        )
    )

    // Four columns fit the four actions on one row.
    binding.drpSummary.actionList.layoutManager = GridLayoutManager(context, 4)
    val actionAdapter = ProductDetailsActionAdapter(actions)
    // The item is read back from the adapter data by position and cast to H5Params, so the adapter
    // must hold only H5Params entries.
    actionAdapter.setOnItemClickListener { adapter, v, position ->
        val actionItem = adapter.data[position] as H5Params
        openH5Page(actionItem.h5Title, actionItem.h5Url, actionItem.bundle)
    }
    binding.drpSummary.actionList.adapter = actionAdapter
}

/**
 * Both summary panels are hidden without permission 02.008.001 or for the two stall types checked
 * here. In that case nothing else runs, including the footer and the action list.
 */
fun ProductDetailsDialog.initGoodsStat() {
    if (!PermissionManager.getInstance()
            .hasPermissionCode("02.008.001")
        || StallConfig.isStallTypeEight()
        || StallConfig.isStallTypeFive()
    ) {
        binding.buyerSummary.root.hide()
        binding.drpSummary.root.hide()
        return
    }
    binding.buyerSummary.root.show()
    binding.drpSummary.root.show()

    // When productDetail is null the panels stay visible, but no request is sent and no handlers,
    // footer or actions are set.
    val detail = productDetail ?: return

    //买手统计
    loadCreditAmount()
    // When this condition fails, the profit row is hidden and no profit request is sent.
    if (2 == detail.saleType && StallConfig.canViewGrossProfit) {
        binding.buyerSummary.profitLayout.show()
        loadGrossProfit()
    } else {
        binding.buyerSummary.profitLayout.hide()
    }

    // Each handler reads productDetail from the dialog at tap time rather than using the detail
    // captured here. If productDetail has become null, a toast asks the user to refresh instead of
    // opening the page.
    binding.buyerSummary.buyerCreditLayout.setOnClickListener { v: View? ->
        if (productDetail == null) {
            showToast("请刷新页面后重试")
            return@setOnClickListener
        }
        openH5Page(
            "赊欠统计表",
            SingletonHolder.getInstance().buildCreditStatisticsUrl(
                existLevelProductId,
                singleProductId,
                "5",
                productDetail!!.productName
            ),
            null
        )
    }

    // The date range is recomputed on each tap from the current createTime, so it matches what
    // loadGrossProfit would request at that moment.
    binding.buyerSummary.profitLayout.setOnClickListener { v: View? ->
        if (productDetail == null) {
            showToast("请刷新页面后重试")
            return@setOnClickListener
        }
        val dayAtZero =
            DateUtils.dayStartAtHour(SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours, createTime);
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(dayAtZero)
        calendar.add(Calendar.MONTH, -1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val fromDate: Long = calendar.getTimeInMillis()
        // This range ends at the start of the day after dayAtZero. It starts one month earlier
        // at midnight, as in loadGrossProfit.
        val toDate: Long = DateUtils.startOfNextDayMillis(dayAtZero)!!
        openH5Page(
            "利润统计表",
            SingletonHolder.getInstance().buildProfitStatisticsUrl(
                existLevelProductId,
                singleProductId,
                "goods",
                productDetail!!.productName,
                fromDate,
                toDate
            ),
            null
        )
    }

    // The footer is added after the handlers are set, and initActionList runs last, where it
    // checks the same permission again.
    appendFooter(detail)

    //行动列表
    initActionList(detail)
}

/**
 * Flips dirty and swaps the list between every level and only the first. appendFooter attaches
 * this handler only when productVOList has more than one entry, so first() always has an element.
 * The detail captured when the footer was built is used, not the dialog's current productDetail.
 */
fun ProductDetailsDialog.toggleFooter(detail: ProductDetailInfo) {
    dirty = !dirty
    bottomLoadMoreBinding?.flagImage?.setImageResource(if (dirty) R.drawable.icon_gray_up_arrow_vector_light else R.drawable.icon_gray_down_arrow_vector_light)
    if (dirty) {
        listAdapter.setList(detail.productVOList)
    } else {
        listAdapter.setList(mutableListOf(detail.productVOList.first()))
    }
    // The text and arrow follow the same dirty rule as in appendFooter, so a freshly built footer
    // and a toggled one look alike.
    bottomLoadMoreBinding?.loadMoreText?.text = if (dirty) "收起" else "更多等级"
}
