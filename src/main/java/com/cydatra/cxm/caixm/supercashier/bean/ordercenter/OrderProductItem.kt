/*
 * Holds one sold product line of an order and decides whether its weight may be printed, based on
 * packType, goodsSaleType and the session config flags.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.telvito.calculate.entity.OrderConstant
import java.math.BigDecimal

/**
 * @ClassName: OrderProductItem
 */
data class OrderProductItem(
    val basketVO: BasketInfo2?,
    val numberUnit: String,//销售数量单位
    val subtotalAmount: BigDecimal,
    val productName: String,
    val saleNum: BigDecimal,
    val unitPrice: BigDecimal,
    val weight: BigDecimal,
    val weightUnit: String,
    val packType: Int
){
    /**
     * For the two pack types checked below, a value of "1" turns weight printing on regardless of
     * config.
     */
    var goodsSaleType:String? = ""

    /**
     * 是否允许打印重量
     */
    fun enablePrintWeight(): Boolean {
        // Quantitative and free pack types each fall back to their own config flag; any other pack
        // type always prints.
        return when(packType){
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                if("1" == goodsSaleType){
                    true
                }else{
                    SessionManager.getInstance().config.isEnablePrintGoodsWeight()
                }
            }
            OrderConstant.PACK_TYPE_FREE -> {
                if("1" == goodsSaleType){
                    true
                }else{
                    SessionManager.getInstance().config.isEnablePrintGoodsWeight4NonFixed()
                }
            }
            else -> true
        }
    }
}
