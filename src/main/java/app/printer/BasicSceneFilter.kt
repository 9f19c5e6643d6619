/*
 * Implements SupportChecker with a short allow-list of order, dock and checkout print scenes, each
 * of which AllReportSceneFilter also accepts.
 */
package app.printer

import androidx.compose.runtime.internal.StabilityInferred

import app.cashier.api.SupportChecker

@StabilityInferred(parameters = 1)
class BasicSceneFilter : SupportChecker {
    override fun isSupported(scenes: String): Boolean {
        // Any scene not listed, for example PRINT_SCENES_BUYER_DETAILS or a statistics report,
        // returns false.
        return when (scenes) {
            "PRINT_SCENES_CREATE_DOCK" -> true
            "PRINT_SCENES_LAST_DOCK_ORDER" -> true
            "PRINT_SCENES_CHECKOUT" -> true
            "PRINT_SCENES_RECEIVE_BASKETS" -> true
            "PRINT_SCENES_LAST_ORDER" -> true
            "PRINT_SCENES_HAND_ACCOUNT" -> true
            "PRINT_SCENES_ORDER_DETAIL" -> true
            "PRINT_SCENES_DOCK_ORDER" -> true
            "PRINT_SCENES_CHECKOUT_DRAFT_PRINT" -> true
            else -> false
        }
    }
}
