/*
 * Implements SupportChecker as an allow-list of order, dock and checkout print scenes. Compared
 * with BasicSceneFilter, it also accepts PRINT_SCENES_BUYER_DETAILS and PRINT_SCENES_MEMO_STAT but
 * rejects PRINT_SCENES_HAND_ACCOUNT.
 */
package app.printer

import androidx.compose.runtime.internal.StabilityInferred

import app.cashier.api.SupportChecker

@StabilityInferred(parameters = 1)
class DockSceneFilter : SupportChecker {
    override fun isSupported(scenes: String): Boolean {
        return when (scenes) {
            "PRINT_SCENES_CREATE_DOCK" -> true
            "PRINT_SCENES_LAST_DOCK_ORDER" -> true
            "PRINT_SCENES_CHECKOUT" -> true
            "PRINT_SCENES_BUYER_DETAILS" -> true
            "PRINT_SCENES_RECEIVE_BASKETS" -> true
            "PRINT_SCENES_LAST_ORDER" -> true
            "PRINT_SCENES_ORDER_DETAIL" -> true
            "PRINT_SCENES_DOCK_ORDER" -> true
            "PRINT_SCENES_CHECKOUT_DRAFT_PRINT" -> true
            "PRINT_SCENES_MEMO_STAT" -> true
            else -> false
        }
    }
}
