/*
 * Builds display strings for a ProductDetails. describeUnits lists each unit level with its
 * conversion factor and price, and describeFees lists the positive fees, the ice weight and the
 * include-trade mark. Fee labels come from the SessionManager singleton's custom fee settings, and
 * amounts are printed through BigDecimalUtils.nonNullDecimal. Either function can return an empty
 * string when there is nothing to show.
 */
package app.classtype

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.FeeUnitFormatter
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.model2.ProductDetails
import java.math.BigDecimal

/**
 * Describes each unit level of the goods with its conversion factor and price.
 */
fun describeUnits(goods: ProductDetails): String {
    val description = StringBuilder()

    // A null or empty unitList yields an empty string.
    val unitList = goods.unitList
    if (unitList != null && !unitList.isEmpty()) {
        // Levels 2 and 3 read unitList[0] and unitList[1] as their parent units, so the list must
        // hold those entries in level order, or indexing throws. For example, level 1 box priced
        // 10 and level 2 bag with factor 5 priced 2 give "1box 10元/box  1box=5bag 2元/bag".
        for (oneUnitInfo in goods.unitList) {

            // Levels other than 1, 2 and 3 add nothing.
            when (oneUnitInfo.level) {
                1 -> {
                    description.append("1" + oneUnitInfo.unitName + " " + BigDecimalUtils.nonNullDecimal(
                        oneUnitInfo.price
                    ) + "元/" + oneUnitInfo.unitName
                    )
                }
                2 -> {
                    description.append("  1" + goods.unitList[0].unitName + "=" + BigDecimalUtils.nonNullDecimal(
                        oneUnitInfo.factor
                    ) + oneUnitInfo.unitName + " " +
                            BigDecimalUtils.nonNullDecimal(oneUnitInfo.price) + "元/" + oneUnitInfo.unitName
                    )
                }
                3 -> {
                    description.append("  1" + goods.unitList[1].unitName + "=" + BigDecimalUtils.nonNullDecimal(
                        oneUnitInfo.factor
                    ) + oneUnitInfo.unitName + " " +
                            BigDecimalUtils.nonNullDecimal(oneUnitInfo.price) + "元/" + oneUnitInfo.unitName
                    )
                }
            }
        }
    }
    return description.toString()
}

/**
 * Describes the extra fees of the goods, joined by "; ".
 */
fun describeFees(item: ProductDetails): String {
    val description = StringBuilder()
    // Each fee appears only when above zero, as label, amount and a unit text from
    // FeeUnitFormatter (keyed by pack kind, fee name and numberUnit), ending with "; ".
    if (DecimalUtils.isGreater(item.tradeFee, BigDecimal.ZERO)) {
        description.append(SessionManager.getInstance().customTradeFee.showName)
            .append(": ")
            .append(BigDecimalUtils.nonNullDecimal(item.tradeFee).toString())
            .append(
                FeeUnitFormatter.formatGroupFeeUnit(
                    item.packKind.toString(),
                    "tradeFee", item.numberUnit
                )
            )
            .append("; ")
    }

    if (DecimalUtils.isGreater(item.packFee, BigDecimal.ZERO)) {
        description.append(SessionManager.getInstance().customPackFee.showName)
            .append(": ")
            .append(
                BigDecimalUtils.nonNullDecimal(
                    item.packFee
                ).toString()
            )
            .append(
                FeeUnitFormatter.formatGroupFeeUnit(
                    item.packKind.toString(),
                    "packFee", item.numberUnit
                )
            )
            .append("; ")
    }

    if (DecimalUtils.isGreater(item.billFee, BigDecimal.ZERO)) {
        description.append(SessionManager.getInstance().customBillFee.showName)
            .append(": ")
            .append(
                BigDecimalUtils.nonNullDecimal(
                    item.billFee
                ).toString()
            )
            .append(
                FeeUnitFormatter.formatGroupFeeUnit(
                    item.packKind.toString(),
                    "billFee", item.numberUnit
                )
            )
            .append("; ")
    }

    // Ice weight is listed only for pack kind 2, in weight unit per numberUnit.
    if (item.packKind == 2 && DecimalUtils.isGreater(item.iceWeight, BigDecimal.ZERO)) {
        description.append(SessionManager.getInstance().customIceWeight.showName)
            .append(": ")
            .append(BigDecimalUtils.nonNullDecimal(item.iceWeight).toString())
            .append(WeightUnitUtils.weightUnit() + "/" + item.numberUnit)
            .append("; ")
    }
    // Drop the trailing "; "
    if (description.isNotEmpty()) {
        // Every fee entry ends with the two characters "; ", so removing the last two strips
        // exactly that separator.
        description.delete(description.length - 2, description.length)
    }

    // The include-trade mark comes last and is preceded by "; " only when fees were written. For
    // example, trade fee 2 with isIncludeTrade gives "label: 2unit; 包出门".
    if (item.isIncludeTrade) {
        if (description.isNotEmpty()) {
            description.append("; ")
        }
        description.append("包出门")
    }
    return description.toString()
}
