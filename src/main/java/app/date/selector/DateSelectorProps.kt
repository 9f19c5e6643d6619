/*
 * Holds the settings for one date popup: five constructor values, plus preset dates and selectMode
 * set after construction.
 */
package app.date.selector

/**
 * 日期选择请求
 */
class DateSelectorProps(
    /**
     * 日期操作类型
     */
    val dateSelectType:Int,
    /**
     * 最小日期
     */
    val limitStartDate:String,
    /**
     * 最大日期
     */
    val limitEndDate:String,
    /**
     * 限制宽度
     */
    val limitWidth:Int,

    /**
     * 是否显示快捷选择日期
     */
    val showPrepareData:Boolean
) {
    var selectMode:Int?=null
    /**
     * Epoch milliseconds, where zero means none; singleDate wins over the startDate and endDate
     * pair, which needs both values above zero.
     */
    var singleDate=0L
    var startDate=0L
    var endDate=0L

    /**
     * Compares only the five constructor values and ignores selectMode and the preset dates, so
     * two props that differ only in preset dates are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateSelectorProps) return false

        if (dateSelectType != other.dateSelectType) return false
        if (limitStartDate != other.limitStartDate) return false
        if (limitEndDate != other.limitEndDate) return false
        if (limitWidth != other.limitWidth) return false
        if (showPrepareData != other.showPrepareData) return false

        return true
    }

    /**
     * Uses the same five values as equals, so equal props get equal hashes.
     */
    override fun hashCode(): Int {
        var result = dateSelectType
        result = 31 * result + limitStartDate.hashCode()
        result = 31 * result + limitEndDate.hashCode()
        result = 31 * result + limitWidth
        result = 31 * result + showPrepareData.hashCode()
        return result
    }

    override fun toString(): String {
        return "DateSelectorProps(dateSelectType=$dateSelectType, limitStartDate=$limitStartDate, limitEndDate=$limitEndDate, limitWidth=$limitWidth, showPrepareData=$showPrepareData)"
    }
}
