/*
 * Implements SupportChecker with the narrowest allow-list here. Only PRINT_SCENES_CHECKOUT,
 * PRINT_SCENES_LAST_ORDER and PRINT_SCENES_ORDER_DETAIL return true.
 */
package app.printer

import androidx.compose.runtime.internal.StabilityInferred

import app.cashier.api.SupportChecker

@StabilityInferred(parameters = 1)
class HashSceneFilter : SupportChecker {
    override fun isSupported(scenes: String): Boolean {
        return when (scenes) {
            "PRINT_SCENES_CHECKOUT" -> true
            "PRINT_SCENES_LAST_ORDER" -> true
            "PRINT_SCENES_ORDER_DETAIL" -> true
            else -> false
        }
    }
}
