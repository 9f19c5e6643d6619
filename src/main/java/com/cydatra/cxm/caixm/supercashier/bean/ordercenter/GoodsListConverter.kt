/*
 * Turns order lines into a two-level display tree: each ProductOrderLine becomes one
 * OrderDetailProductListRootNode whose children are labelled text cells and whose optional bottom
 * node describes a basket. For each line the code first formats count and weight strings by pack
 * type. It then appends cells in a fixed order: quantity, optional average weight, the weight
 * group, unit price, goods amount and any enabled fees. Whether fees show, and their labels, come
 * from SessionManager's custom settings, read again for every line. Cells are padded with blanks
 * to a multiple of four before the root node is built.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.telvito.calculate.entity.OrderConstant
import print.order.ProductOrderLine
import java.math.BigDecimal

/**
 * Returns one root node per input line in input order, with index set to the line's position; an
 * empty input gives an empty list.
 */
fun convertGoodsList(goodsList: List<ProductOrderLine>): List<BaseNode> {
    val goodsNodeList = mutableListOf<BaseNode>()

    goodsList.forEachIndexed { index, goods ->
        val tempGoodsList = mutableListOf<BaseNode>()
        // Count text depends on pack type: four types append countUnit and the unit-conversion
        // type appends multiUnit. For example, count 3 with countUnit "box" gives "3box". A count
        // equal to zero after rounding, or any other pack type, gives "-".
        val count = when (goods.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE, OrderConstant.PACK_TYPE_FREE, OrderConstant.PACK_TYPE_NONE, OrderConstant.PACK_TYPE_OUTSKIRT,
            -> {
                if (DecimalUtils.isEqualAfterRounding(goods.count, BigDecimal.ZERO)) {
                    "-"
                } else {
                    "${goods.count}${goods.countUnit}"
                }
            }

            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                if (DecimalUtils.isEqualAfterRounding(
                        goods.count,
                        BigDecimal.ZERO
                    )
                ) {
                    "-"
                } else {
                    "${goods.count}${goods.multiUnit}"
                }
            }

            else -> "-"
        }

        // Weight text also covers the unit-conversion type, and its unit always comes from
        // WeightUnitUtils.weightUnit() rather than from the line.
        val weight = when (goods.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE, OrderConstant.PACK_TYPE_FREE, OrderConstant.PACK_TYPE_NONE, OrderConstant.PACK_TYPE_OUTSKIRT, OrderConstant.PACK_TYPE_UNIT_CONVER,
            -> {
                if (DecimalUtils.isEqualAfterRounding(goods.weight, BigDecimal.ZERO)) {
                    "-"
                } else {
                    "${goods.weight}${WeightUnitUtils.weightUnit()}"
                }
            }

            else -> "-"
        }

        // These local helpers capture goods and are called only from weightAndTareWeight. Each
        // returns "-" when its value rounds to zero.
        fun tareWeightResult(): String {
            return if (DecimalUtils.isEqualAfterRounding(
                    goods.tareWeight, BigDecimal.ZERO
                )
            ) {
                "-"
            } else {
                "${goods.tareWeight}${goods.tareWeightUnit}"
            }
        }

        // Gross weight is suffixed with tareWeightUnit, the same unit as the tare text.
        fun grossWeightResult(): String {
            return if (DecimalUtils.isEqualAfterRounding(
                    goods.grossWeight, BigDecimal.ZERO
                )
            ) {
                "-"
            } else {
                "${goods.grossWeight}${goods.tareWeightUnit}"
            }
        }

        fun iceWeightResult(): String {
            return if (DecimalUtils.isEqualAfterRounding(
                    goods.iceWeight, BigDecimal.ZERO
                )
            ) {
                "-"
            } else {
                // Only the ice weight goes through BigDecimalUtils.validate before formatting;
                // tare and gross print the raw value.
                val fixedIceWeight = BigDecimalUtils.validate(goods.iceWeight)
                "$fixedIceWeight${WeightUnitUtils.weightUnit()}"
            }
        }

        // The quantity cell is added unconditionally, so it is always the first cell.
        tempGoodsList.add(
            OrderDetailProductListAmountNode(
                "数量: $count",
            )
        )

        // The average-weight cell appears only for the free pack type when realPackWeight is
        // strictly above zero, formatted as weight with the global weight unit per numberUnit.
        if (OrderConstant.PACK_TYPE_FREE == goods.packType && DecimalUtils.isGreater(
                goods.realPackWeight, BigDecimal.ZERO
            )
        ) {
            tempGoodsList.add(
                OrderDetailProductListAmountNode(
                    "均重: ${goods.realPackWeight}${
                        WeightUnitUtils.weightUnit()
                    }/${goods.numberUnit}",
                )
            )
        }

        // Picks the weight cells from whether ice and tare weights are nonzero after rounding.
        // Both give gross, tare, ice and net (four cells); ice only gives gross, ice and net; tare
        // only gives gross, tare and net; neither gives one plain weight cell. The ice label is
        // the configured showName.
        fun weightAndTareWeight() {
            val hasIceWeight =
                !DecimalUtils.isEqualAfterRounding(goods.iceWeight, BigDecimal.ZERO)
            val hasTareWeight =
                !DecimalUtils.isEqualAfterRounding(goods.tareWeight, BigDecimal.ZERO)

            when {
                hasIceWeight && hasTareWeight -> {
                    tempGoodsList.add(
                        OrderDetailProductListAmountNode(
                            "毛重: ${grossWeightResult()}",
                        )
                    )

                    tempGoodsList.add(
                        OrderDetailProductListAmountNode(
                            "皮重: ${tareWeightResult()}",
                        )
                    )

                    tempGoodsList.add(
                        OrderDetailProductListAmountNode(
                            "${SessionManager.getInstance().customIceWeight.showName}: ${iceWeightResult()}",
                        )
                    )

                    tempGoodsList.add(
                        OrderDetailProductListAmountNode(
                            "净重: $weight",
                        )
                    )
                }

                hasIceWeight && !hasTareWeight -> {
                    tempGoodsList.add(
                        OrderDetailProductListAmountNode(
                            "毛重: ${grossWeightResult()}",
                        )
                    )
                    tempGoodsList.add(
                        OrderDetailProductListAmountNode(
                            "${SessionManager.getInstance().customIceWeight.showName}: ${iceWeightResult()}",
                        )
                    )

                    tempGoodsList.add(
                        OrderDetailProductListAmountNode(
                            "净重: $weight",
                        )
                    )
                }

                !hasIceWeight && hasTareWeight -> {
                    tempGoodsList.add(
                        OrderDetailProductListAmountNode(
                            "毛重: ${grossWeightResult()}",
                        )
                    )

                    tempGoodsList.add(
                        OrderDetailProductListAmountNode(
                            "皮重: ${tareWeightResult()}",
                        )
                    )

                    tempGoodsList.add(
                        OrderDetailProductListAmountNode(
                            "净重: $weight",
                        )
                    )
                }

                else -> tempGoodsList.add(
                    OrderDetailProductListAmountNode(
                        "重量: $weight",
                    )
                )
            }
        }

        // Called after the quantity and average cells so the weight group follows them; unit price
        // and goods amount come next on every line.
        weightAndTareWeight()
        tempGoodsList.add(
            OrderDetailProductListAmountNode(
                "单价: ${goods.unitPrice}${goods.unitPriceUnit}",
            )
        )
        tempGoodsList.add(
            OrderDetailProductListAmountNode(
                "货款: ${WeightUnitUtils.doubleAmount(goods.productAmount)}",
            )
        )

        // Each of the trade, bill and package fees becomes a cell only when its session setting
        // isEnable and the fee does not round to zero. The label is that setting's showName, with
        // no space after the colon.
        val tradeFee = goods.tradeFee
        if (SessionManager.getInstance().customTradeFee.isEnable && !DecimalUtils.isEqualAfterRounding(
                BigDecimal.ZERO,
                tradeFee
            )
        ) {
            tempGoodsList.add(
                OrderDetailProductListAmountNode(
                    "${SessionManager.getInstance().customTradeFee.showName}:${WeightUnitUtils.doubleAmount(tradeFee)}",
                )
            )
        }

        val billFee = goods.billFee
        if (SessionManager.getInstance().customBillFee.isEnable && !DecimalUtils.isEqualAfterRounding(
                BigDecimal.ZERO,
                billFee
            )
        ) {
            tempGoodsList.add(
                OrderDetailProductListAmountNode(
                    "${SessionManager.getInstance().customBillFee.showName}:${WeightUnitUtils.doubleAmount(billFee)}",
                )
            )
        }

        val packageFee = goods.packageFee
        if (SessionManager.getInstance().customPackFee.isEnable && !DecimalUtils.isEqualAfterRounding(
                BigDecimal.ZERO,
                packageFee
            )
        ) {
            tempGoodsList.add(
                OrderDetailProductListAmountNode(
                    "${SessionManager.getInstance().customPackFee.showName}:${WeightUnitUtils.doubleAmount(packageFee)}",
                )
            )
        }

        // Pad the item list to a multiple of four cells
        if (tempGoodsList.isNotEmpty()) {
            // Example: quantity, weight, price and amount make 4 cells, so nothing is added.
            // Adding an average-weight cell makes 5, so three blank cells bring it to 8.
            while (tempGoodsList.size % 4 != 0) {
                tempGoodsList.add(OrderDetailProductListAmountNode(""))
            }
        }

        val productName = goods.productName
        val remark = goods.remark
        val carNo = goods.carNo
        val producer = goods.supplierName
        val packWeight = goods.packWeight
        val packType = goods.packType
        val isReplenish = goods.isReplenish
        val isInclude = goods.isInclude
        // The root node's amount is orderAmountWithEtcFee, not the productAmount shown in the
        // goods amount cell.
        val productAmount = goods.orderAmountWithEtcFee
        // The basket node is built only when basketName is non-empty, otherwise null; that check
        // is what makes the !! below hold. Null basket numbers default to zero.
        val basketDto = with(goods) {
            if (basketName.isNullOrEmpty()) return@with null
            OrderDetailProductListBottomNode(
                basketName = basketName!!,
                basketCount = basketCount ?: BigDecimal.ZERO,
                basketUnitPrice = basketUnitPrice ?: BigDecimal.ZERO,
                subTotalDepositAmount = subTotalDepositAmount ?: BigDecimal.ZERO
            )
        }

        // The padded cell list becomes the root node's children, and the basket node, if any,
        // becomes its bottom node.
        goodsNodeList.add(
            OrderDetailProductListRootNode(
                index = index,
                productName = productName,
                remark = remark,
                carNo = carNo,
                supplierName = producer,
                packWeight = packWeight,
                packType = packType,
                isReplenish = isReplenish,
                isInclude = isInclude,
                orderAmountWithEtcFee = productAmount,
                amountNodeList = tempGoodsList,
                bottomNode = basketDto
            )
        )
    }

    return goodsNodeList
}
