/*
 * Extension functions on OldCashierSettlementFrag fill in the batch detail screen for the batch
 * kind in the fragment's batchType string: "settlement", "saleOut", or anything else, which is
 * handled as on-sale. loadBatchWebView checks the chosen record, loads its detail, then feeds the
 * matching tab's web page and requests that batch's orders. refreshBatchHeader titles every tab
 * header, shows only the current one, and fills the time labels through bindBatchTimeViews.
 * openGoodsSaleOrder builds display flags from batchType, isSettledFlag, the fragment's carInfo or
 * settleResult, and session fee settings, then opens a goods sub page. These functions share that
 * fragment state and read it when called.
 */
package cashier.settlement

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.BundleNode
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.settlement.OldCashierSettlementFrag
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.RouterManager
import com.cydatra.cxm.caixm.utils.isEqualAfterRounding
import com.cydatra.cxm.caixm.utils.isGreater
import app.sale.model.BatchSettlement2
import model.BatchStockInfo
import app.sale.model.SaleItemBase
import app.sale.model.SettleRecord
import app.router.Router
import app.startup.UserTokenProvider
import app.util2.DateUtils
import java.math.BigDecimal
import java.text.MessageFormat

/**
 * Gives the first goods entry with a matching id, or null when the stock info, its goods list, or
 * a match is missing.
 */
fun findSaleGoodsById(id: Int, batchStock: BatchStockInfo?): SaleItemBase? =
    batchStock?.goodsList?.firstOrNull { id == it.id }

/**
 * Same lookup as findSaleGoodsById, but over a batch settlement's goods list.
 */
fun findBatchGoodsById(id: Int, batch: BatchSettlement2?): SaleItemBase? =
    batch?.goodsList?.firstOrNull { id == it.id }

fun OldCashierSettlementFrag.showPlateNumber(mCurrentBatchSaleInfo: BatchStockInfo) {
    // Sale-out batches use the saleInfo view with the "车牌" label, and all other kinds use the
    // batchInfo view. A null or empty plate hides the view.
    if ("saleOut" == batchType) {
        if (!TextUtils.isEmpty(mCurrentBatchSaleInfo.plateNumber)) {
            binding.settleBatchDetail.saleInfo.plateNumberView.visibility = View.VISIBLE
            binding.settleBatchDetail.saleInfo.plateNumberView.text =
                "车牌: ${mCurrentBatchSaleInfo.plateNumber}"
        } else {
            binding.settleBatchDetail.saleInfo.plateNumberView.visibility = View.GONE
        }
    } else {
        if (!TextUtils.isEmpty(mCurrentBatchSaleInfo.plateNumber)) {
            binding.settleBatchDetail.batchInfo.plateNumberView.visibility = View.VISIBLE
            binding.settleBatchDetail.batchInfo.plateNumberView.text =
                "车牌号: ${mCurrentBatchSaleInfo.plateNumber}"
        } else {
            binding.settleBatchDetail.batchInfo.plateNumberView.visibility = View.GONE
        }
    }
}

