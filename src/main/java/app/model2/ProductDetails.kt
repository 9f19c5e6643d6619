/*
 * Product detail model whose constructor properties drive the generated equals, hashCode and copy,
 * while body properties such as basketType, remark and calculateId sit outside them. So two
 * products that differ only in basket data compare equal, and copy resets those fields to their
 * defaults. sellFlag stays mutable and is what isGoodsChange reads.
 */
package app.model2

import java.math.BigDecimal

//商品详情
data class ProductDetails(
    val saleType: Int,//销售类型
    val billFee: BigDecimal,//挂单
    val categoryId: Int,//分类id
    val categoryName: String,//分类名称
    val isIncludeTrade: Boolean,//是否含贸易快件费用
    val packFee: BigDecimal,//包装费
    val packKind: Int,//包装形式
    val packWeight: BigDecimal,//包装重量
    val productId: Long,//产品id
    val productName: String,//产品名称
    val level: String,//产品档次
    var productStatus: Int,//商品状态
    var sellFlag : Int,//销售标记
    val storageType: Int,//存储类型
    val tradeFee: BigDecimal,//贸易快件费用
    val iceWeight : BigDecimal ,//默认冰重
    var unitList: List<ProductUnit>,//商品单位列表
    val unitPrice : BigDecimal ,//默认单价
    val warningNum :BigDecimal ,//警戒线数
    val numberUnit:String,//数量单位名称
    val numberUnitKey: String?,//数量单位名称key
    val showStore:Boolean//是否显示库存
){
    // 购物车类型
    var basketType = 0

    //商品图片
    var goodsImgList: List<String>? = null

    // 是否主库存
    var mainStock = false

    //    备注
    var remark: String? = null

    //    商品在购物车的title
    var basketName = ""

    //    购物车单价
    val basketUnitPrice: BigDecimal =  BigDecimal.ZERO

    //    计算id
    var calculateId = ""

    /**
     * Replaces the generated text with a ProductDetailsBean label. Like the default, it lists only
     * constructor properties, so basket fields, images and remark never appear in the output.
     */
    override fun toString(): String {
        return "ProductDetailsBean(saleType=$saleType, billFee=$billFee, categoryId=$categoryId, categoryName=$categoryName, isIncludeTrade=$isIncludeTrade, packFee=$packFee, packKind=$packKind, packWeight=$packWeight, productId=$productId, productName=$productName, level=$level, productStatus=$productStatus, sellFlag=$sellFlag, storageType=$storageType, tradeFee=$tradeFee, iceWeight=$iceWeight, unitList=$unitList, unitPrice=$unitPrice, warningNum=$warningNum, numberUnit=$numberUnit, numberUnitKey=$numberUnitKey, showStore=$showStore)"
    }


}
