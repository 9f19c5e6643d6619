/*
 * Wraps one optional remark, which defaults to null.
 */
package app.refund.bean

class RemarkInfo(
    /**
     * 备注
     */
    val remark: String? = null,
)
