/*
 * Throttled navigation helpers for NavController. Both functions read and write the single
 * file-level lastNavigateTime, so a call to either one blocks the other, on any controller, for
 * the next 500 ms.
 */
@file:JvmName("NavControllerKt")

package app.util2

import android.os.Bundle
import androidx.navigation.NavController
import com.blankj.utilcode.util.LogUtils

private var lastNavigateTime: Long = 0

/**
 * 导航节流, 500毫秒内的重复导航被忽略, 失败时记录日志
 */
fun NavController.navigateSafely(resId: Int, args: Bundle?) {
    val current = System.currentTimeMillis()
    // Example: last call at 1000 ms, so a call at 1400 ms is skipped because 1400 < 1500, and one
    // at 1500 ms runs.
    if (current >= lastNavigateTime + 500) {
        // The time is stored before navigating, so a call that throws still starts a new 500 ms
        // window.
        lastNavigateTime = current
        try {
            navigate(resId, args)
        } catch (e: Exception) {
            LogUtils.e("NavController", "navigateAction fail", e)
        }
    }
}

/**
 * 回退到指定目的地, 不在回退栈中时导航过去; 同样500毫秒节流
 */
fun NavController.popBackStackOrNavigate(resId: Int) {
    val current = System.currentTimeMillis()
    if (current >= lastNavigateTime + 500) {
        lastNavigateTime = current
        try {
            // With inclusive false, resId stays on top; a false result means no back stack entry
            // was popped, so it is navigated to instead.
            if (!popBackStack(resId, false)) {
                navigate(resId)
            }
        } catch (e: Exception) {
            LogUtils.e("NavController", "popBackStackOrNavigate fail", e)
        }
    }
}