fun OldCashierSettlementFrag.openGoodsSaleOrder(batchItemId: Int, mCurrentBatch: SettleRecord) {
    val isSettlement = "settlement" == batchType
    // Capture is on only for a settlement batch not yet settled, and the today number is shown
    // exactly when capture is off.
    val enableCapture = isSettlement && !isSettledFlag
    val enableShowTodayNo = !enableCapture
    val isSale = "saleOut" == batchType || "onSale" == batchType

    // Sale kinds search carInfo and other kinds search settleResult. An unknown id gives null,
    // which leaves the zero-extra and discount flags false.
    val saleItem =
        if (isSale) findSaleGoodsById(batchItemId, carInfo)
        else findBatchGoodsById(batchItemId, settleResult)

    val isExtraAmountZero =
        if (saleItem != null) saleItem.goodsExtraAmount.isEqualAfterRounding(BigDecimal.ZERO) else false

    var enableGoodsDiscount =
        if (saleItem != null) saleItem.discountAmount.isGreater(BigDecimal.ZERO) else false

    // Capture mode always hides the per-item discount, whatever the item's discount amount is.
    if (enableCapture) enableGoodsDiscount = false

    var enableShowExtTradeFee = false
    var enableShowExtPackFee = false
    var enableShowExtBillFee = false
    var enableShowGoodsExtract = false

    // The fee and extract flags stay false when carInfo is null, in capture mode, or when
    // goodsSummary is null.
    carInfo?.run {
        if (!enableCapture && goodsSummary != null) {
            enableShowExtTradeFee = SessionManager.getInstance().customTradeFee.isEnable
            enableShowExtPackFee = SessionManager.getInstance().customPackFee.isEnable
            enableShowExtBillFee = SessionManager.getInstance().customBillFee.isEnable

            // For example, an item extra of 0 hides the extract even when the summary extra is 5.
            // An item extra of 2 with a summary extra of 5 shows it. A null item counts as
            // non-zero here.
            enableShowGoodsExtract =
                !isExtraAmountZero && goodsSummary.goodsExtraAmount.isGreater(BigDecimal.ZERO)
        }
    }

    //只有售出和在售的批次，才显示车次抽水
    enableShowGoodsExtract = isSale && enableShowGoodsExtract

    val router = Router.createSettledRouter("SUB_PAGE_CASHIER_GOODS_SALE_ORDER")
    val bundle = Bundle()

    bundle.putBoolean("BUNDLE_ENABLE_SHOW_TODAY_NO", enableShowTodayNo)
    bundle.putBoolean("ENABLE_SHOW_EXT_TRADE_FEE", enableShowExtTradeFee)
    bundle.putBoolean("ENABLE_SHOW_EXT_PACK_FEE", enableShowExtPackFee)
    bundle.putBoolean("ENABLE_SHOW_EXT_BILL_FEE", enableShowExtBillFee)
    bundle.putBoolean("ENABLE_SHOW_GOODS_EXTRACT", enableShowGoodsExtract)

    //是否启用显示单品折让金额
    bundle.putBoolean("BUNDLE_ENABLE_SHOW_GOODS_DISCOUNT", enableGoodsDiscount)

    //是否启用显示商品原始金额
    bundle.putBoolean("ENABLE_SHOW_ORIGIN_GOODS_AMOUNT", false)
    bundle.putBoolean("BUNDLE_ENABLE_CAPTURE", enableCapture)
    // isSaleDetailOnly mirrors isSettledFlag, so the same fragment state that drives capture also
    // limits the sub page.
    bundle.putBoolean("isSaleDetailOnly", isSettledFlag)

    //商品Id
    bundle.putInt("batchItemId", batchItemId)

    //保存对应批次id
    bundle.putInt("BUNDLE_BATCH_INFO", mCurrentBatch.batchId)
    // The batch id comes from the passed record, not from the goods lookup, so it is sent even
    // when no goods entry matched.
    RouterManager.getInstance().open(BundleNode(router, bundle))
}

/**
 * "加载网页数据"
 * 包括：结算，售出，在售
 */
