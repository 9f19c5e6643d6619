/*
 * Implements SupportChecker as a fixed allow-list of print scene names: isSupported returns true
 * for each listed name and false for anything else. It accepts the widest set among the filters in
 * this package, including every name accepted by BasicSceneFilter, DockSceneFilter and
 * HashSceneFilter. Unlike ReportSceneFilter, it does not list PRINT_SCENES_DAILY_STATEMENT.
 */
package app.printer

import androidx.compose.runtime.internal.StabilityInferred

import app.cashier.api.SupportChecker

@StabilityInferred(parameters = 1)
class AllReportSceneFilter : SupportChecker {
    override fun isSupported(scenes: String): Boolean {
        // Matching is whole-string and case-sensitive. "PRINT_STAT_BASKET_RECEIVE" matches only in
        // exactly that spelling, without the SCENES part, and a lowercased or space-padded name
        // falls to else and returns false.
        return when (scenes) {
            "PRINT_SCENES_CREATE_DOCK" -> true
            "PRINT_SCENES_INVALIDATE_ORDER" -> true
            "PRINT_SCENES_SALE_DETAILS_STAT_BY_CATEGORY" -> true
            "PRINT_SCENES_BATCH_SETTLE_DETAILS" -> true
            "PRINT_SCENES_BATCH_SALE_DETAILS" -> true
            "PRINT_SCENES_LAST_DOCK_ORDER" -> true
            "PRINT_SCENES_CHECKOUT" -> true
            "PRINT_STAT_BASKET_RECEIVE" -> true
            "PRINT_SCENES_BUYER_DETAILS" -> true
            "PRINT_SCENES_MODIFY_ORDER" -> true
            "PRINT_SCENES_RECEIVE_BASKETS" -> true
            "PRINT_SCENES_WORK_AGENT_CHECKOUT" -> true
            "PRINT_SCENES_SALE_DETAILS_STAT_BY_BATCH" -> true
            "PRINT_SCENES_SALE_STAT_BY_BATCH" -> true
            "PRINT_SCENES_BATCH_SETTLE_ORDER" -> true
            "PRINT_SCENES_REPAY_HISTORY" -> true
            "PRINT_SCENES_LAST_ORDER" -> true
            "PRINT_SCENES_HAND_ACCOUNT" -> true
            "PRINT_SCENES_ORDER_DETAIL" -> true
            "PRINT_SCENES_DOCK_ORDER" -> true
            "PRINT_SCENES_WORK_CREDIT" -> true
            "PRINT_SCENES_CHECKOUT_DRAFT_PRINT" -> true
            "PRINT_SCENES_BUYER_CREDIT_SUMMARY" -> true
            "PRINT_SCENES_INVENTORY_INCOMING_DETAILS" -> true
            "PRINT_SCENES_STALL_CREDIT_SUMMARY" -> true
            "PRINT_SCENES_WORK_SPEND" -> true
            "PRINT_SCENES_SALE_STAT_BY_CATEGORY" -> true
            "PRINT_SCENES_STAT_INCOME" -> true
            "PRINT_SCENES_BATCH_SALE_STAT" -> true
            "PRINT_SCENES_MEMO_STAT" -> true
            else -> false
        }
    }
}
