/*
 * Reads and upserts GoodsInputRecord rows in the LitePal database, using inputKey as the lookup
 * key. Saving inserts unknown keys and refreshes only the time and price of known ones.
 */
package app.cart.db

import androidx.annotation.WorkerThread
import com.cydatra.cxm.caixm.supercashier.bean.home.shoppingcart.GoodsInputRecord
import com.cydatra.cxm.caixm.utils.LitePalManager
import org.litepal.LitePal
import pro.cn.com.common.log.LogUtil

class GoodsInputDao {
    /**
     * Returns the first row whose inputKey matches, or null when the query finds none.
     */
    fun findGoodsInput(goodsInputKey: String): GoodsInputRecord? {
        LitePalManager.instance
        val localRecord =
            LitePal.where(GoodsInputRecord::inputKey.name + " = ?", goodsInputKey)
                .limit(1).find(GoodsInputRecord::class.java, false)?.takeIf { it.isNotEmpty() }
                ?.get(0)
        return localRecord
    }

    /**
     * Runs one lookup query and one write per entry, so it is marked for a background thread.
     */
    @WorkerThread
    fun saveGoodsInputs(saveList: List<GoodsInputRecord>) {
        // 保存到本地数据库
        var insertCount = 0
        var updateCount = 0
        for (itemRecord in saveList) {
            LitePalManager.instance
            // 检查本地是否已存在相同 inputKey 的记录
            val existingRecord = LitePal.where(
                GoodsInputRecord::inputKey.name + " = ?",
                itemRecord.inputKey
            )
                .limit(1).find(GoodsInputRecord::class.java, false)?.takeIf { it.isNotEmpty() }
                ?.get(0)
            // Only lastUpdateTime and price are copied onto a stored row, and every other field of
            // the incoming record is dropped for existing keys.
            if (existingRecord != null) {
                // 更新现有记录
                existingRecord.lastUpdateTime = itemRecord.lastUpdateTime
                existingRecord.price = itemRecord.price
                existingRecord.save()
                updateCount++
            } else {
                // 插入新记录
                LitePalManager.instance.saveRecord(itemRecord)
                insertCount++
            }
        }
        LogUtil.d(
            "ShoppingCartViewModel",
            "saveGoodsInput insertCount: $insertCount, updateCount: $updateCount"
        )
    }
}
