/*
 * Builds unit label strings for fees. resolveUnitByRule and buildFeeUnit map numeric codes to
 * combinations of a number unit, a weight unit and the 元 prefix. formatGroupFeeUnit looks up the
 * unit rule configured for a group key and field key in the session's stall order config, then
 * resolves it with the current weight unit.
 */
package com.cydatra.cxm.caixm.utils

import com.cydatra.cxm.caixm.base.bean.SessionManager
import pro.cn.com.common.log.LogUtil

object FeeUnitFormatter {
    /**
     * 获取组 fieldList key 对应的 unit
     */
    fun formatGroupFeeUnit(packKind: String, key: String, unit: String?): String {
        val stallOrderConfig = SessionManager.getInstance().stallOrderConfig
        val stallFeeGroupdGoodsFileds = stallOrderConfig.stallFeeGroupdGoodsFileds
        if (null == stallFeeGroupdGoodsFileds || stallFeeGroupdGoodsFileds.isEmpty()) {
            LogUtil.w("fee group fieldList is null.")
            return ""
        }

        // Groups are matched by groupKey in list order; the first match with an empty field list
        // ends the search with "", while a match lacking the key lets later groups be tried.
        for (root in stallFeeGroupdGoodsFileds) {
            if (packKind != root.groupKey) {
                continue
            }
            val fieldList = root.fieldList
            if (null == fieldList || fieldList.isEmpty()) {
                // 后台未配置数据
                return ""
            }

            for (fields in fieldList) { // 遍历找到对应的配置信息
                if (key != fields.key) continue

                val unitRule = fields.unitRule
                val numUnit = unit ?: ""
                val weightUnit = WeightUnitUtils.getWeightUnit()
                return resolveUnitByRule(unitRule, numUnit, weightUnit)
            }
        }

        return ""
    }


    /**
     * 构建费用单位显示
     *
     * @param kind       费用类型
     * @param isWeight   是否为门摊售多斤类型
     * @param numberUnit 数量单位
     * @param weightUnit 重量单位
     * @return 费用单位字符串
     */
    fun buildFeeUnit(
        kind: Int, isWeight: Int?, numberUnit: String,
        weightUnit: String
    ): String {
        // Kind 1 uses the weight unit only when isWeight is 2, kind 7 always the number unit, and
        // every other kind the weight unit.
        when (kind) {
            1 ->
                return if (2 == isWeight) "元/$weightUnit" else "元/$numberUnit"

            7 ->
                return "元/$numberUnit"

            else -> return "元/$weightUnit"
        }
    }

    fun resolveUnitByRule(unitRule: Int, numberUnit: String, weightUnit: String): String {
        // Rule 5 yields weight per number unit, e.g. "kg" and "box" give "kg/box"; unknown rules
        // give "".
        return when (unitRule) {
            1 -> numberUnit
            2 -> weightUnit
            3 -> "元/$numberUnit"
            4 -> "元/$weightUnit"
            5 -> "$weightUnit/$numberUnit"
            6 -> "元"
            else -> ""
        }
    }
}
