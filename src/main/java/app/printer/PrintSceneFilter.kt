/*
 * Reports every print scene as supported except PRINT_SCENES_DAILY_STATEMENT.
 */
package app.printer

import app.cashier.api.SupportChecker

class PrintSceneFilter : SupportChecker {
    override fun isSupported(scenes: String): Boolean {
        return "PRINT_SCENES_DAILY_STATEMENT" != scenes
    }
}
