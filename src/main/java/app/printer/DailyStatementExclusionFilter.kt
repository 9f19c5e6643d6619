/*
 * Same rule as DailyStatementExclusionCheck: accepts any scene name except exactly
 * PRINT_SCENES_DAILY_STATEMENT.
 */
package app.printer

import androidx.compose.runtime.internal.StabilityInferred

import app.cashier.api.SupportChecker

@StabilityInferred(parameters = 1)
class DailyStatementExclusionFilter : SupportChecker {
    override fun isSupported(scenes: String): Boolean {
        return "PRINT_SCENES_DAILY_STATEMENT" != scenes
    }
}
