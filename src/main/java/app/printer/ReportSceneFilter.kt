/*
 * Implements SupportChecker as an allow-list of order, settlement, credit and statistics print
 * scenes. It is the only list here that accepts PRINT_SCENES_DAILY_STATEMENT. Every other name it
 * lists is also in AllReportSceneFilter, which additionally accepts scenes such as
 * PRINT_SCENES_WORK_SPEND and PRINT_SCENES_REPAY_HISTORY that this filter rejects.
 */
package app.printer

import androidx.compose.runtime.internal.StabilityInferred

import app.cashier.api.SupportChecker

@StabilityInferred(parameters = 1)
class ReportSceneFilter : SupportChecker {
    override fun isSupported(scenes: String): Boolean {
        // Names are compared exactly, so unlisted or differently cased names return false.
        return when (scenes) {
            "PRINT_SCENES_CREATE_DOCK" -> true
            "PRINT_SCENES_DAILY_STATEMENT" -> true
            "PRINT_SCENES_SALE_DETAILS_STAT_BY_CATEGORY" -> true
            "PRINT_SCENES_BATCH_SETTLE_DETAILS" -> true
            "PRINT_SCENES_LAST_DOCK_ORDER" -> true
            "PRINT_SCENES_CHECKOUT" -> true
            "PRINT_SCENES_BUYER_DETAILS" -> true
            "PRINT_SCENES_RECEIVE_BASKETS" -> true
            "PRINT_SCENES_SALE_DETAILS_STAT_BY_BATCH" -> true
            "PRINT_SCENES_BATCH_SETTLE_ORDER" -> true
            "PRINT_SCENES_LAST_ORDER" -> true
            "PRINT_SCENES_HAND_ACCOUNT" -> true
            "PRINT_SCENES_ORDER_DETAIL" -> true
            "PRINT_SCENES_DOCK_ORDER" -> true
            "PRINT_SCENES_CHECKOUT_DRAFT_PRINT" -> true
            "PRINT_SCENES_STALL_CREDIT_SUMMARY" -> true
            "PRINT_SCENES_MEMO_STAT" -> true
            else -> false
        }
    }
}