fun OldCashierSettlementFrag.loadBatchWebView(settleRecord: SettleRecord?) {
    // A null status from the presenter falls back to 0.
    val targetStatus = batchPresenter.getBatchStatus(batchType) ?: 0
    // The record is rejected when it is null, or when saleType is 1 and its status differs from
    // the one expected for the current batchType. Other sale types skip the status check.
    if (settleRecord == null || (1 == settleRecord.saleType && settleRecord.status != targetStatus)) {
        showToast("请选择批次重试")
        return
    }
    loadBatchDetail(settleRecord)

    val personId = MyApplication.getInstance().getManager(UserTokenProvider::class.java).personId

    if ("settlement" == batchType) {
        // This resets isSettledFlag, so a later openGoodsSaleOrder call on a settlement batch
        // enables capture.
        isSettledFlag = false

        //获取对应页
        val tabPage = getTabPage("settlement")
        // isSelected marks the tab's page as loaded. The first call loads a URL built from the
        // serial number and personId, and later calls only pass the new serial number to the page
        // through passOnSN.
        if (!tabPage.isSelected) {
            val url = SingletonHolder.getInstance().getSettlementUrl(settleRecord.sn, personId)
            tabPage.webUrl = url
            tabPage.webViewLayout.webView.loadUrl(url)
        } else {
            callbackForH5("passOnSN", settleRecord.sn)
        }
        // Settlement batches request settlement orders, while sale-out and on-sale batches request
        // sale orders.
        orderPresenter.requestSettlementOrders(settleRecord.batchId)
        tabPage.isSelected = true
    } else if ("saleOut" == batchType) {
        val tabPage = getTabPage("saleOut")
        if (!tabPage.isSelected) {
            val url = SingletonHolder.getInstance().getSaleOutUrl(settleRecord.sn, personId)
            tabPage.webUrl = url
            tabPage.webViewLayout.webView.loadUrl(url)
        } else {
            callbackForH5("passOnSN", settleRecord.sn)
        }
        tabPage.isSelected = true
        orderPresenter.requestSaleOrders(settleRecord.batchId)
    } else {
        val tabPage = getTabPage("onSale")
        if (!tabPage.isSelected) {
            val url = SingletonHolder.getInstance().getOnSaleUrl(settleRecord.sn, personId)
            tabPage.webUrl = url
            tabPage.webViewLayout.webView.loadUrl(url)
        } else {
            callbackForH5("passOnSN", settleRecord.sn)
        }
        tabPage.isSelected = true
        orderPresenter.requestSaleOrders(settleRecord.batchId)
    }
}

/**
 * "绑定批次时间显示"
 */
@SuppressLint("SetTextI18n")
fun OldCashierSettlementFrag.bindBatchTimeViews(settleBatch: SettleRecord) {
    // Each array has five slots that map in order to the five labels set below. Slots not used by
    // the batch kind get empty text, which clears times left from a previous batch. For example,
    // sale-out fills slots 2 and 3 only.
    val views = if ("settlement" == batchType) {
        arrayOf(
            MessageFormat.format(
                "结算:  {0}",
                DateUtils.formatDateTime(settleBatch.settleTime)
            ), MessageFormat.format(
                "创建:  {0}",
                DateUtils.formatDateTime(settleBatch.createTime)
            ),
            "", "", ""
        )
    } else if ("saleOut" == batchType) {
        arrayOf(
            "",
            "",
            MessageFormat.format(
                "售罄:  {0}",
                DateUtils.formatDateTime(settleBatch.sellOutTime)
            ),
            MessageFormat.format(
                "创建:  {0}",
                DateUtils.formatDateTime(settleBatch.createTime)
            ), ""
        )
    } else {
        arrayOf(
            "", "", "", "",
            MessageFormat.format(
                "创建:  {0}",
                DateUtils.formatDateTime(settleBatch.createTime)
            )
        )
    }
    (findViewById2(R.id.tv_settled_time) as TextView).text = views[0]
    (findViewById2(R.id.tv_sale_create_time4settled) as TextView).text = views[1]
    (findViewById2(R.id.tv_sale_out_time) as TextView).text = views[2]
    (findViewById2(R.id.tv_batch_create_time4pending) as TextView).text = views[3]
    (findViewById2(R.id.tv_batch_create_time) as TextView).text = views[4]
}

@SuppressLint("SetTextI18n")
fun OldCashierSettlementFrag.refreshBatchHeader(settleBatch: SettleRecord) {
    // The title is the supplier name followed by the car number, formatted through
    // PrintOrderUtils.padCarNo.
    val title =
        "${settleBatch.supplierName} ${PrintOrderUtils.padCarNo(false, settleBatch.carNo.toString())}"
    // Every tab gets the same title, but only the tab whose key equals batchType keeps its header
    // visible.
    tabPageMap.values.forEach {
        it.batchInfo.text = title
        it.headerView.visibility =
            if (it.key == batchType) View.VISIBLE else View.GONE
    }
    // Time labels are filled last, after the headers are set up.
    bindBatchTimeViews(settleBatch)
}
