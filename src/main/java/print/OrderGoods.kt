/*
 * Describes one goods line of an order for printing, keyed by a pack type and product name, with
 * every other detail held as a mutable string assigned after construction. enablePrintWeight
 * combines the pack type, the goods sale type and the session config to decide whether the line's
 * weight is printed, so it must run after goodsSaleType has been set.
 */
package print

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.telvito.calculate.entity.OrderConstant

class OrderGoods(val packType: Int, val productName: String) {

    var basketName: String? = null

    var basketCount: String? = null

    var basketUnitPrice: String? = null

    var basketTotalAmount: String? = null

    var saleNumber: String? = null
    var countUnit: String? = null
    // 计重单整零标志
    var replenishFlag: String? = null
    var packWeight: String? = null
    var remark: String? = null
    var goodsAmount: String = ""
    var unitPrice: String? = null
    // 计重单销售重量
    var saleWeight: String? = null
    // 称重单总金额
    var totalAmount: String = ""
    // 产地
    var growingRegion :String?= null
    //交易费
    var tradeFee: String?= null
    var billFee: String? = null
    var includeFlag :String?= null
    //包装费
    var packFee :String?= null
    //毛重
    var grossWeight :String?= null
    //皮重
    var  tareWeight :String?= null
    //冰重
    var iceWeight :String?= null
    //包装重量
    var realPackWeight :String?= null
    /**
     * Starts as an empty string, so weight printing follows the config switch until this becomes
     * "1".
     */
    var goodsSaleType :String? = ""

    //包装单位是否默认打印毛重重量
    fun  enablePrintWeight() : Boolean{
        // Both quantitative and free packs print weight when goodsSaleType is "1"; otherwise each
        // reads its own config switch, for example a free pack with "0" follows
        // isEnablePrintGoodsWeight4NonFixed.
        return if (OrderConstant.PACK_TYPE_QUANTITATIVE == packType){
            "1" == goodsSaleType || SessionManager.getInstance().getConfig().isEnablePrintGoodsWeight()
        }else if (OrderConstant.PACK_TYPE_FREE == packType){
            "1" == goodsSaleType || SessionManager.getInstance().getConfig().isEnablePrintGoodsWeight4NonFixed()
        }else{
            // Every other pack type prints weight without checking config.
            true
        }
    }
}
