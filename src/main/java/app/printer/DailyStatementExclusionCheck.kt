/*
 * Implements SupportChecker by rejecting only PRINT_SCENES_DAILY_STATEMENT; every other name, even
 * unknown ones, returns true.
 */
package app.printer

import androidx.compose.runtime.internal.StabilityInferred

import app.cashier.api.SupportChecker

@StabilityInferred(parameters = 1)
class DailyStatementExclusionCheck : SupportChecker {
    override fun isSupported(scenes: String): Boolean {
        return "PRINT_SCENES_DAILY_STATEMENT" != scenes
    }
}
