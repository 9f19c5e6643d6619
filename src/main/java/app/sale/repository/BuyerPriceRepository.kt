/*
 * Reads and upserts the last price entered for each input key in LitePal storage. A lookup fetches
 * at most one row matching inputKey and returns it, or null. Saving loops over the list, updates
 * the time and price on a row that already exists or inserts a new record, and then logs both
 * counts.
 */
package app.sale.repository

import androidx.annotation.WorkerThread
import com.cydatra.cxm.caixm.supercashier.bean.home.sale.BuyerLastInputPrice
import com.cydatra.cxm.caixm.utils.LitePalManager
import org.litepal.LitePal
import pro.cn.com.common.log.LogUtil

class BuyerPriceRepository {

    fun findByInputKey(goodsInputKey: String): BuyerLastInputPrice? {
        // Accessed only for its side effect before querying; the value is discarded.
        LitePalManager.instance
        val priceList = LitePal.where("inputKey = ?", goodsInputKey)
            .limit(1)
            .find(BuyerLastInputPrice::class.java, false)
        return if (priceList.isNullOrEmpty()) null else priceList[0]
    }

    @WorkerThread
    fun saveInputPrices(saveList: List<BuyerLastInputPrice>) {
        var insertCount = 0
        var updateCount = 0
        for (price in saveList) {
            LitePalManager.instance
            val queryList = LitePal.where("inputKey = ?", price.inputKey)
                .limit(1)
                .find(BuyerLastInputPrice::class.java, false)

            val queryPrice = if (queryList.isNullOrEmpty()) null else queryList[0]
            // Only the time and price are copied; other fields of the stored row are kept.
            if (queryPrice != null) {
                queryPrice.lastUpdateTime = price.lastUpdateTime
                queryPrice.price = price.price
                queryPrice.save()
                updateCount++
            } else {
                LitePalManager.instance.saveRecord(price)
                insertCount++
            }
        }
        LogUtil.d("OnSaleRepository", "saveGoodsInput insertCount: $insertCount, updateCount: $updateCount")
    }
}
