/*
 * Returns true only when ContextCompat.checkSelfPermission reports PERMISSION_GRANTED. @JvmStatic
 * lets Java call it as a plain static method.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionHelper {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
