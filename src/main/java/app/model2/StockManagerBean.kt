/*
 * Describes one product row in stock lists: identity, packaging, units, and one optional value
 * object per stock operation (add, edit, check, loss, transfer), any of which may be null. Extra
 * product attributes are held as key/value FormField entries and read as numbers through
 * getValueByKey. itemType 1 separates these rows from the title (13) and subtitle (12) rows of the
 * same list.
 */
package app.model2

import app.list.ListItem
import com.cydatra.cxm.caixm.base.bean.FormField
import com.cydatra.cxm.caixm.utils.DecimalUtils
import java.math.BigDecimal

open class StockManagerBean : ListItem {
    var productId: Long = 0
    var packType: Int = 0
    var productName: String = ""
    var remark: String? = null

    /**
     * 包装重量
     */
    var packWeight: BigDecimal = BigDecimal.ZERO

    /**
     * 数量单位
     */
    var numberUnit: String = ""

    /**
     * 添加库存
     */
    var addStockVo: AddStockVo? = null

    /**
     * 库存编辑
     */
    var editStockVo: EditStockVo? = null

    /**
     * 盘点
     */
    var checkStockVo: CheckStockVo? = null

    /**
     * 货损
     */
    var lossStockVo: LossStockVo? = null

    /**
     * 移库
     */
    var transferStockVo: TransferStockBean? = null

    /**
     * 控制商品是否可删除
     * true 可删除；false 不可删除；
     */
    var enableDelete = true


    /**
     * 单位
     */
    var unpackList: ArrayList<ProductUnit> = ArrayList()
    /**
     * 档口商品属性信息
     */
    var goodsFieldList: ArrayList<FormField> = ArrayList()

    var headId: Long? = null

    /***
     *@desc 商品是否开启多档口统一管理库存
     */
    var uniteStock: Boolean? = null
    /**
     * An unset uniteStock counts as false, so callers always get a plain Boolean.
     */
    fun isStockUnifyManage(): Boolean {
        return uniteStock ?: false
    }

    /**
     *@desc 该商品是否有修改
     */
    var hasModify = false

    /**
     * 如果 ObservableList 暂时没有用到，可以通过 productStatus 来标识商品的状态
     */
    var productStatus: Int = 1
    var batchStatus: Int = 5

    override fun toString(): String {
        return "StockManagerBean(goodsId=$productId, goodsName='$productName', packType=$packType, addStockVo=$addStockVo, editStockVo=$editStockVo, checkStockVo=$checkStockVo, lossStockVo=$lossStockVo, goodsFieldList=$goodsFieldList)"
    }

    /**
     *@desc 获取对应key的值
     */
    fun getValueByKey(key: String): BigDecimal {
        var bigDecimal = BigDecimal.ZERO
        // Returns the parsed value of the first field whose key matches, so later duplicates are
        // ignored. The return inside forEach exits the whole method, not just the lambda. With an
        // empty list or no matching key, the method returns BigDecimal.ZERO.
        goodsFieldList.forEach {
            if (key == it.key) {
                bigDecimal = DecimalUtils.parseBigDecimal(it.value)
                return bigDecimal
            }
        }
        return bigDecimal
    }

    /**
     * Declared as a var with default 1, so the row type can be reassigned after construction.
     */
    override var itemType = 1

}
